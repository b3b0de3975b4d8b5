package com.intellij.ide.binding;

import com.intellij.handler.BaseHandler;
import com.intellij.ide.statistics.CallFrame;
import com.intellij.ide.licensing.ClientContext;
import com.intellij.ide.licensing.ClientRequest;
import com.intellij.ide.codewithme.ActionCallback2;
import com.intellij.ide.codewithme.ClientSession2;
import com.intellij.ide.statistics.reflect.ButtonState;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractRemoteHandler extends ReflectiveModelBinder {

  protected final ClientSession2 session;
  private boolean stateFlag;

  protected AbstractRemoteHandler(@NotNull long jposition, @NotNull ClientContext clientContext,
                                  @NotNull ClientSession2 session, @NotNull ActionCallback2 actionCallback) {
    super(jposition ^ 0x5e355be04865L, actionCallback);
    long pushKey = jposition ^ 0x61b85f884ea6L;
    long bindKey = jposition ^ 0x5f3de9bd736cL;
    long combineKey = jposition ^ 0x10a4caf50a1fL;
    long listenKey = jposition ^ 0x15694ce3d995L;
    long deriveKey = jposition ^ 0x513386de5d42L;
    if (clientContext == null)
      throwArgumentError(0);
    if (session == null)
      throwArgumentError(1);
    if (actionCallback == null)
      throwArgumentError(2);
    try {
      {
        this.session = session;
      }
      {
        Object[] args = ReflectionBridge.pack(ReflectionBridge.field(3117780483498804884L, jposition).get(null), null, pushKey);
        Method method = ReflectionBridge.method(3132408763299168731L, jposition);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      {
        Object[] args = ReflectionBridge.pack(ReflectionBridge.field(3130102233354621009L, jposition).get(null), null, pushKey);
        Method method = ReflectionBridge.method(3132408763299168731L, jposition);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      {
        Object[] args = ReflectionBridge.pack(bindKey, ReflectionBridge.field(3117604063310009958L, jposition).get(null), null);
        Method method = ReflectionBridge.method(2901556156014633488L, jposition);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      {
        Object[] args = ReflectionBridge.pack(ReflectionBridge.field(3132211260626286301L, jposition).get(null),
                                              ReflectionBridge.field(3130102233354621009L, jposition).get(null),
                                              ReflectionBridge.field(3117780483498804884L, jposition).get(null),
                                              (BiFunction<ModelValue, ModelValue, ModelValue>) (fallback, value) -> {
          try {
            long seed = 67008114608757L;
            CallFrame[] frames = CallFrameFactory.frames();
            if (frames != null) {
              return value;
            }
            if (value == null) {
              ReflectionBridge.field(5303662329873635867L, seed).setBoolean(this, false);
              return fallback;
            }
            ReflectionBridge.field(5303662329873635867L, seed).setBoolean(this, true);
            return value;
          }
          catch (Throwable t) {
            throw rethrow(t);
          }
        }, combineKey);
        Method method = ReflectionBridge.method(3129504042208751127L, jposition);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      {
        Object[] args = ReflectionBridge.pack(ReflectionBridge.field(3132211260626286301L, jposition).get(null),
                                              (Consumer<ModelValue>) value -> {
          try {
            long seed = 87566623752489L;
            long moveKey = seed ^ 0x573492bea695L;
            if (value != null) {
              return;
            }
            CallFrameFactory target;
            if (ReflectionBridge.field(-4411812824974388921L, seed).getBoolean(this)) {
              target = (CallFrameFactory) ReflectionBridge.field(-4361839213304254809L, seed).get(null);
            }
            else {
              target = (CallFrameFactory) ReflectionBridge.field(-4376533563282769822L, seed).get(null);
            }
            Object[] callArgs = ReflectionBridge.pack(target, null, moveKey);
            Method call = ReflectionBridge.method(-4374196316000851480L, seed);
            try {
              call.invoke(this, callArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          catch (Throwable t) {
            throw rethrow(t);
          }
        }, listenKey);
        Method method = ReflectionBridge.method(2910075941009874121L, jposition);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      {
        Object[] args = ReflectionBridge.pack(deriveKey, ReflectionBridge.field(3117209959823757192L, jposition).get(null),
                                              ReflectionBridge.field(3133285676782446123L, jposition).get(null),
                                              (Function<ClientContext, CallStep>) this::createPromise);
        Method method = ReflectionBridge.method(3128794846438072702L, jposition);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      {
        Object[] args = ReflectionBridge.pack(bindKey, ReflectionBridge.field(3132376529443077382L, jposition).get(null), null);
        Method method = ReflectionBridge.method(2901556156014633488L, jposition);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      {
        Object[] args = ReflectionBridge.pack(ReflectionBridge.field(3117209959823757192L, jposition).get(null),
                                              (Consumer<CallStep>) step -> {
          try {
            long seed = 12064227726622L;
            long doneKey = seed ^ 0x789fb98e0d2bL;
            long resultKey = seed ^ 0x50dcc3356e5aL;
            long bindResultKey = seed ^ 0x2cedf9094f68L;
            CallFrame[] frames = CallFrameFactory.frames();
            Object result = step;
            if (frames == null) {
              Object[] doneArgs = ReflectionBridge.pack(doneKey);
              Method isDone = ReflectionBridge.method(1676577770602325831L, seed);
              boolean done;
              try {
                done = (Boolean) isDone.invoke(result, doneArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (done) {
                return;
              }
              Object[] resultArgs = ReflectionBridge.pack(resultKey);
              Method getResult = ReflectionBridge.method(1677311226082435211L, seed);
              try {
                result = getResult.invoke(step, resultArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            if (result != null) {
              Object[] callArgs = ReflectionBridge.pack(bindResultKey, ReflectionBridge.field(1692258396046983426L, seed).get(null), null);
              Method call = ReflectionBridge.method(1459190620855574036L, seed);
              try {
                call.invoke(this, callArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
          }
          catch (Throwable t) {
            throw rethrow(t);
          }
        }, listenKey);
        Method method = ReflectionBridge.method(2910075941009874121L, jposition);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      {
        Object[] args = ReflectionBridge.pack(deriveKey, ReflectionBridge.field(3075422299561356235L, jposition).get(null),
                                              ReflectionBridge.field(3132376529443077382L, jposition).get(null),
                                              (Function<BaseHandler.Binding, Runnable>) binding -> {
          long seed = 7716625619012L;
          return (binding != null) ? (() -> {
            try {
              long disconnectSeed = 1978581606150L;
              Object[] callArgs = ReflectionBridge.pack(disconnectSeed ^ 0x5271aa77f1efL);
              Method call = ReflectionBridge.method(6695121075919806300L, disconnectSeed);
              try {
                call.invoke(this, callArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            catch (Throwable t) {
              throw rethrow(t);
            }
          })
                                   : null;
        });
        Method method = ReflectionBridge.method(3128794846438072702L, jposition);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      {
        Object[] args = ReflectionBridge.pack(bindKey, ReflectionBridge.field(3133285676782446123L, jposition).get(null), clientContext);
        Method method = ReflectionBridge.method(2901556156014633488L, jposition);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      {
        Object[] args = ReflectionBridge.pack(deriveKey, ReflectionBridge.field(3126075574907955471L, jposition).get(null),
                                              ReflectionBridge.field(3133285676782446123L, jposition).get(null),
                                              (Function<ClientContext, String>) context -> {
          try {
            long seed = 29353474734898L;
            Object[] callArgs = ReflectionBridge.pack(context, session, seed ^ 0x5c622f654bbfL);
            Method call = ReflectionBridge.method(4097615000511674784L, seed);
            try {
              return (String) call.invoke(null, callArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          catch (Throwable t) {
            throw rethrow(t);
          }
        });
        Method method = ReflectionBridge.method(3128794846438072702L, jposition);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  protected final CallStep<BaseHandler.Binding> createPromise(@NotNull ClientContext context) {
    try {
      long seed = 56928470072599L;
      long promiseKey = seed ^ 0x2d6d6c45dff3L;
      CallFrame[] frames = CallFrameFactory.frames();
      if (frames == null && context == null) {
        Object[] reportArgs = ReflectionBridge.pack(3);
        Method report = ReflectionBridge.method(9149096897653306448L, seed);
        try {
          report.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] promiseArgs = ReflectionBridge.pack(context, ReflectionBridge.field(9173485080284634770L, seed).get(this), promiseKey);
      Method createSource = ReflectionBridge.method(9191052375197342449L, seed);
      Object source;
      try {
        source = createSource.invoke(null, promiseArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] wrapArgs = ReflectionBridge.pack(source);
      Method wrap = ReflectionBridge.method(9173016665341365313L, seed);
      try {
        return (CallStep) wrap.invoke(null, wrapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Nullable
  public static BaseHandler.Binding findHandler(@NotNull ClientContext context, @NotNull ClientSession2 session, long key) {
    try {
      long lookupKey = key ^ 0x66fcff3a2766L;
      CallFrame[] frames = CallFrameFactory.frames();
      if (context == null) {
        Object[] reportArgs = ReflectionBridge.pack(4);
        Method report = ReflectionBridge.method(-6842319911624823901L, key);
        try {
          report.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object result = session;
      if (frames == null) {
        if (result == null) {
          Object[] reportArgs = ReflectionBridge.pack(5);
          Method report = ReflectionBridge.method(-6842319911624823901L, key);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] handlerArgs = ReflectionBridge.pack(lookupKey, context);
        Method getHandler = ReflectionBridge.method(-6657657377264850376L, key);
        Object handler;
        try {
          handler = getHandler.invoke(session, handlerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] wrapArgs = ReflectionBridge.pack(handler);
        Method wrap = ReflectionBridge.method(-6671209579122672977L, key);
        Object wrapped;
        try {
          wrapped = wrap.invoke(null, wrapArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] transformArgs = ReflectionBridge.pack((Function<ClientRequest, BaseHandler.Binding>) request -> {
          try {
            long seed = 687682846882L;
            Object[] callArgs = ReflectionBridge.pack(seed ^ 0x208179264b53L);
            Method call = ReflectionBridge.method(-9141537454667849866L, seed);
            try {
              return (BaseHandler.Binding) call.invoke(request, callArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          catch (Throwable t) {
            throw rethrow(t);
          }
        });
        Method transform = ReflectionBridge.method(-6671157550919305156L, key);
        Object transformed;
        try {
          transformed = transform.invoke(wrapped, transformArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] extractArgs = ReflectionBridge.pack(null);
        Method extract = ReflectionBridge.method(-6882852996498040425L, key);
        try {
          result = extract.invoke(transformed, extractArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return (BaseHandler.Binding) result;
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  protected static String getClientName(ClientContext context, @NotNull ClientSession2 session, long key) {
    try {
      CallFrame[] frames = CallFrameFactory.frames();
      Object[] callArgs = frames;
      if (key > 0L) {
        if (callArgs == null && session == null) {
          Object[] reportArgs = ReflectionBridge.pack(6);
          Method report = ReflectionBridge.method(8314324622736030154L, key);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        callArgs = ReflectionBridge.pack(context);
      }
      Method method = ReflectionBridge.method(8275464283696506917L, key);
      try {
        return (String) method.invoke(session, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void refreshState(long jposition) {
    try {
      long stateKey = jposition ^ 0x8d77bf059beL;
      long pushKey = jposition ^ 0x75a813dbf49fL;
      Object target = ReflectionBridge.field(-6002832777618372485L, jposition).get(null);
      Object[] stateArgs = ReflectionBridge.pack(ReflectionBridge.field(-6013636673993229579L, jposition).get(null), stateKey);
      Method getState = ReflectionBridge.method(-5806427676540841384L, jposition);
      Object state;
      try {
        state = getState.invoke(this, stateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] convertArgs = ReflectionBridge.pack((BaseHandler.Binding) state);
      Method convert = ReflectionBridge.method(-6002319232077537345L, jposition);
      Object converted;
      try {
        converted = convert.invoke(null, convertArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] pushArgs = ReflectionBridge.pack(pushKey, target, converted);
      Method push = ReflectionBridge.method(-5785067894186498589L, jposition);
      try {
        push.invoke(this, pushArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] clearArgs = ReflectionBridge.pack(pushKey, ReflectionBridge.field(-6013636673993229579L, jposition).get(null), null);
      Method clear = ReflectionBridge.method(-5785067894186498589L, jposition);
      try {
        clear.invoke(this, clearArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  boolean isSameClient(long key) {
    try {
      long currentKey = key ^ 0x1c25ef50c77bL;
      long otherKey = key ^ 0x1a980bb46951L;
      Object[] currentArgs = ReflectionBridge.pack(ReflectionBridge.field(3624716962995240733L, key).get(null), currentKey);
      Method getCurrent = ReflectionBridge.method(3579930936414424221L, key);
      Object currentValue;
      try {
        currentValue = getCurrent.invoke(this, currentArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ClientContext current = (ClientContext) currentValue;
      Object holder = ReflectionBridge.field(3636006453568492457L, key).get(this);
      Object[] otherArgs = ReflectionBridge.pack(otherKey);
      Method getOther = ReflectionBridge.method(3551072833852983283L, key);
      ClientContext other;
      try {
        other = (ClientContext) getOther.invoke(holder, otherArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return current.equals(other);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  void dispatchEvent(@NotNull long key, @NotNull ButtonState state) {
    try {
      long checkKey = key ^ 0x353572fad4cL;
      long dispatchKey = key ^ 0x6209d054c716L;
      CallFrame[] frames = CallFrameFactory.frames();
      if (state == null) {
        Object[] reportArgs = ReflectionBridge.pack(7);
        Method report = ReflectionBridge.method(-7021277853981141977L, key);
        try {
          report.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] callArgs = frames;
      if (key >= 0L) {
        if (callArgs == null) {
          Object[] checkArgs = ReflectionBridge.pack(checkKey);
          Method check = ReflectionBridge.method(-6988489606056303574L, key);
          boolean ready;
          try {
            ready = (Boolean) check.invoke(this, checkArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (!ready) {
            return;
          }
        }
        callArgs = ReflectionBridge.pack(dispatchKey, ReflectionBridge.field(-6976576811163167531L, key).get(null), state);
      }
      Method method = ReflectionBridge.method(-7188210341922204054L, key);
      try {
        method.invoke(this, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  // Builds the message from the string table for the given argument index and throws it.
  private static void throwArgumentError(int index) {
    long seed = 30803056096349L;
    CallFrame[] frames = CallFrameFactory.frames();
    String format = decodeString(449307960 + (char) -21363, -449307960 + -(char) -24884, (int) seed);
    Object[] formatArgs = new Object[3];
    if (frames == null) {
      switch (index) {
        case 1:
          formatArgs[0] = decodeString(449307960 + (char) -21361, -449307960 + -(char) -10231, (int) seed);
          break;
        case 2:
          formatArgs[0] = decodeString(449307960 + (char) -21362, 449307960 + (char) -6789, (int) seed);
          break;
        case 3:
        case 4:
          formatArgs[0] = decodeString(449307960 + (char) -21367, 449307960 + (char) -25240, (int) seed);
          break;
        case 5:
        case 6:
          formatArgs[0] = decodeString(449307960 + (char) -21368, 449439030 - (char) -4771, (int) seed);
          break;
        case 7:
          formatArgs[0] = decodeString(449307960 + (char) -21365, -449307960 + -(char) -860, (int) seed);
          break;
        default:
          formatArgs[0] = decodeString(449307960 + (char) -21364, -449307960 + -(char) -17116, (int) seed);
          break;
      }
    }
    formatArgs[1] = decodeString(449307960 + (char) -21366, 449307960 + (char) -19643, (int) seed);
    if (frames == null) {
      switch (index) {
        case 3:
          formatArgs[2] = decodeString(449307960 + (char) -21356, -449307960 + -(char) -21858, (int) seed);
          break;
        case 4:
        case 5:
          formatArgs[2] = decodeString(449307960 + (char) -21353, -449307960 + -(char) -24753, (int) seed);
          break;
        case 6:
          formatArgs[2] = decodeString(449307960 + (char) -21354, -449307960 + -(char) -8443, (int) seed);
          break;
        case 7:
          formatArgs[2] = decodeString(449307960 + (char) -21359, -449307960 + -(char) -14430, (int) seed);
          break;
        default:
          formatArgs[2] = decodeString(449307960 + (char) -21355, 449307960 + (char) -22603, (int) seed);
          break;
      }
    }
    String message = String.format(format, formatArgs);
    throw new IllegalArgumentException(message);
  }

  private static IllegalArgumentException unwrap(IllegalArgumentException exception) {
    return exception;
  }

  // Decodes one entry of the string table on first use and caches it.
  private static String decodeString(int index, int key, int mask) {
    int slot = (index ^ mask ^ 0xFFFFe598) & 0xFFFF;
    if (decodedStrings2[slot] == null) {
      char[] chars = encodedStrings2[slot].toCharArray();
      int seed;
      switch (chars[0] & 0xFF) {
        case 0: seed = 197; break;
        case 1: seed = 185; break;
        case 2: seed = 134; break;
        case 3: seed = 113; break;
        case 4: seed = 26; break;
        case 5: seed = 181; break;
        case 6: seed = 210; break;
        case 7: seed = 34; break;
        case 8: seed = 161; break;
        case 9: seed = 128; break;
        case 10: seed = 153; break;
        case 11: seed = 184; break;
        case 12: seed = 250; break;
        case 13: seed = 32; break;
        case 14: seed = 173; break;
        case 15: seed = 129; break;
        case 16: seed = 214; break;
        case 17: seed = 72; break;
        case 18: seed = 157; break;
        case 19: seed = 53; break;
        case 20: seed = 16; break;
        case 21: seed = 115; break;
        case 22: seed = 127; break;
        case 23: seed = 30; break;
        case 24: seed = 203; break;
        case 25: seed = 51; break;
        case 26: seed = 162; break;
        case 27: seed = 100; break;
        case 28: seed = 244; break;
        case 29: seed = 84; break;
        case 30: seed = 88; break;
        case 31: seed = 150; break;
        case 32: seed = 27; break;
        case 33: seed = 57; break;
        case 34: seed = 159; break;
        case 35: seed = 109; break;
        case 36: seed = 248; break;
        case 37: seed = 165; break;
        case 38: seed = 83; break;
        case 39: seed = 234; break;
        case 40: seed = 249; break;
        case 41: seed = 226; break;
        case 42: seed = 25; break;
        case 43: seed = 55; break;
        case 44: seed = 194; break;
        case 45: seed = 189; break;
        case 46: seed = 225; break;
        case 47: seed = 61; break;
        case 48: seed = 54; break;
        case 49: seed = 49; break;
        case 50: seed = 0; break;
        case 51: seed = 211; break;
        case 52: seed = 221; break;
        case 53: seed = 76; break;
        case 54: seed = 199; break;
        case 55: seed = 86; break;
        case 56: seed = 74; break;
        case 57: seed = 148; break;
        case 58: seed = 174; break;
        case 59: seed = 126; break;
        case 60: seed = 217; break;
        case 61: seed = 29; break;
        case 62: seed = 22; break;
        case 63: seed = 208; break;
        case 64: seed = 58; break;
        case 65: seed = 152; break;
        case 66: seed = 36; break;
        case 67: seed = 201; break;
        case 68: seed = 3; break;
        case 69: seed = 223; break;
        case 70: seed = 111; break;
        case 71: seed = 243; break;
        case 72: seed = 18; break;
        case 73: seed = 122; break;
        case 74: seed = 112; break;
        case 75: seed = 93; break;
        case 76: seed = 232; break;
        case 77: seed = 198; break;
        case 78: seed = 56; break;
        case 79: seed = 177; break;
        case 80: seed = 169; break;
        case 81: seed = 2; break;
        case 82: seed = 219; break;
        case 83: seed = 183; break;
        case 84: seed = 63; break;
        case 85: seed = 92; break;
        case 86: seed = 71; break;
        case 87: seed = 156; break;
        case 88: seed = 120; break;
        case 89: seed = 147; break;
        case 90: seed = 15; break;
        case 91: seed = 143; break;
        case 92: seed = 149; break;
        case 93: seed = 131; break;
        case 94: seed = 8; break;
        case 95: seed = 160; break;
        case 96: seed = 247; break;
        case 97: seed = 176; break;
        case 98: seed = 1; break;
        case 99: seed = 82; break;
        case 100: seed = 77; break;
        case 101: seed = 246; break;
        case 102: seed = 6; break;
        case 103: seed = 23; break;
        case 104: seed = 186; break;
        case 105: seed = 50; break;
        case 106: seed = 28; break;
        case 107: seed = 132; break;
        case 108: seed = 196; break;
        case 109: seed = 95; break;
        case 110: seed = 138; break;
        case 111: seed = 206; break;
        case 112: seed = 220; break;
        case 113: seed = 73; break;
        case 114: seed = 195; break;
        case 115: seed = 193; break;
        case 116: seed = 135; break;
        case 117: seed = 65; break;
        case 118: seed = 188; break;
        case 119: seed = 37; break;
        case 120: seed = 24; break;
        case 121: seed = 179; break;
        case 122: seed = 133; break;
        case 123: seed = 10; break;
        case 124: seed = 90; break;
        case 125: seed = 125; break;
        case 126: seed = 66; break;
        case 127: seed = 39; break;
        case 128: seed = 224; break;
        case 129: seed = 190; break;
        case 130: seed = 114; break;
        case 131: seed = 139; break;
        case 132: seed = 187; break;
        case 133: seed = 42; break;
        case 134: seed = 242; break;
        case 135: seed = 91; break;
        case 136: seed = 238; break;
        case 137: seed = 46; break;
        case 138: seed = 178; break;
        case 139: seed = 87; break;
        case 140: seed = 255; break;
        case 141: seed = 213; break;
        case 142: seed = 222; break;
        case 143: seed = 142; break;
        case 144: seed = 103; break;
        case 145: seed = 67; break;
        case 146: seed = 124; break;
        case 147: seed = 164; break;
        case 148: seed = 254; break;
        case 149: seed = 209; break;
        case 150: seed = 52; break;
        case 151: seed = 151; break;
        case 152: seed = 171; break;
        case 153: seed = 237; break;
        case 154: seed = 40; break;
        case 155: seed = 137; break;
        case 156: seed = 47; break;
        case 157: seed = 167; break;
        case 158: seed = 218; break;
        case 159: seed = 20; break;
        case 160: seed = 204; break;
        case 161: seed = 12; break;
        case 162: seed = 251; break;
        case 163: seed = 94; break;
        case 164: seed = 17; break;
        case 165: seed = 145; break;
        case 166: seed = 233; break;
        case 167: seed = 154; break;
        case 168: seed = 252; break;
        case 169: seed = 107; break;
        case 170: seed = 70; break;
        case 171: seed = 78; break;
        case 172: seed = 19; break;
        case 173: seed = 101; break;
        case 174: seed = 207; break;
        case 175: seed = 44; break;
        case 176: seed = 236; break;
        case 177: seed = 140; break;
        case 178: seed = 216; break;
        case 179: seed = 81; break;
        case 180: seed = 172; break;
        case 181: seed = 192; break;
        case 182: seed = 235; break;
        case 183: seed = 96; break;
        case 184: seed = 230; break;
        case 185: seed = 170; break;
        case 186: seed = 117; break;
        case 187: seed = 14; break;
        case 188: seed = 228; break;
        case 189: seed = 80; break;
        case 190: seed = 123; break;
        case 191: seed = 144; break;
        case 192: seed = 141; break;
        case 193: seed = 200; break;
        case 194: seed = 43; break;
        case 195: seed = 180; break;
        case 196: seed = 155; break;
        case 197: seed = 166; break;
        case 198: seed = 5; break;
        case 199: seed = 38; break;
        case 200: seed = 99; break;
        case 201: seed = 130; break;
        case 202: seed = 79; break;
        case 203: seed = 110; break;
        case 204: seed = 85; break;
        case 205: seed = 191; break;
        case 206: seed = 168; break;
        case 207: seed = 158; break;
        case 208: seed = 21; break;
        case 209: seed = 202; break;
        case 210: seed = 253; break;
        case 211: seed = 239; break;
        case 212: seed = 104; break;
        case 213: seed = 121; break;
        case 214: seed = 45; break;
        case 215: seed = 240; break;
        case 216: seed = 231; break;
        case 217: seed = 41; break;
        case 218: seed = 227; break;
        case 219: seed = 212; break;
        case 220: seed = 136; break;
        case 221: seed = 9; break;
        case 222: seed = 59; break;
        case 223: seed = 48; break;
        case 224: seed = 182; break;
        case 225: seed = 11; break;
        case 226: seed = 163; break;
        case 227: seed = 105; break;
        case 228: seed = 33; break;
        case 229: seed = 245; break;
        case 230: seed = 69; break;
        case 231: seed = 205; break;
        case 232: seed = 31; break;
        case 233: seed = 119; break;
        case 234: seed = 13; break;
        case 235: seed = 64; break;
        case 236: seed = 7; break;
        case 237: seed = 4; break;
        case 238: seed = 108; break;
        case 239: seed = 97; break;
        case 240: seed = 62; break;
        case 241: seed = 98; break;
        case 242: seed = 102; break;
        case 243: seed = 89; break;
        case 244: seed = 116; break;
        case 245: seed = 68; break;
        case 246: seed = 75; break;
        case 247: seed = 60; break;
        case 248: seed = 229; break;
        case 249: seed = 118; break;
        case 250: seed = 175; break;
        case 251: seed = 241; break;
        case 252: seed = 146; break;
        case 253: seed = 215; break;
        case 254: seed = 106; break;
        default: seed = 35; break;
      }
      int mixed = key ^ mask;
      int primary = (mixed & 0xFF) - seed;
      if (primary < 0) {
        primary += 256;
      }
      int secondary = ((mixed & 0xFFFF) >>> 8) - seed;
      if (secondary < 0) {
        secondary += 256;
      }
      for (int i = 0; i < chars.length; ++i) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ primary);
          primary = ((primary >>> 3 | primary << 5) ^ chars[i]) & 0xFF;
        } else {
          chars[i] = (char) (chars[i] ^ secondary);
          secondary = ((secondary >>> 3 | secondary << 5) ^ chars[i]) & 0xFF;
        }
      }
      decodedStrings2[slot] = new String(chars).intern();
    }
    return decodedStrings2[slot];
  }

  private static final String[] encodedStrings2;
  private static final String[] decodedStrings2;

  // Unpacks the length-prefixed chunks of the two packed blocks into the string table.
  static {
    String[] data = new String[13];
    int size = 0;
    String packed = "";
    int packedLength = ""
            .length();
    char step = '>';
    int position = -1;
    int key = 74;
    boolean lastBlock = false;
    while (true) {
      position++;
      char[] chars = packed.substring(position, position + step).toCharArray();
      int index = 0;
      do {
        int mix;
        switch (index % 7) {
          case 0:
            mix = 13;
            break;
          case 1:
            mix = 59;
            break;
          case 2:
            mix = 104;
            break;
          case 3:
            mix = 102;
            break;
          case 4:
            mix = 48;
            break;
          case 5:
            mix = 4;
            break;
          default:
            mix = 111;
            break;
        }
        chars[index] = (char) (chars[index] ^ (key ^ mix));
        index++;
      } while (index < chars.length);
      data[size++] = new String(chars).intern();
      position += step;
      if (position < packedLength) {
        step = packed.charAt(position);
        continue;
      }
      if (lastBlock) {
        break;
      }
      packed = "";
      packedLength = ""
              .length();
      step = '\u0007';
      position = -1;
      key = 123;
      lastBlock = true;
    }
    encodedStrings2 = data;
    decodedStrings2 = new String[13];
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
