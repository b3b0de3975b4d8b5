package com.login.ui;

import com.intellij.openapi.project.Project;
import com.jetbrains.net.client.un;
import com.quasania.coroutines.internal.ConsentSource;
import com.quasania.coroutines.internal.PendingResult;
import com.welrelio.plugin.license.login.LoginState;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** Holds the account login of one licensing dialog; it starts logged out and only the account hub logs in. */
public class ConsentPresenter implements ConsentView {
    private final Project project;
    private final ConsentSource source;
    private LoginState loginState = LoginState.LOGGED_OUT;
    private Account account;
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();
    private final List<Consumer<LoginState>> stateListeners = new CopyOnWriteArrayList<>();
    private boolean enabled = true;
    private String message;

    public ConsentPresenter(Project project, ConsentSource source) {
        this.project = project;
        this.source = source;
    }

    @Override
    public LoginState getLoginState() {
        return loginState;
    }

    @Override
    public Account getAccount() {
        return account;
    }

    @Override
    public void register(Runnable listener, int keyHigh, short keyMid, char keyLow) {
        listeners.add(listener);
        listener.run();
    }

    @Override
    public void subscribe(long key, Consumer<LoginState> listener) {
        stateListeners.add(listener);
        listener.accept(loginState);
    }

    /** The account hub's sign-in is not rebuilt here, so it offers no identity providers. */
    @Override
    public PendingResult<List<un>> getPending() {
        return new PendingResult<>(CompletableFuture.completedFuture(Collections.emptyList()), Collections.emptyList());
    }

    @Override
    public void selectProvider(long key, un provider) {
        update(key, false, null);
    }

    @Override
    public void update(long key, boolean enabled, String message) {
        this.enabled = enabled;
        this.message = message;
        listeners.forEach(Runnable::run);
        stateListeners.forEach(listener -> listener.accept(loginState));
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
