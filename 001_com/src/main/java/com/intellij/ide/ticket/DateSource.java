package com.intellij.ide.ticket;

/** A ticket that carries its own dates. */
public interface DateSource {
}
