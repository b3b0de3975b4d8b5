/*
 * Sends HTTP and HTTPS requests to a remote hub service and turns the replies into plain text or
 * typed response objects. Each public entry point builds a URL and a string map, then calls
 * readResponse or fetchText. Those go through connectWithRetry, then connectViaProxy, then
 * openConnection, which returns an HttpResponse pair holding the status code and a reader. The
 * static initializer runs before any of this and sets stringTable, timeoutMillis, and either
 * socketFactory or initError, all of which openConnection reads on every connection. Fixed text
 * comes from decodeString, whose index depends on the long values that callers pass down, so those
 * values must travel unchanged along every call chain.
 */
package com.jetbrains.net.client;

import com.jetbrains.ls.requests.AbstractRequest;
import com.jetbrains.ls.responses.AbstractResponse;
import com.jetbrains.ls.responses.HubAuthTokenResponse;
import com.jetbrains.ls.responses.ObtainUserIdResponse;
import com.jetbrains.ls.responses.ResponseCode;
import com.quasania.coroutines.internal.ReflectUtil;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Has only static members and is never instantiated. All of its state is set once, in the static
 * initializer.
 */
public class HubHttpClient {

    /**
     * Read once from a system property, falling back to 30000 when the property is not a number.
     * openConnection applies it as both the connect and the read timeout.
     */
    private static final int timeoutMillis;
    /**
     * Set only when the TLS setup in the static initializer succeeds. When setup fails it stays
     * null and initError is set instead, so openConnection never hands a null factory to a
     * connection.
     */
    private static SSLSocketFactory socketFactory;
    private static SSLContext sslContext;
    /**
     * Holds the GeneralSecurityException or IOException from the TLS setup. openConnection throws
     * it for every HTTPS connection, which leaves plain HTTP URLs as the only ones that can still
     * connect.
     */
    private static Throwable initError;
    /**
     * Holds the 39 entries unpacked by the static initializer. decodeString reads an entry only
     * the first time its index is asked for.
     */
    private static final String[] stringTable;
    /**
     * Parallel cache for stringTable. A slot stays null until decodeString first decodes it, and
     * after that the same interned string is returned.
     */
    private static final String[] decodedStrings;

    /**
     * Reads the whole reader in 1024-char chunks and always closes it through try-with-resources,
     * even when a read fails. An empty stream gives an empty string.
     */
    @NotNull
    private static String readFully(BufferedReader reader) throws IOException {
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[1024];
        try (reader) {
            for (int n; (n = reader.read(buf)) >= 0; ) {
                sb.append(buf, 0, n);
            }
        }
        return sb.toString();
    }

    private static String fetchText(int keyHigh, short keyMid, URL url, Map<String, String> headers, char keyLow, boolean followRedirects) throws IOException {
        // Rebuilds one long from its three parts: keyHigh supplies bits 32-63, the 16 bits of
        // keyMid go to bits 16-31, and keyLow fills bits 0-15. For example, keyHigh 1, keyMid 2
        // and keyLow 3 give 0x0000000100020003. The shifts drop the sign extension of the short.
        long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
        // The long passed on is derived from the rebuilt value, so the three parts must come from
        // the same long that the caller split.
        HttpResponse resp = connectWithRetry(key ^ 0x6955b2637f68L, url, headers, followRedirects);
        String txt = readFully((BufferedReader) resp.second);
        // For a non-200 status, openConnection's reader holds only the server's status message, so
        // the exception text is a fixed prefix followed by that message.
        if (((Integer) resp.first).intValue() != 200) {
            throw new IOException(decodeString(-1262335170 - -(char) -22156, 1262335170 - 22309, (int) key) + txt);
        }
        return txt;
    }

    /**
     * Sends an empty map, so openConnection posts no body. The handler returns the body for status
     * 200 and otherwise returns, rather than throws, an IOException. It does this because the
     * handler result is an Object, and the exception is thrown here after execute returns.
     */
    public static String getText(URL url, long key) throws IOException {
        long handlerKey = key ^ 0x2c18abfcb219L;
        Object result = execute(url, handlerKey, Collections.emptyMap(), (code, body) -> {
            long textKey = 112336289566433L;
            if (code == 200) return body;

            StringBuilder message = new StringBuilder();
            message.append(decodeString(1419881310 + (char) -10747, -1420012380 - -(char) -5256, (int) textKey))
                    .append(code);
            // The body text is appended only when it is non-empty. For example, a 404 with an
            // empty status message yields the prefix and the code alone.
            if (body != null && !body.isEmpty()) {
                message.append(decodeString(1419881310 + (char) -10754, -1420012380 - -(char) -1334, (int) textKey))
                        .append(body);
            }
            return new IOException(message.toString());
        });
        // Only the getText handler produces an IOException result, so any other result is the
        // String body.
        if (result instanceof IOException) {
            throw (IOException) result;
        }
        return (String) result;
    }

    /**
     * Always follows redirects. The derived long is split into the same three parts that
     * readResponse takes and then joins back together.
     */
    public static Object execute(URL url, long key, Map<String, String> headers, ResponseHandler handler) throws IOException {
        long innerKey = key ^ 0x14b00bf8fb76L;
        return readResponse(url, headers, true, (int) (innerKey >>> 32), handler, (short) (int) (innerKey << 32 >>> 48), (char) (int) (innerKey << 48 >>> 48));
    }

    private static Object readResponse(URL url, Map<String, String> headers, boolean followRedirects, int keyHigh, ResponseHandler handler, short keyMid, char keyLow) throws IOException {
        // Joins the parts back in the same way fetchText does, then XORs the result with this
        // method's own constant before connecting.
        long key = ((long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48) ^ 0x7c7e386dd0b1L;

        // The first element is the status code, and the second is a reader over either the
        // response body (for 200) or the status message.
        HttpResponse resp = connectWithRetry(key, url, headers, followRedirects);
        BufferedReader reader = (BufferedReader) resp.second;
        StringBuilder body = new StringBuilder();
        try {
            String line;
            // Lines are rejoined with "\n" and no trailing newline. For example, "a\r\nb\n"
            // becomes "a\nb".
            while ((line = reader.readLine()) != null) {
                if (body.length() > 0) {
                    body.append("\n");
                }
                body.append(line);
            }
        } finally {
            reader.close();
        }
        // The reader is already closed by this point. For non-200 codes, the handler sees the
        // status message as its body.
        return handler.handle((Integer) resp.first, body.toString());
    }

    /**
     * Makes two attempts at most. The first leaves the socket factory as it is, and the second,
     * made only when shouldRetry allows it, passes noProxy true so openConnection wraps the
     * factory in TlsSocketFactory.
     */
    @NotNull
    private static HttpResponse connectWithRetry(long key, URL url, Map<String, String> headers, boolean followRedirects) throws IOException {
        long innerKey = key ^ 0x4af87feedc61L;

        try {
            return connectViaProxy(url, false, innerKey, headers, followRedirects);
        } catch (IOException e) {
            // When a retry is refused, the first exception propagates. When a retry is made and
            // fails, its own exception propagates instead.
            if (!shouldRetry(url, followRedirects, e)) {
                throw e;
            }
            return connectViaProxy(url, true, innerKey, headers, followRedirects);
        }
    }

    @NotNull
    private static HttpResponse connectViaProxy(URL url, boolean noProxy, long key, Map<String, String> headers, boolean followRedirects) throws IOException {
        long innerKey = key ^ 0x5cc51da1d76bL;

        // A resolver failure is ignored and leaves proxy null, which makes openConnection use
        // url.openConnection() with its default proxy selection.
        Proxy proxy = null;
        try {
            proxy = ProxyResolver.resolve(url);
        } catch (IOException e) {
        }

        // If both attempts fail, the second exception is dropped and the first one is rethrown, so
        // callers see the failure of the first proxy choice.
        try {
            return openConnection(url, noProxy, proxy, headers, followRedirects, innerKey);
        } catch (IOException e) {
            try {
                // Second attempt with the opposite proxy choice
                return openConnection(url, noProxy, (proxy == Proxy.NO_PROXY) ? null : Proxy.NO_PROXY, headers, followRedirects, innerKey);
            } catch (IOException e2) {
                throw e;
            }
        }
    }

    /**
     * Decides whether connectWithRetry tries again. An empty or null host, or any lookup failure
     * other than UnknownHostException, gives false.
     */
    private static boolean shouldRetry(URL url, boolean followRedirects, Throwable throwable) {
        String host = url.getHost();
        if (host == null || host.isEmpty()) return false;
        try {
            InetAddress[] addresses = InetAddress.getAllByName(host);
            // A host with several addresses is always retried, whatever followRedirects is.
            if (addresses.length > 1) return true;
            // With a single address, a retry happens only when followRedirects is true.
            if (!followRedirects || addresses.length != 1) return false;
            InetAddress address = addresses[0];
            // connectWithRetry always passes an IOException, so with one address and
            // followRedirects true this returns true, whether or not the address is loopback.
            return address.isLoopbackAddress() || address.isAnyLocalAddress() || throwable instanceof IOException;
        } catch (UnknownHostException e) {
            // An unknown host is retried exactly when followRedirects is true.
            return followRedirects;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Opens one connection and returns its status code and reader. The order of steps matters:
     * every request property and the body must be set before getResponseCode or getInputStream
     * opens the connection, because properties set afterwards throw.
     */
    @NotNull
    private static HttpResponse openConnection(URL url, boolean noProxy, @Nullable Proxy proxy, Map<String, String> headers, boolean followRedirects, long key) throws IOException {
        // A null proxy uses the default proxy selection, while Proxy.NO_PROXY forces a direct
        // connection.
        URLConnection conn = (proxy != null) ? url.openConnection(proxy) : url.openConnection();
        // The TLS state from the static initializer is checked only for HTTPS. A stored error that
        // is not an IOException is wrapped in one so the method signature holds.
        if (conn instanceof HttpsURLConnection) {
            if (initError != null) {
                if (initError instanceof IOException) {
                    throw (IOException) initError;
                } else {
                    throw new IOException(initError);
                }
            } else {
                HttpsURLConnection httpsConn = (HttpsURLConnection) conn;
                // When noProxy is true, the shared factory is wrapped in a TlsSocketFactory
                // together with followRedirects. Otherwise the shared factory is used directly.
                httpsConn.setSSLSocketFactory(
                        noProxy ? new TlsSocketFactory(socketFactory, followRedirects) : socketFactory
                );
            }
        }
        // The same value limits both connecting and each read. Setting it on the connection rather
        // than globally keeps it per request.
        conn.setReadTimeout(timeoutMillis);
        conn.setConnectTimeout(timeoutMillis);

        // Sets a fixed request property with a fixed value on every connection.
        conn.setRequestProperty(decodeString(1693293330 + (char) -6721, 1693424400 - (char) -1804, (int) key),
                decodeString(1693293330 + (char) -6720, 1693293330 + (char) -400, (int) key));

        // A second property is added only when ClientInfo returns a non-null id.
        String clientId = ClientInfo.getClientId();
        if (clientId != null) {
            conn.setRequestProperty(decodeString(1693293330 + (char) -6719, 1693293330 + (char) -3451, (int) key), clientId);
        }

        // Credentials embedded in the URL are passed through ByteCodec and sent as a header value
        // after a fixed prefix, because URLConnection does not send URL user info by itself.
        String userInfo = url.getUserInfo();
        if (userInfo != null && userInfo.length() > 0) {
            userInfo = new String(
                    ByteCodec.encode(userInfo.getBytes(StandardCharsets.UTF_8)),
                    StandardCharsets.UTF_8);
            conn.setRequestProperty(decodeString(1693293330 + (char) -6718, 1693424400 - (char) -22805, (int) key),
                    decodeString(1693293330 + (char) -6717, -1693424400 - -(char) -4910, (int) key) + userInfo);
        }

        // An empty map skips both the header copying and the body, so no output stream is opened.
        boolean haveBody = !headers.isEmpty();

        if (haveBody) {
            StringBuilder postData = new StringBuilder();
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                String k = entry.getKey();
                // Prefixed entries become request headers, the rest form the body
                if (k.startsWith(decodeString(1693293330 + (char) -6716, 1693424400 - (char) -18962, (int) key))) {
                    conn.setRequestProperty(k.substring(decodeString(1693293330 + (char) -6715,
                            1693424400 - (char) -12683, (int) key).length()), entry.getValue());
                    continue;
                }
                // Body entries take the key as it is and the value URL-encoded in UTF-8. Their
                // order follows the map's iteration order.
                if (postData.length() > 0) {
                    postData.append("");
                }
                postData.append(k).append("")
                        .append(URLEncoder.encode(entry.getValue(), StandardCharsets.UTF_8));
            }

            // setDoOutput must come before getOutputStream, or the stream request fails. When
            // every entry was a header, no body is written.
            if (postData.length() > 0) {
                conn.setDoOutput(true);
                try (OutputStream os = conn.getOutputStream()) {
                    os.write(postData.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
        }

        // A connection that is not HTTP skips the status check and is later reported as 200.
        if (conn instanceof HttpURLConnection) {
            HttpURLConnection httpConn = (HttpURLConnection) conn;

            int responseCode = httpConn.getResponseCode();
            // For any status other than 200, the response body is never read. The returned reader
            // holds only the status message, or an empty string when there is none.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                String response = httpConn.getResponseMessage();
                if (response == null) {
                    response = "";
                }
                return new HttpResponse<>(responseCode, new BufferedReader(new StringReader(response)));
            }
        }

        // The status was 200, or the connection is not HTTP.
        InputStream stream = conn.getInputStream();

        String encoding = conn.getContentEncoding();
        // equalsIgnoreCase returns false for a null encoding, so the stream is only gunzipped when
        // the header is present and matches.
        if (decodeString(1693293330 + (char) -6714, -1693424400 - -(char) -2139, (int) key).equalsIgnoreCase(encoding)) {
            stream = new GZIPInputStream(stream);
        }
        // InputStreamReader without a charset decodes with the platform default charset.
        return new HttpResponse<>(HttpURLConnection.HTTP_OK, new BufferedReader(new InputStreamReader(stream)));
    }

    // Unpacks the string table, then reads the timeout and prepares the TLS context
    static {
        // Each packed part is read as chunks. The first chunk length is given here and every later
        // length is the char just before its chunk, which index++ then skips. Two parts are read
        // in turn, each with its own first length and xorKey.
        long key = 38804696549271L;
        // Holds at most 39 entries, and count must not exceed that.
        String[] table = new String[39];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        char chunkLength = '\u0014';
        int index = -1;
        int xorKey = 14;
        boolean secondPart = false;
        while (true) {
            index++;
            char[] chars = packed.substring(index, index + chunkLength).toCharArray();
            int j = 0;
            do {
                int mask;
                // The mask cycles through seven values by the char's position within the chunk.
                // For example, j = 8 gives j % 7 = 1, so the mask is 46, and with xorKey 14 the
                // char is XORed with 14 ^ 46 = 32.
                switch (j % 7) {
                    case 0: mask = 32; break;
                    case 1: mask = 46; break;
                    case 2: mask = 95; break;
                    case 3: mask = 72; break;
                    case 4: mask = 87; break;
                    case 5: mask = 74; break;
                    default: mask = 63; break;
                }
                chars[j] = (char) (chars[j] ^ (xorKey ^ mask));
                j++;
            } while (j < chars.length);
            table[count++] = new String(chars).intern();
            // When index passes the end of the current part, the first part switches to the second
            // and the second ends the loop.
            if ((index += chunkLength) < packedLength) {
                chunkLength = packed.charAt(index);
                continue;
            }
            // secondPart makes the loop stop after exactly two parts.
            if (secondPart) {
                break;
            }
            packed = "";
            packedLength = packed.length();
            chunkLength = '\u0016';
            index = -1;
            xorKey = 82;
            secondPart = true;
        }
        stringTable = table;
        decodedStrings = new String[39];

        int timeout;
        // A missing property gives "30000". Any parse failure also falls back to 30000, so a bad
        // value never stops the class from loading.
        try {
            timeout = Integer.parseInt(System.getProperty(decodeString(-332917800 + -(char) -13395,
                    332917800 + (char) -13551, (int) key), String.valueOf(30000)));
        } catch (Throwable e) {
            timeout = 30000;
        }
        timeoutMillis = timeout;

        // Any GeneralSecurityException or IOException from here on is kept in initError instead of
        // being thrown, so the class still loads and only HTTPS use fails. Other exceptions would
        // escape the initializer and make the class unusable.
        try {
            SSLContext context = SSLContext.getInstance(decodeString(-332917800 + -(char) -13392,
                    332917800 + (char) -22251, (int) key));

            KeyManager[] keyManagers = null;
            // The key store path comes from one property, with a second property tried only when
            // the first is absent. The password property read is paired with whichever path
            // property was found, and defaults to an empty string.
            String keyPath = System.getProperty(decodeString(-332917800 + -(char) -13393, 333048870 - (char) -286, (int) key));
            String keyPwd;
            if (keyPath != null) {
                keyPwd = System.getProperty(decodeString(-332917800 + -(char) -13398, 333048870 - (char) -2735, (int) key), "");
            } else {
                keyPath = System.getProperty(decodeString(-332917800 + -(char) -13399, 332917800 + (char) -19855, (int) key));
                keyPwd = System.getProperty(decodeString(-332917800 + -(char) -13396, -332917800 + -(char) -18050, (int) key), "");
            }

            // Client key managers are built only when a path is configured. Otherwise null is
            // passed, and the context offers no client certificate.
            if (keyPath != null) {
                Object storeType = invoke(null, ReflectUtil.noArgs(), ReflectUtil.findMethod(5121826258882148281L, key));
                KeyStore store = (KeyStore) invoke(null, ReflectUtil.args(storeType),
                        ReflectUtil.findMethod(5121871150555088671L, key));
                try (InputStream is = new BufferedInputStream(new FileInputStream(keyPath))) {
                    invoke(store, ReflectUtil.args(is, keyPwd.toCharArray()), ReflectUtil.findMethod(5121973947726890723L, key));
                }
                // The loaded store and the same password go to a KeyManagerFactory that uses the
                // platform's default algorithm.
                KeyManagerFactory kmf = KeyManagerFactory
                        .getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(store, keyPwd.toCharArray());
                keyManagers = kmf.getKeyManagers();
            }

            // Initializing with a null KeyStore makes the factory use the JDK's default trust
            // store.
            TrustManagerFactory tmf = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            TrustManager[] trustManagers = tmf.getTrustManagers();
            // The null random source makes the context use the default SecureRandom.
            context.init(keyManagers, trustManagers, null);

            socketFactory = context.getSocketFactory();
            HubHttpClient.sslContext = context;
        } catch (GeneralSecurityException | IOException e) {
            initError = e;
        }
    }

    /**
     * Builds three form entries (one fixed pair, the username and the password) in a mutable
     * HashMap, because postForAuthToken adds two more entries to the same map.
     */
    public static HubAuthTokenResponse requestAuthToken(String url, long key, String username, String password) throws IOException {
        long postKey = key ^ 0x74f8ea25ec64L;
        int postKeyHigh = (int) (postKey >>> 32);
        int postKeyMid = (int) (postKey << 32 >>> 48);
        int postKeyLow = (int) (postKey << 48 >>> 48);

        Map<String, String> params = new HashMap<>();
        params.put(decodeString(258338970 - 4591, 258338970 - 20137, (int) key), decodeString(258338970 - 4594, 258338970 - 12154, (int) key));
        params.put(decodeString(258338970 - 4593, 258338970 - 18431, (int) key), username);
        params.put(decodeString(258338970 - 4588, -258338970 - -23151, (int) key), password);

        // Splits the derived long into the three parts that postForAuthToken joins back together.
        return postForAuthToken(postKeyHigh, (short) postKeyMid, url, params, (char) postKeyLow);
    }

    /**
     * The long is passed in already split. Together with client id and secret, the entries are one
     * fixed pair, the client id, the client secret, the username and the password.
     */
    public static HubAuthTokenResponse requestAuthToken(
            String url,
            int keyHigh,
            String clientId,
            short keyMid,
            String clientSecret,
            char keyLow,
            String username,
            String password) throws IOException {
        // Joins the parts the same way fetchText does. The low int of this value also selects this
        // method's table entries.
        long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
        long postKey = key ^ 0x1f3595259fa2L;
        int postKeyHigh = (int) (postKey >>> 32);
        int postKeyMid = (int) (postKey << 32 >>> 48);
        int postKeyLow = (int) (postKey << 48 >>> 48);

        Map<String, String> params = new HashMap<>();
        params.put(decodeString(1885704090 + 7631, 1885704090 + 8227, (int) key), decodeString(1885704090 + 7632, 1885704090 + 16879, (int) key));
        params.put(decodeString(1885704090 + 7633, 1885704090 + 10956, (int) key), clientId);
        params.put(decodeString(1885704090 + 7642, -1885704090 - 17657, (int) key), clientSecret);
        params.put(decodeString(1885704090 + 7643, 1885704090 + 4481, (int) key), username);
        params.put(decodeString(1885704090 + 7644, -1885704090 - 14943, (int) key), password);

        return postForAuthToken(postKeyHigh, (short) postKeyMid, url, params, (char) postKeyLow);
    }

    /**
     * Adds two fixed entries to the caller's map, changing it, then posts the map without
     * following redirects. Without redirects, shouldRetry only retries hosts with several
     * addresses.
     */
    private static HubAuthTokenResponse postForAuthToken(int keyHigh, short keyMid, String url, Map<String, String> params, char keyLow) throws IOException {
        long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
        long readKey = key ^ 0x30c4db8c69adL;
        int readKeyHigh = (int) (readKey >>> 32);
        int readKeyMid = (int) (readKey << 32 >>> 48);
        int readKeyLow = (int) (readKey << 48 >>> 48);

        params.put(decodeString(-448783680 - -6165, 448783680 - 11815, (int) key), decodeString(-448783680 - -6162, -448783680 - -9956, (int) key));
        params.put(decodeString(-448783680 - -6163, -448783680 - 5365, (int) key), decodeString(-448783680 - -6160, 448783680 - 240, (int) key));

        // new URL throws MalformedURLException, an IOException, for a bad url before any
        // connection is made.
        return (HubAuthTokenResponse) readResponse(new URL(url),
                params,
                false,
                readKeyHigh,
                (code, body) -> {
                    long lookupKey = 89569016537364L;
                    // A 200 reply becomes an OK response with the raw body, an empty message and
                    // the status code.
                    if (code == 200) {
                        return new HubAuthTokenResponse(body, ResponseCode.OK, "", code);
                    }
                    // Any other code is turned into a response by a method looked up at runtime,
                    // which receives the code and the status message text.
                    return (HubAuthTokenResponse) invoke(null, ReflectUtil.args(code, body),
                            ReflectUtil.findMethod(-2192784056418079756L, lookupKey));
                },
                (short) readKeyMid,
                (char) readKeyLow);
    }

    /**
     * Both tokens go into one map. openConnection decides from each key's prefix whether it
     * becomes a header or a body entry.
     */
    public static ObtainUserIdResponse requestUserId(long key, String accessToken, String refreshToken) throws IOException, ApiException {
        long urlKey = key ^ 0x15355c828cc3L;
        long executeKey = key ^ 0x50ef72345055L;

        Map<String, String> headers = new HashMap<>();
        headers.put(decodeString(1191295230 - (char) -14177, -1191164160 + -(char) -11154, (int) key), accessToken);
        headers.put(decodeString(1191295230 - (char) -14162, 1191164160 + (char) -722, (int) key), refreshToken);

        URL url = new URL(UrlBuilder.getUserIdUrl(urlKey));
        return (ObtainUserIdResponse) execute(url, executeKey, headers, (code, body) -> {
            long lookupKey = 76494337688854L;
            // A 401 maps to the reflectively found method with a fixed text. Other non-200 codes
            // map to the same method with the status message.
            if (code == 401) {
                return (ObtainUserIdResponse) invoke(null,
                        ReflectUtil.args(decodeString(970180140 - 31639, -970180140 - -(char) -28399, (int) lookupKey)),
                        ReflectUtil.findMethod(5013582062917822438L, lookupKey));
            }
            if (code != 200) {
                return (ObtainUserIdResponse) invoke(null, ReflectUtil.args(body),
                        ReflectUtil.findMethod(5013582062917822438L, lookupKey));
            }
            // A 200 reply becomes an OK response with the body and 0L.
            return new ObtainUserIdResponse(body, ResponseCode.OK, "", 0L);
        });
    }

    /**
     * Sends to the server URL from UrlBuilder with RequestMethod.DEFAULT and follows redirects.
     */
    public static HttpResponse sendRequest(
            AbstractRequest request,
            long key) throws IOException, ApiException {
        return sendRequestInternal(UrlBuilder.getServerUrl(key ^ 0x61fd5d77c973L),
                request,
                RequestMethod.DEFAULT,
                true,
                key ^ 0x644d4a257073L);
    }

    /**
     * Sends to a caller-chosen base URL with RequestMethod.CUSTOM and does not follow redirects.
     */
    @NotNull
    public static HttpResponse sendRequestTo(
            String baseUrl,
            AbstractRequest request,
            long key) throws IOException, ApiException {
        return sendRequestInternal(baseUrl, request, RequestMethod.CUSTOM, false, key ^ 0x14669a371819L);
    }

    /**
     * Builds the URL from the base, a separator, a path taken from the request and the encoded
     * parameters. It fetches the text, verifies it, parses it, and checks that the reply's number
     * matches the request's. Every failure surfaces as ApiException or IOException.
     */
    @NotNull
    private static HttpResponse sendRequestInternal(
            String baseUrl,
            AbstractRequest request,
            RequestMethod method,
            boolean followRedirects,
            long key) throws ApiException, IOException {
        long paramsKey = key ^ 0x46abbdc8bfd9L;
        long fetchKey = key ^ 0x75b42a04341fL;
        int fetchKeyHigh = (int) (fetchKey >>> 32);
        int fetchKeyMid = (int) (fetchKey << 32 >>> 48);
        int fetchKeyLow = (int) (fetchKey << 48 >>> 48);
        long verifyKey = key ^ 0x7f368c026802L;
        long codeKey = key ^ 0x47255adda7bL;
        long messageKey = key ^ 0x68d3839cd25cL;
        long parseKey = key ^ 0x65e8e4601002L;

        // This reflective call on the request passes the value 16 and must come before
        // encodeParams, which reads the request's fields.
        invoke(request, ReflectUtil.args(16), ReflectUtil.findMethod(-3480038685734621233L, key));
        String params = encodeParams(paramsKey, request);

        String separator;
        if (baseUrl.endsWith("")) {
            separator = decodeString(-1631166150 - -24442, 1631166150 - 22032, (int) key);
        } else {
            separator = decodeString(-1631166150 - -24445, 1631166150 - 9769, (int) key);
        }

        // The path comes from the request through a method resolved at runtime.
        String path = (String) invoke(request, ReflectUtil.noArgs(), ReflectUtil.findMethod(-3480098820015319338L, key));
        String query = params.isEmpty() ? "" : "";
        String actualUrl = baseUrl + separator + path + query + params;

        URL url = new URL(actualUrl);
        // Rejects any assembled URL whose parsed host is not a substring of baseUrl, so the path
        // and parameters cannot move the request to another host.
        if (!baseUrl.contains(url.getHost())) {
            throw new ApiException();
        }

        // A null map from the request means no headers. Otherwise each name gets a fixed prefix
        // before it is passed to fetchText, whose map reaches openConnection's prefix test.
        Map rawHeaders = (Map) invoke(request, ReflectUtil.noArgs(), ReflectUtil.findMethod(-3479893402919052612L, key));
        Map<String, String> requestHeaders;
        if (rawHeaders == null) {
            requestHeaders = Collections.emptyMap();
        } else {
            Map<String, String> newRequestHeaders = new HashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) rawHeaders.entrySet()) {
                String headerName = (String) entry.getKey();
                newRequestHeaders.put(decodeString(-1631166150 - -24432, -1631166150 - -11180, (int) key) + headerName,
                        (String) entry.getValue());
            }
            requestHeaders = newRequestHeaders;
        }

        // fetchText throws for any status other than 200, so responseString is always a successful
        // reply body.
        String responseString = fetchText(fetchKeyHigh, (short) fetchKeyMid, url, requestHeaders, (char) fetchKeyLow, followRedirects);

        // An empty body is treated as a failure before verification.
        if (responseString.isEmpty()) {
            throw new IOException(decodeString(-1631166150 - -24444, 1631166150 - 27967, (int) key));
        }

        // The verification error is kept rather than thrown at once, so the failure path below can
        // still inspect the reply.
        HttpResponse verified = null;
        ApiException verifyError = null;
        try {
            verified = ResponseVerifier.verify(verifyKey, responseString, method);
        } catch (ApiException e) {
            verifyError = e;
        }

        if (verifyError == null) {
            AbstractResponse response =
                    (AbstractResponse) ResponseParser.parse(responseString, parseKey);
            // The first element of the verified pair is passed to the parsed response before the
            // two numbers are compared.
            invoke(response, ReflectUtil.args((String) verified.first), ReflectUtil.findMethod(-3480009228696694708L, key));

            long responseSeq = (Long) invoke(response, ReflectUtil.noArgs(), ReflectUtil.findMethod(-3479791818512182652L, key));
            long requestSeq = (Long) invoke(request, ReflectUtil.noArgs(), ReflectUtil.findMethod(-3479843778893039147L, key));
            // A reply whose number differs from the request's is rejected even though it passed
            // verification.
            if (responseSeq != requestSeq) {
                throw new ApiException(decodeString(-1631166150 - -24439, -1631166150 - -(char) -28410, (int) key));
            }

            // Returns both the parsed response and the raw text.
            return new HttpResponse<>(response, responseString);
        }

        // A response that only passes the alternate check is reported separately
        boolean alternateAccepted = false;
        // The alternate check is skipped when the method is already ALTERNATE, since that check
        // has just failed.
        if (method != RequestMethod.ALTERNATE) {
            try {
                ResponseVerifier.verify(verifyKey, responseString, RequestMethod.ALTERNATE);
                alternateAccepted = true;
            } catch (ApiException ignored) {
            }
        }
        if (alternateAccepted) {
            throw new ResponseModeMismatchException();
        }

        // If the reply carries a non-OK code and a non-empty message, that message becomes the
        // ApiException text, with the verification error as its cause.
        ResponseCode code = ResponseParser.parseResponseCode(responseString, codeKey);
        if (code != null && code != ResponseCode.OK) {
            String message = ResponseParser.parseMessage(messageKey, responseString);
            if (message != null && !message.isEmpty()) {
                throw new ApiException(message, verifyError);
            }
        }
        // When the code is null or OK, or the message is empty, the original verification error is
        // thrown.
        throw verifyError;
    }

    /**
     * Joins each non-null parameter of the request's class into one string, with the value
     * URL-encoded in UTF-8 and the name used as it is. A request with no non-null values gives an
     * empty string.
     */
    @NotNull
    public static String encodeParams(long key, AbstractRequest request) throws ApiException {
        StringBuilder sb = new StringBuilder();
        try {
            // Order follows the iteration order of ParamScanner's result for the request's runtime
            // class.
            Iterator iterator = ParamScanner.scan(request.getClass()).iterator();
            while (iterator.hasNext()) {
                RequestParameter param = (RequestParameter) iterator.next();
                Object value = param.getAccessor().invoke(request);
                if (value != null) {
                    if (sb.length() > 0) {
                        sb.append("");
                    }
                    sb.append(param.getName()).append("")
                            .append(URLEncoder.encode(value.toString(), StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            throw new ApiException(decodeString(588111090 + (char) -23945, -588111090 + -(char) -30322, (int) key), e);
        }
        return sb.toString();
    }

    // Decodes an entry of the string table and caches it
    private static String decodeString(int idBits, int maskBits, int classKey) {
        int index, key, keyFirst, keyOther;
        // The index is the low 16 bits of idBits ^ classKey ^ 0xF9D. It must fall below 39, or the
        // array access throws.
        index = (idBits ^ classKey ^ 0xF9D) & 0xFFFF;
        if (decodedStrings[index] == null) {
            char[] chars = stringTable[index].toCharArray();
            // The low byte of the entry's first char is mapped to a substitution value through the
            // table below.
            key = chars[0] & 255;
            switch (key) {
                case 0: key = 127; break;
                case 1: key = 45; break;
                case 2: key = 223; break;
                case 3: key = 139; break;
                case 4: key = 62; break;
                case 5: key = 226; break;
                case 6: key = 5; break;
                case 7: key = 156; break;
                case 8: key = 145; break;
                case 9: key = 111; break;
                case 10: key = 239; break;
                case 11: key = 123; break;
                case 12: key = 133; break;
                case 13: key = 160; break;
                case 14: key = 92; break;
                case 15: key = 78; break;
                case 16: key = 155; break;
                case 17: key = 86; break;
                case 18: key = 79; break;
                case 19: key = 150; break;
                case 20: key = 95; break;
                case 21: key = 205; break;
                case 22: key = 187; break;
                case 23: key = 178; break;
                case 24: key = 210; break;
                case 25: key = 52; break;
                case 26: key = 219; break;
                case 27: key = 54; break;
                case 28: key = 50; break;
                case 29: key = 74; break;
                case 30: key = 80; break;
                case 31: key = 208; break;
                case 32: key = 51; break;
                case 33: key = 31; break;
                case 34: key = 94; break;
                case 35: key = 103; break;
                case 36: key = 104; break;
                case 37: key = 38; break;
                case 38: key = 192; break;
                case 39: key = 235; break;
                case 40: key = 201; break;
                case 41: key = 96; break;
                case 42: key = 22; break;
                case 43: key = 254; break;
                case 44: key = 154; break;
                case 45: key = 88; break;
                case 46: key = 143; break;
                case 47: key = 120; break;
                case 48: key = 56; break;
                case 49: key = 165; break;
                case 50: key = 2; break;
                case 51: key = 126; break;
                case 52: key = 129; break;
                case 53: key = 229; break;
                case 54: key = 63; break;
                case 55: key = 233; break;
                case 56: key = 158; break;
                case 57: key = 16; break;
                case 58: key = 196; break;
                case 59: key = 81; break;
                case 60: key = 97; break;
                case 61: key = 247; break;
                case 62: key = 138; break;
                case 63: key = 211; break;
                case 64: key = 26; break;
                case 65: key = 20; break;
                case 66: key = 213; break;
                case 67: key = 124; break;
                case 68: key = 42; break;
                case 69: key = 77; break;
                case 70: key = 199; break;
                case 71: key = 209; break;
                case 72: key = 161; break;
                case 73: key = 163; break;
                case 74: key = 36; break;
                case 75: key = 64; break;
                case 76: key = 232; break;
                case 77: key = 191; break;
                case 78: key = 108; break;
                case 79: key = 85; break;
                case 80: key = 0; break;
                case 81: key = 157; break;
                case 82: key = 7; break;
                case 83: key = 240; break;
                case 84: key = 182; break;
                case 85: key = 203; break;
                case 86: key = 188; break;
                case 87: key = 142; break;
                case 88: key = 180; break;
                case 89: key = 33; break;
                case 90: key = 113; break;
                case 91: key = 147; break;
                case 92: key = 125; break;
                case 93: key = 134; break;
                case 94: key = 109; break;
                case 95: key = 243; break;
                case 96: key = 169; break;
                case 97: key = 249; break;
                case 98: key = 198; break;
                case 99: key = 32; break;
                case 100: key = 181; break;
                case 101: key = 9; break;
                case 102: key = 218; break;
                case 103: key = 44; break;
                case 104: key = 153; break;
                case 105: key = 174; break;
                case 106: key = 25; break;
                case 107: key = 140; break;
                case 108: key = 66; break;
                case 109: key = 11; break;
                case 110: key = 34; break;
                case 111: key = 241; break;
                case 112: key = 46; break;
                case 113: key = 98; break;
                case 114: key = 248; break;
                case 115: key = 236; break;
                case 116: key = 13; break;
                case 117: key = 8; break;
                case 118: key = 87; break;
                case 119: key = 190; break;
                case 120: key = 68; break;
                case 121: key = 141; break;
                case 122: key = 184; break;
                case 123: key = 206; break;
                case 124: key = 231; break;
                case 125: key = 172; break;
                case 126: key = 115; break;
                case 127: key = 132; break;
                case 128: key = 82; break;
                case 129: key = 204; break;
                case 130: key = 245; break;
                case 131: key = 49; break;
                case 132: key = 225; break;
                case 133: key = 116; break;
                case 134: key = 237; break;
                case 135: key = 128; break;
                case 136: key = 60; break;
                case 137: key = 194; break;
                case 138: key = 6; break;
                case 139: key = 131; break;
                case 140: key = 118; break;
                case 141: key = 214; break;
                case 142: key = 255; break;
                case 143: key = 167; break;
                case 144: key = 136; break;
                case 145: key = 227; break;
                case 146: key = 183; break;
                case 147: key = 220; break;
                case 148: key = 222; break;
                case 149: key = 179; break;
                case 150: key = 189; break;
                case 151: key = 14; break;
                case 152: key = 84; break;
                case 153: key = 238; break;
                case 154: key = 12; break;
                case 155: key = 10; break;
                case 156: key = 162; break;
                case 157: key = 137; break;
                case 158: key = 175; break;
                case 159: key = 1; break;
                case 160: key = 59; break;
                case 161: key = 193; break;
                case 162: key = 250; break;
                case 163: key = 159; break;
                case 164: key = 185; break;
                case 165: key = 228; break;
                case 166: key = 230; break;
                case 167: key = 221; break;
                case 168: key = 27; break;
                case 169: key = 18; break;
                case 170: key = 119; break;
                case 171: key = 76; break;
                case 172: key = 4; break;
                case 173: key = 152; break;
                case 174: key = 91; break;
                case 175: key = 173; break;
                case 176: key = 197; break;
                case 177: key = 170; break;
                case 178: key = 217; break;
                case 179: key = 117; break;
                case 180: key = 40; break;
                case 181: key = 246; break;
                case 182: key = 43; break;
                case 183: key = 102; break;
                case 184: key = 30; break;
                case 185: key = 39; break;
                case 186: key = 171; break;
                case 187: key = 112; break;
                case 188: key = 212; break;
                case 189: key = 73; break;
                case 190: key = 28; break;
                case 191: key = 19; break;
                case 192: key = 202; break;
                case 193: key = 72; break;
                case 194: key = 110; break;
                case 195: key = 100; break;
                case 196: key = 67; break;
                case 197: key = 55; break;
                case 198: key = 177; break;
                case 199: key = 3; break;
                case 200: key = 17; break;
                case 201: key = 200; break;
                case 202: key = 168; break;
                case 203: key = 146; break;
                case 204: key = 130; break;
                case 205: key = 148; break;
                case 206: key = 47; break;
                case 207: key = 224; break;
                case 208: key = 83; break;
                case 209: key = 90; break;
                case 210: key = 93; break;
                case 211: key = 35; break;
                case 212: key = 101; break;
                case 213: key = 53; break;
                case 214: key = 23; break;
                case 215: key = 215; break;
                case 216: key = 195; break;
                case 217: key = 151; break;
                case 218: key = 121; break;
                case 219: key = 89; break;
                case 220: key = 71; break;
                case 221: key = 186; break;
                case 222: key = 99; break;
                case 223: key = 106; break;
                case 224: key = 242; break;
                case 225: key = 29; break;
                case 226: key = 135; break;
                case 227: key = 70; break;
                case 228: key = 37; break;
                case 229: key = 176; break;
                case 230: key = 166; break;
                case 231: key = 251; break;
                case 232: key = 48; break;
                case 233: key = 57; break;
                case 234: key = 75; break;
                case 235: key = 144; break;
                case 236: key = 149; break;
                case 237: key = 69; break;
                case 238: key = 122; break;
                case 239: key = 164; break;
                case 240: key = 114; break;
                case 241: key = 15; break;
                case 242: key = 252; break;
                case 243: key = 216; break;
                case 244: key = 41; break;
                case 245: key = 24; break;
                case 246: key = 105; break;
                case 247: key = 21; break;
                case 248: key = 58; break;
                case 249: key = 207; break;
                case 250: key = 61; break;
                case 251: key = 253; break;
                case 252: key = 107; break;
                case 253: key = 65; break;
                case 254: key = 244; break;
                default: key = 234; break;
            }
            // The starting value for even positions is the low byte of maskBits ^ classKey minus
            // the substituted value, brought into 0-255. For example, with 0x1234 and substitution
            // 0x40, 0x34 - 0x40 = -12 becomes 244.
            keyFirst = ((maskBits ^ classKey) & 255) - key;
            if (keyFirst < 0) {
                keyFirst += 256;
            }
            // Odd positions start from the second byte instead. With the same numbers, 0x12 - 0x40
            // = -46 becomes 210.
            keyOther = (((maskBits ^ classKey) & 65535) >>> 8) - key;
            if (keyOther < 0) {
                keyOther += 256;
            }
            // The first char is transformed too. Even and odd positions each keep their own
            // running value, which after every char becomes its 8-bit left rotation by 5 XOR the
            // new char. For example, rotating 244 (11110100) gives 158 (10011110).
            for (int j = 0; j < chars.length; j++) {
                if (j % 2 == 0) {
                    chars[j] = (char) (chars[j] ^ keyFirst);
                    keyFirst = ((keyFirst << 5) | (keyFirst >>> 3))
                            ^ chars[j];
                    keyFirst &= 255;
                } else {
                    chars[j] = (char) (chars[j] ^ keyOther);
                    keyOther = ((keyOther << 5) | (keyOther >>> 3))
                            ^ chars[j];
                    keyOther &= 255;
                }
            }
            // Interning lets equal results share one instance, and later calls return the cached
            // string without decoding again.
            String s = new String(chars);
            decodedStrings[index] = s.intern();
        }
        return decodedStrings[index];
    }

    // Calls a method resolved at runtime and passes its exceptions on unchanged
    private static Object invoke(Object target, Object[] args, Method method) {
        // Static methods are called with a null target.
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw sneakyThrow(e.getTargetException());
        } catch (IllegalAccessException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The cast to E is erased, so the original checked exception is thrown without being declared.
     * The RuntimeException return type only lets callers write throw sneakyThrow(...). The method
     * never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
