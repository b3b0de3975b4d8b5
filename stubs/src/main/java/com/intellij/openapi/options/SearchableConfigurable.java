// Stands in for the host's settings page with an id.
package com.intellij.openapi.options;

public interface SearchableConfigurable extends Configurable {
    String getId();
}
