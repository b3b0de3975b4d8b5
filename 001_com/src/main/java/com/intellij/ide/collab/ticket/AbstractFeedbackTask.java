package com.intellij.ide.collab.ticket;

/** The feedback task a request belongs to; its members are reached through hidden references. */
public class AbstractFeedbackTask {
}
