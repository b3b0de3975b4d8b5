package com.jetbrains.security.codec;

import com.jetbrains.codeWithMe.model.ReflectionBridge;
import com.jetbrains.security.codec.crypto.impl.asn1.NullElement;
import com.jetbrains.security.codec.crypto.impl.asn1.ObjectId;
import com.jetbrains.security.codec.crypto.impl.asn1.structures.AlgorithmSpec;
import com.jetbrains.security.codec.crypto.impl.asn1.structures.DigestRecord;
import com.jetbrains.security.codec.crypto.impl.primitives.DigestEngine;
import com.jetbrains.security.codec.crypto.impl.primitives.digests.PrimaryDigest;
import com.jetbrains.security.codec.crypto.impl.primitives.digests.QuaternaryDigest;
import com.jetbrains.security.codec.crypto.impl.primitives.digests.QuinaryDigest;
import com.jetbrains.security.codec.crypto.impl.primitives.digests.SecondaryDigest;
import com.jetbrains.security.codec.crypto.impl.primitives.digests.TertiaryDigest;
import com.jetbrains.security.codec.crypto.impl.primitives.encodings.BlockEncoding;
import com.jetbrains.security.codec.crypto.impl.primitives.engines.AsymmetricEngine;
import com.jetbrains.security.codec.crypto.impl.primitives.params.KeyParameters;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Provides shared setup and helpers for a family of service factory subclasses. A static
 * initializer rebuilds a small masked string table and places five freshly built objects into
 * static fields picked through ReflectionBridge, and decodeString unmasks table entries on demand
 * into a cache. verifySignature hashes a message with the DigestEngine held by an ObtainResult,
 * recovers a block from the signature with BlockEncoding over AsymmetricEngine, encodes a
 * DigestRecord of the expected value and compares the two; createProvider maps a name to an
 * ObtainResult pairing a new digest with an ObjectId, and hexToBytes and hexDigitValue turn hex
 * text into bytes. Calls to other objects mostly go through methods and fields looked up by
 * numeric id together with the caller's long key, and failures are rethrown unchanged through
 * rethrowUnchecked, except in verifySignature, which answers false instead.
 */
public abstract class ServiceFactory {
  /**
   * Declared volatile so that a write made by one thread is seen by later reads in other threads.
   */
  private static volatile String logger;
  public static ServiceFactory defaultFactory;
  public static ServiceFactory primaryFactory;
  public static ServiceFactory secondaryFactory;
  public static ServiceFactory fallbackFactory;
  public static ServiceFactory sharedFactory;
  // encoded string table
  private static final String[] strings;
  // lazily filled cache of decoded entries
  private static final String[] decoders;

  static {
    // Two steps in a fixed order: first the masked table is rebuilt and published, then the five
    // objects are built and stored, so that anything they trigger can already reach the table.
    try {
      long seed = 75562838313286L;
      String[] table = new String[7];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      // The char value itself is the chunk length, so '!' asks for a first chunk of 33 characters.
      char chunkLength = '!';
      int index = -1;
      // Each block has its own key: 85 here for the first block and 69 for the second, set when
      // the loop switches blocks.
      int key = 85;
      boolean lastBlock = false;

      // The table is packed as length-prefixed chunks in two blocks, each masked with its own key.
      while (true) {
        // index starts at -1 so this step lands on 0 for the first chunk; for later chunks it
        // steps past the length character that was just read.
        index++;
        char[] chars = packed.substring(index, index + chunkLength).toCharArray();
        int pos = 0;
        do {
          int mask;
          // The mask repeats every 7 characters of a chunk, so position 7 uses the same mask as
          // position 0, and each character is XORed with key ^ mask.
          switch (pos % 7) {
            case 0:
              mask = 93;
              break;
            case 1:
              mask = 72;
              break;
            case 2:
              mask = 74;
              break;
            case 3:
              mask = 109;
              break;
            case 4:
              mask = 46;
              break;
            case 5:
              mask = 103;
              break;
            default:
              mask = 114;
              break;
          }
          chars[pos] = (char) (chars[pos] ^ (key ^ mask));
          pos++;
        } while (pos < chars.length);

        // Each decoded chunk becomes one interned table entry; the table has room for 7, so the
        // two blocks together must hold at most 7 chunks.
        table[count++] = new String(chars).intern();
        index += chunkLength;
        // While text remains in the current block, the character at index gives the length of the
        // next chunk.
        if (index < packedLength) {
          chunkLength = packed.charAt(index);
          continue;
        }
        // The second block has been read to its end, so the table is complete.
        if (lastBlock) {
          break;
        }
        // Switches to the second block with its own first chunk length (13) and key, and marks it
        // as the last block so the loop then stops.
        packed = "";
        packedLength = "".length();
        chunkLength = '\r';
        index = -1;
        key = 69;
        lastBlock = true;
      }

      strings = table;
      // The cache starts all null and has the same size as the table, so each index that
      // decodeString computes must fall between 0 and 6.
      decoders = new String[7];
      StandardServiceFactory standardFactory = new StandardServiceFactory();
      // Each object is written into a static field that ReflectionBridge finds from a numeric id
      // and the shared seed; a null target is passed because the fields are static.
      ReflectionBridge.findField(-3865748544810516038L, seed).set(null, standardFactory);
      AlternateServiceFactory alternateFactory = new AlternateServiceFactory();
      ReflectionBridge.findField(-3874916013947382197L, seed).set(null, alternateFactory);
      AssetRecord assetRecord = new AssetRecord();
      ReflectionBridge.findField(-3985728965294607582L, seed).set(null, assetRecord);
      ExtendedServiceFactory extendedFactory = new ExtendedServiceFactory();
      ReflectionBridge.findField(-3835764607583323052L, seed).set(null, extendedFactory);
      BasicServiceFactory basicFactory = new BasicServiceFactory();
      ReflectionBridge.findField(-3645317008425837725L, seed).set(null, basicFactory);
    } catch (Throwable var16) {
      // Any failure, checked or not, is thrown as it is, so the class fails to initialize instead
      // of running with a partly built table.
      throw rethrowUnchecked(var16);
    }
  }

  /**
   * Stores the given string into a static field that ReflectionBridge finds from an id and the key
   * l; any lookup or access failure is rethrown unchanged.
   */
  public static void setSetting(String oldLogger, long l) {
    try {
      ReflectionBridge.findField(6847685403900100066L, l).set(null, oldLogger);
    } catch (Throwable var7) {
      throw rethrowUnchecked(var7);
    }
  }

  /**
   * Package-private, so only classes in this package can subclass it.
   */
  ServiceFactory() {
  }

  /**
   * Implemented by each subclass; the long is passed first, followed by two strings, and the
   * method may fail with FeatureFlags.
   */
  public abstract ObtainResult openSession(long var1, String var3, String var4) throws FeatureFlags;

  /**
   * Turns hex text into bytes, two characters per byte. The output length is half the input
   * length, so an odd trailing character is ignored and an empty string gives an empty array.
   */
  private static byte[] hexToBytes(long l, String hexString) throws FeatureFlags {
    try {
      // Every digit lookup uses the same key, derived once from l.
      long digitKey = l ^ 0x1c52ef901aadL;
      byte[] bytes = new byte[hexString.length() / 2];
      int j = 0;
      int flag = FeatureFlags.isPrimaryFlagSet() ? 1 : 0;
      int pos = 0;

      outer:
      while (pos < bytes.length) {
        // Each character is turned into its digit value by a method found through
        // ReflectionBridge; a failure inside that method is unwrapped and rethrown as its own
        // exception.
        Object[] highArgs = ReflectionBridge.packArguments(digitKey, hexString.charAt(j++));
        Method highMethod = ReflectionBridge.findMethod(2246884532380387197L, l);
        int high;
        try {
          high = (Integer) highMethod.invoke(null, highArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        do {
          Object[] lowArgs = ReflectionBridge.packArguments(digitKey, hexString.charAt(j++));
          Method lowMethod = ReflectionBridge.findMethod(2246884532380387197L, l);
          int low;
          try {
            low = (Integer) lowMethod.invoke(null, lowArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          // When l is positive and the flag is clear, target becomes pos, so bytes are written in
          // order; when l is positive and the flag is set, the array is returned at this point as
          // it stands.
          int target = flag;
          if (l > 0L) {
            if (target != 0) {
              return bytes;
            }
            target = pos;
          }
          // For "3f", the high digit 3 and the low digit 15 give (3 << 4) + 15 = 63, which is
          // 0x3f.
          bytes[target] = (byte) ((high << 4) + low);
          pos++;
          // With the flag clear, each byte takes exactly one high and one low digit before the
          // outer loop moves on to the next pair.
          if (flag == 0) {
            continue outer;
          }
        } while (l < 0L);
        break;
      }

      return bytes;
    } catch (Throwable var18) {
      throw rethrowUnchecked(var18);
    }
  }

  /**
   * Maps one hex character to its value, taking upper and lower case letters; any other character
   * throws FeatureFlags with a message taken from the string table. Each range is tested as a pair
   * of bounds held in left and right.
   */
  private static int hexDigitValue(long l, char c) throws FeatureFlags {
    try {
      boolean flag = FeatureFlags.isPrimaryFlagSet();
      int left;
      char right;
      boolean skip;
      boolean skipLower;

      // digits '0'..'9'
      afterDecimal: {
        setFlag: {
          upperBounds: {
            // 48 is '0', so this first pair checks that c is not below the start of the decimal
            // digits.
            left = 48;
            right = c;
            if (flag) {
              break setFlag;
            }
            if (left > right) {
              break upperBounds;
            }
            left = c;
            right = '9';
            skip = flag;
            if (l <= 0L) {
              break afterDecimal;
            }
            if (skip) {
              break setFlag;
            }
            // c is above '9', so the search moves on to the upper case letter range.
            if (left > right) {
              break upperBounds;
            }
            // '7' gives 55 - 48 = 7.
            return c - 48;
          }
          // 65 is 'A'; left and right now hold the lower bound test for the letter range.
          left = 65;
          right = c;
        }
        skip = flag;
      }

      // letters 'A'..'F'
      afterUpper: {
        setUpperFlag: {
          lowerBounds: {
            if (skip) {
              break setUpperFlag;
            }
            if (left > right) {
              break lowerBounds;
            }
            left = c;
            right = 'F';
            skipLower = flag;
            if (l <= 0L) {
              break afterUpper;
            }
            if (skipLower) {
              break setUpperFlag;
            }
            if (left > right) {
              break lowerBounds;
            }
            // 'C' gives 67 - 65 + 10 = 12.
            return c - 65 + 10;
          }
          // 97 is 'a', the start of the last range that is tried.
          left = 97;
          right = c;
        }
        skipLower = flag;
      }

      // letters 'a'..'f'
      invalid: {
        afterLower: {
          lowerFlag: {
            setLowerFlag: {
              if (l <= 0L) {
                break lowerFlag;
              }
              if (skipLower) {
                break setLowerFlag;
              }
              // c lies between 'F' and 'a', or below '0', so no range fits and the character is
              // rejected.
              if (left > right) {
                break invalid;
              }
              left = c;
              right = 'f';
            }
            skipLower = flag;
          }
          if (skipLower) {
            break afterLower;
          }
          if (left > right) {
            break invalid;
          }
          // The result is returned as left + right, which is c - 97 + 10; for 'b' that is 1 + 10 =
          // 11.
          left = c - 97;
          right = '\n';
        }
        return left + right;
      }

      throw new FeatureFlags(decodeString(-464118870 - -14170, -464118870 - -6915, (int) l));
    } catch (Throwable var12) {
      throw rethrowUnchecked(var12);
    }
  }

  /**
   * Returns true only when the signature, run through the public key, matches the DER encoding of
   * the message digest. Any failure at any step makes it return false, and it never throws.
   */
  public static boolean verifySignature(ObtainResult handle, KeyParameters pub, byte[] message, long l, byte[] signature) {
    // Each reflective call gets its own key, derived from l by XOR with a separate constant.
    long resetKey = l ^ 0x613f14bdba6dL;
    long updateKey = l ^ 0x3fd5268f51f3L;
    long encodingKey = l ^ 0xbe3cdd13c20L;
    long initKey = l ^ 0xa9706eefcc9L;
    long finishKey = l ^ 0x2dfa7d7fffaeL;
    long processKey = l ^ 0x25ff6813358fL;
    long algorithmKey = l ^ 0x166fc57420dfL;
    long recordKey = l ^ 0x55123dc2cac1L;
    long encodedKey = l ^ 0x455a21fb807aL;
    long compareKey = l ^ 0x6fa2ead8f820L;
    // When this flag is set, lengths that are equal go to the reflective comparison, and a block
    // two bytes short goes to the comparison that skips a gap.
    int flag = FeatureFlags.isSecondaryFlagSet() ? 1 : 0;

    try {
      // The digest engine belongs to the handle and is reused across calls, so it is reset before
      // use, and no input from an earlier use is mixed in.
      DigestEngine digest = (DigestEngine) ReflectionBridge.findField(-2416503820559546044L, l).get(handle);
      Object[] resetArgs = ReflectionBridge.packArguments(resetKey);
      Method resetMethod = ReflectionBridge.findMethod(-2600209459592467258L, l);
      try {
        resetMethod.invoke(digest, resetArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The whole message, from offset 0 to its full length, goes in as one update.
      Object[] updateArgs = ReflectionBridge.packArguments(message, 0, updateKey, message.length);
      Method updateMethod = ReflectionBridge.findMethod(-2600140722469846080L, l);
      try {
        updateMethod.invoke(digest, updateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      BlockEncoding encoding = new BlockEncoding(encodingKey, new AsymmetricEngine());
      // The encoding is initialised with false as its first argument and the public key, so that
      // processing the signature recovers the block that was signed.
      Object[] initArgs = ReflectionBridge.packArguments(false, initKey, pub);
      Method initMethod = ReflectionBridge.findMethod(-2600106890857188409L, l);
      try {
        initMethod.invoke(encoding, initArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] sizeArgs = ReflectionBridge.emptyArguments();
      Method sizeMethod = ReflectionBridge.findMethod(-2600017511994019429L, l);
      int digestSize;
      try {
        digestSize = (Integer) sizeMethod.invoke(digest, sizeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The hash buffer is sized from the digest's own output size, so finishing writes exactly
      // the full hash starting at offset 0.
      byte[] hash = new byte[digestSize];
      Object[] finishArgs = ReflectionBridge.packArguments(hash, 0, finishKey);
      Method finishMethod = ReflectionBridge.findMethod(-2600514261683373684L, l);
      try {
        finishMethod.invoke(digest, finishArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      byte[] decrypted;
      byte[] expected;
      try {
        // The full signature is processed in one call; a malformed signature throws here and is
        // turned into false below.
        Object[] processArgs = ReflectionBridge.packArguments(signature, processKey, 0, signature.length);
        Method processMethod = ReflectionBridge.findMethod(-2600453160651914232L, l);
        byte[] processed;
        try {
          processed = (byte[]) processMethod.invoke(encoding, processArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        decrypted = processed;

        // The expected block pairs the handle's algorithm ObjectId and a static NullElement
        // parameter with the hash just computed.
        DigestRecord record = new DigestRecord(new AlgorithmSpec(algorithmKey,
            (ObjectId) ReflectionBridge.findField(-2418131043949208754L, l).get(handle),
            (NullElement) ReflectionBridge.findField(-2600361585020052287L, l)
            .get(null)), recordKey, hash);
        // The name of the output encoding passed to the record comes from the string table.
        Object[] encodeArgs = ReflectionBridge.packArguments(decodeString(-1061011650 - -20016, -1061011650 - -28719, (int) l),
            encodedKey);
        Method encodeMethod = ReflectionBridge.findMethod(-2600283835888370220L, l);
        try {
          expected = (byte[]) encodeMethod.invoke(record, encodeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } catch (Exception e) {
        return false;
      }

      int decryptedLength;
      int expectedLength;
      lengths: {
        mismatch: {
          try {
            decryptedLength = decrypted.length;
            expectedLength = expected.length;
            // With the flag clear, the comparison below the blocks runs with the plain lengths.
            if (flag == 0) {
              break lengths;
            }
            if (decryptedLength != expectedLength) {
              break mismatch;
            }
          } catch (Exception e) {
            throw unwrapException(e);
          }
          // Lengths match, so the whole arrays are compared by a static method found through
          // ReflectionBridge, and its Boolean is the result.
          Object[] compareArgs = ReflectionBridge.packArguments(decrypted, compareKey, expected);
          Method compareMethod = ReflectionBridge.findMethod(-2600762734804078767L, l);
          try {
            return (Boolean) compareMethod.invoke(null, compareArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        try {
          decryptedLength = decrypted.length;
          expectedLength = flag;
          if (l >= 0L) {
            if (expectedLength == 0) {
              return (decryptedLength & 1) != 0;
            }
            // Lengths differ, so the gap comparison below runs only when the recovered block is
            // exactly two bytes shorter than the expected one.
            expectedLength = expected.length - 2;
          }
        } catch (Exception e) {
          throw unwrapException(e);
        }
      }

      // The decrypted block may be two bytes shorter than the expected encoding;
      // adjust the expected length bytes and compare around the gap.
      if (decryptedLength == expectedLength) {
        // Bytes 1 and 3 are taken as the one-byte lengths of the outer structure and of the
        // algorithm part; each is reduced by the two bytes of the NULL parameter missing from the
        // recovered block.
        expected[1] -= 2;
        expected[3] -= 2;
        // If expected[3] was 13 it is now 11, so prefixEnd is 15, the position where the NULL
        // parameter starts in the expected array.
        int prefixEnd = 4 + expected[3];
        // tailStart is prefixEnd + 2, so the two bytes at 15 and 16 of the expected array are
        // skipped and never compared.
        int tailStart = prefixEnd + 2;
        // Differences are ORed together instead of returning at the first mismatch, so all bytes
        // are visited whatever the input.
        int diff = 0;
        int index = 0;
        int bound = 0;
        int phase;

        tail:
        while (true) {
          // Tail step: the recovered bytes from prefixEnd onward are compared with the expected
          // bytes from tailStart onward, with the same count on both sides.
          if (index < expected.length - tailStart) {
            diff |= decrypted[prefixEnd + index] ^ expected[tailStart + index];
            index++;
            while (true) {
              bound = flag;
              if (l <= 0L) {
                phase = 1;
                break tail;
              }
              if (bound == 0) {
                phase = 0;
                break tail;
              }
              if (flag != 0) {
                continue tail;
              }
              if (l > 0L) {
                break;
              }
            }
          }
          // Once the tail is done, the loop below compares the first prefixEnd bytes of both
          // arrays at the same positions.
          index = 0;
          phase = 0;
          break;
        }

        while (true) {
          if (phase != 0) {
            int limit = prefixEnd;
            if (l >= 0L) {
              if (bound < limit) {
                diff |= decrypted[index] ^ expected[index];
                index++;
                int check = flag;
                if (l >= 0L) {
                  if (check == 0) {
                    return false;
                  }
                  check = flag;
                }
                if (check != 0) {
                  phase = 0;
                  continue;
                }
              }
              // With the prefix done, bound takes the ORed difference, and only zero, meaning
              // every compared byte was equal, gives true.
              bound = diff;
              limit = flag;
            }
            if (limit == 0) {
              return (bound & 1) != 0;
            }
            if (bound != 0) {
              return false;
            }
            return true;
          }
          bound = index;
          phase = 1;
        }
      }
      // The recovered block is neither the same length as the expected one nor two bytes shorter,
      // so it is rejected.
      return false;
    } catch (Throwable var35) {
      // Failures from reflection or from the digest, including exceptions rethrown from invoked
      // methods, all end as false.
      return false;
    }
  }

  /**
   * Compares the name with up to five names from the string table in a fixed order and returns an
   * ObtainResult for the first match, or null when none match. Each result carries a newly built
   * digest, so callers never share digest state.
   */
  public static ObtainResult createProvider(String name, long l) {
    try {
      boolean flag = FeatureFlags.isPrimaryFlagSet();
      boolean matches;
      boolean skip;

      secondCheck: {
        secondName: {
          firstMiss: {
            // equals is called on the decoded table entry, so a null name simply fails to match.
            matches = decodeString(1477027830 + 11028, -1477027830 - 16523, (int) l).equals(name);
            skip = flag;
            if (l <= 0L) {
              break secondCheck;
            }
            if (skip) {
              break secondName;
            }
            if (!matches) {
              break firstMiss;
            }
            // The ObjectId comes from a static field found by id, so the null target is used.
            return new ObtainResult<>(new PrimaryDigest(),
                (ObjectId) ReflectionBridge.findField(-8822548660573250236L, l).get(null));
          }
          // On a miss, the next table name is compared, and the last two tests of the chain are
          // reused for it.
          matches = decodeString(1477027830 + 11029, -1477027830 - 12169, (int) l).equals(name);
        }
        skip = flag;
      }

      thirdCheck: {
        thirdName: {
          secondMiss: {
            if (l < 0L) {
              break thirdCheck;
            }
            if (skip) {
              break thirdName;
            }
            if (!matches) {
              break secondMiss;
            }
            return new ObtainResult<>(new SecondaryDigest(),
                (ObjectId) ReflectionBridge.findField(-8822473732713437480L, l).get(null));
          }
          matches = decodeString(1477027830 + 11030, 1477027830 - 8936, (int) l).equals(name);
        }
        skip = flag;
      }

      lastCheck: {
        fourthCheck: {
          fourthName: {
            thirdMiss: {
              if (l <= 0L) {
                break fourthCheck;
              }
              if (skip) {
                break fourthName;
              }
              if (!matches) {
                break thirdMiss;
              }
              return new ObtainResult<>(new TertiaryDigest(),
                  (ObjectId) ReflectionBridge.findField(-8822380030429081680L, l).get(null));
            }
            matches = decodeString(1477027830 + 11031, 1477027830 + 15087, (int) l).equals(name);
          }
          if (l <= 0L) {
            break lastCheck;
          }
          skip = flag;
        }
        fourthMiss: {
          if (skip) {
            break lastCheck;
          }
          if (!matches) {
            break fourthMiss;
          }
          return new ObtainResult<>(new QuaternaryDigest(),
              (ObjectId) ReflectionBridge.findField(-8822308810887776983L, l).get(null));
        }
        matches = decodeString(1477027830 + 11032, -1477027830 - 6546, (int) l).equals(name);
      }

      if (matches) {
        return new ObtainResult<>(new QuinaryDigest(),
            (ObjectId) ReflectionBridge.findField(-8822255449616739002L, l).get(null));
      }
      // An unknown name gives null rather than an exception, so callers must check the result.
      return null;
    } catch (Throwable var6) {
      throw rethrowUnchecked(var6);
    }
  }

  /**
   * Returns its argument unchanged; callers throw the result themselves.
   */
  private static Exception unwrapException(Exception excp) {
    return excp;
  }

  // Decodes an entry of the string table on first use and caches it.
  private static String decodeString(int seed1, int seed2, int seed3) {
    // The index comes from seed1 and seed3 alone; seed2 only affects the key used for unmasking.
    int index = (seed1 ^ seed3 ^ 0x52a8) & 0xffff;
    // Each entry is decoded only once and then served from the cache; two threads may both decode
    // the same entry, and each stores an equal interned string.
    if (decoders[index] == null) {
      // toCharArray makes a copy, so the stored table entry is never changed by decoding.
      char[] chars = strings[index].toCharArray();
      int shift;
      // The shift is chosen by the low byte of the first masked character; the default covers 255,
      // the only value not listed.
      switch (chars[0] & 0xff) {
        case 0: shift = 87; break;
        case 1: shift = 185; break;
        case 2: shift = 116; break;
        case 3: shift = 106; break;
        case 4: shift = 215; break;
        case 5: shift = 54; break;
        case 6: shift = 65; break;
        case 7: shift = 128; break;
        case 8: shift = 35; break;
        case 9: shift = 171; break;
        case 10: shift = 84; break;
        case 11: shift = 225; break;
        case 12: shift = 30; break;
        case 13: shift = 118; break;
        case 14: shift = 92; break;
        case 15: shift = 51; break;
        case 16: shift = 142; break;
        case 17: shift = 4; break;
        case 18: shift = 36; break;
        case 19: shift = 79; break;
        case 20: shift = 200; break;
        case 21: shift = 89; break;
        case 22: shift = 33; break;
        case 23: shift = 95; break;
        case 24: shift = 131; break;
        case 25: shift = 180; break;
        case 26: shift = 147; break;
        case 27: shift = 49; break;
        case 28: shift = 194; break;
        case 29: shift = 189; break;
        case 30: shift = 229; break;
        case 31: shift = 77; break;
        case 32: shift = 138; break;
        case 33: shift = 212; break;
        case 34: shift = 155; break;
        case 35: shift = 78; break;
        case 36: shift = 149; break;
        case 37: shift = 241; break;
        case 38: shift = 81; break;
        case 39: shift = 156; break;
        case 40: shift = 109; break;
        case 41: shift = 69; break;
        case 42: shift = 20; break;
        case 43: shift = 146; break;
        case 44: shift = 214; break;
        case 45: shift = 169; break;
        case 46: shift = 167; break;
        case 47: shift = 129; break;
        case 48: shift = 19; break;
        case 49: shift = 163; break;
        case 50: shift = 50; break;
        case 51: shift = 117; break;
        case 52: shift = 80; break;
        case 53: shift = 37; break;
        case 54: shift = 55; break;
        case 55: shift = 253; break;
        case 56: shift = 34; break;
        case 57: shift = 60; break;
        case 58: shift = 190; break;
        case 59: shift = 74; break;
        case 60: shift = 12; break;
        case 61: shift = 232; break;
        case 62: shift = 48; break;
        case 63: shift = 137; break;
        case 64: shift = 236; break;
        case 65: shift = 71; break;
        case 66: shift = 16; break;
        case 67: shift = 207; break;
        case 68: shift = 41; break;
        case 69: shift = 17; break;
        case 70: shift = 153; break;
        case 71: shift = 85; break;
        case 72: shift = 27; break;
        case 73: shift = 199; break;
        case 74: shift = 172; break;
        case 75: shift = 40; break;
        case 76: shift = 86; break;
        case 77: shift = 224; break;
        case 78: shift = 150; break;
        case 79: shift = 73; break;
        case 80: shift = 244; break;
        case 81: shift = 139; break;
        case 82: shift = 254; break;
        case 83: shift = 53; break;
        case 84: shift = 127; break;
        case 85: shift = 213; break;
        case 86: shift = 252; break;
        case 87: shift = 211; break;
        case 88: shift = 179; break;
        case 89: shift = 166; break;
        case 90: shift = 251; break;
        case 91: shift = 126; break;
        case 92: shift = 195; break;
        case 93: shift = 70; break;
        case 94: shift = 108; break;
        case 95: shift = 130; break;
        case 96: shift = 83; break;
        case 97: shift = 9; break;
        case 98: shift = 5; break;
        case 99: shift = 134; break;
        case 100: shift = 197; break;
        case 101: shift = 209; break;
        case 102: shift = 226; break;
        case 103: shift = 154; break;
        case 104: shift = 56; break;
        case 105: shift = 255; break;
        case 106: shift = 188; break;
        case 107: shift = 120; break;
        case 108: shift = 248; break;
        case 109: shift = 230; break;
        case 110: shift = 11; break;
        case 111: shift = 152; break;
        case 112: shift = 143; break;
        case 113: shift = 208; break;
        case 114: shift = 132; break;
        case 115: shift = 183; break;
        case 116: shift = 97; break;
        case 117: shift = 222; break;
        case 118: shift = 186; break;
        case 119: shift = 135; break;
        case 120: shift = 242; break;
        case 121: shift = 67; break;
        case 122: shift = 176; break;
        case 123: shift = 159; break;
        case 124: shift = 32; break;
        case 125: shift = 173; break;
        case 126: shift = 250; break;
        case 127: shift = 101; break;
        case 128: shift = 233; break;
        case 129: shift = 114; break;
        case 130: shift = 76; break;
        case 131: shift = 15; break;
        case 132: shift = 168; break;
        case 133: shift = 174; break;
        case 134: shift = 217; break;
        case 135: shift = 45; break;
        case 136: shift = 2; break;
        case 137: shift = 39; break;
        case 138: shift = 52; break;
        case 139: shift = 227; break;
        case 140: shift = 198; break;
        case 141: shift = 237; break;
        case 142: shift = 6; break;
        case 143: shift = 170; break;
        case 144: shift = 221; break;
        case 145: shift = 100; break;
        case 146: shift = 203; break;
        case 147: shift = 218; break;
        case 148: shift = 72; break;
        case 149: shift = 22; break;
        case 150: shift = 23; break;
        case 151: shift = 161; break;
        case 152: shift = 164; break;
        case 153: shift = 210; break;
        case 154: shift = 162; break;
        case 155: shift = 205; break;
        case 156: shift = 98; break;
        case 157: shift = 246; break;
        case 158: shift = 122; break;
        case 159: shift = 124; break;
        case 160: shift = 59; break;
        case 161: shift = 115; break;
        case 162: shift = 204; break;
        case 163: shift = 47; break;
        case 164: shift = 58; break;
        case 165: shift = 184; break;
        case 166: shift = 191; break;
        case 167: shift = 119; break;
        case 168: shift = 202; break;
        case 169: shift = 219; break;
        case 170: shift = 103; break;
        case 171: shift = 112; break;
        case 172: shift = 141; break;
        case 173: shift = 123; break;
        case 174: shift = 223; break;
        case 175: shift = 43; break;
        case 176: shift = 245; break;
        case 177: shift = 91; break;
        case 178: shift = 228; break;
        case 179: shift = 82; break;
        case 180: shift = 220; break;
        case 181: shift = 68; break;
        case 182: shift = 247; break;
        case 183: shift = 201; break;
        case 184: shift = 21; break;
        case 185: shift = 234; break;
        case 186: shift = 1; break;
        case 187: shift = 93; break;
        case 188: shift = 151; break;
        case 189: shift = 216; break;
        case 190: shift = 29; break;
        case 191: shift = 231; break;
        case 192: shift = 88; break;
        case 193: shift = 181; break;
        case 194: shift = 63; break;
        case 195: shift = 121; break;
        case 196: shift = 140; break;
        case 197: shift = 193; break;
        case 198: shift = 99; break;
        case 199: shift = 111; break;
        case 200: shift = 110; break;
        case 201: shift = 136; break;
        case 202: shift = 158; break;
        case 203: shift = 160; break;
        case 204: shift = 28; break;
        case 205: shift = 3; break;
        case 206: shift = 238; break;
        case 207: shift = 196; break;
        case 208: shift = 107; break;
        case 209: shift = 157; break;
        case 210: shift = 8; break;
        case 211: shift = 105; break;
        case 212: shift = 90; break;
        case 213: shift = 104; break;
        case 214: shift = 10; break;
        case 215: shift = 0; break;
        case 216: shift = 235; break;
        case 217: shift = 243; break;
        case 218: shift = 18; break;
        case 219: shift = 239; break;
        case 220: shift = 240; break;
        case 221: shift = 66; break;
        case 222: shift = 44; break;
        case 223: shift = 165; break;
        case 224: shift = 75; break;
        case 225: shift = 24; break;
        case 226: shift = 7; break;
        case 227: shift = 57; break;
        case 228: shift = 14; break;
        case 229: shift = 25; break;
        case 230: shift = 187; break;
        case 231: shift = 31; break;
        case 232: shift = 206; break;
        case 233: shift = 192; break;
        case 234: shift = 125; break;
        case 235: shift = 64; break;
        case 236: shift = 102; break;
        case 237: shift = 61; break;
        case 238: shift = 62; break;
        case 239: shift = 13; break;
        case 240: shift = 42; break;
        case 241: shift = 133; break;
        case 242: shift = 177; break;
        case 243: shift = 148; break;
        case 244: shift = 38; break;
        case 245: shift = 145; break;
        case 246: shift = 94; break;
        case 247: shift = 175; break;
        case 248: shift = 113; break;
        case 249: shift = 249; break;
        case 250: shift = 182; break;
        case 251: shift = 96; break;
        case 252: shift = 46; break;
        case 253: shift = 178; break;
        case 254: shift = 26; break;
        default: shift = 144; break;
      }

      // The two byte keys come from the low 16 bits of seed2 ^ seed3.
      int mixed = seed2 ^ seed3;
      // The subtraction wraps within 0 to 255: a low byte of 52 with a shift of 100 gives -48,
      // then 208.
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // The odd positions use the second byte of the mix, with the same shift and the same wrap.
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }

      // Even and odd positions are unmasked with two separate running keys.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          // The key is rotated right by 3 within 8 bits and then XORed with the character just
          // decoded, so every later character depends on all earlier ones at the same parity.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }

      // Interned, so repeated lookups of one entry return the same String instance.
      decoders[index] = new String(chars).intern();
    }

    return decoders[index];
  }

  /**
   * The unchecked cast to T lets any Throwable, checked ones included, leave the method without a
   * throws clause for it. It never returns normally; the declared return type only lets callers
   * write throw rethrowUnchecked(e).
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable ex) throws T {
    throw (T) ex;
  }
}
