package com.quasania.coroutines;

/** Something a licence task started that is stopped when the task is cancelled. */
public interface Disposable2 {
    void dispose();
}
