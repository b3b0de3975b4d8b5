/*
 * Walks a JSON byte payload with a Jackson streaming parser and calls back into a JsonVisitor as
 * values, objects and arrays are met. A visitor callback that answers false becomes a
 * JsonAbortException, which parseJson catches. Each reader inspects the parser's current token and
 * consults a BaseSession flag. It then either handles that token or forwards the parser, the
 * visitor and a token-derived key to a Method resolved through ReflectionBridge, so which reader
 * runs next is decided at run time. The three public call methods follow the same pattern for
 * other handler types. Messages for unexpected tokens use strings built once in the static
 * initializer and decoded lazily into decodeCache.
 */
package com.intellij.ide.ticket;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.ApiStatus;

/**
 * Every member is static, and the class keeps no state per call; the only shared state is the two
 * string arrays.
 */
@ApiStatus.Internal
public final class ReflectiveJsonReader {
    /**
     * Filled once by the static initializer, one entry per chunk of the source; decodeString reads
     * entries by index and never writes here.
     */
    private static final String[] decodedStrings;
    /**
     * Has the same length as decodedStrings; a null slot means that index has not been decoded
     * yet, so a repeat lookup returns the stored string.
     */
    private static final String[] decodeCache;

    static {
        // Has two slots, and the loop writes one slot per chunk, so the source can hold at most
        // two chunks.
        String[] table = new String[2];
        int tableIndex = 0;

        String source = "";

        int sourceLength = source.length();
        // Length of the first chunk; the lengths of later chunks are read from the source itself.
        char step = 17;
        // Starts at -1 so that the increment at the top of the loop lands on 0 for the first
        // chunk.
        int pos = -1;

        // each chunk is XOR-masked; the length of the next chunk is the char that follows it
        while (true) {
            pos++;

            // Copies the chunk into its own array, so the unmasking below works on that copy
            // rather than on the source.
            char[] chunk = source.substring(pos, pos + step).toCharArray();

            int k = 0;
            do {
                // The mask for position k is 41 xor one of seven values chosen by k % 7; for
                // example k = 8 gives 8 % 7 = 1, so the char is xored with 41 ^ 11 = 34.
                chunk[k] = (char) (chunk[k] ^ 41 ^ switch (k % 7) {
                    case 0 -> 72;
                    case 1 -> 11;
                    case 2 -> 43;
                    case 3 -> 47;
                    case 4 -> 118;
                    case 5 -> 71;
                    default -> 78;
                });
            } while (++k < chunk.length);

            // Interned, so equal entries share one instance.
            table[tableIndex++] = new String(chunk).intern();

            // Moves past the chunk; the char at that position gives the next chunk's length, and
            // the pos++ at the top of the loop then steps over that length char.
            pos += step;
            if (pos < sourceLength) {
                step = source.charAt(pos);
            } else {
                break;
            }
        }

        decodedStrings = table;
        // Same length as decodedStrings, so an index computed in decodeString addresses both
        // arrays.
        decodeCache = new String[decodedStrings.length];
    }

    /**
     * Calls a resolved static method with a key, the payload, the handler and a trailing null, and
     * returns its result; an exception thrown by the target reaches the caller unwrapped through
     * invoke.
     */
    public static Object callStatic(long token, byte[] payload, JsonHandler handler) throws Throwable {
        // Each entry point derives its own keys by xoring the token with fixed constants, so one
        // token gives a different value at each call site.
        long key = token ^ 0x5f922d15cd66L;

        Object[] args = ReflectionBridge.packArgs(key, payload, handler, null);
        // The method is looked up from this constant together with the token, so a different token
        // may select a different target.
        Method method = ReflectionBridge.resolveMethod(-6900568709588388392L, token);

        return invoke(null, args, method);
    }

    /**
     * Wraps the handler in a NamedValueHandler carrying defaultKey, runs the resolved method on
     * it, then reads a String from a resolved field of the handler that the method returns.
     */
    public static Object callForString(long token, byte[] payload, JsonHandler handler, String defaultKey) throws Throwable {
        long handlerKey = token ^ 0x6e8409b6e1cbL;
        long argsKey = token ^ 0x15d63eac864fL;

        // The cast requires the resolved method to return a NamedValueHandler; any other result
        // fails with ClassCastException.
        NamedValueHandler named = (NamedValueHandler) invoke(
                null,
                ReflectionBridge.packArgs(payload, new NamedValueHandler(defaultKey, handlerKey, handler), argsKey),
                ReflectionBridge.resolveMethod(7659905878031136524L, token)
        );

        Field field = ReflectionBridge.resolveField(7659798179985163653L, token);
        // The field is read after the call, so it holds whatever the resolved method left on the
        // handler; a value that is not a String fails the cast.
        return (String) field.get(named);
    }

    /**
     * Makes two resolved calls in order: the first receives a new ChainedHandler built from the
     * links and the handler and must return a ChainedHandler; the second is an instance call on
     * that returned handler, and its result is what this method returns.
     */
    public static Object callChain(long token, byte[] payload, JsonHandler handler, JsonHandler... links) throws Throwable {
        long key0 = token ^ 0x63e4020b28e8L;
        long key1 = token ^ 0x4a5c9422a4deL;
        long key2 = token ^ 0xfe62d5809e9L;

        ChainedHandler chain = (ChainedHandler) invoke(
                null,
                ReflectionBridge.packArgs(payload, new ChainedHandler(key0, links, handler), key1),
                ReflectionBridge.resolveMethod(5250119941586605469L, token)
        );

        // This call needs the handler produced by the first call as its target, so the two calls
        // cannot be swapped.
        return invoke(
                chain,
                ReflectionBridge.packArgs(key2),
                ReflectionBridge.resolveMethod(5250255193067393104L, token)
        );
    }

    /**
     * Entry point for parsing: creates a parser over the payload and moves to the first token. If
     * a first token exists and the session flag is zero, it passes the parser and visitor on with
     * a null leading argument. The same visitor is returned whether parsing ran, stopped early
     * through JsonAbortException, or was skipped.
     */
    public static JsonVisitor parseJson(byte[] payload, JsonVisitor visitor, long token) throws Throwable {
        long key = token ^ 0x5821764a1c8dL;
        // Read once per call; a non-zero value skips parsing, and the visitor comes back untouched
        // after the parser is closed.
        int flag = BaseSession.stateFlag();
        try {
            // Jackson's createParser over a byte array detects the encoding from the leading
            // bytes.
            JsonParser parser = new JsonFactory().createParser(payload);
            try {
                // nextToken returns null for an empty or whitespace-only payload, in which case
                // nothing is visited.
                if (flag == 0 && parser.nextToken() != null) {
                    Object[] args = ReflectionBridge.packArgs(null, parser, visitor, key);
                    Method method = ReflectionBridge.resolveMethod(-1440447052248183578L, token);
                    invoke(null, args, method);
                }
            } catch (Throwable e) {
                // on failure the parser is only closed for a non-negative token
                if (token >= 0L) {
                    try {
                        parser.close();
                    } catch (Throwable closeError) {
                        // A failure while closing is attached to the original error, so the parse
                        // error stays the one that is thrown.
                        e.addSuppressed(closeError);
                    }
                }
                throw e;
            }
            // This close is reached only when the resolved call returned normally.
            parser.close();
        } catch (JsonAbortException ignored) {
        }

        // An abort from a visitor ends parsing quietly, and the caller still gets the visitor back
        // with whatever it collected up to that point.
        return visitor;
    }

    /**
     * Handles an object value under key. It asks the visitor whether to enter the object, then
     * either walks the fields through a resolved call or skips the subtree. It then asks the
     * visitor to accept the object's end. Any other token, or a non-zero flag, goes to a resolved
     * call together with the token.
     */
    private static void readNamedValue(String key, JsonParser parser, JsonVisitor visitor, long token) throws IOException {
        try {
            long key0 = token ^ 0x412e63a2d43cL;
            long key1 = token ^ 0x1d5b2f86a80L;
            long key2 = token ^ 0x50c50b8c342aL;
            long key3 = token ^ 0x4775377033faL;
            int flag = BaseSession.stateFlag();

            JsonToken current = parser.currentToken();

            if (flag == 0 && current == JsonToken.START_OBJECT) {
                // A false answer means the visitor does not want this object, so its children are
                // skipped rather than read.
                if ((Boolean) invoke(visitor, ReflectionBridge.packArgs(key, key0), ReflectionBridge.resolveMethod(-1114422488504889350L, token))) {
                    parser.nextToken();
                    invoke(null, ReflectionBridge.packArgs(parser, key1, visitor), ReflectionBridge.resolveMethod(-1114344065035272802L, token));
                } else {
                    // skipChildren leaves the parser on the matching END_OBJECT, which the check
                    // below handles the same way as a fully read object.
                    parser.skipChildren();
                }

                // Read again because the field walk or the skip moved the parser.
                current = parser.currentToken();
                // With a negative token the method returns here, without checking the end token or
                // telling the visitor.
                if (token < 0L) {
                    return;
                }

                if (current == JsonToken.END_OBJECT) {
                    // The visitor confirms the object's end; on true the parser moves past
                    // END_OBJECT, so the caller sees the token after the object.
                    if ((Boolean) invoke(visitor, ReflectionBridge.packArgs(key2, key), ReflectionBridge.resolveMethod(-1114256034888750686L, token))) {
                        parser.nextToken();
                        return;
                    }

                    // A false answer aborts the whole parse; parseJson catches this exception.
                    throw new JsonAbortException();
                }
            }

            // Reached when the flag is non-zero, when the token is not START_OBJECT, or when the
            // object did not end on END_OBJECT; the resolved call receives the token it found.
            invoke(null, ReflectionBridge.packArgs(key3, current), ReflectionBridge.resolveMethod(-1114176031783349412L, token));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Loops over the fields of an object. For each FIELD_NAME it reads the name, steps onto the
     * value and hands name, parser and visitor to a resolved call, relying on that call to move
     * past the value. The loop ends on END_OBJECT, and on END_ARRAY when the token is positive;
     * other tokens go to a resolved call.
     */
    private static void readObjectFields(JsonParser parser, long token, JsonVisitor visitor) throws IOException {
        try {
            long key0 = token ^ 0x2d6cdc07ed0cL;
            long key1 = token ^ 0x46a08588597aL;
            int flag = BaseSession.stateFlag();

            // With a non-zero flag the body runs once, because the while condition fails after the
            // first pass.
            do {
                JsonToken current = parser.currentToken();

                if (current == JsonToken.FIELD_NAME) {
                    String name = parser.getCurrentName();
                    // Moves onto the field's value, so the resolved reader starts at the value and
                    // not at the name.
                    parser.nextToken();

                    invoke(null, ReflectionBridge.packArgs(name, parser, visitor, key0), ReflectionBridge.resolveMethod(-7347102056079134510L, token));
                } else {
                    if (current == JsonToken.END_OBJECT && flag == 0) {
                        return;
                    }

                    if (token >= 0L && flag == 0) {
                        if (token == 0L) {
                            continue;
                        }
                        // END_ARRAY also ends the loop, but only when the token is positive, since
                        // zero was handled just above.
                        if (current == JsonToken.END_ARRAY) {
                            return;
                        }
                    }

                    // Any other token, such as a scalar without a preceding field name, is passed
                    // with key1 to the resolved call.
                    invoke(null, ReflectionBridge.packArgs(key1, current), ReflectionBridge.resolveMethod(-7347157592022124068L, token));
                }
            } while (flag == 0);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads one value of any kind under key. Scalars go straight to the visitor, while objects and
     * arrays are forwarded to resolved calls. Anything else yields a message built from a decoded
     * prefix and the token's name.
     */
    private static void readScalarValue(String key, JsonParser parser, JsonVisitor visitor, long token) throws IOException {
        try {
            long key0 = token ^ 0x21a352f56448L;
            long key1 = token ^ 0x2cb96eff878cL;
            long key2 = token ^ 0x4b092f21f376L;
            int flag = BaseSession.stateFlag();

            JsonToken current = parser.currentToken();

            // isScalarValue covers strings, numbers, booleans and null, and getText returns their
            // text, so the visitor receives numbers as text as well.
            if (flag == 0 && current.isScalarValue()) {
                // A false answer from the visitor aborts the parse.
                if (!(Boolean) invoke(visitor, ReflectionBridge.packArgs(key, parser.getText(), key0), ReflectionBridge.resolveMethod(8575986061280060587L, token))) {
                    throw new JsonAbortException();
                }

                // Moves past the scalar, so the caller's loop sees the next token.
                parser.nextToken();
                return;
            }

            // Objects are forwarded here only when the flag is zero and the token is non-negative;
            // otherwise START_OBJECT falls through to the checks below.
            if (flag == 0 && token >= 0L && current == JsonToken.START_OBJECT) {
                invoke(null, ReflectionBridge.packArgs(key, parser, visitor, key1), ReflectionBridge.resolveMethod(8575968121587275751L, token));
                return;
            }

            // the array reader is entered on START_ARRAY only for a zero flag and a non-negative token
            JsonToken arrayToken = flag == 0 && token >= 0L ? JsonToken.START_ARRAY : JsonToken.START_OBJECT;
            // With flag 0 and token 5 the test is against START_ARRAY; with token -1 it is against
            // START_OBJECT, so an object that missed the branch above is sent to this resolved
            // call instead.
            if (current == arrayToken) {
                invoke(null, ReflectionBridge.packArgs(key2, key, parser, visitor), ReflectionBridge.resolveMethod(8576058130471036964L, token));
                // With a non-zero flag this call does not end the method, and the token is also
                // reported below.
                if (flag == 0) {
                    return;
                }
            }

            // Reached for tokens such as END_ARRAY or FIELD_NAME in a value position; the enum
            // name is appended to the decoded prefix.
            String type = current.name();
            invoke(null, ReflectionBridge.packArgs(decodeString(-1698067986, 1698048607, (int) token) + type), ReflectionBridge.resolveMethod(8576176181821185021L, token));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Handles an array under key, in the same way readNamedValue handles an object. It asks the
     * visitor whether to enter the array, then reads elements through a resolved call until
     * END_ARRAY, or skips them. It then asks the visitor to accept the array's end.
     */
    private static void readArrayValues(long token, String key, JsonParser parser, JsonVisitor visitor) throws IOException {
        try {
            long key0 = token ^ 0x5ef0c11f0aaeL;
            long key1 = token ^ 0x4b092f21f376L;
            long key2 = token ^ 0x6eaf1d137c72L;
            long key3 = token ^ 0x20c576ae4700L;
            // Unlike the other readers, this one reads modeFlag and goes on only when it is
            // non-zero.
            int flag = BaseSession.modeFlag();

            JsonToken current = parser.currentToken();

            if (flag != 0 && current == JsonToken.START_ARRAY) {
                // A false answer skips the array's children instead of reading them.
                if ((Boolean) invoke(visitor, ReflectionBridge.packArgs(key0, key), ReflectionBridge.resolveMethod(-8903520447524218477L, token))) {
                    parser.nextToken();

                    // The loop relies on each resolved call consuming one element, and passes null
                    // in the key position.
                    while (parser.currentToken() != JsonToken.END_ARRAY) {
                        invoke(null, ReflectionBridge.packArgs(null, parser, visitor, key1), ReflectionBridge.resolveMethod(-8902560937618542936L, token));
                    }
                } else {
                    // Leaves the parser on the matching END_ARRAY.
                    parser.skipChildren();
                }

                current = parser.currentToken();
                // Returns early for a zero or negative token, before the end check, whereas
                // readNamedValue returns early only for a negative token.
                if (token <= 0L) {
                    return;
                }

                if (current == JsonToken.END_ARRAY) {
                    // On acceptance the parser steps past END_ARRAY; a false answer aborts the
                    // parse.
                    if ((Boolean) invoke(visitor, ReflectionBridge.packArgs(key, key2), ReflectionBridge.resolveMethod(-8903613435001667701L, token))) {
                        parser.nextToken();
                        return;
                    }

                    throw new JsonAbortException();
                }
            }

            // Reached when modeFlag is zero, when the token is not START_ARRAY, or when the array
            // did not end on END_ARRAY.
            invoke(null, ReflectionBridge.packArgs(key3, current), ReflectionBridge.resolveMethod(-8902559295202990170L, token));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static void reportUnexpectedToken(long token, JsonToken current) throws IOException {
        try {
            String type = current.name();
            // The message is a decoded prefix followed by the token's enum name, for example
            // ending in START_OBJECT.
            invoke(null, ReflectionBridge.packArgs(decodeString(-1018806887, 1018819268, (int) token) + type), ReflectionBridge.resolveMethod(-4363186491303546997L, token));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Turns a message into a JsonFormatException; it always throws, so callers never see a normal
     * return.
     */
    private static void fail(String message) throws IOException {
        throw new JsonFormatException(message);
    }

    private static Throwable unwrap(Throwable throwable) {
        return throwable;
    }

    /**
     * Decodes and caches one entry of decodedStrings. Two 8-bit seeds come from the low and high
     * bytes of length ^ indexKey, each reduced by a mask chosen from the entry's first char. Even
     * positions use the first seed and odd positions the second. Each seed is updated from the
     * char it has just produced, so every char depends on the earlier chars at the same parity.
     */
    private static String decodeString(final int key, final int length, int indexKey) {
        // The & 65535 keeps the index within 0..65535; it must still fall inside the table, or the
        // array access throws.
        int index = (key ^ indexKey ^ 0xfffffaae) & 65535;
        if (decodeCache[index] == null) {
            char[] chars = decodedStrings[index].toCharArray();

            // The mask depends only on the low byte of the first char, and is read before any char
            // is changed.
            int mask = getMask(chars);

            int firstByte = (length ^ indexKey);
            int firstKey = (firstByte & 255) - mask;
            // The subtraction wraps modulo 256: for example a byte of 10 with mask 30 gives -20,
            // which is corrected to 236.
            if (firstKey < 0) firstKey += 256;

            // The & 65535 before the shift keeps bits 8 to 15 only, so secondByte lies in 0..255.
            int secondByte = (firstByte & 65535) >>> 8;
            int secondKey = secondByte - mask;
            if (secondKey < 0) secondKey += 256;

            for (int k = 0; k < chars.length; k++) {
                char character = chars[k];
                int even = k & 1;
                switch (even) {
                    case 0 -> {
                        chars[k] = (char) (character ^ firstKey);
                        // Rotates the 8-bit seed right by 3 and mixes in the decoded char; for
                        // example seed 1 rotates to 32 before the xor, and the & 255 below drops
                        // bits above bit 7, including high bits of the char.
                        firstKey = (firstKey >>> 3 | firstKey << 5) ^ chars[k];
                        firstKey &= 255;
                    }
                    default -> {
                        chars[k] = (char) (character ^ secondKey);
                        secondKey = (secondKey >>> 3 | secondKey << 5) ^ chars[k];
                        secondKey &= 255;
                    }
                }
            }

            // Stored interned, so later calls with the same index return it without decoding.
            decodeCache[index] = new String(chars).intern();
        }
        return decodeCache[index];
    }

    /**
     * Maps the low byte of the first char to a mask byte through a fixed table with an arm for
     * every byte value; the default arm covers 255, the only value of seed the listed cases leave.
     */
    private static int getMask(char[] chars) {
        int mask;
        int seed = chars[0] & 255;
        mask = switch (seed) {
            case 0 -> 149;
            case 1 -> 85;
            case 2 -> 115;
            case 3 -> 191;
            case 4 -> 81;
            case 5 -> 137;
            case 6 -> 212;
            case 7 -> 210;
            case 8 -> 89;
            case 9 -> 94;
            case 10 -> 78;
            case 11 -> 50;
            case 12 -> 238;
            case 13 -> 121;
            case 14 -> 134;
            case 15 -> 255;
            case 16 -> 4;
            case 17 -> 235;
            case 18 -> 0;
            case 19 -> 252;
            case 20 -> 217;
            case 21 -> 245;
            case 22 -> 47;
            case 23 -> 130;
            case 24 -> 34;
            case 25 -> 63;
            case 26 -> 151;
            case 27 -> 3;
            case 28 -> 173;
            case 29 -> 125;
            case 30 -> 114;
            case 31 -> 70;
            case 32 -> 52;
            case 33 -> 229;
            case 34 -> 80;
            case 35 -> 140;
            case 36 -> 83;
            case 37 -> 186;
            case 38 -> 219;
            case 39 -> 123;
            case 40 -> 110;
            case 41 -> 213;
            case 42 -> 139;
            case 43 -> 148;
            case 44 -> 241;
            case 45 -> 56;
            case 46 -> 187;
            case 47 -> 109;
            case 48 -> 116;
            case 49 -> 28;
            case 50 -> 233;
            case 51 -> 113;
            case 52 -> 39;
            case 53 -> 136;
            case 54 -> 6;
            case 55 -> 172;
            case 56 -> 60;
            case 57 -> 35;
            case 58 -> 222;
            case 59 -> 119;
            case 60 -> 112;
            case 61 -> 156;
            case 62 -> 206;
            case 63 -> 111;
            case 64 -> 90;
            case 65 -> 244;
            case 66 -> 247;
            case 67 -> 232;
            case 68 -> 88;
            case 69 -> 57;
            case 70 -> 2;
            case 71 -> 142;
            case 72 -> 170;
            case 73 -> 17;
            case 74 -> 19;
            case 75 -> 220;
            case 76 -> 44;
            case 77 -> 1;
            case 78 -> 21;
            case 79 -> 36;
            case 80 -> 96;
            case 81 -> 104;
            case 82 -> 100;
            case 83 -> 43;
            case 84 -> 66;
            case 85 -> 207;
            case 86 -> 33;
            case 87 -> 195;
            case 88 -> 209;
            case 89 -> 25;
            case 90 -> 234;
            case 91 -> 177;
            case 92 -> 54;
            case 93 -> 143;
            case 94 -> 158;
            case 95 -> 175;
            case 96 -> 198;
            case 97 -> 24;
            case 98 -> 159;
            case 99 -> 167;
            case 100 -> 108;
            case 101 -> 161;
            case 102 -> 204;
            case 103 -> 176;
            case 104 -> 91;
            case 105 -> 37;
            case 106 -> 211;
            case 107 -> 102;
            case 108 -> 31;
            case 109 -> 155;
            case 110 -> 74;
            case 111 -> 5;
            case 112 -> 105;
            case 113 -> 194;
            case 114 -> 84;
            case 115 -> 86;
            case 116 -> 243;
            case 117 -> 251;
            case 118 -> 12;
            case 119 -> 214;
            case 120 -> 193;
            case 121 -> 165;
            case 122 -> 124;
            case 123 -> 133;
            case 124 -> 253;
            case 125 -> 239;
            case 126 -> 215;
            case 127 -> 188;
            case 128 -> 154;
            case 129 -> 41;
            case 130 -> 11;
            case 131 -> 162;
            case 132 -> 248;
            case 133 -> 92;
            case 134 -> 29;
            case 135 -> 77;
            case 136 -> 14;
            case 137 -> 15;
            case 138 -> 157;
            case 139 -> 120;
            case 140 -> 230;
            case 141 -> 231;
            case 142 -> 144;
            case 143 -> 62;
            case 144 -> 95;
            case 145 -> 189;
            case 146 -> 26;
            case 147 -> 82;
            case 148 -> 153;
            case 149 -> 216;
            case 150 -> 169;
            case 151 -> 27;
            case 152 -> 135;
            case 153 -> 32;
            case 154 -> 30;
            case 155 -> 205;
            case 156 -> 250;
            case 157 -> 192;
            case 158 -> 240;
            case 159 -> 168;
            case 160 -> 132;
            case 161 -> 224;
            case 162 -> 181;
            case 163 -> 178;
            case 164 -> 38;
            case 165 -> 146;
            case 166 -> 46;
            case 167 -> 152;
            case 168 -> 69;
            case 169 -> 99;
            case 170 -> 236;
            case 171 -> 72;
            case 172 -> 163;
            case 173 -> 249;
            case 174 -> 174;
            case 175 -> 138;
            case 176 -> 228;
            case 177 -> 58;
            case 178 -> 202;
            case 179 -> 201;
            case 180 -> 227;
            case 181 -> 127;
            case 182 -> 64;
            case 183 -> 171;
            case 184 -> 79;
            case 185 -> 49;
            case 186 -> 208;
            case 187 -> 75;
            case 188 -> 87;
            case 189 -> 128;
            case 190 -> 8;
            case 191 -> 67;
            case 192 -> 197;
            case 193 -> 126;
            case 194 -> 221;
            case 195 -> 101;
            case 196 -> 76;
            case 197 -> 183;
            case 198 -> 55;
            case 199 -> 16;
            case 200 -> 118;
            case 201 -> 147;
            case 202 -> 218;
            case 203 -> 22;
            case 204 -> 131;
            case 205 -> 53;
            case 206 -> 103;
            case 207 -> 166;
            case 208 -> 73;
            case 209 -> 106;
            case 210 -> 7;
            case 211 -> 122;
            case 212 -> 254;
            case 213 -> 242;
            case 214 -> 226;
            case 215 -> 45;
            case 216 -> 59;
            case 217 -> 160;
            case 218 -> 117;
            case 219 -> 68;
            case 220 -> 203;
            case 221 -> 48;
            case 222 -> 13;
            case 223 -> 71;
            case 224 -> 237;
            case 225 -> 141;
            case 226 -> 129;
            case 227 -> 180;
            case 228 -> 246;
            case 229 -> 223;
            case 230 -> 164;
            case 231 -> 200;
            case 232 -> 9;
            case 233 -> 199;
            case 234 -> 179;
            case 235 -> 190;
            case 236 -> 225;
            case 237 -> 10;
            case 238 -> 196;
            case 239 -> 93;
            case 240 -> 40;
            case 241 -> 182;
            case 242 -> 20;
            case 243 -> 145;
            case 244 -> 185;
            case 245 -> 23;
            case 246 -> 18;
            case 247 -> 150;
            case 248 -> 97;
            case 249 -> 184;
            case 250 -> 65;
            case 251 -> 61;
            case 252 -> 107;
            case 253 -> 42;
            case 254 -> 98;
            default -> 51;
        };
        return mask;
    }

    // unwraps the target exception of a reflective call
    private static Object invoke(Object target, Object[] args, Method method) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            // Throwing the target's own exception lets callers such as parseJson catch
            // JsonAbortException directly rather than a wrapper.
            throw e.getTargetException();
        }
    }

    // lets checked exceptions from reflective calls pass through methods declaring only IOException
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so any Throwable is thrown as it is;
        // the return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
