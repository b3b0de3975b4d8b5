package com.jetbrains.security.codec;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.annotation.Annotation;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.Nullable;

/**
 * Builds a textual description of an object from its bean properties.
 * <p>
 * Properties are collected once per class and cached. Properties whose names are in
 * {@link #excludedNames} are skipped. Values read through a getter carrying {@link SkipMarker}
 * are replaced by a fixed text when they are not empty. A class may supply its own formatting
 * method, which is looked up once per class and cached as a {@link MethodHandle}.
 */

public class ReflectiveDescriber {

    private static final ConcurrentHashMap<Class, List<PropertyInfo>> propertyCache = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<Class, MethodHandle> handleCache = new ConcurrentHashMap<>();
    private static Set<String> excludedNames;
    private static final String[] stringPool;
    private static final String[] stringCache;

    static {
        try {
            long key = 102275804463187L;
            String[] pool = new String[10];
            int count = 0;
            String data = "";
            int dataLength = "".length();
            int chunkLength = '\u0016';
            int offset = -1;
            int mask = 64;
            boolean lastBlock = false;
            while (true) {
                offset++;
                char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
                int i = 0;
                do {
                    int shift;
                    switch (i % 7) {
                        case 0: shift = 103; break;
                        case 1: shift = 104; break;
                        case 2: shift = 96; break;
                        case 3: shift = 91; break;
                        case 4: shift = 114; break;
                        case 5: shift = 23; break;
                        default: shift = 112; break;
                    }
                    chars[i] = (char) (chars[i] ^ (mask ^ shift));
                } while (++i < chars.length);
                pool[count++] = new String(chars).intern();
                if ((offset += chunkLength) < dataLength) {
                    // the next chunk length is stored in front of the chunk
                    chunkLength = data.charAt(offset);
                    continue;
                }
                if (lastBlock) {
                    break;
                }
                data = "";
                dataLength = "".length();
                chunkLength = '\u0007';
                offset = -1;
                mask = 8;
                lastBlock = true;
            }
            stringPool = pool;
            stringCache = new String[10];
            HashSet<String> names = new HashSet<>(Arrays.asList(new String[]{decryptString(251785470
                    - (char) -30454, 251785470 - 29636, (int) key),
                    decryptString(251785470 - (char) -30455, 251785470 - (char) -10007, (int) key),
                    decryptString(251785470 - (char) -30456, -251785470 - -(char) -25398, (int) key),
                    decryptString(251785470 - (char) -30457, -251785470 - -(char) -14278, (int) key),
                    decryptString(251785470 - (char) -30458, -251785470 - -(char) -24672, (int) key),
                    decryptString(251785470 - (char) -30459, 251785470 - (char) -27238, (int) key)}));
            com.jetbrains.codeWithMe.model.ReflectionBridge.field(-8996500168122664004L, key).set(null, names);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns whether the given property name is left out of descriptions.
     */
    public static boolean isExcluded(long seed, String propertyName) {
        try {
            return ((Set) com.jetbrains.codeWithMe.model.ReflectionBridge.field(6286549931580764068L, seed).get(null))
                    .contains(propertyName);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static List<PropertyInfo> getProperties(long seed, Class clazz) {
        try {
            long collectKey = seed ^ 0x35c25fccb8ecL;
            boolean on = FeatureFlags.isOn();
            List<PropertyInfo> properties = (List<PropertyInfo>) ((ConcurrentHashMap) com.jetbrains.codeWithMe.model.ReflectionBridge
                    .field(-9223170428275685320L, seed).get(null)).get(clazz);
            if (!on) {
                return properties;
            }
            if (properties != null) {
                return properties;
            }
            Object[] collectArgs = com.jetbrains.codeWithMe.model.ReflectionBridge.args(collectKey, clazz);
            Method collectMethod = com.jetbrains.codeWithMe.model.ReflectionBridge.method(-9223105033138210529L, seed);
            try {
                properties = (List<PropertyInfo>) collectMethod.invoke(null, collectArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ((ConcurrentHashMap) com.jetbrains.codeWithMe.model.ReflectionBridge.field(-9223170428275685320L, seed)
                    .get(null)).put(clazz, properties);
            return properties;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static List<PropertyInfo> collectProperties(long seed, Class clazz) {
        try {
            long excludedKey = seed ^ 0xf4143066fd2L;
            long propertyKey = seed ^ 0x6276fdde0d3bL;
            boolean off = FeatureFlags.isOff();
            try {
                List<PropertyInfo> properties = new ArrayList<>();
                PropertyDescriptor[] descriptors = Introspector.getBeanInfo(clazz).getPropertyDescriptors();
                int i = 0;
                do {
                    if (i >= descriptors.length) {
                        return properties;
                    }
                    PropertyDescriptor property = descriptors[i];
                    String name = property.getName();
                    Object[] excludedArgs = com.jetbrains.codeWithMe.model.ReflectionBridge.args(excludedKey, name);
                    Method excludedMethod = com.jetbrains.codeWithMe.model.ReflectionBridge.method(4102511812366468859L, seed);
                    boolean excluded;
                    try {
                        excluded = (Boolean) excludedMethod.invoke(null, excludedArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (!off) {
                        if (excluded) {
                            if (seed < 0L) {
                                // a negative key revisits the same descriptor
                                continue;
                            }
                        } else {
                            properties.add(new PropertyInfo(
                                    name,
                                    property.getPropertyType(),
                                    property.getReadMethod(),
                                    propertyKey,
                                    property.getWriteMethod()
                            ));
                        }
                    }
                    i++;
                } while (!off);
                return properties;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Nullable
    private static MethodHandle findFormatterHandle(long seed, Class clazz) throws NoSuchMethodException, IllegalAccessException {
        try {
            boolean on = FeatureFlags.isOn();
            Object cache = com.jetbrains.codeWithMe.model.ReflectionBridge.field(8778844400253530420L, seed).get(null);
            if (seed <= 0L) {
                return (MethodHandle) cache;
            }
            if (on) {
                if (!((ConcurrentHashMap) cache).containsKey(clazz)) {
                    Object[] lookupArgs = com.jetbrains.codeWithMe.model.ReflectionBridge.noArgs();
                    Method lookupMethod = com.jetbrains.codeWithMe.model.ReflectionBridge.method(8662445377670307228L, seed);
                    MethodHandles.Lookup lookup;
                    try {
                        lookup = (MethodHandles.Lookup) lookupMethod.invoke(null, lookupArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    try {
                        String methodName = decryptString(1626971910 + (char) -513, 1627102980 - (char) -14078, (int) seed);
                        Object[] typeArgs = com.jetbrains.codeWithMe.model.ReflectionBridge.args(String.class, String.class,
                                new Class[]{});
                        Method typeMethod = com.jetbrains.codeWithMe.model.ReflectionBridge.method(8779029397627452444L, seed);
                        Object methodType;
                        try {
                            methodType = typeMethod.invoke(null, typeArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] findArgs = com.jetbrains.codeWithMe.model.ReflectionBridge.args(clazz, methodName, methodType);
                        Method findMethod = com.jetbrains.codeWithMe.model.ReflectionBridge.method(8778968928119090755L, seed);
                        MethodHandle handle;
                        try {
                            handle = (MethodHandle) findMethod.invoke(lookup, findArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        ((ConcurrentHashMap) com.jetbrains.codeWithMe.model.ReflectionBridge.field(8778844400253530420L, seed)
                                .get(null)).put(clazz, handle);
                        return handle;
                    } catch (ReflectiveOperationException e) {
                        return null;
                    }
                }
                cache = com.jetbrains.codeWithMe.model.ReflectionBridge.field(8778844400253530420L, seed).get(null);
            }
            return (MethodHandle) ((ConcurrentHashMap) cache).get(clazz);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static String describe(long seed, Object target) {
        try {
            long listKey = seed ^ 0x5ff2ed230803L;
            long nameKey = seed ^ 0x2236d5076781L;
            long getterKey = seed ^ 0x107abeb829eeL;
            long handleKey = seed ^ 0xf9c49fcf1d0L;
            StringBuilder sb = new StringBuilder();

            Class<?> clazz = target.getClass();
            sb.append(clazz.getSimpleName());
            sb.append("");
            boolean on = FeatureFlags.isOn();
            boolean first = true;
            Object[] listArgs = com.jetbrains.codeWithMe.model.ReflectionBridge.args(listKey, clazz);
            Method listMethod = com.jetbrains.codeWithMe.model.ReflectionBridge.method(-8645279506507934043L, seed);
            List properties;
            try {
                properties = (List) listMethod.invoke(null, listArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Iterator iterator = properties.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    PropertyInfo property = (PropertyInfo) iterator.next();
                    try {
                        Object[] nameArgs = com.jetbrains.codeWithMe.model.ReflectionBridge.args(nameKey);
                        Method nameMethod = com.jetbrains.codeWithMe.model.ReflectionBridge.method(-8645354182961165561L, seed);
                        String name;
                        try {
                            name = (String) nameMethod.invoke(property, nameArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] getterArgs = com.jetbrains.codeWithMe.model.ReflectionBridge.args(getterKey);
                        Method getterMethod = com.jetbrains.codeWithMe.model.ReflectionBridge.method(-8646215036154756978L, seed);
                        Method getter;
                        try {
                            getter = (Method) getterMethod.invoke(property, getterArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] valueArgs = com.jetbrains.codeWithMe.model.ReflectionBridge.args(target, new Object[0]);
                        Method valueMethod = com.jetbrains.codeWithMe.model.ReflectionBridge.method(-8555637104169850108L, seed);
                        Object value;
                        try {
                            value = valueMethod.invoke(getter, valueArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (!on) {
                            break;
                        }
                        Object[] markerArgs = com.jetbrains.codeWithMe.model.ReflectionBridge.args(SkipMarker.class);
                        Method markerMethod = com.jetbrains.codeWithMe.model.ReflectionBridge.method(-8646293994883472160L, seed);
                        Annotation marker;
                        try {
                            marker = (Annotation) markerMethod.invoke(getter, markerArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        String text;
                        if (seed > 0L) {
                            if (marker != null) {
                                text = value == null ? "" : value.toString();
                                if (!text.isEmpty()) {
                                    text = decryptString(688248570 + (char) -27174, -688248570 - 30687, (int) seed);
                                }
                            } else {
                                Object[] handleArgs = com.jetbrains.codeWithMe.model.ReflectionBridge.args(handleKey, clazz);
                                Method handleMethod = com.jetbrains.codeWithMe.model.ReflectionBridge.method(-8646088626456576505L, seed);
                                MethodHandle handle;
                                try {
                                    handle = (MethodHandle) handleMethod.invoke(null, handleArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                if (handle != null) {
                                    Object[] bindArgs = com.jetbrains.codeWithMe.model.ReflectionBridge.args(target);
                                    Method bindMethod = com.jetbrains.codeWithMe.model.ReflectionBridge.method(-8646173462343462742L, seed);
                                    Object bound;
                                    try {
                                        bound = bindMethod.invoke(handle, bindArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    Object[] callArgs = com.jetbrains.codeWithMe.model.ReflectionBridge.args(Arrays.asList(name, value));
                                    Method callMethod = com.jetbrains.codeWithMe.model.ReflectionBridge.method(-8645992686722425096L, seed);
                                    Object formatted;
                                    try {
                                        formatted = callMethod.invoke(bound, callArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    text = (String) formatted;
                                } else {
                                    text = String.valueOf(value);
                                }
                            }
                            if (first) {
                                first = false;
                            } else {
                                sb.append(decryptString(688248570 + (char) -27171, -688248570 - 22276, (int) seed));
                            }
                        } else {
                            if (marker == null) {
                                text = "";
                            } else {
                                text = value.toString();
                                if (!text.isEmpty()) {
                                    text = decryptString(688248570 + (char) -27174, -688248570 - 30687, (int) seed);
                                }
                            }
                            first = false;
                        }
                        sb.append(name)
                                .append(decryptString(688248570 + (char) -27172, 688248570 + (char) -29441, (int) seed))
                                .append(text)
                                .append("");
                    } catch (ReflectiveOperationException e) {
                        e.printStackTrace();
                    } catch (Throwable e) {
                        throw new RuntimeException(e);
                    }
                    if (on) {
                        continue;
                    }
                }
                sb.append("");
                break;
            }
            return sb.toString();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static String decryptString(int id, int salt, int key) {
        int index = (id ^ key ^ 0xffffe7a3) & 0xffff;
        if (stringCache[index] == null) {
            char[] chars = stringPool[index].toCharArray();
            int shift;
            switch (chars[0] & 0xff) {
                case 0: shift = 144; break;
                case 1: shift = 38; break;
                case 2: shift = 184; break;
                case 3: shift = 58; break;
                case 4: shift = 147; break;
                case 5: shift = 154; break;
                case 6: shift = 148; break;
                case 7: shift = 103; break;
                case 8: shift = 170; break;
                case 9: shift = 195; break;
                case 10: shift = 27; break;
                case 11: shift = 56; break;
                case 12: shift = 70; break;
                case 13: shift = 163; break;
                case 14: shift = 222; break;
                case 15: shift = 152; break;
                case 16: shift = 117; break;
                case 17: shift = 78; break;
                case 18: shift = 14; break;
                case 19: shift = 0; break;
                case 20: shift = 224; break;
                case 21: shift = 206; break;
                case 22: shift = 80; break;
                case 23: shift = 18; break;
                case 24: shift = 1; break;
                case 25: shift = 165; break;
                case 26: shift = 73; break;
                case 27: shift = 239; break;
                case 28: shift = 160; break;
                case 29: shift = 64; break;
                case 30: shift = 134; break;
                case 31: shift = 36; break;
                case 32: shift = 227; break;
                case 33: shift = 12; break;
                case 34: shift = 193; break;
                case 35: shift = 118; break;
                case 36: shift = 25; break;
                case 37: shift = 94; break;
                case 38: shift = 247; break;
                case 39: shift = 75; break;
                case 40: shift = 127; break;
                case 41: shift = 20; break;
                case 42: shift = 22; break;
                case 43: shift = 172; break;
                case 44: shift = 210; break;
                case 45: shift = 176; break;
                case 46: shift = 166; break;
                case 47: shift = 240; break;
                case 48: shift = 182; break;
                case 49: shift = 211; break;
                case 50: shift = 77; break;
                case 51: shift = 255; break;
                case 52: shift = 115; break;
                case 53: shift = 92; break;
                case 54: shift = 109; break;
                case 55: shift = 42; break;
                case 56: shift = 175; break;
                case 57: shift = 15; break;
                case 58: shift = 110; break;
                case 59: shift = 197; break;
                case 60: shift = 146; break;
                case 61: shift = 100; break;
                case 62: shift = 164; break;
                case 63: shift = 81; break;
                case 64: shift = 199; break;
                case 65: shift = 157; break;
                case 66: shift = 133; break;
                case 67: shift = 116; break;
                case 68: shift = 178; break;
                case 69: shift = 123; break;
                case 70: shift = 235; break;
                case 71: shift = 111; break;
                case 72: shift = 208; break;
                case 73: shift = 54; break;
                case 74: shift = 218; break;
                case 75: shift = 250; break;
                case 76: shift = 226; break;
                case 77: shift = 32; break;
                case 78: shift = 72; break;
                case 79: shift = 212; break;
                case 80: shift = 241; break;
                case 81: shift = 49; break;
                case 82: shift = 31; break;
                case 83: shift = 253; break;
                case 84: shift = 161; break;
                case 85: shift = 228; break;
                case 86: shift = 150; break;
                case 87: shift = 60; break;
                case 88: shift = 181; break;
                case 89: shift = 243; break;
                case 90: shift = 191; break;
                case 91: shift = 21; break;
                case 92: shift = 171; break;
                case 93: shift = 128; break;
                case 94: shift = 225; break;
                case 95: shift = 137; break;
                case 96: shift = 62; break;
                case 97: shift = 91; break;
                case 98: shift = 252; break;
                case 99: shift = 3; break;
                case 100: shift = 173; break;
                case 101: shift = 74; break;
                case 102: shift = 68; break;
                case 103: shift = 113; break;
                case 104: shift = 86; break;
                case 105: shift = 59; break;
                case 106: shift = 214; break;
                case 107: shift = 188; break;
                case 108: shift = 162; break;
                case 109: shift = 238; break;
                case 110: shift = 57; break;
                case 111: shift = 254; break;
                case 112: shift = 126; break;
                case 113: shift = 76; break;
                case 114: shift = 237; break;
                case 115: shift = 61; break;
                case 116: shift = 159; break;
                case 117: shift = 121; break;
                case 118: shift = 99; break;
                case 119: shift = 139; break;
                case 120: shift = 202; break;
                case 121: shift = 4; break;
                case 122: shift = 37; break;
                case 123: shift = 177; break;
                case 124: shift = 67; break;
                case 125: shift = 244; break;
                case 126: shift = 71; break;
                case 127: shift = 215; break;
                case 128: shift = 200; break;
                case 129: shift = 125; break;
                case 130: shift = 45; break;
                case 131: shift = 50; break;
                case 132: shift = 43; break;
                case 133: shift = 201; break;
                case 134: shift = 236; break;
                case 135: shift = 96; break;
                case 136: shift = 17; break;
                case 137: shift = 41; break;
                case 138: shift = 156; break;
                case 139: shift = 155; break;
                case 140: shift = 183; break;
                case 141: shift = 112; break;
                case 142: shift = 190; break;
                case 143: shift = 8; break;
                case 144: shift = 11; break;
                case 145: shift = 93; break;
                case 146: shift = 87; break;
                case 147: shift = 223; break;
                case 148: shift = 44; break;
                case 149: shift = 151; break;
                case 150: shift = 179; break;
                case 151: shift = 30; break;
                case 152: shift = 33; break;
                case 153: shift = 39; break;
                case 154: shift = 46; break;
                case 155: shift = 185; break;
                case 156: shift = 108; break;
                case 157: shift = 69; break;
                case 158: shift = 229; break;
                case 159: shift = 180; break;
                case 160: shift = 249; break;
                case 161: shift = 186; break;
                case 162: shift = 28; break;
                case 163: shift = 88; break;
                case 164: shift = 7; break;
                case 165: shift = 217; break;
                case 166: shift = 6; break;
                case 167: shift = 242; break;
                case 168: shift = 167; break;
                case 169: shift = 13; break;
                case 170: shift = 35; break;
                case 171: shift = 122; break;
                case 172: shift = 114; break;
                case 173: shift = 120; break;
                case 174: shift = 174; break;
                case 175: shift = 119; break;
                case 176: shift = 248; break;
                case 177: shift = 187; break;
                case 178: shift = 245; break;
                case 179: shift = 52; break;
                case 180: shift = 192; break;
                case 181: shift = 246; break;
                case 182: shift = 168; break;
                case 183: shift = 141; break;
                case 184: shift = 19; break;
                case 185: shift = 138; break;
                case 186: shift = 232; break;
                case 187: shift = 48; break;
                case 188: shift = 107; break;
                case 189: shift = 158; break;
                case 190: shift = 132; break;
                case 191: shift = 90; break;
                case 192: shift = 26; break;
                case 193: shift = 136; break;
                case 194: shift = 169; break;
                case 195: shift = 140; break;
                case 196: shift = 51; break;
                case 197: shift = 2; break;
                case 198: shift = 98; break;
                case 199: shift = 106; break;
                case 200: shift = 198; break;
                case 201: shift = 65; break;
                case 202: shift = 189; break;
                case 203: shift = 231; break;
                case 204: shift = 131; break;
                case 205: shift = 85; break;
                case 206: shift = 24; break;
                case 207: shift = 84; break;
                case 208: shift = 9; break;
                case 209: shift = 40; break;
                case 210: shift = 16; break;
                case 211: shift = 230; break;
                case 212: shift = 221; break;
                case 213: shift = 149; break;
                case 214: shift = 220; break;
                case 215: shift = 79; break;
                case 216: shift = 5; break;
                case 217: shift = 204; break;
                case 218: shift = 207; break;
                case 219: shift = 251; break;
                case 220: shift = 63; break;
                case 221: shift = 95; break;
                case 222: shift = 101; break;
                case 223: shift = 143; break;
                case 224: shift = 213; break;
                case 225: shift = 105; break;
                case 226: shift = 196; break;
                case 227: shift = 135; break;
                case 228: shift = 29; break;
                case 229: shift = 153; break;
                case 230: shift = 34; break;
                case 231: shift = 233; break;
                case 232: shift = 129; break;
                case 233: shift = 209; break;
                case 234: shift = 83; break;
                case 235: shift = 55; break;
                case 236: shift = 89; break;
                case 237: shift = 66; break;
                case 238: shift = 142; break;
                case 239: shift = 124; break;
                case 240: shift = 82; break;
                case 241: shift = 102; break;
                case 242: shift = 234; break;
                case 243: shift = 205; break;
                case 244: shift = 130; break;
                case 245: shift = 47; break;
                case 246: shift = 53; break;
                case 247: shift = 23; break;
                case 248: shift = 104; break;
                case 249: shift = 10; break;
                case 250: shift = 216; break;
                case 251: shift = 97; break;
                case 252: shift = 219; break;
                case 253: shift = 194; break;
                case 254: shift = 145; break;
                default: shift = 203; break;
            }
            int mixed = salt ^ key;
            int evenKey = (mixed & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            stringCache[index] = new String(chars).intern();
        }
        return stringCache[index];
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
