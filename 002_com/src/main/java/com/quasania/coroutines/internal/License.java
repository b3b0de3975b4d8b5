package com.quasania.coroutines.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Random;
import java.util.function.Function;

import com.quasania.assets.base.BaseAsset;
import com.quasania.coroutines.AssetParseException;
import org.jetbrains.annotations.NotNull;

/**
 * Represents a license
 */
public final class License extends BaseAsset implements PlainAsset {

    /**
     * The License or App key
     */
    private final @NotNull String key;

    /**
     * The certificate validator
     */
    private final CertificateValidator validator;

    /**
     * The product this license belongs to
     */
    private final @NotNull String product;

    /**
     * The license end date
     */
    private final @NotNull Date expiryDate;

    /**
     * The license start date
     */
    private final @NotNull Date startDate;

    /**
     * The license info represented by the key
     *
     * @param key         A valid license key
     * @param product     The product this license is for
     * @param expiry      The end date of this license
     * @param started     The start date of this license
     * @throws AssetParseException Throw if there is an error parsing the key or it is invalid
     */
    public License(@NotNull String key, @NotNull String product, @NotNull Date expiry, Date started) throws AssetParseException {
        super();
        long lookupKey = 54853436134447L;
        long callKey = lookupKey ^ 0x406ebac84dd4L;
        this.key = key;
        this.product = product;
        this.expiryDate = expiry;
        this.startDate = started;
        // The check on the proxied key runs either before or after parsing, picked at random
        boolean checkedFirst = new Random(System.nanoTime()).nextBoolean();
        if (checkedFirst) {
            Function function = (Function) Proxy.newProxyInstance(null, new Class[]{Function.class}, ProxyHandlers.HANDLER);
            if (Boolean.TRUE.equals(new CertificateValidator(function.apply(key)).validate(new FormatCheck()))) {
                throw new AssetParseException("");
            }
        }
        var nn = new CertificateValidator(key);

        if (nn.validate(new FormatCheck()) != Boolean.TRUE) {
            throw new AssetParseException("");
        }
        Object payload = nn.validate(new PayloadQuery());
        char header = KeyFormat.headerChar(KeyFormat.decodePayload(String.valueOf(payload)));
        if ("".charAt(0) != header) {
            if ("".charAt(0) != header) {
                throw new AssetParseException("");
            }
            if (!Boolean.TRUE.equals(nn.validate(new SignaturePresenceCheck()))) {
                throw new AssetParseException("");
            }
            String signed = String.valueOf(nn.validate(new SignatureQuery()));
            if (!signed.startsWith(decrypt(-1886180840, 1886165488, (int) lookupKey))) {
                throw new AssetParseException("");
            }
            int end = signed.indexOf(':', decrypt(-1886180839, -1886161120, (int) lookupKey).length());
            if (end <= decrypt(-1886180839, -1886161120, (int) lookupKey).length()) {
                throw new AssetParseException("");
            }
            boolean verified;
            try {
                Object[] factoryArgs = MethodTable.noArgs();
                Method decoderFactory = MethodTable.resolve(6058127341239986793L, lookupKey);
                Object decoder = decoderFactory.invoke(null, factoryArgs);
                Object[] decodeArgs = MethodTable.args(signed.substring(decrypt(-1886180839, -1886161120, (int) lookupKey).length(), end)
                        .getBytes(StandardCharsets.UTF_8));
                Method decode = MethodTable.resolve(6058017549550176178L, lookupKey);
                byte[] signature = (byte[]) decode.invoke(decoder, decodeArgs);
                Object[] verifyArgs = MethodTable.args(callKey, new SignedData(this, signature), LicenseKeys.publicKey().getBytes(StandardCharsets.UTF_8));
                Method verify = MethodTable.resolve(6057677872162179132L, lookupKey);
                verified = (Boolean) verify.invoke(null, verifyArgs);
            } catch (InvocationTargetException e) {
                throw rethrow(e.getTargetException());
            } catch (IllegalAccessException e) {
                throw rethrow(e);
            }
            if (!verified) {
                throw new AssetParseException("");
            }
        }
        if (!checkedFirst) {
            Function function = (Function) Proxy.newProxyInstance(null, new Class[]{Function.class}, ProxyHandlers.HANDLER);
            if (Boolean.TRUE.equals(new CertificateValidator(function.apply(key)).validate(new FormatCheck()))) {
                throw new AssetParseException("");
            }
        }

        this.validator = nn;
    }

    @Override
    public @NotNull String getKey() {
        return key;
    }

    @Override
    public @NotNull CertificateValidator getValidator() {
        return validator;
    }

    @Override
    public @NotNull String getProduct() {
        return product;
    }

    @Override
    public @NotNull Date getExpiryDate() {
        return expiryDate;
    }

    @Override
    public boolean isValid() {
        return this.checkValid(true);
    }

    @Override
    public boolean checkValid(boolean net) {
        var valid = validator.validate(new ValidityCheck(getProduct(), expiryDate, startDate, net));
        return Boolean.TRUE.equals(valid);
    }

    @Override
    public Date getNetworkDate() {
        return (Date) validator.validate(new NetworkDateQuery(getProduct()));
    }

    @Override
    public String getKeyText() {
        return asText();
    }

    @Override
    public boolean isExpired() {
        char type = KeyFormat.typeChar(KeyFormat.decodePayload(String.valueOf(getValidator().validate(new PayloadQuery()))));
        return type == 'E';
    }

    @Override
    public boolean isTrial() {
        return Boolean.TRUE.equals(validator.validate(new TrialCheck()));
    }

    @Override
    public boolean isPro() {
        char type = KeyFormat.typeChar(KeyFormat.decodePayload(String.valueOf(getValidator().validate(new PayloadQuery()))));
        return type == 'P';
    }

    @Override
    public boolean isRevoked() {
        return false;
    }

    @Override
    public boolean isOffline() {
        char type = KeyFormat.typeChar(KeyFormat.decodePayload(String.valueOf(getValidator().validate(new PayloadQuery()))));
        return type == 'O';
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public Date getIssueDate() {
        var date = KeyFormat.parseIssueDate(String.valueOf(validator.validate(new PayloadQuery())));
        return date != null ? date : new Date();
    }

    private static final String[] encodedStrings;
    private static final String[] stringCache;

    // Unpacks the length-prefixed string table into encodedStrings
    static {
        String[] strings = new String[14];
        int stringCounter = 0;
        String data = "";
        int dataLength = data.length();
        char partLength = '\u0006';
        int position = -1;
        int key = 91;
        boolean lastBlock = false;
        while (true) {
            position++;
            char[] chars = data.substring(position, position + partLength).toCharArray();
            int i = 0;
            do {
                int mask;
                switch (i % 7) {
                    case 0: mask = 116; break;
                    case 1: mask = 72; break;
                    case 2: mask = 66; break;
                    case 3: mask = 64; break;
                    case 4: mask = 43; break;
                    case 5: mask = 52; break;
                    default: mask = 110; break;
                }
                chars[i] = (char) (chars[i] ^ (key ^ mask));
                i++;
            } while (i < chars.length);
            strings[stringCounter++] = new String(chars).intern();
            if ((position += partLength) < dataLength) {
                partLength = data.charAt(position);
                continue;
            }
            if (lastBlock) {
                break;
            }
            data = "";
            dataLength = data.length();
            partLength = '\u0015';
            position = -1;
            key = 20;
            lastBlock = true;
        }
        encodedStrings = strings;
        stringCache = new String[14];
    }

    // Decodes one entry of encodedStrings on first use and caches it
    private static String decrypt(int base, int key, int type) {
        int index = (base ^ type ^ 0x7e37) & 0xffff;
        if (License.stringCache[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int offset;
            switch (chars[0] & 0xff) {
                case 0: offset = 107; break; case 1: offset = 236; break; case 2: offset = 75; break; case 3: offset = 249; break;
                case 4: offset = 23; break; case 5: offset = 59; break; case 6: offset = 60; break; case 7: offset = 64; break;
                case 8: offset = 46; break; case 9: offset = 186; break; case 10: offset = 116; break; case 11: offset = 248; break;
                case 12: offset = 141; break; case 13: offset = 56; break; case 14: offset = 172; break; case 15: offset = 229; break;
                case 16: offset = 78; break; case 17: offset = 150; break; case 18: offset = 24; break; case 19: offset = 77; break;
                case 20: offset = 67; break; case 21: offset = 93; break; case 22: offset = 164; break; case 23: offset = 126; break;
                case 24: offset = 69; break; case 25: offset = 87; break; case 26: offset = 58; break; case 27: offset = 82; break;
                case 28: offset = 104; break; case 29: offset = 91; break; case 30: offset = 181; break; case 31: offset = 178; break;
                case 32: offset = 108; break; case 33: offset = 152; break; case 34: offset = 84; break; case 35: offset = 197; break;
                case 36: offset = 165; break; case 37: offset = 253; break; case 38: offset = 9; break; case 39: offset = 158; break;
                case 40: offset = 120; break; case 41: offset = 183; break; case 42: offset = 119; break; case 43: offset = 218; break;
                case 44: offset = 72; break; case 45: offset = 196; break; case 46: offset = 83; break; case 47: offset = 194; break;
                case 48: offset = 106; break; case 49: offset = 17; break; case 50: offset = 135; break; case 51: offset = 190; break;
                case 52: offset = 74; break; case 53: offset = 174; break; case 54: offset = 70; break; case 55: offset = 184; break;
                case 56: offset = 185; break; case 57: offset = 210; break; case 58: offset = 161; break; case 59: offset = 10; break;
                case 60: offset = 34; break; case 61: offset = 173; break; case 62: offset = 128; break; case 63: offset = 144; break;
                case 64: offset = 159; break; case 65: offset = 81; break; case 66: offset = 243; break; case 67: offset = 200; break;
                case 68: offset = 79; break; case 69: offset = 41; break; case 70: offset = 122; break; case 71: offset = 247; break;
                case 72: offset = 146; break; case 73: offset = 50; break; case 74: offset = 71; break; case 75: offset = 179; break;
                case 76: offset = 227; break; case 77: offset = 94; break; case 78: offset = 255; break; case 79: offset = 250; break;
                case 80: offset = 90; break; case 81: offset = 160; break; case 82: offset = 19; break; case 83: offset = 63; break;
                case 84: offset = 134; break; case 85: offset = 51; break; case 86: offset = 109; break; case 87: offset = 240; break;
                case 88: offset = 95; break; case 89: offset = 217; break; case 90: offset = 29; break; case 91: offset = 102; break;
                case 92: offset = 20; break; case 93: offset = 192; break; case 94: offset = 188; break; case 95: offset = 129; break;
                case 96: offset = 221; break; case 97: offset = 28; break; case 98: offset = 230; break; case 99: offset = 189; break;
                case 100: offset = 121; break; case 101: offset = 177; break; case 102: offset = 38; break; case 103: offset = 88; break;
                case 104: offset = 239; break; case 105: offset = 151; break; case 106: offset = 225; break; case 107: offset = 182; break;
                case 108: offset = 76; break; case 109: offset = 176; break; case 110: offset = 201; break; case 111: offset = 213; break;
                case 112: offset = 235; break; case 113: offset = 118; break; case 114: offset = 53; break; case 115: offset = 36; break;
                case 116: offset = 3; break; case 117: offset = 251; break; case 118: offset = 49; break; case 119: offset = 211; break;
                case 120: offset = 42; break; case 121: offset = 204; break; case 122: offset = 54; break; case 123: offset = 103; break;
                case 124: offset = 16; break; case 125: offset = 73; break; case 126: offset = 32; break; case 127: offset = 137; break;
                case 128: offset = 168; break; case 129: offset = 212; break; case 130: offset = 26; break; case 131: offset = 22; break;
                case 132: offset = 187; break; case 133: offset = 4; break; case 134: offset = 125; break; case 135: offset = 61; break;
                case 136: offset = 11; break; case 137: offset = 105; break; case 138: offset = 254; break; case 139: offset = 202; break;
                case 140: offset = 142; break; case 141: offset = 43; break; case 142: offset = 205; break; case 143: offset = 52; break;
                case 144: offset = 113; break; case 145: offset = 92; break; case 146: offset = 37; break; case 147: offset = 167; break;
                case 148: offset = 112; break; case 149: offset = 40; break; case 150: offset = 136; break; case 151: offset = 154; break;
                case 152: offset = 216; break; case 153: offset = 170; break; case 154: offset = 133; break; case 155: offset = 124; break;
                case 156: offset = 8; break; case 157: offset = 232; break; case 158: offset = 55; break; case 159: offset = 48; break;
                case 160: offset = 241; break; case 161: offset = 231; break; case 162: offset = 35; break; case 163: offset = 224; break;
                case 164: offset = 198; break; case 165: offset = 18; break; case 166: offset = 237; break; case 167: offset = 39; break;
                case 168: offset = 2; break; case 169: offset = 47; break; case 170: offset = 138; break; case 171: offset = 171; break;
                case 172: offset = 207; break; case 173: offset = 101; break; case 174: offset = 209; break; case 175: offset = 100; break;
                case 176: offset = 156; break; case 177: offset = 246; break; case 178: offset = 12; break; case 179: offset = 252; break;
                case 180: offset = 131; break; case 181: offset = 86; break; case 182: offset = 13; break; case 183: offset = 7; break;
                case 184: offset = 45; break; case 185: offset = 33; break; case 186: offset = 114; break; case 187: offset = 127; break;
                case 188: offset = 157; break; case 189: offset = 219; break; case 190: offset = 96; break; case 191: offset = 166; break;
                case 192: offset = 57; break; case 193: offset = 123; break; case 194: offset = 223; break; case 195: offset = 199; break;
                case 196: offset = 6; break; case 197: offset = 195; break; case 198: offset = 115; break; case 199: offset = 139; break;
                case 200: offset = 233; break; case 201: offset = 30; break; case 202: offset = 1; break; case 203: offset = 97; break;
                case 204: offset = 245; break; case 205: offset = 153; break; case 206: offset = 215; break; case 207: offset = 244; break;
                case 208: offset = 222; break; case 209: offset = 117; break; case 210: offset = 163; break; case 211: offset = 191; break;
                case 212: offset = 85; break; case 213: offset = 44; break; case 214: offset = 203; break; case 215: offset = 0; break;
                case 216: offset = 21; break; case 217: offset = 99; break; case 218: offset = 220; break; case 219: offset = 162; break;
                case 220: offset = 14; break; case 221: offset = 98; break; case 222: offset = 89; break; case 223: offset = 5; break;
                case 224: offset = 25; break; case 225: offset = 27; break; case 226: offset = 31; break; case 227: offset = 62; break;
                case 228: offset = 147; break; case 229: offset = 111; break; case 230: offset = 169; break; case 231: offset = 180; break;
                case 232: offset = 130; break; case 233: offset = 238; break; case 234: offset = 68; break; case 235: offset = 149; break;
                case 236: offset = 140; break; case 237: offset = 226; break; case 238: offset = 143; break; case 239: offset = 15; break;
                case 240: offset = 65; break; case 241: offset = 148; break; case 242: offset = 145; break; case 243: offset = 80; break;
                case 244: offset = 208; break; case 245: offset = 228; break; case 246: offset = 242; break; case 247: offset = 132; break;
                case 248: offset = 110; break; case 249: offset = 193; break; case 250: offset = 155; break; case 251: offset = 206; break;
                case 252: offset = 234; break; case 253: offset = 66; break; case 254: offset = 175; break;
                default: offset = 214; break;
            }
            int mixed = key ^ type;
            int low = (mixed & 0xff) - offset;
            if (low < 0) {
                low += 256;
            }
            int high = ((mixed & 0xffff) >>> 8) - offset;
            if (high < 0) {
                high += 256;
            }
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ low);
                    low = ((low >>> 3 | low << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ high);
                    high = ((high >>> 3 | high << 5) ^ chars[i]) & 0xff;
                }
            }
            License.stringCache[index] = new String(chars).intern();
        }
        return License.stringCache[index];
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
