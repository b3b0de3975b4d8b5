/*
 * Implements the com.intellij.ide.u.n interface by forwarding each call through reflection. Most
 * public methods first invoke a looked-up Method on this to obtain a delegate, then invoke a
 * second looked-up Method on that delegate with the caller's arguments and a key derived from the
 * long parameter. The private lookups compare the caller's client context with the contexts of
 * entries in a registry reached from this, and fall back to a default object when the context is
 * null or no entry matches. String-returning methods may check the result for null and invoke a
 * static check with a case number from 0 to 5, the range handled by the static u(int), which
 * builds the exception message from the lazily decoded string table held in a and b. Exceptions
 * from reflective targets are unwrapped and passed unchanged through rethrow$.
 */
package com.intellij.ide.u.b;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every public method follows one pattern: derive keys from its long argument, obtain a Method
 * from n.d, invoke it reflectively, unwrap InvocationTargetException so callers see the target's
 * own throwable, and pass anything thrown through rethrow$ so checked exceptions escape without a
 * throws clause.
 */
class u8 implements com.intellij.ide.u.n {

  /**
   * Final and assigned only in the constructor, so every call on this instance sees the default
   * messages object it was created with.
   */
  final com.intellij.ide.u.m.f val$defaultMessages;
  /**
   * The enclosing instance passed to the constructor; final, so it stays fixed for the life of
   * this object.
   */
  final ux this$0;
  /**
   * Encoded string table filled by the static initializer; a(int, int, int) decodes entries from
   * it on demand and never writes back to it.
   */
  private static final String[] a;
  /**
   * Cache of decoded strings, parallel to a and created with 11 slots. A null slot means that
   * index has not been decoded yet, so every index computed in a(int, int, int) must fall between
   * 0 and 10.
   */
  private static final String[] b;

  // Unpacks the encrypted string table; entries are decrypted lazily by a(int, int, int).
  static {
    // Receives the decoded chunks in order; count is the next free slot, and it grows by one per
    // chunk in both passes.
    String[] decoded = new String[11];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    // chunkLength is the length of the next chunk. Each later length is read from the character
    // just before its chunk, so a length character with value 3 means the next three characters
    // form one entry.
    char chunkLength = '*';
    int offset = -1;
    // Each iteration moves offset past the length character and cuts the chunk out of packed, so
    // offset always points at a length character when control returns here.
    nextChunk:
    while (true) {
      // keyBase is mixed into every character of the chunk; the first pass uses 10 and the second
      // pass switches it to 5.
      int keyBase = 10;
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      int pass = -1;
      while (true) {
        int passCopy = pass;
        int passUnused = pass;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int pos = 0;
        int limit = charCount;
        char[] buffer = chars;
        int key = keyBase;
        int ready;
        if (charCount <= 1) {
          ready = 0;
        } else {
          ready = 1;
        }
        // Alternates between the end-of-chunk check (ready set) and decoding one character (ready
        // clear) until pos reaches the chunk length; the first character is decoded before the
        // first length check.
        while (true) {
          if (ready != 0) {
            int limitCopy = limit;
            char[] bufferCopy = buffer;
            int keyCopy = key;
            limit = limitCopy;
            // Once every character of the chunk has been decoded, the interned string is stored
            // and the switch decides whether to read another chunk or change pass.
            if (limitCopy <= pos) {
              String value = new String(buffer).intern();
              int limitSnapshot = limit;
              // passCopy selects the pass: -1 takes the default branch and marks the first pass, 0
              // marks the second. Only the second pass ends the loop and publishes the table.
              switch (passCopy) {
                case 0:
                  decoded[count++] = value;
                  // If characters remain, the one at the new offset gives the length of the next
                  // chunk; otherwise the second pass is complete.
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    break;
                  }
                  // The finished array becomes a, and b gets one empty cache slot for each of the
                  // 11 table slots.
                  a = decoded;
                  b = new String[11];
                  break nextChunk;
                default:
                  decoded[count++] = value;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    continue nextChunk;
                  }
                  // The first pass is exhausted, so packed, its length, the first chunk length and
                  // the offset are reset for the second pass, which starts just below.
                  packed = "";
                  packedLength = "".length();
                  chunkLength = '\u0014';
                  offset = -1;
                  break;
              }
              // Reached when the second pass continues and when the first pass ends: the next
              // chunk is cut with key base 5 and pass 0, and decoding restarts in the loop above.
              keyBase = 5;
              offset++;
              chunk = packed.substring(offset, offset + chunkLength);
              pass = 0;
              break;
            }
            ready = 0;
            continue;
          }
          int mixKeySource = key;
          char[] source = buffer;
          int index = pos;
          while (true) {
            char[] target = source;
            int targetIndex = index;
            int mixKey = mixKeySource;
            char current = source[index];
            int salt;
            // The salt cycles with a period of 7 over the position in the chunk, so positions 0
            // and 7 use the same salt, as do 1 and 8.
            switch (pos % 7) {
              case 0:
                salt = 84;
                break;
              case 1:
                salt = 74;
                break;
              case 2:
                salt = 30;
                break;
              case 3:
                salt = 60;
                break;
              case 4:
                salt = 34;
                break;
              case 5:
                salt = 33;
                break;
              default:
                salt = 29;
                break;
            }
            // Each character is XORed with the key and the position salt together; because XOR is
            // its own inverse, the same step applied to an encoded character restores it in place.
            target[targetIndex] = (char) (current ^ (mixKey ^ salt));
            pos++;
            // key equals keyBase, which is 10 or 5 and never zero, so after every character
            // control returns to the end-of-chunk check.
            if (key != 0) {
              ready = 1;
              break;
            }
            mixKeySource = key;
            source = buffer;
            index = key;
          }
        }
      }
    }
  }

  /**
   * Stores the enclosing instance and the default messages object; nothing else is initialized
   * here, so all other behavior comes from the static tables and the reflective targets.
   */
  u8(ux outer, com.intellij.ide.u.m.f defaultMessages) {
    this$0 = outer;
    val$defaultMessages = defaultMessages;
  }

  /**
   * Resolves a delegate with the client context, a derived key and onSticky, the same argument
   * shape as the private u(c, long, boolean) below. It then invokes a second target on that
   * delegate with the context, both flags and the unmodified key, and casts the result to
   * com.intellij.ide.u.B.
   */
  @Override
  public com.intellij.ide.u.B u(
      com.intellij.ide.u.c clientContext,
      boolean onSticky,
      boolean async,
      long rdTargetModality) {
    try {
      // The delegate lookup gets rdTargetModality XOR a constant, while the forwarded call gets it
      // unchanged: XOR with 0 leaves any value as is, so callKey always equals rdTargetModality.
      long delegateKey = rdTargetModality ^ 0x4df0ded1b27cL;
      long callKey = rdTargetModality ^ 0L;
      Object[] delegateArgs =
          com.jetbrains.codeWithMe.model.n.a(clientContext, delegateKey, onSticky);
      Method delegateLookup =
          com.jetbrains.codeWithMe.model.n.d(-2108257134694935718L, rdTargetModality);
      Object sink;
      try {
        // The first reflective call is made on this, not on a delegate: it only finds the object
        // that the real work is sent to, so its argument order must match the lookup's parameters.
        sink = delegateLookup.invoke(this, delegateArgs);
      } catch (InvocationTargetException e) {
        // Unwrapping means the caller sees the exception that the target threw rather than the
        // reflection wrapper; the outer catch then passes it on unchanged.
        throw e.getTargetException();
      }
      Object[] callArgs =
          com.jetbrains.codeWithMe.model.n.a(clientContext, onSticky, async, callKey);
      Method target =
          com.jetbrains.codeWithMe.model.n.d(-2205098678313601610L, rdTargetModality);
      try {
        // Method.invoke maps the array positionally, so the order context, onSticky, async, key
        // must match the target's parameter order.
        return (com.intellij.ide.u.B) target.invoke(sink, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      // rethrow$ throws the throwable itself, so checked exceptions leave this method undeclared.
      // The throw keyword only satisfies the compiler, because rethrow$ never returns.
      throw rethrow$(thrown);
    }
  }

  /**
   * Same two-step forwarding with the long parameter first. Only requiresReadAccess goes to the
   * delegate lookup, while both access flags go to the target. The result is unboxed from Boolean,
   * so a null from the target raises NullPointerException, which leaves through rethrow$.
   */
  @Override
  public boolean u(
      long __asyncReadModality,
      com.intellij.ide.u.c clientContext,
      boolean requiresReadAccess,
      boolean requiresWriteAccess) {
    try {
      long delegateKey = __asyncReadModality ^ 0x5a537c5c67aL;
      long callKey = __asyncReadModality ^ 0L;
      Object[] delegateArgs =
          com.jetbrains.codeWithMe.model.n.a(clientContext, delegateKey, requiresReadAccess);
      Method delegateLookup =
          com.jetbrains.codeWithMe.model.n.d(-7585259021498112164L, __asyncReadModality);
      Object sink;
      try {
        sink = delegateLookup.invoke(this, delegateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The key moves to the front of this argument array although it was second in the lookup
      // array; each array follows its own target's parameter order.
      Object[] callArgs =
          com.jetbrains.codeWithMe.model.n.a(
              callKey, clientContext, requiresReadAccess, requiresWriteAccess);
      Method target =
          com.jetbrains.codeWithMe.model.n.d(-7678596178400885339L, __asyncReadModality);
      try {
        return (Boolean) target.invoke(sink, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Void variant: requiresReadAccess helps choose the delegate, then the context, key and both
   * flags are forwarded and whatever the target returns is discarded.
   */
  @Override
  public void u(
      com.intellij.ide.u.c clientContext,
      long __rdModalityCurrentlyActiveInClient,
      boolean requiresReadAccess,
      boolean requiresWriteAccess) {
    // Any exception from either reflective step, including a null delegate causing a failure
    // inside invoke, ends in the outer catch and reaches the caller unchanged.
    try {
      long delegateKey = __rdModalityCurrentlyActiveInClient ^ 0x4da15ab6cfaeL;
      long callKey = __rdModalityCurrentlyActiveInClient ^ 0L;
      Object[] delegateArgs =
          com.jetbrains.codeWithMe.model.n.a(clientContext, delegateKey, requiresReadAccess);
      Method delegateLookup =
          com.jetbrains.codeWithMe.model.n.d(
              -6958071183204667768L, __rdModalityCurrentlyActiveInClient);
      Object sink;
      try {
        sink = delegateLookup.invoke(this, delegateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs =
          com.jetbrains.codeWithMe.model.n.a(
              clientContext, callKey, requiresReadAccess, requiresWriteAccess);
      Method target =
          com.jetbrains.codeWithMe.model.n.d(
              -7159375218827653944L, __rdModalityCurrentlyActiveInClient);
      try {
        target.invoke(sink, callArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Smallest form: the context and derived key alone select the delegate, the two-argument shape
   * of u_4, and the target receives the key followed by the context.
   */
  @Override
  public void u(long __rdInitialModalityState, com.intellij.ide.u.c clientContext) {
    try {
      long delegateKey = __rdInitialModalityState ^ 0x6fa37ffb3dadL;
      long callKey = __rdInitialModalityState ^ 0L;
      Object[] delegateArgs = com.jetbrains.codeWithMe.model.n.a(clientContext, delegateKey);
      Method delegateLookup =
          com.jetbrains.codeWithMe.model.n.d(-2872940676830928253L, __rdInitialModalityState);
      Object sink;
      try {
        sink = delegateLookup.invoke(this, delegateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = com.jetbrains.codeWithMe.model.n.a(callKey, clientContext);
      Method target =
          com.jetbrains.codeWithMe.model.n.d(-2596076019633475088L, __rdInitialModalityState);
      try {
        target.invoke(sink, callArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * The callback goes only to the second call. The delegate is chosen from the context and key
   * alone, so the same callback can reach different delegates for different contexts.
   */
  @Override
  public void u(
      com.intellij.ide.u.c clientContext,
      long __readModalityWhereTheActionWasInvoked,
      mf callback) {
    try {
      long delegateKey = __readModalityWhereTheActionWasInvoked ^ 0x264e424a5c10L;
      long callKey = __readModalityWhereTheActionWasInvoked ^ 0L;
      Object[] delegateArgs = com.jetbrains.codeWithMe.model.n.a(clientContext, delegateKey);
      Method delegateLookup =
          com.jetbrains.codeWithMe.model.n.d(
              -5072167809442020546L, __readModalityWhereTheActionWasInvoked);
      Object sink;
      try {
        sink = delegateLookup.invoke(this, delegateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = com.jetbrains.codeWithMe.model.n.a(clientContext, callKey, callback);
      Method target =
          com.jetbrains.codeWithMe.model.n.d(
              -5074027825291461923L, __readModalityWhereTheActionWasInvoked);
      try {
        target.invoke(sink, callArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Returns the target's result as a raw List. The cast checks only that the object is a List, so
   * the element types are whatever the delegate produced.
   */
  @Override
  public List u(
      long rdTargetModality,
      com.intellij.ide.u.c clientContext,
      com.intellij.u.K.b binding) {
    try {
      long delegateKey = rdTargetModality ^ 0x2cb3527f6bf6L;
      long callKey = rdTargetModality ^ 0L;
      Object[] delegateArgs = com.jetbrains.codeWithMe.model.n.a(clientContext, delegateKey);
      Method delegateLookup =
          com.jetbrains.codeWithMe.model.n.d(-8180224960791530280L, rdTargetModality);
      Object sink;
      try {
        sink = delegateLookup.invoke(this, delegateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The binding is forwarded after the key and context; it plays no part in choosing the
      // delegate.
      Object[] callArgs = com.jetbrains.codeWithMe.model.n.a(callKey, clientContext, binding);
      Method target =
          com.jetbrains.codeWithMe.model.n.d(-8237193445100872821L, rdTargetModality);
      try {
        return (List) target.invoke(sink, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  public String m(
      com.intellij.ide.u.c clientContext, boolean requiresWriteAccess, long seed) {
    try {
      long delegateKey = seed ^ 0x30f4098cc214L;
      long callKey = seed ^ 0L;
      Object[] delegateArgs = com.jetbrains.codeWithMe.model.n.a(clientContext, delegateKey);
      Method delegateLookup = com.jetbrains.codeWithMe.model.n.d(2853062226134113594L, seed);
      Object sink;
      try {
        sink = delegateLookup.invoke(this, delegateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // requiresWriteAccess is used only by the target, not by the delegate lookup, so both values
      // of the flag reach the same delegate.
      Object[] callArgs =
          com.jetbrains.codeWithMe.model.n.a(clientContext, requiresWriteAccess, callKey);
      Method target = com.jetbrains.codeWithMe.model.n.d(2612101497005778173L, seed);
      try {
        return (String) target.invoke(sink, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Here the write flag goes to both calls: the delegate lookup receives it as its third argument,
   * and the target receives it after the key and context.
   */
  @Override
  public String u(
      long __rdInitialModalityState,
      com.intellij.ide.u.c clientContext,
      boolean requiresWriteAccess) {
    try {
      long delegateKey = __rdInitialModalityState ^ 0x4fc0e3cd7209L;
      long callKey = __rdInitialModalityState ^ 0L;
      Object[] delegateArgs =
          com.jetbrains.codeWithMe.model.n.a(clientContext, delegateKey, requiresWriteAccess);
      Method delegateLookup =
          com.jetbrains.codeWithMe.model.n.d(2506523115929965359L, __rdInitialModalityState);
      Object sink;
      try {
        sink = delegateLookup.invoke(this, delegateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs =
          com.jetbrains.codeWithMe.model.n.a(callKey, clientContext, requiresWriteAccess);
      Method target =
          com.jetbrains.codeWithMe.model.n.d(2426343997434574447L, __rdInitialModalityState);
      try {
        return (String) target.invoke(sink, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * No delegate lookup: the receiver is the object returned by calling get(this) on what n.c
   * returns, and the target is invoked on it with only the key. The result is cast to
   * com.intellij.ide.u.m.uF.
   */
  @Override
  public com.intellij.ide.u.m.uF u_3(long __readModalityWhereTheActionWasInvoked) {
    try {
      long callKey = __readModalityWhereTheActionWasInvoked ^ 0L;
      Object linkHandler =
          com.jetbrains.codeWithMe.model.n.c(
                  -2975693095759488130L, __readModalityWhereTheActionWasInvoked)
              .get(this);
      Object[] callArgs = com.jetbrains.codeWithMe.model.n.a(callKey);
      Method target =
          com.jetbrains.codeWithMe.model.n.d(
              -2978323588448496118L, __readModalityWhereTheActionWasInvoked);
      try {
        return (com.intellij.ide.u.m.uF) target.invoke(linkHandler, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Same receiver pattern as u_3 with a different accessor constant; the Boolean result is
   * unboxed, so a null result raises NullPointerException through rethrow$.
   */
  @Override
  public boolean u(long seed) {
    try {
      long callKey = seed ^ 0L;
      Object field = com.jetbrains.codeWithMe.model.n.c(-8171724395491753134L, seed).get(this);
      Object[] callArgs = com.jetbrains.codeWithMe.model.n.a(callKey);
      Method target = com.jetbrains.codeWithMe.model.n.d(-8176689812930017500L, seed);
      try {
        return (Boolean) target.invoke(field, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * After the two-step forwarding, a null result is checked only when rdInitialModalityState is
   * strictly positive. With 0 or a negative value, a null result is returned unchanged. The check
   * invokes a static target, with null as the receiver, passing case number 0.
   */
  @Override
  @NotNull
  public String u(@Nullable com.intellij.ide.u.c clientContext, long rdInitialModalityState) {
    try {
      long delegateKey = rdInitialModalityState ^ 0x5a15e47ce65fL;
      long callKey = rdInitialModalityState ^ 0L;
      try {
        Object[] delegateArgs = com.jetbrains.codeWithMe.model.n.a(clientContext, delegateKey);
        Method delegateLookup =
            com.jetbrains.codeWithMe.model.n.d(275693863006321009L, rdInitialModalityState);
        Object sink;
        try {
          sink = delegateLookup.invoke(this, delegateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] callArgs = com.jetbrains.codeWithMe.model.n.a(clientContext, callKey);
        Method target =
            com.jetbrains.codeWithMe.model.n.d(275579921371138481L, rdInitialModalityState);
        String defaultGoToVcsHistoryText;
        try {
          defaultGoToVcsHistoryText = (String) target.invoke(sink, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // For example, a key of 5 with a null result runs the check, while a key of 0 with a null
        // result skips it and returns null.
        if (rdInitialModalityState > 0L && defaultGoToVcsHistoryText == null) {
          Object[] errorArgs = com.jetbrains.codeWithMe.model.n.a(0);
          Method nullCheck =
              com.jetbrains.codeWithMe.model.n.d(275813018045750521L, rdInitialModalityState);
          try {
            nullCheck.invoke(null, errorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return defaultGoToVcsHistoryText;
      } catch (IllegalStateException e) {
        throw a(e);
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Same forwarding as the previous method, but the null check uses greater-or-equal, so a zero
   * key still triggers it, with case number 1.
   */
  @Override
  @NotNull
  public String K(
      @Nullable com.intellij.ide.u.c clientContext, long __readModalityWhereTheActionWasInvoked) {
    try {
      long delegateKey = __readModalityWhereTheActionWasInvoked ^ 0x30ca791e4387L;
      long callKey = __readModalityWhereTheActionWasInvoked ^ 0L;
      try {
        Object[] delegateArgs = com.jetbrains.codeWithMe.model.n.a(clientContext, delegateKey);
        Method delegateLookup =
            com.jetbrains.codeWithMe.model.n.d(
                -6482055610289513303L, __readModalityWhereTheActionWasInvoked);
        Object sink;
        try {
          sink = delegateLookup.invoke(this, delegateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] callArgs = com.jetbrains.codeWithMe.model.n.a(clientContext, callKey);
        Method target =
            com.jetbrains.codeWithMe.model.n.d(
                -6481806661142999337L, __readModalityWhereTheActionWasInvoked);
        String defaultShowDiffWithServerText;
        try {
          defaultShowDiffWithServerText = (String) target.invoke(sink, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // For example, a key of 0 with a null result runs the check, and a key of -1 skips it and
        // returns null.
        if (__readModalityWhereTheActionWasInvoked >= 0L && defaultShowDiffWithServerText == null) {
          Object[] errorArgs = com.jetbrains.codeWithMe.model.n.a(1);
          Method nullCheck =
              com.jetbrains.codeWithMe.model.n.d(
                  -6481936996009166559L, __readModalityWhereTheActionWasInvoked);
          try {
            nullCheck.invoke(null, errorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return defaultShowDiffWithServerText;
      } catch (IllegalStateException e) {
        throw a(e);
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Same shape again, with a strictly positive seed guarding the null check and case number 2
   * passed to the static target.
   */
  @Override
  @NotNull
  public String m(@Nullable com.intellij.ide.u.c clientContext, long seed) {
    try {
      long delegateKey = seed ^ 0x1e02730dd8c9L;
      long callKey = seed ^ 0L;
      try {
        Object[] delegateArgs = com.jetbrains.codeWithMe.model.n.a(clientContext, delegateKey);
        Method delegateLookup = com.jetbrains.codeWithMe.model.n.d(4414990036899858407L, seed);
        Object sink;
        try {
          sink = delegateLookup.invoke(this, delegateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] callArgs = com.jetbrains.codeWithMe.model.n.a(clientContext, callKey);
        Method target = com.jetbrains.codeWithMe.model.n.d(4420846192307663785L, seed);
        String defaultToolTipGoToChangePopupText;
        try {
          defaultToolTipGoToChangePopupText = (String) target.invoke(sink, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // With seed equal to 0, a null result is returned without any check, because the
        // comparison is strict.
        if (seed > 0L && defaultToolTipGoToChangePopupText == null) {
          Object[] errorArgs = com.jetbrains.codeWithMe.model.n.a(2);
          Method nullCheck = com.jetbrains.codeWithMe.model.n.d(4415117997098312303L, seed);
          try {
            nullCheck.invoke(null, errorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return defaultToolTipGoToChangePopupText;
      } catch (IllegalStateException e) {
        throw a(e);
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Checks the text argument, forwards context, text and key to a delegate, and then checks the
   * result. Both checks obtain the same static target with the same constant and differ only in
   * the case number: 3 for the argument and 4 for the result.
   */
  @Override
  @NotNull
  public String u(
      @Nullable com.intellij.ide.u.c clientContext, @NotNull String text, long seed) {
    try {
      long delegateKey = seed ^ 0x3ec71636a2e0L;
      long callKey = seed ^ 0L;
      // controlFlag comes from ur.m() and chooses the path: when it is 0, the text itself becomes
      // the result and neither the argument check nor the delegate call happens.
      int controlFlag = ur.m();
      String applyTextForCustomArgs;
      resolved:
      {
        textChecked:
        {
          IllegalStateException e;
          try {
            applyTextForCustomArgs = text;
            if (controlFlag == 0) {
              break resolved;
            }
            // With a nonzero flag, a non-null text goes straight to the delegate call, and a null
            // text first triggers the static check with case 3.
            if (applyTextForCustomArgs != null) {
              break textChecked;
            }
          } catch (IllegalStateException e1) {
            try {
              throw a(e1);
            } catch (IllegalStateException e2) {
              e = e2;
              throw a(e);
            }
          }
          try {
            Object[] errorArgs = com.jetbrains.codeWithMe.model.n.a(3);
            Method nullCheck = com.jetbrains.codeWithMe.model.n.d(5146636532291065926L, seed);
            try {
              nullCheck.invoke(null, errorArgs);
              // Reached only if the check target returns without throwing; the null text is then
              // forwarded to the delegate like any other.
              break textChecked;
            } catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
          } catch (IllegalStateException e1) {
            e = e1;
          }
          throw a(e);
        }
        // The delegate is chosen from the context and derived key alone; the text does not
        // influence the choice.
        Object[] delegateArgs = com.jetbrains.codeWithMe.model.n.a(clientContext, delegateKey);
        Method delegateLookup = com.jetbrains.codeWithMe.model.n.d(5146509130310450638L, seed);
        Object sink;
        try {
          sink = delegateLookup.invoke(this, delegateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The text goes to the target between the context and the key.
        Object[] callArgs = com.jetbrains.codeWithMe.model.n.a(clientContext, text, callKey);
        Method target = com.jetbrains.codeWithMe.model.n.d(5148563117314550337L, seed);
        try {
          applyTextForCustomArgs = (String) target.invoke(sink, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      try {
        // Both paths meet here: the result, either the text itself or the delegate's answer, is
        // checked with case 4 when seed is zero or positive. For example, with controlFlag 0, a
        // null text and seed 0, that null is caught here rather than by the argument check.
        if (seed >= 0L && applyTextForCustomArgs == null) {
          Object[] errorArgs = com.jetbrains.codeWithMe.model.n.a(4);
          Method nullCheck = com.jetbrains.codeWithMe.model.n.d(5146636532291065926L, seed);
          try {
            nullCheck.invoke(null, errorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return applyTextForCustomArgs;
      } catch (IllegalStateException e) {
        throw a(e);
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Forwards text and key to a target invoked on an object read from this, with no client context
   * involved. A null result with a non-negative seed triggers the static check with case 5.
   */
  @Override
  @NotNull
  public String u(String text, long seed) {
    try {
      long callKey = seed ^ 0L;
      try {
        Object commitMessageExecutor =
            com.jetbrains.codeWithMe.model.n.c(4266138407596373758L, seed).get(this);
        // The text is forwarded without a null check of its own, so a null text reaches the target
        // as is.
        Object[] callArgs = com.jetbrains.codeWithMe.model.n.a(text, callKey);
        Method target = com.jetbrains.codeWithMe.model.n.d(4263558821334042895L, seed);
        String encodedText;
        try {
          encodedText = (String) target.invoke(commitMessageExecutor, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (seed >= 0L && encodedText == null) {
          Object[] errorArgs = com.jetbrains.codeWithMe.model.n.a(5);
          Method nullCheck = com.jetbrains.codeWithMe.model.n.d(4266462706679718943L, seed);
          try {
            nullCheck.invoke(null, errorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return encodedText;
      } catch (IllegalStateException e) {
        throw a(e);
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  // Looks up the non-sticky delegate first and retries with the sticky lookup when only the
  // default messages were found.
  private com.intellij.ide.u.n u_4(com.intellij.ide.u.c clientContext, long rdTargetModality) {
    try {
      // lookupKey is shared by both lookups, so the sticky retry sees the same derived key as the
      // first attempt.
      long lookupKey = rdTargetModality ^ 0x7c3c0359b54cL;
      // When the int from ur.K() is nonzero, the first lookup's result is returned without being
      // compared to the default.
      int controlFlag = ur.K();
      Object[] lookupArgs = com.jetbrains.codeWithMe.model.n.a(clientContext, lookupKey, false);
      Method lookup = com.jetbrains.codeWithMe.model.n.d(-1905648803330173846L, rdTargetModality);
      com.intellij.ide.u.n delegate;
      int flag;
      try {
        // The non-sticky attempt passes false as the third argument, the position of onSticky in
        // the private u(c, long, boolean).
        delegate = (com.intellij.ide.u.n) lookup.invoke(this, lookupArgs);
        flag = controlFlag;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      com.intellij.ide.u.n result;
      useSticky:
      {
        IllegalStateException e;
        try {
          result = delegate;
          if (flag != 0) {
            return result;
          }
          // This is a reference comparison: the retry happens only when the lookup returned that
          // very default object, not merely an equal one.
          if (result
              == (com.intellij.ide.u.m.f)
                  com.jetbrains.codeWithMe.model.n.c(-1905758137726441401L, rdTargetModality)
                      .get(this)) {
            break useSticky;
          }
        } catch (IllegalStateException e1) {
          try {
            throw a(e1);
          } catch (IllegalStateException e2) {
            e = e2;
            throw a(e);
          }
        }
        try {
          // Any other result is a specific match and is returned without a second lookup.
          return delegate;
        } catch (IllegalStateException e1) {
          e = e1;
        }
        throw a(e);
      }
      // Same context and key, now with true, so the search compares against each entry's sticky
      // sites instead of its primary context.
      Object[] stickyArgs = com.jetbrains.codeWithMe.model.n.a(clientContext, lookupKey, true);
      Method stickyLookup =
          com.jetbrains.codeWithMe.model.n.d(-1905648803330173846L, rdTargetModality);
      try {
        result = (com.intellij.ide.u.n) stickyLookup.invoke(this, stickyArgs);
        return result;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  // Finds the delegate registered for the client context, falling back to the default messages.
  private com.intellij.ide.u.n u(
      com.intellij.ide.u.c clientContext, long rdTargetModality, boolean onSticky) {
    try {
      // There are four derived keys, one for each kind of reflective call on entries: the site
      // list, the context accessor shared by sites and primaries, the delegate accessor and the
      // primary accessor.
      long listKey = rdTargetModality ^ 0x1a8e5f1251a1L;
      long contextKey = rdTargetModality ^ 0x2ae6bec323dcL;
      long delegateKey = rdTargetModality ^ 0x35ad7d45dc5bL;
      long primaryKey = rdTargetModality ^ 0x1dcdf6678279L;
      int controlFlag = ur.K();
      try {
        // A null context returns the default before any registry access, which also keeps the
        // clientContext.equals calls below from running on null.
        if (clientContext == null) {
          return (com.intellij.ide.u.m.f)
              com.jetbrains.codeWithMe.model.n.c(5818966476611706123L, rdTargetModality)
                  .get(this);
        }
      } catch (IllegalStateException e) {
        throw a(e);
      }
      // The registry is reached in two hops: first an object read from this, then one read from
      // that object. Its values are then iterated through reflective calls.
      Object outer = com.jetbrains.codeWithMe.model.n.c(5819148971856973741L, rdTargetModality).get(this);
      Object registry =
          com.jetbrains.codeWithMe.model.n.c(5820593956686726619L, rdTargetModality).get(outer);
      Object[] valuesArgs = com.jetbrains.codeWithMe.model.n.d();
      Method valuesMethod =
          com.jetbrains.codeWithMe.model.n.d(5820186418220182873L, rdTargetModality);
      Object values;
      try {
        values = valuesMethod.invoke(registry, valuesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] iteratorArgs = com.jetbrains.codeWithMe.model.n.d();
      Method iteratorMethod =
          com.jetbrains.codeWithMe.model.n.d(6025053961633979615L, rdTargetModality);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorMethod.invoke(values, iteratorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Main loop, one pass per registry entry. With a positive key and controlFlag 0, each entry
      // either returns its delegate or hands control back here for the next entry.
      nextEntry:
      while (true) {
        Object[] hasNextArgs = com.jetbrains.codeWithMe.model.n.d();
        // The same hasNext and next constants serve both this registry iteration and the inner
        // site iteration.
        Method hasNextMethod =
            com.jetbrains.codeWithMe.model.n.d(6025288959621755210L, rdTargetModality);
        int booleanValue;
        try {
          booleanValue =
              ((Boolean) hasNextMethod.invoke(iterator, hasNextArgs)).booleanValue() ? 1 : 0;
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        checkEntry:
        while (true) {
          Object element = null;
          int exhausted;
          // exhausted marks the end of the registry; element then stays null and is replaced by
          // the default below.
          if (booleanValue != 0) {
            Object[] nextArgs = com.jetbrains.codeWithMe.model.n.d();
            Method nextMethod =
                com.jetbrains.codeWithMe.model.n.d(6025512909677335220L, rdTargetModality);
            try {
              element = nextMethod.invoke(iterator, nextArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            exhausted = 0;
          } else {
            exhausted = 1;
          }
          IllegalStateException e;
          inspect:
          while (true) {
            // No entry matched, so the default object becomes the result. For example, a registry
            // with two entries whose contexts both differ from clientContext ends here and returns
            // it for a positive key.
            if (exhausted != 0) {
              element =
                  (com.intellij.ide.u.m.f)
                      com.jetbrains.codeWithMe.model.n.c(5818966476611706123L, rdTargetModality)
                          .get(this);
              // The default is returned only for a strictly positive key, the same default read in
              // the null-context case.
              if (rdTargetModality > 0L) {
                return (com.intellij.ide.u.n) element;
              }
              exhausted = 0;
              continue;
            }
            // Every registry value is cast to ur; a value of any other type throws
            // ClassCastException, which leaves through rethrow$.
            ur entry = (ur) element;
            try {
              // booleanValue is reused: here it carries onSticky, which chooses between the
              // sticky-site search and the primary-context comparison.
              booleanValue = onSticky ? 1 : 0;
            } catch (IllegalStateException e1) {
              e = e1;
              break;
            }
            evaluate:
            while (true) {
              advance:
              {
                noMatch:
                {
                  compared:
                  {
                    IllegalStateException e1;
                    stickySearch:
                    {
                      try {
                        if (rdTargetModality < 0L || controlFlag != 0) {
                          break compared;
                        }
                        // Without onSticky the sticky sites are skipped, and only the entry's
                        // primary context is compared.
                        if (booleanValue == 0) {
                          break stickySearch;
                        }
                      } catch (IllegalStateException e2) {
                        e = e2;
                        break;
                      }
                      // Sticky mode: each site listed by the entry is checked, and the first site
                      // whose context equals clientContext returns this entry's delegate.
                      Object[] sitesArgs = com.jetbrains.codeWithMe.model.n.a(listKey);
                      Method sitesMethod =
                          com.jetbrains.codeWithMe.model.n.d(6013083575432152343L, rdTargetModality);
                      Iterable sites;
                      try {
                        sites = (Iterable) sitesMethod.invoke(entry, sitesArgs);
                      } catch (InvocationTargetException e2) {
                        throw e2.getTargetException();
                      }
                      // iterator() is called directly here, but hasNext and next go through the
                      // same reflective targets used for the registry iteration.
                      Iterator siteIterator = sites.iterator();
                      while (true) {
                        Object[] siteHasNextArgs = com.jetbrains.codeWithMe.model.n.d();
                        Method siteHasNextMethod =
                            com.jetbrains.codeWithMe.model.n.d(
                                6025288959621755210L, rdTargetModality);
                        boolean hasNextSite;
                        try {
                          hasNextSite = (Boolean) siteHasNextMethod.invoke(siteIterator, siteHasNextArgs);
                        } catch (InvocationTargetException e2) {
                          throw e2.getTargetException();
                        }
                        if (hasNextSite) {
                          Object[] siteNextArgs = com.jetbrains.codeWithMe.model.n.d();
                          Method siteNextMethod =
                              com.jetbrains.codeWithMe.model.n.d(
                                  6025512909677335220L, rdTargetModality);
                          Object nextSite;
                          try {
                            nextSite = siteNextMethod.invoke(siteIterator, siteNextArgs);
                          } catch (InvocationTargetException e2) {
                            throw e2.getTargetException();
                          }
                          com.intellij.ide.u.O site = (com.intellij.ide.u.O) nextSite;
                          Object[] siteContextArgs = com.jetbrains.codeWithMe.model.n.a(contextKey);
                          Method siteContextMethod =
                              com.jetbrains.codeWithMe.model.n.d(
                                  6013174576685341973L, rdTargetModality);
                          com.intellij.ide.u.c stickyClientContext;
                          try {
                            stickyClientContext =
                                (com.intellij.ide.u.c) siteContextMethod.invoke(site, siteContextArgs);
                          } catch (InvocationTargetException e2) {
                            throw e2.getTargetException();
                          }
                          // equals is called on the caller's context, which is non-null after the
                          // early return, so a site with a null context simply fails to match.
                          booleanValue = clientContext.equals(stickyClientContext) ? 1 : 0;
                          if (controlFlag != 0) {
                            continue checkEntry;
                          }
                          try {
                            if (rdTargetModality <= 0L) {
                              continue evaluate;
                            }
                            // A matching site returns the delegate of the entry that owns it, not
                            // anything taken from the site.
                            if (booleanValue != 0) {
                              Object[] delegateArgs =
                                  com.jetbrains.codeWithMe.model.n.a(delegateKey);
                              Method delegateMethod =
                                  com.jetbrains.codeWithMe.model.n.d(
                                      6027648455198319853L, rdTargetModality);
                              try {
                                return (com.intellij.ide.u.n) delegateMethod.invoke(entry, delegateArgs);
                              } catch (InvocationTargetException e2) {
                                throw e2.getTargetException();
                              }
                            }
                          } catch (IllegalStateException e2) {
                            throw a(e2);
                          }
                          // With controlFlag 0, a site that does not match moves on to the next
                          // site of the same entry.
                          if (controlFlag == 0) {
                            continue;
                          }
                        }
                        // When all sites have been checked without a match, a non-negative key and
                        // controlFlag 0 leave through noMatch to the next registry entry, so the
                        // entry's primary context is never compared in sticky mode.
                        try {
                          booleanValue = controlFlag;
                          if (rdTargetModality >= 0L) {
                            if (rdTargetModality >= 0L) {
                              if (booleanValue != 0) {
                                break;
                              }
                              break noMatch;
                            }
                            break advance;
                          }
                          continue checkEntry;
                        } catch (IllegalStateException e2) {
                          e1 = e2;
                          throw a(e1);
                        }
                      }
                    }
                    try {
                      // Non-sticky mode: the entry's primary object is fetched, and its context is
                      // read with the same accessor that is used for sites.
                      Object[] primaryArgs = com.jetbrains.codeWithMe.model.n.a(primaryKey);
                      Method primaryMethod =
                          com.jetbrains.codeWithMe.model.n.d(6013235059210849781L, rdTargetModality);
                      Object primary;
                      try {
                        primary = primaryMethod.invoke(entry, primaryArgs);
                      } catch (InvocationTargetException e2) {
                        throw e2.getTargetException();
                      }
                      Object[] primaryContextArgs = com.jetbrains.codeWithMe.model.n.a(contextKey);
                      Method primaryContextMethod =
                          com.jetbrains.codeWithMe.model.n.d(6013174576685341973L, rdTargetModality);
                      com.intellij.ide.u.c primaryClientContext;
                      try {
                        primaryClientContext =
                            (com.intellij.ide.u.c) primaryContextMethod.invoke(primary, primaryContextArgs);
                      } catch (InvocationTargetException e2) {
                        throw e2.getTargetException();
                      }
                      // booleanValue now records whether the primary context matched; the check
                      // after this block uses it to return the delegate.
                      booleanValue = clientContext.equals(primaryClientContext) ? 1 : 0;
                      break compared;
                    } catch (IllegalStateException e2) {
                      e1 = e2;
                    }
                    throw a(e1);
                  }
                  try {
                    if (rdTargetModality < 0L) {
                      break advance;
                    }
                    // A primary match returns the entry's delegate. The first matching entry in
                    // iteration order wins, so later entries with the same context are never
                    // reached.
                    if (booleanValue != 0) {
                      Object[] delegateArgs = com.jetbrains.codeWithMe.model.n.a(delegateKey);
                      Method delegateMethod =
                          com.jetbrains.codeWithMe.model.n.d(6027648455198319853L, rdTargetModality);
                      try {
                        return (com.intellij.ide.u.n) delegateMethod.invoke(entry, delegateArgs);
                      } catch (InvocationTargetException e1) {
                        throw e1.getTargetException();
                      }
                    }
                  } catch (IllegalStateException e1) {
                    throw a(e1);
                  }
                }
                // When nothing matched, booleanValue takes controlFlag, which is 0 on the main
                // path, so the next statement continues with the next registry entry.
                booleanValue = controlFlag;
              }
              if (booleanValue != 0) {
                exhausted = 1;
                continue inspect;
              }
              continue nextEntry;
            }
            break;
          }
          // Reached only when an IllegalStateException was captured in e; a(e) returns it
          // unchanged for the throw.
          throw a(e);
        }
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  // Builds and throws the exception reported for a null argument or a null result.
  private static void u(int errorCase) {
    // Every string-table lookup in this method uses key, and only its low 32 bits count, through
    // the int cast.
    long key = 10489944074422L;
    // The int from ur.m() steers the argument-building blocks below; the descriptions that follow
    // assume it is nonzero.
    int controlFlag = ur.m();
    String format;
    pickFormat:
    {
      try {
        // Case 3 has its own format string, and every other case shares one, in line with the
        // different exception type built for case 3 at the end.
        switch (errorCase) {
          case 3:
            break;
          default:
            format = a(1633918620 - 2948, 1633918620 + 24002, (int) key);
            break pickFormat;
        }
      } catch (IllegalStateException e) {
        throw a(e);
      }
      format = a(1633918620 - 2947, 1633918620 + 21328, (int) key);
    }
    int argCount;
    sizeArgs:
    {
      IllegalStateException e;
      try {
        argCount = errorCase;
        if (controlFlag == 0) {
          break sizeArgs;
        }
        // With a nonzero controlFlag, the argument array holds three values for case 3 and two for
        // every other case.
        switch (argCount) {
          case 3:
            argCount = 3;
            break sizeArgs;
          default:
            break;
        }
      } catch (IllegalStateException e1) {
        try {
          throw a(e1);
        } catch (IllegalStateException e2) {
          e = e2;
          throw a(e);
        }
      }
      try {
        argCount = 2;
        break sizeArgs;
      } catch (IllegalStateException e1) {
        e = e1;
      }
      throw a(e);
    }
    Object[] args;
    firstSet:
    {
      IllegalStateException e;
      altFirst:
      {
        IllegalStateException e1;
        firstFailed:
        {
          try {
            args = new Object[argCount];
            if (controlFlag == 0) {
              break firstSet;
            }
            // First argument: case 3 takes one table entry and all other cases take another, each
            // through its own labeled block.
            switch (errorCase) {
              case 3:
                break altFirst;
              default:
                break;
            }
          } catch (IllegalStateException e2) {
            try {
              throw a(e2);
            } catch (IllegalStateException e3) {
              e1 = e3;
              break firstFailed;
            }
          }
          try {
            try {
              args[0] = a(1633918620 - 2946, 1633918620 + 5914, (int) key);
              if (controlFlag == 0) {
                break altFirst;
              }
              break firstSet;
            } catch (IllegalStateException e2) {
              e1 = e2;
            }
          } catch (IllegalStateException e2) {
            e = e2;
            throw a(e);
          }
        }
        try {
          throw a(e1);
        } catch (IllegalStateException e2) {
          e = e2;
          throw a(e);
        }
      }
      try {
        args[0] = a(1633918620 - 2945, -1633918620 - 6797, (int) key);
        break firstSet;
      } catch (IllegalStateException e1) {
        e = e1;
      }
      throw a(e);
    }
    secondSet:
    {
      IllegalStateException e;
      case5:
      {
        IllegalStateException e1;
        case4Failed:
        {
          case4:
          {
            IllegalStateException e2;
            case3Failed:
            {
              case3:
              {
                IllegalStateException e3;
                case2Failed:
                {
                  case2:
                  {
                    IllegalStateException e4;
                    case1Failed:
                    {
                      try {
                        // Second argument: cases 1 to 5 each jump past the earlier blocks to their
                        // own assignment, and any other number, 0 included, stores the default
                        // entry. For example, errorCase 4 leaves the case4 block, and the
                        // assignment after that label stores its entry before break secondSet.
                        switch (errorCase) {
                          case 1:
                            break;
                          case 2:
                            break case2;
                          case 3:
                            break case3;
                          case 4:
                            break case4;
                          case 5:
                            break case5;
                          default:
                            args[1] = a(1633918620 - 2944, -1633918620 - -426, (int) key);
                            if (controlFlag == 0) {
                              break;
                            }
                            break secondSet;
                        }
                      } catch (IllegalStateException e5) {
                        try {
                          throw a(e5);
                        } catch (IllegalStateException e6) {
                          e4 = e6;
                          break case1Failed;
                        }
                      }
                      try {
                        try {
                          args[1] = a(1633918620 - 2943, 1633918620 + 2806, (int) key);
                          if (controlFlag == 0) {
                            break case2;
                          }
                          break secondSet;
                        } catch (IllegalStateException e5) {
                          e4 = e5;
                        }
                      } catch (IllegalStateException e5) {
                        e3 = e5;
                        break case2Failed;
                      }
                    }
                    try {
                      throw a(e4);
                    } catch (IllegalStateException e5) {
                      e3 = e5;
                      break case2Failed;
                    }
                  }
                  try {
                    try {
                      args[1] = a(1633918620 - 2942, -1633918620 - 9220, (int) key);
                      if (controlFlag == 0) {
                        break case3;
                      }
                      break secondSet;
                    } catch (IllegalStateException e4) {
                      e3 = e4;
                    }
                  } catch (IllegalStateException e4) {
                    e2 = e4;
                    break case3Failed;
                  }
                }
                try {
                  throw a(e3);
                } catch (IllegalStateException e4) {
                  e2 = e4;
                  break case3Failed;
                }
              }
              try {
                try {
                  args[1] = a(1633918620 - 2941, -1633918620 - 5528, (int) key);
                  if (controlFlag == 0) {
                    break case4;
                  }
                  break secondSet;
                } catch (IllegalStateException e3) {
                  e2 = e3;
                }
              } catch (IllegalStateException e3) {
                e1 = e3;
                break case4Failed;
              }
            }
            try {
              throw a(e2);
            } catch (IllegalStateException e3) {
              e1 = e3;
              break case4Failed;
            }
          }
          try {
            try {
              args[1] = a(1633918620 - 2956, -1633918620 - 7205, (int) key);
              if (controlFlag == 0) {
                break case5;
              }
              break secondSet;
            } catch (IllegalStateException e2) {
              e1 = e2;
            }
          } catch (IllegalStateException e2) {
            e = e2;
            throw a(e);
          }
        }
        try {
          throw a(e1);
        } catch (IllegalStateException e2) {
          e = e2;
          throw a(e);
        }
      }
      try {
        args[1] = a(1633918620 - 2955, -1633918620 - -962, (int) key);
        break secondSet;
      } catch (IllegalStateException e1) {
        e = e1;
      }
      throw a(e);
    }
    thirdSet:
    {
      IllegalStateException e;
      try {
        // Only case 3 fills a third argument, matching its three-slot array.
        switch (errorCase) {
          case 3:
            break;
          default:
            if (controlFlag == 0) {
              break;
            }
            break thirdSet;
        }
      } catch (IllegalStateException e1) {
        try {
          throw a(e1);
        } catch (IllegalStateException e2) {
          e = e2;
          throw a(e);
        }
      }
      try {
        args[2] = a(1633918620 - 2954, -1633918620 - -3343, (int) key);
        break thirdSet;
      } catch (IllegalStateException e1) {
        e = e1;
      }
      throw a(e);
    }
    RuntimeException exception;
    built:
    {
      String message;
      try {
        // String.format fills the chosen format with args. The exception type then follows the
        // case: IllegalArgumentException for case 3 and IllegalStateException for the rest.
        message = String.format(format, args);
        switch (errorCase) {
          case 3:
            break;
          default:
            exception = new IllegalStateException(message);
            break built;
        }
      } catch (IllegalStateException e1) {
        throw a(e1);
      }
      exception = new IllegalArgumentException(message);
    }
    // Every path through this method ends in a throw, so a call never returns normally.
    throw exception;
  }

  /**
   * Returns its argument unchanged, so every throw a(e) in this class rethrows the same exception
   * object with its original stack trace.
   */
  private static IllegalStateException a(IllegalStateException e) {
    return e;
  }

  // Decrypts an entry of the string table on first use and caches the interned result.
  private static String a(int cutInit, int decodedStringsKey, int cutEnd) {
    // The slot index mixes the first and third arguments with a fixed constant and keeps 16 bits.
    // The second argument only affects the decryption key, so calls with the same first and third
    // arguments share one cache slot.
    int index = (cutInit ^ cutEnd ^ 0x7bae) & 0xffff;
    // A filled slot is returned directly, so the decoding runs once per slot, and later calls with
    // a different second argument still receive the first decoded value.
    if (b[index] == null) {
      char[] encodedChars = a[index].toCharArray();
      int key;
      // The low byte of the first encoded character selects an offset from the substitution table;
      // a value outside 0 to 254 falls to the default.
      switch (encodedChars[0] & 0xff) {
        case 0:
          key = 31;
          break;
        case 1:
          key = 158;
          break;
        case 2:
          key = 90;
          break;
        case 3:
          key = 83;
          break;
        case 4:
          key = 127;
          break;
        case 5:
          key = 164;
          break;
        case 6:
          key = 254;
          break;
        case 7:
          key = 248;
          break;
        case 8:
          key = 18;
          break;
        case 9:
          key = 113;
          break;
        case 10:
          key = 229;
          break;
        case 11:
          key = 126;
          break;
        case 12:
          key = 250;
          break;
        case 13:
          key = 166;
          break;
        case 14:
          key = 117;
          break;
        case 15:
          key = 173;
          break;
        case 16:
          key = 157;
          break;
        case 17:
          key = 97;
          break;
        case 18:
          key = 208;
          break;
        case 19:
          key = 207;
          break;
        case 20:
          key = 6;
          break;
        case 21:
          key = 142;
          break;
        case 22:
          key = 192;
          break;
        case 23:
          key = 72;
          break;
        case 24:
          key = 185;
          break;
        case 25:
          key = 242;
          break;
        case 26:
          key = 178;
          break;
        case 27:
          key = 209;
          break;
        case 28:
          key = 195;
          break;
        case 29:
          key = 28;
          break;
        case 30:
          key = 122;
          break;
        case 31:
          key = 24;
          break;
        case 32:
          key = 60;
          break;
        case 33:
          key = 12;
          break;
        case 34:
          key = 23;
          break;
        case 35:
          key = 87;
          break;
        case 36:
          key = 21;
          break;
        case 37:
          key = 191;
          break;
        case 38:
          key = 170;
          break;
        case 39:
          key = 115;
          break;
        case 40:
          key = 140;
          break;
        case 41:
          key = 57;
          break;
        case 42:
          key = 239;
          break;
        case 43:
          key = 70;
          break;
        case 44:
          key = 233;
          break;
        case 45:
          key = 124;
          break;
        case 46:
          key = 43;
          break;
        case 47:
          key = 137;
          break;
        case 48:
          key = 5;
          break;
        case 49:
          key = 206;
          break;
        case 50:
          key = 221;
          break;
        case 51:
          key = 47;
          break;
        case 52:
          key = 103;
          break;
        case 53:
          key = 35;
          break;
        case 54:
          key = 149;
          break;
        case 55:
          key = 95;
          break;
        case 56:
          key = 7;
          break;
        case 57:
          key = 118;
          break;
        case 58:
          key = 25;
          break;
        case 59:
          key = 176;
          break;
        case 60:
          key = 218;
          break;
        case 61:
          key = 89;
          break;
        case 62:
          key = 20;
          break;
        case 63:
          key = 3;
          break;
        case 64:
          key = 114;
          break;
        case 65:
          key = 73;
          break;
        case 66:
          key = 76;
          break;
        case 67:
          key = 145;
          break;
        case 68:
          key = 67;
          break;
        case 69:
          key = 102;
          break;
        case 70:
          key = 144;
          break;
        case 71:
          key = 255;
          break;
        case 72:
          key = 186;
          break;
        case 73:
          key = 205;
          break;
        case 74:
          key = 152;
          break;
        case 75:
          key = 183;
          break;
        case 76:
          key = 220;
          break;
        case 77:
          key = 168;
          break;
        case 78:
          key = 45;
          break;
        case 79:
          key = 22;
          break;
        case 80:
          key = 129;
          break;
        case 81:
          key = 141;
          break;
        case 82:
          key = 174;
          break;
        case 83:
          key = 101;
          break;
        case 84:
          key = 169;
          break;
        case 85:
          key = 203;
          break;
        case 86:
          key = 79;
          break;
        case 87:
          key = 132;
          break;
        case 88:
          key = 181;
          break;
        case 89:
          key = 34;
          break;
        case 90:
          key = 17;
          break;
        case 91:
          key = 160;
          break;
        case 92:
          key = 82;
          break;
        case 93:
          key = 106;
          break;
        case 94:
          key = 146;
          break;
        case 95:
          key = 88;
          break;
        case 96:
          key = 55;
          break;
        case 97:
          key = 143;
          break;
        case 98:
          key = 139;
          break;
        case 99:
          key = 65;
          break;
        case 100:
          key = 110;
          break;
        case 101:
          key = 179;
          break;
        case 102:
          key = 2;
          break;
        case 103:
          key = 224;
          break;
        case 104:
          key = 48;
          break;
        case 105:
          key = 120;
          break;
        case 106:
          key = 46;
          break;
        case 107:
          key = 86;
          break;
        case 108:
          key = 10;
          break;
        case 109:
          key = 116;
          break;
        case 110:
          key = 128;
          break;
        case 111:
          key = 230;
          break;
        case 112:
          key = 155;
          break;
        case 113:
          key = 249;
          break;
        case 114:
          key = 40;
          break;
        case 115:
          key = 215;
          break;
        case 116:
          key = 167;
          break;
        case 117:
          key = 26;
          break;
        case 118:
          key = 189;
          break;
        case 119:
          key = 175;
          break;
        case 120:
          key = 123;
          break;
        case 121:
          key = 161;
          break;
        case 122:
          key = 134;
          break;
        case 123:
          key = 231;
          break;
        case 124:
          key = 80;
          break;
        case 125:
          key = 188;
          break;
        case 126:
          key = 62;
          break;
        case 127:
          key = 238;
          break;
        case 128:
          key = 8;
          break;
        case 129:
          key = 138;
          break;
        case 130:
          key = 198;
          break;
        case 131:
          key = 33;
          break;
        case 132:
          key = 180;
          break;
        case 133:
          key = 217;
          break;
        case 134:
          key = 36;
          break;
        case 135:
          key = 216;
          break;
        case 136:
          key = 125;
          break;
        case 137:
          key = 223;
          break;
        case 138:
          key = 136;
          break;
        case 139:
          key = 49;
          break;
        case 140:
          key = 78;
          break;
        case 141:
          key = 148;
          break;
        case 142:
          key = 50;
          break;
        case 143:
          key = 98;
          break;
        case 144:
          key = 247;
          break;
        case 145:
          key = 184;
          break;
        case 146:
          key = 210;
          break;
        case 147:
          key = 105;
          break;
        case 148:
          key = 121;
          break;
        case 149:
          key = 212;
          break;
        case 150:
          key = 15;
          break;
        case 151:
          key = 243;
          break;
        case 152:
          key = 153;
          break;
        case 153:
          key = 99;
          break;
        case 154:
          key = 162;
          break;
        case 155:
          key = 112;
          break;
        case 156:
          key = 214;
          break;
        case 157:
          key = 177;
          break;
        case 158:
          key = 201;
          break;
        case 159:
          key = 226;
          break;
        case 160:
          key = 4;
          break;
        case 161:
          key = 237;
          break;
        case 162:
          key = 109;
          break;
        case 163:
          key = 91;
          break;
        case 164:
          key = 81;
          break;
        case 165:
          key = 232;
          break;
        case 166:
          key = 200;
          break;
        case 167:
          key = 108;
          break;
        case 168:
          key = 133;
          break;
        case 169:
          key = 107;
          break;
        case 170:
          key = 234;
          break;
        case 171:
          key = 77;
          break;
        case 172:
          key = 84;
          break;
        case 173:
          key = 30;
          break;
        case 174:
          key = 154;
          break;
        case 175:
          key = 29;
          break;
        case 176:
          key = 182;
          break;
        case 177:
          key = 193;
          break;
        case 178:
          key = 54;
          break;
        case 179:
          key = 19;
          break;
        case 180:
          key = 135;
          break;
        case 181:
          key = 61;
          break;
        case 182:
          key = 165;
          break;
        case 183:
          key = 42;
          break;
        case 184:
          key = 41;
          break;
        case 185:
          key = 235;
          break;
        case 186:
          key = 96;
          break;
        case 187:
          key = 163;
          break;
        case 188:
          key = 227;
          break;
        case 189:
          key = 119;
          break;
        case 190:
          key = 228;
          break;
        case 191:
          key = 53;
          break;
        case 192:
          key = 1;
          break;
        case 193:
          key = 32;
          break;
        case 194:
          key = 151;
          break;
        case 195:
          key = 64;
          break;
        case 196:
          key = 211;
          break;
        case 197:
          key = 213;
          break;
        case 198:
          key = 251;
          break;
        case 199:
          key = 13;
          break;
        case 200:
          key = 219;
          break;
        case 201:
          key = 14;
          break;
        case 202:
          key = 187;
          break;
        case 203:
          key = 253;
          break;
        case 204:
          key = 245;
          break;
        case 205:
          key = 58;
          break;
        case 206:
          key = 75;
          break;
        case 207:
          key = 66;
          break;
        case 208:
          key = 131;
          break;
        case 209:
          key = 71;
          break;
        case 210:
          key = 199;
          break;
        case 211:
          key = 194;
          break;
        case 212:
          key = 244;
          break;
        case 213:
          key = 147;
          break;
        case 214:
          key = 39;
          break;
        case 215:
          key = 150;
          break;
        case 216:
          key = 171;
          break;
        case 217:
          key = 56;
          break;
        case 218:
          key = 74;
          break;
        case 219:
          key = 59;
          break;
        case 220:
          key = 0;
          break;
        case 221:
          key = 37;
          break;
        case 222:
          key = 130;
          break;
        case 223:
          key = 93;
          break;
        case 224:
          key = 241;
          break;
        case 225:
          key = 51;
          break;
        case 226:
          key = 68;
          break;
        case 227:
          key = 52;
          break;
        case 228:
          key = 246;
          break;
        case 229:
          key = 100;
          break;
        case 230:
          key = 225;
          break;
        case 231:
          key = 92;
          break;
        case 232:
          key = 104;
          break;
        case 233:
          key = 202;
          break;
        case 234:
          key = 252;
          break;
        case 235:
          key = 111;
          break;
        case 236:
          key = 9;
          break;
        case 237:
          key = 94;
          break;
        case 238:
          key = 38;
          break;
        case 239:
          key = 172;
          break;
        case 240:
          key = 69;
          break;
        case 241:
          key = 204;
          break;
        case 242:
          key = 196;
          break;
        case 243:
          key = 85;
          break;
        case 244:
          key = 44;
          break;
        case 245:
          key = 240;
          break;
        case 246:
          key = 159;
          break;
        case 247:
          key = 63;
          break;
        case 248:
          key = 197;
          break;
        case 249:
          key = 222;
          break;
        case 250:
          key = 236;
          break;
        case 251:
          key = 190;
          break;
        case 252:
          key = 16;
          break;
        case 253:
          key = 11;
          break;
        case 254:
          key = 27;
          break;
        default:
          key = 156;
          break;
      }
      int keyOffset = key;
      int mixed;
      // Two 8-bit running keys come from the low and second bytes of decodedStringsKey XOR cutEnd,
      // each minus the table offset and wrapped into 0 to 255. For example, a byte of 10 with an
      // offset of 31 gives -21, and adding 256 yields 235.
      int keyPart1 = ((mixed = decodedStringsKey ^ cutEnd) & 0xff) - keyOffset;
      if (keyPart1 < 0) {
        keyPart1 += 256;
      }
      int keyPart2 = ((mixed & 0xffff) >>> 8) - keyOffset;
      if (keyPart2 < 0) {
        keyPart2 += 256;
      }
      // Even positions use the first key and odd positions the second, so each key evolves only
      // from the characters of its own parity.
      for (int pos = 0; pos < encodedChars.length; pos++) {
        int parity = pos % 2;
        int charIndex = pos;
        char charAtIndex = encodedChars[charIndex];
        if (parity == 0) {
          encodedChars[charIndex] = (char) (charAtIndex ^ keyPart1);
          // After each character, the key is rotated right by 3 within 8 bits and XORed with the
          // just-decoded character, so each key depends on all earlier characters of the same
          // parity. For example, a key of 1 rotates to 32 before the XOR.
          keyPart1 = ((keyPart1 >>> 3 | keyPart1 << 5) ^ encodedChars[pos]) & 0xff;
        } else {
          encodedChars[charIndex] = (char) (charAtIndex ^ keyPart2);
          keyPart2 = ((keyPart2 >>> 3 | keyPart2 << 5) ^ encodedChars[pos]) & 0xff;
        }
      }
      // Interning lets repeated lookups share one instance; the decoded array is used only to
      // build this string.
      b[index] = new String(encodedChars).intern();
    }
    return b[index];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
