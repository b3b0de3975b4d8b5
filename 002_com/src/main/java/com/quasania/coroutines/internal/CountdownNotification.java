package com.quasania.coroutines.internal;

/** A warning that the entry of a query ends in the given number of days. */
final class CountdownNotification extends PlainNotification {
    CountdownNotification(ExpiryQuery query, int daysLeft) {
        super(Severity.WARN, query.displayName(), query.displayName() + ": " + daysLeft);
    }
}
