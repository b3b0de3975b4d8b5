package com.intellij.ide.remote.proxy.call;

/** Marks a call handler that a remote proxy handles itself; no file calls its members. */
public interface CallMarker {
}
