package com.quasania.coroutines.internal;

import java.util.Collection;
import java.util.Collections;

/** A notification made of a severity, a title and a text, with no actions. */
abstract class PlainNotification implements NotificationData {
    private final Severity severity;
    private final String title;
    private final String content;

    PlainNotification(Severity severity, String title, String content) {
        this.severity = severity;
        this.title = title;
        this.content = content;
    }

    @Override
    public Severity getSeverity() {
        return severity;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public Collection getActions() {
        return Collections.emptyList();
    }
}
