package com.quasania.coroutines.core;

/** One of the checks in force; {@code Markers.current()} lists them. */
public final class Marker {
}
