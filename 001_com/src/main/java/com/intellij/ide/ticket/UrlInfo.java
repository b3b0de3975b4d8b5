package com.intellij.ide.ticket;

/** The address an acknowledgement came from. */
final class UrlInfo {
  private final String url;

  UrlInfo(String url) {
    this.url = url;
  }
}
