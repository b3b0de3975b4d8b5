package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** The twin of {@link ReflectionBridge} that the licence ticket calls. */
public final class Reflect {
  private Reflect() {
  }

  public static Object[] args(Object... values) {
    return ReflectionBridge.args(values);
  }

  public static Object[] noArgs() {
    return ReflectionBridge.noArgs();
  }

  public static Method method(long id, Object key) {
    return ReflectionBridge.method(id, key);
  }

  public static Field field(long id, Object key) {
    return ReflectionBridge.field(id, key);
  }
}
