package com.welrelio.plugin.license.usage;

/** Why starting a trial failed, as usage statistics record it. */
public enum ErrorKind {
    TrialNotSupported,
    Other
}
