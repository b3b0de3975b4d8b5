package com.intellij.ide.license;

/** A participant of a session, as the licence state of that participant is read from it. */
public interface ParticipantDescriptor extends TicketSource {
}
