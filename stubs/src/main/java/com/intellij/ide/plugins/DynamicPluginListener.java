// Stands in for the host's listener of plugins loaded and unloaded at run time.
package com.intellij.ide.plugins;

import org.jetbrains.annotations.NotNull;

public interface DynamicPluginListener {
  default void pluginLoaded(@NotNull IdeaPluginDescriptor pluginDescriptor) {
  }

  default void pluginUnloaded(@NotNull IdeaPluginDescriptor pluginDescriptor, boolean isUpdate) {
  }
}
