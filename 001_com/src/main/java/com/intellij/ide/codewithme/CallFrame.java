package com.intellij.ide.codewithme;

/** One frame of a session call in progress; no file calls its members by name. */
public class CallFrame {
}
