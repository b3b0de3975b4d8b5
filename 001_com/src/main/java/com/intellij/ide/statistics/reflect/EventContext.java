package com.intellij.ide.statistics.reflect;

import com.intellij.internal.statistic.eventLog.events.FusInputEvent;

/** The event a logger has open: where it happened, what it acted on and what caused it. */
public class EventContext {
  final long key;
  final ReflectiveEventLogger logger;
  final EventScope scope;
  final EventTarget target;
  final String description;
  final FusInputEvent input;

  EventContext(long key, ReflectiveEventLogger logger, EventScope scope, EventTarget target, String description, FusInputEvent input) {
    this.key = key;
    this.logger = logger;
    this.scope = scope;
    this.target = target;
    this.description = description;
    this.input = input;
  }
}
