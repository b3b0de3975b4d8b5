package com.intellij.ticket.handler;

/** A ticket of a kind that this build does not take. */
public class UnsupportedBinding {
}
