package com.intellij.ide.ticket;

import java.io.IOException;

/** Thrown by {@link ReflectiveJsonReader} when the token stream is not well-formed JSON. */
final class JsonFormatException extends IOException {
  JsonFormatException(String message) {
    super(message);
  }
}
