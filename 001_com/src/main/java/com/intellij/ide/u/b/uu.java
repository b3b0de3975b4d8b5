package com.intellij.ide.u.b;

import com.intellij.ide.u.F;
import com.intellij.ide.u.L;

// One of the items that mN is made with.
class uu implements L<Object> {
  private final F m;
  private final ur u;

  uu(long key, ur parent, F context) {
    m = context;
    u = parent;
  }
}
