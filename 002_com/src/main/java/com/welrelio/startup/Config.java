package com.welrelio.startup;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Panel holding the text area that a pasted or dropped text lands in.
 */
class Config extends JPanel {
  // string table of the panel's markers; this build holds no entries for it
  private static String[] markers;

  final JTextArea textArea = new JTextArea();

  Config() {
    super(new BorderLayout());
    textArea.setTransferHandler(new TextTransferHandler(this));
    add(textArea, BorderLayout.CENTER);
  }

  static String[] getMarkers() {
    return markers;
  }
}
