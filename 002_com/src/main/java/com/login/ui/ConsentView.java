package com.login.ui;

import com.jetbrains.net.client.un;
import com.quasania.coroutines.internal.PendingResult;
import com.welrelio.plugin.license.login.LoginState;

import java.util.List;
import java.util.function.Consumer;

/** The account login as the licensing dialogs see it. */
public interface ConsentView {
    LoginState getLoginState();

    /** The logged-in account, or null while logged out. */
    Account getAccount();

    /** Runs the listener now and after every change of the login. */
    void register(Runnable listener, int keyHigh, short keyMid, char keyLow);

    default void addListener(Runnable listener, int keyHigh, short keyMid, char keyLow) {
        register(listener, keyHigh, keyMid, keyLow);
    }

    /** Gives the listener the login state now and after every change of the login. */
    void subscribe(long key, Consumer<LoginState> listener);

    /** The identity providers the account hub offers for sign-in. */
    PendingResult<List<un>> getPending();

    /** Asks for a browser sign-in through the provider (the hub's own page when null): sign-in waits until it ends. */
    void selectProvider(long key, un provider);

    /** Sets whether a sign-in can be started and the message to show, then tells the listeners. */
    void update(long key, boolean enabled, String message);

    /** False while a sign-in is under way. */
    boolean isEnabled();

    /** The message of the last sign-in that failed, or null. */
    String getMessage();
}
