package com.intellij.ide.licensing.ticket;

/** A condition on a ticket's details: they name the given product. */
public class ProductParams {
  private final String productName;

  public ProductParams(String productName) {
    this.productName = productName;
  }
}
