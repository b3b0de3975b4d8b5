package com.intellij.ide.ticket;

/** Ends a walk of {@link ReflectiveJsonReader} early once its visitor has what it needs. */
final class JsonAbortException extends RuntimeException {
  JsonAbortException() {
    super(null, null, false, false);
  }
}
