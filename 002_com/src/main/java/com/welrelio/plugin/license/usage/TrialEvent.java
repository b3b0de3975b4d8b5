package com.welrelio.plugin.license.usage;

/** Where a trial event happened, as usage statistics record it. */
public enum TrialEvent {
    StartTrialDialog
}
