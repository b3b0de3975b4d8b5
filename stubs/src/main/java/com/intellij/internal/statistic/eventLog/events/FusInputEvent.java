// Stands in for the host's usage-statistics input event.
package com.intellij.internal.statistic.eventLog.events;

import java.awt.event.ActionEvent;

public class FusInputEvent {
  private final int modifiers;

  public FusInputEvent() {
    this(0);
  }

  private FusInputEvent(int modifiers) {
    this.modifiers = modifiers;
  }

  /** The input of an action event: the modifier keys held. */
  public static FusInputEvent from(ActionEvent event) {
    return new FusInputEvent(event.getModifiers());
  }
}
