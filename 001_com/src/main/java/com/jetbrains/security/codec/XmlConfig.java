/*
 * Builds a record of four text values and a list of ChildEntry items from a DOM NodeList, by
 * scanning sibling elements and matching each tag name, ignoring case, against strings that
 * decodeString recovers for the caller's key. parse does the scan and hands each matched element,
 * or its child nodes, to a method looked up through ReflectionBridge. readText and parseChildren
 * hold extraction logic of the same shape as those steps. Every branch also depends on the key and
 * on FlowFlags.isSet(), so the same input can take different paths. The accessors read fields
 * through ReflectionBridge, and any failure is rethrown unwrapped through sneakyThrow.
 */
package com.jetbrains.security.codec;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.jetbrains.codeWithMe.model.ReflectionBridge;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** @noinspection ALL */
public class XmlConfig {

    /**
     * The four text fields are set by parse from elements whose tags match successive decoded
     * names; on the path with a positive key and a clear flag, parse throws unless all four are
     * non-null.
     */
    private final String id;
    private final String name;
    private final String value;
    private final String type;
    /**
     * Never null after construction: a null argument becomes an empty list, and a non-null one is
     * wrapped read-only.
     */
    private final List<ChildEntry> children;

    /**
     * Private, so instances come only from parse; Collections.unmodifiableList gives a read-only
     * view rather than a copy, so later changes to the passed list would still show through.
     */
    private XmlConfig(String id, String name, String value, String type, List<ChildEntry> children) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.type = type;
        this.children = children == null ? Collections.emptyList() : Collections.unmodifiableList(children);
    }

    /**
     * Scans the nodes once, filling fields as matching tags appear, then checks the required
     * fields in a fixed order before building the instance; which branches run depends on the sign
     * of key and on the flag.
     */
    public static XmlConfig parse(long key, NodeList nodeList) throws Exception {
        try {
            // Derived keys passed on to the text and child-list lookups; XOR with fixed constants
            // keeps them distinct from key and from each other.
            long textKey = key ^ 0x59712fea7be8L;
            long childKey = key ^ 0x406e878560fL;
            String id = null;
            String name = null;
            String value = null;
            // Read once per call, so the whole scan and the checks after it see the same flag
            // value.
            boolean flag = FlowFlags.isSet();
            String type = null;
            List children = null;
            int i = 0;
            boolean stoppedEarly = false;
            while (i < nodeList.getLength()) {
                Node item = nodeList.item(i);
                // With a positive key and the flag set, the scan stops at once and the checks
                // below start from name instead of id.
                if (key > 0 && flag) {
                    stoppedEarly = true;
                    break;
                }
                // On the main path only Element nodes are examined; text, comment and other node
                // kinds are skipped without changing any field.
                if (key >= 0 && !flag) {
                    if (!(item instanceof Element)) {
                        i++;
                        continue;
                    }
                    Element element = (Element) item;
                    String tagName = element.getTagName();
                    // Tag names are compared with equalsIgnoreCase, so tags that differ only in
                    // letter case fill the same field.
                    boolean matches = decodeString(-490070730 - -15136, -490070730 - -21631, (int) key).equalsIgnoreCase(tagName);
                    if (matches) {
                        Object[] args = ReflectionBridge.packArguments(element, textKey);
                        Method method = ReflectionBridge.resolveMethod(-5083278064098274086L, key);
                        // Reflection wraps anything the target throws in
                        // InvocationTargetException; unwrapping it passes on the target's own
                        // exception, so callers see the original cause rather than the reflection
                        // wrapper.
                        try {
                            id = (String) method.invoke(null, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        // For positive keys a matched element is finished here; this
                        // increment-and-continue, repeated in the branches below, lets each
                        // element fill at most one field. A later element with the same tag
                        // overwrites the earlier value, so the last one wins.
                        if (key > 0) {
                            i++;
                            continue;
                        }
                        matches = false;
                    } else {
                        matches = decodeString(-490070730 - -15137, 490070730 - 17535, (int) key).equalsIgnoreCase(tagName);
                    }
                    // The name, value and type tags are tested in that order, but only for
                    // positive keys; the result of the type test falls through to the shared if
                    // below.
                    if (key > 0) {
                        if (matches) {
                            Object[] args = ReflectionBridge.packArguments(element, textKey);
                            Method method = ReflectionBridge.resolveMethod(-5083278064098274086L, key);
                            try {
                                name = (String) method.invoke(null, args);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            i++;
                            continue;
                        }
                        matches = decodeString(-490070730 - -15138, -490070730 - -2833, (int) key).equalsIgnoreCase(tagName);
                        if (matches) {
                            Object[] args = ReflectionBridge.packArguments(element, textKey);
                            Method method = ReflectionBridge.resolveMethod(-5083278064098274086L, key);
                            try {
                                value = (String) method.invoke(null, args);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            i++;
                            continue;
                        }
                        matches = decodeString(-490070730 - -15139, -490070730 - 313, (int) key).equalsIgnoreCase(tagName);
                    }
                    if (matches) {
                        Object[] args = ReflectionBridge.packArguments(element, textKey);
                        Method method = ReflectionBridge.resolveMethod(-5083278064098274086L, key);
                        try {
                            type = (String) method.invoke(null, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } else if (decodeString(-490070730 - -15140, -490070730 - -1966, (int) key).equalsIgnoreCase(tagName)) {
                        // The child-list element is passed as its NodeList of children, with
                        // childKey, not as the element itself; its result replaces any earlier
                        // list, and if no such element appears children stays null and the
                        // constructor turns it into an empty list.
                        Object[] args = ReflectionBridge.packArguments(element.getChildNodes(), childKey);
                        Method method = ReflectionBridge.resolveMethod(-5083075564760600535L, key);
                        try {
                            children = (List) method.invoke(null, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    // Every element branch on the main path advances i here, so the loop ends by
                    // running past the last node unless a flag check breaks out first.
                    i++;
                    continue;
                }
                // Reached with the flag set and a key that is not positive, ending the scan before
                // any element is read.
                if (flag) {
                    break;
                }
            }
            // Each of the four text elements has to be present
            String required;
            // required steps through the four fields in the order id, name, value, type; each
            // check below throws if the field it holds is null and otherwise moves on to the next.
            // For example, with id and name set but value missing, the first two checks pass and
            // the third throws.
            if (stoppedEarly) {
                required = name;
            } else {
                required = id;
                if (key > 0 && !flag) {
                    if (required == null) {
                        // The message text is itself decoded, so it also depends on the key.
                        throw new Exception(decodeString(-490070730 - -15141, 490070730 + 5060, (int) key));
                    }
                    required = name;
                }
            }
            if (key >= 0 && !flag) {
                if (required == null) {
                    throw new Exception(decodeString(-490070730 - -15142, 490070730 + 7385, (int) key));
                }
                required = value;
            }
            if (!flag) {
                if (required == null) {
                    throw new Exception(decodeString(-490070730 - -15143, -490070730 - -916, (int) key));
                }
                required = type;
            }
            // This last check covers type; children are never checked and may be empty.
            if (required == null) {
                throw new Exception(decodeString(-490070730 - -15144, -490070730 - -5329, (int) key));
            }
            return new XmlConfig(id, name, value, type, children);
        } catch (Throwable thrown) {
            // Checked exceptions and errors leave parse with their original type, because
            // sneakyThrow rethrows the same object without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the node value of the element's first child, trimmed when the flag is clear, or null
     * when the element has no children. Only the first child is read, so text split across several
     * nodes, for example around a comment, yields only the first piece. A first child that is
     * itself an element gives null, because DOM element nodes have a null node value.
     */
    private static String readText(Element element, long key) {
        boolean flag = FlowFlags.isSet();
        Node firstChild = element.getFirstChild();
        String text = !flag && firstChild == null ? null : firstChild.getNodeValue();
        if (flag) {
            return text;
        }
        return text != null ? text.trim() : null;
    }

    /**
     * Turns matching child elements into ChildEntry objects in document order, reading four
     * attributes from each; a switch attribute decides whether an element is kept at all.
     */
    private static List parseChildren(NodeList nodeList, long key) {
        boolean flag = FlowFlags.isSet();
        List entries = new ArrayList<>();
        int i = 0;
        while (i < nodeList.getLength()) {
            Node item = nodeList.item(i);
            if (key >= 0 && flag) {
                break;
            }
            // On the main path only Element nodes are considered; for negative keys the flag alone
            // decides.
            boolean matches = key >= 0 ? item instanceof Element : flag;
            if (matches) {
                Element element = (Element) item;
                // Only elements whose tag matches the decoded child tag name, ignoring case, can
                // become entries.
                matches = key > 0
                        ? decodeString(179434830 + 6417, -179434830 + -(char) -30863, (int) key).equalsIgnoreCase(element.getTagName())
                        : flag;
                if (matches) {
                    // This first attribute acts as a switch: when it is empty the element is kept;
                    // when Boolean.parseBoolean reads it as true, ignoring case, it is also kept;
                    // any other text, such as false or yes, skips the element. Standard DOM
                    // getAttribute returns an empty string for an absent attribute, so a missing
                    // switch counts as empty.
                    String attribute = element.getAttribute(decodeString(179434830 + 6416, -179434830 - 32427, (int) key));
                    String firstValue;
                    if (flag) {
                        firstValue = attribute;
                    } else if (attribute == null || (key >= 0 && attribute.isEmpty())) {
                        // Both kept cases read the same attribute as the entry's first value; only
                        // the condition that leads to it differs.
                        firstValue = element.getAttribute(decodeString(179434830 + 6415, 179434830 + 21735, (int) key));
                    } else if (key <= 0) {
                        firstValue = attribute;
                    } else if (Boolean.parseBoolean(attribute)) {
                        firstValue = element.getAttribute(decodeString(179434830 + 6415, 179434830 + 21735, (int) key));
                    } else {
                        i++;
                        continue;
                    }
                    // Read before the flag checks below, and passed as the last ChildEntry
                    // argument.
                    String lastValue = element.getAttribute(decodeString(179434830 + 6414, 179434830 + 12971, (int) key));
                    if (key <= 0) {
                        if (flag) {
                            break;
                        }
                        continue;
                    }
                    if (flag) {
                        break;
                    }
                    // Standard DOM getAttribute returns an empty string rather than null for an
                    // absent attribute, so missing attributes normally reach ChildEntry as empty
                    // strings instead of blocking the entry.
                    if (firstValue != null && lastValue != null) {
                        // Argument order is first value, two further attributes, then lastValue;
                        // entries are added in the order the elements appear.
                        entries.add(new ChildEntry(firstValue,
                                element.getAttribute(decodeString(179434830 + 6413, -179434830 - 9799, (int) key)),
                                element.getAttribute(decodeString(179434830 + 6412, 179434830 + 9524, (int) key)),
                                lastValue));
                    }
                }
            }
            i++;
        }
        // A mutable list, empty when no element matched or every matched element was switched off.
        return entries;
    }

    /**
     * Reads an instance field through the Field that ReflectionBridge resolves for the constant
     * and the caller's key; which field that is depends on the bridge, and a value that is not a
     * String fails the cast with ClassCastException, which is rethrown unchanged.
     */
    public String getValue(long key) {
        try {
            return (String) ReflectionBridge.resolveField(4377587486109890997L, key).get(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same reflective read as getValue, with its own field constant; the key is passed through to
     * the resolver.
     */
    public String getId(long key) {
        try {
            return (String) ReflectionBridge.resolveField(2197348082650677446L, key).get(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same reflective read as getValue, with its own field constant; the key is passed through to
     * the resolver.
     */
    public String getName(long key) {
        try {
            return (String) ReflectionBridge.resolveField(495065654466764729L, key).get(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same reflective read as getValue, with its own field constant; the key is passed through to
     * the resolver.
     */
    public String getType(long key) {
        try {
            return (String) ReflectionBridge.resolveField(-6106480833008109795L, key).get(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the resolved field's value cast to a raw List, so the element type is not checked
     * here; a list stored by the constructor is read-only.
     */
    public List getChildren(long key) {
        try {
            return (List) ReflectionBridge.resolveField(6848404892681247505L, key).get(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Filled by the static initializer; each slot holds one encoded string whose first character
     * selects its decoding offset.
     */
    private static final String[] encodedStrings;

    /**
     * Lazy cache with the same size as encodedStrings; a slot stays null until decodeString first
     * decodes it.
     */
    private static final String[] decodedStrings;

    /**
     * Decodes the string in the slot chosen by index and key, using a running XOR keyed by seed
     * and key, and caches the result so each slot is decoded at most once.
     */
    private static String decodeString(int index, int seed, int key) {
        // The slot is the low 16 bits of index ^ key ^ a constant, so a call reaches a usable slot
        // only when its key cancels the right bits; both arrays hold 15 entries, so the result
        // must be below 15.
        int slot = (index ^ key ^ 0xffffe432) & 0xffff;
        if (decodedStrings[slot] == null) {
            char[] charArray = encodedStrings[slot].toCharArray();
            int offset;

            // The low byte of the first encoded character picks one of the offsets below; byte
            // value 255 falls to the default.
            switch (charArray[0] & 0xff) {
                case 0: offset = 207; break;
                case 1: offset = 201; break;
                case 2: offset = 192; break;
                case 3: offset = 12; break;
                case 4: offset = 127; break;
                case 5: offset = 140; break;
                case 6: offset = 99; break;
                case 7: offset = 208; break;
                case 8: offset = 163; break;
                case 9: offset = 186; break;
                case 10: offset = 5; break;
                case 11: offset = 136; break;
                case 12: offset = 42; break;
                case 13: offset = 255; break;
                case 14: offset = 135; break;
                case 15: offset = 26; break;
                case 16: offset = 68; break;
                case 17: offset = 245; break;
                case 18: offset = 20; break;
                case 19: offset = 165; break;
                case 20: offset = 205; break;
                case 21: offset = 212; break;
                case 22: offset = 241; break;
                case 23: offset = 57; break;
                case 24: offset = 248; break;
                case 25: offset = 169; break;
                case 26: offset = 96; break;
                case 27: offset = 240; break;
                case 28: offset = 52; break;
                case 29: offset = 188; break;
                case 30: offset = 9; break;
                case 31: offset = 232; break;
                case 32: offset = 4; break;
                case 33: offset = 122; break;
                case 34: offset = 45; break;
                case 35: offset = 91; break;
                case 36: offset = 126; break;
                case 37: offset = 54; break;
                case 38: offset = 144; break;
                case 39: offset = 65; break;
                case 40: offset = 16; break;
                case 41: offset = 77; break;
                case 42: offset = 83; break;
                case 43: offset = 179; break;
                case 44: offset = 111; break;
                case 45: offset = 151; break;
                case 46: offset = 78; break;
                case 47: offset = 183; break;
                case 48: offset = 204; break;
                case 49: offset = 72; break;
                case 50: offset = 103; break;
                case 51: offset = 211; break;
                case 52: offset = 92; break;
                case 53: offset = 174; break;
                case 54: offset = 152; break;
                case 55: offset = 81; break;
                case 56: offset = 80; break;
                case 57: offset = 73; break;
                case 58: offset = 100; break;
                case 59: offset = 3; break;
                case 60: offset = 249; break;
                case 61: offset = 162; break;
                case 62: offset = 28; break;
                case 63: offset = 139; break;
                case 64: offset = 113; break;
                case 65: offset = 134; break;
                case 66: offset = 98; break;
                case 67: offset = 17; break;
                case 68: offset = 219; break;
                case 69: offset = 168; break;
                case 70: offset = 138; break;
                case 71: offset = 70; break;
                case 72: offset = 233; break;
                case 73: offset = 93; break;
                case 74: offset = 239; break;
                case 75: offset = 160; break;
                case 76: offset = 14; break;
                case 77: offset = 30; break;
                case 78: offset = 247; break;
                case 79: offset = 64; break;
                case 80: offset = 115; break;
                case 81: offset = 61; break;
                case 82: offset = 227; break;
                case 83: offset = 145; break;
                case 84: offset = 193; break;
                case 85: offset = 40; break;
                case 86: offset = 131; break;
                case 87: offset = 10; break;
                case 88: offset = 141; break;
                case 89: offset = 156; break;
                case 90: offset = 110; break;
                case 91: offset = 251; break;
                case 92: offset = 32; break;
                case 93: offset = 51; break;
                case 94: offset = 214; break;
                case 95: offset = 196; break;
                case 96: offset = 229; break;
                case 97: offset = 31; break;
                case 98: offset = 246; break;
                case 99: offset = 25; break;
                case 100: offset = 154; break;
                case 101: offset = 158; break;
                case 102: offset = 89; break;
                case 103: offset = 86; break;
                case 104: offset = 128; break;
                case 105: offset = 216; break;
                case 106: offset = 148; break;
                case 107: offset = 149; break;
                case 108: offset = 62; break;
                case 109: offset = 191; break;
                case 110: offset = 177; break;
                case 111: offset = 41; break;
                case 112: offset = 185; break;
                case 113: offset = 230; break;
                case 114: offset = 60; break;
                case 115: offset = 56; break;
                case 116: offset = 231; break;
                case 117: offset = 238; break;
                case 118: offset = 97; break;
                case 119: offset = 243; break;
                case 120: offset = 178; break;
                case 121: offset = 19; break;
                case 122: offset = 220; break;
                case 123: offset = 108; break;
                case 124: offset = 105; break;
                case 125: offset = 2; break;
                case 126: offset = 155; break;
                case 127: offset = 252; break;
                case 128: offset = 181; break;
                case 129: offset = 35; break;
                case 130: offset = 217; break;
                case 131: offset = 0; break;
                case 132: offset = 104; break;
                case 133: offset = 44; break;
                case 134: offset = 13; break;
                case 135: offset = 121; break;
                case 136: offset = 142; break;
                case 137: offset = 125; break;
                case 138: offset = 218; break;
                case 139: offset = 244; break;
                case 140: offset = 36; break;
                case 141: offset = 195; break;
                case 142: offset = 164; break;
                case 143: offset = 146; break;
                case 144: offset = 101; break;
                case 145: offset = 22; break;
                case 146: offset = 237; break;
                case 147: offset = 190; break;
                case 148: offset = 23; break;
                case 149: offset = 221; break;
                case 150: offset = 18; break;
                case 151: offset = 167; break;
                case 152: offset = 66; break;
                case 153: offset = 109; break;
                case 154: offset = 79; break;
                case 155: offset = 50; break;
                case 156: offset = 33; break;
                case 157: offset = 200; break;
                case 158: offset = 59; break;
                case 159: offset = 143; break;
                case 160: offset = 67; break;
                case 161: offset = 116; break;
                case 162: offset = 11; break;
                case 163: offset = 236; break;
                case 164: offset = 215; break;
                case 165: offset = 34; break;
                case 166: offset = 176; break;
                case 167: offset = 106; break;
                case 168: offset = 157; break;
                case 169: offset = 254; break;
                case 170: offset = 161; break;
                case 171: offset = 213; break;
                case 172: offset = 123; break;
                case 173: offset = 175; break;
                case 174: offset = 43; break;
                case 175: offset = 203; break;
                case 176: offset = 198; break;
                case 177: offset = 170; break;
                case 178: offset = 90; break;
                case 179: offset = 46; break;
                case 180: offset = 47; break;
                case 181: offset = 1; break;
                case 182: offset = 235; break;
                case 183: offset = 147; break;
                case 184: offset = 153; break;
                case 185: offset = 88; break;
                case 186: offset = 234; break;
                case 187: offset = 199; break;
                case 188: offset = 171; break;
                case 189: offset = 166; break;
                case 190: offset = 85; break;
                case 191: offset = 137; break;
                case 192: offset = 206; break;
                case 193: offset = 94; break;
                case 194: offset = 58; break;
                case 195: offset = 159; break;
                case 196: offset = 210; break;
                case 197: offset = 15; break;
                case 198: offset = 120; break;
                case 199: offset = 102; break;
                case 200: offset = 27; break;
                case 201: offset = 84; break;
                case 202: offset = 209; break;
                case 203: offset = 129; break;
                case 204: offset = 112; break;
                case 205: offset = 130; break;
                case 206: offset = 49; break;
                case 207: offset = 71; break;
                case 208: offset = 74; break;
                case 209: offset = 6; break;
                case 210: offset = 172; break;
                case 211: offset = 53; break;
                case 212: offset = 173; break;
                case 213: offset = 95; break;
                case 214: offset = 117; break;
                case 215: offset = 37; break;
                case 216: offset = 197; break;
                case 217: offset = 182; break;
                case 218: offset = 253; break;
                case 219: offset = 124; break;
                case 220: offset = 76; break;
                case 221: offset = 69; break;
                case 222: offset = 226; break;
                case 223: offset = 223; break;
                case 224: offset = 119; break;
                case 225: offset = 180; break;
                case 226: offset = 222; break;
                case 227: offset = 21; break;
                case 228: offset = 150; break;
                case 229: offset = 224; break;
                case 230: offset = 118; break;
                case 231: offset = 8; break;
                case 232: offset = 55; break;
                case 233: offset = 7; break;
                case 234: offset = 82; break;
                case 235: offset = 202; break;
                case 236: offset = 75; break;
                case 237: offset = 48; break;
                case 238: offset = 194; break;
                case 239: offset = 63; break;
                case 240: offset = 29; break;
                case 241: offset = 189; break;
                case 242: offset = 250; break;
                case 243: offset = 184; break;
                case 244: offset = 38; break;
                case 245: offset = 225; break;
                case 246: offset = 228; break;
                case 247: offset = 107; break;
                case 248: offset = 187; break;
                case 249: offset = 24; break;
                case 250: offset = 39; break;
                case 251: offset = 132; break;
                case 252: offset = 114; break;
                case 253: offset = 87; break;
                case 254: offset = 242; break;
                default: offset = 133; break;
            }
            // Example: if mixed is 0x1234 and offset is 0x40, evenKey is 0x34 - 0x40 = -12,
            // corrected to 244, and oddKey is 0x12 - 0x40 = -46, corrected to 210.
            int mixed = seed ^ key;
            int evenKey = (mixed & 0xff) - offset;

            if (evenKey < 0) {
                evenKey += 256;
            }

            int oddKey = ((mixed & 0xffff) >>> 8) - offset;

            if (oddKey < 0) {
                oddKey += 256;
            }

            // Even and odd positions use separate running keys. After each character is decoded,
            // its key is rotated right by three bits within a byte and XORed with the decoded
            // character, so each output depends on every earlier one of the same parity; a key of
            // 0x01 rotates to 0x20 before the XOR. Only the low eight bits of each character
            // change.
            for (int pos = 0; pos < charArray.length; pos++) {
                if (pos % 2 == 0) {
                    charArray[pos] = (char) (charArray[pos] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ charArray[pos]) & 0xff;
                } else {
                    charArray[pos] = (char) (charArray[pos] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ charArray[pos]) & 0xff;
                }
            }

            // Interned and cached, so later calls for the same slot return the same String without
            // decoding it again.
            decodedStrings[slot] = new String(charArray).intern();
        }

        return decodedStrings[slot];
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so this rethrows any Throwable without wrapping;
        // the RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler sees that path end.
        throw (T) thrown;
    }

    static {
        // Splits packed source strings into chunks and XOR-decodes each chunk into the next slot
        // of decoded. The first chunk of each source has a fixed starting length, and every later
        // chunk's length is the character just before it.
        String[] decoded = new String[15];
        int count = 0;
        String source = "";
        int length = ""
                .length();
        char chunkLength = '\b';
        int position = -1;
        outer:
        while (true) {
            // Chunks of the first source use seed 97; the second source is read with seed 104, set
            // further down.
            int seed = 97;
            position++;
            String chunk = source.substring(position, position + chunkLength);
            int stage = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int index = 0;
                do {
                    int mask;
                    // The mask cycles through seven values by position, and each character is
                    // XORed with seed ^ mask; because XOR undoes itself, this one step reverses
                    // the packing.
                    switch (index % 7) {
                        case 0:
                            mask = 99;
                            break;
                        case 1:
                            mask = 34;
                            break;
                        case 2:
                            mask = 17;
                            break;
                        case 3:
                            mask = 92;
                            break;
                        case 4:
                            mask = 34;
                            break;
                        case 5:
                            mask = 5;
                            break;
                        default:
                            mask = 26;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ (seed ^ mask));
                    index++;
                } while (index < chars.length);
                String text = new String(chars).intern();

                // stage -1 means the first source is being read and stage 0 means the second. When
                // the second source runs out, the filled array becomes encodedStrings and an empty
                // cache of the same size is created, so both exist before decodeString can run.
                switch (stage) {
                    case 0:
                        decoded[count++] = text;
                        if ((position += chunkLength) < length) {
                            chunkLength = source.charAt(position);
                            break;
                        }
                        encodedStrings = decoded;
                        decodedStrings = new String[15];
                        break outer;
                    default:
                        decoded[count++] = text;
                        if ((position += chunkLength) < length) {
                            chunkLength = source.charAt(position);
                            continue outer;
                        }
                        // First source used up: switch to the second, whose first chunk length is
                        // the starting '%', which is 37.
                        source = "";
                        length = ""
                                .length();
                        chunkLength = '%';
                        position = -1;
                        break;
                }

                // Starts the second source's next chunk: new seed, step past the length character,
                // then decode it at stage 0.
                seed = 104;
                position++;
                chunk = source.substring(position, position + chunkLength);
                stage = 0;
            }
        }
    }
}
