package com.jetbrains.security.codec;

// Holds a value that a task on another thread sets and its caller reads afterwards.
public class uO<T> {
  private volatile T u;

  public uO(long key, T value) {
    u = value;
  }

  public void u(long key, T value) {
    u = value;
  }

  public T u(long key) {
    return u;
  }
}
