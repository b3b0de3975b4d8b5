package com.intellij.ide.licensing;

/** Checks a licence ticket; it answers whether the ticket holds or throws why it does not. */
@FunctionalInterface
public interface Validator {
  boolean validate(Object ticket);
}
