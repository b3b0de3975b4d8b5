package com.quasania.coroutines.internal;

/** A notification about the days left until an end date; its text tells them. */
final class TimedNotification extends PlainNotification {
    TimedNotification(Severity severity, int daysLeft, String content) {
        super(severity, "", content);
    }
}
