package com.intellij.ide.ticket;

/** The properties {@link HardwareIdProvider} reads from its WMI query; WMI names them by these constants. */
enum WmiRecord {
  NumProcessors, ProcessId
}
