package com.intellij.ide.session;

/** One frame of a session call in progress; no file calls its members by name. */
public class CallFrame {
}
