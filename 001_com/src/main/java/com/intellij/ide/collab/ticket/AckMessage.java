package com.intellij.ide.collab.ticket;

import com.intellij.handler.BaseHandler;

/** An acknowledgement a feedback request gets; it is read through hidden references. */
public class AckMessage implements BaseHandler.Binding {
}
