package com.intellij.ide.codewithme;

/** A client's session as the handlers see it; it is also told what its consent dialog was closed with. */
public interface ClientSession2 extends LicenseTrialStatus {
}
