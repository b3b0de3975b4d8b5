package com.intellij.ide.codewithme;

import javax.swing.JButton;

/** The consent dialog as its panel sees it. */
interface ConsentView {
  void showDialog(long key);

  void setChecked(boolean checked, long key);

  void setMessage(long key, String message);

  JButton getOkButton();
}
