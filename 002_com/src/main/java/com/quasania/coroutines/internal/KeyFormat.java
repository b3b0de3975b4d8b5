package com.quasania.coroutines.internal;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

/**
 * Reads a licence key's payload: Base64 text whose first character is its header, the second its type
 * (e.g. 'P', 'O', 'E') and the next eight its issue date as yyyyMMdd.
 */
final class KeyFormat {
    private KeyFormat() {
    }

    static String decodePayload(String payload) {
        try {
            return new String(Base64.getDecoder().decode(payload), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    static char headerChar(String decoded) {
        return decoded.isEmpty() ? '\0' : decoded.charAt(0);
    }

    static char typeChar(String decoded) {
        return decoded.length() < 2 ? '\0' : decoded.charAt(1);
    }

    static Date parseIssueDate(String payload) {
        String decoded = decodePayload(payload);
        if (decoded.length() < 10) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyyMMdd").parse(decoded.substring(2, 10));
        } catch (ParseException e) {
            return null;
        }
    }
}
