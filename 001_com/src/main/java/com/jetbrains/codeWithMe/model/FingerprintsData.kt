package com.jetbrains.codeWithMe.model

/** The fingerprints of the host's sessions, as the host reports them. */
class FingerprintsData(val fingerprints: List<String>?)
