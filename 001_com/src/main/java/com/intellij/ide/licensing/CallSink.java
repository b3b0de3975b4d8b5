package com.intellij.ide.licensing;

/** Where a licensing session reports what its user has to see. */
public interface CallSink {
}
