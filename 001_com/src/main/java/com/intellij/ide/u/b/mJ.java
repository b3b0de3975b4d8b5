/*
 * Collects the ids of plugins reported by dynamic plugin load and unload events and passes them on
 * in batches. pluginLoaded and pluginUnloaded each turn a descriptor's id into a value, then hand
 * it with a derived key to an instance method of this. u(long, Set) adds ids to a pending
 * collection, gates on a flag field, asks for a delay and schedules flushPendingPlugins as a
 * Runnable. The flush copies the Set field u under a lock on it and hands the copy on, while m
 * skips empty sets, holds a guard flag while it works and makes a follow-up call when it sets
 * retry. Every member access goes through Method and Field handles that n resolves from a constant
 * paired with a per-method long.
 */
package com.intellij.ide.u.b;

import com.intellij.ide.plugins.DynamicPluginListener;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.extensions.PluginId;
import com.jetbrains.codeWithMe.model.n;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

public class mJ implements DynamicPluginListener {

    // These fields are read through reflective lookups in n, so their names stay as they are.
    private final AtomicBoolean m = new AtomicBoolean(false);
    private final AtomicBoolean K = new AtomicBoolean(false);
    /**
     * Assigned once, in the constructor, from the result of a reflective static call on a fresh
     * HashSet; flushPendingPlugins picks it out as the only Set-typed instance field and locks on
     * it.
     */
    private final Set<PluginId> u;

    /**
     * Outer ur instance given to the constructor; m reads it back through a field handle cast to
     * ur, and this is the only ur-typed instance field.
     */
    final ur this$0;

    /**
     * Encoded chunks built once by the static initializer; decodeString reads it with the same
     * index it uses for decodedStrings.
     */
    private static final String[] encodedStrings;
    /**
     * Per-index cache of decoded text, all null at class load and filled lazily by decodeString.
     */
    private static final String[] decodedStrings;

    /**
     * The long j is paired with a constant in n.d to choose the static Method whose returned Set
     * becomes u; any Throwable, including the unwrapped cause of a failed invoke, leaves through
     * rethrow unchanged.
     */
    protected mJ(ur fileUtilsHelper, long j) {
        try {
            this.this$0 = fileUtilsHelper;
            // n.a packs the call arguments into the Object[] that Method.invoke expects; here the
            // single argument is a new empty HashSet.
            Object[] args = n.a(new HashSet());
            Method method = n.d(6772923832940913744L, j);
            Set pluginIds;
            try {
                // A null receiver makes this a static call.
                pluginIds = (Set) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                // Throwing the target exception instead of the wrapper lets the reflected method's
                // own failure reach the caller, the same pattern used after every invoke below.
                throw e.getTargetException();
            }
            this.u = pluginIds;
        } catch (Throwable undeclared) {
            // rethrow lets checked Throwables leave a constructor that declares none, and the
            // throw keyword tells the compiler this path ends here.
            throw rethrow(undeclared);
        }
    }

    /**
     * Handles a plugin load: the descriptor's PluginId goes through a static call, and that result
     * is passed with a derived key to an instance method resolved from a constant.
     */
    @Override
    public void pluginLoaded(@NotNull IdeaPluginDescriptor ideaPluginDescriptor) {
        try {
            // The key is paired with every constant passed to n.d here; j2 is that key XOR a fixed
            // mask and travels as the first argument of the final call.
            long proxyId = 29571328043728L;
            long j2 = proxyId ^ 0x65eefd1f9797L;
            try {
                // The parameter is annotated @NotNull, yet the code tests it and, for null, makes
                // a static call with 0 (pluginUnloaded passes 1); if that call returns normally,
                // getPluginId below throws NullPointerException.
                if (ideaPluginDescriptor == null) {
                    Object[] args = n.a(0);
                    Method method = n.d(-1725586347937228456L, proxyId);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalArgumentException e2) {
                // unwrapIllegalArgument returns its argument, so an IllegalArgumentException from
                // the null branch is rethrown as is.
                throw unwrapIllegalArgument(e2);
            }
            Object[] args2 = n.a(ideaPluginDescriptor.getPluginId());
            Method d = n.d(-1658567948070677217L, proxyId);
            Object pluginId;
            try {
                pluginId = d.invoke(null, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args3 = n.a(j2, pluginId);
            Method dFinal = n.d(-1658459543227187954L, proxyId);
            try {
                // Invoked with this as receiver, so the target is an instance method, called with
                // j2 first and the converted id second.
                dFinal.invoke(this, args3);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Handles a plugin unload the same way as pluginLoaded, with its own key, mask and constants,
     * and with 1 instead of 0 in the null branch.
     */
    @Override
    public void pluginUnloaded(@NotNull IdeaPluginDescriptor ideaPluginDescriptor, boolean z) {
        try {
            long proxyId = 89014112512574L;
            long j2 = proxyId ^ 0x2ffed7111779L;
            try {
                if (ideaPluginDescriptor == null) {
                    Object[] args = n.a(1);
                    Method method = n.d(7557944298763622838L, proxyId);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalArgumentException e2) {
                throw unwrapIllegalArgument(e2);
            }
            Object[] args2 = n.a(ideaPluginDescriptor.getPluginId());
            Method d = n.d(7500146139650889201L, proxyId);
            Object pluginId;
            try {
                pluginId = d.invoke(null, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args3 = n.a(j2, pluginId);
            Method dFinal = n.d(7500109409227947488L, proxyId);
            try {
                dFinal.invoke(this, args3);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Adds ids to a pending collection and schedules a flush. When ur.K() returns 0, a false
     * result from the add ends the call, a negative key breaks out early, a true result from the
     * flag call ends the call, and otherwise a delay is fetched and flushPendingPlugins is
     * scheduled. Example: two events arriving before the flag is cleared both add their ids, but
     * the second sees true from the flag call and returns, so only the first schedules.
     */
    void u(long j, Set<PluginId> set) {
        try {
            long proxyId = j;
            // j3 and j4 are the keys for the delay lookup and the scheduling call, each the
            // caller's key XOR a fixed mask.
            long j3 = j ^ 0x2b57e8c71da7L;
            long j4 = j ^ 0x625be04f72c9L;
            // ur.K() selects the path: only when it returns 0 are the add result and the flag
            // consulted in turn.
            int i = ur.K();
            // delay starts as this and is replaced by the returned delay only when the block runs
            // to its end.
            Object delay = this;
            schedule:
            {
                Object pending = n.c(9195470853963531463L, proxyId).get(this);
                Object[] tmp_args1 = n.a(set);
                Method addAll = n.d(9195376355991312059L, proxyId);
                boolean tmp_return1;
                try {
                    // The Boolean returned here decides the path below; with K() at 0, false
                    // returns before anything touches the flag.
                    tmp_return1 = (Boolean) addAll.invoke(pending, tmp_args1);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (i == 0) {
                    if (!tmp_return1) {
                        return;
                    }
                    // with a negative key nothing is scheduled and the cast below fails
                    if (proxyId < 0L) {
                        break schedule;
                    }
                    Object scheduled = n.c(9195028772975463725L, proxyId).get(this);
                    Object[] tmp_args2 = n.a(true);
                    Method getAndSet = n.d(9004215596118749274L, proxyId);
                    try {
                        // Called with true on a field of this; a true result returns below before
                        // anything is scheduled.
                        tmp_return1 = (Boolean) getAndSet.invoke(scheduled, tmp_args2);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                // When K() is not 0 this tests the add result directly, so true returns without
                // scheduling.
                if (tmp_return1) {
                    return;
                }
                Object owner = n.c(9195649327838195837L, proxyId).get(this);
                Object[] tmp_args3 = n.a(set, j3);
                Method tmp_method3 = n.d(9194961993970507421L, proxyId);
                try {
                    // The owner object computes the delay from the set and j3; the result must be
                    // a Long for the unboxing below.
                    delay = tmp_method3.invoke(owner, tmp_args3);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            long delayValue = (Long) delay;
            // The delay, a method reference to flushPendingPlugins bound to this instance, and j4
            // go to a static call.
            Object[] tmp_args4 = n.a(delayValue, (Runnable) this::flushPendingPlugins, j4);
            Method tmp_method4 = n.d(9155609693314671386L, proxyId);
            try {
                tmp_method4.invoke(null, tmp_args4);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Processes one batch of ids. It returns at once on an empty set, takes a guard flag while it
     * works and clears it in finally, and sets retry when the guard was already held, when a
     * static check with j4 fails, or when a state read from the outer ur is not the expected W
     * value. With retry set and a positive key it invokes an instance method with j6 and the same
     * set, both after normal completion and before rethrowing a failure.
     */
    private void m(long j, Set<PluginId> set) {
        try {
            long proxyId = j;
            long j4 = j ^ 0x30beb3ae41ccL;
            long j5 = j ^ 0x59a4a65f725aL;
            long j6 = j ^ 0xddc79ed7768L;
            // When ur.K() is not 0 the empty test does not return early and retry starts from the
            // isEmpty result.
            int i = ur.K();
            Object[] tmp_args1 = n.d();
            Method isEmpty = n.d(859681700654629572L, proxyId);
            boolean empty;
            try {
                empty = (Boolean) isEmpty.invoke(set, tmp_args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            boolean retry = empty;
            if (i == 0) {
                if (empty) {
                    return;
                }
                retry = false;
            }
            try {
                Object running = n.c(645278893353658039L, proxyId).get(this);
                Object[] tmp_args2 = n.a(true);
                Method getAndSet = n.d(836943563884185394L, proxyId);
                boolean wasRunning;
                try {
                    wasRunning = (Boolean) getAndSet.invoke(running, tmp_args2);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // If the flag was already true, another pass holds the guard, so this one only
                // sets retry and never reaches the finally that clears the flag; only the pass
                // that set the flag clears it.
                if (i != 0 || wasRunning) {
                    retry = wasRunning;
                } else {
                    try {
                        Object[] tmp_args3 = n.a(j4);
                        Method method = n.d(645676619534096307L, proxyId);
                        boolean ready;
                        try {
                            ready = (Boolean) method.invoke(null, tmp_args3);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        // A false result from the static check with j4 sets retry instead of doing
                        // the work.
                        if (ready) {
                            // The field read here is cast to ur, and this$0 is the only ur-typed
                            // instance field, so this is the outer instance.
                            ur tmp_target5 = (ur) n.c(645579951599748885L, proxyId).get(this);
                            // With a key of zero or below, the state check and the hand-off are
                            // skipped and retry stays false.
                            if (proxyId > 0L) {
                                Object tmp_target2 = n.c(853242563899912795L, proxyId).get(tmp_target5);
                                Object[] tmp_args4 = n.d();
                                Method tmp_method4 = n.d(831069689012810046L, proxyId);
                                Object state;
                                try {
                                    state = tmp_method4.invoke(tmp_target2, tmp_args4);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                // The comparison is by reference against a static W value: any
                                // other state sets retry, and only the matching state sends the
                                // set to the outer instance with j5.
                                if (state != (W) n.c(853574985983346722L, proxyId).get(null)) {
                                    retry = true;
                                } else {
                                    tmp_target5 = (ur) n.c(645579951599748885L, proxyId).get(this);
                                    Object[] tmp_args5 = n.a(j5, set);
                                    Method method5 = n.d(645208518260856641L, proxyId);
                                    try {
                                        method5.invoke(tmp_target5, tmp_args5);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                }
                            }
                        } else {
                            retry = true;
                        }
                    } finally {
                        // Runs on every exit from the guarded block, including a failed reflective
                        // call, so the flag is set back to false and a later pass can take it.
                        Object tmp_target6 = n.c(645278893353658039L, proxyId).get(this);
                        Object[] tmp_args6 = n.a(false);
                        Method tmp_method6 = n.d(815492808209406665L, proxyId);
                        try {
                            tmp_method6.invoke(tmp_target6, tmp_args6);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                }
            } catch (Throwable th) {
                // A failure still makes the j6 call when retry was already set, then propagates
                // the original Throwable.
                if (proxyId > 0L && retry) {
                    Object[] tmp_args = n.a(j6, set);
                    Method tmp_method = n.d(577762469236497905L, proxyId);
                    try {
                        tmp_method.invoke(this, tmp_args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                throw th;
            }
            // A key of zero or below returns without the follow-up call.
            if (proxyId <= 0L) {
                return;
            }
            if (retry) {
                Object[] tmp_target3_args = n.a(j6, set);
                Method tmp_target3_method = n.d(577762469236497905L, proxyId);
                try {
                    tmp_target3_method.invoke(this, tmp_target3_args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Runs as the Runnable scheduled by u. It first sets a field of this to false, then copies u
     * under its lock and hands the copy, with key j, to an instance method; that call runs after
     * the lock is released and receives a private HashSet that later changes to u cannot alter.
     */
    private void flushPendingPlugins() {
        try {
            long proxyId = 44346537969036L;
            long j = proxyId ^ 0x5a82a3d68fa3L;

            Object tmp_target1 = n.c(-8696421548064950810L, proxyId).get(this);
            Object[] tmp_args1 = n.a(false);
            Method tmp_method = n.d(-8866904999261399702L, proxyId);
            try {
                tmp_method.invoke(tmp_target1, tmp_args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            HashSet<PluginId> toSync;
            // u is locked, copied, and then given a no-argument call, all inside one synchronized
            // block, so code that locks the same set cannot change it between the copy and that
            // call.
            synchronized ((Set) n.c(-8694278952085111796L, proxyId).get(this)) {
                toSync = new HashSet<>((Set<PluginId>) n.c(-8694278952085111796L, proxyId).get(this));
                Object tmp_target2 = n.c(-8694278952085111796L, proxyId).get(this);
                Object[] tmp_args2 = n.d();
                Method tmp_method2 = n.d(-8696294490313383813L, proxyId);
                try {
                    tmp_method2.invoke(tmp_target2, tmp_args2);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }

            Object[] tmp_args3 = n.a(j, toSync);
            Method tmp_method3 = n.d(-8696186834946768107L, proxyId);
            try {
                tmp_method3.invoke(this, tmp_args3);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Always throws an IllegalArgumentException whose message is String.format over three decoded
     * strings; mode 1 picks a different third string from every other value, and when ur.K() is
     * not 0 the third slot stays null and the formatter receives null for it.
     */
    private static void u(int mode) {
        long proxyId = 63598890420454L;
        int i = ur.K();
        // (int) proxyId keeps the low 32 bits of the long as the decode key; each entry is decoded
        // once and then served from the cache.
        String format = decodeString(985253190 + 22548, 985253190 + 17013, (int) proxyId);
        Object[] args = new Object[3];
        args[0] = decodeString(985253190 + 22549, 985253190 + 21526, (int) proxyId);
        args[1] = decodeString(985253190 + 22546, -985253190 - 30991, (int) proxyId);
        if (i == 0) {
            switch (mode) {
                case 1:
                    args[2] = decodeString(985253190 + 22552, 985253190 + (char) -31286, (int) proxyId);
                    break;
                default:
                    args[2] = decodeString(985253190 + 22547, -985253190 - 21365, (int) proxyId);
                    break;
            }
        }
        throw new IllegalArgumentException(String.format(format, args));
    }

    static {
        // The string table is packed into two blocks of chunks; each chunk after the first
        // is preceded by its length, and every block has its own xor key.
        String[] strings = new String[5];
        // count is the next free slot in strings, which has five slots, so a sixth chunk would
        // overflow the array.
        int count = 0;
        String source = "";
        int sourceLength = source.length();
        // The first chunk's length and xor key are fixed; later chunk lengths come from the source
        // itself.
        int chunkLength = 62;
        int xorKey = 103;
        boolean secondBlock = false;
        // pos starts at -1 because each pass first steps over a length character; for the first
        // chunk that step just reaches index 0.
        int pos = -1;
        while (true) {
            pos++;
            char[] charArray = source.substring(pos, pos + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                // The mask cycles with the index modulo 7, so index 8 uses the same mask as index
                // 1, 48, combined with the block key.
                switch (index % 7) {
                    case 0:
                        mask = 27;
                        break;
                    case 1:
                        mask = 48;
                        break;
                    case 2:
                        mask = 108;
                        break;
                    case 3:
                        mask = 16;
                        break;
                    case 4:
                        mask = 112;
                        break;
                    case 5:
                        mask = 119;
                        break;
                    default:
                        mask = 126;
                        break;
                }
                // Each char is XORed with the block key XOR the mask; applying the same XOR again
                // would restore it.
                charArray[index] = (char) (charArray[index] ^ (xorKey ^ mask));
                index++;
            } while (index < charArray.length);
            // intern makes equal decoded strings share one instance.
            strings[count++] = new String(charArray).intern();
            // After this step pos points at the length char of the next chunk, if there is one.
            pos += chunkLength;
            if (pos < sourceLength) {
                // The char value itself becomes the next chunk length.
                chunkLength = source.charAt(pos);
            } else if (!secondBlock) {
                source = "";
                sourceLength = source.length();
                chunkLength = 12;
                xorKey = 7;
                secondBlock = true;
                pos = -1;
            } else {
                break;
            }
        }
        encodedStrings = strings;
        decodedStrings = new String[5];
    }

    /**
     * Returns its argument unchanged, so throwing the result rethrows the original exception with
     * its original stack trace.
     */
    private static IllegalArgumentException unwrapIllegalArgument(IllegalArgumentException e) {
        return e;
    }

    /**
     * Returns the cached text for a table index, decoding it on first request. The index is the
     * low 16 bits of i ^ key ^ 0xffff95bc, and only values 0 to 4 lie inside the five-slot tables.
     * The first char's low byte selects a shift from the table below; the low and high bytes of i2
     * ^ key, each minus that shift and wrapped into 0 to 255, seed separate running keys for even
     * and odd positions.
     */
    private static String decodeString(int i, int i2, int key) {
        int index = (i ^ key ^ 0xffff95bc) & 0xffff;
        if (decodedStrings[index] == null) {
            char[] baseArray = encodedStrings[index].toCharArray();
            int shift;
            // Only the low byte of the first char is used, so each value from 0 to 254 has its own
            // case and default is reached only by 255.
            switch (baseArray[0] & 0xff) {
                case 0: shift = 134; break;
                case 1: shift = 235; break;
                case 2: shift = 173; break;
                case 3: shift = 130; break;
                case 4: shift = 72; break;
                case 5: shift = 144; break;
                case 6: shift = 197; break;
                case 7: shift = 194; break;
                case 8: shift = 206; break;
                case 9: shift = 166; break;
                case 10: shift = 219; break;
                case 11: shift = 141; break;
                case 12: shift = 27; break;
                case 13: shift = 210; break;
                case 14: shift = 96; break;
                case 15: shift = 45; break;
                case 16: shift = 13; break;
                case 17: shift = 32; break;
                case 18: shift = 207; break;
                case 19: shift = 87; break;
                case 20: shift = 112; break;
                case 21: shift = 19; break;
                case 22: shift = 153; break;
                case 23: shift = 2; break;
                case 24: shift = 55; break;
                case 25: shift = 106; break;
                case 26: shift = 103; break;
                case 27: shift = 63; break;
                case 28: shift = 70; break;
                case 29: shift = 208; break;
                case 30: shift = 247; break;
                case 31: shift = 150; break;
                case 32: shift = 110; break;
                case 33: shift = 41; break;
                case 34: shift = 218; break;
                case 35: shift = 26; break;
                case 36: shift = 248; break;
                case 37: shift = 102; break;
                case 38: shift = 53; break;
                case 39: shift = 148; break;
                case 40: shift = 186; break;
                case 41: shift = 227; break;
                case 42: shift = 156; break;
                case 43: shift = 205; break;
                case 44: shift = 40; break;
                case 45: shift = 43; break;
                case 46: shift = 255; break;
                case 47: shift = 201; break;
                case 48: shift = 155; break;
                case 49: shift = 61; break;
                case 50: shift = 140; break;
                case 51: shift = 119; break;
                case 52: shift = 1; break;
                case 53: shift = 117; break;
                case 54: shift = 0; break;
                case 55: shift = 80; break;
                case 56: shift = 129; break;
                case 57: shift = 143; break;
                case 58: shift = 36; break;
                case 59: shift = 25; break;
                case 60: shift = 163; break;
                case 61: shift = 220; break;
                case 62: shift = 47; break;
                case 63: shift = 111; break;
                case 64: shift = 228; break;
                case 65: shift = 48; break;
                case 66: shift = 149; break;
                case 67: shift = 18; break;
                case 68: shift = 50; break;
                case 69: shift = 124; break;
                case 70: shift = 76; break;
                case 71: shift = 159; break;
                case 72: shift = 46; break;
                case 73: shift = 195; break;
                case 74: shift = 115; break;
                case 75: shift = 146; break;
                case 76: shift = 58; break;
                case 77: shift = 151; break;
                case 78: shift = 249; break;
                case 79: shift = 253; break;
                case 80: shift = 14; break;
                case 81: shift = 142; break;
                case 82: shift = 49; break;
                case 83: shift = 137; break;
                case 84: shift = 83; break;
                case 85: shift = 4; break;
                case 86: shift = 34; break;
                case 87: shift = 203; break;
                case 88: shift = 93; break;
                case 89: shift = 178; break;
                case 90: shift = 52; break;
                case 91: shift = 54; break;
                case 92: shift = 169; break;
                case 93: shift = 24; break;
                case 94: shift = 126; break;
                case 95: shift = 88; break;
                case 96: shift = 221; break;
                case 97: shift = 82; break;
                case 98: shift = 198; break;
                case 99: shift = 60; break;
                case 100: shift = 239; break;
                case 101: shift = 56; break;
                case 102: shift = 233; break;
                case 103: shift = 77; break;
                case 104: shift = 172; break;
                case 105: shift = 237; break;
                case 106: shift = 244; break;
                case 107: shift = 224; break;
                case 108: shift = 22; break;
                case 109: shift = 85; break;
                case 110: shift = 131; break;
                case 111: shift = 241; break;
                case 112: shift = 9; break;
                case 113: shift = 98; break;
                case 114: shift = 243; break;
                case 115: shift = 90; break;
                case 116: shift = 66; break;
                case 117: shift = 79; break;
                case 118: shift = 193; break;
                case 119: shift = 200; break;
                case 120: shift = 100; break;
                case 121: shift = 57; break;
                case 122: shift = 97; break;
                case 123: shift = 38; break;
                case 124: shift = 28; break;
                case 125: shift = 118; break;
                case 126: shift = 175; break;
                case 127: shift = 191; break;
                case 128: shift = 147; break;
                case 129: shift = 157; break;
                case 130: shift = 81; break;
                case 131: shift = 250; break;
                case 132: shift = 202; break;
                case 133: shift = 20; break;
                case 134: shift = 113; break;
                case 135: shift = 73; break;
                case 136: shift = 165; break;
                case 137: shift = 75; break;
                case 138: shift = 51; break;
                case 139: shift = 64; break;
                case 140: shift = 104; break;
                case 141: shift = 183; break;
                case 142: shift = 138; break;
                case 143: shift = 94; break;
                case 144: shift = 240; break;
                case 145: shift = 215; break;
                case 146: shift = 121; break;
                case 147: shift = 37; break;
                case 148: shift = 92; break;
                case 149: shift = 74; break;
                case 150: shift = 7; break;
                case 151: shift = 108; break;
                case 152: shift = 223; break;
                case 153: shift = 182; break;
                case 154: shift = 187; break;
                case 155: shift = 181; break;
                case 156: shift = 136; break;
                case 157: shift = 199; break;
                case 158: shift = 226; break;
                case 159: shift = 101; break;
                case 160: shift = 21; break;
                case 161: shift = 212; break;
                case 162: shift = 123; break;
                case 163: shift = 17; break;
                case 164: shift = 189; break;
                case 165: shift = 225; break;
                case 166: shift = 5; break;
                case 167: shift = 242; break;
                case 168: shift = 177; break;
                case 169: shift = 6; break;
                case 170: shift = 95; break;
                case 171: shift = 171; break;
                case 172: shift = 114; break;
                case 173: shift = 42; break;
                case 174: shift = 132; break;
                case 175: shift = 158; break;
                case 176: shift = 99; break;
                case 177: shift = 11; break;
                case 178: shift = 231; break;
                case 179: shift = 216; break;
                case 180: shift = 176; break;
                case 181: shift = 192; break;
                case 182: shift = 107; break;
                case 183: shift = 204; break;
                case 184: shift = 127; break;
                case 185: shift = 251; break;
                case 186: shift = 164; break;
                case 187: shift = 35; break;
                case 188: shift = 68; break;
                case 189: shift = 65; break;
                case 190: shift = 190; break;
                case 191: shift = 125; break;
                case 192: shift = 109; break;
                case 193: shift = 170; break;
                case 194: shift = 15; break;
                case 195: shift = 213; break;
                case 196: shift = 179; break;
                case 197: shift = 23; break;
                case 198: shift = 245; break;
                case 199: shift = 168; break;
                case 200: shift = 91; break;
                case 201: shift = 252; break;
                case 202: shift = 246; break;
                case 203: shift = 139; break;
                case 204: shift = 62; break;
                case 205: shift = 128; break;
                case 206: shift = 152; break;
                case 207: shift = 120; break;
                case 208: shift = 3; break;
                case 209: shift = 254; break;
                case 210: shift = 217; break;
                case 211: shift = 39; break;
                case 212: shift = 135; break;
                case 213: shift = 234; break;
                case 214: shift = 222; break;
                case 215: shift = 133; break;
                case 216: shift = 160; break;
                case 217: shift = 232; break;
                case 218: shift = 211; break;
                case 219: shift = 16; break;
                case 220: shift = 236; break;
                case 221: shift = 145; break;
                case 222: shift = 30; break;
                case 223: shift = 196; break;
                case 224: shift = 10; break;
                case 225: shift = 89; break;
                case 226: shift = 116; break;
                case 227: shift = 154; break;
                case 228: shift = 188; break;
                case 229: shift = 71; break;
                case 230: shift = 161; break;
                case 231: shift = 59; break;
                case 232: shift = 31; break;
                case 233: shift = 185; break;
                case 234: shift = 180; break;
                case 235: shift = 84; break;
                case 236: shift = 229; break;
                case 237: shift = 162; break;
                case 238: shift = 105; break;
                case 239: shift = 184; break;
                case 240: shift = 122; break;
                case 241: shift = 29; break;
                case 242: shift = 33; break;
                case 243: shift = 230; break;
                case 244: shift = 12; break;
                case 245: shift = 44; break;
                case 246: shift = 8; break;
                case 247: shift = 86; break;
                case 248: shift = 69; break;
                case 249: shift = 238; break;
                case 250: shift = 209; break;
                case 251: shift = 167; break;
                case 252: shift = 78; break;
                case 253: shift = 214; break;
                case 254: shift = 174; break;
                default: shift = 67; break;
            }
            int mixed = i2 ^ key;
            // Subtraction can drop below zero, so 256 is added: a low byte of 10 with shift 40
            // gives 10 - 40 + 256 = 226.
            int evenKey = (mixed & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // The mask keeps the low 16 bits and >>> 8 takes their high byte, so this key comes
            // from bits 8 to 15 of mixed.
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Position 0, the char that chose the shift, is decoded too, with the even key.
            for (int j = 0; j < baseArray.length; j++) {
                if (j % 2 == 0) {
                    baseArray[j] = (char) (baseArray[j] ^ evenKey);
                    // The key rotates right by 3 within 8 bits and is then XORed with the decoded
                    // char, so each char depends on every earlier char of the same parity; a key
                    // of 1 rotates to 32 before that mix.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ baseArray[j]) & 0xff;
                } else {
                    baseArray[j] = (char) (baseArray[j] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ baseArray[j]) & 0xff;
                }
            }
            // The result is stored before returning, so later calls with the same index skip
            // decoding.
            decodedStrings[index] = new String(baseArray).intern();
        }
        return decodedStrings[index];
    }

    /**
     * Throws th without wrapping: the cast to the type variable is erased, so checked exceptions
     * pass through methods with no throws clause; the RuntimeException return type is never
     * produced and only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
