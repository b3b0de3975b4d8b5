package com.quasania.coroutines;

/** Tells the user how a licence task went for a product. */
public interface ErrorReporter {
    void report(AppContext context, Object detail);
}
