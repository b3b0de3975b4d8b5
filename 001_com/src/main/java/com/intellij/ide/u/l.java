package com.intellij.ide.u;

/** An entry of the session state that is handed around as an array; no file reads its members. */
public final class l {
}
