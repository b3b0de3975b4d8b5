package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The bridge through which the code reaches the members it hides behind encoded ids.
 * Argument packing is plain code. The lookups by encoded id resolve references that the code hides:
 * this build holds no decoder and no id table, so each lookup fails with an exception naming the id.
 */
public final class ReflectionBridge {
  private ReflectionBridge() {
  }

  public static Object[] args(Object... values) {
    return values;
  }

  public static Object[] arguments(Object... values) {
    return values;
  }

  public static Object[] pack(Object... values) {
    return values;
  }

  public static Object[] packArgs(Object... values) {
    return values;
  }

  public static Object[] packArguments(Object... values) {
    return values;
  }

  public static Object[] toArgs(Object... values) {
    return values;
  }

  public static Object[] noArgs() {
    return new Object[0];
  }

  public static Object[] noArguments() {
    return noArgs();
  }

  public static Object[] emptyArgs() {
    return noArgs();
  }

  public static Object[] emptyArguments() {
    return noArgs();
  }

  public static Method method(long id, Object key) {
    throw unresolved(id);
  }

  public static Method methodFor(long id, Object key) {
    return method(id, key);
  }

  public static Method findMethod(long id, Object key) {
    return method(id, key);
  }

  public static Method getMethod(long id, Object key) {
    return method(id, key);
  }

  public static Method lookupMethod(long id, Object key) {
    return method(id, key);
  }

  public static Method resolveMethod(long id, Object key) {
    return method(id, key);
  }

  public static Method resolve(long id, Object key) {
    return method(id, key);
  }

  public static Field field(long id, Object key) {
    throw unresolved(id);
  }

  public static Field fieldFor(long id, Object key) {
    return field(id, key);
  }

  public static Field findField(long id, Object key) {
    return field(id, key);
  }

  public static Field getField(long id, Object key) {
    return field(id, key);
  }

  public static Field lookupField(long id, Object key) {
    return field(id, key);
  }

  public static Field resolveField(long id, Object key) {
    return field(id, key);
  }

  static IllegalStateException unresolved(long id) {
    return new IllegalStateException("Hidden member reference " + id + " cannot be resolved: this build has no decoder for it");
  }
}
