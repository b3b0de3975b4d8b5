// Stands in for the host's plugin descriptor.
package com.intellij.ide.plugins;

import com.intellij.openapi.extensions.PluginId;

public interface IdeaPluginDescriptor {
  PluginId getPluginId();

  String getName();

  boolean isEnabled();

  String getProductCode();
}
