package com.intellij.ide.ticket;

/** The connection state that {@link BuildInfo} gives for the running build. */
public interface ConnectionState extends com.intellij.ide.licensing.ConnectionState {
}
