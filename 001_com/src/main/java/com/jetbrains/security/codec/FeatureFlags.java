package com.jetbrains.security.codec;

/**
 * Thrown when encoded input (a hex digit, a signed response) cannot be read.
 * Also holds the switch that the codec classes read before each step; it stays off, so every step runs.
 */
public class FeatureFlags extends Exception {
    private static boolean set;

    public FeatureFlags(String message) {
        super(message);
    }

    static boolean isOn() {
        return !set;
    }

    static boolean isOff() {
        return set;
    }

    static boolean isPrimaryFlagSet() {
        return set;
    }

    static boolean isSecondaryFlagSet() {
        return !set;
    }
}
