package com.intellij.ide.ticket;

/** Thrown when a ticket is refused outright. */
class RejectedBindingException extends Exception {
}
