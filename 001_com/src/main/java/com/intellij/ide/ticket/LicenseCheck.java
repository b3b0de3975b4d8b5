package com.intellij.ide.ticket;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Random;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;

public final class LicenseCheck extends com.intellij.common.model.AbstractRecord implements ExternalRecord {
    @NotNull
    private final String productName;
    @NotNull
    private final String licensee;
    @NotNull
    private final Date validUntil;
    @NotNull
    private final Date validFrom;
    private final Token payload;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    // Unpacks the encoded string table used by decryptString.
    static {
        String[] table = new String[14];
        int index = 0;
        String data = "";
        int dataLength = ""
                .length();
        char chunkLength = '\u0006';
        int position = -1;
        chunks: while (true) {
            int salt = 6;
            position++;
            String chunk = data.substring(position, position + chunkLength);
            int stage = -1;
            while (true) {
                int currentStage = stage;
                int stageCopy = stage;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int charIndex = 0;
                int limit = charCount;
                char[] buffer = chars;
                int currentSalt = salt;
                int checkEnd;
                if (charCount <= 1) {
                    checkEnd = 0;
                } else {
                    checkEnd = 1;
                }
                while (true) {
                    if (checkEnd != 0) {
                        int savedLimit = limit;
                        char[] savedBuffer = buffer;
                        int savedSalt = currentSalt;
                        limit = savedLimit;
                        if (savedLimit <= charIndex) {
                            String decoded = new String(buffer).intern();
                            int finalLimit = limit;
                            switch (currentStage) {
                                case 0:
                                    table[index++] = decoded;
                                    if ((position += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(position);
                                        break;
                                    }
                                    encodedStrings = table;
                                    decodedStrings = new String[14];
                                    break chunks;
                                default:
                                    table[index++] = decoded;
                                    if ((position += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(position);
                                        continue chunks;
                                    }
                                    data = "";
                                    dataLength = ""
                                            .length();
                                    chunkLength = '\u0015';
                                    position = -1;
                                    break;
                            }
                            salt = 7;
                            position++;
                            chunk = data.substring(position, position + chunkLength);
                            stage = 0;
                            break;
                        }
                        checkEnd = 0;
                        continue;
                    }
                    int mask = currentSalt;
                    char[] target = buffer;
                    int targetIndex = charIndex;
                    while (true) {
                        char[] out = target;
                        int outIndex = targetIndex;
                        int outMask = mask;
                        char original = target[targetIndex];
                        int keyByte;
                        switch (charIndex % 7) {
                            case 0:
                                keyByte = 93;
                                break;
                            case 1:
                                keyByte = 32;
                                break;
                            case 2:
                                keyByte = 53;
                                break;
                            case 3:
                                keyByte = 10;
                                break;
                            case 4:
                                keyByte = 80;
                                break;
                            case 5:
                                keyByte = 28;
                                break;
                            default:
                                keyByte = 103;
                                break;
                        }
                        out[outIndex] = (char) (original ^ (outMask ^ keyByte));
                        charIndex++;
                        if (currentSalt != 0) {
                            checkEnd = 1;
                            break;
                        }
                        mask = currentSalt;
                        target = buffer;
                        targetIndex = currentSalt;
                    }
                }
            }
        }
    }

    public LicenseCheck(@NotNull String productName, @NotNull String licensee, @NotNull Date validFrom, Date validUntil, long key) throws com.intellij.ide.licensing.InvalidLicenseException {
        super();
        long tokenKey = key ^ 0x259b533a0acbL;
        long extractKey = key ^ 0x3f6283863699L;
        long errorKey = key ^ 0x1830a9f572fcL;
        long decodeKey = key ^ 0x10510d2e6041L;
        long charKey = key ^ 0x36c34607d9c9L;
        long signatureKey = key ^ 0x54debc0b92b4L;
        long algorithmKey = key ^ 0x450fdfd7d447L;
        long verifyKey = key ^ 0x451f5f53de40L;
        int flag = ControlFlags.primary();
        if (productName == null) {
            reportNull(0);
        }
        if (licensee == null) {
            reportNull(1);
        }
        if (validFrom == null) {
            reportNull(2);
        }
        try {
            this.productName = productName;
            this.licensee = licensee;
            this.validFrom = validFrom;
            this.validUntil = validUntil;
            Object[] seedArgs = com.jetbrains.codeWithMe.model.Reflect.noArgs();
            Method seedMethod = com.jetbrains.codeWithMe.model.Reflect.method(-4166947575326804672L, key);
            long seed;
            try {
                seed = (Long) seedMethod.invoke(null, seedArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Random random = new Random(seed);
            Object[] coinArgs = com.jetbrains.codeWithMe.model.Reflect.noArgs();
            Method coinMethod = com.jetbrains.codeWithMe.model.Reflect.method(-4267721349947116194L, key);
            int coin;
            try {
                coin = ((Boolean) coinMethod.invoke(random, coinArgs)).booleanValue() ? 1 : 0;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            coinCheck: {
                int outcome;
                coinResult: {
                    com.intellij.ide.licensing.InvalidLicenseException failure;
                    try {
                        if (false) {
                            throw (com.intellij.ide.licensing.InvalidLicenseException) null;
                        }
                        outcome = coin;
                        if (key <= 0L || flag != 0) {
                            break coinResult;
                        }
                        if (outcome == 0) {
                            break coinCheck;
                        }
                    } catch (com.intellij.ide.licensing.InvalidLicenseException error) {
                        try {
                            throw throwable(error);
                        } catch (com.intellij.ide.licensing.InvalidLicenseException caught) {
                            failure = caught;
                            throw throwable(failure);
                        }
                    }
                    try {
                        Boolean expected = Boolean.TRUE;
                        Class functionType = Function.class;
                        Object[] factoryArgs = com.jetbrains.codeWithMe.model.Reflect.args(null, new Class[]{},
                                com.jetbrains.codeWithMe.model.Reflect.field(-4267591416958620827L, key).get(null));
                        Method factoryMethod = com.jetbrains.codeWithMe.model.Reflect.method(-4243600229627830479L, key);
                        Object created;
                        try {
                            created = factoryMethod.invoke(null, factoryArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Function function = (Function) functionType.cast(created);
                        Object[] applyArgs = com.jetbrains.codeWithMe.model.Reflect.args(productName);
                        Method applyMethod = com.jetbrains.codeWithMe.model.Reflect.method(-4147835793165608984L, key);
                        Object applied;
                        try {
                            applied = applyMethod.invoke(function, applyArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Token probe = new Token(tokenKey, applied);
                        Object[] checkArgs = com.jetbrains.codeWithMe.model.Reflect.args(extractKey, new PrimaryCheck());
                        Method checkMethod = com.jetbrains.codeWithMe.model.Reflect.method(-4113125406845685098L, key);
                        Object checkResult;
                        try {
                            checkResult = checkMethod.invoke(probe, checkArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        outcome = expected.equals(checkResult) ? 1 : 0;
                        break coinResult;
                    } catch (com.intellij.ide.licensing.InvalidLicenseException error) {
                        failure = error;
                    }
                    throw throwable(failure);
                }
                try {
                    if (outcome != 0) {
                        throw new com.intellij.ide.licensing.InvalidLicenseException("", errorKey);
                    }
                } catch (com.intellij.ide.licensing.InvalidLicenseException failure) {
                    throw throwable(failure);
                }
            }
            Token token = new Token(tokenKey, productName);
            Object content;
            contentRead: {
                primaryPassed: {
                    com.intellij.ide.licensing.InvalidLicenseException failure;
                    try {
                        Object[] checkArgs = com.jetbrains.codeWithMe.model.Reflect.args(extractKey, new PrimaryCheck());
                        Method checkMethod = com.jetbrains.codeWithMe.model.Reflect.method(-4113125406845685098L, key);
                        try {
                            content = (Object) checkMethod.invoke(token, checkArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (flag != 0) {
                            break contentRead;
                        }
                        if (content == Boolean.TRUE) {
                            break primaryPassed;
                        }
                    } catch (com.intellij.ide.licensing.InvalidLicenseException error) {
                        try {
                            throw throwable(error);
                        } catch (com.intellij.ide.licensing.InvalidLicenseException caught) {
                            failure = caught;
                            throw throwable(failure);
                        }
                    }
                    try {
                        throw new com.intellij.ide.licensing.InvalidLicenseException("", errorKey);
                    } catch (com.intellij.ide.licensing.InvalidLicenseException error) {
                        failure = error;
                    }
                    throw throwable(failure);
                }
                Object[] readArgs = com.jetbrains.codeWithMe.model.Reflect.args(extractKey, new ContentReader());
                Method readMethod = com.jetbrains.codeWithMe.model.Reflect.method(-4113125406845685098L, key);
                try {
                    content = (Object) readMethod.invoke(token, readArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] decodeArgs = com.jetbrains.codeWithMe.model.Reflect.args(String.valueOf(content), decodeKey);
            Method decodeMethod = com.jetbrains.codeWithMe.model.Reflect.method(-4219361925797433530L, key);
            Object decoded;
            try {
                decoded = decodeMethod.invoke(null, decodeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] charArgs = com.jetbrains.codeWithMe.model.Reflect.args(decoded, charKey);
            Method charMethod = com.jetbrains.codeWithMe.model.Reflect.method(-4267567963847709600L, key);
            char typeChar;
            try {
                typeChar = (Character) charMethod.invoke(null, charArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            markerCheck: {
                int marker;
                markerResult: {
                    com.intellij.ide.licensing.InvalidLicenseException failure;
                    com.intellij.ide.licensing.InvalidLicenseException error;
                    markerFailed: {
                        int state;
                        stateRead: {
                            stateSkipped: {
                                signatureDone: {
                                    com.intellij.ide.licensing.InvalidLicenseException caught;
                                    com.intellij.ide.licensing.InvalidLicenseException thrown;
                                    innerFailed: {
                                        com.intellij.ide.licensing.InvalidLicenseException nestedError;
                                        nestedFailed: {
                                            com.intellij.ide.licensing.InvalidLicenseException deepError;
                                            deepFailed: {
                                                try {
                                                    if (false) {
                                                        throw (com.intellij.ide.licensing.InvalidLicenseException) null;
                                                    }
                                                    marker = "".charAt(0);
                                                    state = flag;
                                                    if (key <= 0L) {
                                                        break stateRead;
                                                    }
                                                    if (state != 0) {
                                                        break stateSkipped;
                                                    }
                                                    if (marker == typeChar) {
                                                        break signatureDone;
                                                    }
                                                } catch (com.intellij.ide.licensing.InvalidLicenseException lastError) {
                                                    try {
                                                        throw throwable(lastError);
                                                    } catch (com.intellij.ide.licensing.InvalidLicenseException cause) {
                                                        deepError = cause;
                                                        break deepFailed;
                                                    }
                                                }
                                                com.intellij.ide.licensing.InvalidLicenseException lastError;
                                                signatureInvalid: {
                                                    Object signature;
                                                    signatureRead: {
                                                        int matches;
                                                        flagRead: {
                                                            try {
                                                                if (false) {
                                                                    throw (com.intellij.ide.licensing.InvalidLicenseException) null;
                                                                }
                                                                try {
                                                                    if (false) {
                                                                        throw (com.intellij.ide.licensing.InvalidLicenseException) null;
                                                                    }
                                                                    matches = "".charAt(0);
                                                                    if (key <= 0L || flag != 0) {
                                                                        break flagRead;
                                                                    }
                                                                } catch (com.intellij.ide.licensing.InvalidLicenseException cause) {
                                                                    deepError = cause;
                                                                    break deepFailed;
                                                                }
                                                                if (matches != typeChar) {
                                                                    break signatureInvalid;
                                                                }
                                                            } catch (com.intellij.ide.licensing.InvalidLicenseException cause) {
                                                                nestedError = cause;
                                                                break nestedFailed;
                                                            }
                                                            try {
                                                                try {
                                                                    if (false) {
                                                                        throw (com.intellij.ide.licensing.InvalidLicenseException) null;
                                                                    }
                                                                    signature = Boolean.TRUE;
                                                                    if (flag != 0) {
                                                                        break signatureRead;
                                                                    }
                                                                } catch (com.intellij.ide.licensing.InvalidLicenseException cause) {
                                                                    caught = cause;
                                                                    break innerFailed;
                                                                }
                                                                Object[] flagArgs = com.jetbrains.codeWithMe.model.Reflect.args(extractKey,
                                                                        new SecondaryCheck());
                                                                Method flagMethod = com.jetbrains.codeWithMe.model.Reflect.method(-4113125406845685098L,
                                                                        key);
                                                                Object flagResult;
                                                                try {
                                                                    flagResult = flagMethod.invoke(token, flagArgs);
                                                                } catch (InvocationTargetException e) {
                                                                    throw e.getTargetException();
                                                                }
                                                                matches = ((Boolean) signature).equals(flagResult) ? 1 : 0;
                                                            } catch (com.intellij.ide.licensing.InvalidLicenseException cause) {
                                                                thrown = cause;
                                                                throw throwable(thrown);
                                                            }
                                                        }
                                                        try {
                                                            if (matches == 0) {
                                                                break signatureInvalid;
                                                            }
                                                            Object[] signatureArgs = com.jetbrains.codeWithMe.model.Reflect.args(extractKey,
                                                                    new SignatureReader());
                                                            Method signatureMethod = com.jetbrains.codeWithMe.model.Reflect.method(-4113125406845685098L,
                                                                    key);
                                                            try {
                                                                signature = (Object) signatureMethod.invoke(token, signatureArgs);
                                                            } catch (InvocationTargetException e) {
                                                                throw e.getTargetException();
                                                            }
                                                        } catch (com.intellij.ide.licensing.InvalidLicenseException cause) {
                                                            throw throwable(cause);
                                                        }
                                                    }
                                                    String signatureText = String.valueOf(signature);
                                                    int position;
                                                    separatorFound: {
                                                        prefixMatched: {
                                                            com.intellij.ide.licensing.InvalidLicenseException cause;
                                                            try {
                                                                if (false) {
                                                                    throw (com.intellij.ide.licensing.InvalidLicenseException) null;
                                                                }
                                                                position = signatureText.startsWith(decryptString(1156430610 + (char) -10941,
                                                                        -1156561680 - -(char) -14626, (int) key)) ? 1 : 0;
                                                                if (flag != 0) {
                                                                    break separatorFound;
                                                                }
                                                                if (position != 0) {
                                                                    break prefixMatched;
                                                                }
                                                            } catch (com.intellij.ide.licensing.InvalidLicenseException problem) {
                                                                try {
                                                                    throw throwable(problem);
                                                                } catch (com.intellij.ide.licensing.InvalidLicenseException rethrown) {
                                                                    cause = rethrown;
                                                                    throw throwable(cause);
                                                                }
                                                            }
                                                            try {
                                                                throw new com.intellij.ide.licensing.InvalidLicenseException("", errorKey);
                                                            } catch (com.intellij.ide.licensing.InvalidLicenseException problem) {
                                                                cause = problem;
                                                            }
                                                            throw throwable(cause);
                                                        }
                                                        position = signatureText.indexOf(58,
                                                                decryptString(1156430610 + (char) -10942, 1156561680 - (char) -1620,
                                                                (int) key).length());
                                                    }
                                                    int separator = position;
                                                    try {
                                                        if (separator <= decryptString(1156430610 + (char) -10942,
                                                                1156561680 - (char) -1620, (int) key).length()) {
                                                            throw new com.intellij.ide.licensing.InvalidLicenseException("", errorKey);
                                                        }
                                                    } catch (com.intellij.ide.licensing.InvalidLicenseException cause) {
                                                        throw throwable(cause);
                                                    }
                                                    Object[] decoderArgs = com.jetbrains.codeWithMe.model.Reflect.noArgs();
                                                    Method decoderMethod = com.jetbrains.codeWithMe.model.Reflect.method(-4267458109688352346L,
                                                            key);
                                                    Object decoder;
                                                    try {
                                                        decoder = decoderMethod.invoke(null, decoderArgs);
                                                    } catch (InvocationTargetException e) {
                                                        throw e.getTargetException();
                                                    }
                                                    Object[] bytesArgs = com.jetbrains.codeWithMe.model.Reflect.args(signatureText.substring(decryptString(1156430610
                                                            + (char) -10942, 1156561680 - (char) -1620, (int) key)
                                                            .length(), separator).getBytes(StandardCharsets.UTF_8));
                                                    Method bytesMethod = com.jetbrains.codeWithMe.model.Reflect.method(-4168711397084305411L,
                                                            key);
                                                    byte[] signatureBytes;
                                                    try {
                                                        signatureBytes = (byte[]) bytesMethod.invoke(decoder, bytesArgs);
                                                    } catch (InvocationTargetException e) {
                                                        throw e.getTargetException();
                                                    }
                                                    SignedData signedData = new SignedData(this, signatureBytes, signatureKey);
                                                    Object[] algorithmArgs = com.jetbrains.codeWithMe.model.Reflect.args(algorithmKey);
                                                    Method algorithmMethod = com.jetbrains.codeWithMe.model.Reflect.method(-4267401282950101000L,
                                                            key);
                                                    String algorithm;
                                                    try {
                                                        algorithm = (String) algorithmMethod.invoke(null, algorithmArgs);
                                                    } catch (InvocationTargetException e) {
                                                        throw e.getTargetException();
                                                    }
                                                    Object[] verifyArgs = com.jetbrains.codeWithMe.model.Reflect.args(signedData,
                                                            algorithm.getBytes(StandardCharsets.UTF_8), verifyKey);
                                                    Method verifyMethod = com.jetbrains.codeWithMe.model.Reflect.method(-4267351934731733554L,
                                                            key);
                                                    int verified;
                                                    try {
                                                        verified = ((Boolean) verifyMethod.invoke(null, verifyArgs))
                                                                .booleanValue() ? 1 : 0;
                                                    } catch (InvocationTargetException e) {
                                                        throw e.getTargetException();
                                                    }
                                                    int result;
                                                    verifyDone: {
                                                        try {
                                                            result = verified;
                                                            if (key <= 0L) {
                                                                break verifyDone;
                                                            }
                                                            if (result == 0) {
                                                                throw new com.intellij.ide.licensing.InvalidLicenseException("", errorKey);
                                                            }
                                                        } catch (com.intellij.ide.licensing.InvalidLicenseException cause) {
                                                            throw throwable(cause);
                                                        }
                                                        try {
                                                            if (false) {
                                                                throw (com.intellij.ide.licensing.InvalidLicenseException) null;
                                                            }
                                                            result = flag;
                                                        } catch (com.intellij.ide.licensing.InvalidLicenseException cause) {
                                                            lastError = cause;
                                                            throw throwable(lastError);
                                                        }
                                                    }
                                                    try {
                                                        if (false) {
                                                            throw (com.intellij.ide.licensing.InvalidLicenseException) null;
                                                        }
                                                        if (result == 0) {
                                                            break signatureDone;
                                                        }
                                                    } catch (com.intellij.ide.licensing.InvalidLicenseException cause) {
                                                        lastError = cause;
                                                        throw throwable(lastError);
                                                    }
                                                }
                                                try {
                                                    throw new com.intellij.ide.licensing.InvalidLicenseException("", errorKey);
                                                } catch (com.intellij.ide.licensing.InvalidLicenseException cause) {
                                                    lastError = cause;
                                                }
                                                throw throwable(lastError);
                                            }
                                            try {
                                                throw throwable(deepError);
                                            } catch (com.intellij.ide.licensing.InvalidLicenseException lastError) {
                                                nestedError = lastError;
                                            }
                                        }
                                        try {
                                            throw throwable(nestedError);
                                        } catch (com.intellij.ide.licensing.InvalidLicenseException deepError) {
                                            caught = deepError;
                                        }
                                    }
                                    try {
                                        throw throwable(caught);
                                    } catch (com.intellij.ide.licensing.InvalidLicenseException nestedError) {
                                        thrown = nestedError;
                                    }
                                    throw throwable(thrown);
                                }
                                marker = coin;
                            }
                            try {
                                if (false) {
                                    throw (com.intellij.ide.licensing.InvalidLicenseException) null;
                                }
                                if (key < 0L) {
                                    break markerResult;
                                }
                                state = flag;
                            } catch (com.intellij.ide.licensing.InvalidLicenseException caught) {
                                failure = caught;
                                break markerFailed;
                            }
                        }
                        try {
                            if (false) {
                                throw (com.intellij.ide.licensing.InvalidLicenseException) null;
                            }
                            if (state != 0) {
                                break markerResult;
                            }
                            if (marker != 0) {
                                break markerCheck;
                            }
                        } catch (com.intellij.ide.licensing.InvalidLicenseException caught) {
                            failure = caught;
                            break markerFailed;
                        }
                        try {
                            Boolean expected = Boolean.TRUE;
                            Class functionType = Function.class;
                            Object[] factoryArgs = com.jetbrains.codeWithMe.model.Reflect.args(null, new Class[]{},
                                    com.jetbrains.codeWithMe.model.Reflect.field(-4267591416958620827L, key).get(null));
                            Method factoryMethod = com.jetbrains.codeWithMe.model.Reflect.method(-4243600229627830479L, key);
                            Object created;
                            try {
                                created = factoryMethod.invoke(null, factoryArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Function function = (Function) functionType.cast(created);
                            Object[] applyArgs = com.jetbrains.codeWithMe.model.Reflect.args(productName);
                            Method applyMethod = com.jetbrains.codeWithMe.model.Reflect.method(-4147835793165608984L, key);
                            Object applied;
                            try {
                                applied = applyMethod.invoke(function, applyArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Token probe = new Token(tokenKey, applied);
                            Object[] checkArgs = com.jetbrains.codeWithMe.model.Reflect.args(extractKey, new PrimaryCheck());
                            Method checkMethod = com.jetbrains.codeWithMe.model.Reflect.method(-4113125406845685098L, key);
                            Object checkResult;
                            try {
                                checkResult = checkMethod.invoke(probe, checkArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            marker = expected.equals(checkResult) ? 1 : 0;
                            break markerResult;
                        } catch (com.intellij.ide.licensing.InvalidLicenseException caught) {
                            error = caught;
                            throw throwable(error);
                        }
                    }
                    try {
                        throw throwable(failure);
                    } catch (com.intellij.ide.licensing.InvalidLicenseException caught) {
                        error = caught;
                    }
                    throw throwable(error);
                }
                try {
                    if (marker != 0) {
                        throw new com.intellij.ide.licensing.InvalidLicenseException("", errorKey);
                    }
                } catch (com.intellij.ide.licensing.InvalidLicenseException failure) {
                    throw throwable(failure);
                }
            }
            this.payload = token;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    @NotNull
    public String getProductName(long key) {
        try {
            try {
                String value = (String) com.jetbrains.codeWithMe.model.Reflect.field(1388560587817606216L, key).get(this);
                if (key > 0L && value == null) {
                    Object[] arguments = com.jetbrains.codeWithMe.model.Reflect.args(3);
                    Method method = com.jetbrains.codeWithMe.model.Reflect.method(1388599840275888828L, key);
                    try {
                        method.invoke(null, arguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return value;
            } catch (IllegalArgumentException e) {
                throw throwable(e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    @NotNull
    public Token getPayload(long key) {
        try {
            try {
                Token token = (Token) com.jetbrains.codeWithMe.model.Reflect.field(5547015983408605337L, key).get(this);
                if (key >= 0L && token == null) {
                    Object[] arguments = com.jetbrains.codeWithMe.model.Reflect.args(4);
                    Method method = com.jetbrains.codeWithMe.model.Reflect.method(5546184137097913601L, key);
                    try {
                        method.invoke(null, arguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return token;
            } catch (IllegalArgumentException e) {
                throw throwable(e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    @NotNull
    public String getLicensee(long key) {
        try {
            try {
                String value = (String) com.jetbrains.codeWithMe.model.Reflect.field(4456262586095017383L, key).get(this);
                if (key > 0L && value == null) {
                    Object[] arguments = com.jetbrains.codeWithMe.model.Reflect.args(5);
                    Method method = com.jetbrains.codeWithMe.model.Reflect.method(4456031546097062958L, key);
                    try {
                        method.invoke(null, arguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return value;
            } catch (IllegalArgumentException e) {
                throw throwable(e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    @NotNull
    public Date getValidUntil(long key) {
        try {
            try {
                Date date = (Date) com.jetbrains.codeWithMe.model.Reflect.field(4625734494436433262L, key).get(this);
                if (key >= 0L && date == null) {
                    Object[] arguments = com.jetbrains.codeWithMe.model.Reflect.args(6);
                    Method method = com.jetbrains.codeWithMe.model.Reflect.method(4626130412330920394L, key);
                    try {
                        method.invoke(null, arguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return date;
            } catch (IllegalArgumentException e) {
                throw throwable(e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public boolean verify(long key) {
        try {
            Object[] arguments = com.jetbrains.codeWithMe.model.Reflect.args(true, key ^ 0x563a8feab5f2L);
            Method method = com.jetbrains.codeWithMe.model.Reflect.method(7528588240894992443L, key);
            try {
                return (Boolean) method.invoke(this, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public boolean checkFeature(boolean option, long key) {
        try {
            long nameKey = key ^ 0x37627bb4e05fL;
            long requestKey = key ^ 0x734c7e603edeL;
            long checkKey = key ^ 0x5e13c1592fd4L;
            int flag = ControlFlags.primary();
            try {
                Boolean expected = Boolean.TRUE;
                Object token = com.jetbrains.codeWithMe.model.Reflect.field(-2482958094009402903L, key).get(this);
                Object[] nameArgs = com.jetbrains.codeWithMe.model.Reflect.args(nameKey);
                Method nameMethod = com.jetbrains.codeWithMe.model.Reflect.method(-2483314728802513669L, key);
                String name;
                try {
                    name = (String) nameMethod.invoke(this, nameArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] checkArgs = com.jetbrains.codeWithMe.model.Reflect.args(checkKey,
                        new PeriodCheck(name, (Date) com.jetbrains.codeWithMe.model.Reflect.field(-2483015644413296427L, key).get(this),
                        (Date) com.jetbrains.codeWithMe.model.Reflect.field(-2483418762325595931L, key).get(this), requestKey, option));
                Method checkMethod = com.jetbrains.codeWithMe.model.Reflect.method(-2331070971281462309L, key);
                Object result;
                try {
                    result = checkMethod.invoke(token, checkArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                boolean matches = expected.equals(result);
                if (flag == 0) {
                    matches = !matches;
                }
                return matches;
            } catch (IllegalArgumentException e) {
                throw throwable(e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public Date getValidFrom(long key) {
        try {
            long nameKey = key ^ 0x4f7c38c452e4L;
            long lookupKey = key ^ 0x778708dd803fL;
            long checkKey = key ^ 0x260d82299d6fL;
            Object token = com.jetbrains.codeWithMe.model.Reflect.field(8012390659901344594L, key).get(this);
            Object[] nameArgs = com.jetbrains.codeWithMe.model.Reflect.args(nameKey);
            Method nameMethod = com.jetbrains.codeWithMe.model.Reflect.method(8012473795473030720L, key);
            String name;
            try {
                name = (String) nameMethod.invoke(this, nameArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] lookupArgs = com.jetbrains.codeWithMe.model.Reflect.args(checkKey, new DateLookup(name, lookupKey));
            Method lookupMethod = com.jetbrains.codeWithMe.model.Reflect.method(7862483762330442080L, key);
            Object result;
            try {
                result = lookupMethod.invoke(token, lookupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (Date) result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public String describe(long key) {
        try {
            Object[] arguments = com.jetbrains.codeWithMe.model.Reflect.args(key ^ 0x39a6d5da506aL);
            Method method = com.jetbrains.codeWithMe.model.Reflect.method(7094622574082092021L, key);
            try {
                return (String) method.invoke(this, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private char computeChecksum(long key) {
        try {
            long tokenKey = key ^ 0x7dae9ec02b8cL;
            long readKey = key ^ 0x14dc57819528L;
            long decodeKey = key ^ 0x3befd929c3f0L;
            long charKey = key ^ 0x5d6af55d0c16L;
            Object[] tokenArgs = com.jetbrains.codeWithMe.model.Reflect.args(tokenKey);
            Method tokenMethod = com.jetbrains.codeWithMe.model.Reflect.method(7455073828202738921L, key);
            Object token;
            try {
                token = tokenMethod.invoke(this, tokenArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] readArgs = com.jetbrains.codeWithMe.model.Reflect.args(readKey, new ContentReader());
            Method readMethod = com.jetbrains.codeWithMe.model.Reflect.method(7303173397252641063L, key);
            Object content;
            try {
                content = readMethod.invoke(token, readArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] decodeArgs = com.jetbrains.codeWithMe.model.Reflect.args(String.valueOf(content), decodeKey);
            Method decodeMethod = com.jetbrains.codeWithMe.model.Reflect.method(7404193841421389047L, key);
            Object decoded;
            try {
                decoded = decodeMethod.invoke(null, decodeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] charArgs = com.jetbrains.codeWithMe.model.Reflect.args(charKey, decoded);
            Method charMethod = com.jetbrains.codeWithMe.model.Reflect.method(7405922457681298728L, key);
            try {
                return (Character) charMethod.invoke(null, charArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public boolean isExpired(long key) {
        try {
            long checksumKey = key ^ 0x4f114ecc13cfL;
            int flag = ControlFlags.primary();
            try {
                Object[] arguments = com.jetbrains.codeWithMe.model.Reflect.args(checksumKey);
                Method method = com.jetbrains.codeWithMe.model.Reflect.method(8404910412983304478L, key);
                char checksum;
                try {
                    checksum = (Character) method.invoke(this, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                int expected = flag;
                if (key > 0L) {
                    if (expected != 0) {
                        return (checksum & 1) != 0;
                    }
                    expected = 69;
                }
                checksum = checksum == expected ? '\u0001' : '\0';
                return (checksum & 1) != 0;
            } catch (IllegalArgumentException e) {
                try {
                    throw throwable(e);
                } catch (IllegalArgumentException ex) {
                    throw throwable(ex);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public boolean isLicensed(long key) {
        try {
            long checksumKey = key ^ 0x11cd13cc204dL;
            int flag = ControlFlags.primary();
            try {
                Object[] arguments = com.jetbrains.codeWithMe.model.Reflect.args(checksumKey);
                Method method = com.jetbrains.codeWithMe.model.Reflect.method(5126894769281839772L, key);
                char checksum;
                try {
                    checksum = (Character) method.invoke(this, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                int expected = flag;
                if (key >= 0L) {
                    if (expected != 0) {
                        return (checksum & 1) != 0;
                    }
                    expected = 70;
                }
                checksum = checksum == expected ? '\u0001' : '\0';
                return (checksum & 1) != 0;
            } catch (IllegalArgumentException e) {
                try {
                    throw throwable(e);
                } catch (IllegalArgumentException ex) {
                    throw throwable(ex);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public boolean isEnabled(long key) {
        try {
            long checkKey = key ^ 0x6c0efa1b0322L;
            Boolean expected = Boolean.TRUE;
            Object token = com.jetbrains.codeWithMe.model.Reflect.field(-1045696194545625825L, key).get(this);
            Object[] arguments = com.jetbrains.codeWithMe.model.Reflect.args(checkKey, new StatusCheck());
            Method method = com.jetbrains.codeWithMe.model.Reflect.method(-914110532350834899L, key);
            Object result;
            try {
                result = method.invoke(token, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return expected.equals(result);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public boolean isCommercial(long key) {
        try {
            long checksumKey = key ^ 0x4929ac318136L;
            int flag = ControlFlags.primary();
            try {
                Object[] arguments = com.jetbrains.codeWithMe.model.Reflect.args(checksumKey);
                Method method = com.jetbrains.codeWithMe.model.Reflect.method(-1847255101724978201L, key);
                char checksum;
                try {
                    checksum = (Character) method.invoke(this, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                int expected = flag;
                if (key >= 0L) {
                    if (expected != 0) {
                        return (checksum & 1) != 0;
                    }
                    expected = 80;
                }
                checksum = checksum == expected ? '\u0001' : '\0';
                return (checksum & 1) != 0;
            } catch (IllegalArgumentException e) {
                try {
                    throw throwable(e);
                } catch (IllegalArgumentException ex) {
                    throw throwable(ex);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public boolean isTrial(long key) {
        try {
            long checksumKey = key ^ 0x43dec1c45876L;
            int secondary = ControlFlags.secondary();
            try {
                Object[] arguments = com.jetbrains.codeWithMe.model.Reflect.args(checksumKey);
                Method method = com.jetbrains.codeWithMe.model.Reflect.method(4547845842539793063L, key);
                char checksum;
                try {
                    checksum = (Character) method.invoke(this, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                int expected = secondary;
                if (key > 0L) {
                    if (expected == 0) {
                        return (checksum & 1) != 0;
                    }
                    expected = 76;
                }
                checksum = checksum == expected ? '\u0001' : '\0';
                return (checksum & 1) != 0;
            } catch (IllegalArgumentException e) {
                try {
                    throw throwable(e);
                } catch (IllegalArgumentException ex) {
                    throw throwable(ex);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public boolean isEvaluation(long key) {
        try {
            long checksumKey = key ^ 0x7d224400f721L;
            int flag = ControlFlags.primary();
            try {
                Object[] arguments = com.jetbrains.codeWithMe.model.Reflect.args(checksumKey);
                Method method = com.jetbrains.codeWithMe.model.Reflect.method(-8049604555147123216L, key);
                char checksum;
                try {
                    checksum = (Character) method.invoke(this, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                int expected = flag;
                if (key >= 0L) {
                    if (expected != 0) {
                        return (checksum & 1) != 0;
                    }
                    expected = 79;
                }
                checksum = checksum == expected ? '\u0001' : '\0';
                return (checksum & 1) != 0;
            } catch (IllegalArgumentException e) {
                try {
                    throw throwable(e);
                } catch (IllegalArgumentException ex) {
                    throw throwable(ex);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public int getTrialDays(long key) {
        return 0;
    }

    @Override
    public Date parseExpiryDate(long key) {
        try {
            long readKey = key ^ 0x90e891c1f34L;
            long parseKey = key ^ 0x599b91acab1L;
            int flag = ControlFlags.primary();
            Object token = com.jetbrains.codeWithMe.model.Reflect.field(-1339093177698203383L, key).get(this);
            Object[] readArgs = com.jetbrains.codeWithMe.model.Reflect.args(readKey, new ContentReader());
            Method readMethod = com.jetbrains.codeWithMe.model.Reflect.method(-1205266710269125829L, key);
            Object content;
            try {
                content = readMethod.invoke(token, readArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] parseArgs = com.jetbrains.codeWithMe.model.Reflect.args(parseKey, String.valueOf(content));
            Method parseMethod = com.jetbrains.codeWithMe.model.Reflect.method(-1339265692262164157L, key);
            Date date;
            int state;
            try {
                date = (Date) parseMethod.invoke(null, parseArgs);
                state = flag;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Date result;
            try {
                result = date;
                if (state != 0) {
                    return result;
                }
            } catch (IllegalArgumentException e) {
                throw throwable(e);
            }
            result = result != null ? date : new Date();
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds and throws the exception for a null argument (indexes 0-2) or a null return value (indexes 3-6).
    private static void reportNull(int index) {
        try {
            long key = 124429939528015L;
            int flag = ControlFlags.primary();
            String format;
            formatChosen: {
                try {
                    switch (index) {
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            break;
                        default:
                            format = decryptString(441968040 + 8426, -441968040 - 25269, (int) key);
                            break formatChosen;
                    }
                } catch (IllegalArgumentException e) {
                    throw throwable(e);
                }
                format = decryptString(441968040 + 8427, 441968040 + 32357, (int) key);
            }
            int size;
            sizeChosen: {
                IllegalArgumentException e;
                try {
                    size = index;
                    if (flag != 0) {
                        break sizeChosen;
                    }
                    switch (size) {
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            size = 2;
                            break sizeChosen;
                        default:
                            break;
                    }
                } catch (IllegalArgumentException ex) {
                    try {
                        throw throwable(ex);
                    } catch (IllegalArgumentException cause) {
                        e = cause;
                        throw throwable(e);
                    }
                }
                try {
                    size = 3;
                    break sizeChosen;
                } catch (IllegalArgumentException ex) {
                    e = ex;
                }
                throw throwable(e);
            }
            Object[] arguments;
            firstArgument: {
                IllegalArgumentException e;
                returnCase: {
                    IllegalArgumentException ex;
                    caseTwoFailed: {
                        caseTwo: {
                            IllegalArgumentException cause;
                            caseOneFailed: {
                                caseOne: {
                                    IllegalArgumentException error;
                                    switchFailed: {
                                        try {
                                            arguments = new Object[size];
                                            if (flag != 0) {
                                                break firstArgument;
                                            }
                                            switch (index) {
                                                case 1:
                                                    break caseOne;
                                                case 2:
                                                    break caseTwo;
                                                case 3:
                                                case 4:
                                                case 5:
                                                case 6:
                                                    break returnCase;
                                                default:
                                                    break;
                                            }
                                        } catch (IllegalArgumentException caught) {
                                            try {
                                                throw throwable(caught);
                                            } catch (IllegalArgumentException rethrown) {
                                                error = rethrown;
                                                break switchFailed;
                                            }
                                        }
                                        try {
                                            try {
                                                arguments[0] = decryptString(441968040 + 8428, -441968040 + -(char) -30188, (int) key);
                                                if (flag != 0) {
                                                    break caseOne;
                                                }
                                                break firstArgument;
                                            } catch (IllegalArgumentException caught) {
                                                error = caught;
                                            }
                                        } catch (IllegalArgumentException caught) {
                                            cause = caught;
                                            break caseOneFailed;
                                        }
                                    }
                                    try {
                                        throw throwable(error);
                                    } catch (IllegalArgumentException caught) {
                                        cause = caught;
                                        break caseOneFailed;
                                    }
                                }
                                try {
                                    try {
                                        arguments[0] = decryptString(441968040 + 8429, -441968040 + -(char) -30027, (int) key);
                                        if (flag != 0) {
                                            break caseTwo;
                                        }
                                        break firstArgument;
                                    } catch (IllegalArgumentException error) {
                                        cause = error;
                                    }
                                } catch (IllegalArgumentException error) {
                                    ex = error;
                                    break caseTwoFailed;
                                }
                            }
                            try {
                                throw throwable(cause);
                            } catch (IllegalArgumentException error) {
                                ex = error;
                                break caseTwoFailed;
                            }
                        }
                        try {
                            try {
                                arguments[0] = decryptString(441968040 + 8430, -441968040 - 23099, (int) key);
                                if (flag != 0) {
                                    break returnCase;
                                }
                                break firstArgument;
                            } catch (IllegalArgumentException cause) {
                                ex = cause;
                            }
                        } catch (IllegalArgumentException cause) {
                            e = cause;
                            throw throwable(e);
                        }
                    }
                    try {
                        throw throwable(ex);
                    } catch (IllegalArgumentException cause) {
                        e = cause;
                        throw throwable(e);
                    }
                }
                try {
                    arguments[0] = decryptString(441968040 + 8431, 441968040 + (char) -26154, (int) key);
                    break firstArgument;
                } catch (IllegalArgumentException ex) {
                    e = ex;
                }
                throw throwable(e);
            }
            secondArgument: {
                IllegalArgumentException e;
                caseSix: {
                    IllegalArgumentException ex;
                    caseFiveFailed: {
                        caseFive: {
                            IllegalArgumentException cause;
                            caseFourFailed: {
                                caseFour: {
                                    IllegalArgumentException error;
                                    caseThreeFailed: {
                                        try {
                                            switch (index) {
                                                case 3:
                                                    break;
                                                case 4:
                                                    break caseFour;
                                                case 5:
                                                    break caseFive;
                                                case 6:
                                                    break caseSix;
                                                default:
                                                    arguments[1] = decryptString(441968040 + 8432, -441968040 + -(char) -28744, (int) key);
                                                    if (flag != 0) {
                                                        break;
                                                    }
                                                    break secondArgument;
                                            }
                                        } catch (IllegalArgumentException caught) {
                                            try {
                                                throw throwable(caught);
                                            } catch (IllegalArgumentException rethrown) {
                                                error = rethrown;
                                                break caseThreeFailed;
                                            }
                                        }
                                        try {
                                            try {
                                                arguments[1] = decryptString(441968040 + 8433, -441968040 - 27084, (int) key);
                                                if (flag != 0) {
                                                    break caseFour;
                                                }
                                                break secondArgument;
                                            } catch (IllegalArgumentException caught) {
                                                error = caught;
                                            }
                                        } catch (IllegalArgumentException caught) {
                                            cause = caught;
                                            break caseFourFailed;
                                        }
                                    }
                                    try {
                                        throw throwable(error);
                                    } catch (IllegalArgumentException caught) {
                                        cause = caught;
                                        break caseFourFailed;
                                    }
                                }
                                try {
                                    try {
                                        arguments[1] = decryptString(441968040 + 8434, 441968040 + (char) -28791, (int) key);
                                        if (flag != 0) {
                                            break caseFive;
                                        }
                                        break secondArgument;
                                    } catch (IllegalArgumentException error) {
                                        cause = error;
                                    }
                                } catch (IllegalArgumentException error) {
                                    ex = error;
                                    break caseFiveFailed;
                                }
                            }
                            try {
                                throw throwable(cause);
                            } catch (IllegalArgumentException error) {
                                ex = error;
                                break caseFiveFailed;
                            }
                        }
                        try {
                            try {
                                arguments[1] = decryptString(441968040 + 8435, 441968040 + 26625, (int) key);
                                if (flag != 0) {
                                    break caseSix;
                                }
                                break secondArgument;
                            } catch (IllegalArgumentException cause) {
                                ex = cause;
                            }
                        } catch (IllegalArgumentException cause) {
                            e = cause;
                            throw throwable(e);
                        }
                    }
                    try {
                        throw throwable(ex);
                    } catch (IllegalArgumentException cause) {
                        e = cause;
                        throw throwable(e);
                    }
                }
                try {
                    arguments[1] = decryptString(441968040 + 8436, 441968040 + (char) -28345, (int) key);
                    break secondArgument;
                } catch (IllegalArgumentException ex) {
                    e = ex;
                }
                throw throwable(e);
            }
            try {
                switch (index) {
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        break;
                    default:
                        arguments[2] = decryptString(441968040 + 8437, 441968040 + (char) -27906, (int) key);
                        break;
                }
            } catch (IllegalArgumentException e) {
                try {
                    throw throwable(e);
                } catch (IllegalArgumentException ex) {
                    throw throwable(ex);
                }
            }
            RuntimeException e;
            exceptionChosen: {
                String message;
                try {
                    message = String.format(format, arguments);
                    switch (index) {
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            break;
                        default:
                            e = new IllegalArgumentException(message);
                            break exceptionChosen;
                    }
                } catch (IllegalArgumentException ex) {
                    throw throwable(ex);
                }
                e = new IllegalStateException(message);
            }
            throw e;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static Exception throwable(Exception e) {
        return e;
    }

    // Decodes the string table entry selected by the arguments and caches the result.
    private static String decryptString(int id, int mask, int seed) {
        int slot = (id ^ seed ^ 0x57df) & 0xffff;
        if (decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int base;
            switch (chars[0] & 0xff) {
                case 0:
                    base = 44;
                    break;
                case 1:
                    base = 141;
                    break;
                case 2:
                    base = 183;
                    break;
                case 3:
                    base = 52;
                    break;
                case 4:
                    base = 48;
                    break;
                case 5:
                    base = 121;
                    break;
                case 6:
                    base = 234;
                    break;
                case 7:
                    base = 205;
                    break;
                case 8:
                    base = 223;
                    break;
                case 9:
                    base = 241;
                    break;
                case 10:
                    base = 224;
                    break;
                case 11:
                    base = 158;
                    break;
                case 12:
                    base = 207;
                    break;
                case 13:
                    base = 218;
                    break;
                case 14:
                    base = 34;
                    break;
                case 15:
                    base = 211;
                    break;
                case 16:
                    base = 53;
                    break;
                case 17:
                    base = 188;
                    break;
                case 18:
                    base = 60;
                    break;
                case 19:
                    base = 41;
                    break;
                case 20:
                    base = 9;
                    break;
                case 21:
                    base = 17;
                    break;
                case 22:
                    base = 254;
                    break;
                case 23:
                    base = 219;
                    break;
                case 24:
                    base = 147;
                    break;
                case 25:
                    base = 212;
                    break;
                case 26:
                    base = 233;
                    break;
                case 27:
                    base = 178;
                    break;
                case 28:
                    base = 102;
                    break;
                case 29:
                    base = 95;
                    break;
                case 30:
                    base = 103;
                    break;
                case 31:
                    base = 23;
                    break;
                case 32:
                    base = 58;
                    break;
                case 33:
                    base = 235;
                    break;
                case 34:
                    base = 215;
                    break;
                case 35:
                    base = 84;
                    break;
                case 36:
                    base = 21;
                    break;
                case 37:
                    base = 250;
                    break;
                case 38:
                    base = 236;
                    break;
                case 39:
                    base = 92;
                    break;
                case 40:
                    base = 4;
                    break;
                case 41:
                    base = 163;
                    break;
                case 42:
                    base = 18;
                    break;
                case 43:
                    base = 137;
                    break;
                case 44:
                    base = 97;
                    break;
                case 45:
                    base = 135;
                    break;
                case 46:
                    base = 63;
                    break;
                case 47:
                    base = 75;
                    break;
                case 48:
                    base = 50;
                    break;
                case 49:
                    base = 214;
                    break;
                case 50:
                    base = 59;
                    break;
                case 51:
                    base = 38;
                    break;
                case 52:
                    base = 57;
                    break;
                case 53:
                    base = 181;
                    break;
                case 54:
                    base = 139;
                    break;
                case 55:
                    base = 237;
                    break;
                case 56:
                    base = 184;
                    break;
                case 57:
                    base = 6;
                    break;
                case 58:
                    base = 13;
                    break;
                case 59:
                    base = 123;
                    break;
                case 60:
                    base = 64;
                    break;
                case 61:
                    base = 79;
                    break;
                case 62:
                    base = 65;
                    break;
                case 63:
                    base = 72;
                    break;
                case 64:
                    base = 133;
                    break;
                case 65:
                    base = 80;
                    break;
                case 66:
                    base = 71;
                    break;
                case 67:
                    base = 216;
                    break;
                case 68:
                    base = 166;
                    break;
                case 69:
                    base = 112;
                    break;
                case 70:
                    base = 213;
                    break;
                case 71:
                    base = 153;
                    break;
                case 72:
                    base = 105;
                    break;
                case 73:
                    base = 195;
                    break;
                case 74:
                    base = 62;
                    break;
                case 75:
                    base = 148;
                    break;
                case 76:
                    base = 3;
                    break;
                case 77:
                    base = 22;
                    break;
                case 78:
                    base = 85;
                    break;
                case 79:
                    base = 124;
                    break;
                case 80:
                    base = 120;
                    break;
                case 81:
                    base = 81;
                    break;
                case 82:
                    base = 33;
                    break;
                case 83:
                    base = 231;
                    break;
                case 84:
                    base = 26;
                    break;
                case 85:
                    base = 39;
                    break;
                case 86:
                    base = 249;
                    break;
                case 87:
                    base = 91;
                    break;
                case 88:
                    base = 96;
                    break;
                case 89:
                    base = 49;
                    break;
                case 90:
                    base = 169;
                    break;
                case 91:
                    base = 67;
                    break;
                case 92:
                    base = 145;
                    break;
                case 93:
                    base = 69;
                    break;
                case 94:
                    base = 189;
                    break;
                case 95:
                    base = 156;
                    break;
                case 96:
                    base = 155;
                    break;
                case 97:
                    base = 242;
                    break;
                case 98:
                    base = 20;
                    break;
                case 99:
                    base = 116;
                    break;
                case 100:
                    base = 238;
                    break;
                case 101:
                    base = 176;
                    break;
                case 102:
                    base = 104;
                    break;
                case 103:
                    base = 200;
                    break;
                case 104:
                    base = 172;
                    break;
                case 105:
                    base = 198;
                    break;
                case 106:
                    base = 40;
                    break;
                case 107:
                    base = 88;
                    break;
                case 108:
                    base = 209;
                    break;
                case 109:
                    base = 185;
                    break;
                case 110:
                    base = 180;
                    break;
                case 111:
                    base = 90;
                    break;
                case 112:
                    base = 187;
                    break;
                case 113:
                    base = 173;
                    break;
                case 114:
                    base = 243;
                    break;
                case 115:
                    base = 175;
                    break;
                case 116:
                    base = 126;
                    break;
                case 117:
                    base = 248;
                    break;
                case 118:
                    base = 199;
                    break;
                case 119:
                    base = 134;
                    break;
                case 120:
                    base = 226;
                    break;
                case 121:
                    base = 159;
                    break;
                case 122:
                    base = 51;
                    break;
                case 123:
                    base = 132;
                    break;
                case 124:
                    base = 144;
                    break;
                case 125:
                    base = 220;
                    break;
                case 126:
                    base = 201;
                    break;
                case 127:
                    base = 138;
                    break;
                case 128:
                    base = 221;
                    break;
                case 129:
                    base = 232;
                    break;
                case 130:
                    base = 101;
                    break;
                case 131:
                    base = 142;
                    break;
                case 132:
                    base = 127;
                    break;
                case 133:
                    base = 208;
                    break;
                case 134:
                    base = 32;
                    break;
                case 135:
                    base = 12;
                    break;
                case 136:
                    base = 191;
                    break;
                case 137:
                    base = 129;
                    break;
                case 138:
                    base = 47;
                    break;
                case 139:
                    base = 193;
                    break;
                case 140:
                    base = 68;
                    break;
                case 141:
                    base = 25;
                    break;
                case 142:
                    base = 122;
                    break;
                case 143:
                    base = 15;
                    break;
                case 144:
                    base = 131;
                    break;
                case 145:
                    base = 197;
                    break;
                case 146:
                    base = 77;
                    break;
                case 147:
                    base = 61;
                    break;
                case 148:
                    base = 16;
                    break;
                case 149:
                    base = 7;
                    break;
                case 150:
                    base = 82;
                    break;
                case 151:
                    base = 140;
                    break;
                case 152:
                    base = 136;
                    break;
                case 153:
                    base = 160;
                    break;
                case 154:
                    base = 128;
                    break;
                case 155:
                    base = 252;
                    break;
                case 156:
                    base = 240;
                    break;
                case 157:
                    base = 110;
                    break;
                case 158:
                    base = 152;
                    break;
                case 159:
                    base = 30;
                    break;
                case 160:
                    base = 227;
                    break;
                case 161:
                    base = 56;
                    break;
                case 162:
                    base = 146;
                    break;
                case 163:
                    base = 162;
                    break;
                case 164:
                    base = 10;
                    break;
                case 165:
                    base = 186;
                    break;
                case 166:
                    base = 255;
                    break;
                case 167:
                    base = 36;
                    break;
                case 168:
                    base = 161;
                    break;
                case 169:
                    base = 204;
                    break;
                case 170:
                    base = 196;
                    break;
                case 171:
                    base = 87;
                    break;
                case 172:
                    base = 37;
                    break;
                case 173:
                    base = 115;
                    break;
                case 174:
                    base = 168;
                    break;
                case 175:
                    base = 111;
                    break;
                case 176:
                    base = 28;
                    break;
                case 177:
                    base = 217;
                    break;
                case 178:
                    base = 94;
                    break;
                case 179:
                    base = 206;
                    break;
                case 180:
                    base = 19;
                    break;
                case 181:
                    base = 70;
                    break;
                case 182:
                    base = 114;
                    break;
                case 183:
                    base = 192;
                    break;
                case 184:
                    base = 228;
                    break;
                case 185:
                    base = 113;
                    break;
                case 186:
                    base = 24;
                    break;
                case 187:
                    base = 125;
                    break;
                case 188:
                    base = 239;
                    break;
                case 189:
                    base = 35;
                    break;
                case 190:
                    base = 118;
                    break;
                case 191:
                    base = 190;
                    break;
                case 192:
                    base = 73;
                    break;
                case 193:
                    base = 76;
                    break;
                case 194:
                    base = 174;
                    break;
                case 195:
                    base = 229;
                    break;
                case 196:
                    base = 83;
                    break;
                case 197:
                    base = 179;
                    break;
                case 198:
                    base = 203;
                    break;
                case 199:
                    base = 117;
                    break;
                case 200:
                    base = 246;
                    break;
                case 201:
                    base = 182;
                    break;
                case 202:
                    base = 253;
                    break;
                case 203:
                    base = 78;
                    break;
                case 204:
                    base = 0;
                    break;
                case 205:
                    base = 46;
                    break;
                case 206:
                    base = 230;
                    break;
                case 207:
                    base = 167;
                    break;
                case 208:
                    base = 31;
                    break;
                case 209:
                    base = 66;
                    break;
                case 210:
                    base = 130;
                    break;
                case 211:
                    base = 29;
                    break;
                case 212:
                    base = 2;
                    break;
                case 213:
                    base = 99;
                    break;
                case 214:
                    base = 27;
                    break;
                case 215:
                    base = 5;
                    break;
                case 216:
                    base = 154;
                    break;
                case 217:
                    base = 89;
                    break;
                case 218:
                    base = 43;
                    break;
                case 219:
                    base = 42;
                    break;
                case 220:
                    base = 106;
                    break;
                case 221:
                    base = 93;
                    break;
                case 222:
                    base = 100;
                    break;
                case 223:
                    base = 164;
                    break;
                case 224:
                    base = 194;
                    break;
                case 225:
                    base = 177;
                    break;
                case 226:
                    base = 170;
                    break;
                case 227:
                    base = 108;
                    break;
                case 228:
                    base = 86;
                    break;
                case 229:
                    base = 171;
                    break;
                case 230:
                    base = 150;
                    break;
                case 231:
                    base = 11;
                    break;
                case 232:
                    base = 107;
                    break;
                case 233:
                    base = 247;
                    break;
                case 234:
                    base = 8;
                    break;
                case 235:
                    base = 225;
                    break;
                case 236:
                    base = 109;
                    break;
                case 237:
                    base = 119;
                    break;
                case 238:
                    base = 54;
                    break;
                case 239:
                    base = 1;
                    break;
                case 240:
                    base = 210;
                    break;
                case 241:
                    base = 165;
                    break;
                case 242:
                    base = 14;
                    break;
                case 243:
                    base = 55;
                    break;
                case 244:
                    base = 157;
                    break;
                case 245:
                    base = 143;
                    break;
                case 246:
                    base = 245;
                    break;
                case 247:
                    base = 74;
                    break;
                case 248:
                    base = 244;
                    break;
                case 249:
                    base = 151;
                    break;
                case 250:
                    base = 98;
                    break;
                case 251:
                    base = 149;
                    break;
                case 252:
                    base = 251;
                    break;
                case 253:
                    base = 202;
                    break;
                case 254:
                    base = 45;
                    break;
                default:
                    base = 222;
                    break;
            }
            int offset = base;
            int mixed;
            int evenKey = ((mixed = mask ^ seed) & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int pos = 0; pos < chars.length; pos++) {
                int parity = pos % 2;
                int current = pos;
                char ch = chars[current];
                if (parity == 0) {
                    chars[current] = (char) (ch ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
                } else {
                    chars[current] = (char) (ch ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
                }
            }
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
