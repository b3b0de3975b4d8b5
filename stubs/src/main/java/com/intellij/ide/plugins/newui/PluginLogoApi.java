// Stands in for the host's plugin logos; every plugin shows the default plugin logo.
package com.intellij.ide.plugins.newui;

import com.intellij.icons.AllIcons;
import com.intellij.ide.plugins.IdeaPluginDescriptor;

import javax.swing.Icon;

public final class PluginLogoApi {
  private PluginLogoApi() {
  }

  public static Icon getIcon(IdeaPluginDescriptor descriptor, int width, int height, Object logger) {
    return AllIcons.Plugins.PluginLogo;
  }
}
