package com.intellij.ide.collab.ticket;

import com.intellij.ide.collab.Element2;

/** An element that stands for this machine. */
public class LocalHost implements Element2 {
}
