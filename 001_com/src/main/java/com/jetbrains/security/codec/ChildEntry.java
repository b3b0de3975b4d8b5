package com.jetbrains.security.codec;

/** One child element of an {@link XmlConfig}: the four attribute values read from it, in document order. */
public final class ChildEntry {
    private final String firstValue;
    private final String secondValue;
    private final String thirdValue;
    private final String lastValue;

    ChildEntry(String firstValue, String secondValue, String thirdValue, String lastValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.lastValue = lastValue;
    }

    /** The entry's name: its first attribute value. */
    public String getName(long key) {
        return firstValue;
    }
}
