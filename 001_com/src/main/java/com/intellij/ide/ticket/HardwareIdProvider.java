/*
 * Builds a machine identifier for the given product code and marks whether the machine looks
 * virtual. formatMachineId hashes the anonymized machine ID into a name-based UUID and prepends
 * one of two prefixes chosen by isVirtualMachine. isVirtualMachine gets a pair of platform strings
 * from detectPlatformIds, which dispatches on the current OS to a WMI query (Windows), an IOKit
 * service lookup (macOS) or two file reads (Linux), and compares them against fixed markers. Every
 * string constant comes from decryptString, which decodes lazily from the ENCODED table that the
 * static initializer fills. Each method passes its own seed, XORed with a fixed value, to the
 * next, and that seed selects the table slots.
 */
package com.intellij.ide.ticket;

import com.intellij.internal.statistic.eventLog.fus.MachineIdManager;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.util.system.OS;
import com.sun.jna.Native;
import com.sun.jna.platform.mac.IOKit;
import com.sun.jna.platform.mac.IOKitUtil;
import com.sun.jna.platform.win32.COM.WbemcliUtil;
import com.sun.jna.platform.win32.Ole32;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

/**
 * Utility class for generating anonymized and platform-specific hardware identifiers.
 */
final class HardwareIdProvider {
  /**
   * Receives, at debug level only, any failure raised while reading platform identifiers.
   */
  private static final Logger LOG = Logger.getInstance(HardwareIdProvider.class);

  /**
   * Builds a machine identifier from the anonymized machine ID, prefixed depending on whether the machine looks virtual.
   *
   * @param seed key for the encoded string constants of this class
   * @param productCode value passed to the anonymized machine ID lookup; must not be empty
   * @return the prefixed machine identifier
   */
  static String formatMachineId(long seed, String productCode) {
    // An empty code is rejected before any lookup; a null code fails here with a
    // NullPointerException.
    if (productCode.isEmpty()) {
      throw new IllegalArgumentException(decryptString(611834760 - 55410, -611834760 + 54524, (int)seed));
    }

    // May return null, which the next statement handles with a fixed decoded fallback instead of a
    // hashed UUID.
    String machineId = MachineIdManager.INSTANCE.getAnonymizedMachineId(productCode);
    // nameUUIDFromBytes builds an MD5-based UUID, so the same machine ID always yields the same
    // UUID text.
    String uuid = machineId != null
                  ? UUID.nameUUIDFromBytes(machineId.getBytes(StandardCharsets.UTF_8)).toString()
                  : decryptString(611834760 - 55409, 611834760 - 46859, (int)seed);

    // The seed is XORed with a fixed constant before the call because isVirtualMachine derives its
    // own table indices from the seed it receives. Only the prefix depends on the check; the UUID
    // part is the same either way.
    return (isVirtualMachine(seed ^ 0x168996945c08L) ? decryptString(611834760 - 55412, -611834760 + 48745, (int)seed) : decryptString(611834760 - 55411, 611834760 - 32200, (int)seed)) + uuid;
  }

  private static boolean isVirtualMachine(long seed) {
    // A null pair means detection failed or the OS is unsupported, and the machine is then treated
    // as not virtual.
    Pair<String, String> rawIds = detectPlatformIds(seed ^ 0x7e138618ed6cL);
    if (rawIds == null) return false;

    // Neither value can be null here: each platform reader returns null or throws instead of
    // returning a pair with a missing part.
    String firstId = rawIds.first;
    String secondId = rawIds.second;

    // First check: the first value must equal one of these six markers exactly; contains uses
    // String.equals, so case and whitespace matter.
    var firstIdMarkers = List.of(
      decryptString(-1293660900 - 60930, -1293660900 - 54190, (int)seed),
      decryptString(-1293660900 - 60929, -1293791970 + 48041, (int)seed),
      decryptString(-1293660900 - 60932, 1293660900 + 52749, (int)seed),
      decryptString(-1293660900 - 60931, -1293660900 - 55603, (int)seed),
      decryptString(-1293660900 - 60934, 1293791970 - 59179, (int)seed),
      decryptString(-1293660900 - 60933, 1293791970 - 56590, (int)seed)
    );
    if (firstIdMarkers.contains(firstId)) {
      return true;
    }
    // Second check: an exact match of the second value against four markers.
    var secondIdMarkers = List.of(
      decryptString(-1293660900 - 60936, 1293791970 - 55163, (int)seed),
      decryptString(-1293660900 - 60935, 1293791970 - 52781, (int)seed),
      decryptString(-1293660900 - 60938, 1293791970 - 57761, (int)seed),
      decryptString(-1293660900 - 60937, -1293791970 + 62194, (int)seed)
    );
    if (secondIdMarkers.contains(secondId)) {
      return true;
    }
    // The remaining checks are prefix and substring tests on combinations of both values, tried in
    // order, and each returns as soon as one matches.
    if (firstId.startsWith(decryptString(-1293660900 - 60940, -1293660900 - 57307, (int)seed)) &&
        secondId.startsWith(decryptString(-1293660900 - 60939, 1293660900 + 61927, (int)seed))) {
      return true;
    }
    if (firstId.startsWith(decryptString(-1293660900 - 60942, 1293791970 - 55533, (int)seed)) &&
        (secondId.startsWith(decryptString(-1293660900 - 60941, 1293791970 - 58444, (int)seed)) ||
         secondId.contains(decryptString(-1293660900 - 60944, 1293791970 - 49409, (int)seed)))) {
      return true;
    }
    // The last rule looks only at the second value; if it also fails, the result is false.
    return secondId.startsWith(decryptString(-1293660900 - 60943, -1293791970 + 62043, (int)seed));
  }

  private static Pair<String, String> detectPlatformIds(long seed) {
    // Throwable is caught, so native-library load errors from JNA, I/O errors from the Linux reads
    // and WMI failures all end up as a debug log and a null result.
    try {
      // Each platform gets its own derived seed. All three are computed up front, even though only
      // one is used.
      long processR = seed ^ 0x5bac34d31649L;
      long processS = seed ^ 0x32c70937acf6L;
      long processT = seed ^ 0x659c93eb7f2fL;
      switch (OS.CURRENT) {
        case Windows -> {return queryWindowsIds(processR);}
        case macOS -> {return queryMacIds(processS);}
        case Linux -> {return readLinuxIds(processT);}
        // Any other OS yields no identifiers, and the machine counts as not virtual.
        default -> {return null;}
      }
    }
    catch (Throwable e) {
      LOG.debug(e);
      return null;
    }
  }

  /**
   * Runs a single WMI query through JNA and returns the two fields of the first result row, or
   * null when there is no row or either field is not a String.
   */
  private static Pair<String, String> queryWindowsIds(long seed) throws Exception {
    // COM must be initialized on the calling thread before the WMI query can run.
    Ole32.INSTANCE.CoInitializeEx(null, 2);
    WbemcliUtil.WmiQuery<WmiRecord> q = new WbemcliUtil.WmiQuery<>(decryptString(2621400 + 42071, -2621400 - 64585, (int)seed), WmiRecord.class);
    // The argument is the query timeout in milliseconds; a timeout or query failure is thrown and
    // handled by detectPlatformIds.
    WbemcliUtil.WmiResult<WmiRecord> out = q.execute(2000);
    if (out.getResultCount() <= 0) {
      return null;
    }
    // Only row 0 is read; any further rows are ignored.
    Object firstIdObj = out.getValue(WmiRecord.NumProcessors, 0);
    Object secondIdObj = out.getValue(WmiRecord.ProcessId, 0);

    if (!(firstIdObj instanceof String)) {
      return null;
    }
    String firstId = (String)firstIdObj;
    if (!(secondIdObj instanceof String)) {
      return null;
    }
    String secondId = (String)secondIdObj;

    return new Pair<>(firstId, secondId);
  }

  /**
   * Looks up one matching IOKit service and reads two byte-array properties from it. The result is
   * null if the service or either property is absent.
   */
  private static Pair<String, String> queryMacIds(long seed) {
    IOKit.IOService ioService = IOKitUtil.getMatchingService(decryptString(1036763700 + 23645, -1036763700 - 45412, (int)seed));
    if (ioService == null) return null;
    byte[] firstIdBytes = ioService.getByteArrayProperty(decryptString(1036763700 + 23646, 1036763700 + 47774, (int)seed));
    // Native.toString stops at the first NUL byte, so a trailing terminator in the property bytes
    // is not part of the string.
    String firstId = firstIdBytes == null ? null : Native.toString(firstIdBytes, StandardCharsets.UTF_8);
    byte[] secondIdBytes = ioService.getByteArrayProperty(decryptString(1036763700 + 23647, 1036763700 + 18869, (int)seed));
    String secondId = secondIdBytes == null ? null : Native.toString(secondIdBytes, StandardCharsets.UTF_8);
    // The handle is released after both properties are read and before the null checks, so the
    // early returns below do not leak it.
    ioService.release();
    if (firstId == null) return null;
    if (secondId == null) {
      return null;
    }
    return new Pair<>(firstId, secondId);
  }

  /**
   * Reads two small files from one base directory. A missing or unreadable file throws instead of
   * returning null, and detectPlatformIds catches that.
   */
  private static Pair<String, String> readLinuxIds(long seed) throws Exception {
    Path base = Path.of(decryptString(-1492100880 + 29781, 1492100880 - 23078, (int)seed));
    Path firstIdFile = base.resolve(decryptString(-1492100880 + 29780, 1492100880 - 38379, (int)seed));

    // trim removes the trailing newline that such files usually carry, so the exact-match checks
    // in isVirtualMachine can succeed.
    String firstId = Files.readString(firstIdFile).trim();
    Path secondIdFile = base.resolve(decryptString(-1492100880 + 29783, 1492100880 - 28212, (int)seed));
    String secondId = Files.readString(secondIdFile).trim();
    return new Pair<>(firstId, secondId);
  }


  /**
   * Holds the 27 constants after the static initializer's first XOR pass; decryptString indexes it
   * with values from 0 to 26.
   */
  private static final String[] ENCODED = new String[27];
  /**
   * Lazily filled cache parallel to ENCODED, so each constant is decoded at most once per slot.
   */
  private static final String[] DECODED = new String[27];

  // Unpacks the encoded constants from two blocks; every chunk after the first of a block is preceded by its length
  static {
    // The first block starts with a fixed chunk length of 25; after each chunk, the next
    // character, if any, gives the next chunk's length.
    String data = "";
    int length = data.length();
    int chunkLength = 25;
    int key = 65;
    int pos = 0;
    int count = 0;
    boolean lastBlock = false;
    while (true) {
      char[] chars = data.substring(pos, pos + chunkLength).toCharArray();
      int i = 0;
      do {
        int mask;
        // The mask cycles through seven values by position. For example, with key 65, position 0
        // XORs the character with 65 ^ 76 = 13.
        switch (i % 7) {
          case 0: mask = 76; break;
          case 1: mask = 115; break;
          case 2: mask = 5; break;
          case 3: mask = 87; break;
          case 4: mask = 24; break;
          case 5: mask = 109; break;
          default: mask = 112; break;
        }
        chars[i] = (char)(chars[i] ^ (key ^ mask));
        i++;
      }
      while (i < chars.length);
      // Chunks from both blocks are stored in order into one array, so slot numbers continue
      // across the block boundary.
      ENCODED[count++] = new String(chars).intern();
      pos += chunkLength;
      // More data in the current block means the character at pos is a length prefix, which is
      // consumed before the next chunk.
      if (pos < length) {
        chunkLength = data.charAt(pos);
        pos++;
        continue;
      }
      // After the second block has been consumed the loop ends; otherwise it switches to the
      // second block with chunk length 10 and key 1.
      if (lastBlock) break;
      data = "";
      length = data.length();
      chunkLength = 10;
      key = 1;
      pos = 0;
      lastBlock = true;
    }
  }

  // Decodes the constant selected by keyA and seed, using keyB and seed as the stream key; results are cached
  private static String decryptString(int keyA, int keyB, int seed) {
    // keyA and seed must combine to an index from 0 to 26; the callers' constants are paired with
    // their seeds to hit the right slot.
    int x = (keyA ^ seed ^ 0x5912) & 0xFFFF;
    if (DECODED[x] == null) {
      char[] c = ENCODED[x].toCharArray();
      int k1;
      // The low byte of the first encoded character selects an offset m from a 256-entry
      // permutation; default covers 255.
      switch (c[0] & 0xFF) {
        case 0: k1 = 56; break;
        case 1: k1 = 158; break;
        case 2: k1 = 86; break;
        case 3: k1 = 94; break;
        case 4: k1 = 15; break;
        case 5: k1 = 225; break;
        case 6: k1 = 115; break;
        case 7: k1 = 3; break;
        case 8: k1 = 102; break;
        case 9: k1 = 232; break;
        case 10: k1 = 73; break;
        case 11: k1 = 92; break;
        case 12: k1 = 248; break;
        case 13: k1 = 39; break;
        case 14: k1 = 19; break;
        case 15: k1 = 133; break;
        case 16: k1 = 195; break;
        case 17: k1 = 100; break;
        case 18: k1 = 113; break;
        case 19: k1 = 35; break;
        case 20: k1 = 51; break;
        case 21: k1 = 229; break;
        case 22: k1 = 74; break;
        case 23: k1 = 186; break;
        case 24: k1 = 18; break;
        case 25: k1 = 17; break;
        case 26: k1 = 149; break;
        case 27: k1 = 157; break;
        case 28: k1 = 240; break;
        case 29: k1 = 76; break;
        case 30: k1 = 114; break;
        case 31: k1 = 75; break;
        case 32: k1 = 97; break;
        case 33: k1 = 68; break;
        case 34: k1 = 121; break;
        case 35: k1 = 127; break;
        case 36: k1 = 201; break;
        case 37: k1 = 38; break;
        case 38: k1 = 151; break;
        case 39: k1 = 105; break;
        case 40: k1 = 243; break;
        case 41: k1 = 83; break;
        case 42: k1 = 246; break;
        case 43: k1 = 82; break;
        case 44: k1 = 22; break;
        case 45: k1 = 238; break;
        case 46: k1 = 173; break;
        case 47: k1 = 182; break;
        case 48: k1 = 9; break;
        case 49: k1 = 0; break;
        case 50: k1 = 25; break;
        case 51: k1 = 253; break;
        case 52: k1 = 61; break;
        case 53: k1 = 155; break;
        case 54: k1 = 183; break;
        case 55: k1 = 217; break;
        case 56: k1 = 193; break;
        case 57: k1 = 194; break;
        case 58: k1 = 244; break;
        case 59: k1 = 219; break;
        case 60: k1 = 137; break;
        case 61: k1 = 247; break;
        case 62: k1 = 70; break;
        case 63: k1 = 48; break;
        case 64: k1 = 145; break;
        case 65: k1 = 222; break;
        case 66: k1 = 26; break;
        case 67: k1 = 171; break;
        case 68: k1 = 227; break;
        case 69: k1 = 143; break;
        case 70: k1 = 10; break;
        case 71: k1 = 203; break;
        case 72: k1 = 30; break;
        case 73: k1 = 110; break;
        case 74: k1 = 101; break;
        case 75: k1 = 5; break;
        case 76: k1 = 254; break;
        case 77: k1 = 90; break;
        case 78: k1 = 71; break;
        case 79: k1 = 69; break;
        case 80: k1 = 41; break;
        case 81: k1 = 50; break;
        case 82: k1 = 21; break;
        case 83: k1 = 188; break;
        case 84: k1 = 20; break;
        case 85: k1 = 72; break;
        case 86: k1 = 1; break;
        case 87: k1 = 206; break;
        case 88: k1 = 163; break;
        case 89: k1 = 228; break;
        case 90: k1 = 175; break;
        case 91: k1 = 95; break;
        case 92: k1 = 202; break;
        case 93: k1 = 211; break;
        case 94: k1 = 212; break;
        case 95: k1 = 230; break;
        case 96: k1 = 108; break;
        case 97: k1 = 134; break;
        case 98: k1 = 198; break;
        case 99: k1 = 236; break;
        case 100: k1 = 104; break;
        case 101: k1 = 209; break;
        case 102: k1 = 148; break;
        case 103: k1 = 160; break;
        case 104: k1 = 214; break;
        case 105: k1 = 242; break;
        case 106: k1 = 55; break;
        case 107: k1 = 98; break;
        case 108: k1 = 216; break;
        case 109: k1 = 140; break;
        case 110: k1 = 42; break;
        case 111: k1 = 63; break;
        case 112: k1 = 136; break;
        case 113: k1 = 40; break;
        case 114: k1 = 161; break;
        case 115: k1 = 67; break;
        case 116: k1 = 131; break;
        case 117: k1 = 154; break;
        case 118: k1 = 205; break;
        case 119: k1 = 85; break;
        case 120: k1 = 66; break;
        case 121: k1 = 172; break;
        case 122: k1 = 122; break;
        case 123: k1 = 99; break;
        case 124: k1 = 120; break;
        case 125: k1 = 57; break;
        case 126: k1 = 237; break;
        case 127: k1 = 169; break;
        case 128: k1 = 220; break;
        case 129: k1 = 176; break;
        case 130: k1 = 7; break;
        case 131: k1 = 204; break;
        case 132: k1 = 159; break;
        case 133: k1 = 239; break;
        case 134: k1 = 84; break;
        case 135: k1 = 250; break;
        case 136: k1 = 77; break;
        case 137: k1 = 218; break;
        case 138: k1 = 81; break;
        case 139: k1 = 107; break;
        case 140: k1 = 91; break;
        case 141: k1 = 34; break;
        case 142: k1 = 59; break;
        case 143: k1 = 210; break;
        case 144: k1 = 4; break;
        case 145: k1 = 60; break;
        case 146: k1 = 200; break;
        case 147: k1 = 162; break;
        case 148: k1 = 235; break;
        case 149: k1 = 192; break;
        case 150: k1 = 123; break;
        case 151: k1 = 231; break;
        case 152: k1 = 197; break;
        case 153: k1 = 6; break;
        case 154: k1 = 103; break;
        case 155: k1 = 93; break;
        case 156: k1 = 233; break;
        case 157: k1 = 215; break;
        case 158: k1 = 245; break;
        case 159: k1 = 174; break;
        case 160: k1 = 179; break;
        case 161: k1 = 128; break;
        case 162: k1 = 255; break;
        case 163: k1 = 54; break;
        case 164: k1 = 147; break;
        case 165: k1 = 251; break;
        case 166: k1 = 178; break;
        case 167: k1 = 181; break;
        case 168: k1 = 96; break;
        case 169: k1 = 207; break;
        case 170: k1 = 118; break;
        case 171: k1 = 62; break;
        case 172: k1 = 79; break;
        case 173: k1 = 8; break;
        case 174: k1 = 167; break;
        case 175: k1 = 119; break;
        case 176: k1 = 13; break;
        case 177: k1 = 180; break;
        case 178: k1 = 150; break;
        case 179: k1 = 208; break;
        case 180: k1 = 24; break;
        case 181: k1 = 189; break;
        case 182: k1 = 89; break;
        case 183: k1 = 124; break;
        case 184: k1 = 49; break;
        case 185: k1 = 144; break;
        case 186: k1 = 184; break;
        case 187: k1 = 156; break;
        case 188: k1 = 88; break;
        case 189: k1 = 37; break;
        case 190: k1 = 116; break;
        case 191: k1 = 129; break;
        case 192: k1 = 224; break;
        case 193: k1 = 2; break;
        case 194: k1 = 27; break;
        case 195: k1 = 43; break;
        case 196: k1 = 226; break;
        case 197: k1 = 28; break;
        case 198: k1 = 185; break;
        case 199: k1 = 52; break;
        case 200: k1 = 142; break;
        case 201: k1 = 170; break;
        case 202: k1 = 177; break;
        case 203: k1 = 31; break;
        case 204: k1 = 234; break;
        case 205: k1 = 213; break;
        case 206: k1 = 138; break;
        case 207: k1 = 109; break;
        case 208: k1 = 139; break;
        case 209: k1 = 47; break;
        case 210: k1 = 33; break;
        case 211: k1 = 53; break;
        case 212: k1 = 45; break;
        case 213: k1 = 14; break;
        case 214: k1 = 65; break;
        case 215: k1 = 111; break;
        case 216: k1 = 196; break;
        case 217: k1 = 11; break;
        case 218: k1 = 249; break;
        case 219: k1 = 80; break;
        case 220: k1 = 152; break;
        case 221: k1 = 168; break;
        case 222: k1 = 135; break;
        case 223: k1 = 132; break;
        case 224: k1 = 252; break;
        case 225: k1 = 199; break;
        case 226: k1 = 190; break;
        case 227: k1 = 117; break;
        case 228: k1 = 130; break;
        case 229: k1 = 221; break;
        case 230: k1 = 78; break;
        case 231: k1 = 29; break;
        case 232: k1 = 146; break;
        case 233: k1 = 166; break;
        case 234: k1 = 87; break;
        case 235: k1 = 36; break;
        case 236: k1 = 112; break;
        case 237: k1 = 106; break;
        case 238: k1 = 44; break;
        case 239: k1 = 64; break;
        case 240: k1 = 58; break;
        case 241: k1 = 153; break;
        case 242: k1 = 12; break;
        case 243: k1 = 165; break;
        case 244: k1 = 23; break;
        case 245: k1 = 164; break;
        case 246: k1 = 126; break;
        case 247: k1 = 16; break;
        case 248: k1 = 241; break;
        case 249: k1 = 191; break;
        case 250: k1 = 187; break;
        case 251: k1 = 32; break;
        case 252: k1 = 141; break;
        case 253: k1 = 125; break;
        case 254: k1 = 223; break;
        default: k1 = 46; break;
      }
      int m = k1;
      // Two stream keys come from keyB ^ seed: k2 from its low byte and j1 from its second byte,
      // each reduced by m modulo 256. For example, 0x1234 with m = 56 gives k2 = 52 - 56 + 256 =
      // 252 and j1 = 18 - 56 + 256 = 218.
      int k2 = (keyB ^ seed) & 0xFF;
      int j1 = ((keyB ^ seed) & 0xFFFF) >>> 8;
      j1 = j1 - m;
      if (j1 < 0) j1 = j1 + 256;
      k2 = k2 - m;
      if (k2 < 0) k2 = k2 + 256;
      // Even positions use k2 and odd positions use j1. After each use, the key is rotated left by
      // 5 within 8 bits and XORed with the just-decoded character, so k2 = 252 becomes 159 before
      // that XOR. Every character therefore depends on the earlier ones in its lane, and decoding
      // must run strictly in order.
      for (int i = 0; i < c.length; i++) {
        if (i % 2 == 0) {
          c[i] = (char)(c[i] ^ k2);
          k2 = ((k2 << 5 | k2 >>> 3) ^ c[i]) & 0xFF;
        }
        else {
          c[i] = (char)(c[i] ^ j1);
          j1 = ((j1 << 5 | j1 >>> 3) ^ c[i]) & 0xFF;
        }
      }
      // Interning and caching mean later calls for the same slot return the same String instance
      // without decoding again.
      DECODED[x] = new String(c).intern();
    }
    return DECODED[x];
  }
}
