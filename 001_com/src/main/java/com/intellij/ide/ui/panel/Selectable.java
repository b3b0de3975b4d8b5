package com.intellij.ide.ui.panel;

/** A page that can be shown as the selected one; no file calls its members. */
interface Selectable {
}
