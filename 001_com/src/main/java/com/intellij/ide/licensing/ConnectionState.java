package com.intellij.ide.licensing;

import com.intellij.ide.ticket.AckMessage;
import com.intellij.ide.ticket.Validator;

import java.util.Date;

/** What a licensing connection asks of the running build: its dates, how to make an acknowledgement and how to check a ticket. */
public interface ConnectionState {
  AckMessage newInfo(String key, long part, String licensee, String encodedDate, int id, long ackID, String proof, String url, String sign);

  Date getMajorReleaseDate(long key);

  Date getBuildDate(long key);

  Validator createValidator();
}
