// Stands in for the host's box container.
package com.intellij.ui.components;

import javax.swing.BoxLayout;
import javax.swing.Box;

public class JBBox extends Box {
  public JBBox(int axis) {
    super(axis);
  }

  public static JBBox createHorizontalBox() {
    return new JBBox(BoxLayout.X_AXIS);
  }
}
