package com.quasania.coroutines;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** The plug-in's localized messages, looked up by key and formatted with their parameters. */
public final class MessageBundle {
    private static final String BUNDLE = "messages.LicensingBundle";

    private MessageBundle() {
    }

    public static String message(String key, Object... params) {
        String pattern;
        try {
            pattern = ResourceBundle.getBundle(BUNDLE).getString(key);
        } catch (MissingResourceException e) {
            pattern = key;
        }
        return params.length == 0 ? pattern : MessageFormat.format(pattern, params);
    }

    public static String getMessage(String key, Object... params) {
        return message(key, params);
    }

    public static String format(String key, String param) {
        return message(key, param);
    }
}
