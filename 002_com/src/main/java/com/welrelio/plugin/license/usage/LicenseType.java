package com.welrelio.plugin.license.usage;

/** The kind of licence the IDE's product starts with, as usage records it. */
public enum LicenseType {
    None,
    Trial,
    Student,
    OpenSource,
    Pro
}
