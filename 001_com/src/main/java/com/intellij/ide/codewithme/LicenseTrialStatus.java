package com.intellij.ide.codewithme;

/** Is told what the consent dialog was closed with; its members are reached through hidden references. */
public interface LicenseTrialStatus {
}
