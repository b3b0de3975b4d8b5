package com.intellij.ide.ticket;

/** A condition on a ticket's details: they name the given product. */
final class NameCondition {
  private final String name;

  NameCondition(String name) {
    this.name = name;
  }
}
