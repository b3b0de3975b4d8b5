package com.jetbrains.net.client;

/**
 * Holds one value that a lambda may replace.
 */
public final class k<T> {
  private T value;

  public k(T value) {
    this.value = value;
  }

  public T get() {
    return value;
  }

  public void set(T value) {
    this.value = value;
  }
}
