package com.intellij.ide.u.b;

import com.intellij.ide.u.F;
import com.intellij.ide.u.L;

// One of the items that mN is made with.
class uP implements L<Object> {
  private final F m;
  private final ur u;

  uP(long key, F context, ur parent) {
    m = context;
    u = parent;
  }
}
