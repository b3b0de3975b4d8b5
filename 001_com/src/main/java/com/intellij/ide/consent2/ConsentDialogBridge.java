/*
 * Shows consent and feedback dialogs and starts asynchronous consent requests, performing almost
 * every step by invoking a Method that ReflectionBridge.method returns for a numeric id and a long
 * key. Most public entry points derive per-call keys by XORing the caller's key with fixed
 * constants and pass those keys on with their other arguments. Several of these argument lists
 * have the same shape as the private factories here, which hand a dialog supplier to buildDialog
 * for sizing, styling and titling. Titles and error messages come from a string pool that is
 * filled at class load and decoded lazily. Reflective failures are unwrapped and rethrown
 * unchecked through rethrow.
 */
package com.intellij.ide.consent2;

import com.intellij.ide.IdeBundle;
import com.intellij.ide.consent.codewithme.Account;
import com.intellij.ide.ticket.AccountSession;
import com.intellij.ide.ticket.ConsentFuture;
import com.intellij.ide.ticket.ConsentRequest;
import com.intellij.ide.ticket.ConsentResult;
import com.intellij.ide.gdpr.Consent;
import com.intellij.ide.gdpr.ConsentOptions;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.platform.ide.bootstrap.SplashManagerKt;
import com.intellij.ui.JBColor;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Final and with only static members, so it is used only through its static methods. Each
 * reflective lookup gets either the caller's key or, where no caller key is in scope, a fixed
 * literal key of its own.
 */
public final class ConsentDialogBridge {
    /**
     * Raw pool entries produced by the static initializer and indexed by the slot that
     * decodeString computes. No shown code changes them after class initialization.
     */
    private static final String[] encodedStrings;
    /**
     * Cache that runs parallel to encodedStrings. A slot stays null until decodeString first
     * decodes it, and later calls return the cached interned string.
     */
    private static final String[] decodedStrings;

    /**
     * Forwards a feedback text for an account session to a resolved static method, along with a
     * derived key and the current value of a static field resolved the same way. Although text is
     * declared not-null, a null is still checked at run time and routed to a separate method with
     * code 0 before the main call.
     */
    public static void reportFeedback(long key, @NlsSafe @NotNull AccountSession accountSession, @NlsSafe @NotNull String text) {
        try {
            // Derived key for the main call. XOR with a fixed constant maps the same caller key to
            // the same derived key each time; for example, a caller key of 0 yields the constant
            // itself.
            long key1 = key ^ 0x5521c3c13ab9L;
            {
                // Runtime guard for the declared non-null text. On null it calls a separate
                // resolved method with the integer 0, and if that call returns normally, execution
                // continues to the main call below.
                if (text == null) {
                    Object[] args = ReflectionBridge.arguments(0);
                    Method method = ReflectionBridge.method(2486331217032964930L, key);
                    try {
                        // A static call, so the receiver is null. An InvocationTargetException
                        // wraps whatever the target method itself threw.
                        method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getTargetException();
                        // Rethrows the target's own exception rather than the reflective wrapper,
                        // so callers see the original type. Writing throw rethrow(...) also tells
                        // the compiler that this path ends here.
                        throw rethrow(cause);
                    }
                }
            }
            {
                // The static field is read each time this method runs, so it picks up the field's
                // value at call time. Field.get can throw IllegalAccessException, which the outer
                // catch rethrows unchanged.
                Object[] args = ReflectionBridge.arguments(
                        key1,
                        accountSession,
                        ReflectionBridge.field(2486865928316810100L, key).get(null),
                        text);
                // Looked up after the argument array is built, so the field read above happens
                // even when this lookup fails.
                Method method = ReflectionBridge.method(2486902027021583672L, key);
                try {
                    method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getTargetException();
                    throw rethrow(cause);
                }
            }
        } catch (Throwable t) {
            // Catches everything, including failed lookups and field access, and rethrows it
            // without wrapping. Because rethrow is generic, checked exceptions leave a method that
            // declares none.
            throw rethrow(t);
        }
    }

    /**
     * Obtains a Consent from a resolved static method and turns it into a dialog through a second
     * call. The (String, long, Consent) argument order of that call matches createConsentDialog's
     * parameters. It then hides the splash and shows the dialog. A null text is reported first
     * with code 1.
     */
    public static void showConsentDialog(@NlsSafe @NotNull String text, long key) {
        try {
            // Two independent derived keys are used: key1 for the consent lookup and key2 for the
            // dialog call.
            long key1 = key ^ 0x459b373bec5bL;
            long key2 = key ^ 0x7df083c70672L;
            {
                if (text == null) {
                    Object[] args = ReflectionBridge.arguments(1);
                    Method method = ReflectionBridge.method(9115055568923572156L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getTargetException();
                        throw rethrow(cause);
                    }
                }
            }
            Consent consent;
            {
                Object[] args = ReflectionBridge.arguments(key1);
                // The single long argument and the Consent result match the shape of
                // findConsent(long).
                Method method = ReflectionBridge.method(9114161117206270471L, key);
                try {
                    consent = (Consent) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getTargetException();
                    throw rethrow(cause);
                }
            }
            // obj starts as the Consent and is replaced by the dialog only inside the key > 0
            // branch. The DialogWrapper cast below depends on which path ran.
            Object obj = consent;
            // With a positive key, a null Consent ends the method silently, so no dialog appears
            // and the splash is left as it is.
            if (key > 0L) {
                if (obj == null) {
                    return;
                }
                Object[] args = ReflectionBridge.arguments(text, key2, consent);
                Method method = ReflectionBridge.method(9114296730837967175L, key);
                try {
                    obj = method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getTargetException();
                    throw rethrow(cause);
                }
            }
            DialogWrapper dialog = (DialogWrapper) obj;
            // The order is fixed here: the splash is hidden before show() is called on the dialog.
            SplashManagerKt.hideSplash();
            dialog.show();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Fetches a value from a no-argument static method, then passes it to a second static method
     * together with a derived key, the session and the feedback. No null checks are made here, so
     * how null arguments are handled is up to the target methods.
     */
    public static void dispatchEvent(AccountSession accountSession, long key, Feedback feedback) {
        try {
            long key1 = key ^ 0x264fa5323ba9L;
            Object feedbackRecord;
            {
                // An empty argument array for the zero-parameter target. The result is kept as a
                // plain Object and passed on untouched.
                Object[] args = ReflectionBridge.noArguments();
                Method method = ReflectionBridge.method(2564020040982768926L, key);
                try {
                    feedbackRecord = method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getTargetException();
                    throw rethrow(cause);
                }
            }
            {
                // The argument order is (long, AccountSession, Feedback, Object), and the resolved
                // method has to accept exactly this order.
                Object[] args = ReflectionBridge.arguments(key1, accountSession, feedback, feedbackRecord);
                Method method = ReflectionBridge.method(2563449073489216552L, key);
                try {
                    method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getTargetException();
                    throw rethrow(cause);
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Builds a feedback dialog through a call whose (session, feedback, text, long) argument order
     * matches createDialog, then hides the splash and shows the dialog. A null text is reported
     * first with code 2.
     */
    public static void showFeedbackDialog(long key, AccountSession accountSession, @NlsSafe @NotNull Feedback feedback, @NlsSafe @NotNull String text) {
        try {
            long key1 = key ^ 0x2e76db9a6e1L;
            {
                if (text == null) {
                    Object[] args = ReflectionBridge.arguments(2);
                    Method method = ReflectionBridge.method(1745263810546487803L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getTargetException();
                        throw rethrow(cause);
                    }
                }
            }
            DialogWrapper dialog;
            {
                Object[] args = ReflectionBridge.arguments(accountSession, feedback, text, key1);
                Method method = ReflectionBridge.method(1746184383111865236L, key);
                try {
                    // The result is cast straight to DialogWrapper. A null result would make
                    // dialog.show() throw NullPointerException, which the outer catch rethrows.
                    dialog = (DialogWrapper) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getTargetException();
                    throw rethrow(cause);
                }
            }
            SplashManagerKt.hideSplash();
            dialog.show();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Reads a value from a no-argument static method and passes it to a second static method with
     * the presentation, the flag, the optional string and a derived key. The types of these five
     * arguments appear in the same order as showWrapper's parameters, with the fetched value in
     * the final text position.
     */
    public static void notifyConsent(ActionPresentation actionPresentation, long key, @Nullable boolean bool, @Nullable String string) {
        try {
            long key1 = key ^ 0x5a4fa71ebd81L;
            Object feedbackRecord;
            {
                Object[] args = ReflectionBridge.noArguments();
                // A negative id is passed like any other; ReflectionBridge.method receives it
                // together with the caller's unchanged key.
                Method method = ReflectionBridge.method(-317186870628092654L, key);
                try {
                    feedbackRecord = method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getTargetException();
                    throw rethrow(cause);
                }
            }
            {
                Object[] args = ReflectionBridge.arguments(actionPresentation, bool, string, key1, feedbackRecord);
                Method method = ReflectionBridge.method(-315600487874574542L, key);
                try {
                    method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getTargetException();
                    throw rethrow(cause);
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Creates a dialog for an action presentation, lets the presentation handle the flag and the
     * optional string, and then shows the dialog. The splash is not hidden in this path. A null
     * text is reported first with code 3.
     */
    public static void showWrapper(ActionPresentation actionPresentation, boolean bool, @Nullable String string, @NlsSafe @NotNull long key, @NlsSafe @NotNull String text) {
        try {
            // key1 goes to the dialog factory call and key2 to the call on the presentation.
            long key1 = key ^ 0x14ff6ceba8bL;
            long key2 = key ^ 0x4a4b61fb017fL;
            {
                if (text == null) {
                    Object[] args = ReflectionBridge.arguments(3);
                    Method method = ReflectionBridge.method(5051924619675733983L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getTargetException();
                        throw rethrow(cause);
                    }
                }
            }
            DialogWrapper dialog;
            {
                // The argument order (presentation, static field value, long, text) matches
                // createWrapper's parameters, with the field value in the Feedback position.
                Object[] args = ReflectionBridge.arguments(
                        actionPresentation,
                        ReflectionBridge.field(5052616781231286021L, key).get(null),
                        key1,
                        text);
                Method method = ReflectionBridge.method(5052301446311622507L, key);
                try {
                    dialog = (DialogWrapper) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getTargetException();
                    throw rethrow(cause);
                }
            }
            {
                Object[] args = ReflectionBridge.arguments(bool, string, key2);
                // Made on actionPresentation as the receiver rather than statically. It runs after
                // the dialog exists but before show(), so the presentation is updated before the
                // dialog becomes visible.
                Method method = ReflectionBridge.method(5052725048877570303L, key);
                try {
                    method.invoke(actionPresentation, args);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getTargetException();
                    throw rethrow(cause);
                }
            }
            dialog.show();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Starts a request on the account session and receives a ConsentFuture. It then returns the
     * CompletableFuture that a resolved static method produces from a supplier and the application
     * executor service. The supplier makes a no-argument call on that ConsentFuture and casts the
     * result to ConsentResult.
     */
    public static CompletableFuture requestAsync(@Nullable String string, AccountSession accountSession, long key, ConsentRequest consentRequest, Map map) {
        try {
            // The derived key is computed inline rather than stored in a local. The request call
            // uses accountSession as its receiver.
            Object[] args = ReflectionBridge.arguments(string, consentRequest, key ^ 0x4f2371b25195L, map);
            Method method = ReflectionBridge.method(-3534495904890118709L, key);
            ConsentFuture future;
            try {
                future = (ConsentFuture) method.invoke(accountSession, args);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getTargetException();
                throw rethrow(cause);
            }
            // The supplier captures future, which is effectively final, so each run of the
            // supplier works on the ConsentFuture created above.
            Supplier<ConsentResult> supplier = () -> {
                try {
                    // The supplier body uses a fixed literal key for its own lookup instead of the
                    // caller's key.
                    long key1 = 38181134265473L;
                    Object[] innerArgs = ReflectionBridge.noArguments();
                    Method innerMethod = ReflectionBridge.method(-1354993822589469546L, key1);
                    Object result;
                    try {
                        result = innerMethod.invoke(future, innerArgs);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getTargetException();
                        throw rethrow(cause);
                    }
                    // An unchecked cast; a value of another type fails here with
                    // ClassCastException, and the outer catch rethrows it.
                    return (ConsentResult) result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            };
            {
                // The arguments are the supplier and AppExecutorUtil's shared executor service,
                // which is the parameter shape of CompletableFuture.supplyAsync(Supplier,
                // Executor).
                Object[] pubArgs = ReflectionBridge.arguments(supplier, AppExecutorUtil.getAppExecutorService());
                Method publicMethod = ReflectionBridge.method(-3597878406019822607L, key);
                try {
                    return (CompletableFuture) publicMethod.invoke(null, pubArgs);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getTargetException();
                    throw rethrow(cause);
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Checks the text with code 5, then delegates to a static method. The delegate's argument
     * order (session, request, true, null, text, long, map) matches runAsyncOnEdt's parameters.
     * This entry point always passes a true flag and a null string.
     */
    public static CompletableFuture submitAsync(AccountSession accountSession, ConsentRequest consentRequest, @NlsSafe @NotNull String text, Map map, long key) {
        try {
            long key1 = key ^ 0x217a43a11490L;
            {
                if (text == null) {
                    Object[] args = ReflectionBridge.arguments(5);
                    Method method = ReflectionBridge.method(8131614096258873626L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getTargetException();
                        throw rethrow(cause);
                    }
                }
            }
            {
                // Passing true and null sets this first call apart from the re-entry in
                // chainCompletion. That re-entry passes false and a value taken from the result
                // instead.
                Object[] args = ReflectionBridge.arguments(accountSession, consentRequest, true, null, text, key1, map);
                Method method = ReflectionBridge.method(8131697484496017018L, key);
                try {
                    return (CompletableFuture) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getTargetException();
                    throw rethrow(cause);
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Returns a new CompletableFuture at once and does the actual work later on the Swing event
     * dispatch thread. This method never completes the future itself; completion is left to the
     * FutureCompletionListener that receives it.
     */
    private static CompletableFuture runAsyncOnEdt(AccountSession accountSession, ConsentRequest consentRequest, boolean bool, @Nullable String string, @NlsSafe @NotNull String text, long key, Map map) {
        try {
            {
                // Unlike most checks here, this one also requires a positive key. With a key of
                // zero or below, a null text goes on to the queued dialog step unreported. The
                // code used is 6.
                if ((key > 0L) && (text == null)) {
                    Object[] args = ReflectionBridge.arguments(6);
                    Method method = ReflectionBridge.method(7226424268390706570L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getTargetException();
                        throw rethrow(cause);
                    }
                }
            }
            // Created before invokeLater and returned right away, so callers hold the future while
            // the session and the dialog are still pending.
            CompletableFuture result = new CompletableFuture();
            // invokeLater queues the block on the event dispatch thread, where Swing components
            // are meant to be created. An exception thrown inside the block is rethrown on that
            // thread, and this code does not pass it into result.
            SwingUtilities.invokeLater(() -> {
                try {
                    // The block uses the fixed literal key1 and derives key2 to key4 from it by
                    // XOR, without using the caller's key.
                    long key1 = 129977134359777L;
                    long key2 = key1 ^ 0x4a333735e922L;
                    long key3 = key1 ^ 0x3d8f42be669dL;
                    long key4 = key1 ^ 0x72c6010c60c5L;
                    // A new ClientSessionImpl is created for this request, wrapping the account
                    // session and the consent request.
                    ClientSessionImpl session = new ClientSessionImpl(accountSession, consentRequest);
                    {
                        // Registers a listener that holds result and key2 on the new session.
                        // Because this happens first, the session already holds the listener when
                        // the second call builds and shows the dialog.
                        Object[] args = ReflectionBridge.arguments(new FutureCompletionListener(result, key2), key3);
                        Method method = ReflectionBridge.method(2708245018980129119L, key1);
                        try {
                            method.invoke(session, args);
                        } catch (InvocationTargetException e) {
                            Throwable cause = e.getTargetException();
                            throw rethrow(cause);
                        }
                    }
                    {
                        // The argument order (session, flag, string, long, text) matches
                        // showWrapper's parameters, with the session in the ActionPresentation
                        // position.
                        Object[] args = ReflectionBridge.arguments(session, bool, string, key4, text);
                        Method method = ReflectionBridge.method(2799809117296335478L, key1);
                        try {
                            method.invoke(null, args);
                        } catch (InvocationTargetException e) {
                            Throwable cause = e.getTargetException();
                            throw rethrow(cause);
                        }
                    }
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            });
            return result;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Returns the product version name from ApplicationInfoImpl's shadow instance.
     */
    @NlsSafe
    private static String getVersionName2() {
        return ApplicationInfoImpl.getShadowInstance().getVersionName();
    }

    /**
     * Returns a Boolean flag read from consentResult. It also returns true early for a null result
     * while the state is off, and for a null name. ServiceState.isEnabled() decides whether the
     * account lookup runs, and a positive key decides whether the name is read from the account.
     */
    private static boolean isConsentGiven(ConsentResult consentResult, long key) {
        try {
            long key1 = key ^ 0x57ca9132de3fL;
            // Read once, so every branch in a single call sees the same state even if the service
            // state changes meanwhile.
            boolean active = ServiceState.isEnabled();
            Object accountObj = consentResult;
            // While the state is off, a null result short-circuits to true before any reflective
            // call is made on it.
            if (!active) {
                if (accountObj == null) {
                    return true;
                }
                Object[] args = ReflectionBridge.noArguments();
                Method method = ReflectionBridge.method(3006895603782883188L, key);
                try {
                    accountObj = method.invoke(consentResult, args);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getTargetException();
                    throw rethrow(cause);
                }
            }
            Object nameObj = accountObj;
            // For a key of zero or below, the name step is skipped. nameObj keeps whatever
            // accountObj holds and is cast to String below.
            if (key > 0L) {
                if (!active) {
                    if (accountObj == null) {
                        return true;
                    }
                    // the account is looked up once more before its name is read
                    Object[] args = ReflectionBridge.noArguments();
                    Method method = ReflectionBridge.method(3006895603782883188L, key);
                    try {
                        accountObj = method.invoke(consentResult, args);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getTargetException();
                        throw rethrow(cause);
                    }
                }
                Account account = (Account) accountObj;
                Object[] args = ReflectionBridge.noArguments();
                Method method = ReflectionBridge.method(3082927005682141197L, key);
                try {
                    nameObj = method.invoke(account, args);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getTargetException();
                    throw rethrow(cause);
                }
            }
            String accountName = (String) nameObj;
            // A null name counts as consent given: the method returns true without reading the
            // flag from the result.
            if (accountName == null) {
                return true;
            }
            Object dataObj;
            {
                // The flag is read from consentResult using a derived key. The cast below
                // auto-unboxes it, so a null return throws NullPointerException.
                Object[] args = ReflectionBridge.arguments(key1);
                Method method = ReflectionBridge.method(3006964425087799051L, key);
                try {
                    dataObj = method.invoke(consentResult, args);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getTargetException();
                    throw rethrow(cause);
                }
            }
            // Example: with the state off, a non-null result, key 5, a non-null name and a flag of
            // false, the method returns false. The same call with a null name returns true at the
            // check above.
            boolean consentGiven = (Boolean) dataObj;
            // Both branches return the same value: with the state on, consentGiven is returned
            // directly, and with it off, the two if statements still yield consentGiven.
            if (active) {
                return consentGiven;
            }
            if (consentGiven) {
                return true;
            }
            return false;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Looks for a Consent among those that ConsentOptions returns for condEAPFeedbackConsent(). It
     * walks an iterator through reflective calls and returns null when the Boolean step reports
     * false.
     */
    @Nullable
    public static Consent findConsent(long key) {
        try {
            boolean suppressed = ServiceState.isEnabled();
            // Only the getFirst() part of what getConsents returns is used; any other part is
            // ignored.
            List<Consent> consents = ConsentOptions.getInstance().getConsents(ConsentOptions.condEAPFeedbackConsent()).getFirst();
            Iterator<Consent> iter;
            {
                Object[] args = ReflectionBridge.noArguments();
                // The list is the receiver, and the result is cast to Iterator<Consent> without a
                // type check on its elements.
                Method method = ReflectionBridge.method(-7977358208727936261L, key);
                try {
                    iter = (Iterator<Consent>) method.invoke(consents, args);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getTargetException();
                    throw rethrow(cause);
                }
            }
            Object valueObj = iter;
            // The lookup steps run unless the key is positive and the state flag is on. In that
            // case, valueObj still holds the iterator when it is cast to Consent below.
            if (!(key > 0L && suppressed)) {
                if (key > 0L) {
                    Object[] args = ReflectionBridge.noArguments();
                    Method method = ReflectionBridge.method(-7976712844096261223L, key);
                    try {
                        valueObj = method.invoke(iter, args);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getTargetException();
                        throw rethrow(cause);
                    }
                }
                boolean hasNext = (Boolean) valueObj;
                // A false Boolean from the first iterator call returns null. Callers therefore
                // have to handle the case where no consent is found.
                if (!hasNext) {
                    return null;
                }
                Object[] args = ReflectionBridge.noArguments();
                // Result of the second no-argument call on the iterator. It becomes the returned
                // value after the cast to Consent.
                Method method = ReflectionBridge.method(-7976497684731670425L, key);
                try {
                    valueObj = method.invoke(iter, args);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getTargetException();
                    throw rethrow(cause);
                }
            }
            return (Consent) valueObj;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Wraps the session and a request read from a static field in a new ClientSessionImpl. It then
     * passes that session, the feedback, a derived key and the text to a static method that
     * returns the dialog. A null text is reported with code 7.
     */
    private static DialogWrapper createDialog(AccountSession accountSession, Feedback feedback, @NlsSafe @NotNull String text, long key) {
        try {
            long key1 = key ^ 0x65342252424eL;
            {
                if (text == null) {
                    Object[] args = ReflectionBridge.arguments(7);
                    Method method = ReflectionBridge.method(-4694599265932118246L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getTargetException();
                        throw rethrow(cause);
                    }
                }
            }
            {
                // The field value is cast to ConsentRequest, so the field has to hold a
                // ConsentRequest or null when this runs.
                Object[] args = ReflectionBridge.arguments(
                        new ClientSessionImpl(accountSession, (ConsentRequest) ReflectionBridge.field(-4807126389439683439L, key).get(null)),
                        feedback,
                        key1,
                        text);
                Method method = ReflectionBridge.method(-4694996983096258642L, key);
                try {
                    return (DialogWrapper) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getTargetException();
                    throw rethrow(cause);
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Passes (key1, text, supplier) to a static method whose argument order matches buildDialog's
     * parameters. The supplier builds an ActionDialog only when it is invoked, so construction
     * happens inside the method that receives it.
     */
    private static DialogWrapper createWrapper(ActionPresentation actionPresentation, Feedback feedback, @NlsSafe @NotNull long key, @NlsSafe @NotNull String text) {
        try {
            long key1 = key ^ 0x5b2ad98d565fL;
            {
                String valueText;
                {
                    {
                        // This null check runs only while ServiceState.isEnabled() is false. Other
                        // methods here check null text unconditionally or only with a positive
                        // key. The code used is 8.
                        boolean junkController = ServiceState.isEnabled();
                        if (!junkController && (text == null)) {
                            Object[] junkArgs = ReflectionBridge.arguments(8);
                            Method junkMethod = ReflectionBridge.method(-245714584728750764L, key);
                            try {
                                junkMethod.invoke(null, junkArgs);
                            } catch (InvocationTargetException junkEx) {
                                Throwable junkCause = junkEx.getTargetException();
                                throw rethrow(junkCause);
                            }
                        }
                    }
                    valueText = text;
                }
                // valueText is always the same reference as text. The supplier captures text
                // directly.
                Object[] args = ReflectionBridge.arguments(
                        key1,
                        valueText,
                        (Supplier<DialogWrapper>) () -> new ActionDialog(actionPresentation, (0xc523d82c1dfL ^ 0x4245a837c72fL), feedback, text));
                Method method = ReflectionBridge.method(-246850057502571602L, key);
                try {
                    return (DialogWrapper) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getTargetException();
                    throw rethrow(cause);
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Works like createWrapper but for a ConsentDialog built from the text and the Consent. The
     * null-text check uses code 9 and runs only while ServiceState.isEnabled() is false.
     */
    private static DialogWrapper createConsentDialog(@NlsSafe @NotNull String text, long key, Consent consent) {
        try {
            long key1 = key ^ 0x38642f4d2c5L;
            {
                String valueText;
                {
                    {
                        boolean junkController = ServiceState.isEnabled();
                        if (!junkController && (text == null)) {
                            Object[] junkArgs = ReflectionBridge.arguments(9);
                            Method junkMethod = ReflectionBridge.method(8650662060405141966L, key);
                            try {
                                junkMethod.invoke(null, junkArgs);
                            } catch (InvocationTargetException junkEx) {
                                Throwable junkCause = junkEx.getTargetException();
                                throw rethrow(junkCause);
                            }
                        }
                    }
                    valueText = text;
                }
                // The argument order (long, String, Supplier) again matches buildDialog's
                // parameters. The ConsentDialog does not exist until the receiving method invokes
                // the supplier.
                Object[] args = ReflectionBridge.arguments(
                        key1,
                        valueText,
                        (Supplier<DialogWrapper>) () -> new ConsentDialog(text, consent, (0x5b9068ab4339L ^ 0x4737f2c75acfL)));
                Method method = ReflectionBridge.method(8649545175976101684L, key);
                try {
                    return (DialogWrapper) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getTargetException();
                    throw rethrow(cause);
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Obtains the dialog from the supplier and applies a fixed presentation: a 600 by 500 size,
     * the theme background, no resizing, a bundle title that uses text as its parameter, and a
     * close listener. When ServiceState.isActive() is false, the supplier is never called and is
     * itself cast to DialogWrapper.
     */
    private static DialogWrapper buildDialog(@NlsSafe @NotNull long key, @NlsSafe @NotNull String text, @NotNull Supplier supplier) {
        try {
            boolean active = ServiceState.isActive();
            {
                {
                    // A null text with a positive key is reported with code 10.
                    if ((key > 0L) && (text == null)) {
                        Object[] args = ReflectionBridge.arguments(10);
                        Method method = ReflectionBridge.method(-6140569264268942581L, key);
                        try {
                            method.invoke(null, args);
                        } catch (InvocationTargetException e) {
                            Throwable cause = e.getTargetException();
                            throw rethrow(cause);
                        }
                    }
                }
                Object dialogObj;
                {
                    dialogObj = supplier;
                    if (active) {
                        if (supplier == null) {
                            // A null supplier is reported with code 11, through the same id as
                            // code 10.
                            Object[] args = ReflectionBridge.arguments(11);
                            Method method = ReflectionBridge.method(-6140569264268942581L, key);
                            try {
                                method.invoke(null, args);
                            } catch (InvocationTargetException e) {
                                Throwable cause = e.getTargetException();
                                throw rethrow(cause);
                            }
                        }
                        Object[] args = ReflectionBridge.noArguments();
                        // The supplier is the receiver of a no-argument call, and that call's
                        // result becomes the dialog.
                        Method method = ReflectionBridge.method(-6247724316330019165L, key);
                        try {
                            dialogObj = method.invoke(supplier, args);
                        } catch (InvocationTargetException e) {
                            Throwable cause = e.getTargetException();
                            throw rethrow(cause);
                        }
                    }
                }
                DialogWrapper dialog = (DialogWrapper) dialogObj;
                // Fixed size of 600 by 500 pixels; the setResizable(false) call below keeps users
                // from changing it.
                dialog.setSize(600, 500);
                // JBColor.background() follows the current theme, so the content panel and the
                // root pane get the same background.
                dialog.getContentPanel().setBackground(JBColor.background());
                dialog.getRootPane().setBackground(JBColor.background());
                dialog.setResizable(false);
                // The bundle key is decoded from the pool, and text fills the message parameter.
                // Casting with (int) keeps only the low 32 bits of the long key as the decoder
                // seed.
                dialog.setTitle(IdeBundle.message(decodeString(-2036041380 + -(char) -28692, -2036041380 + -(char) -16469, (int) key), text));
                // Attaches a DialogCloseListener that receives the dialog itself, so it has the
                // dialog available when window events arrive.
                dialog.getWindow().addWindowListener(new DialogCloseListener(dialog));
                return dialog;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Calls a method on the ConsentFuture with 30000 and TimeUnit.MILLISECONDS, a 30 second limit,
     * and returns the result cast to ConsentResult. Whatever that call throws is rethrown
     * unchanged.
     */
    private static ConsentResult awaitResult(ConsentFuture future) {
        try {
            // A fixed literal key, because this method has no key parameter.
            long key = 112780012054918L;
            Object[] args = ReflectionBridge.arguments(30000L, TimeUnit.MILLISECONDS);
            Method method = ReflectionBridge.method(7551492656119791698L, key);
            try {
                return (ConsentResult) method.invoke(future, args);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getTargetException();
                throw rethrow(cause);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Chooses the next stage for a ConsentResult. When ServiceState.isActive() is true and a call
     * shaped like isConsentGiven(result, key1) returns true, it re-enters a call shaped like
     * runAsyncOnEdt. Otherwise it passes the result to a one-argument static method that returns a
     * CompletableFuture.
     */
    private static CompletionStage chainCompletion(AccountSession accountSession, ConsentRequest consentRequest, String text, Map map, ConsentResult consentResult) {
        try {
            long key = 42888749361908L;
            // key1 goes to the Boolean check and key2 to the re-entry; both are derived from the
            // fixed key.
            long key1 = key ^ 0x3aaf9fb8177L;
            long key2 = key ^ 0x43c82329cc85L;
            {
                boolean isActive = ServiceState.isActive();
                if (isActive) {
                    boolean outcome;
                    {
                        Object[] args = ReflectionBridge.arguments(consentResult, key1);
                        Method method = ReflectionBridge.method(-6283319606678391854L, key);
                        try {
                            // The Boolean is auto-unboxed, so a null return would throw
                            // NullPointerException, which the outer catch rethrows.
                            outcome = (Boolean) method.invoke(null, args);
                        } catch (InvocationTargetException e) {
                            Throwable cause = e.getTargetException();
                            throw rethrow(cause);
                        }
                    }
                    if (outcome) {
                        Object[] args = ReflectionBridge.noArguments();
                        Method method = ReflectionBridge.method(-6283466942278257245L, key);
                        Object newMap;
                        try {
                            // newMap is whatever the no-argument call on the result returns. It
                            // goes into the optional String position of the re-entry call.
                            newMap = method.invoke(consentResult, args);
                        } catch (InvocationTargetException e) {
                            Throwable cause = e.getTargetException();
                            throw rethrow(cause);
                        }
                        // Same argument order as submitAsync's delegate call, but with false for
                        // the flag and newMap for the optional string, which sets this second
                        // round apart from the first.
                        Object[] reArgs = ReflectionBridge.arguments(accountSession, consentRequest, false, newMap, text, key2, map);
                        Method reMethod = ReflectionBridge.method(-6283377496409092497L, key);
                        try {
                            return (CompletableFuture) reMethod.invoke(null, reArgs);
                        } catch (InvocationTargetException e) {
                            Throwable cause = e.getTargetException();
                            throw rethrow(cause);
                        }
                    }
                }
                // Reached when the state is off or the check returned false; consentResult is
                // passed on as it is.
                Object[] args = ReflectionBridge.arguments(consentResult);
                Method method = ReflectionBridge.method(-6283534055050690115L, key);
                try {
                    return (CompletableFuture) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getTargetException();
                    throw rethrow(cause);
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Builds a message from a decoded template and three decoded values chosen by errorId and
     * ServiceState.isActive(), then throws IllegalArgumentException. It has no path that returns
     * normally.
     */
    private static void throwFormatted(int errorId) {
        long key = 124784301171793L;
        boolean active = ServiceState.isActive();
        // Casting with (int) keeps the low 32 bits of the long literal as the seed. The same seed
        // is used for every decode in this method.
        String template = decodeString(-1678613490 + -(char) -16834, 1678613490 + 26104, (int) key);
        Object[] values = new Object[3];
        // values[0] is filled only when the state is active: errorId 11 selects one pooled string,
        // and every other id selects another.
        if (active) {
            if (errorId == 11) {
                values[0] = decodeString(-1678613490 + -(char) -16836, 1678613490 + (char) -28344, (int) key);
            } else {
                values[0] = decodeString(-1678613490 + -(char) -16837, -1678613490 + -(char) -8157, (int) key);
            }
        }
        // values[1] is filled whatever the state or errorId.
        values[1] = decodeString(-1678613490 + -(char) -16839, 1678613490 + (char) -18943, (int) key);
        if (active) {
            // Cases 7 and 8 share one string, as do 10 and 11. Any id without its own case, such
            // as 0, takes the default string.
            switch (errorId) {
                case 1:
                    values[2] = decodeString(-1678613490 + -(char) -16841, 1678613490 + (char) -24003, (int) key);
                    break;
                case 2:
                    values[2] = decodeString(-1678613490 + -(char) -16840, -1678613490 + -(char) -24897, (int) key);
                    break;
                case 3:
                    values[2] = decodeString(-1678613490 + -(char) -16843, 1678613490 + (char) -20575, (int) key);
                    break;
                case 4:
                    values[2] = decodeString(-1678613490 + -(char) -16842, -1678613490 + -(char) -25993, (int) key);
                    break;
                case 5:
                    values[2] = decodeString(-1678613490 + -(char) -16845, -1678613490 + -(char) -24553, (int) key);
                    break;
                case 6:
                    values[2] = decodeString(-1678613490 + -(char) -16844, -1678613490 + -(char) -16992, (int) key);
                    break;
                case 7:
                case 8:
                    values[2] = decodeString(-1678613490 + -(char) -16847, -1678613490 - 30549, (int) key);
                    break;
                case 9:
                    values[2] = decodeString(-1678613490 + -(char) -16846, -1678613490 + -(char) -9830, (int) key);
                    break;
                case 10:
                case 11:
                    values[2] = decodeString(-1678613490 + -(char) -16849, 1678613490 + 27247, (int) key);
                    break;
                default:
                    values[2] = decodeString(-1678613490 + -(char) -16838, -1678613490 + -(char) -28279, (int) key);
                    break;
            }
        }
        // With the state inactive, values[0] and values[2] stay null, and String.format prints
        // each of them as null.
        String formatted = String.format(template, values);
        // IllegalArgumentException is unchecked, so this method needs no throws clause.
        throw new IllegalArgumentException(formatted);
    }

    // Fills the encoded string pool from two packed sources of length-prefixed segments
    static {
        // Fifteen slots, the same as decodedStrings. count moves forward by one for each decoded
        // segment.
        String[] pool = new String[15];
        int count = 0;
        String source = "";
        int sourceLength = "".length();
        // Length of the first segment, 18 chars. Later lengths are read from the source itself.
        char segmentLength = '\u0012';
        // Starts at -1 because the loop increments before reading. The first segment therefore
        // begins at index 0, and each later increment steps past the length char.
        int position = -1;
        // Base XOR value for the first source; the switch to the second source changes it to 124.
        int xorKey = 14;
        boolean lastSource = false;
        while (true) {
            position++;
            String segment = source.substring(position, position + segmentLength);
            char[] chars = segment.toCharArray();
            int index = 0;
            do {
                int mask;
                // The position within the segment modulo 7 selects one of seven masks, and the
                // char is XORed with xorKey ^ mask. Example: index 9 gives 9 % 7 = 2 and mask 69,
                // so with xorKey 14 the char is XORed with 14 ^ 69 = 75.
                switch (index % 7) {
                    case 0:
                        mask = 31;
                        break;
                    case 1:
                        mask = 25;
                        break;
                    case 2:
                        mask = 69;
                        break;
                    case 3:
                        mask = 114;
                        break;
                    case 4:
                        mask = 84;
                        break;
                    case 5:
                        mask = 79;
                        break;
                    default:
                        mask = 36;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (xorKey ^ mask));
                index++;
            } while (index < chars.length);
            // Interned, so equal strings share one instance.
            pool[count++] = new String(chars).intern();
            // After a segment, position points at the next length char. If that index lies inside
            // the source, the char's numeric value becomes the next segmentLength.
            if ((position += segmentLength) < sourceLength) {
                segmentLength = source.charAt(position);
                continue;
            }
            // There are two sources in total. lastSource is set on the switch, so reaching the end
            // of the second source leaves the loop.
            if (lastSource) {
                break;
            }
            source = "";
            sourceLength = "".length();
            // The second source starts with a segment length of 20 and uses xorKey 124. For
            // example, mask 69 then gives 124 ^ 69 = 57.
            segmentLength = '\u0014';
            position = -1;
            xorKey = 124;
            lastSource = true;
        }
        encodedStrings = pool;
        // Every entry starts null and is filled on demand by decodeString.
        decodedStrings = new String[15];
    }

    // Decodes a pooled string on first use and caches it
    private static String decodeString(int index, int key, int seed) {
        // The slot is index XOR seed XOR 0x4180, kept to the low 16 bits. It has to fall within 0
        // to 14 for these arrays; otherwise the array access throws.
        int slot = (index ^ seed ^ 0x4180) & 0xffff;
        if (decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int shift;
            // The low byte of the first stored char selects shift from a fixed table. Cases cover
            // 0 to 254, and the default handles 255.
            switch (chars[0] & 0xff) {
                case 0:
                    shift = 195;
                    break;
                case 1:
                    shift = 147;
                    break;
                case 2:
                    shift = 119;
                    break;
                case 3:
                    shift = 35;
                    break;
                case 4:
                    shift = 247;
                    break;
                case 5:
                    shift = 222;
                    break;
                case 6:
                    shift = 108;
                    break;
                case 7:
                    shift = 183;
                    break;
                case 8:
                    shift = 255;
                    break;
                case 9:
                    shift = 31;
                    break;
                case 10:
                    shift = 2;
                    break;
                case 11:
                    shift = 219;
                    break;
                case 12:
                    shift = 110;
                    break;
                case 13:
                    shift = 78;
                    break;
                case 14:
                    shift = 103;
                    break;
                case 15:
                    shift = 194;
                    break;
                case 16:
                    shift = 241;
                    break;
                case 17:
                    shift = 138;
                    break;
                case 18:
                    shift = 36;
                    break;
                case 19:
                    shift = 176;
                    break;
                case 20:
                    shift = 3;
                    break;
                case 21:
                    shift = 93;
                    break;
                case 22:
                    shift = 166;
                    break;
                case 23:
                    shift = 97;
                    break;
                case 24:
                    shift = 11;
                    break;
                case 25:
                    shift = 146;
                    break;
                case 26:
                    shift = 67;
                    break;
                case 27:
                    shift = 14;
                    break;
                case 28:
                    shift = 198;
                    break;
                case 29:
                    shift = 231;
                    break;
                case 30:
                    shift = 94;
                    break;
                case 31:
                    shift = 144;
                    break;
                case 32:
                    shift = 40;
                    break;
                case 33:
                    shift = 42;
                    break;
                case 34:
                    shift = 172;
                    break;
                case 35:
                    shift = 98;
                    break;
                case 36:
                    shift = 126;
                    break;
                case 37:
                    shift = 180;
                    break;
                case 38:
                    shift = 87;
                    break;
                case 39:
                    shift = 75;
                    break;
                case 40:
                    shift = 19;
                    break;
                case 41:
                    shift = 66;
                    break;
                case 42:
                    shift = 95;
                    break;
                case 43:
                    shift = 197;
                    break;
                case 44:
                    shift = 175;
                    break;
                case 45:
                    shift = 0;
                    break;
                case 46:
                    shift = 1;
                    break;
                case 47:
                    shift = 70;
                    break;
                case 48:
                    shift = 44;
                    break;
                case 49:
                    shift = 142;
                    break;
                case 50:
                    shift = 10;
                    break;
                case 51:
                    shift = 221;
                    break;
                case 52:
                    shift = 236;
                    break;
                case 53:
                    shift = 20;
                    break;
                case 54:
                    shift = 203;
                    break;
                case 55:
                    shift = 218;
                    break;
                case 56:
                    shift = 34;
                    break;
                case 57:
                    shift = 246;
                    break;
                case 58:
                    shift = 207;
                    break;
                case 59:
                    shift = 168;
                    break;
                case 60:
                    shift = 82;
                    break;
                case 61:
                    shift = 48;
                    break;
                case 62:
                    shift = 129;
                    break;
                case 63:
                    shift = 164;
                    break;
                case 64:
                    shift = 56;
                    break;
                case 65:
                    shift = 9;
                    break;
                case 66:
                    shift = 118;
                    break;
                case 67:
                    shift = 50;
                    break;
                case 68:
                    shift = 32;
                    break;
                case 69:
                    shift = 167;
                    break;
                case 70:
                    shift = 174;
                    break;
                case 71:
                    shift = 182;
                    break;
                case 72:
                    shift = 89;
                    break;
                case 73:
                    shift = 185;
                    break;
                case 74:
                    shift = 155;
                    break;
                case 75:
                    shift = 223;
                    break;
                case 76:
                    shift = 178;
                    break;
                case 77:
                    shift = 17;
                    break;
                case 78:
                    shift = 158;
                    break;
                case 79:
                    shift = 63;
                    break;
                case 80:
                    shift = 173;
                    break;
                case 81:
                    shift = 190;
                    break;
                case 82:
                    shift = 149;
                    break;
                case 83:
                    shift = 165;
                    break;
                case 84:
                    shift = 76;
                    break;
                case 85:
                    shift = 111;
                    break;
                case 86:
                    shift = 254;
                    break;
                case 87:
                    shift = 187;
                    break;
                case 88:
                    shift = 25;
                    break;
                case 89:
                    shift = 73;
                    break;
                case 90:
                    shift = 77;
                    break;
                case 91:
                    shift = 162;
                    break;
                case 92:
                    shift = 204;
                    break;
                case 93:
                    shift = 64;
                    break;
                case 94:
                    shift = 245;
                    break;
                case 95:
                    shift = 30;
                    break;
                case 96:
                    shift = 184;
                    break;
                case 97:
                    shift = 83;
                    break;
                case 98:
                    shift = 92;
                    break;
                case 99:
                    shift = 150;
                    break;
                case 100:
                    shift = 74;
                    break;
                case 101:
                    shift = 12;
                    break;
                case 102:
                    shift = 235;
                    break;
                case 103:
                    shift = 114;
                    break;
                case 104:
                    shift = 170;
                    break;
                case 105:
                    shift = 213;
                    break;
                case 106:
                    shift = 28;
                    break;
                case 107:
                    shift = 65;
                    break;
                case 108:
                    shift = 91;
                    break;
                case 109:
                    shift = 62;
                    break;
                case 110:
                    shift = 99;
                    break;
                case 111:
                    shift = 61;
                    break;
                case 112:
                    shift = 107;
                    break;
                case 113:
                    shift = 140;
                    break;
                case 114:
                    shift = 72;
                    break;
                case 115:
                    shift = 131;
                    break;
                case 116:
                    shift = 242;
                    break;
                case 117:
                    shift = 192;
                    break;
                case 118:
                    shift = 141;
                    break;
                case 119:
                    shift = 239;
                    break;
                case 120:
                    shift = 105;
                    break;
                case 121:
                    shift = 46;
                    break;
                case 122:
                    shift = 4;
                    break;
                case 123:
                    shift = 232;
                    break;
                case 124:
                    shift = 124;
                    break;
                case 125:
                    shift = 238;
                    break;
                case 126:
                    shift = 220;
                    break;
                case 127:
                    shift = 71;
                    break;
                case 128:
                    shift = 33;
                    break;
                case 129:
                    shift = 196;
                    break;
                case 130:
                    shift = 205;
                    break;
                case 131:
                    shift = 60;
                    break;
                case 132:
                    shift = 148;
                    break;
                case 133:
                    shift = 193;
                    break;
                case 134:
                    shift = 248;
                    break;
                case 135:
                    shift = 88;
                    break;
                case 136:
                    shift = 201;
                    break;
                case 137:
                    shift = 200;
                    break;
                case 138:
                    shift = 188;
                    break;
                case 139:
                    shift = 240;
                    break;
                case 140:
                    shift = 216;
                    break;
                case 141:
                    shift = 156;
                    break;
                case 142:
                    shift = 243;
                    break;
                case 143:
                    shift = 55;
                    break;
                case 144:
                    shift = 199;
                    break;
                case 145:
                    shift = 132;
                    break;
                case 146:
                    shift = 137;
                    break;
                case 147:
                    shift = 152;
                    break;
                case 148:
                    shift = 49;
                    break;
                case 149:
                    shift = 250;
                    break;
                case 150:
                    shift = 160;
                    break;
                case 151:
                    shift = 226;
                    break;
                case 152:
                    shift = 24;
                    break;
                case 153:
                    shift = 37;
                    break;
                case 154:
                    shift = 85;
                    break;
                case 155:
                    shift = 229;
                    break;
                case 156:
                    shift = 116;
                    break;
                case 157:
                    shift = 171;
                    break;
                case 158:
                    shift = 13;
                    break;
                case 159:
                    shift = 186;
                    break;
                case 160:
                    shift = 151;
                    break;
                case 161:
                    shift = 121;
                    break;
                case 162:
                    shift = 86;
                    break;
                case 163:
                    shift = 117;
                    break;
                case 164:
                    shift = 79;
                    break;
                case 165:
                    shift = 51;
                    break;
                case 166:
                    shift = 123;
                    break;
                case 167:
                    shift = 210;
                    break;
                case 168:
                    shift = 154;
                    break;
                case 169:
                    shift = 225;
                    break;
                case 170:
                    shift = 191;
                    break;
                case 171:
                    shift = 249;
                    break;
                case 172:
                    shift = 189;
                    break;
                case 173:
                    shift = 57;
                    break;
                case 174:
                    shift = 18;
                    break;
                case 175:
                    shift = 169;
                    break;
                case 176:
                    shift = 234;
                    break;
                case 177:
                    shift = 177;
                    break;
                case 178:
                    shift = 41;
                    break;
                case 179:
                    shift = 145;
                    break;
                case 180:
                    shift = 237;
                    break;
                case 181:
                    shift = 211;
                    break;
                case 182:
                    shift = 202;
                    break;
                case 183:
                    shift = 27;
                    break;
                case 184:
                    shift = 106;
                    break;
                case 185:
                    shift = 228;
                    break;
                case 186:
                    shift = 101;
                    break;
                case 187:
                    shift = 5;
                    break;
                case 188:
                    shift = 115;
                    break;
                case 189:
                    shift = 102;
                    break;
                case 190:
                    shift = 16;
                    break;
                case 191:
                    shift = 47;
                    break;
                case 192:
                    shift = 69;
                    break;
                case 193:
                    shift = 43;
                    break;
                case 194:
                    shift = 84;
                    break;
                case 195:
                    shift = 227;
                    break;
                case 196:
                    shift = 54;
                    break;
                case 197:
                    shift = 134;
                    break;
                case 198:
                    shift = 104;
                    break;
                case 199:
                    shift = 179;
                    break;
                case 200:
                    shift = 23;
                    break;
                case 201:
                    shift = 100;
                    break;
                case 202:
                    shift = 26;
                    break;
                case 203:
                    shift = 136;
                    break;
                case 204:
                    shift = 206;
                    break;
                case 205:
                    shift = 90;
                    break;
                case 206:
                    shift = 113;
                    break;
                case 207:
                    shift = 80;
                    break;
                case 208:
                    shift = 161;
                    break;
                case 209:
                    shift = 122;
                    break;
                case 210:
                    shift = 252;
                    break;
                case 211:
                    shift = 39;
                    break;
                case 212:
                    shift = 215;
                    break;
                case 213:
                    shift = 181;
                    break;
                case 214:
                    shift = 112;
                    break;
                case 215:
                    shift = 143;
                    break;
                case 216:
                    shift = 253;
                    break;
                case 217:
                    shift = 21;
                    break;
                case 218:
                    shift = 208;
                    break;
                case 219:
                    shift = 214;
                    break;
                case 220:
                    shift = 251;
                    break;
                case 221:
                    shift = 133;
                    break;
                case 222:
                    shift = 58;
                    break;
                case 223:
                    shift = 68;
                    break;
                case 224:
                    shift = 244;
                    break;
                case 225:
                    shift = 59;
                    break;
                case 226:
                    shift = 127;
                    break;
                case 227:
                    shift = 217;
                    break;
                case 228:
                    shift = 6;
                    break;
                case 229:
                    shift = 29;
                    break;
                case 230:
                    shift = 157;
                    break;
                case 231:
                    shift = 135;
                    break;
                case 232:
                    shift = 128;
                    break;
                case 233:
                    shift = 224;
                    break;
                case 234:
                    shift = 52;
                    break;
                case 235:
                    shift = 96;
                    break;
                case 236:
                    shift = 209;
                    break;
                case 237:
                    shift = 7;
                    break;
                case 238:
                    shift = 130;
                    break;
                case 239:
                    shift = 38;
                    break;
                case 240:
                    shift = 53;
                    break;
                case 241:
                    shift = 81;
                    break;
                case 242:
                    shift = 233;
                    break;
                case 243:
                    shift = 8;
                    break;
                case 244:
                    shift = 230;
                    break;
                case 245:
                    shift = 139;
                    break;
                case 246:
                    shift = 159;
                    break;
                case 247:
                    shift = 125;
                    break;
                case 248:
                    shift = 109;
                    break;
                case 249:
                    shift = 15;
                    break;
                case 250:
                    shift = 153;
                    break;
                case 251:
                    shift = 212;
                    break;
                case 252:
                    shift = 45;
                    break;
                case 253:
                    shift = 163;
                    break;
                case 254:
                    shift = 22;
                    break;
                default:
                    shift = 120;
                    break;
            }
            // key ^ seed supplies two bytes: the low byte seeds the key for even positions and the
            // next byte seeds the key for odd positions.
            int combined = key ^ seed;
            // Subtraction wraps into 0 to 255. For combined 0x1234 and shift 195, the low byte 52
            // gives 52 - 195 = -143, which becomes 113 after adding 256.
            int evenKey = (combined & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // The same wrap applies to the second byte: 0x12 is 18, and 18 - 195 = -177 becomes
            // 79.
            int oddKey = ((combined & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions keep separate running keys, so each chain depends only on the
            // chars at its own positions, including the first char.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    // After each char is decoded, the key is rotated right by 3 within 8 bits and
                    // XORed with that char, keeping only the low byte. For example, 113 rotates to
                    // 46, and a decoded char of 0 leaves 46 as the next key.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            // Cached by slot alone, so later calls for the same slot return this string even if
            // they pass a different key or seed.
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }

    /**
     * The cast to the type parameter T is unchecked and erased, so any Throwable, checked or not,
     * is thrown as is without a throws clause. The RuntimeException return type is never produced;
     * it only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T {
        throw (T) error;
    }
}
