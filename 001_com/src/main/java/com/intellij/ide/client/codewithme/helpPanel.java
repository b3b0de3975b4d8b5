package com.intellij.ide.client.codewithme;

import com.intellij.handler.BaseHandler;
import com.intellij.ide.licensing.ClientContext;
import com.intellij.ide.licensing.ClientRequest;
import com.intellij.ide.statistics.reflect.EventSink;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.extensions.PluginId;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.platform.ide.bootstrap.StartupUtil;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import kotlinx.coroutines.CompletableDeferred;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Unmodifiable;

public final class helpPanel {
  @NotNull
  public static final ClientContext CLIENT_CONTEXT;
  private static final String[] PACKED;
  private static final String[] CACHE;

  static {
    try {
      long key = 134138990391397L;
      long contextKey = key ^ 0x1b45e04cd2b9L;
      String[] strings = new String[25];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      int chunkLength = '\u0004';
      int index = -1;
      int seed = 30;
      int stage = -1;
      index++;
      String chunk = packed.substring(index, index + chunkLength);
      // unpacks the encoded string table chunk by chunk
      while (true) {
        char[] chars = chunk.toCharArray();
        int position = 0;
        boolean skipCheck = chars.length <= 1;
        while (skipCheck || position < chars.length) {
          skipCheck = false;
          int mask;
          switch (position % 7) {
            case 0:
              mask = 81;
              break;
            case 1:
              mask = 118;
              break;
            case 2:
              mask = 8;
              break;
            case 3:
              mask = 66;
              break;
            case 4:
              mask = 97;
              break;
            case 5:
              mask = 16;
              break;
            default:
              mask = 117;
              break;
          }
          chars[position] = (char) (chars[position] ^ (seed ^ mask));
          position++;
        }
        strings[count++] = new String(chars).intern();
        if ((index += chunkLength) < packedLength) {
          chunkLength = packed.charAt(index);
          if (stage != 0) {
            seed = 30;
            index++;
            chunk = packed.substring(index, index + chunkLength);
            continue;
          }
        } else if (stage == 0) {
          break;
        } else {
          packed = "";
          packedLength = "".length();
          chunkLength = '\u0015';
          index = -1;
        }
        seed = 65;
        index++;
        chunk = packed.substring(index, index + chunkLength);
        stage = 0;
      }
      PACKED = strings;
      CACHE = new String[25];
      Object[] args = ReflectionBridge.args(contextKey,
          decryptString(1428269790 - (char) -20202, 1428138720 + (char) -5073, (int) key),
          decryptString(1428269790 - (char) -20203, -1428269790 - -(char) -10083, (int) key));
      Method method = ReflectionBridge.method(8295337758518216511L, key);
      ClientContext context;
      try {
        context = (ClientContext) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      CLIENT_CONTEXT = context;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static void installHandler(ClientSession clientSession, long l) {
    try {
      long lookupKey = l ^ 0x6da7a73d7fe4L;
      long installKey = l ^ 0x60acb3263541L;
      long releaseKey = l ^ 0x5f7a3f58b32fL;
      Object[] lookupArgs = ReflectionBridge.args(lookupKey);
      Method lookupMethod = ReflectionBridge.method(3323270893431807295L, l);
      try {
        lookupMethod.invoke(null, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      try {
        String expected = decryptString(-254537940 - -(char) -26873, -254537940 - -(char) -29086, (int) l);
        Object[] propertyArgs = ReflectionBridge.args(decryptString(-254537940 - -(char) -26874,
            -254537940 - -(char) -7343, (int) l));
        Method propertyMethod = ReflectionBridge.method(3345516401495228476L, l);
        String actual;
        try {
          actual = (String) propertyMethod.invoke(null, propertyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object action = expected.equalsIgnoreCase(actual) ? new RestartPromptAction() : new StandardPromptAction();
        Object[] installArgs = ReflectionBridge.args(clientSession, installKey);
        Method installMethod = ReflectionBridge.method(3237794014758395292L, l);
        try {
          installMethod.invoke(action, installArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } finally {
        Object[] ownerArgs = ReflectionBridge.args(lookupKey);
        Method ownerMethod = ReflectionBridge.method(3323270893431807295L, l);
        Object owner;
        try {
          owner = ownerMethod.invoke(null, ownerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] releaseArgs = ReflectionBridge.args(releaseKey);
        Method releaseMethod = ReflectionBridge.method(3335970061680015447L, l);
        try {
          releaseMethod.invoke(owner, releaseArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static boolean hasVisibleFrame(long l) {
    int flag = RuntimeFlags.primaryFlag();
    Window[] windows = Window.getWindows();
    int index = 0;
    while (index < windows.length) {
      Window window = windows[index];
      if (l >= 0L && flag == 0) {
        if (window instanceof Frame && window.isVisible()) {
          return true;
        }
        index++;
      }
      if (flag != 0) {
        break;
      }
    }
    return false;
  }

  public static boolean isStartupCompleted(long l) {
    int flag = RuntimeFlags.secondaryFlag();
    CompletableDeferred<?> isInitialStart = StartupUtil.isInitialStart;
    if (l >= 0L && flag != 0 && isInitialStart == null) {
      return false;
    }
    boolean completed = isInitialStart.isCompleted();
    if (flag == 0) {
      return completed;
    }
    return !completed;
  }

  public static boolean isCurrentController(@NotNull long l, @NotNull ClientContext clientContext) {
    try {
      return clientContext == (ClientContext) ReflectionBridge.field(7716858583596369025L, l).get(null);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static boolean matchesController(@NotNull long l, @NotNull ClientContext clientContext, @NotNull ClientSession clientSession) {
    try {
      long matchKey = l ^ 0x21242a8d0edcL;
      int flag = RuntimeFlags.secondaryFlag();
      String expected = decryptString(444065160 - (char) -12644, -444065160 - -(char) -12765, (int) l);
      Object[] propertyArgs = ReflectionBridge.args(decryptString(444065160 - (char) -12645,
          444065160 - (char) -10954, (int) l));
      Method propertyMethod = ReflectionBridge.method(-7011923900611268383L, l);
      String actual;
      try {
        actual = (String) propertyMethod.invoke(null, propertyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      boolean matches = expected.equalsIgnoreCase(actual);
      if (flag == 0) {
        return matches;
      }
      if (matches) {
        return true;
      }
      Object[] matchArgs = ReflectionBridge.args(clientContext, matchKey, clientSession);
      Method matchMethod = ReflectionBridge.method(-7003402178270872139L, l);
      try {
        return (Boolean) matchMethod.invoke(null, matchArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static boolean isSameHandler(@NotNull ClientContext clientContext, @NotNull long l, @NotNull ClientSession clientSession) {
    try {
      long contextKey = l ^ 0x69e156c1c8eaL;
      long compareKey = l ^ 0x30cf2e79adaeL;
      int flag = RuntimeFlags.secondaryFlag();
      Object[] contextArgs = ReflectionBridge.args(contextKey);
      Method contextMethod = ReflectionBridge.method(-7999375262524545464L, l);
      ClientContext current;
      try {
        current = (ClientContext) contextMethod.invoke(clientSession, contextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      boolean same = clientContext.equals(current);
      if (l >= 0L && flag != 0) {
        if (same) {
          return false;
        }
        Object[] compareArgs = ReflectionBridge.args(compareKey, clientContext);
        Method compareMethod = ReflectionBridge.method(-7850812488304588592L, l);
        try {
          same = (Boolean) compareMethod.invoke(clientSession, compareArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (flag == 0) {
        return same;
      }
      return !same;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static boolean isAvailableFor(@NotNull ClientContext clientContext, @NotNull long l, @NotNull ClientSession clientSession) {
    try {
      long requestKey = l ^ 0x4eabd2fe7a8dL;
      long availableKey = l ^ 0x7393360cf3e5L;
      int flag = RuntimeFlags.primaryFlag();
      Object value = clientSession;
      if (l > 0L) {
        Object[] requestArgs = ReflectionBridge.args(requestKey, clientContext);
        Method requestMethod = ReflectionBridge.method(-112563925834598445L, l);
        try {
          value = requestMethod.invoke(clientSession, requestArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      ClientRequest request = (ClientRequest) value;
      Object result = request;
      if (l >= 0L) {
        if (flag == 0 && request == null) {
          return false;
        }
        Object[] availableArgs = ReflectionBridge.args(availableKey);
        Method availableMethod = ReflectionBridge.method(-94223874197678366L, l);
        try {
          result = availableMethod.invoke(request, availableArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return (Boolean) result;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @NotNull
  static EventSink resolveWindowHandle(@NotNull long l, @NotNull ClientSession clientSession) {
    try {
      long contextKey = l ^ 0x7d0a1879c167L;
      long requestKey = l ^ 0x588aa3fe1d98L;
      long pendingKey = l ^ 0x3bb1bfb37803L;
      long bindingKey = l ^ 0xfce58c53ebL;
      long firstCheckKey = l ^ 0x7bac5f98efeeL;
      long secondCheckKey = l ^ 0x7763d090a457L;
      long thirdCheckKey = l ^ 0x499f55540b00L;
      long fourthCheckKey = l ^ 0x7d94bd657d17L;
      long fifthCheckKey = l ^ 0x25700298dc6cL;
      int flag = RuntimeFlags.primaryFlag();
      Object[] contextArgs = ReflectionBridge.args(contextKey);
      Method contextMethod = ReflectionBridge.method(-7389960039142428731L, l);
      ClientContext context;
      try {
        context = (ClientContext) contextMethod.invoke(clientSession, contextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object value = context;
      if (l > 0L) {
        if (context == null) {
          return (EventSink) ReflectionBridge.field(-7249771865746293583L, l).get(null);
        }
        Object[] requestArgs = ReflectionBridge.args(requestKey, context);
        Method requestMethod = ReflectionBridge.method(-7393501470523748154L, l);
        try {
          value = requestMethod.invoke(clientSession, requestArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      ClientRequest request = (ClientRequest) value;
      if (l > 0L && flag == 0 && request == null) {
        return (EventSink) ReflectionBridge.field(-7249771865746293583L, l).get(null);
      }
      if (flag == 0) {
        Object[] pendingArgs = ReflectionBridge.args(pendingKey);
        Method pendingMethod = ReflectionBridge.method(-7359104644441024410L, l);
        boolean pending;
        try {
          pending = (Boolean) pendingMethod.invoke(request, pendingArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (pending) {
          return (EventSink) ReflectionBridge.field(-7249679005127877572L, l).get(null);
        }
      }
      Object[] bindingArgs = ReflectionBridge.args(bindingKey);
      Method bindingMethod = ReflectionBridge.method(-7378413086497962034L, l);
      Object bindingValue;
      try {
        bindingValue = bindingMethod.invoke(request, bindingArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      BaseHandler.Binding binding = (BaseHandler.Binding) bindingValue;
      Object checkValue = binding;
      if (l >= 0L) {
        if (flag == 0 && binding == null) {
          return (EventSink) ReflectionBridge.field(-7249771865746293583L, l).get(null);
        }
        Object[] checkArgs = ReflectionBridge.args(firstCheckKey);
        Method checkMethod = ReflectionBridge.method(-7336999076984622245L, l);
        try {
          checkValue = checkMethod.invoke(binding, checkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      boolean matched = (Boolean) checkValue;
      if (l >= 0L && flag == 0) {
        if (matched) {
          return (EventSink) ReflectionBridge.field(-7250746268985610060L, l).get(null);
        }
        Object[] checkArgs = ReflectionBridge.args(secondCheckKey);
        Method checkMethod = ReflectionBridge.method(-7337156126846724497L, l);
        try {
          matched = (Boolean) checkMethod.invoke(binding, checkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (l > 0L && flag == 0) {
        if (matched) {
          return (EventSink) ReflectionBridge.field(-7250554692126350688L, l).get(null);
        }
        Object[] thirdArgs = ReflectionBridge.args(thirdCheckKey);
        Method thirdMethod = ReflectionBridge.method(-7337091230616281087L, l);
        try {
          matched = (Boolean) thirdMethod.invoke(binding, thirdArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (matched) {
          return (EventSink) ReflectionBridge.field(-7250596502664477464L, l).get(null);
        }
        Object[] fourthArgs = ReflectionBridge.args(fourthCheckKey);
        Method fourthMethod = ReflectionBridge.method(-7336529957568499770L, l);
        try {
          matched = (Boolean) fourthMethod.invoke(binding, fourthArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (flag == 0) {
        if (matched) {
          return (EventSink) ReflectionBridge.field(-7250507797045145653L, l).get(null);
        }
        Object[] fifthArgs = ReflectionBridge.args(fifthCheckKey);
        Method fifthMethod = ReflectionBridge.method(-7336974244789609371L, l);
        try {
          matched = (Boolean) fifthMethod.invoke(binding, fifthArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (matched) {
        return (EventSink) ReflectionBridge.field(-7250415342082338411L, l).get(null);
      }
      return (EventSink) ReflectionBridge.field(-7250669072963314954L, l).get(null);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Nls
  @NotNull
  static String buildVersionLabel(@NotNull ClientSession clientSession, long l) {
    try {
      long messageKey = l ^ 0x12cd0f4a0d3eL;
      long nameKey = l ^ 0x63928c01b2d3L;
      int flag = RuntimeFlags.primaryFlag();
      Object value = clientSession;
      if (l <= 0L || flag == 0) {
        if (l > 0L) {
          Object[] stateArgs = ReflectionBridge.noArgs();
          Method stateMethod = ReflectionBridge.method(-1593307309328231007L, l);
          try {
            value = stateMethod.invoke(clientSession, stateArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        if ((Boolean) value) {
          String message = decryptString(-365292090 - -19529, -365292090 - -5510, (int) l);
          if (l < 0L) {
            return message;
          }
          Object[] messageArgs = ReflectionBridge.args(messageKey, message, new Object[0]);
          Method messageMethod = ReflectionBridge.method(-1515938591396928854L, l);
          try {
            return (String) messageMethod.invoke(null, messageArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] nameArgs = ReflectionBridge.args(nameKey);
        Method nameMethod = ReflectionBridge.method(-1529665972318954383L, l);
        Object rawName;
        try {
          rawName = nameMethod.invoke(clientSession, nameArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] wrapArgs = ReflectionBridge.args(rawName);
        Method wrapMethod = ReflectionBridge.method(-1575913706111765531L, l);
        Object wrapped;
        try {
          wrapped = wrapMethod.invoke(null, wrapArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] mapArgs = ReflectionBridge.args((Function<ClientContext, String>) clientContext -> {
          try {
            long key = 4296242134526L;
            Object[] describeArgs = ReflectionBridge.args(clientContext);
            Method describeMethod = ReflectionBridge.method(9199481657933931862L, key);
            try {
              return (String) describeMethod.invoke(clientSession, describeArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable t) {
            throw rethrow(t);
          }
        });
        Method mapMethod = ReflectionBridge.method(-1575862519464562314L, l);
        Object mapped;
        try {
          mapped = mapMethod.invoke(wrapped, mapArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] fallbackArgs = ReflectionBridge.args((Supplier<String>) () -> ApplicationInfoImpl.getShadowInstance()
            .getVersionName());
        Method fallbackMethod = ReflectionBridge.method(-1668738632369180878L, l);
        try {
          value = fallbackMethod.invoke(mapped, fallbackArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      String name = (String) value;
      int size = StringUtil.isEmptyOrSpaces(name) ? 1 : 0;
      int limit = flag;
      if (l >= 0L) {
        if (flag == 0) {
          if (size != 0) {
            String fallback = decryptString(-365292090 - -19528, -365292090 - -2713, (int) l);
            Object[] fallbackArgs = ReflectionBridge.args(messageKey, fallback, new Object[0]);
            Method fallbackMethod = ReflectionBridge.method(-1515938591396928854L, l);
            try {
              return (String) fallbackMethod.invoke(null, fallbackArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          size = name.length();
        }
        limit = 25;
        // long names are cut and given a suffix
        if (size > limit) {
          name = name.substring(0, 24) + decryptString(-365292090 - -19527, -365292090 - -19975, (int) l);
        }
        size = -365292090 - -19526;
        limit = -365292090 - -16192;
      }
      String label = decryptString(size, limit, (int) l);
      if (l >= 0L && flag == 0) {
        Object[] formatValues = new Object[1];
        formatValues[0] = name;
        Object[] labelArgs = ReflectionBridge.args(messageKey, label, formatValues);
        Method labelMethod = ReflectionBridge.method(-1515938591396928854L, l);
        try {
          label = (String) labelMethod.invoke(null, labelArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return label;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @NotNull
  public static @Unmodifiable List<IdeaPluginDescriptor> getActivePlugins(long l) {
    // keeps disabled plugins that have a product code or carry the stored plugin id
    List<IdeaPluginDescriptor> list = ContainerUtil.filter(PluginManager.getPlugins(), descriptor -> {
      try {
        long key = 131406317623543L;
        int flag = RuntimeFlags.primaryFlag();
        if (flag == 0 && descriptor.isEnabled()) {
          return false;
        }
        if (descriptor.getProductCode() != null) {
          return true;
        }
        return ((PluginId) ReflectionBridge.field(1932638611464923730L, key).get(null))
            .equals(descriptor.getPluginId());
      } catch (Throwable t) {
        throw rethrow(t);
      }
    });
    return list;
  }

  // decodes the packed string with the given id and caches the result
  private static String decryptString(int id, int seed, int key) {
    int index = (id ^ key ^ 0xffff89a5) & 0xffff;
    if (CACHE[index] == null) {
      char[] chars = PACKED[index].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0: shift = 4; break;
        case 1: shift = 191; break;
        case 2: shift = 16; break;
        case 3: shift = 68; break;
        case 4: shift = 22; break;
        case 5: shift = 173; break;
        case 6: shift = 192; break;
        case 7: shift = 156; break;
        case 8: shift = 107; break;
        case 9: shift = 113; break;
        case 10: shift = 163; break;
        case 11: shift = 27; break;
        case 12: shift = 116; break;
        case 13: shift = 48; break;
        case 14: shift = 35; break;
        case 15: shift = 58; break;
        case 16: shift = 230; break;
        case 17: shift = 161; break;
        case 18: shift = 169; break;
        case 19: shift = 120; break;
        case 20: shift = 236; break;
        case 21: shift = 135; break;
        case 22: shift = 139; break;
        case 23: shift = 175; break;
        case 24: shift = 178; break;
        case 25: shift = 242; break;
        case 26: shift = 81; break;
        case 27: shift = 176; break;
        case 28: shift = 148; break;
        case 29: shift = 49; break;
        case 30: shift = 51; break;
        case 31: shift = 131; break;
        case 32: shift = 94; break;
        case 33: shift = 40; break;
        case 34: shift = 8; break;
        case 35: shift = 152; break;
        case 36: shift = 89; break;
        case 37: shift = 187; break;
        case 38: shift = 144; break;
        case 39: shift = 125; break;
        case 40: shift = 137; break;
        case 41: shift = 182; break;
        case 42: shift = 255; break;
        case 43: shift = 155; break;
        case 44: shift = 177; break;
        case 45: shift = 241; break;
        case 46: shift = 228; break;
        case 47: shift = 185; break;
        case 48: shift = 28; break;
        case 49: shift = 53; break;
        case 50: shift = 52; break;
        case 51: shift = 205; break;
        case 52: shift = 90; break;
        case 53: shift = 61; break;
        case 54: shift = 142; break;
        case 55: shift = 42; break;
        case 56: shift = 105; break;
        case 57: shift = 3; break;
        case 58: shift = 214; break;
        case 59: shift = 171; break;
        case 60: shift = 224; break;
        case 61: shift = 101; break;
        case 62: shift = 45; break;
        case 63: shift = 110; break;
        case 64: shift = 212; break;
        case 65: shift = 106; break;
        case 66: shift = 92; break;
        case 67: shift = 33; break;
        case 68: shift = 181; break;
        case 69: shift = 138; break;
        case 70: shift = 198; break;
        case 71: shift = 70; break;
        case 72: shift = 250; break;
        case 73: shift = 180; break;
        case 74: shift = 141; break;
        case 75: shift = 254; break;
        case 76: shift = 129; break;
        case 77: shift = 150; break;
        case 78: shift = 117; break;
        case 79: shift = 31; break;
        case 80: shift = 23; break;
        case 81: shift = 69; break;
        case 82: shift = 111; break;
        case 83: shift = 132; break;
        case 84: shift = 57; break;
        case 85: shift = 203; break;
        case 86: shift = 86; break;
        case 87: shift = 225; break;
        case 88: shift = 154; break;
        case 89: shift = 124; break;
        case 90: shift = 112; break;
        case 91: shift = 136; break;
        case 92: shift = 234; break;
        case 93: shift = 147; break;
        case 94: shift = 226; break;
        case 95: shift = 133; break;
        case 96: shift = 21; break;
        case 97: shift = 60; break;
        case 98: shift = 74; break;
        case 99: shift = 32; break;
        case 100: shift = 164; break;
        case 101: shift = 36; break;
        case 102: shift = 7; break;
        case 103: shift = 245; break;
        case 104: shift = 227; break;
        case 105: shift = 46; break;
        case 106: shift = 43; break;
        case 107: shift = 77; break;
        case 108: shift = 122; break;
        case 109: shift = 223; break;
        case 110: shift = 159; break;
        case 111: shift = 183; break;
        case 112: shift = 243; break;
        case 113: shift = 188; break;
        case 114: shift = 98; break;
        case 115: shift = 104; break;
        case 116: shift = 123; break;
        case 117: shift = 167; break;
        case 118: shift = 114; break;
        case 119: shift = 73; break;
        case 120: shift = 219; break;
        case 121: shift = 5; break;
        case 122: shift = 18; break;
        case 123: shift = 9; break;
        case 124: shift = 220; break;
        case 125: shift = 91; break;
        case 126: shift = 39; break;
        case 127: shift = 47; break;
        case 128: shift = 99; break;
        case 129: shift = 170; break;
        case 130: shift = 2; break;
        case 131: shift = 217; break;
        case 132: shift = 15; break;
        case 133: shift = 19; break;
        case 134: shift = 244; break;
        case 135: shift = 195; break;
        case 136: shift = 118; break;
        case 137: shift = 6; break;
        case 138: shift = 95; break;
        case 139: shift = 119; break;
        case 140: shift = 239; break;
        case 141: shift = 238; break;
        case 142: shift = 76; break;
        case 143: shift = 151; break;
        case 144: shift = 80; break;
        case 145: shift = 20; break;
        case 146: shift = 229; break;
        case 147: shift = 66; break;
        case 148: shift = 221; break;
        case 149: shift = 149; break;
        case 150: shift = 200; break;
        case 151: shift = 168; break;
        case 152: shift = 165; break;
        case 153: shift = 209; break;
        case 154: shift = 128; break;
        case 155: shift = 247; break;
        case 156: shift = 41; break;
        case 157: shift = 126; break;
        case 158: shift = 44; break;
        case 159: shift = 30; break;
        case 160: shift = 233; break;
        case 161: shift = 25; break;
        case 162: shift = 56; break;
        case 163: shift = 79; break;
        case 164: shift = 82; break;
        case 165: shift = 210; break;
        case 166: shift = 134; break;
        case 167: shift = 59; break;
        case 168: shift = 55; break;
        case 169: shift = 26; break;
        case 170: shift = 12; break;
        case 171: shift = 127; break;
        case 172: shift = 84; break;
        case 173: shift = 140; break;
        case 174: shift = 162; break;
        case 175: shift = 166; break;
        case 176: shift = 218; break;
        case 177: shift = 72; break;
        case 178: shift = 108; break;
        case 179: shift = 50; break;
        case 180: shift = 251; break;
        case 181: shift = 249; break;
        case 182: shift = 103; break;
        case 183: shift = 83; break;
        case 184: shift = 17; break;
        case 185: shift = 202; break;
        case 186: shift = 97; break;
        case 187: shift = 96; break;
        case 188: shift = 215; break;
        case 189: shift = 157; break;
        case 190: shift = 208; break;
        case 191: shift = 64; break;
        case 192: shift = 93; break;
        case 193: shift = 10; break;
        case 194: shift = 153; break;
        case 195: shift = 252; break;
        case 196: shift = 62; break;
        case 197: shift = 63; break;
        case 198: shift = 213; break;
        case 199: shift = 204; break;
        case 200: shift = 34; break;
        case 201: shift = 75; break;
        case 202: shift = 174; break;
        case 203: shift = 207; break;
        case 204: shift = 11; break;
        case 205: shift = 172; break;
        case 206: shift = 65; break;
        case 207: shift = 253; break;
        case 208: shift = 71; break;
        case 209: shift = 145; break;
        case 210: shift = 160; break;
        case 211: shift = 38; break;
        case 212: shift = 158; break;
        case 213: shift = 231; break;
        case 214: shift = 196; break;
        case 215: shift = 130; break;
        case 216: shift = 13; break;
        case 217: shift = 102; break;
        case 218: shift = 78; break;
        case 219: shift = 237; break;
        case 220: shift = 85; break;
        case 221: shift = 194; break;
        case 222: shift = 146; break;
        case 223: shift = 240; break;
        case 224: shift = 0; break;
        case 225: shift = 190; break;
        case 226: shift = 232; break;
        case 227: shift = 248; break;
        case 228: shift = 222; break;
        case 229: shift = 54; break;
        case 230: shift = 211; break;
        case 231: shift = 67; break;
        case 232: shift = 37; break;
        case 233: shift = 29; break;
        case 234: shift = 24; break;
        case 235: shift = 1; break;
        case 236: shift = 186; break;
        case 237: shift = 179; break;
        case 238: shift = 87; break;
        case 239: shift = 184; break;
        case 240: shift = 143; break;
        case 241: shift = 206; break;
        case 242: shift = 193; break;
        case 243: shift = 246; break;
        case 244: shift = 235; break;
        case 245: shift = 100; break;
        case 246: shift = 216; break;
        case 247: shift = 88; break;
        case 248: shift = 115; break;
        case 249: shift = 189; break;
        case 250: shift = 201; break;
        case 251: shift = 199; break;
        case 252: shift = 197; break;
        case 253: shift = 109; break;
        case 254: shift = 14; break;
        default: shift = 121; break;
      }
      int mixed = seed ^ key;
      int evenMask = (mixed & 0xff) - shift;
      if (evenMask < 0) {
        evenMask += 256;
      }
      int oddMask = ((mixed & 0xffff) >>> 8) - shift;
      if (oddMask < 0) {
        oddMask += 256;
      }
      for (int position = 0; position < chars.length; position++) {
        if (position % 2 == 0) {
          chars[position] = (char) (chars[position] ^ evenMask);
          evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (chars[position] ^ oddMask);
          oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[position]) & 0xff;
        }
      }
      CACHE[index] = new String(chars).intern();
    }
    return CACHE[index];
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
