package com.intellij.session.model;

/** The message a session request is answered with; no file calls its members by name. */
public interface Binding {
}
