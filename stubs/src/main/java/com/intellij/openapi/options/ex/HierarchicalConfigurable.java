// Stands in for the host's settings page placed under a parent page.
package com.intellij.openapi.options.ex;

import com.intellij.openapi.options.Configurable;

public interface HierarchicalConfigurable extends Configurable {
    String getId();

    String getParentId();

    HierarchicalConfigurable addChild(Configurable configurable);
}
