/*
 * Forwards the CallItem operations of a wrapper to members looked up at run time through
 * ReflectionBridge: each method asks for a Field or Method by a fixed numeric id together with the
 * caller's key, reads the field from this instance or statically, and invokes the method on that
 * value or with no receiver. The key therefore steers both which member is found and, in scope,
 * callback and resolve, which branch runs. One static flag, set false by the static initializer
 * and changeable through setFlag, is read by currentActionEvent, onFinish (and so resolve) and
 * fail. Every reflective call unwraps InvocationTargetException so callers see the callee's own
 * exception, and the outer catch passes any throwable on unchecked through rethrow. A small string
 * table built in the static initializer is decoded lazily by decode, whose only caller here is
 * fail.
 */
package com.intellij.ide.remote.proxy.call.impl;

import com.intellij.ide.codewithme.ActionCallback2;
import com.intellij.ide.binding.CallItem;
import com.intellij.ide.binding.CallRequest;
import com.intellij.ide.binding.CallResult;
import com.intellij.ide.binding.CallFrameFactory;
import com.intellij.ide.binding.CallKind;
import com.intellij.ide.binding.OnboardingContext;
import com.intellij.ide.binding.CallNotification;
import com.intellij.ide.remote.proxy.call.CallMarker;
import com.intellij.ide.binding.LicenseHandler;
import com.intellij.ide.binding.Subscription;
import com.intellij.ide.statistics.reflect.EventScope;
import com.intellij.ide.statistics.reflect.EventTarget;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Generic wrapper over a CallItem of type M; every public CallItem operation here is forwarded to
 * an object read from one of this instance's fields rather than handled directly, so behaviour
 * depends entirely on what ReflectionBridge resolves for each id and key.
 */
public abstract class host<M extends CallItem> implements CallItem
{
  /**
   * The wrapped item passed in at construction; it is final and is not read by any method shown
   * here, which instead reach their targets through reflective field lookups on this.
   */
  protected final M context;

  protected host(M context)
  {
    this.context = context;
  }

  /**
   * Returns the AWT event currently being dispatched when it is an ActionEvent, or when the static
   * flag is set; otherwise returns null. The key parameter is accepted but plays no part in the
   * result. Off the dispatch thread EventQueue.getCurrentEvent gives null, so with the flag clear
   * the result is null there.
   */
  @Nullable
  protected ActionEvent currentActionEvent(long key)
  {
    ActionEvent event = null;
    boolean flagged = isFlagged();
    AWTEvent curEvent = EventQueue.getCurrentEvent();
    if (flagged || curEvent instanceof ActionEvent)
    {
      event = (ActionEvent) curEvent;
    }
    return event;
  }

  /**
   * Reads an instance field, calls a method on its value with the key, and returns the
   * ActionCallback2 it gives. When key is zero or positive and that result is null, a static
   * method is also invoked with args(0) as a side step, but the null result is still returned
   * unchanged.
   */
  @Override
  @NotNull
  public ActionCallback2 callback(long key)
  {
    try
    {
      Field field = ReflectionBridge.findField(8043549221825588189L, key);
      Object val = null;
      try
      {
        val = field.get(this);
        Object[] arg;
        // key ^ 0 equals key, so the key is passed through as is; the same pattern appears in
        // every forwarding method below.
        arg = ReflectionBridge.args(key ^ 0);
        Object clientData = val;
        Method method = ReflectionBridge.findMethod(7512721298547881410L, key);
        ActionCallback2 result;
        try
        {
          result = (ActionCallback2) method.invoke(clientData, arg);
        }
        catch (InvocationTargetException e)
        {
          // Throwing the target exception instead of the wrapper lets callers catch the callee's
          // real exception type; rethrow then lets it escape even though it is a checked
          // Throwable.
          throw e.getTargetException();
        }
        // Only non-negative keys trigger the follow-up static call on a null result; a negative
        // key returns null with no further action.
        if (key >= 0 && result == null)
        {
          Object[] arg1 = ReflectionBridge.args(0);
          Method method1 = ReflectionBridge.findMethod(8023865445771335841L, key);
          try
          {
            method1.invoke(null, arg1);
          }
          catch (InvocationTargetException e)
          {
            throw e.getTargetException();
          }
        }
        return result;
      }
      catch (IllegalStateException e)
      {
        throw wrap(e);
      }
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  /**
   * Maps a kind value to one of two static EventScope fields. A static int[] table is read, a
   * method on this yields an ActionCallback2, and that value's ordinal indexes the table; table
   * entry 1 or 2 picks which static field is read.
   */
  @NotNull
  protected EventScope scope(long key)
  {
    try
    {
      Object val;
      try
      {
        // The derived argument is the key XORed with a fixed constant, so the callee receives a
        // value tied to both; changing either side alone changes what the callee sees.
        var arg = key ^ 0x323ffaaf1bd8L;
        val = null;
        ActionCallback2 kind = null;
        Object[] arg1 = null;
        Object arg2 = null;
        Field field = ReflectionBridge.findField(8395473773374579793L, key);
        Object obj = null;
        // field.get with a null receiver reads a static field, here the lookup table used by the
        // switch below.
        obj = field.get(obj);
        arg1 = ReflectionBridge.args(arg);
        host<M> clientData = this;
        Method method = ReflectionBridge.findMethod(8395498255933763657L, key);
        try
        {
          arg2 = method.invoke(clientData, arg1);
        }
        catch (InvocationTargetException e)
        {
          throw e.getTargetException();
        }
        kind = (ActionCallback2) arg2;
        // The table must be at least as long as the largest ordinal, or the index below throws
        // ArrayIndexOutOfBoundsException.
        int[] i = (int[]) obj;
        switch (i[kind.ordinal()])
        {
          case 1 -> {
            field = ReflectionBridge.findField(8253569922379687117L, key);
            val = null;
            val = field.get(val);
          }
          case 2 -> {
            field = ReflectionBridge.findField(8189509566016768697L, key);
            val = null;
            val = field.get(val);
          }
          // Any table entry other than 1 or 2, including 0 for ordinals left unmapped, ends in
          // IncompatibleClassChangeError rather than a null result.
          default -> throw new IncompatibleClassChangeError();
        }
      }
      catch (IllegalStateException e)
      {
        throw wrap(e);
      }
      try
      {
        // For a positive key with no scope found, a static method is called with args(1) before
        // null is returned; zero or negative keys return null with no extra call.
        if (key > 0 && val == null)
        {
          Object[] arg1 = ReflectionBridge.args(1);
          Object clientData = null;
          Method method = ReflectionBridge.findMethod(8395357471011783545L, key);
          try
          {
            method.invoke(clientData, (Object[]) arg1);
          }
          catch (InvocationTargetException e)
          {
            throw e.getTargetException();
          }
        }
      }
      catch (IllegalStateException e)
      {
        throw wrap(e);
      }
      return (EventScope) val;
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  /**
   * Reads an instance field, then passes the key XORed with a constant and that field's value to a
   * static method, whose result is returned as the EventTarget.
   */
  @Nullable
  public EventTarget target(long key)
  {
    try
    {
      // Example of the derivation: a key of 0 yields exactly the constant, and any other key flips
      // the constant's bits where the key has ones.
      var arg = key ^ 0x8e4f53c767cL;
      Field field = null;
      Object val = null;
      field = ReflectionBridge.findField(-4865555570663000057L, key);
      CallItem clientData = this;
      val = field.get(clientData);
      Object[] arg1 = null;
      arg1 = ReflectionBridge.args(arg, val);
      Object obj = null;
      Method method = ReflectionBridge.findMethod(-4866837914039943154L, key);
      try
      {
        return (EventTarget) method.invoke(obj, (Object[]) arg1);
      }
      catch (InvocationTargetException e)
      {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  /**
   * Chooses an EventTarget for an item by testing its runtime type in a fixed order: CallResult,
   * CallNotification, CallKind, CallRequest, OnboardingContext, LicenseHandler, CallMarker. Some
   * matches return a static field directly, others derive a target by calling a method on the item
   * and passing its result to a static method. The sign of key decides which tests run, and when
   * the flag is set most tests are skipped.
   */
  @Nullable
  protected static EventTarget resolve(@Nullable long key, @Nullable CallItem item)
  {
    try
    {
      // arg, the key XORed with a constant, goes to the method called on the item; arg1, the
      // unchanged key, goes to the static method that builds the final target.
      var arg = key ^ 0x25ee80ac3907L;
      var arg1 = key ^ 0;
      // onFinish is true while the flag is clear; with the flag set, only the CallResult test
      // below is made, and a matching item goes straight to the final derivation path while
      // anything else yields null.
      boolean finished = onFinish();
      boolean matched = item instanceof CallResult;
      if (finished)
      {
        if (matched)
        {
          // A CallResult item always returns this static field when the flag is clear, whatever
          // the key's sign.
          Field field = ReflectionBridge.findField(-3514347927819478663L, key);
          Object object = null;
          return (EventTarget) field.get(object);
        }
        matched = item instanceof CallNotification;
        // The matched flag carries over between these key-guarded blocks, so a block may test the
        // result of an earlier instanceof. Trace: with key 0 a CallNotification item skips this
        // block and is taken by the next one; with a negative key it skips both and reaches the
        // LicenseHandler path.
        if (key > 0)
        {
          if (matched)
          {
            Field field = ReflectionBridge.findField(-3514178100886348177L, key);
            Object object = null;
            return (EventTarget) field.get(object);
          }
          matched = item instanceof CallKind;
          if (matched)
          {
            Field field = ReflectionBridge.findField(-3514143070157178610L, key);
            Object object = null;
            return (EventTarget) field.get(object);
          }
          // Only with a positive key is matched replaced by the CallRequest test before the next
          // block.
          matched = item instanceof CallRequest;
        }
        // A key of zero or above enters; a matching item returns a static field here, otherwise
        // OnboardingContext is tested.
        if (key >= 0)
        {
          if (matched)
          {
            Field field = ReflectionBridge.findField(-3678265478077991544L, key);
            Object object = null;
            return (EventTarget) field.get(object);
          }
          matched = item instanceof OnboardingContext;
          if (matched)
          {
            Field field = ReflectionBridge.findField(-3729008396822955711L, key);
            Object object = null;
            // Derivation step used by three branches: a static field value and arg are passed to a
            // method on the item, whose CallItem result is handed with the key to a static method
            // that returns the EventTarget. The branches differ only in which static field is read
            // first.
            Object[] arg2 = ReflectionBridge.args(field.get(object), arg);
            Method method = ReflectionBridge.findMethod(-3738684014557878208L, key);
            CallItem clientData = item;
            Object val = null;
            try
            {
              val = method.invoke(clientData, arg2);
            }
            catch (InvocationTargetException e)
            {
              throw e.getTargetException();
            }
            CallItem arg3 = null;
            arg3 = (CallItem) val;
            Object[] arg4 = ReflectionBridge.args(arg1, arg3);
            method = ReflectionBridge.findMethod(-3888422497447348622L, key);
            clientData = null;
            try
            {
              return (EventTarget) method.invoke(clientData, arg4);
            }
            catch (InvocationTargetException e)
            {
              throw e.getTargetException();
            }
          }
          // After this, matched holds the LicenseHandler test; with key 0 it reaches the final
          // path directly, because the next block requires a nonzero key.
          matched = item instanceof LicenseHandler;
        }
        // A nonzero key enters; with a negative key matched still holds the CallNotification test
        // from above, since the two previous blocks were skipped.
        if (key != 0)
        {
          if (matched)
          {
            Field field = ReflectionBridge.findField(-3704164861596898844L, key);
            Object object = null;
            Object[] arg2 = ReflectionBridge.args(field.get(object), arg);
            Method method = ReflectionBridge.findMethod(-3738684014557878208L, key);
            CallItem clientData = item;
            Object val = null;
            try
            {
              val = method.invoke(clientData, arg2);
            }
            catch (InvocationTargetException e)
            {
              throw e.getTargetException();
            }
            CallItem arg3 = null;
            arg3 = (CallItem) val;
            Object[] arg4 = ReflectionBridge.args(arg1, arg3);
            method = ReflectionBridge.findMethod(-3888422497447348622L, key);
            clientData = null;
            try
            {
              return (EventTarget) method.invoke(clientData, arg4);
            }
            catch (InvocationTargetException e)
            {
              throw e.getTargetException();
            }
          }
          // With a negative key any item not already handled is returned itself, cast to
          // EventTarget, so CallMarker is tested only for positive keys.
          if (key < 0)
          {
            Object val = item;
            return (EventTarget) val;
          }
          matched = item instanceof CallMarker;
        }
      }
      // Null is returned only when the last type test made on this path failed; a match falls into
      // the shared derivation below with its own static field.
      if (!matched)
      {
        return null;
      }
      Field field = ReflectionBridge.findField(-3736759999363528343L, key);
      Object object = null;
      Object[] arg2 = ReflectionBridge.args(field.get(object), arg);
      Method method = ReflectionBridge.findMethod(-3738684014557878208L, key);
      CallItem clientData = item;
      Object val = null;
      try
      {
        val = method.invoke(clientData, arg2);
      }
      catch (InvocationTargetException e)
      {
        throw e.getTargetException();
      }
      CallItem arg3 = null;
      arg3 = (CallItem) val;
      Object[] arg4 = ReflectionBridge.args(arg1, arg3);
      method = ReflectionBridge.findMethod(-3888422497447348622L, key);
      clientData = null;
      try
      {
        return (EventTarget) method.invoke(clientData, arg4);
      }
      catch (InvocationTargetException e)
      {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  /**
   * Forwards to a method on the object held in an instance field, passing the key, factory and
   * argument in that order; the call returns nothing, and any exception from the target surfaces
   * unchanged.
   */
  @Override
  public void invoke(long key, CallFrameFactory factory, Object arg)
  {
    try
    {
      Field field = ReflectionBridge.findField(6782494197716785757L, key);
      Object val = null;
      val = field.get(this);
      Object[] arg1;
      arg1 = ReflectionBridge.args(key ^ 0, factory, arg);
      Object clientData = val;
      Method method = ReflectionBridge.findMethod(6352188293447479902L, key);
      try
      {
        method.invoke(clientData, arg1);
      }
      catch (InvocationTargetException e)
      {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  /**
   * Same forwarding pattern as above, but the argument order is factory then key, and the target's
   * return value is passed back as is.
   */
  @Override
  public Object invoke(CallFrameFactory factory, long key)
  {
    try
    {
      final Field field = ReflectionBridge.findField(-936396918330411140L, key);
      Object val = null;
      val = field.get(this);
      Object[] arg;
      arg = ReflectionBridge.args(factory, key ^ 0);
      Object clientData = val;
      Method method = ReflectionBridge.findMethod(-785135565322022585L, key);
      try
      {
        return (Object) method.invoke(clientData, arg);
      }
      catch (InvocationTargetException e)
      {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  /**
   * Forwards a subscription request, keeping the parameter order key, two factories, function, and
   * returns the Subscription produced by the method on the field's value.
   */
  @Override
  public Subscription subscribe(long key, CallFrameFactory factory, CallFrameFactory factory1, Function function)
  {
    try
    {
      Field field = ReflectionBridge.findField(8074475328072692851L, key);
      Object val = null;
      val = field.get(this);
      Object[] arg;
      arg = ReflectionBridge.args(key ^ 0, factory, factory1, function);
      Object clientData = val;
      Method method = ReflectionBridge.findMethod(8139481684319234991L, key);
      try
      {
        return (Subscription) method.invoke(clientData, arg);
      }
      catch (InvocationTargetException e)
      {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  /**
   * Subscription variant with three factories and a BiFunction; the key goes last in the forwarded
   * arguments, matching this method's own parameter order.
   */
  @Override
  public Subscription subscribe(CallFrameFactory factory, CallFrameFactory factory1, CallFrameFactory factory2, BiFunction operator, long key)
  {
    try
    {
      Field field = ReflectionBridge.findField(2833622955085718318L, key);
      Object val = null;
      val = field.get(this);
      Object[] arg;
      arg = ReflectionBridge.args(factory, factory1, factory2, operator, key ^ 0);
      Object clientData = val;
      Method method = ReflectionBridge.findMethod(2857580741290794387L, key);
      try
      {
        return (Subscription) method.invoke(clientData, arg);
      }
      catch (InvocationTargetException e)
      {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  /**
   * Subscription variant taking one factory and a Consumer, with the key forwarded last as in the
   * parameter list.
   */
  @Override
  public Subscription subscribe(CallFrameFactory factory, Consumer operator, long key)
  {
    try
    {
      Field field = ReflectionBridge.findField(-803601313105432412L, key);
      Object val = null;
      val = field.get(this);
      Object[] arg;
      arg = ReflectionBridge.args(factory, operator, key ^ 0);
      Object clientData = val;
      Method method = ReflectionBridge.findMethod(-945940592633760276L, key);
      try
      {
        return (Subscription) method.invoke(clientData, arg);
      }
      catch (InvocationTargetException e)
      {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  /**
   * Subscription variant with the key in second position; each overload reads a different field
   * and method id, so their targets are independent.
   */
  @Override
  public Subscription subscribe(CallFrameFactory factory, long key, CallFrameFactory factory1, Consumer operator)
  {
    try
    {
      Field field = ReflectionBridge.findField(2517243020157380242L, key);
      Object val = null;
      val = field.get(this);
      Object[] arg;
      arg = ReflectionBridge.args(factory, key ^ 0, factory1, operator);
      Object clientData = val;
      Method method = ReflectionBridge.findMethod(2648618446325445583L, key);
      try
      {
        return (Subscription) method.invoke(clientData, arg);
      }
      catch (InvocationTargetException e)
      {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds a message from a decoded format string and two decoded arguments and throws it as an
   * IllegalStateException; i selects which second argument is used, with 1 and any other value
   * giving different strings.
   */
  private static void fail(int i) {
    long key = 38699103490961L;
    boolean flagged = isFlagged();
    String errorString;
    Object[] fields;
    try {
      // Each decode call derives its slot and decoding key from these constant expressions and the
      // local key truncated to int; the values must stay paired with the stored table for the
      // output to be meaningful.
      errorString = decode(1448192430 - (char) -28141, 1448192430 - 17419, (int) key);
      fields = new Object[2];
      fields[0] = decode(1448192430 - (char) -28140, -1448192430 - -(char) -22285, (int) key);
      // With the flag set, fields[1] stays null, so String.format receives a null second argument.
      if (!flagged) {
        switch (i) {
          case 1:
            fields[1] = decode(1448192430 - (char) -28138, 1448192430 - (char) -25500, (int) key);
            break;
          default:
            fields[1] = decode(1448192430 - (char) -28139, 1448192430 - (char) -29508, (int) key);
            break;
        }
      }
    } catch (IllegalStateException e) {
      throw wrap(e);
    }
    // String.format substitutes fields into the decoded template; a template that does not match
    // the argument count or types throws from here instead of the IllegalStateException below.
    errorString = String.format(errorString, fields);
    throw new IllegalStateException(errorString);
  }
  /**
   * Static switch shared by all instances; the static initializer sets it false before any other
   * static code runs here, and setFlag can change it at any time.
   */
  private static boolean flag;
  public static void setFlag(boolean flag) {
    host.flag = flag;
  }
  public static boolean isFlagged() {return flag;}
  /**
   * Returns the negation of the flag; the catch only passes IllegalStateException on through wrap,
   * which returns it unchanged.
   */
  public static boolean onFinish() {
    try {
      return !isFlagged();
    } catch (IllegalStateException e) {
      throw wrap(e);
    }
  }

  /**
   * Returns the same exception it receives, so throw wrap(e) behaves exactly like throw e.
   */
  private static IllegalStateException wrap(
      IllegalStateException e) {
    return e;
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased at run time, so any Throwable, checked or not, is
    // thrown as is; the declared RuntimeException return type lets callers write throw rethrow(x)
    // to satisfy the compiler.
    throw (T) thrown;
  }

  // Strings decoder
  private static String decode(int index, int seed, int salt) {
    // The slot indexes the four-entry caches, so callers' arguments must produce 0 to 3; anything
    // else throws ArrayIndexOutOfBoundsException.
    int slot = (index ^ salt ^ 1034) & 65535;
    // Decoding happens once per slot; later calls return the cached string and ignore seed and
    // salt entirely.
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int initKey = 67;
      // The low byte of the first stored character selects the starting key from this table; a
      // byte of 255, which has no case, keeps the default 67.
      switch (chars[0] & 255) {
        case 0: initKey = 143; break;
        case 1: initKey = 212; break;
        case 2: initKey = 52; break;
        case 3: initKey = 180; break;
        case 4: initKey = 47; break;
        case 5: initKey = 111; break;
        case 6: initKey = 51; break;
        case 7: initKey = 157; break;
        case 8: initKey = 234; break;
        case 9: initKey = 36; break;
        case 10: initKey = 39; break;
        case 11: initKey = 18; break;
        case 12: initKey = 182; break;
        case 13: initKey = 95; break;
        case 14: initKey = 44; break;
        case 15: initKey = 8; break;
        case 16: initKey = 104; break;
        case 17: initKey = 221; break;
        case 18: initKey = 249; break;
        case 19: initKey = 25; break;
        case 20: initKey = 254; break;
        case 21: initKey = 49; break;
        case 22: initKey = 230; break;
        case 23: initKey = 115; break;
        case 24: initKey = 140; break;
        case 25: initKey = 4; break;
        case 26: initKey = 80; break;
        case 27: initKey = 19; break;
        case 28: initKey = 56; break;
        case 29: initKey = 138; break;
        case 30: initKey = 89; break;
        case 31: initKey = 223; break;
        case 32: initKey = 155; break;
        case 33: initKey = 222; break;
        case 34: initKey = 106; break;
        case 35: initKey = 57; break;
        case 36: initKey = 216; break;
        case 37: initKey = 185; break;
        case 38: initKey = 72; break;
        case 39: initKey = 175; break;
        case 40: initKey = 226; break;
        case 41: initKey = 184; break;
        case 42: initKey = 188; break;
        case 43: initKey = 209; break;
        case 44: initKey = 24; break;
        case 45: initKey = 100; break;
        case 46: initKey = 165; break;
        case 47: initKey = 87; break;
        case 48: initKey = 93; break;
        case 49: initKey = 26; break;
        case 50: initKey = 127; break;
        case 51: initKey = 179; break;
        case 52: initKey = 241; break;
        case 53: initKey = 168; break;
        case 54: initKey = 220; break;
        case 55: initKey = 190; break;
        case 56: initKey = 141; break;
        case 57: initKey = 15; break;
        case 58: initKey = 71; break;
        case 59: initKey = 128; break;
        case 60: initKey = 186; break;
        case 61: initKey = 204; break;
        case 62: initKey = 60; break;
        case 63: initKey = 131; break;
        case 64: initKey = 229; break;
        case 65: initKey = 113; break;
        case 66: initKey = 148; break;
        case 67: initKey = 63; break;
        case 68: initKey = 191; break;
        case 69: initKey = 195; break;
        case 70: initKey = 98; break;
        case 71: initKey = 53; break;
        case 72: initKey = 88; break;
        case 73: initKey = 75; break;
        case 74: initKey = 79; break;
        case 75: initKey = 101; break;
        case 76: initKey = 0; break;
        case 77: initKey = 224; break;
        case 78: initKey = 211; break;
        case 79: initKey = 91; break;
        case 80: initKey = 125; break;
        case 81: initKey = 210; break;
        case 82: initKey = 246; break;
        case 83: initKey = 30; break;
        case 84: initKey = 139; break;
        case 85: initKey = 228; break;
        case 86: initKey = 123; break;
        case 87: initKey = 235; break;
        case 88: initKey = 1; break;
        case 89: initKey = 203; break;
        case 90: initKey = 68; break;
        case 91: initKey = 59; break;
        case 92: initKey = 153; break;
        case 93: initKey = 181; break;
        case 94: initKey = 54; break;
        case 95: initKey = 27; break;
        case 96: initKey = 172; break;
        case 97: initKey = 90; break;
        case 98: initKey = 86; break;
        case 99: initKey = 46; break;
        case 100: initKey = 149; break;
        case 101: initKey = 174; break;
        case 102: initKey = 97; break;
        case 103: initKey = 242; break;
        case 104: initKey = 133; break;
        case 105: initKey = 158; break;
        case 106: initKey = 231; break;
        case 107: initKey = 107; break;
        case 108: initKey = 14; break;
        case 109: initKey = 83; break;
        case 110: initKey = 205; break;
        case 111: initKey = 253; break;
        case 112: initKey = 162; break;
        case 113: initKey = 214; break;
        case 114: initKey = 99; break;
        case 115: initKey = 3; break;
        case 116: initKey = 43; break;
        case 117: initKey = 81; break;
        case 118: initKey = 29; break;
        case 119: initKey = 17; break;
        case 120: initKey = 74; break;
        case 121: initKey = 167; break;
        case 122: initKey = 64; break;
        case 123: initKey = 82; break;
        case 124: initKey = 194; break;
        case 125: initKey = 116; break;
        case 126: initKey = 76; break;
        case 127: initKey = 112; break;
        case 128: initKey = 145; break;
        case 129: initKey = 208; break;
        case 130: initKey = 250; break;
        case 131: initKey = 156; break;
        case 132: initKey = 16; break;
        case 133: initKey = 183; break;
        case 134: initKey = 159; break;
        case 135: initKey = 176; break;
        case 136: initKey = 48; break;
        case 137: initKey = 119; break;
        case 138: initKey = 160; break;
        case 139: initKey = 166; break;
        case 140: initKey = 32; break;
        case 141: initKey = 247; break;
        case 142: initKey = 40; break;
        case 143: initKey = 126; break;
        case 144: initKey = 10; break;
        case 145: initKey = 232; break;
        case 146: initKey = 120; break;
        case 147: initKey = 161; break;
        case 148: initKey = 189; break;
        case 149: initKey = 198; break;
        case 150: initKey = 130; break;
        case 151: initKey = 2; break;
        case 152: initKey = 69; break;
        case 153: initKey = 92; break;
        case 154: initKey = 6; break;
        case 155: initKey = 187; break;
        case 156: initKey = 142; break;
        case 157: initKey = 192; break;
        case 158: initKey = 114; break;
        case 159: initKey = 135; break;
        case 160: initKey = 11; break;
        case 161: initKey = 42; break;
        case 162: initKey = 244; break;
        case 163: initKey = 236; break;
        case 164: initKey = 136; break;
        case 165: initKey = 12; break;
        case 166: initKey = 31; break;
        case 167: initKey = 21; break;
        case 168: initKey = 118; break;
        case 169: initKey = 96; break;
        case 170: initKey = 239; break;
        case 171: initKey = 193; break;
        case 172: initKey = 94; break;
        case 173: initKey = 225; break;
        case 174: initKey = 154; break;
        case 175: initKey = 55; break;
        case 176: initKey = 61; break;
        case 177: initKey = 117; break;
        case 178: initKey = 202; break;
        case 179: initKey = 213; break;
        case 180: initKey = 85; break;
        case 181: initKey = 34; break;
        case 182: initKey = 219; break;
        case 183: initKey = 65; break;
        case 184: initKey = 78; break;
        case 185: initKey = 245; break;
        case 186: initKey = 199; break;
        case 187: initKey = 237; break;
        case 188: initKey = 105; break;
        case 189: initKey = 5; break;
        case 190: initKey = 248; break;
        case 191: initKey = 169; break;
        case 192: initKey = 152; break;
        case 193: initKey = 110; break;
        case 194: initKey = 201; break;
        case 195: initKey = 108; break;
        case 196: initKey = 150; break;
        case 197: initKey = 147; break;
        case 198: initKey = 233; break;
        case 199: initKey = 33; break;
        case 200: initKey = 13; break;
        case 201: initKey = 238; break;
        case 202: initKey = 22; break;
        case 203: initKey = 62; break;
        case 204: initKey = 197; break;
        case 205: initKey = 38; break;
        case 206: initKey = 177; break;
        case 207: initKey = 170; break;
        case 208: initKey = 66; break;
        case 209: initKey = 251; break;
        case 210: initKey = 132; break;
        case 211: initKey = 164; break;
        case 212: initKey = 35; break;
        case 213: initKey = 207; break;
        case 214: initKey = 70; break;
        case 215: initKey = 73; break;
        case 216: initKey = 200; break;
        case 217: initKey = 20; break;
        case 218: initKey = 9; break;
        case 219: initKey = 252; break;
        case 220: initKey = 7; break;
        case 221: initKey = 28; break;
        case 222: initKey = 144; break;
        case 223: initKey = 196; break;
        case 224: initKey = 103; break;
        case 225: initKey = 134; break;
        case 226: initKey = 124; break;
        case 227: initKey = 109; break;
        case 228: initKey = 137; break;
        case 229: initKey = 240; break;
        case 230: initKey = 206; break;
        case 231: initKey = 171; break;
        case 232: initKey = 129; break;
        case 233: initKey = 243; break;
        case 234: initKey = 122; break;
        case 235: initKey = 218; break;
        case 236: initKey = 255; break;
        case 237: initKey = 102; break;
        case 238: initKey = 215; break;
        case 239: initKey = 50; break;
        case 240: initKey = 23; break;
        case 241: initKey = 41; break;
        case 242: initKey = 163; break;
        case 243: initKey = 227; break;
        case 244: initKey = 77; break;
        case 245: initKey = 146; break;
        case 246: initKey = 58; break;
        case 247: initKey = 37; break;
        case 248: initKey = 45; break;
        case 249: initKey = 178; break;
        case 250: initKey = 121; break;
        case 251: initKey = 84; break;
        case 252: initKey = 151; break;
        case 253: initKey = 217; break;
        case 254: initKey = 173; break;
      }
      // seed and salt are combined, and the low two bytes of the result supply the starting keys
      // for even and odd positions respectively.
      int mixed = seed ^ salt;
      // Example: with a low byte of 10 and a starting key of 67, 10 - 67 = -57, and adding 256
      // gives 199, keeping the key in 0 to 255.
      int evenKey = (mixed & 255) - initKey;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // The same subtraction and wrap, applied to the second byte of mixed, gives the key for odd
      // positions.
      int oddKey = ((mixed & 65535) >>> 8) - initKey;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions keep separate running keys, each updated from the character just
      // produced at its own positions.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          // The key is rotated right by three bits within eight bits, then XORed with the new
          // character. Example: 199 is 11000111, the rotation gives 11111000, which is 248, before
          // the XOR.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 255;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 255;
        }
      }
      // Interning makes equal decoded strings share one instance, and the cache stores it so the
      // slot is not decoded again.
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  /**
   * Lazy cache indexed by slot, filled by decode; it starts all null, with the same length as
   * encodedStrings.
   */
  private static final String[] decodedStrings;
  /**
   * Stored strings produced by the static initializer, one per slot, each still needing decode
   * before use.
   */
  private static final String[] encodedStrings;

  static {
    // Room for four strings, so the two blocks together may hold at most four chunks or the store
    // at the count index overflows.
    String[] strings = new String[4];
    int count = 0;
    String data = "";
    int dataLength = data.length();
    // The first block's first chunk length is the char value of '*', which is 42; every later
    // length is read from the data itself.
    char chunkLength = '*';
    setFlag(false);
    int pos = -1;
    int key = 109;
    boolean second = false;
    // Two packed blocks, each a sequence of length-prefixed chunks
    while (true) {
      // pos starts at -1, so the first chunk begins at 0; on later rounds this step moves past the
      // length character read below. Example: a first chunk covers 0 to 41, the character at 42
      // gives the next length, and the next chunk starts at 43.
      pos++;
      String chunk = data.substring(pos, pos + chunkLength);
      char[] chars = chunk.toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask cycles through seven values by position within the chunk, restarting at index 0
        // for each chunk.
        switch (index % 7) {
          case 0:
            mask = 117;
            break;
          case 1:
            mask = 12;
            break;
          case 2:
            mask = 29;
            break;
          case 3:
            mask = 97;
            break;
          case 4:
            mask = 14;
            break;
          case 5:
            mask = 26;
            break;
          default:
            mask = 17;
            break;
        }
        // Each character is XORed with the block key combined with the position's mask, so the
        // same character decodes differently at different positions and in different blocks.
        chars[index] = (char) (chars[index] ^ (key ^ mask));
        index++;
      } while (index < chars.length);
      // Chunks are stored in the order read, so the slot numbers used by decode follow this order
      // across both blocks.
      strings[count++] = new String(chars).intern();
      pos += chunkLength;
      // When data remains, the character at pos is taken as the next chunk's length and the loop
      // continues with the same block.
      if (pos < dataLength) {
        chunkLength = data.charAt(pos);
        continue;
      }
      // The loop ends only after the second block is exhausted; the first block's end switches to
      // the second instead.
      if (second) {
        break;
      }
      // The second block starts with its own key 100 and a first chunk length of 9, the value of
      // the tab character, with pos reset so it begins at 0.
      data = "";
      dataLength = data.length();
      chunkLength = '\t';
      pos = -1;
      key = 100;
      second = true;
    }
    // The decoded cache is created with the same length as the stored table, so every valid slot
    // has a place in both.
    encodedStrings = strings;
    decodedStrings = new String[4];
  }
}
