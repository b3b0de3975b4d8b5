// Stands in for the host's animated icon: a busy spinner drawn at the current time's angle.
package com.intellij.ui;

import java.awt.Component;
import java.awt.Graphics;
import javax.swing.Icon;

public class AnimatedIcon implements Icon {
  private static final int SIZE = 16;

  public static class Default extends AnimatedIcon {
    public static final AnimatedIcon INSTANCE = new Default();
  }

  @Override
  public void paintIcon(Component c, Graphics g, int x, int y) {
    int angle = (int) (System.currentTimeMillis() / 4 % 360);
    g.setColor(c.getForeground());
    g.drawArc(x + 1, y + 1, SIZE - 2, SIZE - 2, -angle, 270);
  }

  @Override
  public int getIconWidth() {
    return SIZE;
  }

  @Override
  public int getIconHeight() {
    return SIZE;
  }
}
