package com.intellij.ide.collab;

/** Describes the participants of a collaboration session; no file calls its members by name. */
public class ParticipantSession {
}
