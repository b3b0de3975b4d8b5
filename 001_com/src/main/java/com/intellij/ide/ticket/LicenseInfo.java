package com.intellij.ide.ticket;

/** A licence ticket; its details are reached through hidden references. */
public class LicenseInfo {
}
