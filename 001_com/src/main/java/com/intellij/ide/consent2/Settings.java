package com.intellij.ide.consent2;

/** A consent session as the consent panel sees it; its members are reached through hidden references. */
public interface Settings {
}
