package com.intellij.ide.ticket;

/** Reads one value out of a licence token; the reading is reached through hidden references. */
public class Evaluator {
}
