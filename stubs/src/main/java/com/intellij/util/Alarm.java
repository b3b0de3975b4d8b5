// Stands in for the host's alarm: runs requests on the UI thread after a delay until its parent is disposed.
package com.intellij.util;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.Timer;

public class Alarm implements Disposable {
  private final List<Timer> timers = new CopyOnWriteArrayList<>();

  public Alarm(Disposable parent) {
    Disposer.register(parent, this);
  }

  public void addRequest(Runnable request, int delayMillis) {
    Timer timer = new Timer(delayMillis, null);
    timer.addActionListener(e -> {
      timers.remove(timer);
      request.run();
    });
    timer.setRepeats(false);
    timers.add(timer);
    timer.start();
  }

  @Override
  public void dispose() {
    timers.forEach(Timer::stop);
    timers.clear();
  }
}
