/*
 * Shows the startup dialogs and records usage around them. A main titled dialog is always built. A
 * license dialog is shown while the IDE's initial startup is still running, and otherwise a
 * subscription status notice may be shown. showStartupDialog derives every key it needs from one
 * seed by XOR. Some keys are split into int/short/char triples, and the callee joins them back
 * into the same long. Several steps call methods found at runtime through
 * StringDecoder.resolveMethod and pass lambdas over the Operation; each result becomes the
 * receiver of the next call. Dialog text comes from MessageBundle keys produced by decodeString,
 * which decodes entries of a static table once and caches them.
 */
package com.welrelio.startup;

import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.ui.MessageDialogBuilder;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.platform.ide.bootstrap.StartupUtil;
import com.intellij.util.ui.JBDimension;
import com.intellij.util.ui.JBUI;
import com.quasania.coroutines.AppContext;
import com.quasania.coroutines.Checks;
import com.quasania.coroutines.LicenseStatus;
import com.quasania.coroutines.MessageBundle;
import com.quasania.coroutines.internal.StringDecoder;
import com.welrelio.plugin.license.usage.LicenseType;
import com.welrelio.plugin.license.usage.UsageTracker;
import com.welrelio.shared.model.AssetData;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import kotlinx.coroutines.CompletableDeferred;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

/**
 * Static helpers only; no instance state. The two arrays below are shared by every call to
 * decodeString.
 */
public final class StartupDialogs {
    /**
     * Packed source for each message key, filled once in the static block and indexed by the slot
     * that decodeString computes.
     */
    private static final String[] ENCODED_STRINGS;
    /**
     * Lazy cache with the same size as ENCODED_STRINGS; a null slot means that entry has not been
     * decoded yet.
     */
    private static final String[] DECODED_STRINGS;

    static {
        String[] strings = new String[14];
        // unpackStrings returns the next free index, so the second call appends after the segments
        // written by the first rather than overwriting them.
        int count = unpackStrings("", 2, 108, strings, 0);
        unpackStrings("", 19, 93, strings, count);
        ENCODED_STRINGS = strings;
        DECODED_STRINGS = new String[14];
    }

    /**
     * Builds the main dialog first and then chooses one path. If the check passes, the dialog is
     * handled directly. During initial startup, the modal license dialog is shown and its result
     * is applied. Otherwise, a subscription status notice may appear before the dialog is handled.
     */
    public static void showStartupDialog(Operation operation, long seed) {
        try {
            // Each derived key is split into the int/short/char triple the callee expects
            long dialogKey = seed ^ 0x57D9DD61CC94L;
            int dialogHigh = (int) (dialogKey >>> 32);
            int dialogMid = (int) (dialogKey << 32 >>> 48);
            int dialogLow = (int) (dialogKey << 48 >>> 48);
            // These longs are passed whole, while the dialog and show keys are split above because
            // their callees take the triple form.
            long checkKey = seed ^ 0x4D4F5861F948L;
            long handleKey = seed ^ 0x6293784E1222L;
            long showKey = seed ^ 0x3C6A5327AEF1L;
            int showHigh = (int) (showKey >>> 32);
            int showMid = (int) (showKey << 32 >>> 48);
            int showLow = (int) (showKey << 48 >>> 48);
            long statusKey = seed ^ 0x4AACE7A5E2D3L;
            long statusDialogKey = seed ^ 0x7AB310AF6C98L;
            // The tracker is obtained before the try so that the matching end() in finally runs on
            // every exit, including the early returns and thrown exceptions.
            UsageTracker.getInstance();
            try {
                Checks checks = Checks.getInstance();
                TitledDialog dialog = createDialogWindow(operation, dialogHigh, (short) dialogMid, (char) dialogLow);
                // When the check passes, the license and subscription steps are skipped entirely.
                if (checks.check(checkKey)) {
                    dialog.handle(handleKey);
                    return;
                }

                if (isInitialStart()) {
                    LicenseDialog licenseDialog = createDialog(operation);
                    licenseDialog.show();
                    // Returns without handling the main dialog when shouldShowDialog is true or
                    // the license dialog closed with exit code 3. end() still runs through the
                    // finally block.
                    if (shouldShowDialog(showHigh, operation, (short) showMid, (char) showLow)
                            || licenseDialog.getExitCode() == 3) {
                        return;
                    }
                    DialogResult result = licenseDialog.getResult();
                    if (result != null) {
                        // Passes the result to the dialog's action for the current context, if there is one
                        Object[] contextArgs = StringDecoder.packObject(operation.getContext());
                        // The first resolved method is invoked statically on the packed context.
                        // Its result becomes the receiver for the mapping step, and that step's
                        // result becomes the receiver for the consuming step.
                        Method wrapMethod = StringDecoder.resolveMethod(7770074187589070350L, seed);
                        Object wrapped;
                        try {
                            wrapped = wrapMethod.invoke(null, contextArgs);
                        } catch (InvocationTargetException e) {
                            // Unwrapping the reflective wrapper lets the real cause reach the
                            // outer catch unchanged.
                            throw e.getTargetException();
                        }
                        // Maps the current context to the main dialog's action for it; the
                        // constant key is XOR-combined inline.
                        Object[] mapArgs = StringDecoder.packObject((Function<AppContext, ContextAction>) ctx -> dialog.actionFor(0x1187A2EBDE78L
                                ^ 0xEAAEC650434L, ctx));
                        Method mapMethod = StringDecoder.resolveMethod(7770000280087966770L, seed);
                        Object mapped;
                        try {
                            mapped = mapMethod.invoke(wrapped, mapArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        // The license dialog's result is captured here and handed to whichever
                        // action the mapping step produced.
                        Object[] consumeArgs = StringDecoder.packObject((Consumer<ContextAction>) action -> action.apply(0x30E01AA30B1BL
                                ^ 0x4F9FE2AD59BAL, result));
                        Method consumeMethod = StringDecoder.resolveMethod(7769571799240069919L, seed);
                        try {
                            consumeMethod.invoke(mapped, consumeArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    dialog.handle(handleKey);
                    return;
                }

                // Outside initial startup, the subscription notice is shown only if
                // shouldShowDialog is false and SubscriptionStatus accepts the status key for this
                // context.
                AppContext context = operation.getContext();
                if (!shouldShowDialog(showHigh, operation, (short) showMid, (char) showLow)
                        && SubscriptionStatus.isApplicable(statusKey, context)) {
                    new SubscriptionStatus(statusDialogKey, operation.nameOf(context)).show();
                }
                dialog.handle(handleKey);
            } finally {
                UsageTracker.getInstance().end();
            }
        } catch (Throwable thrown) {
            // Every throwable, including checked ones from reflection, leaves through
            // rethrowUnchecked without being wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    // True while the IDE's initial startup has not completed yet
    private static boolean isInitialStart() {
        CompletableDeferred<?> deferred = StartupUtil.isInitialStart;
        // A null field counts as not being in initial startup, so showStartupDialog takes the
        // subscription path.
        return deferred != null && !deferred.isCompleted();
    }

    /**
     * Rebuilds the long key from the triple and runs a five-step reflective chain. The chain goes
     * from the packed context to its status, then to the status's asset, then to whether the asset
     * is unlicensed, and finally to a call given false.
     */
    private static boolean shouldShowDialog(int high, Operation operation, short mid, char low) {
        try {
            // The triple holds bits 63..32, 31..16 and 15..0. For example, key 0x0001000200030004
            // splits into high 0x00010002, mid 0x0003 and low 0x0004, and this expression rejoins
            // exactly that key; shifting mid and low left by 48 first discards their sign
            // extension.
            long key = (long) high << 32 | (long) mid << 48 >>> 32 | (long) low << 48 >>> 48;
            Object[] args = StringDecoder.packObject(operation.getContext());
            Method method = StringDecoder.resolveMethod(-4240731531208163073L, key);
            Object result;
            try {
                result = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args1 = StringDecoder.packObject((Function<AppContext, LicenseStatus>) ctx -> operation.statusOf(ctx));
            // The same method key is resolved for the three function steps, so each mapping is
            // applied through one runtime method on the previous result.
            Method method1 = StringDecoder.resolveMethod(-4240796023666795837L, key);
            Object result1;
            try {
                result1 = method1.invoke(result, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args2 = StringDecoder.packObject((Function<LicenseStatus, AssetData>) status -> status.getAsset());
            Method method2 = StringDecoder.resolveMethod(-4240796023666795837L, key);
            Object result2;
            try {
                result2 = method2.invoke(result1, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args3 = StringDecoder.packObject((Function<AssetData, Boolean>) asset -> !asset.isLicensed());
            Method method3 = StringDecoder.resolveMethod(-4240796023666795837L, key);
            Object result3;
            try {
                result3 = method3.invoke(result2, args3);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The final step takes false as its argument. Its result is returned as the method's
            // answer.
            Object[] args4 = StringDecoder.packObject(Boolean.valueOf(false));
            Method method4 = StringDecoder.resolveMethod(-4242202903433134477L, key);
            Object result4;
            try {
                result4 = method4.invoke(result3, args4);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The cast result is unboxed to boolean, so a null here would throw
            // NullPointerException, which goes to rethrowUnchecked.
            return (Boolean) result4;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Widens the packed dialog to at least 670 pixels and keeps its height. For example, a packed
     * size of 600x400 becomes 670x400. This width is not run through JBUI.scale.
     */
    private static LicenseDialog createDialog(Operation operation) {
        LicenseDialog dialog = new LicenseDialog(operation);
        dialog.pack();
        Dimension size = dialog.getSize();
        dialog.setSize(Math.max(size.width, 670), size.height);
        // Modal and non-resizable are set after sizing. The caller reads getExitCode and getResult
        // right after show() returns.
        dialog.setModal(true);
        dialog.setResizable(false);
        return dialog;
    }

    /**
     * Joins the triple into the key and returns true when the context's edition equals either of
     * two decoded names. Because the decoded string is the receiver of equals, a null edition
     * simply gives false.
     */
    public static boolean matchesEdition(AppContext context, int high, short mid, char low) {
        long key = (long) high << 32 | (long) mid << 48 >>> 32 | (long) low << 48 >>> 48;
        String edition = context.getEdition();
        // Only the low 32 bits of the key take part in decoding.
        if (decodeString(-1186445640 + -(char) -17332, 1186445640 + 26405, (int) key).equals(edition)) {
            return true;
        }
        return decodeString(-1186445640 + -(char) -17333, -1186445640 + -(char) -15559, (int) key).equals(edition);
    }

    /**
     * Returns true if any window in the JVM is a visible Frame; visible dialogs alone do not
     * count.
     */
    public static boolean hasVisibleFrame() {
        for (Window window : Window.getWindows()) {
            if (window instanceof Frame && window.isVisible()) {
                return true;
            }
        }
        return false;
    }

    @NotNull
    private static TitledDialog createDialogWindow(Operation operation, int high, short mid, char low) {
        long key = (long) high << 32 | (long) mid << 48 >>> 32 | (long) low << 48 >>> 48;
        long dialogKey = key ^ 0x634913E00104L;
        int dialogHigh = (int) (dialogKey >>> 32);
        int dialogMid = (int) (dialogKey << 32 >>> 48);
        int dialogLow = (int) (dialogKey << 48 >>> 48);
        // The derived key is split again because the TitledDialog constructor takes the same
        // triple form, with the Operation in the third position.
        TitledDialog dialog = new TitledDialog(dialogHigh, (short) dialogMid, operation, (char) dialogLow);
        dialog.setModal(true);
        // The title comes from a MessageBundle key decoded with the low 32 bits of the rebuilt
        // key, not the derived one.
        dialog.setTitle(MessageBundle.getMessage(decodeString(58588290 + 32740, -58588290 - 11897, (int) key)));
        dialog.pack();
        Dimension preferredSize = dialog.getPreferredSize();
        // Each dimension is raised to its scaled minimum. For example, at scale 1 a preferred size
        // of 700x600 becomes 800x600.
        preferredSize.width = Math.max(JBUI.scale(800), preferredSize.width);
        preferredSize.height = Math.max(JBUI.scale(540), preferredSize.height);
        dialog.setSize(preferredSize.width, preferredSize.height);
        // JBDimension applies the same scaling, so the user cannot shrink the window below the
        // size enforced above.
        dialog.getWindow().setMinimumSize(new JBDimension(800, 540));
        return dialog;
    }

    /**
     * The checks run in order. A missing context, status or asset gives None. Trial is tested
     * before the asset is read. Student wins over open source, and anything else is Pro.
     */
    private static LicenseType getLicenseType(Operation operation) {
        AppContext context = operation.getContext();
        if (context == null) {
            return LicenseType.None;
        }
        LicenseStatus status = operation.statusOf(context);
        if (status == null) {
            return LicenseType.None;
        }
        if (status.isTrial()) {
            return LicenseType.Trial;
        }
        AssetData asset = status.getAsset();
        if (asset == null) {
            return LicenseType.None;
        }
        if (asset.isStudent()) {
            return LicenseType.Student;
        }
        return asset.isOpenSource() ? LicenseType.OpenSource : LicenseType.Pro;
    }

    @Nls
    @NotNull
    private static String getVersionLabel(int high, short mid, char low, Operation operation) {
        try {
            long key = (long) high << 32 | (long) mid << 48 >>> 32 | (long) low << 48 >>> 48;
            Object[] args = StringDecoder.packObject(operation.getContext());
            Method method = StringDecoder.resolveMethod(-5074000616690975665L, key);
            Object result;
            try {
                result = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args1 = StringDecoder.packObject((Function<AppContext, String>) ctx -> operation.nameOf(ctx));
            Method method1 = StringDecoder.resolveMethod(-5073929456817740173L, key);
            Object result1;
            try {
                result1 = method1.invoke(result, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The Supplier is evaluated inside the resolved method, so the IDE version name is
            // only read if that method calls it.
            Object[] args2 = StringDecoder.packObject((Supplier<String>) () -> ApplicationInfoImpl.getShadowInstance().getVersionName());
            Method method2 = StringDecoder.resolveMethod(-5065756012261012368L, key);
            Object result2;
            try {
                result2 = method2.invoke(result1, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            String versionName = (String) result2;
            // A null, empty or blank name selects a message key that takes no arguments.
            if (StringUtil.isEmptyOrSpaces(versionName)) {
                return MessageBundle.getMessage(decodeString(263712840 - (char) -29290, 263712840 - 29013, (int) key), new Object[0]);
            }
            // Names over 25 characters keep their first 24 plus a decoded suffix. A 30-character
            // name becomes 24 characters plus the suffix, while a name of exactly 25 characters
            // stays whole.
            if (versionName.length() > 25) {
                versionName = versionName.substring(0, 24) + decodeString(263712840 - (char) -29293, 263712840 - (char) -30869, (int) key);
            }
            return MessageBundle.getMessage(decodeString(263712840 - (char) -29292, -263712840 - -(char) -25675, (int) key), versionName);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Shows a message dialog titled with the product name, with the decline button placed before
     * the accept button. Only a returned label equal to the accept text yields true. The int cast
     * keeps the low 32 bits of the seed for every decodeString call.
     */
    private static boolean askConfirmation(Component component, long seed) {
        String productName = ApplicationNamesInfo.getInstance().getFullProductName();
        String message = MessageBundle.getMessage(decodeString(-2141028450 - -(char) -15086, 2141028450 - (char) -17009, (int) seed));
        String title = MessageBundle.getMessage(decodeString(-2141028450 - -(char) -15085, -2141028450 - -(char) -6584, (int) seed),
                productName);
        String acceptButton = MessageBundle.getMessage(decodeString(-2141028450 - -(char) -15072, -2141028450 - -(char) -14682, (int) seed));
        String declineButton = MessageBundle.getMessage(decodeString(-2141028450 - -(char) -15071, 2141028450 - (char) -18605, (int) seed));
        return acceptButton.equals(new MessageDialogBuilder.Message(title, message).buttons(new String[]{declineButton, acceptButton}).show(null, component));
    }

    /**
     * Reports three flags with a derived key: whether settings are enabled, whether a context
     * exists, and whether the listener collection is non-empty. The last flag is the negated
     * boolean result of a no-argument method resolved at runtime and called on that collection.
     */
    static void trackUsage(long seed, Operation operation) {
        try {
            long trackKey = seed ^ 0x4B54E936E974L;
            boolean enabled = operation.getSettings().isEnabled();
            boolean isAllowed = operation.getContext() != null;
            Collection<?> listeners = operation.getListeners();
            Object[] args = StringDecoder.noArgs();
            Method method = StringDecoder.resolveMethod(-4376948477010261684L, seed);
            boolean noListeners;
            try {
                // The boxed result is unboxed directly, so the resolved method must return a
                // non-null Boolean.
                noListeners = (Boolean) method.invoke(listeners, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            boolean hasListeners = !noListeners;
            UsageTracker.getInstance().track(trackKey, enabled, isAllowed, hasListeners);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Sends the enabled flag, a key derived from the seed, and the license category from
     * getLicenseType to the usage tracker.
     */
    static void reportStartupState(long seed, Operation operation) {
        long trackKey = seed ^ 0x71223A9C6462L;
        boolean enabled = operation.getSettings().isEnabled();
        UsageTracker.getInstance().trackLicense(enabled, trackKey, getLicenseType(operation));
    }

    // The packed text holds segments, each preceded by its length char; the first segment's length is passed in
    private static int unpackStrings(String packed, int firstLength, int key, String[] out, int count) {
        int position = 0;
        int length = firstLength;
        while (true) {
            char[] chars = packed.substring(position, position + length).toCharArray();
            int index = 0;
            do {
                // Each char is XORed with the key combined with a mask that repeats every seven
                // positions. For example, index 9 uses positionMask(2), which is 22.
                chars[index] = (char) (chars[index] ^ (key ^ positionMask(index % 7)));
                index++;
            } while (index < chars.length);
            // Interning lets equal keys share one String instance.
            out[count++] = new String(chars).intern();
            position += length;
            if (position >= packed.length()) {
                return count;
            }
            // The char after each segment is the next segment's length, which is why position then
            // moves past it.
            length = packed.charAt(position);
            position++;
        }
    }

    /**
     * The index%7 in the caller keeps the input in 0..6; the default branch serves position 6.
     */
    private static int positionMask(int position) {
        switch (position) {
            case 0:
                return 114;
            case 1:
                return 120;
            case 2:
                return 22;
            case 3:
                return 29;
            case 4:
                return 84;
            case 5:
                return 41;
            default:
                return 62;
        }
    }

    /**
     * Picks a slot from the index and the seed, decodes that entry on first use, and caches it.
     * Later calls for the same slot return the cached string whatever key is given, so the slot
     * must be below the table size of 14.
     */
    private static String decodeString(int index, int key, int seed) {
        // Only the low 16 bits of the index XOR seed XOR constant select the slot.
        int slot = (index ^ seed ^ 0xffffdb77) & 0xffff;
        if (DECODED_STRINGS[slot] == null) {
            char[] chars = ENCODED_STRINGS[slot].toCharArray();
            // The low byte of the first stored char, passed through the substitution table, gives
            // a shift that is subtracted from both starting keys.
            int shift = substitution(chars[0] & 0xff);
            int mixed = key ^ seed;
            // The even-position key starts from the low byte of key XOR seed and the odd-position
            // key from the next byte. Both wrap into 0..255. For example, mixed 0x1234 with shift
            // 0x40 gives an even key of 244 and an odd key of 210.
            int evenKey = (mixed & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // The two keys alternate by position. The first char is decoded too, even though it
            // also supplied the shift.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    // After each char, its key rotates right by 3 within eight bits and absorbs
                    // the decoded char. For example, a key of 0x01 rotates to 0x20 before the XOR.
                    // Because each key depends on earlier output, the chars must be decoded in
                    // order.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            DECODED_STRINGS[slot] = new String(chars).intern();
        }
        return DECODED_STRINGS[slot];
    }

    /**
     * A fixed table from 0..255 to a byte value. The caller masks with 0xff, so the default branch
     * serves 255.
     */
    private static int substitution(int value) {
        switch (value) {
            case 0: return 205;
            case 1: return 109;
            case 2: return 46;
            case 3: return 47;
            case 4: return 162;
            case 5: return 141;
            case 6: return 171;
            case 7: return 161;
            case 8: return 144;
            case 9: return 97;
            case 10: return 16;
            case 11: return 30;
            case 12: return 216;
            case 13: return 93;
            case 14: return 174;
            case 15: return 118;
            case 16: return 185;
            case 17: return 112;
            case 18: return 150;
            case 19: return 120;
            case 20: return 70;
            case 21: return 89;
            case 22: return 146;
            case 23: return 239;
            case 24: return 50;
            case 25: return 10;
            case 26: return 137;
            case 27: return 49;
            case 28: return 155;
            case 29: return 72;
            case 30: return 206;
            case 31: return 249;
            case 32: return 83;
            case 33: return 209;
            case 34: return 175;
            case 35: return 110;
            case 36: return 8;
            case 37: return 91;
            case 38: return 54;
            case 39: return 52;
            case 40: return 154;
            case 41: return 147;
            case 42: return 66;
            case 43: return 217;
            case 44: return 119;
            case 45: return 92;
            case 46: return 42;
            case 47: return 76;
            case 48: return 208;
            case 49: return 25;
            case 50: return 107;
            case 51: return 225;
            case 52: return 65;
            case 53: return 41;
            case 54: return 79;
            case 55: return 62;
            case 56: return 200;
            case 57: return 38;
            case 58: return 227;
            case 59: return 176;
            case 60: return 130;
            case 61: return 194;
            case 62: return 63;
            case 63: return 219;
            case 64: return 114;
            case 65: return 237;
            case 66: return 73;
            case 67: return 234;
            case 68: return 108;
            case 69: return 157;
            case 70: return 68;
            case 71: return 77;
            case 72: return 213;
            case 73: return 149;
            case 74: return 252;
            case 75: return 43;
            case 76: return 250;
            case 77: return 23;
            case 78: return 211;
            case 79: return 156;
            case 80: return 117;
            case 81: return 26;
            case 82: return 255;
            case 83: return 48;
            case 84: return 86;
            case 85: return 9;
            case 86: return 247;
            case 87: return 100;
            case 88: return 183;
            case 89: return 82;
            case 90: return 24;
            case 91: return 193;
            case 92: return 224;
            case 93: return 159;
            case 94: return 55;
            case 95: return 170;
            case 96: return 94;
            case 97: return 232;
            case 98: return 20;
            case 99: return 196;
            case 100: return 56;
            case 101: return 163;
            case 102: return 138;
            case 103: return 245;
            case 104: return 74;
            case 105: return 60;
            case 106: return 102;
            case 107: return 98;
            case 108: return 115;
            case 109: return 215;
            case 110: return 35;
            case 111: return 51;
            case 112: return 106;
            case 113: return 248;
            case 114: return 242;
            case 115: return 33;
            case 116: return 17;
            case 117: return 78;
            case 118: return 6;
            case 119: return 69;
            case 120: return 2;
            case 121: return 132;
            case 122: return 204;
            case 123: return 81;
            case 124: return 201;
            case 125: return 254;
            case 126: return 143;
            case 127: return 5;
            case 128: return 21;
            case 129: return 218;
            case 130: return 199;
            case 131: return 84;
            case 132: return 90;
            case 133: return 195;
            case 134: return 39;
            case 135: return 99;
            case 136: return 168;
            case 137: return 246;
            case 138: return 113;
            case 139: return 13;
            case 140: return 153;
            case 141: return 160;
            case 142: return 14;
            case 143: return 3;
            case 144: return 231;
            case 145: return 151;
            case 146: return 184;
            case 147: return 31;
            case 148: return 44;
            case 149: return 158;
            case 150: return 0;
            case 151: return 177;
            case 152: return 169;
            case 153: return 124;
            case 154: return 223;
            case 155: return 233;
            case 156: return 104;
            case 157: return 240;
            case 158: return 152;
            case 159: return 135;
            case 160: return 235;
            case 161: return 45;
            case 162: return 4;
            case 163: return 222;
            case 164: return 57;
            case 165: return 85;
            case 166: return 58;
            case 167: return 189;
            case 168: return 230;
            case 169: return 116;
            case 170: return 221;
            case 171: return 210;
            case 172: return 164;
            case 173: return 182;
            case 174: return 88;
            case 175: return 101;
            case 176: return 236;
            case 177: return 192;
            case 178: return 139;
            case 179: return 105;
            case 180: return 207;
            case 181: return 71;
            case 182: return 179;
            case 183: return 243;
            case 184: return 191;
            case 185: return 145;
            case 186: return 61;
            case 187: return 18;
            case 188: return 140;
            case 189: return 11;
            case 190: return 251;
            case 191: return 27;
            case 192: return 167;
            case 193: return 198;
            case 194: return 166;
            case 195: return 64;
            case 196: return 36;
            case 197: return 59;
            case 198: return 121;
            case 199: return 126;
            case 200: return 1;
            case 201: return 122;
            case 202: return 29;
            case 203: return 32;
            case 204: return 125;
            case 205: return 28;
            case 206: return 142;
            case 207: return 103;
            case 208: return 75;
            case 209: return 15;
            case 210: return 22;
            case 211: return 188;
            case 212: return 180;
            case 213: return 128;
            case 214: return 178;
            case 215: return 181;
            case 216: return 134;
            case 217: return 19;
            case 218: return 129;
            case 219: return 123;
            case 220: return 203;
            case 221: return 148;
            case 222: return 214;
            case 223: return 37;
            case 224: return 186;
            case 225: return 173;
            case 226: return 133;
            case 227: return 127;
            case 228: return 228;
            case 229: return 40;
            case 230: return 187;
            case 231: return 226;
            case 232: return 87;
            case 233: return 229;
            case 234: return 212;
            case 235: return 241;
            case 236: return 136;
            case 237: return 238;
            case 238: return 111;
            case 239: return 131;
            case 240: return 202;
            case 241: return 12;
            case 242: return 80;
            case 243: return 7;
            case 244: return 190;
            case 245: return 197;
            case 246: return 53;
            case 247: return 253;
            case 248: return 220;
            case 249: return 96;
            case 250: return 95;
            case 251: return 244;
            case 252: return 172;
            case 253: return 34;
            case 254: return 67;
            default: return 165;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is to an erased type parameter, so no cast happens at runtime and the original
        // throwable is thrown as is. Callers write throw before the call so the compiler treats
        // the path as ended.
        throw (T) thrown;
    }
}
