// Stands in for the host's theme description.
package com.intellij.ide.ui.laf;

public class UIThemeLookAndFeelInfo {
  private final String name;
  private final boolean dark;

  public UIThemeLookAndFeelInfo(String name, boolean dark) {
    this.name = name;
    this.dark = dark;
  }

  public String getName() {
    return name;
  }

  public boolean isDark() {
    return dark;
  }
}
