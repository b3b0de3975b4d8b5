package com.intellij.ide.ticket;

/** The answer to a request for a licensed asset; no file calls its members by name. */
public class LicensedAssetResponse {
}
