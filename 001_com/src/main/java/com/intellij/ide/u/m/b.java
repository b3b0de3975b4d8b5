package com.intellij.ide.u.m;

import com.intellij.ide.ticket.uD;

// An action of an in-product notification: its name and its value.
final class b implements uD {
  private final String u;
  private final String m;

  b(String name, String value) {
    u = name;
    m = value;
  }
}
