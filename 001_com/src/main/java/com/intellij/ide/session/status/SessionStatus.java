package com.intellij.ide.session.status;

/** The status a session host reports; its values are reached through hidden references. */
public class SessionStatus {
}
