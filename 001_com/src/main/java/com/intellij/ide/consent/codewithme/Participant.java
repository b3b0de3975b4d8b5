package com.intellij.ide.consent.codewithme;

/** A participant a consent is asked for; no file calls its members by name. */
public class Participant {
}
