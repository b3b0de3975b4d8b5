package com.jetbrains.certs;

import com.jetbrains.net.client.CertificateData;
import com.jetbrains.net.client.HttpResponse;
import com.jetbrains.net.client.RequestMethod;
import com.jetbrains.net.client.crypto.rsa.keys.spec.RsaKeyParameters;
import com.quasania.coroutines.Checks;
import com.quasania.coroutines.internal.ReflectUtil;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CRL;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidatorResult;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

public class CertificateChainBuilder {

    private static int STATUS_OK;
    private static int STATUS_PARTIAL;
    private static int STATUS_FAILED;
    private final HttpResponse source;
    private static boolean flag;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    static {
        // Decrypts the two chunked string pools into encodedStrings
        String[] strings = new String[8];
        int count = 0;
        String pool = "";
        int poolLength = ""
                .length();
        setFlag(true);
        char chunkLength = '\u0005';
        int position = -1;
        int poolKey = 108;
        boolean secondPool = false;
        while (true) {
            position++;
            String chunk = pool.substring(position, position + chunkLength);
            char[] chars = chunk.toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 45;
                        break;
                    case 1:
                        mask = 100;
                        break;
                    case 2:
                        mask = 41;
                        break;
                    case 3:
                        mask = 86;
                        break;
                    case 4:
                        mask = 30;
                        break;
                    case 5:
                        mask = 124;
                        break;
                    default:
                        mask = 50;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (poolKey ^ mask));
                index++;
            } while (index < chars.length);
            strings[count++] = new String(chars).intern();
            if ((position += chunkLength) < poolLength) {
                chunkLength = pool.charAt(position);
                continue;
            }
            if (secondPool) {
                break;
            }
            pool = "";
            poolLength = ""
                    .length();
            chunkLength = 'P';
            position = -1;
            poolKey = 73;
            secondPool = true;
        }
        encodedStrings = strings;
        decodedStrings = new String[8];
        STATUS_OK = 0;
        STATUS_PARTIAL = 1;
        STATUS_FAILED = 2;
    }

    public CertificateChainBuilder(HttpResponse source) {
        this.source = source;
    }

    @NotNull
    protected Object loadCertificate(long key) throws Exception {
        try {
            Object[] args = ReflectUtil.packArgs(decodeString(1522509120 - (char) -10738, 1522378050 + (char) -7606, (int) key));
            Method method = ReflectUtil.resolveMethod(-4812171172196867065L, key);
            Object factory;
            try {
                factory = method.invoke(null, args);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
            args = ReflectUtil.packArgs(new ByteArrayInputStream((byte[]) source.first));
            method = ReflectUtil.resolveMethod(-4812542073884604346L, key);
            try {
                return (Certificate) method.invoke(factory, args);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @NotNull
    public final Object buildChain(int keyHigh, short keyMid, byte[] certificateBytes, char keyLow, Collection intermediates,
            boolean useDefaultParameters) throws Exception {
        try {
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long rootKey = key ^ 0x7c6a82e637L;
            long algorithmKey = key ^ 0x4d494cdba2bcL;
            int algorithmKeyHigh = (int) (algorithmKey >>> 32);
            int algorithmKeyMid = (int) (algorithmKey << 32 >>> 48);
            int algorithmKeyLow = (int) (algorithmKey << 48 >>> 48);
            long rsaKey = key ^ 0x6655d1e26820L;
            int rsaKeyHigh = (int) (rsaKey >>> 32);
            int rsaKeyMid = (int) (rsaKey << 32 >>> 48);
            int rsaKeyLow = (int) (rsaKey << 48 >>> 48);
            long verifyKey = key ^ 0xd059e10a519L;
            Object[] args = ReflectUtil.packArgs(decodeString(809226180 + 22848, -809226180 + -(char) -21550, (int) key));
            Method method = ReflectUtil.resolveMethod(6557447408892396080L, key);
            CertificateFactory factory;
            try {
                factory = (CertificateFactory) method.invoke(null, args);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
            boolean flagClear = isFlagClear();
            args = ReflectUtil.packArgs(new ByteArrayInputStream((byte[]) source.second));
            method = ReflectUtil.resolveMethod(6557574822369846463L, key);
            Collection crls;
            try {
                crls = (Collection) method.invoke(factory, args);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
            args = ReflectUtil.packArgs(new ByteArrayInputStream(certificateBytes));
            method = ReflectUtil.resolveMethod(6557639111698443889L, key);
            Object generated;
            try {
                generated = method.invoke(factory, args);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
            X509Certificate target = (X509Certificate) generated;
            Set set = new HashSet<>();
            set.add(target);
            boolean valid = false;
            int status = STATUS_OK;
            try {
                X509Certificate rootCertificate = (X509Certificate) loadCertificate(rootKey);
                X509CertSelector selector = new X509CertSelector();
                args = ReflectUtil.packArgs(target);
                method = ReflectUtil.resolveMethod(6557798659154470362L, key);
                try {
                    method.invoke(selector, args);
                } catch (InvocationTargetException ite) {
                    throw ite.getTargetException();
                }
                PKIXBuilderParameters params = new PKIXBuilderParameters(Collections.singleton(new TrustAnchor(rootCertificate,
                        null)), selector);
                if (!flagClear) {
                    args = ReflectUtil.packArgs(false);
                    method = ReflectUtil.resolveMethod(6557717832714285220L, key);
                    try {
                        method.invoke(params, args);
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                }
                if (flagClear || !useDefaultParameters) {
                    args = ReflectUtil.emptyArgs();
                    method = ReflectUtil.resolveMethod(6557929518611840419L, key);
                    Object value;
                    try {
                        value = method.invoke(target, args);
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                    args = ReflectUtil.packArgs(value);
                    method = ReflectUtil.resolveMethod(6557861377776490216L, key);
                    try {
                        method.invoke(params, args);
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                }
                Iterator iterator = intermediates.iterator();
                certStores: {
                    while (iterator.hasNext()) {
                        byte[] encoded = (byte[]) iterator.next();
                        args = ReflectUtil.packArgs(new ByteArrayInputStream(encoded));
                        method = ReflectUtil.resolveMethod(6557639111698443889L, key);
                        Certificate intermediate;
                        try {
                            intermediate = (Certificate) method.invoke(factory, args);
                        } catch (InvocationTargetException ite) {
                            throw ite.getTargetException();
                        }
                        set.add(intermediate);
                        // With the flag clear only the first intermediate is taken and no cert store is added
                        if (flagClear) {
                            break certStores;
                        }
                    }
                    args = ReflectUtil.packArgs(decodeString(809226180 + 22851, -809226180 - 12850, (int) key),
                            new CollectionCertStoreParameters(set));
                    method = ReflectUtil.resolveMethod(6558049220391974286L, key);
                    Object certStore;
                    try {
                        certStore = method.invoke(null, args);
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                    args = ReflectUtil.packArgs(certStore);
                    method = ReflectUtil.resolveMethod(6557960117712376069L, key);
                    try {
                        method.invoke(params, args);
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                }
                validation: {
                    args = ReflectUtil.packArgs(decodeString(809226180 + 22850, 809226180 + (char) -23585, (int) key));
                    method = ReflectUtil.resolveMethod(6558221293642863292L, key);
                    Object builder;
                    try {
                        builder = method.invoke(null, args);
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                    args = ReflectUtil.packArgs(params);
                    method = ReflectUtil.resolveMethod(6558153888155709165L, key);
                    Object result;
                    try {
                        result = method.invoke(builder, args);
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                    args = ReflectUtil.emptyArgs();
                    method = ReflectUtil.resolveMethod(6558309618216645805L, key);
                    CertPath path;
                    try {
                        path = (CertPath) method.invoke(result, args);
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                    if (path == null) {
                        break validation;
                    }
                    args = ReflectUtil.packArgs(decodeString(809226180 + 22845, -809226180 - 29619, (int) key));
                    method = ReflectUtil.resolveMethod(6558294487340065368L, key);
                    Object validator;
                    try {
                        validator = method.invoke(null, args);
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                    args = ReflectUtil.packArgs(path, params);
                    method = ReflectUtil.resolveMethod(6558492133807584549L, key);
                    try {
                        valid = (CertPathValidatorResult) method.invoke(validator, args) != null;
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                    args = ReflectUtil.emptyArgs();
                    method = ReflectUtil.resolveMethod(6558376502881340504L, key);
                    List certificates;
                    try {
                        certificates = (List) method.invoke(path, args);
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                    if (!flagClear && certificates == null) {
                        break validation;
                    }
                    if (!certificates.isEmpty()) {
                        List chain = new ArrayList<>(certificates);
                        chain.add(rootCertificate);
                        X509Certificate previous = null;
                        Iterator chainIterator = chain.iterator();
                        // Each certificate must be signed by the one that follows it
                        while (chainIterator.hasNext()) {
                            Certificate element = (Certificate) chainIterator.next();
                            X509Certificate current = X509Certificate.class.cast(element);
                            if (flagClear) {
                                break;
                            }
                            if (previous == null) {
                                previous = current;
                                continue;
                            }
                            PublicKey publicKey = current.getPublicKey();
                            args = ReflectUtil.emptyArgs();
                            method = ReflectUtil.resolveMethod(6558594764351735524L, key);
                            String algorithm;
                            try {
                                algorithm = (String) method.invoke(previous, args);
                            } catch (InvocationTargetException ite) {
                                throw ite.getTargetException();
                            }
                            HttpResponse verifier = RequestMethod.forAlgorithm(algorithmKeyHigh, algorithm, (short) algorithmKeyMid,
                                    (char) algorithmKeyLow);
                            if (verifier != null && publicKey instanceof RSAPublicKey) {
                                RsaKeyParameters keyParameters = new RsaKeyParameters(rsaKeyHigh,
                                        false,
                                        RSAPublicKey.class.cast(publicKey).getModulus(),
                                        RSAPublicKey.class.cast(publicKey).getPublicExponent(), (short) rsaKeyMid, (char) rsaKeyLow);
                                args = ReflectUtil.emptyArgs();
                                method = ReflectUtil.resolveMethod(6558519576515982683L, key);
                                byte[] signedData;
                                try {
                                    signedData = (byte[]) method.invoke(previous, args);
                                } catch (InvocationTargetException ite) {
                                    throw ite.getTargetException();
                                }
                                args = ReflectUtil.emptyArgs();
                                method = ReflectUtil.resolveMethod(6558767671255108332L, key);
                                byte[] signature;
                                try {
                                    signature = (byte[]) method.invoke(previous, args);
                                } catch (InvocationTargetException ite) {
                                    throw ite.getTargetException();
                                }
                                valid = RequestMethod.verify(verifyKey, verifier, keyParameters, signedData, signature);
                            } else {
                                Signature instance = Signature.getInstance(algorithm);
                                args = ReflectUtil.packArgs(publicKey);
                                method = ReflectUtil.resolveMethod(6558701953899769942L, key);
                                try {
                                    method.invoke(instance, args);
                                } catch (InvocationTargetException ite) {
                                    throw ite.getTargetException();
                                }
                                args = ReflectUtil.emptyArgs();
                                method = ReflectUtil.resolveMethod(6558519576515982683L, key);
                                byte[] signedData;
                                try {
                                    signedData = (byte[]) method.invoke(previous, args);
                                } catch (InvocationTargetException ite) {
                                    throw ite.getTargetException();
                                }
                                instance.update(signedData);
                                args = ReflectUtil.emptyArgs();
                                method = ReflectUtil.resolveMethod(6558767671255108332L, key);
                                byte[] signature;
                                try {
                                    signature = (byte[]) method.invoke(previous, args);
                                } catch (InvocationTargetException ite) {
                                    throw ite.getTargetException();
                                }
                                valid = instance.verify(signature);
                            }
                            if (valid && publicKey instanceof RSAPublicKey
                                    && !createPrimalityTest(RSAPublicKey.class.cast(publicKey).getPublicExponent(),
                                            RSAPublicKey.class.cast(publicKey).getModulus()).get()) {
                                valid = false;
                                status = STATUS_PARTIAL;
                            }
                            if (!valid) {
                                break;
                            }
                            previous = current;
                        }
                    }
                }
            } catch (Exception e) {
                valid = false;
                status = STATUS_FAILED;
            }
            if (!valid) {
                String suffix = status > 0 ? decodeString(809226180 + 22844, -809226180 - 32184, (int) key) + status + "" : "";
                throw new ChainValidationException(this, decodeString(809226180 + 22847, 809226180 + 19108, (int) key) + suffix);
            }
            Iterator crlIterator = crls.iterator();
            crlLoop:
            while (true) {
                boolean hasNext = crlIterator.hasNext();
                nextCrl:
                while (hasNext) {
                    CRL crl = (CRL) crlIterator.next();
                    for (Certificate certificate : (Set<Certificate>) set) {
                        args = ReflectUtil.packArgs(certificate);
                        method = ReflectUtil.resolveMethod(6558862626826351311L, key);
                        try {
                            hasNext = (Boolean) method.invoke(crl, args);
                        } catch (InvocationTargetException ite) {
                            throw ite.getTargetException();
                        }
                        if (flagClear) {
                            continue nextCrl;
                        }
                        if (hasNext) {
                            throw new RevokedCertificateException(this, decodeString(809226180 + 22846, 809226180 + 31694, (int) key));
                        }
                        if (flagClear) {
                            break;
                        }
                    }
                    if (!flagClear) {
                        continue crlLoop;
                    }
                    break;
                }
                CertificateData result = CertificateData.fromCertificate(target);
                if (Checks.current() != null) {
                    return result;
                }
                setFlag(!flagClear);
                return result;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static Supplier<Boolean> createPrimalityTest(BigInteger publicExponent, BigInteger modulus) {
        return () -> {
            try {
                long key = 134259526909570L;
                long powerKey = key ^ 0x23a4f108bd92L;
                boolean flagClear = isFlagClear();
                Object[] args = ReflectUtil.emptyArgs();
                Method method = ReflectUtil.resolveMethod(-4684406486299640177L, key);
                int size;
                try {
                    size = (Integer) method.invoke(modulus, args);
                } catch (InvocationTargetException ite) {
                    throw ite.getTargetException();
                }
                BigInteger x = new BigInteger(Math.max(size >> 1, 128), new Random());
                args = ReflectUtil.packArgs(x);
                method = ReflectUtil.resolveMethod(-4755111984479346617L, key);
                Object first;
                try {
                    first = method.invoke(modulus, args);
                } catch (InvocationTargetException ite) {
                    throw ite.getTargetException();
                }
                args = ReflectUtil.packArgs(modulus);
                method = ReflectUtil.resolveMethod(-4684627503779238727L, key);
                Object second;
                try {
                    second = method.invoke(first, args);
                } catch (InvocationTargetException ite) {
                    throw ite.getTargetException();
                }
                args = ReflectUtil.packArgs(second);
                method = ReflectUtil.resolveMethod(-4684738483241705268L, key);
                boolean result;
                try {
                    result = (Boolean) method.invoke(x, args);
                } catch (InvocationTargetException ite) {
                    throw ite.getTargetException();
                }
                if (!flagClear && result) {
                    args = ReflectUtil.packArgs(publicExponent, modulus);
                    method = ReflectUtil.resolveMethod(-4755223158738321671L, key);
                    Object power;
                    try {
                        power = method.invoke(x, args);
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                    args = ReflectUtil.packArgs(modularPower(x, powerKey, publicExponent, modulus));
                    method = ReflectUtil.resolveMethod(-4684738483241705268L, key);
                    try {
                        result = (Boolean) method.invoke(power, args);
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                }
                return result;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        };
    }

    private static Object modularPower(BigInteger x, long key, BigInteger e, BigInteger p) {
        try {
            boolean flagClear = isFlagClear();
            BigInteger result = (BigInteger) ReflectUtil.resolveField(247041521010813982L, key).get(null);
            if (!flagClear) {
                Object[] args = ReflectUtil.packArgs(p);
                Method method = ReflectUtil.resolveMethod(247228004484128094L, key);
                boolean matches;
                try {
                    matches = (Boolean) method.invoke(result, args);
                } catch (InvocationTargetException ite) {
                    throw ite.getTargetException();
                }
                if (matches) {
                    return (BigInteger) ReflectUtil.resolveField(247155960797310275L, key).get(null);
                }
                result = (BigInteger) ReflectUtil.resolveField(247041521010813982L, key).get(null);
            }
            Object[] args = ReflectUtil.packArgs(p);
            Method method = ReflectUtil.resolveMethod(247416229470277931L, key);
            BigInteger base;
            try {
                base = (BigInteger) method.invoke(x, args);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
            // Square-and-multiply over the bits of e
            do {
                args = ReflectUtil.packArgs(ReflectUtil.resolveField(247155960797310275L, key).get(null));
                method = ReflectUtil.resolveMethod(247329193690242325L, key);
                int sign;
                try {
                    sign = (Integer) method.invoke(e, args);
                } catch (InvocationTargetException ite) {
                    throw ite.getTargetException();
                }
                if (sign <= 0) {
                    break;
                }
                if (flagClear) {
                    return e;
                }
                args = ReflectUtil.packArgs(0);
                method = ReflectUtil.resolveMethod(247532661569290316L, key);
                boolean bitSet;
                try {
                    bitSet = (Boolean) method.invoke(e, args);
                } catch (InvocationTargetException ite) {
                    throw ite.getTargetException();
                }
                if (bitSet) {
                    args = ReflectUtil.packArgs(base);
                    method = ReflectUtil.resolveMethod(247462268124153694L, key);
                    Object product;
                    try {
                        product = method.invoke(result, args);
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                    args = ReflectUtil.packArgs(p);
                    method = ReflectUtil.resolveMethod(247416229470277931L, key);
                    try {
                        result = (BigInteger) method.invoke(product, args);
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                }
                args = ReflectUtil.packArgs(1);
                method = ReflectUtil.resolveMethod(247689268679886938L, key);
                try {
                    e = (BigInteger) method.invoke(e, args);
                } catch (InvocationTargetException ite) {
                    throw ite.getTargetException();
                }
                args = ReflectUtil.packArgs(base);
                method = ReflectUtil.resolveMethod(247462268124153694L, key);
                Object square;
                try {
                    square = method.invoke(base, args);
                } catch (InvocationTargetException ite) {
                    throw ite.getTargetException();
                }
                args = ReflectUtil.packArgs(p);
                method = ReflectUtil.resolveMethod(247416229470277931L, key);
                try {
                    base = (BigInteger) method.invoke(square, args);
                } catch (InvocationTargetException ite) {
                    throw ite.getTargetException();
                }
            } while (!flagClear);
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static void setFlag(boolean b) {
        flag = b;
    }

    public static boolean getFlag() {
        return flag;
    }

    public static boolean isFlagClear() {
        return !getFlag();
    }

    // Decrypts an entry of encodedStrings once and caches it
    private static String decodeString(int param, int paramB, int key) {
        int m = (param ^ key ^ 0x727d) & 0xffff;
        if (decodedStrings[m] == null) {
            char[] chars = encodedStrings[m].toCharArray();
            int p;
            switch (chars[0] & 0xff) {
                case 0: p = 60; break;
                case 1: p = 72; break;
                case 2: p = 197; break;
                case 3: p = 40; break;
                case 4: p = 52; break;
                case 5: p = 62; break;
                case 6: p = 155; break;
                case 7: p = 83; break;
                case 8: p = 98; break;
                case 9: p = 253; break;
                case 10: p = 140; break;
                case 11: p = 103; break;
                case 12: p = 193; break;
                case 13: p = 131; break;
                case 14: p = 166; break;
                case 15: p = 11; break;
                case 16: p = 250; break;
                case 17: p = 46; break;
                case 18: p = 185; break;
                case 19: p = 247; break;
                case 20: p = 17; break;
                case 21: p = 204; break;
                case 22: p = 45; break;
                case 23: p = 78; break;
                case 24: p = 191; break;
                case 25: p = 161; break;
                case 26: p = 109; break;
                case 27: p = 179; break;
                case 28: p = 15; break;
                case 29: p = 146; break;
                case 30: p = 25; break;
                case 31: p = 180; break;
                case 32: p = 91; break;
                case 33: p = 21; break;
                case 34: p = 57; break;
                case 35: p = 194; break;
                case 36: p = 38; break;
                case 37: p = 137; break;
                case 38: p = 207; break;
                case 39: p = 13; break;
                case 40: p = 202; break;
                case 41: p = 188; break;
                case 42: p = 236; break;
                case 43: p = 87; break;
                case 44: p = 200; break;
                case 45: p = 41; break;
                case 46: p = 61; break;
                case 47: p = 171; break;
                case 48: p = 151; break;
                case 49: p = 18; break;
                case 50: p = 12; break;
                case 51: p = 77; break;
                case 52: p = 244; break;
                case 53: p = 90; break;
                case 54: p = 101; break;
                case 55: p = 224; break;
                case 56: p = 23; break;
                case 57: p = 144; break;
                case 58: p = 156; break;
                case 59: p = 222; break;
                case 60: p = 149; break;
                case 61: p = 213; break;
                case 62: p = 205; break;
                case 63: p = 221; break;
                case 64: p = 39; break;
                case 65: p = 67; break;
                case 66: p = 162; break;
                case 67: p = 125; break;
                case 68: p = 214; break;
                case 69: p = 97; break;
                case 70: p = 33; break;
                case 71: p = 0; break;
                case 72: p = 232; break;
                case 73: p = 182; break;
                case 74: p = 34; break;
                case 75: p = 203; break;
                case 76: p = 154; break;
                case 77: p = 19; break;
                case 78: p = 245; break;
                case 79: p = 86; break;
                case 80: p = 187; break;
                case 81: p = 164; break;
                case 82: p = 192; break;
                case 83: p = 82; break;
                case 84: p = 5; break;
                case 85: p = 139; break;
                case 86: p = 58; break;
                case 87: p = 56; break;
                case 88: p = 118; break;
                case 89: p = 115; break;
                case 90: p = 128; break;
                case 91: p = 49; break;
                case 92: p = 165; break;
                case 93: p = 114; break;
                case 94: p = 2; break;
                case 95: p = 84; break;
                case 96: p = 106; break;
                case 97: p = 208; break;
                case 98: p = 157; break;
                case 99: p = 92; break;
                case 100: p = 169; break;
                case 101: p = 59; break;
                case 102: p = 51; break;
                case 103: p = 145; break;
                case 104: p = 105; break;
                case 105: p = 234; break;
                case 106: p = 190; break;
                case 107: p = 215; break;
                case 108: p = 235; break;
                case 109: p = 76; break;
                case 110: p = 69; break;
                case 111: p = 24; break;
                case 112: p = 9; break;
                case 113: p = 212; break;
                case 114: p = 50; break;
                case 115: p = 42; break;
                case 116: p = 113; break;
                case 117: p = 22; break;
                case 118: p = 168; break;
                case 119: p = 252; break;
                case 120: p = 217; break;
                case 121: p = 178; break;
                case 122: p = 70; break;
                case 123: p = 107; break;
                case 124: p = 242; break;
                case 125: p = 206; break;
                case 126: p = 93; break;
                case 127: p = 153; break;
                case 128: p = 231; break;
                case 129: p = 176; break;
                case 130: p = 186; break;
                case 131: p = 184; break;
                case 132: p = 102; break;
                case 133: p = 158; break;
                case 134: p = 219; break;
                case 135: p = 121; break;
                case 136: p = 53; break;
                case 137: p = 163; break;
                case 138: p = 148; break;
                case 139: p = 8; break;
                case 140: p = 150; break;
                case 141: p = 108; break;
                case 142: p = 64; break;
                case 143: p = 43; break;
                case 144: p = 117; break;
                case 145: p = 254; break;
                case 146: p = 218; break;
                case 147: p = 99; break;
                case 148: p = 172; break;
                case 149: p = 133; break;
                case 150: p = 198; break;
                case 151: p = 238; break;
                case 152: p = 160; break;
                case 153: p = 71; break;
                case 154: p = 228; break;
                case 155: p = 134; break;
                case 156: p = 47; break;
                case 157: p = 88; break;
                case 158: p = 116; break;
                case 159: p = 130; break;
                case 160: p = 16; break;
                case 161: p = 80; break;
                case 162: p = 73; break;
                case 163: p = 81; break;
                case 164: p = 233; break;
                case 165: p = 79; break;
                case 166: p = 142; break;
                case 167: p = 211; break;
                case 168: p = 111; break;
                case 169: p = 120; break;
                case 170: p = 37; break;
                case 171: p = 95; break;
                case 172: p = 138; break;
                case 173: p = 223; break;
                case 174: p = 136; break;
                case 175: p = 1; break;
                case 176: p = 209; break;
                case 177: p = 68; break;
                case 178: p = 104; break;
                case 179: p = 225; break;
                case 180: p = 243; break;
                case 181: p = 135; break;
                case 182: p = 27; break;
                case 183: p = 141; break;
                case 184: p = 143; break;
                case 185: p = 55; break;
                case 186: p = 89; break;
                case 187: p = 239; break;
                case 188: p = 201; break;
                case 189: p = 159; break;
                case 190: p = 240; break;
                case 191: p = 226; break;
                case 192: p = 167; break;
                case 193: p = 100; break;
                case 194: p = 196; break;
                case 195: p = 174; break;
                case 196: p = 126; break;
                case 197: p = 230; break;
                case 198: p = 124; break;
                case 199: p = 44; break;
                case 200: p = 241; break;
                case 201: p = 122; break;
                case 202: p = 112; break;
                case 203: p = 32; break;
                case 204: p = 6; break;
                case 205: p = 210; break;
                case 206: p = 36; break;
                case 207: p = 3; break;
                case 208: p = 152; break;
                case 209: p = 28; break;
                case 210: p = 129; break;
                case 211: p = 63; break;
                case 212: p = 216; break;
                case 213: p = 31; break;
                case 214: p = 85; break;
                case 215: p = 7; break;
                case 216: p = 75; break;
                case 217: p = 251; break;
                case 218: p = 14; break;
                case 219: p = 175; break;
                case 220: p = 237; break;
                case 221: p = 227; break;
                case 222: p = 96; break;
                case 223: p = 110; break;
                case 224: p = 248; break;
                case 225: p = 183; break;
                case 226: p = 170; break;
                case 227: p = 74; break;
                case 228: p = 54; break;
                case 229: p = 132; break;
                case 230: p = 173; break;
                case 231: p = 35; break;
                case 232: p = 199; break;
                case 233: p = 246; break;
                case 234: p = 65; break;
                case 235: p = 127; break;
                case 236: p = 94; break;
                case 237: p = 229; break;
                case 238: p = 181; break;
                case 239: p = 48; break;
                case 240: p = 10; break;
                case 241: p = 20; break;
                case 242: p = 66; break;
                case 243: p = 119; break;
                case 244: p = 30; break;
                case 245: p = 4; break;
                case 246: p = 249; break;
                case 247: p = 26; break;
                case 248: p = 177; break;
                case 249: p = 220; break;
                case 250: p = 123; break;
                case 251: p = 29; break;
                case 252: p = 255; break;
                case 253: p = 147; break;
                case 254: p = 195; break;
                default: p = 189; break;
            }
            int mixed = paramB ^ key;
            int k = (mixed & 0xff) - p;
            if (k < 0) k += 256;
            int kk = ((mixed & 0xffff) >>> 8) - p;
            if (kk < 0) kk += 256;
            for (int i = 0; i < chars.length; ++i) {
                if ((i % 2) == 0) {
                    chars[i] = (char) (chars[i] ^ k);
                    k = ((k >>> 3 | k << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ kk);
                    kk = ((kk >>> 3 | kk << 5) ^ chars[i]) & 0xff;
                }
            }
            decodedStrings[m] = new String(chars).intern();
        }
        return decodedStrings[m];
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
