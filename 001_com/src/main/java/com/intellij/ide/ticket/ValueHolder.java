package com.intellij.ide.ticket;

/** Holds one value of a ticket's details so that a condition can be checked against it. */
final class ValueHolder {
  private final Object value;

  ValueHolder(long key, Object value) {
    this.value = value;
  }
}
