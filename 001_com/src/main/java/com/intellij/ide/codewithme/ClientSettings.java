package com.intellij.ide.codewithme;

/** The settings of a session client; no file calls its members by name. */
public class ClientSettings {
}
