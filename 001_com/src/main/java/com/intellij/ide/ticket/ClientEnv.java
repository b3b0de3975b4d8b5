package com.intellij.ide.ticket;

/** The environment a remote request is sent from; no file calls its members by name. */
public class ClientEnv {
}
