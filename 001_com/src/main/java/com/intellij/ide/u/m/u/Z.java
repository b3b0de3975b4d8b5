package com.intellij.ide.u.m.u;

// A key of a value kept in K; also holds the guard frames that the methods of this package read.
public class Z<T> {
  private static com.intellij.ide.u.l[] u;

  public static com.intellij.ide.u.l[] u() {
    return u;
  }
}
