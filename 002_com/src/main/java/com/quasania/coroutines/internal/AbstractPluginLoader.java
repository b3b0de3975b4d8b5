package com.quasania.coroutines.internal;

import com.intellij.openapi.application.Application;
import com.quasania.coroutines.AppContext;
import com.quasania.coroutines.DeferredChain;
import com.quasania.coroutines.ErrorReporter;
import com.quasania.coroutines.LicenseStatus;
import com.quasania.coroutines.SessionContext;
import com.quasania.coroutines.Step;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

/**
 * A licence task over several products: it runs, keeps one part per product, runs again later while parts are
 * left, and completes once it is finished.
 */
public abstract class AbstractPluginLoader {
    protected final Collection<TaskHolder> children = new CopyOnWriteArrayList<>();
    protected final Scheduler scheduler = new Scheduler();
    protected volatile boolean finished;
    private final LazyValue<?> result;
    private final ConsentTarget consentTarget;
    private final CompletableDeferred<Object> completion = CompletableDeferredKt.CompletableDeferred(null);

    protected AbstractPluginLoader(LazyValue<?> result, ConsentTarget consentTarget) {
        this.result = result;
        this.consentTarget = consentTarget;
    }

    protected abstract boolean isActive();

    public abstract ErrorReporter getProgressIndicator();

    public abstract LicenseStatus getStateStore();

    public abstract String getDisplayName();

    public abstract SessionContext getTaskInfo();

    public abstract boolean isRepeatable();

    public abstract void execute(Step step);

    /** Runs the task once, between {@link #onStart()} and {@link #onStop()}, unless it was cancelled. */
    public void run(Step step) {
        if (!isActive()) {
            return;
        }
        onStart();
        try {
            execute(step);
        } finally {
            onStop();
        }
    }

    protected void onStart() {
    }

    protected void onStop() {
    }

    public Deferred<?> getCompletion() {
        return completion;
    }

    protected void cancelItems() {
        completion.cancel(null);
    }

    /** Marks done the parts of the products in the list. */
    protected void resetItems(List<?> doneContexts) {
        for (TaskHolder child : children) {
            if (doneContexts.contains(child.getContext())) {
                child.done = true;
            }
        }
    }

    /** The parts, only those not done when asked, and only those of one product when it is given. */
    protected Collection<TaskHolder> createItems(boolean pendingOnly, AppContext context) {
        Collection<TaskHolder> items = new ArrayList<>();
        for (TaskHolder child : children) {
            if ((!pendingOnly || !child.done) && (context == null || context.equals(child.getContext()))) {
                items.add(child);
            }
        }
        return items;
    }

    protected long getTimeout() {
        return getTaskInfo().getRetryInterval();
    }

    protected void finish(Step step) {
        step.run();
        completion.complete(result.get());
    }

    protected void notifyApplication(Application application, AppContext context, Object detail) {
        if (!application.isDisposed()) {
            getProgressIndicator().report(context, detail);
        }
    }

    /** Runs a task again after a delay. */
    protected static final class Scheduler {
        void schedule(long delayMillis, AbstractPluginLoader task) {
            DeferredChain.schedule(delayMillis, () -> task.run(Step.DONE), 0L);
        }
    }
}
