/*
 * Sets up a set of link entries and then requests a result for a list, with nearly every step done
 * as a reflective call. Each method XORs its long key with constants to derive more keys, gets a
 * Method from n.d or an object read or written with get/set from n.c for a numeric id, and builds
 * argument arrays with n.a. Each InvocationTargetException is unwrapped so callers see the
 * Throwable the invoked method threw. The constructor stores the executor and a new uV, then makes
 * one more reflective call on the new instance. l() picks a list, writes a flag and a property,
 * then under a lock sends a request and registers a BiConsumer that writes back either the
 * converted result or an error message; e() decodes and caches entries of the table the static
 * block builds.
 */
package com.intellij.ide.u.m.u;

import com.intellij.icons.AllIcons;
import com.intellij.ide.codewithme.uF;
import com.intellij.ide.codewithme.uV;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.function.Function;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

public class W extends b implements uN {
  /**
   * Set once in the constructor from its executor argument.
   */
  @NotNull private final Executor n_2;
  @NotNull private uV O;
  /**
   * Encoded entries filled by the static block, twelve slots; e() reads them by index through
   * toCharArray, which copies, so the entries themselves are never changed.
   */
  private static final String[] j;
  /**
   * Cache parallel to j: slot i holds the decoded form of j[i] once e() has decoded it, and is
   * null until then.
   */
  private static final String[] k;

  // Builds the encoded string table used by e().
  static {
    // Exactly twelve slots; count points at the next free slot, so a thirteenth chunk would throw
    // ArrayIndexOutOfBoundsException.
    String[] values = new String[12];
    int count = 0;
    String data = "";
    int dataLength = ""
        .length();
    // The first chunk's length comes from this literal. Every later chunk's length is the
    // character stored just before it, read once position has moved past the previous chunk.
    char chunkLength = '\u0019';
    // Starting at -1 lets the pre-increment below land on the first chunk; later increments step
    // over each length character.
    int position = -1;
    decode:
    while (true) {
      // First pass XORs with key 126; the second pass switches to key 26 and mode 0.
      int key = 126;
      position++;
      String chunk = data.substring(position, position + chunkLength);
      // mode -1 sends finished chunks of the first pass to the default branch, mode 0 sends
      // second-pass chunks to case 0.
      int mode = -1;
      while (true) {
        int currentMode = mode;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int limit = charCount;
        char[] buffer = chars;
        int currentKey = key;
        int ready;
        // ready alternates: when set, the loop checks whether every character is done and stores
        // the string; when clear, it decodes one character. A one-character chunk starts with the
        // decode step, and an empty chunk fails at the array read below.
        if (charCount <= 1) {
          ready = 0;
        } else {
          ready = 1;
        }
        while (true) {
          if (ready != 0) {
            if (limit <= index) {
              // Interned so equal decoded entries share one String instance.
              String value = new String(buffer).intern();
              switch (currentMode) {
                case 0:
                  values[count++] = value;
                  // More data left: read the next length character and decode the next chunk with
                  // the current key.
                  if ((position += chunkLength) < dataLength) {
                    chunkLength = data.charAt(position);
                    break;
                  }
                  // Second pass finished: publish the table and allocate an empty cache of the
                  // same size for e().
                  j = values;
                  k = new String[12];
                  break decode;
                default:
                  values[count++] = value;
                  if ((position += chunkLength) < dataLength) {
                    chunkLength = data.charAt(position);
                    continue decode;
                  }
                  // First pass finished: reset length and position for the second data block, then
                  // fall through to set key 26 and mode 0.
                  data = "";
                  dataLength = ""
                      .length();
                  chunkLength = '\u0018';
                  position = -1;
                  break;
              }
              key = 26;
              position++;
              chunk = data.substring(position, position + chunkLength);
              mode = 0;
              break;
            }
            ready = 0;
            continue;
          }
          int xorKey = currentKey;
          char[] source = buffer;
          int sourceIndex = index;
          while (true) {
            char[] target = source;
            int targetIndex = sourceIndex;
            int keyValue = xorKey;
            char original = source[sourceIndex];
            int salt;
            // The salt cycles with the character's index modulo 7. Index 0 under key 126 XORs with
            // 126 ^ 35 = 93; index 3 XORs with 126 ^ 127 = 1.
            switch (index % 7) {
              case 0:
                salt = 35;
                break;
              case 1:
                salt = 11;
                break;
              case 2:
                salt = 60;
                break;
              case 3:
                salt = 127;
                break;
              case 4:
                salt = 55;
                break;
              case 5:
                salt = 125;
                break;
              default:
                salt = 39;
                break;
            }
            target[targetIndex] = (char) (original ^ (keyValue ^ salt));
            index++;
            // Both keys are nonzero, so each pass of this loop decodes exactly one character
            // before returning to the completion check.
            if (currentKey != 0) {
              ready = 1;
              break;
            }
            xorKey = currentKey;
            source = buffer;
            sourceIndex = currentKey;
          }
        }
      }
    }
  }

  public W(@NotNull long key,
           @NotNull com.intellij.ide.u.c context,
           @NotNull com.intellij.ide.u.m.up session,
           @NotNull com.intellij.ide.u.K.w actionPresentation,
           @NotNull Executor executor,
           @NotNull com.intellij.ide.codewithme.D actionCallback) {
    // super gets its own derived key, and the two lines below derive two more from the same
    // argument, so every derived key changes when the caller's key does.
    super(key ^ 0x7d4ecd4e16d3L, context, session, actionPresentation, actionCallback);
    long helperKey = key ^ 0x5871104c20e1L;
    long linksKey = key ^ 0x5927deaade08L;
    try {
      this.n_2 = executor;
      uV helper = new uV(actionPresentation, helperKey, session, context);
      // The new uV, built with its own derived key, is stored on this instance through the set of
      // the object n.c returns for this id and key.
      com.jetbrains.codeWithMe.model.n.c(-8573567947418914210L, key).set(this, helper);
      Object[] args = com.jetbrains.codeWithMe.model.n.a(linksKey);
      Method method = com.jetbrains.codeWithMe.model.n.d(-8572670304600726689L, key);
      try {
        // One more method runs on this instance with arguments from n.a(linksKey); returning
        // inside the try keeps the catch below for failures only.
        method.invoke(this, args);
        return;
      } catch (InvocationTargetException ex) {
        // Rethrows what the invoked method threw instead of the reflection wrapper; every invoke
        // in this class follows the same pattern.
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      // rethrow passes any Throwable, checked or not, out of the constructor unchanged.
      throw rethrow(thrown);
    }
  }

  // Fills in the link entries through reflective calls.
  private void w(long key) {
    try {
      // Five keys come from the argument. propertyKey goes with every call of the setter found
      // under id 6188811871757328311L, and actionKey goes into every w entry built below.
      long propertyKey = key ^ 0x295503740ecbL;
      long providerKey = key ^ 0x7c52707eb800L;
      long messageKey = key ^ 0x23c80cf0b22dL;
      long actionKey = key ^ 0x2b32ccc46c3cL;
      long checkKey = key ^ 0x2fef2bd95e87L;
      // The first setter call writes false into the slot named by a static field value; later
      // writes in this method reuse the same setter id and propertyKey.
      Object[] args = com.jetbrains.codeWithMe.model.n.a(propertyKey,
          com.jetbrains.codeWithMe.model.n.c(6272748839323219686L, key).get(null), Boolean.valueOf(false));
      Method method = com.jetbrains.codeWithMe.model.n.d(6188811871757328311L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // guard is read once here and later decides whether the third entry is added without
      // consulting a flag.
      com.intellij.ide.u.l[] guard = Z.u();
      // The shared target takes four reflective steps: an object read from this yields items, a
      // static call turns them into a value, that value gets the Function uF::z, and a last call
      // with a String argument gives the value cast to String.
      Object provider = com.jetbrains.codeWithMe.model.n.c(6261402702630434616L, key).get(this);
      args = com.jetbrains.codeWithMe.model.n.a(providerKey);
      method = com.jetbrains.codeWithMe.model.n.d(6272837377288484738L, key);
      Object items;
      try {
        items = method.invoke(provider, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      args = com.jetbrains.codeWithMe.model.n.a(items);
      method = com.jetbrains.codeWithMe.model.n.d(6138982232006806774L, key);
      Object stream;
      try {
        stream = method.invoke(null, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      args = com.jetbrains.codeWithMe.model.n.a((Function<uF, String>) uF::z);
      method = com.jetbrains.codeWithMe.model.n.d(6139066438441029221L, key);
      Object mapped;
      try {
        mapped = method.invoke(stream, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      args = com.jetbrains.codeWithMe.model.n.a("");
      method = com.jetbrains.codeWithMe.model.n.d(6206558701852471246L, key);
      Object joined;
      try {
        joined = method.invoke(mapped, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      String target = (String) joined;
      // The first two entries share this one target string; the third builds its own with uF::u
      // instead.
      com.intellij.ide.u.l[] currentGuard = guard;
      addLinks:
      {
        IllegalArgumentException failure;
        try {
          // Each label comes from a static call with messageKey, a string from e() and an empty
          // Object[]. The three e() ids differ by small amounts, here -377481600 + 40301 because
          // (char) -25235 is 40301, so under one key they read three different table slots.
          Object firstLinkField = com.jetbrains.codeWithMe.model.n.c(6272916820235185905L, key).get(null);
          args = com.jetbrains.codeWithMe.model.n.a(messageKey,
              e(-377481600 - -(char) -25235, -377481600 - -(char) -21907, (int) key), new Object[0]);
          method = com.jetbrains.codeWithMe.model.n.d(6189490594566397369L, key);
          String firstLabel;
          try {
            firstLabel = (String) method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          args = com.jetbrains.codeWithMe.model.n.a(propertyKey, firstLinkField,
              new w(firstLabel, AllIcons.Ide.External_link_arrow, target, actionKey));
          method = com.jetbrains.codeWithMe.model.n.d(6188811871757328311L, key);
          try {
            method.invoke(this, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object secondLinkField = com.jetbrains.codeWithMe.model.n.c(6272425562584782694L, key).get(null);
          args = com.jetbrains.codeWithMe.model.n.a(messageKey,
              e(-377481600 - -(char) -25236, 377481600 - (char) -6318, (int) key), new Object[0]);
          method = com.jetbrains.codeWithMe.model.n.d(6189490594566397369L, key);
          String secondLabel;
          try {
            secondLabel = (String) method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          args = com.jetbrains.codeWithMe.model.n.a(propertyKey, secondLinkField,
              new w(secondLabel, AllIcons.Ide.External_link_arrow, target, actionKey));
          method = com.jetbrains.codeWithMe.model.n.d(6188811871757328311L, key);
          try {
            method.invoke(this, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          // After both entries, one flag slot is reset to false and the third entry's slot is
          // cleared to null before deciding whether to fill it.
          args = com.jetbrains.codeWithMe.model.n.a(propertyKey,
              com.jetbrains.codeWithMe.model.n.c(6272525668910879174L, key).get(null),
              Boolean.valueOf(false));
          method = com.jetbrains.codeWithMe.model.n.d(6188811871757328311L, key);
          try {
            method.invoke(this, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          args = com.jetbrains.codeWithMe.model.n.a(propertyKey,
              com.jetbrains.codeWithMe.model.n.c(6272534262210140647L, key).get(null), null);
          method = com.jetbrains.codeWithMe.model.n.d(6188811871757328311L, key);
          try {
            method.invoke(this, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          // With a non-negative key and a non-null guard, control leaves the block, so the third
          // entry is added while the flag slot stays false. With a null guard, the flag comes from
          // a static call that takes checkKey.
          Object state = currentGuard;
          InvocationTargetException invocationFailure;
          if (key >= 0L) {
            if (state != null) {
              break addLinks;
            }
            args = com.jetbrains.codeWithMe.model.n.a(checkKey);
            method = com.jetbrains.codeWithMe.model.n.d(6180256873621549289L, key);
            try {
              state = method.invoke(null, args);
            } catch (InvocationTargetException ex) {
              invocationFailure = ex;
              throw invocationFailure.getTargetException();
            }
          }
          boolean enabled;
          try {
            if (false) {
              throw (InvocationTargetException) null;
            }
            enabled = (Boolean) state;
          } catch (InvocationTargetException ex) {
            invocationFailure = ex;
            throw invocationFailure.getTargetException();
          }
          // A false answer returns early, leaving the third entry's slot null and the flag slot
          // false.
          if (!enabled) {
            return;
          }
        } catch (IllegalArgumentException ex) {
          try {
            // c returns its argument, so an IllegalArgumentException from this block is rethrown
            // as the same object.
            throw c(ex);
          } catch (IllegalArgumentException rethrown) {
            failure = rethrown;
            throw c(failure);
          }
        }
        try {
          // On a true answer, the flag slot that was set to false above becomes true, and the
          // third entry is added next.
          args = com.jetbrains.codeWithMe.model.n.a(propertyKey,
              com.jetbrains.codeWithMe.model.n.c(6272525668910879174L, key).get(null),
              Boolean.valueOf(true));
          method = com.jetbrains.codeWithMe.model.n.d(6188811871757328311L, key);
          try {
            method.invoke(this, args);
            break addLinks;
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (IllegalArgumentException ex) {
          failure = ex;
        }
        // Reached only when this step threw IllegalArgumentException; the same exception is thrown
        // again.
        throw c(failure);
      }
      // The third entry goes into the slot cleared to null earlier, with a target built like the
      // shared one but mapped with uF::u.
      Object thirdLinkField = com.jetbrains.codeWithMe.model.n.c(6272534262210140647L, key).get(null);
      args = com.jetbrains.codeWithMe.model.n.a(messageKey,
          e(-377481600 - -(char) -25233, 377481600 - (char) -5965, (int) key), new Object[0]);
      method = com.jetbrains.codeWithMe.model.n.d(6189490594566397369L, key);
      String thirdLabel;
      try {
        thirdLabel = (String) method.invoke(null, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Icon icon = AllIcons.Ide.External_link_arrow;
      Object linkProvider = com.jetbrains.codeWithMe.model.n.c(6261402702630434616L, key).get(this);
      args = com.jetbrains.codeWithMe.model.n.a(providerKey);
      method = com.jetbrains.codeWithMe.model.n.d(6272837377288484738L, key);
      Object linkItems;
      try {
        linkItems = method.invoke(linkProvider, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      args = com.jetbrains.codeWithMe.model.n.a(linkItems);
      method = com.jetbrains.codeWithMe.model.n.d(6138982232006806774L, key);
      Object linkStream;
      try {
        linkStream = method.invoke(null, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      args = com.jetbrains.codeWithMe.model.n.a((Function<uF, String>) uF::u);
      method = com.jetbrains.codeWithMe.model.n.d(6139066438441029221L, key);
      Object linkMapped;
      try {
        linkMapped = method.invoke(linkStream, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      args = com.jetbrains.codeWithMe.model.n.a("");
      method = com.jetbrains.codeWithMe.model.n.d(6206558701852471246L, key);
      Object linkJoined;
      try {
        linkJoined = method.invoke(linkMapped, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      args = com.jetbrains.codeWithMe.model.n.a(propertyKey, thirdLinkField,
          new w(thirdLabel, icon, (String) linkJoined, actionKey));
      method = com.jetbrains.codeWithMe.model.n.d(6188811871757328311L, key);
      try {
        method.invoke(this, args);
        // Returning inside the try keeps the outer catch for failures only.
        return;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void l() {
    try {
      // The fixed seed gives the same derived keys on every call.
      long key = 2924708431994L;
      long checkKey = key ^ 0x59c28b15ff2dL;
      long flagKey = key ^ 0x3dac68712cf2L;
      long propertyKey = key ^ 0x24bde33e520cL;
      long requestKey = key ^ 0x16fbd69d4987L;
      Object[] args;
      Method method;
      List list;
      loadList:
      {
        // The list to request comes from one of two static calls. If an instance check on a static
        // field value and checkKey answers true, a call that takes a string from e() supplies it;
        // otherwise a call with the array from n.d() as its arguments does.
        try {
          args = com.jetbrains.codeWithMe.model.n.a(com.jetbrains.codeWithMe.model.n.c(849573107131804193L,
              key).get(null), checkKey);
          method = com.jetbrains.codeWithMe.model.n.d(718392169847387339L, key);
          Object available;
          try {
            available = method.invoke(this, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          // The answer is cast and unboxed, so a null or non-Boolean value fails here instead of
          // falling back.
          if ((Boolean) available) {
            args = com.jetbrains.codeWithMe.model.n.a(e(164230710 + (char) -1805,
                -164230710 + -(char) -18005, (int) key));
            method = com.jetbrains.codeWithMe.model.n.d(653017765558764595L, key);
            try {
              list = (List) method.invoke(null, args);
              break loadList;
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }
        } catch (IllegalArgumentException ex) {
          throw c(ex);
        }
        args = com.jetbrains.codeWithMe.model.n.d();
        method = com.jetbrains.codeWithMe.model.n.d(719101532897399782L, key);
        try {
          list = (List) method.invoke(null, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      List loaded = list;
      // A second check, on another static field with the same checkKey, yields a Boolean that a
      // static call receives together with flagKey.
      args = com.jetbrains.codeWithMe.model.n.a(com.jetbrains.codeWithMe.model.n.c(849897423709506817L, key)
          .get(null), checkKey);
      method = com.jetbrains.codeWithMe.model.n.d(718392169847387339L, key);
      Object enabled;
      try {
        enabled = method.invoke(this, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      args = com.jetbrains.codeWithMe.model.n.a(flagKey, (Boolean) enabled);
      method = com.jetbrains.codeWithMe.model.n.d(714356236177765206L, key);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // A value from a static call with no arguments is written into the slot named by a static
      // field, through the setter id with propertyKey.
      Object propertyField = com.jetbrains.codeWithMe.model.n.c(730417056173387496L, key).get(null);
      args = com.jetbrains.codeWithMe.model.n.d();
      method = com.jetbrains.codeWithMe.model.n.d(728027854622161554L, key);
      Object propertyValue;
      try {
        propertyValue = method.invoke(null, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      args = com.jetbrains.codeWithMe.model.n.a(propertyKey, propertyField, propertyValue);
      method = com.jetbrains.codeWithMe.model.n.d(658684926611850096L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // The request and the callback registration both happen while holding the monitor of an
      // object read from this, so threads running this block against the same object take turns.
      synchronized ((com.intellij.ide.u.m.up) com.jetbrains.codeWithMe.model.n.c(730697484162001919L, key)
          .get(this)) {
        Object requester = com.jetbrains.codeWithMe.model.n.c(849990311618490513L, key).get(this);
        // The loaded list and requestKey go to a method on an object read from this; its return
        // value receives the callback registration below.
        args = com.jetbrains.codeWithMe.model.n.a(requestKey, loaded);
        method = com.jetbrains.codeWithMe.model.n.d(848986839642971729L, key);
        Object future;
        try {
          future = method.invoke(requester, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        // The BiConsumer gets a result and a Throwable, and it is registered together with another
        // object read from this.
        args = com.jetbrains.codeWithMe.model.n.a((BiConsumer<com.intellij.u.K.b, Throwable>) (result, error) -> {
          try {
            // The callback derives its four keys from its own fixed seed, independent of l()'s
            // key.
            long seed = 92670400961068L;
            long clearKey = seed ^ 0x1054470b074cL;
            long updateKey = seed ^ 0x725d975fc05aL;
            long statusKey = seed ^ 0x4cd8216afd90L;
            long errorKey = seed ^ 0x2df7328cefb9L;
            Object[] callArgs;
            Method callMethod;
            // guard is read each time the callback runs, not when l() registers it.
            com.intellij.ide.u.l[] guard = Z.u();
            reportError:
            {
              IllegalArgumentException failure;
              clearResult:
              {
                IllegalArgumentException pending;
                wrapFailure:
                {
                  try {
                    // A non-null guard jumps straight to error reporting and skips both the
                    // success writes and the result clear.
                    if (guard != null) {
                      break reportError;
                    }
                    // A null guard with an error clears the result slot first and then reports the
                    // error.
                    if (error != null) {
                      break clearResult;
                    }
                  } catch (IllegalArgumentException ex) {
                    try {
                      throw c(ex);
                    } catch (IllegalArgumentException rethrown) {
                      pending = rethrown;
                      break wrapFailure;
                    }
                  }
                  try {
                    try {
                      // Success path: an instance call with clearKey and a static field value
                      // comes first. Then the result slot receives the converted result, and last
                      // the status slot is written with null and statusKey.
                      callArgs = com.jetbrains.codeWithMe.model.n.a(clearKey,
                          com.jetbrains.codeWithMe.model.n.c(-7473670507142282640L, seed).get(null));
                      callMethod = com.jetbrains.codeWithMe.model.n.d(-7472022274056992344L, seed);
                      try {
                        callMethod.invoke(this, callArgs);
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                      Object resultField = com.jetbrains.codeWithMe.model.n.c(-7461162137353159490L, seed)
                          .get(null);
                      callArgs = com.jetbrains.codeWithMe.model.n.a(result);
                      callMethod = com.jetbrains.codeWithMe.model.n.d(-7460637742859162758L, seed);
                      Object converted;
                      try {
                        converted = callMethod.invoke(null, callArgs);
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                      callArgs = com.jetbrains.codeWithMe.model.n.a(updateKey, resultField, converted);
                      callMethod = com.jetbrains.codeWithMe.model.n.d(-7245649053852430042L, seed);
                      try {
                        callMethod.invoke(this, callArgs);
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                      callArgs = com.jetbrains.codeWithMe.model.n.a(
                          com.jetbrains.codeWithMe.model.n.c(-7461697446625331806L, seed).get(null), null, statusKey);
                      callMethod = com.jetbrains.codeWithMe.model.n.d(-7471858479370194195L, seed);
                      try {
                        callMethod.invoke(this, callArgs);
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                      if (guard != null) {
                        break clearResult;
                      }
                      return;
                    } catch (IllegalArgumentException ex) {
                      pending = ex;
                    }
                  } catch (IllegalArgumentException ex) {
                    failure = ex;
                    throw c(failure);
                  }
                }
                try {
                  // An IllegalArgumentException from the guard checks is rethrown unchanged
                  // through c.
                  throw c(pending);
                } catch (IllegalArgumentException ex) {
                  failure = ex;
                  throw c(failure);
                }
              }
              // Error path: the result slot is overwritten with the converter's value for null
              // before the error message is written.
              try {
                Object resultField = com.jetbrains.codeWithMe.model.n.c(-7461162137353159490L, seed).get(null);
                callArgs = com.jetbrains.codeWithMe.model.n.a(null);
                callMethod = com.jetbrains.codeWithMe.model.n.d(-7460637742859162758L, seed);
                Object converted;
                try {
                  converted = callMethod.invoke(null, callArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                callArgs = com.jetbrains.codeWithMe.model.n.a(updateKey, resultField, converted);
                callMethod = com.jetbrains.codeWithMe.model.n.d(-7245649053852430042L, seed);
                try {
                  callMethod.invoke(this, callArgs);
                  break reportError;
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
              } catch (IllegalArgumentException ex) {
                failure = ex;
              }
              throw c(failure);
            }
            // The status slot receives a message that a static call builds from the Throwable and
            // errorKey.
            Object statusField = com.jetbrains.codeWithMe.model.n.c(-7461697446625331806L, seed).get(null);
            callArgs = com.jetbrains.codeWithMe.model.n.a(error, errorKey);
            callMethod = com.jetbrains.codeWithMe.model.n.d(-7471794704883064246L, seed);
            Object message;
            try {
              message = callMethod.invoke(null, callArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            callArgs = com.jetbrains.codeWithMe.model.n.a(updateKey, statusField, message);
            callMethod = com.jetbrains.codeWithMe.model.n.d(-7245649053852430042L, seed);
            try {
              callMethod.invoke(this, callArgs);
              return;
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (Throwable thrown) {
            // Exceptions inside the callback leave unchanged through rethrow, to whatever code
            // runs the BiConsumer.
            throw rethrow(thrown);
          }
        }, com.jetbrains.codeWithMe.model.n.c(849005039517032070L, key).get(this));
        method = com.jetbrains.codeWithMe.model.n.d(728143109665075770L, key);
        try {
          method.invoke(future, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Returns its argument unchanged, so every throw c(x) throws x itself with its original stack
   * trace.
   */
  private static IllegalArgumentException c(IllegalArgumentException exception) {
    return exception;
  }

  // Returns the decoded entry of the string table for the given keys, caching it.
  private static String e(int id, int salt, int key) {
    // The slot is the low 16 bits of id ^ key ^ 0xffffe750. Only results 0 to 11 fit j and k; any
    // other result throws ArrayIndexOutOfBoundsException.
    int index = (id ^ key ^ 0xffffe750) & 0xffff;
    // The cache is keyed only by slot, so the first salt and key used for a slot fix its decoded
    // string for every later call.
    if (k[index] == null) {
      char[] chars = j[index].toCharArray();
      int shift;
      // The low byte of the still-encoded first character selects a shift from this 256-way table;
      // the selector is read before that character is itself decoded.
      switch (chars[0] & 0xff) {
        case 0: shift = 116; break;
        case 1: shift = 144; break;
        case 2: shift = 238; break;
        case 3: shift = 207; break;
        case 4: shift = 249; break;
        case 5: shift = 146; break;
        case 6: shift = 30; break;
        case 7: shift = 186; break;
        case 8: shift = 149; break;
        case 9: shift = 152; break;
        case 10: shift = 29; break;
        case 11: shift = 19; break;
        case 12: shift = 153; break;
        case 13: shift = 189; break;
        case 14: shift = 3; break;
        case 15: shift = 72; break;
        case 16: shift = 39; break;
        case 17: shift = 254; break;
        case 18: shift = 175; break;
        case 19: shift = 106; break;
        case 20: shift = 242; break;
        case 21: shift = 154; break;
        case 22: shift = 215; break;
        case 23: shift = 118; break;
        case 24: shift = 236; break;
        case 25: shift = 155; break;
        case 26: shift = 61; break;
        case 27: shift = 64; break;
        case 28: shift = 180; break;
        case 29: shift = 117; break;
        case 30: shift = 13; break;
        case 31: shift = 202; break;
        case 32: shift = 107; break;
        case 33: shift = 235; break;
        case 34: shift = 201; break;
        case 35: shift = 137; break;
        case 36: shift = 204; break;
        case 37: shift = 135; break;
        case 38: shift = 139; break;
        case 39: shift = 54; break;
        case 40: shift = 33; break;
        case 41: shift = 128; break;
        case 42: shift = 253; break;
        case 43: shift = 196; break;
        case 44: shift = 151; break;
        case 45: shift = 1; break;
        case 46: shift = 86; break;
        case 47: shift = 229; break;
        case 48: shift = 203; break;
        case 49: shift = 190; break;
        case 50: shift = 56; break;
        case 51: shift = 148; break;
        case 52: shift = 77; break;
        case 53: shift = 241; break;
        case 54: shift = 210; break;
        case 55: shift = 170; break;
        case 56: shift = 11; break;
        case 57: shift = 156; break;
        case 58: shift = 83; break;
        case 59: shift = 237; break;
        case 60: shift = 213; break;
        case 61: shift = 91; break;
        case 62: shift = 65; break;
        case 63: shift = 127; break;
        case 64: shift = 140; break;
        case 65: shift = 102; break;
        case 66: shift = 75; break;
        case 67: shift = 40; break;
        case 68: shift = 101; break;
        case 69: shift = 183; break;
        case 70: shift = 105; break;
        case 71: shift = 114; break;
        case 72: shift = 5; break;
        case 73: shift = 15; break;
        case 74: shift = 246; break;
        case 75: shift = 199; break;
        case 76: shift = 182; break;
        case 77: shift = 247; break;
        case 78: shift = 195; break;
        case 79: shift = 123; break;
        case 80: shift = 46; break;
        case 81: shift = 68; break;
        case 82: shift = 59; break;
        case 83: shift = 138; break;
        case 84: shift = 219; break;
        case 85: shift = 44; break;
        case 86: shift = 66; break;
        case 87: shift = 250; break;
        case 88: shift = 81; break;
        case 89: shift = 90; break;
        case 90: shift = 26; break;
        case 91: shift = 217; break;
        case 92: shift = 50; break;
        case 93: shift = 108; break;
        case 94: shift = 220; break;
        case 95: shift = 31; break;
        case 96: shift = 10; break;
        case 97: shift = 42; break;
        case 98: shift = 20; break;
        case 99: shift = 234; break;
        case 100: shift = 70; break;
        case 101: shift = 179; break;
        case 102: shift = 216; break;
        case 103: shift = 122; break;
        case 104: shift = 206; break;
        case 105: shift = 32; break;
        case 106: shift = 41; break;
        case 107: shift = 212; break;
        case 108: shift = 82; break;
        case 109: shift = 150; break;
        case 110: shift = 172; break;
        case 111: shift = 192; break;
        case 112: shift = 255; break;
        case 113: shift = 185; break;
        case 114: shift = 160; break;
        case 115: shift = 191; break;
        case 116: shift = 47; break;
        case 117: shift = 222; break;
        case 118: shift = 88; break;
        case 119: shift = 23; break;
        case 120: shift = 239; break;
        case 121: shift = 62; break;
        case 122: shift = 221; break;
        case 123: shift = 248; break;
        case 124: shift = 115; break;
        case 125: shift = 167; break;
        case 126: shift = 24; break;
        case 127: shift = 223; break;
        case 128: shift = 16; break;
        case 129: shift = 171; break;
        case 130: shift = 97; break;
        case 131: shift = 163; break;
        case 132: shift = 119; break;
        case 133: shift = 95; break;
        case 134: shift = 197; break;
        case 135: shift = 67; break;
        case 136: shift = 200; break;
        case 137: shift = 53; break;
        case 138: shift = 251; break;
        case 139: shift = 131; break;
        case 140: shift = 126; break;
        case 141: shift = 240; break;
        case 142: shift = 143; break;
        case 143: shift = 121; break;
        case 144: shift = 184; break;
        case 145: shift = 55; break;
        case 146: shift = 34; break;
        case 147: shift = 2; break;
        case 148: shift = 63; break;
        case 149: shift = 173; break;
        case 150: shift = 188; break;
        case 151: shift = 205; break;
        case 152: shift = 69; break;
        case 153: shift = 60; break;
        case 154: shift = 132; break;
        case 155: shift = 100; break;
        case 156: shift = 48; break;
        case 157: shift = 76; break;
        case 158: shift = 161; break;
        case 159: shift = 98; break;
        case 160: shift = 21; break;
        case 161: shift = 120; break;
        case 162: shift = 49; break;
        case 163: shift = 28; break;
        case 164: shift = 141; break;
        case 165: shift = 93; break;
        case 166: shift = 214; break;
        case 167: shift = 87; break;
        case 168: shift = 35; break;
        case 169: shift = 111; break;
        case 170: shift = 176; break;
        case 171: shift = 79; break;
        case 172: shift = 211; break;
        case 173: shift = 58; break;
        case 174: shift = 38; break;
        case 175: shift = 174; break;
        case 176: shift = 94; break;
        case 177: shift = 245; break;
        case 178: shift = 209; break;
        case 179: shift = 12; break;
        case 180: shift = 125; break;
        case 181: shift = 36; break;
        case 182: shift = 218; break;
        case 183: shift = 228; break;
        case 184: shift = 158; break;
        case 185: shift = 18; break;
        case 186: shift = 147; break;
        case 187: shift = 134; break;
        case 188: shift = 159; break;
        case 189: shift = 164; break;
        case 190: shift = 208; break;
        case 191: shift = 169; break;
        case 192: shift = 166; break;
        case 193: shift = 145; break;
        case 194: shift = 243; break;
        case 195: shift = 27; break;
        case 196: shift = 17; break;
        case 197: shift = 92; break;
        case 198: shift = 7; break;
        case 199: shift = 112; break;
        case 200: shift = 225; break;
        case 201: shift = 6; break;
        case 202: shift = 8; break;
        case 203: shift = 252; break;
        case 204: shift = 198; break;
        case 205: shift = 124; break;
        case 206: shift = 103; break;
        case 207: shift = 110; break;
        case 208: shift = 96; break;
        case 209: shift = 99; break;
        case 210: shift = 37; break;
        case 211: shift = 52; break;
        case 212: shift = 133; break;
        case 213: shift = 231; break;
        case 214: shift = 194; break;
        case 215: shift = 45; break;
        case 216: shift = 168; break;
        case 217: shift = 136; break;
        case 218: shift = 73; break;
        case 219: shift = 14; break;
        case 220: shift = 193; break;
        case 221: shift = 78; break;
        case 222: shift = 130; break;
        case 223: shift = 244; break;
        case 224: shift = 230; break;
        case 225: shift = 9; break;
        case 226: shift = 4; break;
        case 227: shift = 51; break;
        case 228: shift = 71; break;
        case 229: shift = 165; break;
        case 230: shift = 129; break;
        case 231: shift = 177; break;
        case 232: shift = 22; break;
        case 233: shift = 232; break;
        case 234: shift = 109; break;
        case 235: shift = 113; break;
        case 236: shift = 157; break;
        case 237: shift = 181; break;
        case 238: shift = 142; break;
        case 239: shift = 85; break;
        case 240: shift = 178; break;
        case 241: shift = 162; break;
        case 242: shift = 43; break;
        case 243: shift = 227; break;
        case 244: shift = 57; break;
        case 245: shift = 80; break;
        case 246: shift = 84; break;
        case 247: shift = 224; break;
        case 248: shift = 0; break;
        case 249: shift = 74; break;
        case 250: shift = 226; break;
        case 251: shift = 187; break;
        case 252: shift = 233; break;
        case 253: shift = 89; break;
        case 254: shift = 25; break;
        default: shift = 104; break;
      }
      // Two starting keys come from salt ^ key: the low byte serves even positions and the next
      // byte serves odd positions, each minus the shift and wrapped into 0..255. For example, a
      // low byte of 10 with shift 116 gives 10 - 116 = -106, then -106 + 256 = 150.
      int mixed = salt ^ key;
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Each decoded character feeds the next key of its parity: the key is rotated right by 3
      // within a byte and XORed with the character. Key 150 and character 65 give 18 | 4800 =
      // 4818, then 4818 ^ 65 = 4755, then 4755 & 0xff = 147. One wrong byte therefore corrupts the
      // rest of its parity.
      for (int position = 0; position < chars.length; position++) {
        if (position % 2 == 0) {
          chars[position] = (char) (chars[position] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (chars[position] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      // Interned so repeated lookups return the same String instance.
      k[index] = new String(chars).intern();
    }
    return k[index];
  }

  // Throws the given throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original Throwable is thrown as is. T is
    // inferred as RuntimeException at each call site, so checked exceptions need no throws clause
    // there.
    throw (T) thrown;
  }
}
