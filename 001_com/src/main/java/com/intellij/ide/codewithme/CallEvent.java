package com.intellij.ide.codewithme;

/** An event of a session call that a dialog builds its buttons for; no file calls its members by name. */
public class CallEvent {
}
