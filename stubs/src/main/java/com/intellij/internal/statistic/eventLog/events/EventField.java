// Stands in for the host's usage-statistics event field.
package com.intellij.internal.statistic.eventLog.events;

public abstract class EventField<T> {
}
