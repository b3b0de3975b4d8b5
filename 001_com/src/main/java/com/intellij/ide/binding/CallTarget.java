package com.intellij.ide.binding;

import java.util.concurrent.CompletionStage;

/** A participant that a call request can go to; {@link #perform()} sends the request to it. */
public interface CallTarget {
  CompletionStage perform();
}
