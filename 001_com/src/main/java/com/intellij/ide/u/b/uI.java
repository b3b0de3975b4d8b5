package com.intellij.ide.u.b;

import com.intellij.ide.u.F;
import com.intellij.ide.u.L;

// One of the items that mN is made with.
class uI implements L<Object> {
  private final F m;

  uI(long key, F context) {
    m = context;
  }
}
