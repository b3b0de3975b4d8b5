package com.welrelio.plugin.license.usage;

/** A user action that usage statistics record. */
public enum UsageEvent {
    StartTrialDialogLink
}
