package com.intellij.ide.ticket;

import java.util.function.Supplier;

/** Supplies a value a licensing session may lack. */
public final class NullableSupplier {
  private final Supplier<?> supplier;

  public NullableSupplier(Supplier<?> supplier) {
    this.supplier = supplier;
  }
}
