package com.intellij.ide.consent2;

/** Where the consent panel is shown; its constants are named only through encoded references, so none is written. */
public enum Stage {
}
