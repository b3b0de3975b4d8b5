package com.intellij.ide.collab.ticket;

import com.intellij.ide.ticket.Element2;

/** An element that stands for this machine. */
public class LocalHost implements Element2 {
}
