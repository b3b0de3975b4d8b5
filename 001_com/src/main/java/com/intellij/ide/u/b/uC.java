/*
 * Sizes u to the number of m6 constants, got by invoking a reflectively found method, then sets
 * three slots of a reflectively read int array to 1, 2 and 3, indexed by the ordinals of three m6
 * constants.
 */
package com.intellij.ide.u.b;

import com.jetbrains.codeWithMe.model.n;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class uC {
  static final int[] u;

  static {
    try {
      long key = 84810625043576L;
      // Enum constants are fetched through reflective lookups keyed by encoded ids
      Object[] valuesArgs = n.d();
      Method valuesMethod = n.d(-4024542079162450786L, key);
      m6[] constants;
      try {
        constants = (m6[]) valuesMethod.invoke(null, valuesArgs);
      } catch (InvocationTargetException e) {
        // Unwraps the invoked method's own exception.
        throw e.getTargetException();
      }
      // One slot per constant; unset slots stay 0.
      u = new int[constants.length];
      // A missing field skips only this entry.
      try {
        ((int[]) n.c(-3632654770851477327L, key).get(null))[((m6) n.c(-3604408016079821394L,
            key).get(null)).ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
        ((int[]) n.c(-3632654770851477327L, key).get(null))[((m6) n.c(-3604700941019746172L,
            key).get(null)).ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {}
      try {
        ((int[]) n.c(-3632654770851477327L, key).get(null))[((m6) n.c(-3637889093725197156L,
            key).get(null)).ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {}
    } catch (Throwable undeclared) {
      // Checked exceptions pass through unwrapped.
      throw rethrow(undeclared);
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is erased, so the original throwable propagates unchanged.
    throw (T) thrown;
  }
}
