// Stands in for the host's look-and-feel manager: it describes Swing's current look and feel.
package com.intellij.ide.ui;

import com.intellij.ide.ui.laf.UIThemeLookAndFeelInfo;

import java.awt.Color;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class LafManager {
  private static final LafManager instance = new LafManager();

  public static LafManager getInstance() {
    return instance;
  }

  public UIThemeLookAndFeelInfo getCurrentUIThemeLookAndFeel() {
    LookAndFeel laf = UIManager.getLookAndFeel();
    if (laf == null) {
      return null;
    }
    Color background = UIManager.getColor("Panel.background");
    boolean dark = background != null && Color.RGBtoHSB(background.getRed(), background.getGreen(), background.getBlue(), null)[2] < 0.5f;
    return new UIThemeLookAndFeelInfo(laf.getName(), dark);
  }
}
