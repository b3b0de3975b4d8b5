// Stands in for the host's layered icon: icons painted over each other at their offsets.
package com.intellij.ui;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public class LayeredIcon implements Icon {
  private final Icon[] icons;
  private final int[] xs;
  private final int[] ys;

  public LayeredIcon(int layerCount) {
    icons = new Icon[layerCount];
    xs = new int[layerCount];
    ys = new int[layerCount];
  }

  /** Sets the icon of the layer, shifted right and down by the offset. */
  public void setIcon(Icon icon, int layer, int offset) {
    icons[layer] = icon;
    xs[layer] = offset;
    ys[layer] = offset;
  }

  @Override
  public void paintIcon(Component c, Graphics g, int x, int y) {
    for (int i = 0; i < icons.length; i++) {
      if (icons[i] != null) {
        icons[i].paintIcon(c, g, x + xs[i], y + ys[i]);
      }
    }
  }

  @Override
  public int getIconWidth() {
    int width = 0;
    for (int i = 0; i < icons.length; i++) {
      if (icons[i] != null) {
        width = Math.max(width, xs[i] + icons[i].getIconWidth());
      }
    }
    return width;
  }

  @Override
  public int getIconHeight() {
    int height = 0;
    for (int i = 0; i < icons.length; i++) {
      if (icons[i] != null) {
        height = Math.max(height, ys[i] + icons[i].getIconHeight());
      }
    }
    return height;
  }
}
