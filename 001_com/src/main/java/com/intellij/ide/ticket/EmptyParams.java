package com.intellij.ide.ticket;

/** Raised when a ticket carries no usable parameters; a bare instance also stands as the condition that finds none. */
public class EmptyParams extends RuntimeException {
  public EmptyParams() {
  }

  public EmptyParams(String message) {
    super(message);
  }
}
