package com.intellij.ide.codewithme.ticket;

import com.intellij.remoting.model.Binding;

/** An answer that points outside the session, at a link; it is read through hidden references. */
public interface ExternalRecord extends Binding {
}
