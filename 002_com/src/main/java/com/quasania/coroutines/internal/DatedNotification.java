package com.quasania.coroutines.internal;

import java.text.DateFormat;

/** A warning that the entry of a query ends on the given date. */
final class DatedNotification extends PlainNotification {
    DatedNotification(ExpiryQuery query, Object endDate) {
        super(Severity.WARN, query.displayName(), query.displayName() + ": " + DateFormat.getDateInstance().format(endDate));
    }
}
