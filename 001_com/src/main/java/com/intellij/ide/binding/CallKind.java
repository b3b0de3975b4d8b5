package com.intellij.ide.binding;

import java.util.concurrent.CompletionStage;

/** The kind of a call, with the options a connection panel shows for it; {@link #start()} starts the call. */
public interface CallKind {
  CompletionStage<Void> start();
}
