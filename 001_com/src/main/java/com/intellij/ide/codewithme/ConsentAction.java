package com.intellij.ide.codewithme;

/** The option a client chose in the consent dialog; no file calls its members by name. */
public class ConsentAction {
}
