// Stands in for the host's operating system kinds.
package com.intellij.util.system;

import java.util.Locale;

public enum OS {
  Windows, macOS, Linux, Other;

  public static final OS CURRENT = fromName(System.getProperty("os.name", ""));

  private static OS fromName(String name) {
    String lower = name.toLowerCase(Locale.ROOT);
    if (lower.startsWith("windows")) return Windows;
    if (lower.startsWith("mac")) return macOS;
    if (lower.startsWith("linux")) return Linux;
    return Other;
  }
}
