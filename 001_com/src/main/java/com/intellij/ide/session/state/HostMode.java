package com.intellij.ide.session.state;

/** The mode a session is hosted in; its values are reached through hidden references. */
public class HostMode {
}
