package com.intellij.ide.ticket;

import com.intellij.ide.licensing.ticket.ProductParams;

/** A condition on a ticket's details: they name the given product. */
final class NameCondition extends ProductParams {
  NameCondition(String name) {
    super(name);
  }
}
