package com.intellij.internal.guard.runtime;

/** A failure raised while a guarded call runs. */
public class InvocationFailure extends RuntimeException {
}
