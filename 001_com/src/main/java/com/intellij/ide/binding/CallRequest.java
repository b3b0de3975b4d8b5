package com.intellij.ide.binding;

/** A request to join a call, with the participants it can go to; no file calls its members. */
public interface CallRequest {
}
