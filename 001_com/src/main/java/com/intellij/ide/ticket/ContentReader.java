package com.intellij.ide.ticket;

/** Reads a part of a ticket's token for {@link LicenseCheck}. */
final class ContentReader {
}
