package com.welrelio.startup;

import com.quasania.coroutines.AssetParseException;

/** Thrown when no licence on offer for the product can start a trial. */
final class TrialNotSupportedException extends AssetParseException {
    TrialNotSupportedException(String message) {
        super(message);
    }
}
