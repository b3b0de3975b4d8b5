// Stands in for the host's plugin registry; it lists the plugins PluginManager holds.
package com.intellij.ide.plugins;

import java.util.List;
import java.util.concurrent.CompletableFuture;

public final class PluginManagerCore {
  public static final PluginManagerCore INSTANCE = new PluginManagerCore();

  private PluginManagerCore() {
  }

  public static boolean arePluginsInitialized() {
    return true;
  }

  public static IdeaPluginDescriptor[] getPlugins() {
    return PluginManager.getPlugins().toArray(new IdeaPluginDescriptor[0]);
  }

  public CompletableFuture<List<IdeaPluginDescriptor>> getEnabledPluginRawList() {
    return CompletableFuture.completedFuture(PluginManager.getPlugins());
  }
}
