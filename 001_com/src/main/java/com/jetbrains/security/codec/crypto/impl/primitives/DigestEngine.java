package com.jetbrains.security.codec.crypto.impl.primitives;

/** A message digest that a signature check runs the signed data through. */
public abstract class DigestEngine {
}
