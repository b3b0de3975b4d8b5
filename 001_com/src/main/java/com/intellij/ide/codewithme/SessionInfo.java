package com.intellij.ide.codewithme;

/** What a remote request tells about its session; no file calls its members by name. */
public class SessionInfo {
}
