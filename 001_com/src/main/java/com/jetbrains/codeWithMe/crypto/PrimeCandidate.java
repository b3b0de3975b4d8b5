package com.jetbrains.codeWithMe.crypto;

/** The outcome of a probable-prime test run by {@link PrimeGenerator}. */
public final class PrimeCandidate {
    private static final String[] CONTEXT = new String[0];

    private PrimeCandidate() {
    }

    /** The shared context the tests read before each step; it is always present. */
    static String[] context() {
        return CONTEXT;
    }
}
