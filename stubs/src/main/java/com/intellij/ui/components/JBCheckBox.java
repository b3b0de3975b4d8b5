// Stands in for the host's check box.
package com.intellij.ui.components;

import javax.swing.Icon;
import javax.swing.JCheckBox;

public class JBCheckBox extends JCheckBox {
  public JBCheckBox(String text) {
    super(text);
  }

  /** Shows the icon next to the text, the check box keeping its own mark. */
  public void setTextIcon(Icon icon) {
    putClientProperty("JBCheckBox.textIcon", icon);
  }
}
