package com.intellij.u.K;

// An action group that the sharing actions are added to; no file calls its members.
public interface b {
}
