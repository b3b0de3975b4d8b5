package com.intellij.ide.codewithme;

import javax.swing.JButton;

/** The arrow that expands and collapses an options panel's explanation. */
public class ArrowToggle extends JButton {
}
