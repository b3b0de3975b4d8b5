package com.intellij.ide.binding;

import com.intellij.ide.codewithme.ActionCallback2;

import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

/** A handler of calls bound to a client: it reads, sets and subscribes to the properties of its model. */
public interface CallItem {
  ActionCallback2 callback(long key);

  void invoke(long key, CallFrameFactory property, Object value);

  Object invoke(CallFrameFactory property, long key);

  Subscription subscribe(long key, CallFrameFactory property, CallFrameFactory source, Function function);

  Subscription subscribe(CallFrameFactory property, CallFrameFactory first, CallFrameFactory second, BiFunction operator, long key);

  Subscription subscribe(CallFrameFactory property, Consumer listener, long key);

  Subscription subscribe(CallFrameFactory property, long key, CallFrameFactory source, Consumer listener);
}
