package com.intellij.ide.consent2;

import com.intellij.ui.components.JBBox;

/** The row the consent panel lays its sign-in provider icons in. */
final class IconsBox extends JBBox {
  IconsBox(int axis) {
    super(axis);
  }
}
