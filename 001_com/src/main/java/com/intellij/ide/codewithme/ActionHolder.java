package com.intellij.ide.codewithme;

/** The action an onboarding step offers; its members are reached through hidden references. */
public class ActionHolder {
}
