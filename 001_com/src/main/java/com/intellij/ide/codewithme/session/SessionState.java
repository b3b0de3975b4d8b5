package com.intellij.ide.codewithme.session;

/** The state a session is in; no file calls its members by name. */
public class SessionState {
}
