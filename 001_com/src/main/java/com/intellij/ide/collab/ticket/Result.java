package com.intellij.ide.collab.ticket;

/** The outcome of resolving a request of a feedback task; its values are reached through hidden references. */
public class Result {
}
