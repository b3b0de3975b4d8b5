package com.intellij.ide.u.m.u;

import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

// Keeps values by key and tells subscribers of their changes.
public interface G {
  com.intellij.ide.codewithme.D u(long modelId);

  m u(Z frame, Consumer listener, long carrierId);

  m u(Z factory1, long carrierId, Z factory2, Consumer consumer);

  void u(long butModelId, Z frame, Object newValue);

  Object u(Z frame, long subId);

  m u(long notifyModelId, Z factory, Z chainedFactory, Function mapping);

  m u(Z first, Z second, Z third, BiFunction mapping, long notifyModelId);
}
