package com.intellij.ide.ui.settings.model;

/** The model a connection panel's settings are bound to; no file calls its members. */
public interface PanelModel {
}
