package com.intellij.ide.ticket;

import com.intellij.ide.codewithme.ticket.UrlActionResult;

import java.util.function.Consumer;

/** A request to open a link; its consumer is given the result. */
public class UrlAction {
  private final String url;
  private final Consumer<UrlActionResult> onResult;
  private final long key;

  public UrlAction(String url, Consumer<UrlActionResult> onResult, long key) {
    this.url = url;
    this.onResult = onResult;
    this.key = key;
  }
}
