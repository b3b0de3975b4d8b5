/*
 * Stores one value per key of type Z and lets callers read, write and subscribe to it, including
 * subscriptions that pair two keys or derive one key from others. A write wraps the value in a new
 * d and puts it into the value map before notifying that key's listener list. Under the checks it
 * makes, a write whose value equals the old one notifies nobody. Each subscription returns an m
 * lambda that undoes the registration; combined subscriptions register one handler per source key,
 * and each handler reads the other key's current value through a call on this shaped like the
 * getter u(Z, long). Nearly every map, list and listener call is made reflectively on Methods
 * returned by n.d, with InvocationTargetException unwrapped and rethrown through sneakyThrow.
 */
package com.intellij.ide.u.m.u;

import com.intellij.openapi.util.Pair;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import com.jetbrains.codeWithMe.model.n;
import org.jetbrains.annotations.NotNull;

/**
 * Shared mutable state is the listener map K and the value map u, both keyed by Z, which every
 * subscribe, write and read below reaches reflectively; the model m is fixed at construction.
 */
public class K implements G {
  /**
   * Set once by the constructor and never reassigned; a null model makes m(0) throw first, so no
   * instance exists with a null m.
   */
  @NotNull
  private final com.intellij.ide.codewithme.D m;
  /**
   * Listener lists per key. The subscribe method supplies a factory that builds a
   * CopyOnWriteArrayList, so a listener added or removed while the setter iterates the list does
   * not disturb that iteration, which runs over a snapshot.
   */
  private final Map<Z<?>, List<Consumer<?>>> K;
  /**
   * Current holder per key. Each write stores a fresh d built from the new value instead of
   * changing the old one, so the replaced holder still carries the old value for the equality
   * check in the setter.
   */
  private final Map<Z<?>, d<?>> u;
  /**
   * d holds the encoded strings set by the static block, and e caches the decoded form per slot so
   * b decodes each slot at most once; both arrays have seven entries.
   */
  private static final String[] d;
  private static final String[] e;

  /**
   * Both maps start empty, so a getter call made before any write finds no holder for its key.
   */
  public K(@NotNull long modelId, @NotNull com.intellij.ide.codewithme.D model) {
    // m always ends by throwing, so a null model stops construction here before any field is set.
    if (model == null) {
      m(0);
    }
    K = new HashMap<>();
    u = new HashMap<>();
    m = model;
  }

  /**
   * Reads the model through the object n.c returns, using get(this). When modelId is non-negative
   * and the result is null, a static method is invoked with argument 1 and whatever it throws
   * propagates. With a negative modelId the check is skipped, so e.g. modelId -5 simply returns
   * whatever was read, even null.
   */
  @Override
  @NotNull
  public com.intellij.ide.codewithme.D u(long modelId) {
    try {
      try {
        com.intellij.ide.codewithme.D model = (com.intellij.ide.codewithme.D) n.c(7595860141726923217L, modelId).get(this);
        if (modelId >= 0L && model == null) {
          Object[] failArgs = n.a(1);
          Method failMethod = n.d(7590322442078000582L, modelId);
          try {
            failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException ex) {
            // Unwrapping rethrows the exception the invoked method itself raised, so callers see
            // the same exception a direct call would give instead of a reflection wrapper.
            throw ex.getTargetException();
          }
        }
        return model;
      } catch (IllegalArgumentException ex) {
        // e returns its argument, so this rethrows the very same IllegalArgumentException
        // instance.
        throw e(ex);
      }
    } catch (Throwable thrown) {
      // sneakyThrow lets any Throwable, checked or not, leave this method unchanged although it
      // declares no throws clause.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Registers listener for frame and returns an m that removes it. The frame's list is fetched or
   * created through the listener map, the listener is added, and when carrierId is non-negative
   * and the frame already has a holder, the listener is called at once with the held value so it
   * starts from the current state.
   */
  @Override
  public m u(Z frame, Consumer listener, long carrierId) {
    try {
      Object listenerMap = n.c(-1003576161953212459L, carrierId).get(this);
      // The factory ignores its key argument and returns a new empty CopyOnWriteArrayList each
      // time it is invoked.
      Object[] computeArgs = n.a(frame, (Function<Z, List>) key -> new CopyOnWriteArrayList<>());
      Method computeMethod = n.d(-1003921998204800905L, carrierId);
      Object computed;
      try {
        computed = computeMethod.invoke(listenerMap, computeArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // This exact list object is captured by the returned m, so removal acts on it directly
      // rather than looking the frame up again.
      List listenerList = (List) computed;
      Object[] addArgs = n.a(listener);
      Method addMethod = n.d(-1020422617571562568L, carrierId);
      try {
        addMethod.invoke(listenerList, addArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // The value map is consulted after the listener is added; a null result means the frame has
      // never been written, and then no immediate call is made.
      Object valueMap = n.c(-1004003456612256887L, carrierId).get(this);
      Object[] getArgs = n.a(frame);
      Method getMethod = n.d(-1069479660262514491L, carrierId);
      Object found;
      try {
        found = getMethod.invoke(valueMap, getArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      d currentValue = (d) found;
      try {
        // A negative carrierId skips the immediate call even when a value is held; e.g. carrierId
        // -1 with 42 stored registers the listener silently, and it first hears of the next write.
        if (carrierId >= 0L && currentValue != null) {
          // The listener receives a value read out of the holder with get, not the holder itself.
          Object[] acceptArgs = n.a(n.c(-1003772338564534198L, carrierId).get(currentValue));
          Method acceptMethod = n.d(-1012949846053598945L, carrierId);
          try {
            acceptMethod.invoke(listener, acceptArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
      } catch (IllegalArgumentException ex) {
        throw e(ex);
      }
      // The returned m uses its own fixed lookup key rather than carrierId, and calls the
      // looked-up method on the captured list with this listener.
      return () -> {
        try {
          long removeKey = 63513680535494L;
          Object[] removeArgs = n.a(listener);
          Method removeMethod = n.d(-2496827904566187979L, removeKey);
          try {
            removeMethod.invoke(listenerList, removeArgs);
            return;
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      };
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Subscribes to two keys and feeds consumer a Pair whenever either one is written, always
   * ordered as (factory1 value, factory2 value). Example: factory2 holds 7 and factory1 is set to
   * 3, giving Pair(3, 7); then factory2 set to 8 gives Pair(3, 8). The returned m releases both
   * inner subscriptions.
   */
  @Override
  public m u(Z factory1, long carrierId, Z factory2, Consumer consumer) {
    try {
      // One key derived from carrierId by XOR is passed as the long argument of both inner
      // subscriptions.
      long subscribeKey = carrierId ^ 0x3ed9a9fd636L;
      // Runs when factory1 is written; it fetches factory2's current value through a call on this
      // with (Z, long) arguments, then hands Pair(new value, other) to consumer.
      Consumer handler1 = value -> {
        try {
          long key = 7853726955108L;
          Object[] resolveArgs = n.a(factory2, key ^ 0x5c4eebba0133L);
          Method resolveMethod = n.d(-583717171800896811L, key);
          Object other;
          try {
            other = resolveMethod.invoke(this, resolveArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] acceptArgs = n.a(new Pair(value, other));
          Method acceptMethod = n.d(-641151487497515020L, key);
          try {
            acceptMethod.invoke(consumer, acceptArgs);
            return;
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      };
      // Mirror of handler1 for writes to factory2; the fetched factory1 value goes first in the
      // Pair so the order matches handler1's.
      Consumer handler2 = value -> {
        try {
          long key = 87931748924482L;
          Object[] resolveArgs = n.a(factory1, key ^ 0x149349884b15L);
          Method resolveMethod = n.d(-4773691847414300429L, key);
          Object other;
          try {
            other = resolveMethod.invoke(this, resolveArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] acceptArgs = n.a(new Pair(other, value));
          Method acceptMethod = n.d(-4810859509527542318L, key);
          try {
            acceptMethod.invoke(consumer, acceptArgs);
            return;
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      };
      // Both registrations invoke the same looked-up method on this with a key, a handler and
      // subscribeKey, factory1 first, then factory2.
      Object[] firstArgs = n.a(factory1, handler1, subscribeKey);
      Method firstSubscribe = n.d(2864777695339860842L, carrierId);
      m firstResult;
      try {
        firstResult = (m) firstSubscribe.invoke(this, firstArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      m sub1 = firstResult;
      Object[] secondArgs = n.a(factory2, handler2, subscribeKey);
      Method secondSubscribe = n.d(2864777695339860842L, carrierId);
      m sub2;
      try {
        sub2 = (m) secondSubscribe.invoke(this, secondArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // Releases sub1 before sub2 by invoking the same no-argument method on each.
      return () -> {
        try {
          long unsubscribeKey = 63293464938115L;
          Object[] firstNoArgs = n.d();
          Method firstUnsubscribe = n.d(-8925194192944842611L, unsubscribeKey);
          try {
            firstUnsubscribe.invoke(sub1, firstNoArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] secondNoArgs = n.d();
          Method secondUnsubscribe = n.d(-8925194192944842611L, unsubscribeKey);
          try {
            secondUnsubscribe.invoke(sub2, secondNoArgs);
            return;
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      };
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Stores newValue for frame and notifies that frame's listeners with it. The new holder is put
   * into the value map before anyone is called, so a listener that reads the frame from inside its
   * callback already sees newValue.
   */
  @Override
  public void u(long butModelId, Z frame, Object newValue) {
    try {
      // The change check and the listener lookup below run only when the Z.u() result is null.
      com.intellij.ide.u.l[] frames = Z.u();
      Object values = n.c(6406469942752975216L, butModelId).get(this);
      Object[] putArgs = n.a(frame, new d(newValue));
      Method putMethod = n.d(6622633874864154121L, butModelId);
      Object replaced;
      try {
        replaced = putMethod.invoke(values, putArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // The call's result is the holder it replaced, or null on the first write of this frame.
      d previous = (d) replaced;
      Object listeners = previous;
      boolean lookUp = false;
      try {
        if (frames == null) {
          // No previous holder means a first write, which always goes on to notify; e.g. writing 5
          // to a frame never written before goes straight to the listener lookup.
          if (listeners == null) {
            lookUp = true;
          } else {
            // The old value is read out of the replaced holder and compared with newValue by a
            // static two-argument method returning a Boolean.
            listeners = n.c(6406555415271824051L, butModelId).get(previous);
            if (frames == null) {
              Object[] equalsArgs = n.a(listeners, newValue);
              Method equalsMethod = n.d(6625614452675772307L, butModelId);
              boolean unchanged;
              try {
                unchanged = (Boolean) equalsMethod.invoke(null, equalsArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              // the stored value did not change, so nobody is notified
              if (unchanged) {
                return;
              }
              // Reaching here means the value differs, e.g. 5 replaced by 6, so the frame's
              // listeners must be fetched.
              lookUp = true;
            }
          }
        }
        // The listener list comes from a two-argument call on the listener map taking the frame
        // and the result of a static no-argument call; listeners registered by the subscribe
        // method are found here because both use the same frame key.
        if (lookUp) {
          Object listenerMap = n.c(6407459643121220908L, butModelId).get(this);
          Object[] emptyArgs = n.d();
          Method emptyMethod = n.d(6626738666884006378L, butModelId);
          Object empty;
          try {
            empty = emptyMethod.invoke(null, emptyArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] lookupArgs = n.a(frame, empty);
          Method lookupMethod = n.d(6406619022941358309L, butModelId);
          try {
            listeners = lookupMethod.invoke(listenerMap, lookupArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
      } catch (IllegalArgumentException ex) {
        throw e(ex);
      }
      ((List) listeners).forEach((Consumer<Consumer>) listener -> {
        // Each listener gets newValue itself, not its holder. An exception from one listener ends
        // the forEach and leaves the setter, so later listeners in the list are not called, while
        // newValue stays stored.
        try {
          long acceptKey = 90298404830895L;
          Object[] acceptArgs = n.a(newValue);
          Method acceptMethod = n.d(-13096167727282369L, acceptKey);
          try {
            acceptMethod.invoke(listener, acceptArgs);
            return;
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns the value last stored for frame. The holder from the value map is passed to a static
   * call, that result is mapped with d::u to the plain value, and the last call in the chain takes
   * null as its argument.
   */
  @Override
  public Object u(Z frame, long subId) {
    try {
      Object values = n.c(-736014152104299439L, subId).get(this);
      Object[] getArgs = n.a(frame);
      Method getMethod = n.d(-652944148558960867L, subId);
      Object holder;
      try {
        holder = getMethod.invoke(values, getArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] wrapArgs = n.a((d) holder);
      Method wrapMethod = n.d(-659671817552859364L, subId);
      Object wrapped;
      try {
        wrapped = wrapMethod.invoke(null, wrapArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // d::u is the same accessor shape the map expects for every holder type, since the value map
      // holds d instances of any element type.
      Object[] mapArgs = n.a((Function<d<Object>, Object>) com.intellij.ide.u.m.u.d::u);
      Method mapMethod = n.d(-659763824306197105L, subId);
      Object mapped;
      try {
        mapped = mapMethod.invoke(wrapped, mapArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] fallbackArgs = n.a(null);
      Method fallbackMethod = n.d(-736210536049865692L, subId);
      try {
        return fallbackMethod.invoke(mapped, fallbackArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Keeps factory updated from chainedFactory: each value written to chainedFactory goes through
   * mapping, and the result is written to factory by a call on this with (long, Z, Object)
   * arguments, the setter's own shape. Example: with mapping x -> x * 2, setting chainedFactory to
   * 4 writes 8 to factory and notifies factory's listeners.
   */
  @Override
  public m u(long notifyModelId, Z factory, Z chainedFactory, Function mapping) {
    try {
      Object[] subscribeArgs = n.a(chainedFactory, (Consumer<Object>) value -> {
        try {
          long key = 12574183430551L;
          // notifyKey is fixed inside the lambda and does not depend on notifyModelId.
          long notifyKey = key ^ 0x2d7ab2b7c3e1L;
          Object[] applyArgs = n.a(value);
          Method applyMethod = n.d(-7461662061959525899L, key);
          Object mapped;
          try {
            mapped = applyMethod.invoke(mapping, applyArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] notifyArgs = n.a(notifyKey, factory, mapped);
          Method notifyMethod = n.d(-7437387246756228451L, key);
          try {
            notifyMethod.invoke(this, notifyArgs);
            return;
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }, notifyModelId ^ 0x445aca3d84d7L);
      Method subscribeMethod = n.d(8440022323013321099L, notifyModelId);
      try {
        return (m) subscribeMethod.invoke(this, subscribeArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Keeps first equal to mapping(second value, third value): a write to either source fetches the
   * other's current value and writes mapping's result to first. Example: with (a, b) -> a + b and
   * third holding 10, setting second to 2 writes 12 to first; then setting third to 5 writes 7.
   */
  @Override
  public m u(Z first, Z second, Z third, BiFunction mapping, long notifyModelId) {
    try {
      long subscribeKey = notifyModelId ^ 0x5cd8616d38aL;
      // Runs on writes to second; the new value is mapping's first argument and third's fetched
      // value its second.
      Consumer handler1 = value -> {
        try {
          long key = 89223411702256L;
          long resolveKey = key ^ 0xa4f8ce26ea7L;
          long notifyKey = key ^ 0x7730e4c9c386L;
          Object[] resolveArgs = n.a(third, resolveKey);
          Method resolveMethod = n.d(-7461780332877224639L, key);
          Object other;
          try {
            other = resolveMethod.invoke(this, resolveArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] applyArgs = n.a(value, other);
          Method applyMethod = n.d(-7246314582021724181L, key);
          Object combined;
          try {
            combined = applyMethod.invoke(mapping, applyArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] notifyArgs = n.a(notifyKey, first, combined);
          Method notifyMethod = n.d(-7444927378894286086L, key);
          try {
            notifyMethod.invoke(this, notifyArgs);
            return;
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      };
      // Runs on writes to third; second's fetched value stays mapping's first argument so the
      // order matches handler1.
      Consumer handler2 = value -> {
        try {
          long key = 15211537066263L;
          long resolveKey = key ^ 0x56bfcb639e40L;
          long notifyKey = key ^ 0x2bc0a3483361L;
          Object[] resolveArgs = n.a(second, resolveKey);
          Method resolveMethod = n.d(7535985223064524198L, key);
          Object other;
          try {
            other = resolveMethod.invoke(this, resolveArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] applyArgs = n.a(other, value);
          Method applyMethod = n.d(7748645159664703244L, key);
          Object combined;
          try {
            combined = applyMethod.invoke(mapping, applyArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] notifyArgs = n.a(notifyKey, first, combined);
          Method notifyMethod = n.d(7514556205842096669L, key);
          try {
            notifyMethod.invoke(this, notifyArgs);
            return;
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      };
      // Registrations go to second first and then third, both with subscribeKey, and the two
      // resulting m values are kept for release.
      Object[] firstArgs = n.a(second, handler1, subscribeKey);
      Method firstSubscribe = n.d(2485347089944991446L, notifyModelId);
      m firstResult;
      try {
        firstResult = (m) firstSubscribe.invoke(this, firstArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      m sub1 = firstResult;
      Object[] secondArgs = n.a(third, handler2, subscribeKey);
      Method secondSubscribe = n.d(2485347089944991446L, notifyModelId);
      m sub2;
      try {
        sub2 = (m) secondSubscribe.invoke(this, secondArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // Releases the second-key subscription before the third-key one.
      return () -> {
        try {
          long unsubscribeKey = 135338331029050L;
          Object[] firstNoArgs = n.d();
          Method firstUnsubscribe = n.d(4366826621789732916L, unsubscribeKey);
          try {
            firstUnsubscribe.invoke(sub1, firstNoArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] secondNoArgs = n.d();
          Method secondUnsubscribe = n.d(4366826621789732916L, unsubscribeKey);
          try {
            secondUnsubscribe.invoke(sub2, secondNoArgs);
            return;
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      };
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds a message from decoded strings with String.format and always throws: kind 1 raises
   * IllegalStateException and any other kind IllegalArgumentException. When the Z.u() result is
   * null, kind 1 uses two format arguments and other kinds three.
   */
  private static void m(int kind) {
    long key = 72056790036785L;
    com.intellij.ide.u.l[] frames = Z.u();
    String format;
    switch (kind) {
      case 1: {
        // Each b call pairs an id with a mask; both offsets are applied to the same constant, and
        // the id selects the table slot while the mask seeds the decode keys.
        format = b(-123730080 + 27543, -123730080 + 29447, (int) key);
        break;
      }
      default: {
        format = b(-123730080 + 27542, -123730080 + 26167, (int) key);
        break;
      }
    }
    int length;
    if (frames != null) {
      length = kind;
    } else {
      // Array length follows the number of arguments each kind's format expects.
      length = kind == 1 ? 2 : 3;
    }
    Object[] args = new Object[length];
    if (frames == null) {
      if (kind == 1) {
        args[0] = b(-123730080 + 27541, -123730080 + 8606, (int) key);
      } else {
        args[0] = b(-123730080 + 27540, -123730080 + 29451, (int) key);
      }
    }
    if (kind == 1) {
      args[1] = b(-123730080 + 27539, -123730080 + 14597, (int) key);
    } else {
      args[1] = b(-123730080 + 27538, 123730080 - 11716, (int) key);
      if (frames != null) {
        args[1] = b(-123730080 + 27539, -123730080 + 14597, (int) key);
      }
    }
    if (kind != 1) {
      // Only non-1 kinds fill a third slot, matching the three-element array built for them.
      args[2] = b(-123730080 + 27536, 123730080 - 2887, (int) key);
    }
    // The format is decoded first and filled with the decoded arguments, so the whole message is
    // built before the exception is created.
    String message = String.format(format, args);
    throw kind == 1 ? new IllegalStateException(message) : new IllegalArgumentException(message);
  }

  /**
   * Returns its argument, so throw e(ex) rethrows that same instance.
   */
  private static IllegalArgumentException e(IllegalArgumentException ex) {
    return ex;
  }

  // Decodes the string in the given table slot once and caches it.
  private static String b(int id, int mask, int key) {
    // The slot is the low 16 bits of id, key and a constant XORed together; it must land inside
    // the seven-entry arrays d and e.
    int slot = (id ^ key ^ 0xffffc3c7) & 0xffff;
    // A non-null entry in e means this slot was decoded earlier, so the cached string is returned
    // without reading d again.
    if (e[slot] == null) {
      char[] chars = d[slot].toCharArray();
      int offset;
      // The low byte of the first stored char selects a base value from this fixed table; the base
      // only seeds the two keys below.
      switch (chars[0] & 0xff) {
        case 0:
          offset = 32;
          break;
        case 1:
          offset = 196;
          break;
        case 2:
          offset = 54;
          break;
        case 3:
          offset = 147;
          break;
        case 4:
          offset = 247;
          break;
        case 5:
          offset = 207;
          break;
        case 6:
          offset = 117;
          break;
        case 7:
          offset = 181;
          break;
        case 8:
          offset = 109;
          break;
        case 9:
          offset = 116;
          break;
        case 10:
          offset = 212;
          break;
        case 11:
          offset = 37;
          break;
        case 12:
          offset = 9;
          break;
        case 13:
          offset = 174;
          break;
        case 14:
          offset = 44;
          break;
        case 15:
          offset = 121;
          break;
        case 16:
          offset = 100;
          break;
        case 17:
          offset = 222;
          break;
        case 18:
          offset = 68;
          break;
        case 19:
          offset = 221;
          break;
        case 20:
          offset = 235;
          break;
        case 21:
          offset = 89;
          break;
        case 22:
          offset = 81;
          break;
        case 23:
          offset = 27;
          break;
        case 24:
          offset = 78;
          break;
        case 25:
          offset = 123;
          break;
        case 26:
          offset = 41;
          break;
        case 27:
          offset = 49;
          break;
        case 28:
          offset = 5;
          break;
        case 29:
          offset = 108;
          break;
        case 30:
          offset = 173;
          break;
        case 31:
          offset = 74;
          break;
        case 32:
          offset = 148;
          break;
        case 33:
          offset = 102;
          break;
        case 34:
          offset = 33;
          break;
        case 35:
          offset = 202;
          break;
        case 36:
          offset = 238;
          break;
        case 37:
          offset = 2;
          break;
        case 38:
          offset = 184;
          break;
        case 39:
          offset = 250;
          break;
        case 40:
          offset = 119;
          break;
        case 41:
          offset = 47;
          break;
        case 42:
          offset = 204;
          break;
        case 43:
          offset = 159;
          break;
        case 44:
          offset = 246;
          break;
        case 45:
          offset = 26;
          break;
        case 46:
          offset = 85;
          break;
        case 47:
          offset = 167;
          break;
        case 48:
          offset = 88;
          break;
        case 49:
          offset = 248;
          break;
        case 50:
          offset = 163;
          break;
        case 51:
          offset = 150;
          break;
        case 52:
          offset = 106;
          break;
        case 53:
          offset = 92;
          break;
        case 54:
          offset = 51;
          break;
        case 55:
          offset = 216;
          break;
        case 56:
          offset = 215;
          break;
        case 57:
          offset = 133;
          break;
        case 58:
          offset = 98;
          break;
        case 59:
          offset = 146;
          break;
        case 60:
          offset = 134;
          break;
        case 61:
          offset = 242;
          break;
        case 62:
          offset = 208;
          break;
        case 63:
          offset = 164;
          break;
        case 64:
          offset = 182;
          break;
        case 65:
          offset = 193;
          break;
        case 66:
          offset = 103;
          break;
        case 67:
          offset = 70;
          break;
        case 68:
          offset = 28;
          break;
        case 69:
          offset = 35;
          break;
        case 70:
          offset = 183;
          break;
        case 71:
          offset = 128;
          break;
        case 72:
          offset = 214;
          break;
        case 73:
          offset = 25;
          break;
        case 74:
          offset = 168;
          break;
        case 75:
          offset = 101;
          break;
        case 76:
          offset = 95;
          break;
        case 77:
          offset = 61;
          break;
        case 78:
          offset = 155;
          break;
        case 79:
          offset = 140;
          break;
        case 80:
          offset = 48;
          break;
        case 81:
          offset = 125;
          break;
        case 82:
          offset = 230;
          break;
        case 83:
          offset = 29;
          break;
        case 84:
          offset = 80;
          break;
        case 85:
          offset = 149;
          break;
        case 86:
          offset = 132;
          break;
        case 87:
          offset = 237;
          break;
        case 88:
          offset = 58;
          break;
        case 89:
          offset = 199;
          break;
        case 90:
          offset = 107;
          break;
        case 91:
          offset = 171;
          break;
        case 92:
          offset = 131;
          break;
        case 93:
          offset = 110;
          break;
        case 94:
          offset = 60;
          break;
        case 95:
          offset = 251;
          break;
        case 96:
          offset = 200;
          break;
        case 97:
          offset = 187;
          break;
        case 98:
          offset = 141;
          break;
        case 99:
          offset = 205;
          break;
        case 100:
          offset = 160;
          break;
        case 101:
          offset = 83;
          break;
        case 102:
          offset = 156;
          break;
        case 103:
          offset = 62;
          break;
        case 104:
          offset = 12;
          break;
        case 105:
          offset = 241;
          break;
        case 106:
          offset = 31;
          break;
        case 107:
          offset = 34;
          break;
        case 108:
          offset = 252;
          break;
        case 109:
          offset = 166;
          break;
        case 110:
          offset = 94;
          break;
        case 111:
          offset = 232;
          break;
        case 112:
          offset = 45;
          break;
        case 113:
          offset = 56;
          break;
        case 114:
          offset = 165;
          break;
        case 115:
          offset = 227;
          break;
        case 116:
          offset = 0;
          break;
        case 117:
          offset = 218;
          break;
        case 118:
          offset = 38;
          break;
        case 119:
          offset = 13;
          break;
        case 120:
          offset = 17;
          break;
        case 121:
          offset = 46;
          break;
        case 122:
          offset = 157;
          break;
        case 123:
          offset = 243;
          break;
        case 124:
          offset = 71;
          break;
        case 125:
          offset = 209;
          break;
        case 126:
          offset = 42;
          break;
        case 127:
          offset = 112;
          break;
        case 128:
          offset = 170;
          break;
        case 129:
          offset = 213;
          break;
        case 130:
          offset = 75;
          break;
        case 131:
          offset = 231;
          break;
        case 132:
          offset = 225;
          break;
        case 133:
          offset = 229;
          break;
        case 134:
          offset = 137;
          break;
        case 135:
          offset = 59;
          break;
        case 136:
          offset = 14;
          break;
        case 137:
          offset = 211;
          break;
        case 138:
          offset = 162;
          break;
        case 139:
          offset = 138;
          break;
        case 140:
          offset = 114;
          break;
        case 141:
          offset = 23;
          break;
        case 142:
          offset = 158;
          break;
        case 143:
          offset = 126;
          break;
        case 144:
          offset = 64;
          break;
        case 145:
          offset = 73;
          break;
        case 146:
          offset = 57;
          break;
        case 147:
          offset = 6;
          break;
        case 148:
          offset = 194;
          break;
        case 149:
          offset = 161;
          break;
        case 150:
          offset = 197;
          break;
        case 151:
          offset = 233;
          break;
        case 152:
          offset = 86;
          break;
        case 153:
          offset = 190;
          break;
        case 154:
          offset = 69;
          break;
        case 155:
          offset = 244;
          break;
        case 156:
          offset = 234;
          break;
        case 157:
          offset = 66;
          break;
        case 158:
          offset = 217;
          break;
        case 159:
          offset = 153;
          break;
        case 160:
          offset = 188;
          break;
        case 161:
          offset = 239;
          break;
        case 162:
          offset = 67;
          break;
        case 163:
          offset = 254;
          break;
        case 164:
          offset = 201;
          break;
        case 165:
          offset = 220;
          break;
        case 166:
          offset = 223;
          break;
        case 167:
          offset = 104;
          break;
        case 168:
          offset = 127;
          break;
        case 169:
          offset = 210;
          break;
        case 170:
          offset = 11;
          break;
        case 171:
          offset = 52;
          break;
        case 172:
          offset = 226;
          break;
        case 173:
          offset = 72;
          break;
        case 174:
          offset = 144;
          break;
        case 175:
          offset = 10;
          break;
        case 176:
          offset = 122;
          break;
        case 177:
          offset = 236;
          break;
        case 178:
          offset = 152;
          break;
        case 179:
          offset = 186;
          break;
        case 180:
          offset = 96;
          break;
        case 181:
          offset = 39;
          break;
        case 182:
          offset = 21;
          break;
        case 183:
          offset = 203;
          break;
        case 184:
          offset = 224;
          break;
        case 185:
          offset = 198;
          break;
        case 186:
          offset = 195;
          break;
        case 187:
          offset = 7;
          break;
        case 188:
          offset = 1;
          break;
        case 189:
          offset = 245;
          break;
        case 190:
          offset = 206;
          break;
        case 191:
          offset = 63;
          break;
        case 192:
          offset = 240;
          break;
        case 193:
          offset = 169;
          break;
        case 194:
          offset = 154;
          break;
        case 195:
          offset = 130;
          break;
        case 196:
          offset = 4;
          break;
        case 197:
          offset = 136;
          break;
        case 198:
          offset = 180;
          break;
        case 199:
          offset = 175;
          break;
        case 200:
          offset = 105;
          break;
        case 201:
          offset = 24;
          break;
        case 202:
          offset = 55;
          break;
        case 203:
          offset = 53;
          break;
        case 204:
          offset = 176;
          break;
        case 205:
          offset = 76;
          break;
        case 206:
          offset = 219;
          break;
        case 207:
          offset = 177;
          break;
        case 208:
          offset = 115;
          break;
        case 209:
          offset = 82;
          break;
        case 210:
          offset = 91;
          break;
        case 211:
          offset = 84;
          break;
        case 212:
          offset = 129;
          break;
        case 213:
          offset = 20;
          break;
        case 214:
          offset = 192;
          break;
        case 215:
          offset = 97;
          break;
        case 216:
          offset = 172;
          break;
        case 217:
          offset = 40;
          break;
        case 218:
          offset = 18;
          break;
        case 219:
          offset = 139;
          break;
        case 220:
          offset = 19;
          break;
        case 221:
          offset = 50;
          break;
        case 222:
          offset = 118;
          break;
        case 223:
          offset = 93;
          break;
        case 224:
          offset = 8;
          break;
        case 225:
          offset = 124;
          break;
        case 226:
          offset = 145;
          break;
        case 227:
          offset = 79;
          break;
        case 228:
          offset = 249;
          break;
        case 229:
          offset = 255;
          break;
        case 230:
          offset = 16;
          break;
        case 231:
          offset = 22;
          break;
        case 232:
          offset = 15;
          break;
        case 233:
          offset = 99;
          break;
        case 234:
          offset = 111;
          break;
        case 235:
          offset = 189;
          break;
        case 236:
          offset = 135;
          break;
        case 237:
          offset = 228;
          break;
        case 238:
          offset = 30;
          break;
        case 239:
          offset = 142;
          break;
        case 240:
          offset = 179;
          break;
        case 241:
          offset = 3;
          break;
        case 242:
          offset = 113;
          break;
        case 243:
          offset = 151;
          break;
        case 244:
          offset = 43;
          break;
        case 245:
          offset = 87;
          break;
        case 246:
          offset = 143;
          break;
        case 247:
          offset = 65;
          break;
        case 248:
          offset = 178;
          break;
        case 249:
          offset = 120;
          break;
        case 250:
          offset = 253;
          break;
        case 251:
          offset = 36;
          break;
        case 252:
          offset = 77;
          break;
        case 253:
          offset = 191;
          break;
        case 254:
          offset = 185;
          break;
        default:
          offset = 90;
          break;
      }
      int base = offset;
      int mixed;
      // Two starting keys come from mask XOR key: the low byte serves even positions and the next
      // byte odd positions, each minus base and wrapped into 0..255. E.g. a low byte of 10 with
      // base 32 gives -22, corrected to 234.
      int evenKey = ((mixed = mask ^ key) & 0xff) - base;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - base;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Each char is XORed with its parity's key, and that key then becomes its 8-bit right
      // rotation by 3 XORed with the char just produced, so each output depends on the earlier
      // chars of the same parity. E.g. a key of 1 rotates to 32 before that XOR.
      for (int pos = 0; pos < chars.length; pos++) {
        int parity = pos % 2;
        int at = pos;
        char current = chars[at];
        if (parity == 0) {
          chars[at] = (char) (current ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
        } else {
          chars[at] = (char) (current ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
        }
      }
      // Interning yields the canonical instance for equal strings, and storing it in e makes later
      // calls for this slot return at once.
      e[slot] = new String(chars).intern();
    }
    return e[slot];
  }

  /**
   * The cast to the inferred type parameter is unchecked, so any Throwable, checked or not, is
   * thrown as is. The RuntimeException return type lets callers write throw sneakyThrow(t), which
   * tells the compiler that path ends there.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // Fills the encoded string table; decoding happens lazily in b().
  static {
    // Reads length-prefixed chunks: after each chunk, the char at the next position gives the
    // following chunk's length. Each chunk's chars are XORed with a salt and a per-position mix
    // value, and the interned results fill table in order.
    String[] table = new String[7];
    int count = 0;
    String data = "";
    int dataLength = ""
      .length();
    // The first chunk length is a char constant here; later lengths come from the data itself.
    char chunkLength = '>';
    int pos = -1;
    outer:
    while (true) {
      int salt = 79;
      pos++;
      String chunk = data.substring(pos, pos + chunkLength);
      int stage = -1;
      while (true) {
        int currentStage = stage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int limit = charCount;
        char[] target = chars;
        int step = salt;
        int decoding;
        if (charCount <= 1) {
          decoding = 0;
        } else {
          decoding = 1;
        }
        while (true) {
          if (decoding != 0) {
            if (limit <= index) {
              String decoded = new String(target).intern();
              // The default branch handles the first data string with salt 79. When it runs out,
              // the second string is loaded with salt 91 and stage 0, whose end publishes table as
              // d and allocates the decode cache e.
              switch (currentStage) {
                case 0:
                  table[count++] = decoded;
                  if ((pos += chunkLength) < dataLength) {
                    chunkLength = data.charAt(pos);
                    break;
                  }
                  d = table;
                  e = new String[7];
                  break outer;
                default:
                  table[count++] = decoded;
                  if ((pos += chunkLength) < dataLength) {
                    chunkLength = data.charAt(pos);
                    continue outer;
                  }
                  data = "";
                  dataLength = ""
                    .length();
                  chunkLength = '\t';
                  pos = -1;
                  break;
              }
              salt = 91;
              pos++;
              chunk = data.substring(pos, pos + chunkLength);
              stage = 0;
              break;
            }
            decoding = 0;
            continue;
          }
          int currentStep = step;
          char[] buffer = target;
          int at = index;
          while (true) {
            char original = buffer[at];
            int mix;
            // The mix value repeats every seven positions of the chunk index and is XORed together
            // with the salt.
            switch (index % 7) {
              case 0:
                mix = 31;
                break;
              case 1:
                mix = 99;
                break;
              case 2:
                mix = 15;
                break;
              case 3:
                mix = 31;
                break;
              case 4:
                mix = 69;
                break;
              case 5:
                mix = 71;
                break;
              default:
                mix = 16;
                break;
            }
            buffer[at] = (char) (original ^ (currentStep ^ mix));
            index++;
            // The salt is 79 or 91 and thus never zero, so each pass XORs one char and returns to
            // the completion check.
            if (step != 0) {
              decoding = 1;
              break;
            }
            currentStep = step;
            buffer = target;
            at = step;
          }
        }
      }
    }
  }
}
