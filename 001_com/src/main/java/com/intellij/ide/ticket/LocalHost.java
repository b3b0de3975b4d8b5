package com.intellij.ide.ticket;

/** An element that stands for this machine. */
public class LocalHost implements Element2 {
}
