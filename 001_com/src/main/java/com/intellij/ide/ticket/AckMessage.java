package com.intellij.ide.ticket;

/** A licensing acknowledgement: the key it answers, the licensee and the proof and signature that come with it. */
public class AckMessage {
  private final String key;
  private final long part;
  private final String licensee;
  private final String encodedDate;
  private final int id;
  private final String proof;
  private final String url;
  private final String sign;

  public AckMessage(long ackKey, String key, long part, String licensee, String encodedDate, int id, String proof, String url, String sign) {
    this.key = key;
    this.part = part;
    this.licensee = licensee;
    this.encodedDate = encodedDate;
    this.id = id;
    this.proof = proof;
    this.url = url;
    this.sign = sign;
  }
}
