package com.quasania.coroutines;

/** One step a licence task runs; {@link #DONE} does nothing more. */
public interface Step extends Runnable {
    Step DONE = () -> {
    };
}
