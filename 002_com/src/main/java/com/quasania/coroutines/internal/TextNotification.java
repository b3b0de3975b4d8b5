package com.quasania.coroutines.internal;

/** A warning made of its text alone. */
final class TextNotification extends PlainNotification {
    TextNotification(String content) {
        super(Severity.WARN, "", content);
    }
}
