package com.welrelio.startup;

/** The licence session a trial dialog shows. */
public final class LicenseSession {
}
