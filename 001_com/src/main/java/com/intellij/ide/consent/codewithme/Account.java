package com.intellij.ide.consent.codewithme;

/** The account a consent was given with; no file calls its members by name. */
public class Account {
}
