package com.intellij.ide.ticket;

/** A check that {@link LicenseCheck} runs on a ticket's token. */
final class PrimaryCheck {
}
