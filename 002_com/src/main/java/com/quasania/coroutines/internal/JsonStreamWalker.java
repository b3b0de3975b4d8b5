/*
 * Reads JSON bytes in one forward pass with a Jackson parser, descending recursively through
 * objects and arrays and reporting each container entry, container exit and scalar value to a
 * JsonHandler. The handler steers the walk: declining a container makes the walker skip its
 * contents, and a false answer from onScalar, exitObject or exitArray throws SkipSignal, which
 * parseInto catches to end the walk early. The parse methods share one parser cursor. Each expects
 * to be called positioned on the first token of its value and returns positioned on the token
 * after that value. Syntax errors are raised as JsonSyntaxException, with messages built from a
 * packed string table that is unpacked once in the static initializer and decoded lazily by
 * decodeString.
 */
package com.quasania.coroutines.internal;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Streaming JSON reader built on Jackson's low-level {@link JsonParser}. Walks
 * tokens once and reports objects, arrays and scalar values to a
 * {@link JsonHandler}, which decides what to enter and when to stop.
 */
final class JsonStreamWalker {

    /** Parse raw JSON bytes for one binding without a label. */
    public static Object parse(byte[] json, Binding binding) throws Throwable {
        // Delegates with a null label, so the NamedTarget is built exactly as parseNamed builds
        // it, minus a name.
        return parseNamed(json, binding, (String) null);
    }

    /** Parse raw JSON bytes for one binding under the given label. */
    public static Object parseNamed(byte[] json, Binding binding, String label) throws Throwable {
        // The handler's value field is read after the walk, whether the walk ran to the end or was
        // cut short by SkipSignal.
        return parseInto(json, new JsonHandler.NamedTarget(label, binding)).value;
    }

    /** Parse raw JSON bytes against the given bindings. */
    public static Object parseAll(byte[] json, Binding eventBinding, Binding... bindings) throws Throwable {
        // The event binding and the varargs bindings go into one MultiTarget, and whatever
        // result() builds from the walk is returned.
        return parseInto(json, new JsonHandler.MultiTarget(bindings, eventBinding)).result();
    }

    /** Walk a record's JSON into any streaming handler (named or multi-binding). */
    public static <T extends JsonHandler> T parseInto(byte[] json, T handler) throws Throwable {
        // A new factory and parser are created per call, so no parser state carries over between
        // calls.
        JsonFactory factory = new JsonFactory();
        // Try-with-resources closes the parser on every exit path, including the early stop
        // through SkipSignal.
        try (JsonParser parser = factory.createParser(json)) {
            // The parser starts before the first token; if nextToken returns null the input holds
            // no tokens, nothing is walked and the handler comes back untouched.
            if (parser.nextToken() != null) {
                parseObject(null, parser, handler);
            }
        } catch (JsonHandler.SkipSignal e) {
            // The handler asked to stop the walk early.
        }
        // The same handler instance is returned so callers can read what it collected, typed as
        // the concrete handler passed in.
        return handler;
    }

    /**
     * Handles one object: it checks the opening brace, lets the handler accept or decline,
     * confirms the cursor reached the closing brace, reports the exit and steps past it. A root
     * value that is not an object fails at the first check.
     */
    private static void parseObject(String label, JsonParser parser, JsonHandler handler) throws IOException {
        JsonToken t = parser.currentToken();
        if (t != JsonToken.START_OBJECT) {
            throwUnexpected(t);
        }
        // When enterObject returns false only the contents are skipped; exitObject is still called
        // for the same label, so enter and exit calls stay paired.
        if (handler.enterObject(label)) {
            parser.nextToken();          // move into the object's members
            parseObjectFields(parser, handler);
        } else {
            parser.skipChildren();       // the handler declined this object - jump past it
        }
        // After either branch the cursor must rest on END_OBJECT: parseObjectFields stops on it,
        // and skipChildren leaves the parser on the matching end token.
        t = parser.currentToken();
        if (t != JsonToken.END_OBJECT) {
            throwUnexpected(t);
        }
        // A false exitObject ends the whole walk, not just this object, because SkipSignal unwinds
        // through every recursive call to parseInto.
        if (!handler.exitObject(label)) {
            throw new JsonHandler.SkipSignal();
        }
        // Advancing here keeps the shared contract that a finished value leaves the cursor on its
        // following sibling or the parent's end token.
        parser.nextToken();              // move past the object to its sibling
    }

    /**
     * Loops over the members of one object. Each parseValue call leaves the cursor on the next
     * member's name or on the closing token, which is what the loop tests next.
     */
    private static void parseObjectFields(JsonParser parser, JsonHandler handler) throws IOException {
        for (;;) {
            JsonToken t = parser.currentToken();
            if (t == JsonToken.FIELD_NAME) {
                // The name must be read before advancing, because after nextToken the current
                // token is the value.
                String fieldName = parser.getCurrentName();
                parser.nextToken();      // advance to the field's value
                // The field name is passed as the label, so nested objects and arrays are reported
                // to the handler under the member name that holds them.
                parseValue(fieldName, parser, handler);
            } else if (t == JsonToken.END_OBJECT || t == JsonToken.END_ARRAY) {
                return;                  // end of members - hand control back to the caller
            } else {                     // defensive guard for malformed streams
                // Any token other than a member name or end token here, for example a bare scalar
                // where a name is expected, fails with that token's name in the message.
                throwUnexpected(t);
            }
        }
    }

    /**
     * Routes one value by its token type. A scalar is handed to the handler as text, and
     * containers recurse into parseObject or parseArray with the same name. For array elements the
     * name is null.
     */
    private static void parseValue(String fieldName, JsonParser parser, JsonHandler handler) throws IOException {
        JsonToken t = parser.currentToken();
        // Scalars include strings, numbers, true, false and null; getText gives each as text, so
        // the handler gets the literal spelling, such as "12" or "null", not a typed value.
        if (t.isScalarValue()) {
            // A false answer here stops the entire walk immediately; the cursor is not advanced
            // past this scalar first.
            if (!handler.onScalar(fieldName, parser.getText())) {
                throw new JsonHandler.SkipSignal();
            }
            parser.nextToken();          // move past the scalar to the next sibling
        } else if (t == JsonToken.START_OBJECT) {
            parseObject(fieldName, parser, handler);
        } else if (t == JsonToken.START_ARRAY) {
            parseArray(fieldName, parser, handler);
        } else {
            // Reached for tokens that cannot start a value, such as an end token or a member name;
            // the message is a decoded table entry followed by the token name.
            String name = t.name();
            failWith(decodeString(1191164160 + (char) -9674, 1191164160 + (char) -8155, (int) 42102373156575L) + name);
        }
    }

    /**
     * Mirrors parseObject for arrays. enterArray decides whether the elements are walked or
     * skipped, and exitArray is called in both cases and can stop the walk.
     */
    private static void parseArray(String fieldName, JsonParser parser, JsonHandler handler) throws IOException {
        JsonToken t = parser.currentToken();
        if (t != JsonToken.START_ARRAY) {
            throwUnexpected(t);
        }
        if (handler.enterArray(fieldName)) {
            parser.nextToken();          // move into the array's elements
            // Each parseValue call consumes exactly one element and leaves the cursor on the next
            // element or on END_ARRAY, so this loop ends at the closing bracket. An empty array
            // exits at once.
            while (parser.currentToken() != JsonToken.END_ARRAY) {
                parseValue(null, parser, handler);   // array elements are unnamed
            }
        } else {
            parser.skipChildren();       // the handler declined this array - jump past it
        }
        // Reached with the cursor on the closing bracket from either the element loop or
        // skipChildren.
        t = parser.currentToken();
        if (t != JsonToken.END_ARRAY) {
            throwUnexpected(t);
        }
        if (!handler.exitArray(fieldName)) {
            throw new JsonHandler.SkipSignal();
        }
        parser.nextToken();              // move past the array to its sibling
    }

    /**
     * Shared failure path for a wrong token at a known position; the message is a decoded table
     * entry with the token's enum name appended.
     */
    private static void throwUnexpected(JsonToken t) throws IOException {
        String name = t.name();
        failWith(decodeString(-1212790710 - -(char) -22763, 1212790710 - 15677, (int) 133742199405239L) + name);
    }

    /**
     * Centralises the throw so every syntax failure surfaces as JsonSyntaxException; callers see
     * it as IOException in their signatures.
     */
    private static void failWith(String message) throws IOException {
        throw new JsonSyntaxException(message);
    }

    /**
     * Entries unpacked from the packed string but still under the second layer of masking that
     * decodeString removes.
     */
    private static final String[] strings;
    /**
     * Decoded strings, filled lazily by decodeString at the same index as in strings; a null slot
     * means not yet decoded.
     */
    private static final String[] stringCache;

    // Unpacks the length-prefixed, XOR-masked string table.
    static {
        // Capacity is fixed at two entries, so the packed data must contain at most two chunks or
        // the store into decoded overflows.
        String[] decoded = new String[2];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        // The first chunk's length is given here rather than read from the data; each later chunk
        // is preceded by a single char holding its length.
        int chunkLength = '\u0011';
        // Starting at -1 lets the increment at the top of the loop land on 0 for the first chunk
        // and step over the length char before each later chunk.
        int offset = -1;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int index = 0;
            do {
                int key;
                // The XOR key cycles through seven values by position within the chunk, so the
                // same char at index 0 and at index 7 is masked alike.
                switch (index % 7) {
                    case 0: key = 60; break;
                    case 1: key = 49; break;
                    case 2: key = 64; break;
                    case 3: key = 84; break;
                    case 4: key = 46; break;
                    case 5: key = 26; break;
                    default: key = 19; break;
                }
                // Each char is XORed with 8 XOR the position key; XOR is its own inverse, so the
                // same operation packs and unpacks.
                chars[index] = (char) (chars[index] ^ (8 ^ key));
                index++;
            } while (index < chars.length);
            // Interning makes equal decoded entries share one String instance.
            decoded[count++] = new String(chars).intern();
            // After the chunk the offset points at the next length char; reaching or passing the
            // end of the packed data ends the loop.
            if ((offset += chunkLength) >= packedLength) {
                break;
            }
            chunkLength = packed.charAt(offset);
        }
        // Both arrays are assigned in the initializer, before any method of the class can run.
        strings = decoded;
        stringCache = new String[2];
    }

    /** Decodes and caches one entry of the string table. */
    private static String decodeString(int field, int fieldlength, int next) {
        // The first and third arguments, together with a fixed constant, are reduced to the low 16
        // bits to choose the table slot. A value outside 0 or 1 would index past both arrays.
        int n = (field ^ next ^ 0xffff95e9) & 0xffff;
        // Decoding happens once per slot; later calls with the same slot return the cached String
        // and skip the table lookup and mask loop.
        if (stringCache[n] == null) {
            char secret;
            // A 256-entry table keyed by the low byte of the entry's first char gives a byte that
            // is subtracted from both starting masks.
            switch (0xff & strings[n].toCharArray()[0]) {
                case 0: secret = 159; break;
                case 1: secret = 77; break;
                case 2: secret = 63; break;
                case 3: secret = 10; break;
                case 4: secret = 41; break;
                case 5: secret = 191; break;
                case 6: secret = 66; break;
                case 7: secret = 163; break;
                case 8: secret = 127; break;
                case 9: secret = 21; break;
                case 10: secret = 46; break;
                case 11: secret = 96; break;
                case 12: secret = 171; break;
                case 13: secret = 183; break;
                case 14: secret = 83; break;
                case 15: secret = 222; break;
                case 16: secret = 61; break;
                case 17: secret = 120; break;
                case 18: secret = 193; break;
                case 19: secret = 176; break;
                case 20: secret = 161; break;
                case 21: secret = 242; break;
                case 22: secret = 43; break;
                case 23: secret = 200; break;
                case 24: secret = 74; break;
                case 25: secret = 98; break;
                case 26: secret = 165; break;
                case 27: secret = 15; break;
                case 28: secret = 195; break;
                case 29: secret = 38; break;
                case 30: secret = 167; break;
                case 31: secret = 178; break;
                case 32: secret = 97; break;
                case 33: secret = 108; break;
                case 34: secret = 189; break;
                case 35: secret = 53; break;
                case 36: secret = 7; break;
                case 37: secret = 173; break;
                case 38: secret = 124; break;
                case 39: secret = 81; break;
                case 40: secret = 116; break;
                case 41: secret = 80; break;
                case 42: secret = 88; break;
                case 43: secret = 122; break;
                case 44: secret = 141; break;
                case 45: secret = 169; break;
                case 46: secret = 9; break;
                case 47: secret = 110; break;
                case 48: secret = 67; break;
                case 49: secret = 6; break;
                case 50: secret = 102; break;
                case 51: secret = 236; break;
                case 52: secret = 202; break;
                case 53: secret = 226; break;
                case 54: secret = 201; break;
                case 55: secret = 157; break;
                case 56: secret = 123; break;
                case 57: secret = 148; break;
                case 58: secret = 150; break;
                case 59: secret = 170; break;
                case 60: secret = 1; break;
                case 61: secret = 71; break;
                case 62: secret = 218; break;
                case 63: secret = 56; break;
                case 64: secret = 35; break;
                case 65: secret = 233; break;
                case 66: secret = 133; break;
                case 67: secret = 26; break;
                case 68: secret = 70; break;
                case 69: secret = 135; break;
                case 70: secret = 103; break;
                case 71: secret = 151; break;
                case 72: secret = 184; break;
                case 73: secret = 16; break;
                case 74: secret = 144; break;
                case 75: secret = 252; break;
                case 76: secret = 199; break;
                case 77: secret = 194; break;
                case 78: secret = 245; break;
                case 79: secret = 186; break;
                case 80: secret = 219; break;
                case 81: secret = 134; break;
                case 82: secret = 42; break;
                case 83: secret = 125; break;
                case 84: secret = 234; break;
                case 85: secret = 251; break;
                case 86: secret = 31; break;
                case 87: secret = 121; break;
                case 88: secret = 249; break;
                case 89: secret = 89; break;
                case 90: secret = 3; break;
                case 91: secret = 137; break;
                case 92: secret = 180; break;
                case 93: secret = 177; break;
                case 94: secret = 136; break;
                case 95: secret = 118; break;
                case 96: secret = 40; break;
                case 97: secret = 90; break;
                case 98: secret = 128; break;
                case 99: secret = 232; break;
                case 100: secret = 33; break;
                case 101: secret = 112; break;
                case 102: secret = 100; break;
                case 103: secret = 49; break;
                case 104: secret = 85; break;
                case 105: secret = 143; break;
                case 106: secret = 221; break;
                case 107: secret = 160; break;
                case 108: secret = 107; break;
                case 109: secret = 237; break;
                case 110: secret = 93; break;
                case 111: secret = 54; break;
                case 112: secret = 188; break;
                case 113: secret = 210; break;
                case 114: secret = 75; break;
                case 115: secret = 84; break;
                case 116: secret = 223; break;
                case 117: secret = 132; break;
                case 118: secret = 246; break;
                case 119: secret = 57; break;
                case 120: secret = 62; break;
                case 121: secret = 231; break;
                case 122: secret = 117; break;
                case 123: secret = 105; break;
                case 124: secret = 104; break;
                case 125: secret = 198; break;
                case 126: secret = 181; break;
                case 127: secret = 147; break;
                case 128: secret = 140; break;
                case 129: secret = 162; break;
                case 130: secret = 158; break;
                case 131: secret = 4; break;
                case 132: secret = 30; break;
                case 133: secret = 36; break;
                case 134: secret = 5; break;
                case 135: secret = 109; break;
                case 136: secret = 206; break;
                case 137: secret = 142; break;
                case 138: secret = 174; break;
                case 139: secret = 239; break;
                case 140: secret = 86; break;
                case 141: secret = 44; break;
                case 142: secret = 28; break;
                case 143: secret = 224; break;
                case 144: secret = 155; break;
                case 145: secret = 94; break;
                case 146: secret = 82; break;
                case 147: secret = 185; break;
                case 148: secret = 87; break;
                case 149: secret = 138; break;
                case 150: secret = 60; break;
                case 151: secret = 217; break;
                case 152: secret = 197; break;
                case 153: secret = 69; break;
                case 154: secret = 211; break;
                case 155: secret = 212; break;
                case 156: secret = 205; break;
                case 157: secret = 153; break;
                case 158: secret = 37; break;
                case 159: secret = 196; break;
                case 160: secret = 156; break;
                case 161: secret = 34; break;
                case 162: secret = 215; break;
                case 163: secret = 227; break;
                case 164: secret = 228; break;
                case 165: secret = 225; break;
                case 166: secret = 47; break;
                case 167: secret = 152; break;
                case 168: secret = 20; break;
                case 169: secret = 14; break;
                case 170: secret = 126; break;
                case 171: secret = 18; break;
                case 172: secret = 179; break;
                case 173: secret = 8; break;
                case 174: secret = 91; break;
                case 175: secret = 154; break;
                case 176: secret = 79; break;
                case 177: secret = 23; break;
                case 178: secret = 168; break;
                case 179: secret = 190; break;
                case 180: secret = 48; break;
                case 181: secret = 65; break;
                case 182: secret = 208; break;
                case 183: secret = 17; break;
                case 184: secret = 255; break;
                case 185: secret = 22; break;
                case 186: secret = 58; break;
                case 187: secret = 2; break;
                case 188: secret = 253; break;
                case 189: secret = 192; break;
                case 190: secret = 230; break;
                case 191: secret = 146; break;
                case 192: secret = 243; break;
                case 193: secret = 229; break;
                case 194: secret = 73; break;
                case 195: secret = 187; break;
                case 196: secret = 78; break;
                case 197: secret = 131; break;
                case 198: secret = 238; break;
                case 199: secret = 216; break;
                case 200: secret = 241; break;
                case 201: secret = 76; break;
                case 202: secret = 130; break;
                case 203: secret = 235; break;
                case 204: secret = 119; break;
                case 205: secret = 92; break;
                case 206: secret = 99; break;
                case 207: secret = 59; break;
                case 208: secret = 50; break;
                case 209: secret = 129; break;
                case 210: secret = 172; break;
                case 211: secret = 244; break;
                case 212: secret = 149; break;
                case 213: secret = 175; break;
                case 214: secret = 19; break;
                case 215: secret = 72; break;
                case 216: secret = 29; break;
                case 217: secret = 115; break;
                case 218: secret = 250; break;
                case 219: secret = 101; break;
                case 220: secret = 95; break;
                case 221: secret = 220; break;
                case 222: secret = 114; break;
                case 223: secret = 25; break;
                case 224: secret = 55; break;
                case 225: secret = 24; break;
                case 226: secret = 45; break;
                case 227: secret = 27; break;
                case 228: secret = 209; break;
                case 229: secret = 254; break;
                case 230: secret = 64; break;
                case 231: secret = 32; break;
                case 232: secret = 207; break;
                case 233: secret = 213; break;
                case 234: secret = 0; break;
                case 235: secret = 248; break;
                case 236: secret = 203; break;
                case 237: secret = 106; break;
                case 238: secret = 139; break;
                case 239: secret = 164; break;
                case 240: secret = 39; break;
                case 241: secret = 166; break;
                case 242: secret = 13; break;
                case 243: secret = 12; break;
                case 244: secret = 68; break;
                case 245: secret = 247; break;
                case 246: secret = 113; break;
                case 247: secret = 51; break;
                case 248: secret = 11; break;
                case 249: secret = 52; break;
                case 250: secret = 111; break;
                case 251: secret = 182; break;
                case 252: secret = 145; break;
                case 253: secret = 240; break;
                case 254: secret = 214; break;
                default: secret = 204; break;
            }
            char[] data = strings[n].toCharArray();
            // The second and third arguments combine into the key; its low byte and the next byte
            // seed two separate masks.
            int keymaster = fieldlength ^ next;
            // Subtracting the table byte can go negative; adding 256 keeps each mask in the range
            // 0 to 255.
            int mask1 = (keymaster & 0x00ff) - secret;
            if (mask1 < 0) mask1 += 256;
            int mask2 = ((keymaster & 0xffff) >>> 8) - secret;
            if (mask2 < 0) mask2 += 256;
            // Even positions use mask1 and odd positions use mask2, so the string is decoded as
            // two interleaved lanes.
            for (int index = 0; index < data.length; index++) {
                if (index % 2 == 0) {
                    data[index] = (char) (data[index] ^ mask1);
                    // After each char the lane's mask is rotated right by three bits within a byte
                    // and XORed with the char just decoded, so every char depends on all earlier
                    // chars in its lane and one wrong key garbles the rest.
                    mask1 = ((mask1 >>> 3 | mask1 << (8 - 3)) ^ data[index]) & 0x00ff;
                } else {
                    data[index] = (char) (data[index] ^ mask2);
                    mask2 = ((mask2 >>> 3 | mask2 << (8 - 3)) ^ data[index]) & 0x00ff;
                }
            }
            // The decoded result is interned and stored so later calls reuse this instance.
            stringCache[n] = new String(data).intern();
        }
        return stringCache[n];
    }
}
