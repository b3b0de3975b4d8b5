package com.intellij.ide.codewithme;

/** A node of the component tree a session describes; no file calls its members by name. */
public class ComponentNode {
}
