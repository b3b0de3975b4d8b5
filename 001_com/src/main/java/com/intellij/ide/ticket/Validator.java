package com.intellij.ide.ticket;

/** Checks a ticket (a binding) against the running build; it answers whether the ticket holds or throws why it does not. */
@FunctionalInterface
public interface Validator extends com.intellij.ide.licensing.Validator {
}
