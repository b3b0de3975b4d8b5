// Stands in for the host's plugin registry; it lists the plugins PluginManager holds.
package com.intellij.ide.plugins;

import com.intellij.openapi.extensions.PluginId;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

public final class PluginManagerCore {
  public static final PluginManagerCore INSTANCE = new PluginManagerCore();
  private static final Set<PluginId> ENABLED = new HashSet<>();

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

  /** Marks the plugin enabled for the next start. */
  public static void enablePlugin(PluginId id) {
    ENABLED.add(id);
  }
}
