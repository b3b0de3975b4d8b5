package com.welrelio.startup;

import com.intellij.ide.BrowserUtil;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.net.HttpConfigurable;
import com.quasania.coroutines.AppContext;
import com.quasania.coroutines.AssetParseException;
import com.quasania.coroutines.Checks;
import com.quasania.coroutines.MessageBundle;
import com.quasania.coroutines.internal.ActiveLicense;
import com.quasania.coroutines.internal.AssetFactory;
import com.quasania.coroutines.internal.ConsentSource;
import com.quasania.coroutines.internal.LicenseGrant;
import com.quasania.coroutines.internal.LicensePlan;
import com.login.ui.ConsentPresenter;
import com.login.ui.ConsentView;
import com.welrelio.plugin.license.login.LoginState;
import com.welrelio.plugin.license.usage.ErrorKind;
import com.welrelio.plugin.license.usage.TrialEvent;
import com.welrelio.plugin.license.usage.UsageEvent;
import com.welrelio.plugin.license.usage.UsageTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TrialController {
    private static final Logger LOG;
    private final List<Consumer<String>> listeners = new ArrayList<>();
    @NotNull
    private final Operation context;
    @NotNull
    private final ConsentView licenseInfo;
    @NotNull
    final UsageTracker usageTracker;
    @NotNull
    final Runnable retryAction;
    @Nullable
    LicenseSession currentState;
    // Encrypted string table, filled once by the static initializer.
    private static final String[] ENCRYPTED_STRINGS;
    // Decrypted strings, filled lazily by decrypt().
    private static final String[] DECRYPTED_STRINGS;

    static {
        long loggerKey = 43910978555351L;
        String[] strings = new String[20];
        int count = unpackStrings("", '\u0018', 49, strings, 0);
        unpackStrings("", '\u000f', 125, strings, count);
        ENCRYPTED_STRINGS = strings;
        DECRYPTED_STRINGS = new String[20];
        LOG = Logger.getInstance(decrypt(-767021640 + -(char) -4006, 767021640 + (char) -16881, (int) loggerKey));
    }

    public TrialController(@NotNull Operation context, @NotNull UsageTracker usageTracker, @NotNull Runnable retryAction) {
        this.context = context;
        this.licenseInfo = new ConsentPresenter(context.getProject(), ConsentSource.OTHER);
        this.retryAction = retryAction;
        this.usageTracker = usageTracker;
    }

    @Nullable
    public LicenseSession getCurrentState() {
        return this.currentState;
    }

    @NlsSafe
    @NotNull
    public String getFullApplicationName2() {
        return ApplicationInfoImpl.getShadowInstance().getFullApplicationName();
    }

    @NotNull
    public String getVersionName2() {
        return ApplicationInfoImpl.getShadowInstance().getVersionName();
    }

    // hi, lo and key together form a 64-bit key: hi in the upper 32 bits, lo in the next 16, key in the lowest 16.
    public List buildActions(int hi, short lo, char key) {
        long packed = (long) hi << 32 | (long) lo << 48 >>> 32 | (long) key << 48 >>> 48;
        long editionKey = packed ^ 0x17f3fb07afdL;
        int editionHi = (int) (editionKey >>> 32);
        short editionLo = (short) ((int) (editionKey << 32 >>> 48));
        char editionChar = (char) ((int) (editionKey << 48 >>> 48));
        FlagSource agreeAction = new FlagSource(this,
                MessageBundle.message(decrypt(2030536440 + (char) -11154, -2030536440 + -(char) -22822, (int) packed)));
        LinkAction linkAction = new LinkAction(this,
                MessageBundle.message(decrypt(2030536440 + (char) -11153, 2030536440 + (char) -20207, (int) packed)));
        VersionAction licenseAction = new VersionAction(this,
                MessageBundle.message(decrypt(2030536440 + (char) -11156, 2030536440 + (char) -31002, (int) packed),
                        this.getVersionName2()));
        AppContext actions = this.context.getAppContext();
        if (actions != null && StartupDialogs.matchesEdition(actions, editionHi, editionLo, editionChar)) {
            licenseAction.putValue(decrypt(2030536440 + (char) -11155, 2030536440 + (char) -25128, (int) packed), true);
            return Arrays.asList(licenseAction, agreeAction, linkAction);
        } else {
            agreeAction.putValue(decrypt(2030536440 + (char) -11158, -2030536440 + -(char) -10335, (int) packed), true);
            return Arrays.asList(agreeAction, linkAction);
        }
    }

    public void openTrialLink(long key) {
        this.usageTracker.logUsage(UsageEvent.StartTrialDialogLink, key ^ 0x5d2da54e2f8L);
        BrowserUtil.browse(Checks.getInstance().getUrls().getTrialUrl(this.context.getAppContext(), false));
    }

    public void startTrial(long key, Runnable startTest, Runnable finishTest) {
        long trackKey = key ^ 0x5286b93749d6L;
        this.usageTracker.logTrialStarted((int) (trackKey >>> 32), (short) ((int) (trackKey << 32 >>> 48)),
                (char) ((int) (trackKey << 48 >>> 48)));
        startTest.run();
        runAsyncThenUi(() -> this.acquireSession(0x3141b463c87eL ^ 0x34c6d67e1aadL), (Consumer<NamedEntry>) (result) -> {
            long baseKey = 81582900080091L;
            long errorKey = baseKey ^ 0x52dbc4cb9466L;
            int errorHi = (int) (errorKey >>> 32);
            short errorLo = (short) ((int) (errorKey << 32 >>> 48));
            char errorChar = (char) ((int) (errorKey << 48 >>> 48));
            long pageKey = baseKey ^ 0x2e93ed162377L;
            int pageHi = (int) (pageKey >>> 32);
            short pageLo = (short) ((int) (pageKey << 32 >>> 48));
            char pageChar = (char) ((int) (pageKey << 48 >>> 48));
            if (result.license == null) {
                LOG.error(decrypt(-3669960 + -(char) -7460, 3669960 + (char) -25031, (int) baseKey));
                this.notifyListeners(
                        MessageBundle.message(decrypt(-3669960 + -(char) -7451, 3669960 + (char) -26841, (int) baseKey)),
                        errorHi, errorLo, ErrorKind.Other, errorChar);
            } else {
                try {
                    this.context.applyLicense(this.context.getAppContext(), result.data);
                    this.retryAction.run();
                    this.openAccountPage(pageHi, pageLo, pageChar);
                    this.context.setActive(false);
                } catch (Exception e) {
                    LOG.error(e);
                    this.notifyListeners(e.getMessage(), errorHi, errorLo, ErrorKind.Other, errorChar);
                } finally {
                    finishTest.run();
                }
            }

        }, key ^ 0x199b6832be0cL, (Consumer<Exception>) (ex) -> {
            long errorKey = 0x5afdea266feeL ^ 0x4214d12a9653L;
            LOG.error(ex);
            String message = ex.getMessage();
            if (ex instanceof AssetParseException && !StringUtil.isEmpty(((AssetParseException) ex).getUserMessage())) {
                message = ((AssetParseException) ex).getUserMessage();
            }

            ErrorKind kind = ex instanceof TrialNotSupportedException ? ErrorKind.TrialNotSupported : ErrorKind.Other;
            this.notifyListeners(message, (int) (errorKey >>> 32), (short) ((int) (errorKey << 32 >>> 48)), kind,
                    (char) ((int) (errorKey << 48 >>> 48)));
            finishTest.run();
        });
    }

    private void openAccountPage(int hi, short lo, char key) {
        long packed = ((long) hi << 32 | (long) lo << 48 >>> 32 | (long) key << 48 >>> 48) ^ 0x9ea5a49c9f2L;
        Checks eventStream = Checks.getInstance();
        String product = Integer.toString(eventStream.getProductInfo().getBuildNumber());
        AppContext appContext = this.context.getAppContext();
        String code = appContext != null ? appContext.getCode() : null;
        String accountId = this.licenseInfo.getAccount().getId();
        String product2Code = eventStream.getUrls().getAccountLinks().buildAccountUrl(packed, code, product, accountId);
        if (product2Code != null) {
            BrowserUtil.browse(product2Code);
        }

    }

    public void editHttpSettings(int hi, JComponent parent, short lo, char key) {
        this.usageTracker.logTrialEvent(TrialEvent.StartTrialDialog,
                ((long) hi << 32 | (long) lo << 48 >>> 32 | (long) key << 48 >>> 48) ^ 0x568ceb6dc978L);
        HttpConfigurable.editConfigurable(parent);
    }

    public void addListener(int hi, short lo, Consumer listener, char key) {
        this.listeners.add(listener);
    }

    private NamedEntry acquireSession(long key) throws AssetParseException {
        long paidKey = key ^ 0x3f546ee92010L;
        long activeKey = key ^ 0x7a2aac3ca0c4L;
        if (this.licenseInfo.getLoginState() == LoginState.LOGGED_IN) {
            AssetFactory value = findPaidLicense(paidKey, this.context);
            if (value == null) {
                throw new TrialNotSupportedException(
                        MessageBundle.message(decrypt(1646108130 + 1140, 1646108130 + 5148, (int) key)));
            }

            value.setGrant(new LicenseGrant(this.licenseInfo.getAccount(), LicensePlan.TRIAL, Collections.emptyList()));
            return new NamedEntry(value, value.getLicenseData());
        }

        ActiveLicense license = findActiveLicense(this.context, activeKey);
        if (license == null) {
            throw new TrialNotSupportedException(
                    MessageBundle.message(decrypt(1646108130 + 1139, 1646108130 + 21143, (int) key)));
        }

        license.setGrant(license.getDefaultGrant());
        return new NamedEntry(license, license.getAssetData());
    }

    private void notifyListeners(String message, int hi, short lo, ErrorKind kind, char key) {
        long packed = ((long) hi << 32 | (long) lo << 48 >>> 32 | (long) key << 48 >>> 48) ^ 0x13b796e3ac09L;
        this.usageTracker.logError(kind, packed);
        this.listeners.forEach((listener) -> {
            listener.accept(message);
        });
    }

    private static AssetFactory findPaidLicense(long key, Operation context) {
        return (AssetFactory) context.getLicenses(context.getAppContext()).stream().filter((it) -> {
            return it instanceof AssetFactory;
        }).map((it) -> {
            return (AssetFactory) it;
        }).findFirst().orElse(null);
    }

    private static ActiveLicense findActiveLicense(Operation context, long key) {
        return (ActiveLicense) context.getLicenses(context.getAppContext()).stream().filter((it) -> {
            return it instanceof ActiveLicense;
        }).map((it) -> {
            return (ActiveLicense) it;
        }).findFirst().orElse(null);
    }

    // Runs the task on a pooled thread and hands its result or failure back on the UI thread.
    private static void runAsyncThenUi(Callable task, Consumer onSuccess, long key, Consumer onError) {
        ApplicationManager.getApplication().executeOnPooledThread(() -> {
            try {
                Object result = task.call();
                SwingUtilities.invokeLater(() -> {
                    onSuccess.accept(result);
                });
            } catch (Exception e) {
                SwingUtilities.invokeLater(() -> {
                    onError.accept(e);
                });
            }

        });
    }

    // Splits the packed text into length-prefixed chunks and unmasks each one into the target array.
    private static int unpackStrings(String packed, int firstLength, int key, String[] target, int count) {
        int length = packed.length();
        int chunkLength = firstLength;
        int offset = -1;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            for (int position = 0; position < chars.length; position++) {
                chars[position] = (char) (chars[position] ^ (key ^ chunkMask(position)));
            }
            target[count++] = new String(chars).intern();
            offset += chunkLength;
            if (offset >= length) {
                return count;
            }
            chunkLength = packed.charAt(offset);
        }
    }

    private static int chunkMask(int position) {
        switch (position % 7) {
            case 0:
                return 101;
            case 1:
                return 91;
            case 2:
                return 124;
            case 3:
                return 31;
            case 4:
                return 91;
            case 5:
                return 96;
            default:
                return 14;
        }
    }

    // Decrypts an entry of the string table once and caches the result.
    private static String decrypt(int id, int seed, int key) {
        int index = (id ^ key ^ 0x7080) & 0xffff;
        if (DECRYPTED_STRINGS[index] == null) {
            char[] chars = ENCRYPTED_STRINGS[index].toCharArray();
            int shift = substitution(chars[0] & 0xff);
            int mixed = seed ^ key;
            int evenKey = (mixed & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int position = 0; position < chars.length; position++) {
                if (position % 2 == 0) {
                    chars[position] = (char) (chars[position] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[position] = (char) (chars[position] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            DECRYPTED_STRINGS[index] = new String(chars).intern();
        }
        return DECRYPTED_STRINGS[index];
    }

    private static int substitution(int value) {
        switch (value) {
            case 0: return 135;
            case 1: return 229;
            case 2: return 85;
            case 3: return 198;
            case 4: return 78;
            case 5: return 214;
            case 6: return 121;
            case 7: return 47;
            case 8: return 45;
            case 9: return 81;
            case 10: return 71;
            case 11: return 255;
            case 12: return 1;
            case 13: return 150;
            case 14: return 222;
            case 15: return 123;
            case 16: return 17;
            case 17: return 5;
            case 18: return 100;
            case 19: return 6;
            case 20: return 108;
            case 21: return 157;
            case 22: return 250;
            case 23: return 48;
            case 24: return 183;
            case 25: return 148;
            case 26: return 138;
            case 27: return 241;
            case 28: return 248;
            case 29: return 209;
            case 30: return 205;
            case 31: return 16;
            case 32: return 180;
            case 33: return 69;
            case 34: return 91;
            case 35: return 167;
            case 36: return 220;
            case 37: return 226;
            case 38: return 84;
            case 39: return 208;
            case 40: return 66;
            case 41: return 159;
            case 42: return 166;
            case 43: return 7;
            case 44: return 187;
            case 45: return 103;
            case 46: return 38;
            case 47: return 24;
            case 48: return 210;
            case 49: return 140;
            case 50: return 212;
            case 51: return 112;
            case 52: return 163;
            case 53: return 141;
            case 54: return 215;
            case 55: return 106;
            case 56: return 42;
            case 57: return 83;
            case 58: return 194;
            case 59: return 76;
            case 60: return 243;
            case 61: return 93;
            case 62: return 247;
            case 63: return 217;
            case 64: return 18;
            case 65: return 8;
            case 66: return 237;
            case 67: return 70;
            case 68: return 151;
            case 69: return 26;
            case 70: return 98;
            case 71: return 136;
            case 72: return 132;
            case 73: return 62;
            case 74: return 181;
            case 75: return 197;
            case 76: return 52;
            case 77: return 29;
            case 78: return 143;
            case 79: return 201;
            case 80: return 126;
            case 81: return 245;
            case 82: return 160;
            case 83: return 206;
            case 84: return 165;
            case 85: return 146;
            case 86: return 147;
            case 87: return 116;
            case 88: return 202;
            case 89: return 133;
            case 90: return 43;
            case 91: return 79;
            case 92: return 90;
            case 93: return 44;
            case 94: return 155;
            case 95: return 199;
            case 96: return 56;
            case 97: return 75;
            case 98: return 211;
            case 99: return 190;
            case 100: return 51;
            case 101: return 145;
            case 102: return 221;
            case 103: return 40;
            case 104: return 246;
            case 105: return 134;
            case 106: return 177;
            case 107: return 0;
            case 108: return 189;
            case 109: return 13;
            case 110: return 173;
            case 111: return 219;
            case 112: return 28;
            case 113: return 158;
            case 114: return 104;
            case 115: return 34;
            case 116: return 102;
            case 117: return 188;
            case 118: return 109;
            case 119: return 82;
            case 120: return 3;
            case 121: return 235;
            case 122: return 191;
            case 123: return 118;
            case 124: return 144;
            case 125: return 27;
            case 126: return 182;
            case 127: return 196;
            case 128: return 238;
            case 129: return 14;
            case 130: return 119;
            case 131: return 223;
            case 132: return 87;
            case 133: return 4;
            case 134: return 200;
            case 135: return 10;
            case 136: return 55;
            case 137: return 184;
            case 138: return 115;
            case 139: return 111;
            case 140: return 131;
            case 141: return 185;
            case 142: return 213;
            case 143: return 49;
            case 144: return 25;
            case 145: return 225;
            case 146: return 31;
            case 147: return 19;
            case 148: return 228;
            case 149: return 154;
            case 150: return 58;
            case 151: return 186;
            case 152: return 239;
            case 153: return 64;
            case 154: return 33;
            case 155: return 254;
            case 156: return 54;
            case 157: return 232;
            case 158: return 207;
            case 159: return 95;
            case 160: return 107;
            case 161: return 152;
            case 162: return 192;
            case 163: return 240;
            case 164: return 203;
            case 165: return 244;
            case 166: return 172;
            case 167: return 227;
            case 168: return 251;
            case 169: return 101;
            case 170: return 231;
            case 171: return 9;
            case 172: return 113;
            case 173: return 59;
            case 174: return 161;
            case 175: return 230;
            case 176: return 72;
            case 177: return 114;
            case 178: return 12;
            case 179: return 178;
            case 180: return 77;
            case 181: return 195;
            case 182: return 94;
            case 183: return 179;
            case 184: return 61;
            case 185: return 216;
            case 186: return 162;
            case 187: return 218;
            case 188: return 153;
            case 189: return 35;
            case 190: return 236;
            case 191: return 67;
            case 192: return 175;
            case 193: return 37;
            case 194: return 171;
            case 195: return 36;
            case 196: return 22;
            case 197: return 2;
            case 198: return 110;
            case 199: return 128;
            case 200: return 242;
            case 201: return 204;
            case 202: return 129;
            case 203: return 41;
            case 204: return 53;
            case 205: return 23;
            case 206: return 142;
            case 207: return 125;
            case 208: return 50;
            case 209: return 122;
            case 210: return 21;
            case 211: return 105;
            case 212: return 170;
            case 213: return 63;
            case 214: return 249;
            case 215: return 139;
            case 216: return 68;
            case 217: return 15;
            case 218: return 149;
            case 219: return 124;
            case 220: return 65;
            case 221: return 74;
            case 222: return 234;
            case 223: return 73;
            case 224: return 176;
            case 225: return 46;
            case 226: return 168;
            case 227: return 97;
            case 228: return 20;
            case 229: return 96;
            case 230: return 253;
            case 231: return 60;
            case 232: return 224;
            case 233: return 174;
            case 234: return 99;
            case 235: return 252;
            case 236: return 86;
            case 237: return 92;
            case 238: return 11;
            case 239: return 88;
            case 240: return 39;
            case 241: return 233;
            case 242: return 156;
            case 243: return 117;
            case 244: return 80;
            case 245: return 130;
            case 246: return 137;
            case 247: return 30;
            case 248: return 89;
            case 249: return 193;
            case 250: return 169;
            case 251: return 120;
            case 252: return 127;
            case 253: return 57;
            case 254: return 164;
            default: return 32;
        }
    }
}
