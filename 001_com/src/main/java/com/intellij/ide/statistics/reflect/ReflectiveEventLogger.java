package com.intellij.ide.statistics.reflect;

import com.intellij.ide.statistics.CallFrame;
import com.intellij.internal.statistic.eventLog.events.EventField;
import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.internal.statistic.eventLog.events.VarargEventId;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ReflectiveEventLogger {
  private final long sessionKey;
  protected final int version;
  protected volatile EventContext context;
  protected volatile SessionHandle listener;

  protected void logVarargEvent(long key, VarargEventId id, List data) {
    try {
      Object[] param0 = ReflectionBridge.args(key ^ 0x7aed4bc866b2L, (Runnable) () -> id.log(data));
      ReflectionBridge.method(208805247433060397L, key).invoke(null, param0);
    }
    catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static void setCurrentName(String name) {
    currentName = name;
  }

  public static String getCurrentName() {
    return currentName;
  }

  ReflectiveEventLogger() {
    long key = 95933461666432L;
    try {
      this.sessionKey = (long)ReflectionBridge.method(-7257388571739684431L, key).invoke(null, ReflectionBridge.emptyArgs());
      Object groupInfo = ReflectionBridge.field(-7384875244047562514L, key).get(null);
      this.version = (int)ReflectionBridge.method(-7384829133457244348L, key).invoke(groupInfo, ReflectionBridge.emptyArgs());
    }
    catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private static void throwFormatted(int msgId) {
    long key = 48751031827580L;
    int flag = DepthCounter.current();
    String pattern = switch (msgId) {
      case 1, 2, 3, 4, 5, 6, 7, 8, 9 -> decodeString(-1141881840 + -(char)-1166, -1141881840 + -(char)-15158, (int) key);
      default -> decodeString(-1141881840 + -(char)-1167, -1141881840 + -(char)-8512, (int) key);
    };
    int argCount = msgId;
    if (flag == 0) {
      argCount = switch (msgId) {
        case 1, 2, 3, 4, 5, 6, 7, 8, 9 -> 3;
        default -> 2;
      };
    }
    Object[] fmtArgs = new Object[argCount];
    if (flag == 0) {
      fmtArgs[0] = switch (msgId) {
        case 1, 4, 5, 7, 9 -> decodeString(-1141881840 + -(char)-1164, 1141881840 + (char)-6136, (int) key);
        case 2, 3 -> decodeString(-1141881840 + -(char)-1163, -1142012910 - -(char)-13261, (int) key);
        case 6 -> decodeString(-1141881840 + -(char)-1162, -1142012910 - -(char)-15852, (int) key);
        case 8 -> decodeString(-1141881840 + -(char)-1161, 1142012910 - (char)-9874, (int) key);
        default -> decodeString(-1141881840 + -(char)-1165, 1142012910 - (char)-2052, (int) key);
      };
    }
    switch (msgId) {
      case 1, 2, 3, 4, 5, 6, 7, 8, 9 -> fmtArgs[1] = decodeString(-1141881840 + -(char)-1159, 1142012910 - (char)-6723, (int) key);
      default -> {
        fmtArgs[1] = decodeString(-1141881840 + -(char)-1160, -1142012910 - -(char)-16607, (int) key);
        if (flag != 0) {
          fmtArgs[1] = decodeString(-1141881840 + -(char)-1159, 1142012910 - (char)-6723, (int) key);
        }
      }
    }
    // with a non-zero flag every following case is applied in turn
    switch (msgId) {
      default:
        if (flag == 0) break;
      case 1:
        fmtArgs[2] = decodeString(-1141881840 + -(char)-1158, -1142012910 - -(char)-7257, (int) key);
        if (flag == 0) break;
      case 2:
        fmtArgs[2] = decodeString(-1141881840 + -(char)-1157, 1142012910 - (char)-10164, (int) key);
        if (flag == 0) break;
      case 3:
        fmtArgs[2] = decodeString(-1141881840 + -(char)-1156, -1142012910 - -(char)-1103, (int) key);
        if (flag == 0) break;
      case 4:
        fmtArgs[2] = decodeString(-1141881840 + -(char)-1155, 1142012910 - (char)-16553, (int) key);
        if (flag == 0) break;
      case 5:
      case 6:
        fmtArgs[2] = decodeString(-1141881840 + -(char)-1154, -1142012910 - -(char)-11729, (int) key);
        if (flag == 0) break;
      case 7:
      case 8:
        fmtArgs[2] = decodeString(-1141881840 + -(char)-1153, -1142012910 - -(char)-13040, (int) key);
        if (flag == 0) break;
      case 9:
        fmtArgs[2] = decodeString(-1141881840 + -(char)-1152, -1141881840 + -(char)-10079, (int) key);
    }
    java.lang.String message = java.lang.String.format(pattern, fmtArgs);
    switch (msgId) {
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
        throw new IllegalArgumentException(message);
    }
    throw new IllegalStateException(message);
  }

  @NotNull
  protected EventRecord createEvent(long key) {
    try {
      long mask = key ^ 0x5e401de147deL;
      try {
        Object withVersion = ReflectionBridge.method(3246204100982375739L, key).invoke(new EventRecord(),
            ReflectionBridge.args(mask,
                ReflectionBridge.field(3246017383217342283L, key).get(null),
                ReflectionBridge.field(3246152530898436007L, key).getInt(this)));
        EventField durationField = (EventField) ReflectionBridge.field(3246084679237377036L, key).get(null);
        long now = (long)ReflectionBridge.method(3441010778145600825L, key).invoke(null, ReflectionBridge.emptyArgs());
        EventRecord record = (EventRecord) ReflectionBridge.method(3246204100982375739L, key).invoke(withVersion,
            ReflectionBridge.args(mask, durationField,
                now - ReflectionBridge.field(3246272580931166564L, key).getLong(this)));
        if (key > 0L && record == null) {
          ReflectionBridge.method(3246370056584060120L, key).invoke(null, ReflectionBridge.args(0));
        }
        return record;
      }
      catch (IllegalStateException exception) {
        throw rethrowState(exception);
      }
    }
    catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private static IllegalStateException rethrowState(IllegalStateException exception) {
    return exception;
  }

  public void sendPending(long key) {
    try {
      long xorMask = key ^ 0x71a366f2424eL;
      Object[] param0 = ReflectionBridge.args(xorMask);
      ReflectionBridge.method(-6938711911592999490L, key).invoke(null, param0);
    }
    catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public void logThreeFlags(boolean flag1, boolean flag2, boolean flag3, long key) {
    try {
      long mask1 = key ^ 0x7737fc8857ccL;
      long mask2 = key ^ 0x2977e1691012L;
      long mask3 = key ^ 0x2f20ae3d31c6L;
      long mask4 = key ^ 0x171e1ff77969L;
      Object[] param0 = ReflectionBridge.args(mask1);
      Object intermediate = ReflectionBridge.method(8845702913386529950L, key).invoke(this, param0);
      Object[] param1 = ReflectionBridge.args(mask2, ReflectionBridge.field(8845564913092161982L, key).get(null), flag1);
      Object step1 = ReflectionBridge.method(8845248174511674103L, key).invoke(intermediate, param1);
      Object[] param2 = ReflectionBridge.args(mask2, ReflectionBridge.field(8845506701844226297L, key).get(null), flag2);
      Object step2 = ReflectionBridge.method(8845248174511674103L, key).invoke(step1, param2);
      Object[] param3 = ReflectionBridge.args(mask2, ReflectionBridge.field(8845747409573874673L, key).get(null), flag3);
      Object step3 = ReflectionBridge.method(8845248174511674103L, key).invoke(step2, param3);
      Object[] param4 = ReflectionBridge.args(mask3);
      List result = (List) ReflectionBridge.method(8845875298813063573L, key).invoke(step3, param4);
      Object[] param5 = ReflectionBridge.args(mask4, ReflectionBridge.field(8845805622976237064L, key).get(null), result);
      ReflectionBridge.method(8845992035204585042L, key).invoke(this, param5);
    }
    catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public void logTwoFlags(long key, boolean flag1, boolean flag2) {
    try {
      long mask1 = key ^ 0x3cc0a4ffa2L;
      long mask2 = key ^ 0x5e7cdd45b87cL;
      long mask3 = key ^ 0x582b921199a8L;
      long mask4 = key ^ 0x601523dbd107L;
      Object[] args1 = ReflectionBridge.args(mask1);
      Object result1 = ReflectionBridge.method(-3266155477722567440L, key).invoke(this, args1);
      Object[] args2 = ReflectionBridge.args(mask2, ReflectionBridge.field(-3268567061887264194L, key).get(null), flag1);
      Object result2 = ReflectionBridge.method(-3265438129420731751L, key).invoke(result1, args2);
      Object[] args3 = ReflectionBridge.args(mask2, ReflectionBridge.field(-3268532701624429343L, key).get(null), flag2);
      Object result3 = ReflectionBridge.method(-3265438129420731751L, key).invoke(result2, args3);
      Object[] args4 = ReflectionBridge.args(mask3);
      List extracted = (List) ReflectionBridge.method(-3266046802636629509L, key).invoke(result3, args4);
      Object[] args5 = ReflectionBridge.args(mask4, ReflectionBridge.field(-3269574272298749367L, key).get(null), extracted);
      ReflectionBridge.method(-3265899280453239236L, key).invoke(this, args5);
    }
    catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public void appendState(long key) {
    try {
      long mask1 = key ^ 0x39e69b28629cL;
      long mask2 = key ^ 0x61f1c99d0496L;
      long mask3 = key ^ 0x59cf78574c39L;
      Object firstValue = ReflectionBridge.field(5735914524910631672L, key).get(null);
      Object[] argsFirst = ReflectionBridge.args(mask1);
      Object intermediate1 = ReflectionBridge.method(5733769793185182158L, key).invoke(this, argsFirst);
      Object[] argsSecond = ReflectionBridge.args(mask2);
      Object intermediate2 = ReflectionBridge.method(5733806246248023237L, key).invoke(intermediate1, argsSecond);
      Object[] argsThird = ReflectionBridge.args(mask3, firstValue, intermediate2);
      ReflectionBridge.method(5733935762352497410L, key).invoke(this, argsThird);
    }
    catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public void appendRecord(long key) {
    try {
      long firstPair = key ^ 0xcc5d7c60575L;
      long secondPair = key ^ 0x54d28573637fL;
      long thirdPair = key ^ 0x6cec34b92bd0L;
      Object field1 = ReflectionBridge.field(2914761248077802856L, key).get(null);
      Object result1 = ReflectionBridge.method(2917000074162902567L, key).invoke(this, ReflectionBridge.args(firstPair));
      Object result2 = ReflectionBridge.method(2917109101306176300L, key).invoke(result1, ReflectionBridge.args(secondPair));
      ReflectionBridge.method(2916710853963384043L, key).invoke(this, ReflectionBridge.args(thirdPair, field1, result2));
    }
    catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public void logFlagPair(boolean flag1, boolean flag2, long key) {
    try {
      long m1 = key ^ 0x4c7b9998370dL;
      long m2 = key ^ 0x123b847970d3L;
      long m3 = key ^ 0x146ccb2d5107L;
      long m4 = key ^ 0x2c527ae719a8L;
      Object field = ReflectionBridge.field(1877907950723248632L, key).get(null);
      Object obj1 = ReflectionBridge.method(1874346965896701023L, key).invoke(this, ReflectionBridge.args(m1));
      Object obj2 = ReflectionBridge.method(1873947239108358710L, key).invoke(obj1,
          ReflectionBridge.args(m2, ReflectionBridge.field(1877771302986783797L, key).get(null), flag1));
      Object obj3 = ReflectionBridge.method(1873947239108358710L, key).invoke(obj2,
          ReflectionBridge.args(m2, ReflectionBridge.field(1877993143775906587L, key).get(null), flag2));
      Object paramList = ReflectionBridge.method(1874596938967929172L, key).invoke(obj3, ReflectionBridge.args(m3));
      ReflectionBridge.method(1874198586407630483L, key).invoke(this,
          ReflectionBridge.args(m4, field, paramList));
    }
    catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public void logFlagWithList(boolean flag, long key) {
    try {
      long m1 = key ^ 0x45b7160962ebL;
      long m2 = key ^ 0x1bf70be82535L;
      long m3 = key ^ 0x1da044bc04e1L;
      long m4 = key ^ 0x259ef5764c4eL;

      Object obj1 = ReflectionBridge.method(5757022465021440441L, key).invoke(this,
          ReflectionBridge.args(m1));
      Object obj2 = ReflectionBridge.method(5757729911732299728L, key).invoke(obj1,
          ReflectionBridge.args(m2, ReflectionBridge.field(5757554073666929817L, key).get(null), flag));
      List paramList = (List) ReflectionBridge.method(5757269620459734194L, key).invoke(obj2,
          ReflectionBridge.args(m3));
      ReflectionBridge.method(5756854195370910581L, key).invoke(this,
          ReflectionBridge.args(m4, ReflectionBridge.field(5756730115417012039L, key).get(null), paramList));
    }
    catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public void logGroupEvent(@NotNull EventScope scope, @Nullable long key, @Nullable EventTarget target) {
    try {
      long k1 = key ^ 0x1f789b8fe392L;
      long k2 = key ^ 0x4138866ea44cL;
      long k3 = key ^ 0x476fc93a8598L;
      long k4 = key ^ 0x7f5178f0cd37L;
      try {
        if (scope == null) {
          ReflectionBridge.method(-3557998576579133622L, key).invoke(null, ReflectionBridge.args(1));
        }
      } catch (IllegalStateException e) {
        throw rethrowState(e);
      }
      Object field = ReflectionBridge.field(-3562012045663971251L, key).get(null);
      Object step1 = ReflectionBridge.method(-3558873254346264384L, key).invoke(this, ReflectionBridge.args(k1));
      Object step2 = ReflectionBridge.method(-3558184456097929559L, key).invoke(step1,
          ReflectionBridge.args(k2, ReflectionBridge.field(-3558494819282777716L, key).get(null), scope));
      Object step3 = ReflectionBridge.method(-3558184456097929559L, key).invoke(step2,
          ReflectionBridge.args(k2, ReflectionBridge.field(-3561489539961331984L, key).get(null), target));
      Object step4 = ReflectionBridge.method(-3558770624423787061L, key).invoke(step3,
          ReflectionBridge.args(k3));
      ReflectionBridge.method(-3558636813355949556L, key).invoke(this,
          ReflectionBridge.args(k4, field, step4));
    } catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public void logGroupEventFor(@NotNull long key, @NotNull EventScope scope) {
    try {
      long mask1 = key ^ 0x399f35cf161eL;
      long mask2 = key ^ 0x67df282e51c0L;
      long mask3 = key ^ 0x6188677a7014L;
      long mask4 = key ^ 0x59b6d6b038bbL;
      try {
        if (scope == null) {
          ReflectionBridge.method(4256840368364407494L, key).invoke(null, ReflectionBridge.args(2));
        }
      } catch (IllegalStateException illegalStateException) {
        throw rethrowState(illegalStateException);
      }
      Object groupField = ReflectionBridge.field(4259698741901804912L, key).get(null);
      Object step1 = ReflectionBridge.method(4256026194070046028L, key).invoke(this, ReflectionBridge.args(mask1));
      Object step2 = ReflectionBridge.method(4256725119641555749L, key).invoke(step1,
          ReflectionBridge.args(mask2, ReflectionBridge.field(4256333993900112896L, key).get(null), scope));
      Object step3 = ReflectionBridge.method(4256062310921072711L, key).invoke(step2,
          ReflectionBridge.args(mask3));
      ReflectionBridge.method(4256192243625006976L, key).invoke(this,
          ReflectionBridge.args(mask4, groupField, step3));
    } catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public void reportGroupEvent(@NotNull EventScope scope, @Nullable long key, @Nullable EventTarget target) {
    try {
      long mask1 = key ^ 0x30d3ef81ff34L;
      long mask2 = key ^ 0x6e93f260b8eaL;
      long mask3 = key ^ 0x68c4bd34993eL;
      long mask4 = key ^ 0x50fa0cfed191L;
      try {
        if (scope == null) {
          ReflectionBridge.method(-3298503486048984084L, key).invoke(null, ReflectionBridge.args(3));
        }
      } catch (IllegalStateException e) {
        throw rethrowState(e);
      }
      Object groupField = ReflectionBridge.field(-3298963888144592971L, key).get(null);
      Object step1 = ReflectionBridge.method(-3298191788623041434L, key).invoke(this, ReflectionBridge.args(mask1));
      Object step2 = ReflectionBridge.method(-3298634124235277809L, key).invoke(step1,
          ReflectionBridge.args(mask2, ReflectionBridge.field(-3297901033168366294L, key).get(null), scope));
      Object step3 = ReflectionBridge.method(-3298634124235277809L, key).invoke(step2,
          ReflectionBridge.args(mask2, ReflectionBridge.field(-3299692078524808618L, key).get(null), target));
      Object step4 = ReflectionBridge.method(-3298152993858381459L, key).invoke(step3,
          ReflectionBridge.args(mask3));
      ReflectionBridge.method(-3298041171413795158L, key).invoke(this,
          ReflectionBridge.args(mask4, groupField, step4));
    } catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public void logInputEvent(@Nullable FusInputEvent event, @Nullable EventTarget target, @NotNull EventScope scope, long key) {
    try {
      long mask1 = key ^ 0x1495e66173e0L;
      long mask2 = key ^ 0x4ad5fb80343eL;
      long mask3 = key ^ 0x4c82b4d415eaL;
      long mask4 = key ^ 0x74bc051e5d45L;
      try {
        if (scope == null) {
          ReflectionBridge.method(6840256210345209656L, key).invoke(null, ReflectionBridge.args(4));
        }
      } catch (IllegalStateException e) {
        throw rethrowState(e);
      }
      Object inputField = ReflectionBridge.field(6837613298081141449L, key).get(null);
      Object step1 = ReflectionBridge.method(6840506369802756274L, key).invoke(this, ReflectionBridge.args(mask1));
      Object step2 = ReflectionBridge.method(6840055220619835099L, key).invoke(step1,
          ReflectionBridge.args(mask2, ReflectionBridge.field(6837559415491655354L, key).get(null), event));
      Object step3 = ReflectionBridge.method(6840055220619835099L, key).invoke(step2,
          ReflectionBridge.args(mask2, ReflectionBridge.field(6836754296956735106L, key).get(null), target));
      Object step4 = ReflectionBridge.method(6840055220619835099L, key).invoke(step3,
          ReflectionBridge.args(mask2, ReflectionBridge.field(6840866943927032318L, key).get(null), scope));
      Object step5 = ReflectionBridge.method(6840614983551587769L, key).invoke(step4,
          ReflectionBridge.args(mask3));
      ReflectionBridge.method(6840727321354498686L, key).invoke(this,
          ReflectionBridge.args(mask4, inputField, step5));
    } catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public void refreshContext(long key) {
    try {
      long mask = key ^ 0x399ed99be8daL;
      int level = DepthCounter.current();
      EventContext ctx;
      try {
        ctx = (EventContext) ReflectionBridge.field(216063034052427615L, key).get(this);
        if (level == 0) {
          if (ctx == null) return;
          ctx = (EventContext) ReflectionBridge.field(216063034052427615L, key).get(this);
        }
      } catch (IllegalStateException e) {
        throw rethrowState(e);
      }
      Object[] params = ReflectionBridge.args(mask);
      ReflectionBridge.method(215176834297837418L, key).invoke(ctx, params);
    } catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  public void logFullEvent(@NotNull EventScope location, @NotNull EventTarget eventTarget, @Nullable String eventDescription, @Nullable FusInputEvent fusInput, long key) {
    try {
      long k2 = key ^ 0x55ff95ab0e7bL;
      long k3 = key ^ 0x111e7bc8834dL;
      long k4 = key ^ 0x4f5e6629c493L;
      long k5 = key ^ 0x4909297de547L;
      long k6 = key ^ 0x713798b7ade8L;
      int s = DepthCounter.depth();
      try {
        if (location == null) {
          ReflectionBridge.method(-5890570583000686699L, key).invoke(null, ReflectionBridge.args(5));
        }
      } catch (IllegalStateException e) {
        throw rethrowState(e);
      }
      Object rec = eventTarget;
      // with a negative key no context is created and the target itself receives the calls
      if (key >= 0L) {
        try {
          if (rec == null) {
            ReflectionBridge.method(-5890570583000686699L, key).invoke(null, ReflectionBridge.args(6));
          }
        } catch (IllegalStateException e) {
          throw rethrowState(e);
        }
        EventContext newContext = new EventContext(k2, this, location, eventTarget, eventDescription, fusInput);
        ReflectionBridge.field(-5887978509089238039L, key).set(this, newContext);
        rec = ReflectionBridge.method(-5889765174788091873L, key).invoke(this, ReflectionBridge.args(k3));
      }
      rec = ReflectionBridge.method(-5890210851357456778L, key).invoke(rec,
          ReflectionBridge.args(k4, ReflectionBridge.field(-5887328117855175121L, key).get(null), eventTarget));
      rec = ReflectionBridge.method(-5890210851357456778L, key).invoke(rec,
          ReflectionBridge.args(k4, ReflectionBridge.field(-5888101893568575895L, key).get(null), eventDescription));
      rec = ReflectionBridge.method(-5890210851357456778L, key).invoke(rec,
          ReflectionBridge.args(k4, ReflectionBridge.field(-5886519705226181097L, key).get(null), fusInput));
      rec = ReflectionBridge.method(-5890210851357456778L, key).invoke(rec,
          ReflectionBridge.args(k4, ReflectionBridge.field(-5889967558889412269L, key).get(null), location));
      List data = (List) ReflectionBridge.method(-5889658699795438316L, key).invoke(rec, ReflectionBridge.args(k5));
      try {
        ReflectionBridge.method(-5890109307083750701L, key).invoke(this,
            ReflectionBridge.args(k6, ReflectionBridge.field(-5887894870722243053L, key).get(null), data));
        if (key > 0 && CallFrame.current() == null) {
          DepthCounter.setDepth(s + 1);
        }
      } catch (IllegalStateException e) {
        throw rethrowState(e);
      }
    } catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  public void releaseContext(boolean useHandler, long key) {
    try {
      long eventId = key ^ 0x4be5f5c0d797L;
      int flag = DepthCounter.depth();
      try {
        if (flag != 0 && (EventContext) ReflectionBridge.field(-2690719898699405560L, key).get(this) != null) {
          Object ctx = ReflectionBridge.field(-2690719898699405560L, key).get(this);
          ReflectionBridge.method(-2689881960801987714L, key).invoke(ctx, ReflectionBridge.args(useHandler, eventId));
        }
      } catch (IllegalStateException e) {
        throw rethrowState(e);
      }
      ReflectionBridge.field(-2690719898699405560L, key).set(this, null);
    } catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  public void flushListener(long eventId) {
    try {
      long hash = eventId ^ 0x71f93a7581e5L;
      int depth = DepthCounter.current();
      SessionHandle handler;
      try {
        handler = (SessionHandle) ReflectionBridge.field(-8249553732194456091L, eventId).get(this);
        if (depth == 0) {
          if (handler == null) return;
          handler = (SessionHandle) ReflectionBridge.field(-8249553732194456091L, eventId).get(this);
        }
      } catch (IllegalStateException e) {
        throw rethrowState(e);
      }
      Object[] params = ReflectionBridge.args(hash);
      ReflectionBridge.method(-8242582734608762996L, eventId).invoke(handler, params);
    } catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  public void notifyFlag(boolean state, long key) {
    try {
      long k = key ^ 0x553fbde4ae1L;
      int d = DepthCounter.current();
      SessionHandle h;
      try {
        h = (SessionHandle) ReflectionBridge.field(-308021285508588577L, key).get(this);
        if (d == 0) {
          if (h == null) return;
          h = (SessionHandle) ReflectionBridge.field(-308021285508588577L, key).get(this);
        }
      } catch (IllegalStateException e) {
        throw rethrowState(e);
      }
      Object[] params = ReflectionBridge.args(k, state);
      ReflectionBridge.method(-313560745229884331L, key).invoke(h, params);
    } catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  public void notifyState(long eventType) {
    try {
      long flag = eventType ^ 0x2a717263bcfdL;
      int mode = DepthCounter.depth();
      SessionHandle h;
      try {
        h = (SessionHandle) ReflectionBridge.field(2383153054826463604L, eventType).get(this);
        if (mode != 0) {
          if (h == null) return;
          h = (SessionHandle) ReflectionBridge.field(2383153054826463604L, eventType).get(this);
        }
      } catch (IllegalStateException e) {
        throw rethrowState(e);
      }
      Object[] params = ReflectionBridge.args(flag);
      ReflectionBridge.method(2381804627042441588L, eventType).invoke(h, params);
    } catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  public void createSession(long sessionId) {
    try {
      long token = sessionId ^ 0x5ef2446126b5L;
      SessionHandle newHandle = new SessionHandle(token, this);
      ReflectionBridge.field(-8089671041517735971L, sessionId).set(this, newHandle);
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  public void closeSession(boolean isActive, long key) {
    try {
      long id = key ^ 0x1141680b05c7L;
      int val = DepthCounter.depth();
      try {
        if (val != 0 && (SessionHandle) ReflectionBridge.field(-8314563336781288198L, key).get(this) != null) {
          Object h = ReflectionBridge.field(-8314563336781288198L, key).get(this);
          ReflectionBridge.method(-8321644427342210870L, key).invoke(h, ReflectionBridge.args(id, isActive));
        }
      } catch (IllegalStateException e) {
        throw rethrowState(e);
      }
      ReflectionBridge.field(-8314563336781288198L, key).set(this, null);
    } catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  public void logWithTarget(boolean isTrue, @NotNull long type, @NotNull EventScope field, @NotNull @Nullable EventSink event, @Nullable ButtonState msg) {
    try {
      long key = type ^ 0x2e22adb77200L;
      long mask1 = type ^ 0x7062b05635deL;
      long mask2 = type ^ 0x7635ff02140aL;
      long mask3 = type ^ 0x4e0b4ec85ca5L;
      try {
        if (field == null) {
          ReflectionBridge.method(6849203723636256472L, type).invoke(null, ReflectionBridge.args(7));
        }
      } catch (IllegalStateException e) {
        throw rethrowState(e);
      }
      try {
        if (type >= 0L && event == null) {
          ReflectionBridge.method(6849203723636256472L, type).invoke(null, ReflectionBridge.args(8));
        }
      } catch (IllegalStateException e) {
        throw rethrowState(e);
      }
      Object handler = ReflectionBridge.field(6845600075976565458L, type).get(null);
      Object rec = ReflectionBridge.method(6849525314523357522L, type).invoke(this, ReflectionBridge.args(key));
      rec = ReflectionBridge.method(6849125441166374715L, type).invoke(rec, ReflectionBridge.args(mask1, ReflectionBridge.field(6849301553966961778L, type).get(null), isTrue));
      rec = ReflectionBridge.method(6849125441166374715L, type).invoke(rec, ReflectionBridge.args(mask1, ReflectionBridge.field(6849867878086055966L, type).get(null), field));
      rec = ReflectionBridge.method(6849125441166374715L, type).invoke(rec, ReflectionBridge.args(mask1, ReflectionBridge.field(6849939031724308215L, type).get(null), event));
      rec = ReflectionBridge.method(6849125441166374715L, type).invoke(rec, ReflectionBridge.args(mask1, ReflectionBridge.field(6845535618082878016L, type).get(null), msg));
      rec = ReflectionBridge.method(6849559017599571033L, type).invoke(rec, ReflectionBridge.args(mask2));
      ReflectionBridge.method(6849728699700540318L, type).invoke(this, ReflectionBridge.args(mask3, handler, rec));
    } catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  public void logGroupFlag(long key, @NotNull boolean state, @NotNull EventScope mask) {
    try {
      long id = key ^ 0x3bf279fd7906L;
      long scope = key ^ 0x65b2641c3ed8L;
      long flag = key ^ 0x63e52b481f0cL;
      long val = key ^ 0x5bdb9a8257a3L;
      try {
        if (mask == null) {
          ReflectionBridge.method(6056030535909975518L, key).invoke(null, ReflectionBridge.args(9));
        }
      } catch (IllegalStateException e) {
        throw rethrowState(e);
      }
      Object field = ReflectionBridge.field(6054696296952203160L, key).get(null);
      Object obj1 = ReflectionBridge.method(6055216329139415636L, key).invoke(this, ReflectionBridge.args(id));
      Object obj2 = ReflectionBridge.method(6055915003717221437L, key).invoke(obj1,
          ReflectionBridge.args(scope, ReflectionBridge.field(6056090983516430196L, key).get(null), state));
      Object obj3 = ReflectionBridge.method(6055915003717221437L, key).invoke(obj2,
          ReflectionBridge.args(scope, ReflectionBridge.field(6055524393376256792L, key).get(null), mask));
      Object obj4 = ReflectionBridge.method(6055248518372826975L, key).invoke(obj3,
          ReflectionBridge.args(flag));
      ReflectionBridge.method(6055382335878658200L, key).invoke(this,
          ReflectionBridge.args(val, field, obj4));
    } catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public void logWithWrapper(long key, boolean showMessage, EventSink handler) {
    try {
      long k1 = key ^ 0x909a2538899L;
      long k2 = key ^ 0x5749bfb2cf47L;
      long k3 = key ^ 0x511ef0e6ee93L;
      long k4 = key ^ 0x6920412ca63cL;

      Object eventContext = ReflectionBridge.method(-6514665971208086581L, key).invoke(this,
          ReflectionBridge.args(k1));

      Object updatedContext = ReflectionBridge.method(-6515058947204117086L, key).invoke(eventContext,
          ReflectionBridge.args(k2, ReflectionBridge.field(-6515375698706714901L, key).get(null), showMessage));

      EventRecord record = (EventRecord) ReflectionBridge.method(-6515058947204117086L, key).invoke(updatedContext,
          ReflectionBridge.args(k2, ReflectionBridge.field(-6514746673826739090L, key).get(null), handler));

      Object contextValue = ReflectionBridge.field(-6513933250762848862L, key).get(null);

      Object preparedData = ReflectionBridge.method(-6514559622916051264L, key).invoke(record,
          ReflectionBridge.args(k3));

      ReflectionBridge.method(-6514957288861202169L, key).invoke(this,
          ReflectionBridge.args(k4, contextValue, preparedData));
    } catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public void logWrapperBoth(boolean f, long k, @Nullable EventSink h, @Nullable EventTarget s) {
    try {
      long k1 = k ^ 0x7f2e90ad0f97L;
      long k2 = k ^ 0x216e8d4c4849L;
      long k3 = k ^ 0x2739c218699dL;
      long k4 = k ^ 0x1f0773d22132L;
      Object ctx = ReflectionBridge.method(2493085405024328901L, k).invoke(this, ReflectionBridge.args(k1));
      ctx = ReflectionBridge.method(2493774014088317612L, k).invoke(ctx,
          ReflectionBridge.args(k2, ReflectionBridge.field(2493527949150595557L, k).get(null), f));
      ctx = ReflectionBridge.method(2493774014088317612L, k).invoke(ctx,
          ReflectionBridge.args(k2, ReflectionBridge.field(2492898857295858528L, k).get(null), h));
      EventRecord rec = (EventRecord) ReflectionBridge.method(2493774014088317612L, k).invoke(ctx,
          ReflectionBridge.args(k2, ReflectionBridge.field(2492298689275966197L, k).get(null), s));
      Object comp = ReflectionBridge.field(2492185492718859087L, k).get(null);
      Object mergeContext = ReflectionBridge.method(2493257716492069326L, k).invoke(rec,
          ReflectionBridge.args(k3));
      ReflectionBridge.method(2492829230411845129L, k).invoke(this,
          ReflectionBridge.args(k4, comp, mergeContext));
    } catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public void logStatus(long key) {
    try {
      long mask1 = key ^ 0x2a116612d354L;
      long mask2 = key ^ 0x720634a7b55eL;
      long mask3 = key ^ 0x4a38856dfdf1L;
      Object mainRecord = ReflectionBridge.field(-120838319545508629L, key).get(null);
      Object resultRecord = ReflectionBridge.method(-118673826898755578L, key).invoke(this, ReflectionBridge.args(mask1));
      Object enrichedRecord = ReflectionBridge.method(-118639979936271091L, key).invoke(resultRecord, ReflectionBridge.args(mask2));
      ReflectionBridge.method(-118470428869569846L, key).invoke(this, ReflectionBridge.args(mask3, mainRecord, enrichedRecord));
    }
    catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public void logStatusTwo(long key) {
    try {
      long mask0 = key ^ 0x46c0a8a4fefaL;
      long mask1 = key ^ 0x1ed7fa1198f0L;
      long mask2 = key ^ 0x26e94bdbd05fL;
      Object field = ReflectionBridge.field(-3171508632235036655L, key).get(null);
      Object ctx = ReflectionBridge.method(-3173896333880300120L, key).invoke(this, ReflectionBridge.args(mask0));
      Object result = ReflectionBridge.method(-3173650974681392989L, key).invoke(ctx, ReflectionBridge.args(mask1));
      ReflectionBridge.method(-3173499434556096668L, key).invoke(this, ReflectionBridge.args(mask2, field, result));
    }
    catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public void logStatusThree(long key) {
    try {
      long mask0 = key ^ 0x775114b07243L;
      long mask1 = key ^ 0x2f4646051449L;
      long mask2 = key ^ 0x1778f7cf5ce6L;
      Object field = ReflectionBridge.field(6864706907171950195L, key).get(null);
      Object ctx = ReflectionBridge.method(6867214860379414801L, key).invoke(this, ReflectionBridge.args(mask0));
      Object result = ReflectionBridge.method(6867387798779827226L, key).invoke(ctx, ReflectionBridge.args(mask1));
      ReflectionBridge.method(6866941071972496349L, key).invoke(this, ReflectionBridge.args(mask2, field, result));
    }
    catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public void logObject(ErrorType error, long key) {
    try {
      long mask0 = key ^ 0x60e2f2178249L;
      long mask1 = key ^ 0x3ea2eff6c597L;
      long mask2 = key ^ 0x38f5a0a2e443L;
      long mask3 = key ^ 0xcb1168acecL;
      Object state = ReflectionBridge.method(-5816636155905109733L, key).invoke(this, ReflectionBridge.args(mask0));
      Object updated1 = ReflectionBridge.method(-5817043727802235022L, key).invoke(state, ReflectionBridge.args(mask1, ReflectionBridge.field(-5815209057166868920L, key).get(null), error));
      List encoded = (List) ReflectionBridge.method(-5816456769547246576L, key).invoke(updated1, ReflectionBridge.args(mask2));
      ReflectionBridge.method(-5816872574741511209L, key).invoke(this, ReflectionBridge.args(mask3, ReflectionBridge.field(-5815045074631944233L, key).get(null), encoded));
    }
    catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public void logTarget(@Nullable EventTarget target, long key) {
    try {
      long mask1 = key ^ 0x59b282205968L;
      long mask2 = key ^ 0x7f29fc11eb6L;
      long mask3 = key ^ 0x1a5d0953f62L;
      long mask4 = key ^ 0x399b615f77cdL;
      Object tmp = ReflectionBridge.method(8387410509894437434L, key).invoke(this, ReflectionBridge.args(mask1));
      Object updated = ReflectionBridge.method(8386983285835226195L, key).invoke(tmp, ReflectionBridge.args(mask2, ReflectionBridge.field(8388318141565527050L, key).get(null), target));
      List encoded = (List) ReflectionBridge.method(8387657656874024753L, key).invoke(updated, ReflectionBridge.args(mask3));
      ReflectionBridge.method(8387787619083606262L, key).invoke(this, ReflectionBridge.args(mask4, ReflectionBridge.field(8389484832995428087L, key).get(null), encoded));
    }
    catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // Throws the given throwable unchecked
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }

  private static final String[] stringTable;
  private static final String[] decodedStrings;
  private static final AtomicInteger counter;
  private static String currentName;

  // Unpacks the encoded string table, first block with key 34, second with key 13
  static {
    String[] table = new String[16];
    int count = 0;
    setCurrentName("");
    String packed = "";
    int packedLength = "".length();
    char len = '*';
    int ppos = -1;
    int xorKey = 34;
    boolean lastBlock = false;
    while (true) {
      ppos++;
      char[] chars = packed.substring(ppos, ppos + len).toCharArray();
      int pos = 0;
      do {
        int mask;
        switch (pos % 7) {
          case 0: mask = 118; break;
          case 1: mask = 79; break;
          case 2: mask = 99; break;
          case 3: mask = 96; break;
          case 4: mask = 29; break;
          case 5: mask = 2; break;
          default: mask = 8; break;
        }
        chars[pos] = (char) (chars[pos] ^ (xorKey ^ mask));
        pos++;
      } while (pos < chars.length);
      table[count++] = new String(chars).intern();
      if ((ppos += len) < packedLength) {
        len = packed.charAt(ppos);
        continue;
      }
      if (lastBlock) {
        break;
      }
      packed = "";
      packedLength = "".length();
      len = '\u000f';
      ppos = -1;
      xorKey = 13;
      lastBlock = true;
    }
    stringTable = table;
    decodedStrings = new String[16];
    counter = new AtomicInteger(0);
  }

  // Decodes and caches an entry of the string table
  private static String decodeString(int id, int seed, int salt) {
    int index = (id ^ salt ^ 0x74e3) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] chars = stringTable[index].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0: shift = 214; break;
        case 1: shift = 51; break;
        case 2: shift = 29; break;
        case 3: shift = 16; break;
        case 4: shift = 9; break;
        case 5: shift = 177; break;
        case 6: shift = 173; break;
        case 7: shift = 185; break;
        case 8: shift = 222; break;
        case 9: shift = 165; break;
        case 10: shift = 31; break;
        case 11: shift = 115; break;
        case 12: shift = 134; break;
        case 13: shift = 21; break;
        case 14: shift = 207; break;
        case 15: shift = 138; break;
        case 16: shift = 119; break;
        case 17: shift = 80; break;
        case 18: shift = 68; break;
        case 19: shift = 245; break;
        case 20: shift = 178; break;
        case 21: shift = 179; break;
        case 22: shift = 233; break;
        case 23: shift = 30; break;
        case 24: shift = 184; break;
        case 25: shift = 149; break;
        case 26: shift = 104; break;
        case 27: shift = 93; break;
        case 28: shift = 19; break;
        case 29: shift = 130; break;
        case 30: shift = 136; break;
        case 31: shift = 63; break;
        case 32: shift = 25; break;
        case 33: shift = 250; break;
        case 34: shift = 62; break;
        case 35: shift = 129; break;
        case 36: shift = 61; break;
        case 37: shift = 229; break;
        case 38: shift = 88; break;
        case 39: shift = 148; break;
        case 40: shift = 67; break;
        case 41: shift = 133; break;
        case 42: shift = 246; break;
        case 43: shift = 157; break;
        case 44: shift = 92; break;
        case 45: shift = 252; break;
        case 46: shift = 2; break;
        case 47: shift = 189; break;
        case 48: shift = 24; break;
        case 49: shift = 49; break;
        case 50: shift = 237; break;
        case 51: shift = 107; break;
        case 52: shift = 182; break;
        case 53: shift = 139; break;
        case 54: shift = 150; break;
        case 55: shift = 193; break;
        case 56: shift = 97; break;
        case 57: shift = 47; break;
        case 58: shift = 215; break;
        case 59: shift = 144; break;
        case 60: shift = 216; break;
        case 61: shift = 186; break;
        case 62: shift = 172; break;
        case 63: shift = 32; break;
        case 64: shift = 101; break;
        case 65: shift = 220; break;
        case 66: shift = 18; break;
        case 67: shift = 125; break;
        case 68: shift = 22; break;
        case 69: shift = 156; break;
        case 70: shift = 199; break;
        case 71: shift = 84; break;
        case 72: shift = 126; break;
        case 73: shift = 74; break;
        case 74: shift = 241; break;
        case 75: shift = 113; break;
        case 76: shift = 106; break;
        case 77: shift = 174; break;
        case 78: shift = 191; break;
        case 79: shift = 223; break;
        case 80: shift = 0; break;
        case 81: shift = 17; break;
        case 82: shift = 196; break;
        case 83: shift = 117; break;
        case 84: shift = 59; break;
        case 85: shift = 202; break;
        case 86: shift = 35; break;
        case 87: shift = 77; break;
        case 88: shift = 72; break;
        case 89: shift = 255; break;
        case 90: shift = 127; break;
        case 91: shift = 142; break;
        case 92: shift = 204; break;
        case 93: shift = 249; break;
        case 94: shift = 143; break;
        case 95: shift = 98; break;
        case 96: shift = 195; break;
        case 97: shift = 239; break;
        case 98: shift = 240; break;
        case 99: shift = 13; break;
        case 100: shift = 224; break;
        case 101: shift = 112; break;
        case 102: shift = 96; break;
        case 103: shift = 141; break;
        case 104: shift = 235; break;
        case 105: shift = 188; break;
        case 106: shift = 94; break;
        case 107: shift = 95; break;
        case 108: shift = 161; break;
        case 109: shift = 81; break;
        case 110: shift = 123; break;
        case 111: shift = 111; break;
        case 112: shift = 206; break;
        case 113: shift = 187; break;
        case 114: shift = 37; break;
        case 115: shift = 45; break;
        case 116: shift = 197; break;
        case 117: shift = 42; break;
        case 118: shift = 91; break;
        case 119: shift = 102; break;
        case 120: shift = 124; break;
        case 121: shift = 234; break;
        case 122: shift = 190; break;
        case 123: shift = 90; break;
        case 124: shift = 85; break;
        case 125: shift = 23; break;
        case 126: shift = 176; break;
        case 127: shift = 251; break;
        case 128: shift = 3; break;
        case 129: shift = 40; break;
        case 130: shift = 57; break;
        case 131: shift = 140; break;
        case 132: shift = 159; break;
        case 133: shift = 168; break;
        case 134: shift = 53; break;
        case 135: shift = 39; break;
        case 136: shift = 254; break;
        case 137: shift = 73; break;
        case 138: shift = 14; break;
        case 139: shift = 118; break;
        case 140: shift = 58; break;
        case 141: shift = 79; break;
        case 142: shift = 181; break;
        case 143: shift = 244; break;
        case 144: shift = 82; break;
        case 145: shift = 164; break;
        case 146: shift = 10; break;
        case 147: shift = 20; break;
        case 148: shift = 44; break;
        case 149: shift = 55; break;
        case 150: shift = 192; break;
        case 151: shift = 105; break;
        case 152: shift = 217; break;
        case 153: shift = 120; break;
        case 154: shift = 155; break;
        case 155: shift = 36; break;
        case 156: shift = 219; break;
        case 157: shift = 60; break;
        case 158: shift = 175; break;
        case 159: shift = 225; break;
        case 160: shift = 7; break;
        case 161: shift = 162; break;
        case 162: shift = 160; break;
        case 163: shift = 110; break;
        case 164: shift = 147; break;
        case 165: shift = 87; break;
        case 166: shift = 230; break;
        case 167: shift = 152; break;
        case 168: shift = 166; break;
        case 169: shift = 33; break;
        case 170: shift = 128; break;
        case 171: shift = 151; break;
        case 172: shift = 228; break;
        case 173: shift = 12; break;
        case 174: shift = 180; break;
        case 175: shift = 132; break;
        case 176: shift = 28; break;
        case 177: shift = 242; break;
        case 178: shift = 248; break;
        case 179: shift = 4; break;
        case 180: shift = 71; break;
        case 181: shift = 231; break;
        case 182: shift = 232; break;
        case 183: shift = 75; break;
        case 184: shift = 227; break;
        case 185: shift = 116; break;
        case 186: shift = 171; break;
        case 187: shift = 253; break;
        case 188: shift = 209; break;
        case 189: shift = 48; break;
        case 190: shift = 86; break;
        case 191: shift = 56; break;
        case 192: shift = 38; break;
        case 193: shift = 146; break;
        case 194: shift = 158; break;
        case 195: shift = 1; break;
        case 196: shift = 5; break;
        case 197: shift = 34; break;
        case 198: shift = 108; break;
        case 199: shift = 54; break;
        case 200: shift = 8; break;
        case 201: shift = 64; break;
        case 202: shift = 52; break;
        case 203: shift = 41; break;
        case 204: shift = 210; break;
        case 205: shift = 145; break;
        case 206: shift = 201; break;
        case 207: shift = 203; break;
        case 208: shift = 169; break;
        case 209: shift = 163; break;
        case 210: shift = 221; break;
        case 211: shift = 121; break;
        case 212: shift = 122; break;
        case 213: shift = 205; break;
        case 214: shift = 27; break;
        case 215: shift = 15; break;
        case 216: shift = 137; break;
        case 217: shift = 208; break;
        case 218: shift = 226; break;
        case 219: shift = 65; break;
        case 220: shift = 89; break;
        case 221: shift = 236; break;
        case 222: shift = 99; break;
        case 223: shift = 243; break;
        case 224: shift = 100; break;
        case 225: shift = 218; break;
        case 226: shift = 153; break;
        case 227: shift = 211; break;
        case 228: shift = 183; break;
        case 229: shift = 6; break;
        case 230: shift = 200; break;
        case 231: shift = 76; break;
        case 232: shift = 103; break;
        case 233: shift = 247; break;
        case 234: shift = 26; break;
        case 235: shift = 66; break;
        case 236: shift = 78; break;
        case 237: shift = 135; break;
        case 238: shift = 167; break;
        case 239: shift = 198; break;
        case 240: shift = 114; break;
        case 241: shift = 43; break;
        case 242: shift = 69; break;
        case 243: shift = 83; break;
        case 244: shift = 194; break;
        case 245: shift = 109; break;
        case 246: shift = 131; break;
        case 247: shift = 170; break;
        case 248: shift = 213; break;
        case 249: shift = 50; break;
        case 250: shift = 238; break;
        case 251: shift = 46; break;
        case 252: shift = 212; break;
        case 253: shift = 70; break;
        case 254: shift = 154; break;
        default: shift = 11; break;
      }
      int mixed = seed ^ salt;
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int pos = 0; pos < chars.length; pos++) {
        if (pos % 2 == 0) {
          chars[pos] = (char) (chars[pos] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
        }
        else {
          chars[pos] = (char) (chars[pos] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
        }
      }
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }
}
