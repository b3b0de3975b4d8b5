package com.quasania.coroutines.internal;

import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.Method;

/**
 * Forwards to ReflectionBridge, which packs arguments and resolves the members the code hides behind encoded ids.
 */
public final class StringDecoder {
  private StringDecoder() {
  }

  public static Object[] packArguments(Object... values) {
    return ReflectionBridge.packArguments(values);
  }

  public static Object[] noArguments() {
    return ReflectionBridge.noArguments();
  }

  public static Method resolveMethod(long id, long key) {
    return ReflectionBridge.resolveMethod(id, key);
  }

  public static Object[] args(Object... values) {
    return ReflectionBridge.args(values);
  }

  public static Object[] packObject(Object... values) {
    return ReflectionBridge.pack(values);
  }

  public static Object[] noArgs() {
    return ReflectionBridge.noArgs();
  }

  public static Method method(long id, long key) {
    return ReflectionBridge.method(id, key);
  }
}
