// Stands in for the host's usage-statistics event id; the host's log is not here, so an event is dropped.
package com.intellij.internal.statistic.eventLog.events;

import java.util.List;

public class VarargEventId {
  public void log(List<?> data) {
  }
}
