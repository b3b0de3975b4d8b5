package com.quasania.coroutines.internal;

import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.project.Project;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.function.Consumer;

/** Runs work on the application once a project has opened. */
final class ApplicationTasks {
    private ApplicationTasks() {
    }

    static void runWhenReady(Future<? extends Project> projectFuture, Consumer<Application> task) {
        CompletableFuture.runAsync(() -> {
            try {
                projectFuture.get();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            } catch (ExecutionException e) {
                return;
            }
            Application application = ApplicationManager.getApplication();
            if (application != null) {
                task.accept(application);
            }
        });
    }
}
