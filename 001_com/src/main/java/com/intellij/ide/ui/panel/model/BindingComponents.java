package com.intellij.ide.ui.panel.model;

/** An option that an options panel shows as a check box; no file calls its members. */
public interface BindingComponents {
}
