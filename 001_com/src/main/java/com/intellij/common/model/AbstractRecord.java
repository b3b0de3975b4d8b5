package com.intellij.common.model;

/** The base of a record read from a licence ticket. */
public abstract class AbstractRecord {
}
