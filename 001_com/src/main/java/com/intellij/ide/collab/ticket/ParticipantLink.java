package com.intellij.ide.collab.ticket;

import com.intellij.ide.ticket.SessionItemProxy;

/** A cached item that links a feedback request to one participant; it is read through hidden references. */
public class ParticipantLink extends SessionItemProxy {
}
