package com.intellij.ide.consent2;

/** The feedback a consent dialog is shown for; no file calls its members by name. */
public class Feedback {
}
