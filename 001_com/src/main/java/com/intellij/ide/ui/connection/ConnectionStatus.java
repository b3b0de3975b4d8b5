package com.intellij.ide.ui.connection;

/** The status of a connection that a connection panel shows; no file calls its members. */
public interface ConnectionStatus {
}
