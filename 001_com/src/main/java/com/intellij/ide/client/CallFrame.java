package com.intellij.ide.client;

/** One frame of a client call in progress; no file calls its members. */
public class CallFrame extends com.intellij.ide.session.CallFrame {
}
