package com.intellij.ide.ticket;

/** The account a licensing session is opened for. */
public interface SessionAccount {
}
