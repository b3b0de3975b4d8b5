package com.intellij.ide.licensing;

/** A participant's session that a licensing session is attached to. */
public class ParticipantSession {
}
