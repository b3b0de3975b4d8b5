// Stands in for the host's plugin manager; no plugins are loaded here, so it lists none.
package com.intellij.ide.plugins;

import java.util.List;

public final class PluginManager {
  private PluginManager() {
  }

  public static List<IdeaPluginDescriptor> getPlugins() {
    return List.of();
  }
}
