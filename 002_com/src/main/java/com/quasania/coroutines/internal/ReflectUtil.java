package com.quasania.coroutines.internal;

import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Forwards to ReflectionBridge, which packs arguments and resolves the members the code hides behind encoded ids.
 */
public final class ReflectUtil {
  private ReflectUtil() {
  }

  public static Object[] args(Object... values) {
    return ReflectionBridge.args(values);
  }

  public static Object[] arguments(Object... values) {
    return ReflectionBridge.arguments(values);
  }

  public static Object[] noArgs() {
    return ReflectionBridge.noArgs();
  }

  public static Method method(long id, long key) {
    return ReflectionBridge.method(id, key);
  }

  public static Method findMethod(long id, long key) {
    return ReflectionBridge.findMethod(id, key);
  }

  public static Method resolve(long id, long key) {
    return ReflectionBridge.resolve(id, key);
  }

  public static Object[] packArgs(Object... values) {
    return ReflectionBridge.packArgs(values);
  }

  public static Method resolveMethod(long id, long key) {
    return ReflectionBridge.resolveMethod(id, key);
  }

  public static Object[] emptyArgs() {
    return ReflectionBridge.emptyArgs();
  }

  public static Field resolveField(long id, long key) {
    return ReflectionBridge.resolveField(id, key);
  }
}
