// Stands in for the host IDE's logger.
package com.intellij.openapi.diagnostic;

import java.util.logging.Level;

public class Logger {
    private final java.util.logging.Logger delegate;

    private Logger(String name) {
        delegate = java.util.logging.Logger.getLogger(name);
    }

    public static Logger getInstance(Class<?> cl) {
        return new Logger(cl.getName());
    }

    public void info(String message) {
        delegate.info(message);
    }

    public void info(String message, Throwable t) {
        delegate.log(Level.INFO, message, t);
    }

    public void warn(String message) {
        delegate.warning(message);
    }

    public void warn(String message, Throwable t) {
        delegate.log(Level.WARNING, message, t);
    }
}
