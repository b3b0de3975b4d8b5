package com.intellij.ide.license;

/** Where a licence state is read from: product code, edition, dates and grace period. */
public interface TicketSource {
}
