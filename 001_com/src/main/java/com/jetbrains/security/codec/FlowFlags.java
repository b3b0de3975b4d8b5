package com.jetbrains.security.codec;

/** The switch that {@link XmlConfig} reads before each step; it stays off, so every step runs. */
final class FlowFlags {
    private static boolean set;

    private FlowFlags() {
    }

    static boolean isSet() {
        return set;
    }
}
