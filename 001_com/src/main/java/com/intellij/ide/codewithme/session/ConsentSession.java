package com.intellij.ide.codewithme.session;

/** The session a consent is given in; no file calls its members by name. */
public class ConsentSession {
}
