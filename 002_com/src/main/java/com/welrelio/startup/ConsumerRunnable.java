package com.welrelio.startup;

import com.intellij.openapi.application.Application;
import com.quasania.coroutines.AppContext;

import java.util.function.Consumer;

/**
 * Runs the starter once the application is ready; if the application was disposed first, the consumer gets no
 * context.
 */
final class ConsumerRunnable implements ApplicationHook {
  private final Consumer<? super AppContext> consumer;
  private final Runnable starter;

  ConsumerRunnable(Consumer<? super AppContext> consumer, Runnable starter) {
    this.consumer = consumer;
    this.starter = starter;
  }

  @Override
  public void onReady(Application application) {
    starter.run();
  }

  @Override
  public void onDisposed() {
    consumer.accept(null);
  }
}
