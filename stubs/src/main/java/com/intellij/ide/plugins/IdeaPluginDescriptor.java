// Stands in for the host's plugin descriptor.
package com.intellij.ide.plugins;

import com.intellij.openapi.extensions.PluginId;

public interface IdeaPluginDescriptor {
  PluginId getPluginId();

  boolean isEnabled();

  String getProductCode();
}
