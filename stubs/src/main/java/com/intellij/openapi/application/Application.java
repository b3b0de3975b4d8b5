// Stands in for the host's application.
package com.intellij.openapi.application;

import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.messages.MessageBus;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Future;
import javax.swing.SwingUtilities;

public class Application {
    private final MessageBus messageBus = new MessageBus();

    // the stand-in application lives as long as the JVM
    public boolean isDisposed() {
        return false;
    }

    public MessageBus getMessageBus() {
        return messageBus;
    }

    public void invokeAndWait(Runnable runnable) {
        if (SwingUtilities.isEventDispatchThread()) {
            runnable.run();
            return;
        }
        try {
            SwingUtilities.invokeAndWait(runnable);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        }
    }

    // no other thread writes the stand-in's model, so the action runs at once
    public void runWriteAction(Runnable action) {
        action.run();
    }

    public boolean isHeadlessEnvironment() {
        return java.awt.GraphicsEnvironment.isHeadless();
    }

    public Future<?> executeOnPooledThread(Runnable action) {
        return AppExecutorUtil.getAppExecutorService().submit(action);
    }
}
