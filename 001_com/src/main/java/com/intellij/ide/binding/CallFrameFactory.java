package com.intellij.ide.binding;

import com.intellij.ide.statistics.CallFrame;

/** A property of a bound model; it also gives the frames of the client call running on this thread, if any. */
public class CallFrameFactory {
  private static final ThreadLocal<CallFrame[]> FRAMES = new ThreadLocal<>();

  public static CallFrame[] frames() {
    return FRAMES.get();
  }

  public static CallFrame[] currentFrames() {
    return frames();
  }
}
