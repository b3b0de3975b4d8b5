package com.jetbrains.security.codec;

/** The switch that {@link XmlConfig} reads before each step; it is the one {@link FeatureFlags} keeps. */
final class FlowFlags {
    private FlowFlags() {
    }

    static boolean isSet() {
        return FeatureFlags.isPrimaryFlagSet();
    }
}
