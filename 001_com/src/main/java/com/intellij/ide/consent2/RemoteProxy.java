/*
 * Runs a session-bound consent object whose public methods each take an extra long key. Each call
 * resolves a Field or Method from a fixed numeric id plus that key, calls it through
 * Method.invoke, and unwraps InvocationTargetException so the callee's own exception reaches the
 * caller. buildMessage passes the low 32 bits of the key to decodeString, which unscrambles and
 * caches localized message keys from a static table. notifyEach broadcasts owner state to stored
 * listener and observer collections. setValue and refresh first cancel any stored task that is not
 * yet done, and setValue then stores the new one.
 */
package com.intellij.ide.consent2;

import com.intellij.ide.IdeBundle;
import com.intellij.ide.consent.codewithme.Participant;
import com.intellij.ide.ticket.ConsentFuture;
import com.intellij.ide.ticket.ConsentResult;
import com.intellij.ide.ticket.ResponseHolder;
import com.intellij.ide.consent.ticket.TicketException;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.concurrent.Future;
import java.util.function.Consumer;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Fields and methods are reached through ReflectionBridge lookups keyed by the long parameter.
public class RemoteProxy extends RemoteBase {
  /**
   * Set once in the constructor and never reassigned in the code shown.
   */
  @NotNull private final ResponseHolder<Participant> listeners;
  private final boolean persistent;
  private @Nullable final String title;
  private boolean initialized;
  private Future<?> pendingTask;
  /**
   * Holds 18 entries built by the static initializer. decodeString picks an entry by the same
   * index it uses for decodedStrings, so the two arrays must stay the same length.
   */
  private static final String[] encodedStrings;
  /**
   * Lazily filled cache that runs parallel to encodedStrings. A null slot means that entry has not
   * been decoded yet, and a filled slot is returned without decoding it again.
   */
  private static final String[] decodedStrings;

  static {
    // The size must match the 18 of decodedStrings because both arrays are read with one shared
    // index.
    String[] table = new String[18];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    // The first chunk length is this char's numeric value. Each later length is read from the data
    // char that directly follows the previous chunk.
    char chunkLength = '$';
    // Starts at -1 because the loop increments before reading. After a chunk is read, position
    // points at its length char, and the next increment steps past that char. For example, a chunk
    // read at 0 with length 5 leaves position at 5, the next length is charAt(5), and the next
    // chunk starts at 6.
    int position = -1;
    // Mixed into every char of the first segment together with the per-index mask. The second
    // segment switches it to 86.
    int seed = 2;
    boolean lastPart = false;
    while (true) {
      position++;
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask repeats every 7 chars, so chars 0 and 7 use the same mask. With seed 2, char 0
        // is XORed with 2 ^ 72 = 74.
        switch (index % 7) {
          case 0: mask = 72; break;
          case 1: mask = 58; break;
          case 2: mask = 56; break;
          case 3: mask = 30; break;
          case 4: mask = 103; break;
          case 5: mask = 25; break;
          default: mask = 12; break;
        }
        chars[index] = (char) (chars[index] ^ (seed ^ mask));
        index++;
      } while (index < chars.length);
      // Interning makes equal decoded strings share one instance. count is never reset, so both
      // segments fill one table in order.
      table[count++] = new String(chars).intern();
      // Advances past the current chunk. If data remains, the char there becomes the next chunk
      // length and the loop reads again.
      if ((position += chunkLength) < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      // Only the second segment sets lastPart, so the loop ends after that segment runs out.
      if (lastPart) {
        break;
      }
      // Switches to the second segment: new data, an initial chunk length of 17, the position
      // reset to -1 so reading begins at 0, and seed 86.
      data = "";
      dataLength = "".length();
      chunkLength = '\u0011';
      position = -1;
      seed = 86;
      lastPart = true;
    }
    encodedStrings = table;
    decodedStrings = new String[18];
  }

  /**
   * Passes the session to RemoteBase before storing the other values, and performs no bridge
   * lookups, so building the object does not depend on the key.
   */
  public RemoteProxy(ClientSessionImpl session,
                     @NotNull long key,
                     @NotNull ResponseHolder listeners,
                     @Nullable boolean persistent,
                     @Nullable String title) {
    super(session);
    this.listeners = listeners;
    this.persistent = persistent;
    this.title = title;
  }

  public @Nullable String getName(long key) {
    try {
      // XOR with a fixed constant gives the key passed as the call's own argument, while the raw
      // key is used to resolve the field and the method.
      long argKey = key ^ 0x552b77c55d4fL;
      // The method is invoked on the object read from this field, not on this, so the result comes
      // from that held object. It is cast to String and may be null.
      Object holder = ReflectionBridge.field(2394889585380322744L, key).get(this);
      Object[] args = ReflectionBridge.args(argKey);
      Method method = ReflectionBridge.method(2808738800716879210L, key);
      try {
        return (String) method.invoke(holder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      // rethrow lets any Throwable, checked ones included, leave a method that declares none. The
      // throw keyword in front of a call that never returns satisfies the compiler's need for a
      // result.
      throw rethrow(t);
    }
  }

  @Override
  protected void setOwner(@NotNull long key, @NotNull ConsentResult owner) {
    try {
      // The argument list has the shape owner, false, derived key, which matches notifyEach's
      // parameters. refresh builds the same shape with true.
      long argKey = key ^ 0x45220ef44acfL;
      Object[] args = ReflectionBridge.args(owner, false, argKey);
      Method method = ReflectionBridge.method(3593164167232831770L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void notifyEach(@NotNull ConsentResult owner, boolean flag, long key) {
    try {
      long argKey = key ^ 0x6edf918a86L;
      // Read once at the start, so the whole notification follows one remote or non-remote path
      // even if the state changes partway through.
      boolean remote = ServiceState.isRemote();
      Object[] args = ReflectionBridge.args(argKey);
      Method method = ReflectionBridge.method(9008243321683516338L, key);
      boolean state;
      try {
        // The owner's boolean state decides two things: whether listeners are told (only when it
        // is false and remote) and whether the final observer broadcast runs.
        state = (Boolean) method.invoke(owner, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // When not remote, everything up to the final check is skipped, and the state read above
      // alone decides whether observers are notified.
      if (remote) {
        // Only a false state notifies listeners. Each listener then receives the same kind of
        // value, freshly read from a held object.
        if (!state) {
          ((Collection) ReflectionBridge.field(9112759598289471032L, key).get(this))
              .forEach((Consumer<RemoteListener>) listener -> {
                try {
                  // Fixed constants replace the method's key here, so the lookups inside this
                  // callback never depend on the key the caller passed.
                  long lambdaKey = 113185847229368L;
                  long valueKey = lambdaKey ^ 0x7af3d48cb9f5L;
                  Object holder = ReflectionBridge.field(-4642980962308463098L, lambdaKey).get(this);
                  Object[] valueArgs = ReflectionBridge.args(valueKey);
                  Method valueMethod = ReflectionBridge.method(-5027295860239951072L, lambdaKey);
                  Object value;
                  try {
                    value = valueMethod.invoke(holder, valueArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  // The value read just above is the only argument the listener receives.
                  Object[] listenerArgs = ReflectionBridge.args(value);
                  Method listenerMethod = ReflectionBridge.method(-4978623145252560543L, lambdaKey);
                  try {
                    listenerMethod.invoke(listener, listenerArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                } catch (Throwable t) {
                  throw rethrow(t);
                }
              });
        }
        // Every observer is handed the owner itself before the final state check, whatever the
        // state was.
        Collection observers = (Collection) ReflectionBridge.field(9112855052256586752L, key).get(this);
        Consumer<RemoteObserver> ownerNotifier = observer -> {
          try {
            long lambdaKey = 136733475202571L;
            // As in the listener callback, the lookup key is a fixed constant. Only the owner
            // comes from the enclosing call.
            Object[] observerArgs = ReflectionBridge.args(lambdaKey ^ 0x1dc17f235437L, owner);
            Method observerMethod = ReflectionBridge.method(-2152438038684460167L, lambdaKey);
            try {
              observerMethod.invoke(observer, observerArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable t) {
            throw rethrow(t);
          }
        };
        observers.forEach(ownerNotifier);
        // A negative key stops here. That skips the second state read and the flag broadcast, so
        // observers get only the owner callback.
        if (key < 0L) {
          return;
        }
        // The state is read again after the observers have run, so the final check sees any change
        // they made to the owner.
        Object[] stateArgs = ReflectionBridge.args(argKey);
        Method stateMethod = ReflectionBridge.method(9008243321683516338L, key);
        try {
          state = (Boolean) stateMethod.invoke(owner, stateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // A true state ends the call, so the boolean field below is set and the flag is broadcast
      // only while the owner reports false.
      if (state) {
        return;
      }
      // Set before the broadcast, so any observer that reads this field during its callback
      // already sees true.
      ReflectionBridge.field(8868236075222793034L, key).setBoolean(this, true);
      ((Collection) ReflectionBridge.field(9112855052256586752L, key).get(this))
          .forEach((Consumer<RemoteObserver>) observer -> {
            try {
              long lambdaKey = 81936274413547L;
              // Each observer receives the caller's flag, which is true when reached from refresh
              // and false in the argument shape setOwner builds.
              Object[] observerArgs = ReflectionBridge.args(flag, lambdaKey ^ 0x7452f3254beaL);
              Method observerMethod = ReflectionBridge.method(-3188140664920662078L, lambdaKey);
              try {
                observerMethod.invoke(observer, observerArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable t) {
              throw rethrow(t);
            }
          });
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @NotNull
  @Nls
  public String buildMessage(long key) {
    try {
      // Two keys are derived from the raw key: one for the name lookup and one for the match
      // check. The raw key still selects branches and seeds every decodeString call.
      long nameKey = key ^ 0x5762f897efe9L;
      long checkKey = key ^ 0x16a2dd658dcL;
      int remote = ServiceState.isRemote() ? 1 : 0;
      Object[] nameArgs = ReflectionBridge.args(nameKey);
      Method nameMethod = ReflectionBridge.method(-3541299381581265752L, key);
      String name;
      try {
        // The name comes from a method on this and may be null. A null name forces the first
        // branch below.
        name = (String) nameMethod.invoke(this, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String message;
      // The wrapped-message path is taken when the key is not positive, the service is not remote,
      // or no name exists. A positive key with remote and a name skips straight to the match
      // check.
      if (key <= 0L || remote == 0 || name == null) {
        // With a positive key and remote, bundleKey is replaced by a stored field. Otherwise the
        // name itself is used as the bundle key, with argCount 0 or 1 taken from the remote flag.
        String bundleKey = name;
        int argCount = remote;
        if (key > 0L && remote != 0) {
          bundleKey = (String) ReflectionBridge.field(-3541229647391584896L, key).get(this);
        }
        String text;
        // A positive key, remote, and a non-null stored field means that field's text is used
        // directly, with no bundle lookup.
        if (key > 0L && argCount != 0 && bundleKey != null) {
          text = (String) ReflectionBridge.field(-3541229647391584896L, key).get(this);
        } else {
          // With a positive key and remote but a null stored field, a decoded key replaces
          // bundleKey. In every positive-key case argCount is forced to 0, so the lookup gets an
          // empty argument array.
          if (key > 0L) {
            if (argCount != 0) {
              bundleKey = decodeString(358214310 - 5630, -358214310 - -12500, (int) key);
            }
            argCount = 0;
          }
          // For a non-positive key and remote, argCount stays 1, so the message gets a one-element
          // array holding null.
          text = IdeBundle.message(bundleKey, new Object[argCount]);
        }
        // The text is wrapped in an outer message whose key and two remaining arguments are all
        // decoded. Each id differs by one from its neighbours, so every call site reads a
        // different table slot for the same key.
        message = IdeBundle.message(decodeString(358214310 - 5629, -358214310 - -17895, (int) key),
            new Object[]{text, decodeString(358214310 - 5628, 358214310 - 27064, (int) key),
                decodeString(358214310 - 5627, 358214310 + 142, (int) key)});
        // The wrapped message is returned for a negative key or a remote service. For example, key
        // 5 with remote off falls through to the match check, and the wrapped message is then
        // replaced.
        if (key < 0L || remote != 0) {
          return message;
        }
      }
      Object[] checkArgs = ReflectionBridge.args(checkKey);
      Method checkMethod = ReflectionBridge.method(-3541116244845715561L, key);
      boolean matches;
      try {
        // The Boolean result is unboxed, so a null return from the check method would throw
        // NullPointerException.
        matches = (Boolean) checkMethod.invoke(this, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (matches) {
        // A matching check gives a message built around the name. It returns at once for a
        // negative key or remote, and otherwise it is overwritten below.
        message = IdeBundle.message(decodeString(358214310 - 5626, 358214310 - 16853, (int) key), new Object[]{name});
        if (key < 0L || remote != 0) {
          return message;
        }
      }
      // Reached when the check fails, or when it matches with a non-negative key and no remote
      // service. In both cases the result is built from the name with a different decoded key.
      message = IdeBundle.message(decodeString(358214310 - 5625, 358214310 + 4033, (int) key), new Object[]{name});
      return message;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public boolean canClose(long key) {
    try {
      long argKey = key ^ 0x25a9626c301L;
      // Follows the same path as getName: a held object is read, and a bridge method on it
      // supplies the Boolean, which is unboxed.
      Object holder = ReflectionBridge.field(187182965526777373L, key).get(this);
      Object[] args = ReflectionBridge.args(argKey);
      Method method = ReflectionBridge.method(431840540864946300L, key);
      try {
        return (Boolean) method.invoke(holder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public void setValue(@NotNull String value, long key) {
    try {
      // Four keys are derived up front, one for each later bridge call: request, schedule, error
      // conversion and report.
      long requestKey = key ^ 0x228ce974285eL;
      long scheduleKey = key ^ 0x22485474ea55L;
      long errorKey = key ^ 0x74f36d81583L;
      long reportKey = key ^ 0xfdf93846886L;
      boolean local = ServiceState.isLocal();
      // cancel the previous task unless it has already finished
      if (key >= 0L && !local
          && (key == 0L || ReflectionBridge.field(6436937457568813301L, key).get(this) != null)) {
        // Reached only when the key is non-negative, the service is not local, and either the key
        // is zero or the task field holds a value. A negative key therefore never cancels
        // anything.
        Object task = ReflectionBridge.field(6436937457568813301L, key).get(this);
        Object[] doneArgs = ReflectionBridge.noArgs();
        Method doneMethod = ReflectionBridge.method(6691035215313519529L, key);
        boolean done;
        try {
          done = (Boolean) doneMethod.invoke(task, doneArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!done) {
          Object runningTask = ReflectionBridge.field(6436937457568813301L, key).get(this);
          // The single true argument is passed to the cancel method on the still-running task.
          Object[] cancelArgs = ReflectionBridge.args(true);
          Method cancelMethod = ReflectionBridge.method(6698335375328396792L, key);
          try {
            cancelMethod.invoke(runningTask, cancelArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      TicketException failure;
      try {
        Object result;
        // A negative key skips the service request and uses this as the result, which is then cast
        // to ConsentFuture.
        if (key < 0L) {
          result = this;
        } else {
          Object service = ReflectionBridge.field(6436776470582728144L, key).get(this);
          // The requested value and the derived key go to a method on the object in the service
          // field. Its result is cast to ConsentFuture below.
          Object[] requestArgs = ReflectionBridge.args(value, requestKey);
          Method requestMethod = ReflectionBridge.method(6843928055435969041L, key);
          try {
            result = requestMethod.invoke(service, requestArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        ConsentFuture future = (ConsentFuture) result;
        Object[] scheduleArgs = ReflectionBridge.args(scheduleKey, future);
        Method scheduleMethod = ReflectionBridge.method(6437268713228811633L, key);
        Object task;
        try {
          // The scheduled task returned here is stored in the same field the cancellation step
          // checks, so the next setValue call can cancel it.
          task = scheduleMethod.invoke(this, scheduleArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        ReflectionBridge.field(6436937457568813301L, key).set(this, task);
        // On success the call ends here, and the error conversion and report steps below run only
        // after a TicketException.
        return;
      } catch (TicketException e) {
        failure = e;
      }
      Object[] errorArgs = ReflectionBridge.args(failure, errorKey);
      Method errorMethod = ReflectionBridge.method(6795574587890161535L, key);
      Object error;
      try {
        // Invoked with a null receiver, so the resolved conversion method must be static. Its
        // result is reported through a method on this.
        error = errorMethod.invoke(null, errorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] reportArgs = ReflectionBridge.args(reportKey, error);
      Method reportMethod = ReflectionBridge.method(6437046296645625325L, key);
      try {
        reportMethod.invoke(this, reportArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public boolean isActive(long key) {
    try {
      // The key alone picks which boolean field of this is read. No other state is involved.
      return ReflectionBridge.field(-7635932857324703514L, key).getBoolean(this);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public boolean isDirty(long key) {
    try {
      return ReflectionBridge.field(-8110957822130614488L, key).getBoolean(this);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void refresh(long key) {
    try {
      long argKey = key ^ 0x1ef28637345dL;
      boolean remote = ServiceState.isRemote();
      // The task is cancelled only when the service is remote and a task is stored. Unlike
      // setValue, the sign of the key plays no part here.
      if (remote && ReflectionBridge.field(5710789231262861025L, key).get(this) != null) {
        Object task = ReflectionBridge.field(5710789231262861025L, key).get(this);
        Object[] doneArgs = ReflectionBridge.noArgs();
        Method doneMethod = ReflectionBridge.method(5390528503036990909L, key);
        boolean done;
        try {
          done = (Boolean) doneMethod.invoke(task, doneArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // A task that is already done is left as it is. Only an unfinished one gets the cancel
        // call with true.
        if (!done) {
          Object runningTask = ReflectionBridge.field(5710789231262861025L, key).get(this);
          Object[] cancelArgs = ReflectionBridge.args(true);
          Method cancelMethod = ReflectionBridge.method(5395612003855684588L, key);
          try {
            cancelMethod.invoke(runningTask, cancelArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      Object[] ownerArgs = ReflectionBridge.noArgs();
      Method ownerMethod = ReflectionBridge.method(5211655518282136163L, key);
      Object owner;
      try {
        // A static method with no arguments supplies the owner passed to the notification below.
        owner = ownerMethod.invoke(null, ownerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The argument shape owner, true, derived key matches notifyEach's parameters, so observers
      // that are reached receive true.
      Object[] notifyArgs = ReflectionBridge.args(owner, true, argKey);
      Method notifyMethod = ReflectionBridge.method(5714821727919292296L, key);
      try {
        notifyMethod.invoke(this, notifyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  void fireChanged(long key) {
    try {
      ((Collection) ReflectionBridge.field(4663827304783450830L, key).get(this))
          .forEach((Consumer<RemoteObserver>) observer -> {
            try {
              // Uses a fixed lookup key, and each observer receives this object along with the
              // derived key.
              long lambdaKey = 96174412537318L;
              Object[] args = ReflectionBridge.args(this, lambdaKey ^ 0x77c1b529419L);
              Method method = ReflectionBridge.method(1859851671051186854L, lambdaKey);
              try {
                method.invoke(observer, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable t) {
              throw rethrow(t);
            }
          });
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static String decodeString(int id, int seed, int key) {
    // The table index is the low 16 bits of id, key and a constant XORed together. Because XOR is
    // reversible, ids that differ give different indices for the same key.
    int i = (id ^ key ^ 0x1E5A) & 0xFFFF;
    if (decodedStrings[i] == null) {
      char[] value = encodedStrings[i].toCharArray();
      int key1;
      // The first char's low byte picks a substitution byte from this table. The first char is
      // still decoded along with the rest below.
      switch (value[0] & 0xFF) {
        case 0x00: key1 = 0x09; break;
        case 0x01: key1 = 0xA3; break;
        case 0x02: key1 = 0x00; break;
        case 0x03: key1 = 0x02; break;
        case 0x04: key1 = 0x96; break;
        case 0x05: key1 = 0x17; break;
        case 0x06: key1 = 0xB6; break;
        case 0x07: key1 = 0xB1; break;
        case 0x08: key1 = 0x40; break;
        case 0x09: key1 = 0x25; break;
        case 0x0A: key1 = 0x05; break;
        case 0x0B: key1 = 0xC7; break;
        case 0x0C: key1 = 0x08; break;
        case 0x0D: key1 = 0x55; break;
        case 0x0E: key1 = 0x86; break;
        case 0x0F: key1 = 0xE3; break;
        case 0x10: key1 = 0xA8; break;
        case 0x11: key1 = 0xF0; break;
        case 0x12: key1 = 0x27; break;
        case 0x13: key1 = 0x2F; break;
        case 0x14: key1 = 0x0F; break;
        case 0x15: key1 = 0xA1; break;
        case 0x16: key1 = 0x35; break;
        case 0x17: key1 = 0x3C; break;
        case 0x18: key1 = 0x82; break;
        case 0x19: key1 = 0xBD; break;
        case 0x1A: key1 = 0x58; break;
        case 0x1B: key1 = 0x34; break;
        case 0x1C: key1 = 0xD6; break;
        case 0x1D: key1 = 0xF8; break;
        case 0x1E: key1 = 0xCA; break;
        case 0x1F: key1 = 0xA5; break;
        case 0x20: key1 = 0x6F; break;
        case 0x21: key1 = 0x2B; break;
        case 0x22: key1 = 0x60; break;
        case 0x23: key1 = 0xD4; break;
        case 0x24: key1 = 0xC0; break;
        case 0x25: key1 = 0x4B; break;
        case 0x26: key1 = 0xC6; break;
        case 0x27: key1 = 0x30; break;
        case 0x28: key1 = 0xF4; break;
        case 0x29: key1 = 0x66; break;
        case 0x2A: key1 = 0xF2; break;
        case 0x2B: key1 = 0xE6; break;
        case 0x2C: key1 = 0xF7; break;
        case 0x2D: key1 = 0x0C; break;
        case 0x2E: key1 = 0x8C; break;
        case 0x2F: key1 = 0x70; break;
        case 0x30: key1 = 0x10; break;
        case 0x31: key1 = 0x7D; break;
        case 0x32: key1 = 0xE8; break;
        case 0x33: key1 = 0xFC; break;
        case 0x34: key1 = 0xB3; break;
        case 0x35: key1 = 0x03; break;
        case 0x36: key1 = 0xC3; break;
        case 0x37: key1 = 0x3E; break;
        case 0x38: key1 = 0xE1; break;
        case 0x39: key1 = 0x74; break;
        case 0x3A: key1 = 0x3F; break;
        case 0x3B: key1 = 0xD7; break;
        case 0x3C: key1 = 0x04; break;
        case 0x3D: key1 = 0x33; break;
        case 0x3E: key1 = 0x93; break;
        case 0x3F: key1 = 0x7E; break;
        case 0x40: key1 = 0x9D; break;
        case 0x41: key1 = 0x80; break;
        case 0x42: key1 = 0x0E; break;
        case 0x43: key1 = 0x5D; break;
        case 0x44: key1 = 0xA0; break;
        case 0x45: key1 = 0xC2; break;
        case 0x46: key1 = 0x7A; break;
        case 0x47: key1 = 0x2E; break;
        case 0x48: key1 = 0x9C; break;
        case 0x49: key1 = 0x73; break;
        case 0x4A: key1 = 0x63; break;
        case 0x4B: key1 = 0x8D; break;
        case 0x4C: key1 = 0xC9; break;
        case 0x4D: key1 = 0x07; break;
        case 0x4E: key1 = 0x9F; break;
        case 0x4F: key1 = 0x75; break;
        case 0x50: key1 = 0x81; break;
        case 0x51: key1 = 0x13; break;
        case 0x52: key1 = 0x84; break;
        case 0x53: key1 = 0x8B; break;
        case 0x54: key1 = 0xE2; break;
        case 0x55: key1 = 0x5B; break;
        case 0x56: key1 = 0x99; break;
        case 0x57: key1 = 0x0B; break;
        case 0x58: key1 = 0x1E; break;
        case 0x59: key1 = 0xB5; break;
        case 0x5A: key1 = 0xB7; break;
        case 0x5B: key1 = 0x7C; break;
        case 0x5C: key1 = 0x48; break;
        case 0x5D: key1 = 0x3B; break;
        case 0x5E: key1 = 0xEB; break;
        case 0x5F: key1 = 0xCB; break;
        case 0x60: key1 = 0xFD; break;
        case 0x61: key1 = 0x90; break;
        case 0x62: key1 = 0x12; break;
        case 0x63: key1 = 0xAD; break;
        case 0x64: key1 = 0x15; break;
        case 0x65: key1 = 0xDC; break;
        case 0x66: key1 = 0xD5; break;
        case 0x67: key1 = 0x18; break;
        case 0x68: key1 = 0xA7; break;
        case 0x69: key1 = 0x53; break;
        case 0x6A: key1 = 0xBE; break;
        case 0x6B: key1 = 0x89; break;
        case 0x6C: key1 = 0x4A; break;
        case 0x6D: key1 = 0xCE; break;
        case 0x6E: key1 = 0xFA; break;
        case 0x6F: key1 = 0x5C; break;
        case 0x70: key1 = 0x42; break;
        case 0x71: key1 = 0x06; break;
        case 0x72: key1 = 0x97; break;
        case 0x73: key1 = 0x76; break;
        case 0x74: key1 = 0x7B; break;
        case 0x75: key1 = 0xAC; break;
        case 0x76: key1 = 0xB0; break;
        case 0x77: key1 = 0xDE; break;
        case 0x78: key1 = 0xA4; break;
        case 0x79: key1 = 0xA2; break;
        case 0x7A: key1 = 0xDB; break;
        case 0x7B: key1 = 0x31; break;
        case 0x7C: key1 = 0x9E; break;
        case 0x7D: key1 = 0x62; break;
        case 0x7E: key1 = 0x45; break;
        case 0x7F: key1 = 0x8A; break;
        case 0x80: key1 = 0x72; break;
        case 0x81: key1 = 0x49; break;
        case 0x82: key1 = 0xE0; break;
        case 0x83: key1 = 0x8F; break;
        case 0x84: key1 = 0x11; break;
        case 0x85: key1 = 0xFB; break;
        case 0x86: key1 = 0x39; break;
        case 0x87: key1 = 0xC8; break;
        case 0x88: key1 = 0x7F; break;
        case 0x89: key1 = 0x87; break;
        case 0x8A: key1 = 0x6E; break;
        case 0x8B: key1 = 0x88; break;
        case 0x8C: key1 = 0x4F; break;
        case 0x8D: key1 = 0x3A; break;
        case 0x8E: key1 = 0x65; break;
        case 0x8F: key1 = 0xBA; break;
        case 0x90: key1 = 0x0A; break;
        case 0x91: key1 = 0xB4; break;
        case 0x92: key1 = 0x32; break;
        case 0x93: key1 = 0xBF; break;
        case 0x94: key1 = 0xFE; break;
        case 0x95: key1 = 0xCC; break;
        case 0x96: key1 = 0xD9; break;
        case 0x97: key1 = 0x1D; break;
        case 0x98: key1 = 0xC1; break;
        case 0x99: key1 = 0x2A; break;
        case 0x9A: key1 = 0xC5; break;
        case 0x9B: key1 = 0x95; break;
        case 0x9C: key1 = 0xEF; break;
        case 0x9D: key1 = 0xED; break;
        case 0x9E: key1 = 0x83; break;
        case 0x9F: key1 = 0xCD; break;
        case 0xA0: key1 = 0xE7; break;
        case 0xA1: key1 = 0x28; break;
        case 0xA2: key1 = 0xC4; break;
        case 0xA3: key1 = 0x41; break;
        case 0xA4: key1 = 0xEC; break;
        case 0xA5: key1 = 0x64; break;
        case 0xA6: key1 = 0x20; break;
        case 0xA7: key1 = 0xDF; break;
        case 0xA8: key1 = 0xDD; break;
        case 0xA9: key1 = 0x47; break;
        case 0xAA: key1 = 0xCF; break;
        case 0xAB: key1 = 0xBC; break;
        case 0xAC: key1 = 0x5F; break;
        case 0xAD: key1 = 0xD3; break;
        case 0xAE: key1 = 0xAF; break;
        case 0xAF: key1 = 0xB9; break;
        case 0xB0: key1 = 0x38; break;
        case 0xB1: key1 = 0x57; break;
        case 0xB2: key1 = 0x14; break;
        case 0xB3: key1 = 0xEA; break;
        case 0xB4: key1 = 0x26; break;
        case 0xB5: key1 = 0x56; break;
        case 0xB6: key1 = 0x6B; break;
        case 0xB7: key1 = 0xE9; break;
        case 0xB8: key1 = 0xA9; break;
        case 0xB9: key1 = 0xD8; break;
        case 0xBA: key1 = 0x6A; break;
        case 0xBB: key1 = 0xE4; break;
        case 0xBC: key1 = 0x54; break;
        case 0xBD: key1 = 0x1A; break;
        case 0xBE: key1 = 0x4E; break;
        case 0xBF: key1 = 0xD1; break;
        case 0xC0: key1 = 0x36; break;
        case 0xC1: key1 = 0x01; break;
        case 0xC2: key1 = 0x29; break;
        case 0xC3: key1 = 0x67; break;
        case 0xC4: key1 = 0x78; break;
        case 0xC5: key1 = 0x68; break;
        case 0xC6: key1 = 0x1F; break;
        case 0xC7: key1 = 0xA6; break;
        case 0xC8: key1 = 0xD0; break;
        case 0xC9: key1 = 0xD2; break;
        case 0xCA: key1 = 0x4D; break;
        case 0xCB: key1 = 0xAB; break;
        case 0xCC: key1 = 0xF5; break;
        case 0xCD: key1 = 0x6D; break;
        case 0xCE: key1 = 0xB2; break;
        case 0xCF: key1 = 0x24; break;
        case 0xD0: key1 = 0x6C; break;
        case 0xD1: key1 = 0xE5; break;
        case 0xD2: key1 = 0x50; break;
        case 0xD3: key1 = 0x37; break;
        case 0xD4: key1 = 0xBB; break;
        case 0xD5: key1 = 0x8E; break;
        case 0xD6: key1 = 0x9B; break;
        case 0xD7: key1 = 0xF6; break;
        case 0xD8: key1 = 0x19; break;
        case 0xD9: key1 = 0xB8; break;
        case 0xDA: key1 = 0x98; break;
        case 0xDB: key1 = 0x21; break;
        case 0xDC: key1 = 0x16; break;
        case 0xDD: key1 = 0x0D; break;
        case 0xDE: key1 = 0x1C; break;
        case 0xDF: key1 = 0x3D; break;
        case 0xE0: key1 = 0x59; break;
        case 0xE1: key1 = 0x77; break;
        case 0xE2: key1 = 0x5E; break;
        case 0xE3: key1 = 0x85; break;
        case 0xE4: key1 = 0x51; break;
        case 0xE5: key1 = 0x4C; break;
        case 0xE6: key1 = 0x9A; break;
        case 0xE7: key1 = 0x2D; break;
        case 0xE8: key1 = 0x91; break;
        case 0xE9: key1 = 0xF9; break;
        case 0xEA: key1 = 0x44; break;
        case 0xEB: key1 = 0xF1; break;
        case 0xEC: key1 = 0xDA; break;
        case 0xED: key1 = 0x79; break;
        case 0xEE: key1 = 0x2C; break;
        case 0xEF: key1 = 0x46; break;
        case 0xF0: key1 = 0xEE; break;
        case 0xF1: key1 = 0x94; break;
        case 0xF2: key1 = 0x5A; break;
        case 0xF3: key1 = 0x52; break;
        case 0xF4: key1 = 0x92; break;
        case 0xF5: key1 = 0x43; break;
        case 0xF6: key1 = 0x1B; break;
        case 0xF7: key1 = 0x61; break;
        case 0xF8: key1 = 0xAA; break;
        case 0xF9: key1 = 0x71; break;
        case 0xFA: key1 = 0xF3; break;
        case 0xFB: key1 = 0x22; break;
        case 0xFC: key1 = 0xAE; break;
        case 0xFD: key1 = 0x23; break;
        case 0xFE: key1 = 0x69; break;

        // Reached only for 0xFF, since the masked value can only range from 0 to 255 and every
        // other value has its own case.
        default: key1 = 0xFF;
      }
      // The even-position key comes from the low byte of seed ^ key, and the odd-position key from
      // the next byte. The substitution byte is subtracted from each, with wraparound into 0..255.
      // For example, a low byte of 0x10 minus 0x40 gives -48, which becomes 208.
      int mixed = seed ^ key;
      int evenKey = (mixed & 0xFF) - key1;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xFFFF) >>> 8) - key1;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int j = 0; j < value.length; j++) {
        if (j % 2 == 0) {
          value[j] = (char) (value[j] ^ evenKey);
          // The key is rotated right by 3 within 8 bits, then XORed with the char just decoded.
          // For example, 0x01 rotates to 0x20. Each decoded char therefore changes the key for the
          // next char of the same parity.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ value[j]) & 0xFF;
        } else {
          value[j] = (char) (value[j] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ value[j]) & 0xFF;
        }
      }
      // The decoded string is interned and cached in its slot, so later calls with the same index
      // return it without decoding again.
      decodedStrings[i] = new String(value).intern();
    }
    return decodedStrings[i];
  }

  /**
   * The cast to T is unchecked and erased, so the original Throwable is thrown unchanged even when
   * it is checked. The RuntimeException return type only lets callers write throw before the call.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
