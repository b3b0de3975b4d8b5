package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** The short-named twin of {@link ReflectionBridge} that the obfuscated packages call. */
public final class n {
  private n() {
  }

  public static Object[] a(Object... values) {
    return ReflectionBridge.args(values);
  }

  public static Field c(long id, Object key) {
    return ReflectionBridge.field(id, key);
  }

  public static Method d(long id, Object key) {
    return ReflectionBridge.method(id, key);
  }

  public static Object[] d() {
    return ReflectionBridge.noArgs();
  }
}
