package com.intellij.ide.ticket;

import com.intellij.ide.license.LicenseState;
import com.intellij.ide.license.ParticipantDescriptor;

/** Links a session to the licence state of one participant. */
public class ParticipantLink {
  private final BaseSession session;
  private final ParticipantDescriptor descriptor;
  private final LicenseState state;

  ParticipantLink(BaseSession session, ParticipantDescriptor descriptor, long key, LicenseState state) {
    this.session = session;
    this.descriptor = descriptor;
    this.state = state;
  }
}
