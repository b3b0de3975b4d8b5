/*
 * Implements LicenseCatalog by routing each request through ReflectionBridge: methods look up a
 * Method or field by a numeric id plus the handle and invoke it on the binding, a token, this
 * object or statically. Most methods first derive per-call keys by XOR-ing the handle with
 * constants, and NotificationHelper's mode or threshold picks between branches. Null inputs and
 * null results are reported by invoking a looked-up static method with a small index that matches
 * the case numbers of failWithMessage, which turns such an index into a formatted exception.
 * Message templates come from decodeString, which decodes entries of the static strings table on
 * demand into decodedCache; the static initializer fills both tables, so it runs before any
 * decoding. Each instance method unwraps InvocationTargetException and rethrows any failure
 * through sneakyThrow.
 */
package com.intellij.ide.codewithme;

import com.intellij.handler.BaseHandler;
import com.intellij.ide.licensing.ClientContext;
import com.intellij.ide.ticket.EmptyParams;
import com.intellij.ide.ticket.Evaluator;
import com.intellij.ide.ticket.KeyValuePair;
import com.intellij.ide.ticket.LicenseInfo;
import com.intellij.ide.licensing.ticket.PrefixEvaluator;
import com.intellij.ide.licensing.ticket.SuffixEvaluator;
import com.intellij.ide.ticket.Token;
import com.jetbrains.codeWithMe.model.ReflectionBridge;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.text.StringUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Instances carry only the session reference; the two string tables are static and shared by every
 * instance.
 */
public class ReflectiveProxy implements LicenseCatalog {
  @NotNull
  private final ClientSession2 session;
  /**
   * Encoded entries in 32 slots, filled by the static initializer; decodeString reads an entry by
   * slot and never writes here.
   */
  private static final String[] strings;
  /**
   * Parallel to strings: a slot holds the decoded, interned form of the same strings slot once
   * decodeString has needed it, and null before that.
   */
  private static final String[] decodedCache;

  public ReflectiveProxy(@NotNull ClientSession2 session, long handle) {
    // A null session goes to failWithMessage(0), which ends in a throw, so the assignment below is
    // not reached with null; index 0 falls into the default cases there and yields an
    // IllegalArgumentException.
    if (session == null) {
      failWithMessage(0);
    }
    this.session = session;
  }

  @Override
  @NlsSafe
  @NotNull
  public String getText(@NotNull ClientContext context, long handle) {
    // Any Throwable is caught at the end and rethrown unchanged through sneakyThrow, so checked
    // exceptions from reflective targets surface without a throws clause; the other instance
    // methods follow the same pattern.
    try {
      // result serves as both the null-checked input and the output: it starts as the context and
      // is replaced by the reflective text only when handle is positive.
      Object result = context;
      if (handle > 0L) {
        try {
          // A null context is reported with index 1 before the field lookup; the report target is
          // invoked statically, so invoke gets null as receiver.
          if (result == null) {
            Object[] reportArgs = ReflectionBridge.packArgs(1);
            Method reportMethod = ReflectionBridge.lookupMethod(-5424619881940432703L, handle);
            try {
              reportMethod.invoke(null, reportArgs);
            } catch (InvocationTargetException e) {
              // invoke wraps whatever the target throws in InvocationTargetException; unwrapping
              // lets callers see the original exception type, including one raised by the report
              // itself.
              throw e.getTargetException();
            }
          }
        } catch (IllegalArgumentException e) {
          // wrapIllegal returns its argument, so this rethrows the IllegalArgumentException as is.
          throw wrapIllegal(e);
        }

        // The field is read from this instance, and the text method is then invoked on that
        // field's value with the context as its sole argument.
        final Object target = ReflectionBridge.lookupField(-5424197021569670588L, handle).get(this);
        Object[] textArgs = ReflectionBridge.packArgs(context);
        Method textMethod = ReflectionBridge.lookupMethod(-5367049206717190279L, handle);
        try {
          result = textMethod.invoke(target, textArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      // With handle zero or negative no lookup happened, so the cast applies to the context object
      // itself.
      String value = (String) result;

      try {
        // A null text for a non-negative handle is reported with index 2, one of the two indices
        // failWithMessage maps to IllegalStateException instead of IllegalArgumentException.
        if (handle >= 0L && value == null) {
          Object[] reportArgs = ReflectionBridge.packArgs(2);
          Method reportMethod = ReflectionBridge.lookupMethod(-5424619881940432703L, handle);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw wrapIllegal(e);
      }

      return value;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  @Nullable
  public String getNullableText(@NotNull long handle, @NotNull BaseHandler.Binding binding) {
    try {
      // Each key is the handle XOR a fixed constant; the three check keys feed one check call
      // each, while the message key serves both return paths.
      long firstCheckKey = handle ^ 0x5be89e910472L;
      long secondCheckKey = handle ^ 0x76d63d8f544dL;
      long messageKey = handle ^ 0x21a2376e8013L;
      long thirdCheckKey = handle ^ 0x2023d4e2710bL;
      // mode decides the path: when it is nonzero only the first check runs, and its result alone
      // picks between the second message and null.
      int mode = NotificationHelper.getMode();

      try {
        // Index 3 reports a null binding; the check calls still run afterwards if the report
        // returns normally.
        if (binding == null) {
          Object[] reportArgs = ReflectionBridge.packArgs(3);
          Method reportMethod = ReflectionBridge.lookupMethod(7342442761758284179L, handle);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw wrapIllegal(e);
      }

      // Each check method is invoked on this with a key and the binding and must return a Boolean,
      // which the cast unboxes.
      Object[] checkArgs = ReflectionBridge.packArgs(firstCheckKey, binding);
      Method checkMethod = ReflectionBridge.lookupMethod(7342133934189537516L, handle);
      boolean result;
      try {
        result = (Boolean) checkMethod.invoke(this, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      if (mode == 0) {
        // Example with mode 0 and a non-negative handle: first check false and second true returns
        // the first message; first and second false with third true returns the second message;
        // all three false returns null.
        if (handle >= 0L && !result) {
          checkArgs = ReflectionBridge.packArgs(secondCheckKey, binding);
          checkMethod = ReflectionBridge.lookupMethod(7342163617759408485L, handle);
          try {
            result = (Boolean) checkMethod.invoke(this, checkArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        // A true result from the first or second check returns here, so the third check runs only
        // when both were false.
        if (result) {
          // The message call is static and gets the key, a decoded template and an empty argument
          // array.
          Object[] messageArgs = ReflectionBridge.packArgs(messageKey,
            decodeString(769774110 - 29254, -769774110 - -(char) -19741, (int) handle), new Object[0]);
          Method messageMethod = ReflectionBridge.lookupMethod(7483714350908075911L, handle);
          try {
            return (String) messageMethod.invoke(null, messageArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        // The third check overwrites result, so after this block result reflects only the third
        // check.
        checkArgs = ReflectionBridge.packArgs(thirdCheckKey, binding);
        checkMethod = ReflectionBridge.lookupMethod(7342224790441211731L, handle);
        try {
          result = (Boolean) checkMethod.invoke(this, checkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      // Reached with mode nonzero after the first check alone, or with mode 0 after the third
      // check.
      if (result) {
        Object[] messageArgs = ReflectionBridge.packArgs(messageKey,
          decodeString(769774110 - 29253, 769774110 - (char) -30153, (int) handle), new Object[0]);
        Method messageMethod = ReflectionBridge.lookupMethod(7483714350908075911L, handle);
        try {
          return (String) messageMethod.invoke(null, messageArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return null;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected boolean checkFlag(@NotNull long handle, @NotNull BaseHandler.Binding binding) {
    try {
      // checkFlag and isVisible share one shape: derive a key, report a null binding with their
      // own index (4 and 5) only when mode is 0, then invoke a method on the binding with the key
      // and unbox its Boolean.
      long flagKey = handle ^ 0xdb36d551505L;
      int mode = NotificationHelper.getMode();

      try {
        // With mode nonzero a null binding is not reported and goes straight to the invoke, whose
        // receiver is then null.
        if (mode == 0 && binding == null) {
          Object[] reportArgs = ReflectionBridge.packArgs(4);
          Method reportMethod = ReflectionBridge.lookupMethod(7032303896788508129L, handle);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw wrapIllegal(e);
      }

      Object[] flagArgs = ReflectionBridge.packArgs(flagKey);
      Method flagMethod = ReflectionBridge.lookupMethod(6973481152929302960L, handle);
      try {
        // The Boolean is unboxed on return, so the target must not return null.
        return (Boolean) flagMethod.invoke(binding, flagArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected boolean isVisible(@NotNull long handle, @NotNull BaseHandler.Binding binding) {
    try {
      // Same contract as checkFlag, with its own key constant and method id.
      long visibleKey = handle ^ 0x7e51934b76b8L;
      int mode = NotificationHelper.getMode();

      try {
        if (mode == 0 && binding == null) {
          Object[] reportArgs = ReflectionBridge.packArgs(5);
          Method reportMethod = ReflectionBridge.lookupMethod(3578371708168621534L, handle);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw wrapIllegal(e);
      }

      Object[] visibleArgs = ReflectionBridge.packArgs(visibleKey);
      Method visibleMethod = ReflectionBridge.lookupMethod(3529010033456297649L, handle);
      try {
        // The target runs on the binding, and its Boolean result is unboxed as in checkFlag.
        return (Boolean) visibleMethod.invoke(binding, visibleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  protected boolean isSelected(@NotNull long handle, @NotNull BaseHandler.Binding binding) {
    try {
      // The token key fetches a token from the LicenseInfo; the evaluate key goes with a fresh
      // EmptyParams to the token's evaluation.
      long tokenKey = handle ^ 0x44c7f72a583fL;
      long evaluateKey = handle ^ 0x2db53e6be69bL;
      int mode = NotificationHelper.getMode();

      try {
        // Index 6 reports a null binding, but only when mode is 0.
        if (mode == 0 && binding == null) {
          Object[] reportArgs = ReflectionBridge.packArgs(6);
          Method reportMethod = ReflectionBridge.lookupMethod(1508346239888910488L, handle);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw wrapIllegal(e);
      }

      // With mode nonzero the LicenseInfo cast is unconditional; with mode 0 a binding of any
      // other type skips straight to false.
      if (mode != 0 || binding instanceof LicenseInfo) {
        LicenseInfo info = (LicenseInfo) binding;
        Boolean expected = Boolean.TRUE;
        Object[] tokenArgs = ReflectionBridge.packArgs(tokenKey);
        Method tokenMethod = ReflectionBridge.lookupMethod(1650823693597044450L, handle);
        Object token;
        try {
          token = tokenMethod.invoke(info, tokenArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        Object[] evaluateArgs = ReflectionBridge.packArgs(evaluateKey, new EmptyParams());
        Method evaluateMethod = ReflectionBridge.lookupMethod(1650900129017356948L, handle);
        Object value;
        try {
          value = evaluateMethod.invoke(token, evaluateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        // Boolean.TRUE.equals treats null and any non-Boolean value as not matching, so only an
        // evaluated TRUE selects.
        boolean matches = expected.equals(value);
        // Both remaining branches return the same value as matches; mode only decides which return
        // statement yields it.
        if (mode != 0) {
          return matches;
        }
        if (matches) {
          return true;
        }
      }

      return false;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  @NlsSafe
  @NotNull
  public String getLabel(@NotNull BaseHandler.Binding binding, long handle) {
    try {
      // Four keys: token lookup, the key shared by both token evaluations, the binding's plain
      // text, and the final message formatting.
      long tokenKey = handle ^ 0x2464d7c21849L;
      long evaluateKey = handle ^ 0x4d161e83a6edL;
      long textKey = handle ^ 0x4f6417c036dbL;
      long formatKey = handle ^ 0x6122c364b16eL;
      int mode = NotificationHelper.getMode();

      try {
        // Index 7 reports a null binding when mode is 0; the same report method later receives 1
        // or 8.
        if (mode == 0 && binding == null) {
          Object[] reportArgs = ReflectionBridge.packArgs(7);
          Method reportMethod = ReflectionBridge.lookupMethod(6095859911243573486L, handle);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw wrapIllegal(e);
      }

      String text;
      int formatIndex;
      // The composed label is built only for a LicenseInfo with a non-negative handle and mode 0;
      // every other case reads the text directly from the binding.
      if (handle >= 0L && mode == 0 && binding instanceof LicenseInfo) {
        LicenseInfo info = (LicenseInfo) binding;
        Object[] tokenArgs = ReflectionBridge.packArgs(tokenKey);
        Method tokenMethod = ReflectionBridge.lookupMethod(6241575409520881300L, handle);
        Token token;
        try {
          token = (Token) tokenMethod.invoke(info, tokenArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        // The same token method and key are called twice, once with a SuffixEvaluator and once
        // with a PrefixEvaluator, so the evaluator object alone selects what comes back.
        Object[] suffixArgs = ReflectionBridge.packArgs(evaluateKey, new SuffixEvaluator());
        Method suffixMethod = ReflectionBridge.lookupMethod(6241791482916872930L, handle);
        Object suffixValue;
        try {
          suffixValue = suffixMethod.invoke(token, suffixArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // String.valueOf turns a null result into the text null, so the emptiness check below
        // catches only an actual empty string.
        String qualifier = String.valueOf(suffixValue);

        Object[] nameArgs = ReflectionBridge.packArgs(evaluateKey, new PrefixEvaluator());
        Method nameMethod = ReflectionBridge.lookupMethod(6241791482916872930L, handle);
        Object nameValue;
        try {
          nameValue = nameMethod.invoke(token, nameArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        String name = String.valueOf(nameValue);

        String suffix;
        // Example: prefix value A and suffix value B give A followed by the decoded separator and
        // then B; with an empty suffix the label is just A.
        if (StringUtil.isEmpty(qualifier)) {
          suffix = "";
        } else {
          suffix = decodeString(-638835180 + -(char) -18579, -638835180 + -(char) -5557, (int) handle) + qualifier;
        }
        text = name + suffix;

        // Inside this branch handle is already non-negative, so handle <= 0 means handle == 0 and
        // picks mode, which is 0 here, as the template index.
        if (handle <= 0L) {
          formatIndex = mode;
        } else {
          formatIndex = -638835180 + -(char) -18578;
        }
      } else {
        // value starts as the binding; with a negative handle no text call happens and the binding
        // itself is cast to String.
        Object value = binding;
        if (handle >= 0L) {
          Object[] textArgs = ReflectionBridge.packArgs(textKey);
          Method textMethod = ReflectionBridge.lookupMethod(6241895655729258008L, handle);
          try {
            value = textMethod.invoke(binding, textArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        text = (String) value;
        formatIndex = -638835180 + -(char) -18578;
      }

      // The template index and the handle together pick the decoded string; for handle <= 0 that
      // string is returned raw, skipping the formatting and the report.
      String result = decodeString(formatIndex, 638835180 + (char) -19804, (int) handle);
      if (handle <= 0L) {
        return result;
      }

      // reportIndex serves as both the size of the one-element argument array and the report index
      // used when mode is nonzero.
      int reportIndex = 1;
      if (mode == 0) {
        Object[] formatArgs = new Object[reportIndex];
        formatArgs[0] = text;
        // The label text is the only format argument, and the message method is invoked
        // statically.
        Object[] messageArgs = ReflectionBridge.packArgs(formatKey, result, formatArgs);
        Method messageMethod = ReflectionBridge.lookupMethod(6243746162345795322L, handle);
        try {
          result = (String) messageMethod.invoke(null, messageArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // A non-null formatted message returns at once; null switches the report index to 8, which
        // failWithMessage maps to IllegalStateException.
        if (result != null) {
          return result;
        }
        reportIndex = 8;
      }

      // Reached with index 1 when mode is nonzero, or 8 after a null message; if the report
      // returns normally, result is returned, which is the raw template in the first case and null
      // in the second.
      Object[] reportArgs = ReflectionBridge.packArgs(reportIndex);
      Method reportMethod = ReflectionBridge.lookupMethod(6095859911243573486L, handle);
      try {
        reportMethod.invoke(null, reportArgs);
        return result;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  @NlsSafe
  @Nullable
  public String formatTimestamp(@NotNull BaseHandler.Binding binding, long handle) {
    try {
      // Keys for the binding's own date, the token date and the final message.
      long bindingDateKey = handle ^ 0x728e32595f5bL;
      long tokenDateKey = handle ^ 0x29c1c05e703bL;
      long messageKey = handle ^ 0x1f8d1f18d5c8L;
      // threshold, not mode, drives this method and both date helpers.
      int threshold = NotificationHelper.getThreshold();

      try {
        // Index 9 reports a null binding whatever the threshold.
        if (binding == null) {
          Object[] reportArgs = ReflectionBridge.packArgs(9);
          Method reportMethod = ReflectionBridge.lookupMethod(3476399465362607176L, handle);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw wrapIllegal(e);
      }

      // The argument order here, binding then key, matches getDate's parameters; the next call's
      // order, key then binding, matches getDateOf's. Both are invoked on this.
      Object[] dateArgs = ReflectionBridge.packArgs(binding, bindingDateKey);
      Method dateMethod = ReflectionBridge.lookupMethod(3476461169470614783L, handle);
      Date bindingDate;
      try {
        bindingDate = (Date) dateMethod.invoke(this, dateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] tokenDateArgs = ReflectionBridge.packArgs(tokenDateKey, binding);
      Method tokenDateMethod = ReflectionBridge.lookupMethod(3476551778805957736L, handle);
      Date tokenDate;
      try {
        tokenDate = (Date) tokenDateMethod.invoke(this, tokenDateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Example with threshold nonzero and a non-negative handle: both dates must be non-null or
      // null is returned, and then the current time is compared against the token date. With
      // threshold 0 the binding date is compared against the token date with no null checks.
      Object subject = bindingDate;
      if (handle >= 0L && threshold != 0) {
        if (subject == null) {
          return null;
        }
        subject = tokenDate;
      }
      // With a negative handle only the binding date is checked here; in either case a nonzero
      // threshold replaces subject with the current time.
      if (threshold != 0) {
        if (subject == null) {
          return null;
        }
        subject = new Date();
      }

      // The comparison method is invoked on subject with the token date as argument, and its
      // Boolean picks one of two messages.
      Object[] compareArgs = ReflectionBridge.packArgs(tokenDate);
      Method compareMethod = ReflectionBridge.lookupMethod(3618788962478764631L, handle);
      try {
        subject = compareMethod.invoke(subject, compareArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      boolean passed = (Boolean) subject;
      // Both messages use the same key and an empty argument array and differ only in the decoded
      // template.
      if (passed) {
        Object[] messageArgs = ReflectionBridge.packArgs(messageKey,
          decodeString(93846120 - (char) -3999, 93846120 - (char) -30397, (int) handle), new Object[]{});
        Method messageMethod = ReflectionBridge.lookupMethod(3602950766797011548L, handle);
        try {
          return (String) messageMethod.invoke(null, messageArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object[] messageArgs = ReflectionBridge.packArgs(messageKey,
        decodeString(93846120 - (char) -3998, -93846120 - -(char) -10057, (int) handle), new Object[]{});
      Method messageMethod = ReflectionBridge.lookupMethod(3602950766797011548L, handle);
      try {
        return (String) messageMethod.invoke(null, messageArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Nullable
  protected Date getDate(@NotNull BaseHandler.Binding binding, long handle) {
    try {
      long dateKey = handle ^ 0x673a728f007fL;
      int threshold = NotificationHelper.getThreshold();

      try {
        // Index 10 is reported only when threshold is nonzero and the binding is null.
        if (threshold != 0 && binding == null) {
          Object[] reportArgs = ReflectionBridge.packArgs(10);
          Method reportMethod = ReflectionBridge.lookupMethod(8027055467623781139L, handle);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw wrapIllegal(e);
      }

      Object[] dateArgs = ReflectionBridge.packArgs(dateKey);
      Method dateMethod = ReflectionBridge.lookupMethod(7881906843649851763L, handle);
      try {
        // The date comes straight from the binding and is returned as is, null included.
        return (Date) dateMethod.invoke(binding, dateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Nullable
  protected Date getDateOf(@NotNull long handle, @NotNull BaseHandler.Binding binding) {
    try {
      // Keys for the token, the info's text, the KeyValuePair built from that text, and the
      // token's date lookup.
      long tokenKey = handle ^ 0x730acbe00cd4L;
      long textKey = handle ^ 0x7309b84c7dfbL;
      long pairKey = handle ^ 0x213cf06f3dbfL;
      long dateKey = handle ^ 0x1a7802a1b270L;
      int threshold = NotificationHelper.getThreshold();

      try {
        // Index 11 reports a null binding whatever the threshold.
        if (binding == null) {
          Object[] reportArgs = ReflectionBridge.packArgs(11);
          Method reportMethod = ReflectionBridge.lookupMethod(4613250781818502259L, handle);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw wrapIllegal(e);
      }

      // With threshold nonzero a binding other than LicenseInfo yields null; with threshold 0 the
      // cast below is unguarded, so callers must pass a LicenseInfo.
      if (threshold != 0 && !(binding instanceof LicenseInfo)) {
        return null;
      }

      LicenseInfo info = (LicenseInfo) binding;
      Object[] tokenArgs = ReflectionBridge.packArgs(tokenKey);
      Method tokenMethod = ReflectionBridge.lookupMethod(4756875060523579913L, handle);
      Token token;
      try {
        token = (Token) tokenMethod.invoke(info, tokenArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] textArgs = ReflectionBridge.packArgs(textKey);
      Method textMethod = ReflectionBridge.lookupMethod(4756560396271965361L, handle);
      String text;
      try {
        text = (String) textMethod.invoke(info, textArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The info's text is wrapped with its own key in a KeyValuePair, and that pair, together
      // with the date key, is what the token resolves to a Date.
      Object[] dateArgs = ReflectionBridge.packArgs(dateKey, new KeyValuePair(pairKey, text));
      Method dateMethod = ReflectionBridge.lookupMethod(4756394009053869695L, handle);
      try {
        return (Date) dateMethod.invoke(token, dateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  @NlsSafe
  @Nullable
  public String getDescription(@NotNull BaseHandler.Binding binding, long handle) {
    try {
      long descriptionKey = handle ^ 0x1d34ba27441cL;
      int mode = NotificationHelper.getMode();

      try {
        // Index 12 reports a null binding when mode is 0; the description is then read straight
        // from the binding with its key.
        if (mode == 0 && binding == null) {
          Object[] reportArgs = ReflectionBridge.packArgs(12);
          Method reportMethod = ReflectionBridge.lookupMethod(3548740294903778633L, handle);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw wrapIllegal(e);
      }

      Object[] descriptionArgs = ReflectionBridge.packArgs(descriptionKey);
      Method descriptionMethod = ReflectionBridge.lookupMethod(3691618392688714746L, handle);
      try {
        return (String) descriptionMethod.invoke(binding, descriptionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  @NlsSafe
  @Nullable
  public String getHint(@NotNull BaseHandler.Binding binding, long handle) {
    try {
      // Keys for the token lookup, the Evaluator call and the final message.
      long tokenKey = handle ^ 0x646c0013af70L;
      long evaluateKey = handle ^ 0xd1ec95211d4L;
      long messageKey = handle ^ 0x212a14b50657L;
      int mode = NotificationHelper.getMode();

      try {
        // Index 13 reports a null binding, but only when mode is 0.
        if (mode == 0 && binding == null) {
          Object[] reportArgs = ReflectionBridge.packArgs(13);
          Method reportMethod = ReflectionBridge.lookupMethod(-2044185346246828073L, handle);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw wrapIllegal(e);
      }

      String hint;
      // With mode nonzero the cast is unconditional; with mode 0 a non-LicenseInfo binding gives
      // no hint.
      if (mode != 0 || binding instanceof LicenseInfo) {
        LicenseInfo info = (LicenseInfo) binding;
        Object[] tokenArgs = ReflectionBridge.packArgs(tokenKey);
        Method tokenMethod = ReflectionBridge.lookupMethod(-2186559411510601299L, handle);
        Token token;
        try {
          token = (Token) tokenMethod.invoke(info, tokenArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        Object[] evaluateArgs = ReflectionBridge.packArgs(evaluateKey, new Evaluator());
        Method evaluateMethod = ReflectionBridge.lookupMethod(-2187047098640230949L, handle);
        Object value;
        try {
          value = evaluateMethod.invoke(token, evaluateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        String text;
        // With mode 0 a null evaluation yields a null hint; otherwise toString is called, so with
        // mode nonzero the value must not be null.
        if (mode == 0 && value == null) {
          text = null;
        } else {
          text = value.toString();
        }
        hint = text;
        // With mode nonzero and a non-negative handle the evaluated text is dropped again.
        if (handle >= 0L && mode != 0) {
          hint = null;
        }
      } else {
        hint = null;
      }

      // format starts as the hint and size as mode; for a non-negative handle size becomes 1, and
      // with mode 0 a null hint returns null before the decoded template replaces format.
      String format = hint;
      int size = mode;
      if (handle >= 0L) {
        if (mode == 0) {
          if (format == null) {
            return null;
          }
          format = decodeString(238678470 + (char) -6188, -238678470 + -(char) -14838, (int) handle);
        }
        size = 1;
      }

      // Example: mode 0, non-negative handle, evaluated value X: the hint and the only argument
      // are X, format is the decoded template, and the static message call receives key, template
      // and arguments.
      Object[] formatArgs = new Object[size];
      formatArgs[0] = hint;
      Object[] messageArgs = ReflectionBridge.packArgs(messageKey, format, formatArgs);
      Method messageMethod = ReflectionBridge.lookupMethod(-2188892333443520061L, handle);
      try {
        return (String) messageMethod.invoke(null, messageArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  @Nullable
  public String getFormattedText(@NotNull BaseHandler.Binding binding, @NotNull ClientContext context, long handle) {
    try {
      // Five keys: the check on this, the provider lookup, the service lookup on the provider, the
      // text call on the service, and the final message.
      long checkKey = handle ^ 0x4beb7d62a0a4L;
      long providerKey = handle ^ 0x3d38ebd4ee0aL;
      long serviceKey = handle ^ 0x454e8fec1cfeL;
      long textKey = handle ^ 0x3f231164b2acL;
      long messageKey = handle ^ 0x1c9f778374faL;

      try {
        // Index 14 reports a null binding; index 15 below reports a null context, and only for a
        // non-negative handle.
        if (binding == null) {
          Object[] reportArgs = ReflectionBridge.packArgs(14);
          Method reportMethod = ReflectionBridge.lookupMethod(-7994832756220596870L, handle);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw wrapIllegal(e);
      }

      // As in getText, result starts as the context; for a non-negative handle it is replaced by
      // the check's Boolean, while with a negative handle the context itself is cast to Boolean.
      Object result = context;
      if (handle >= 0L) {
        try {
          if (result == null) {
            Object[] reportArgs = ReflectionBridge.packArgs(15);
            Method reportMethod = ReflectionBridge.lookupMethod(-7994832756220596870L, handle);
            try {
              reportMethod.invoke(null, reportArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        } catch (IllegalArgumentException e) {
          throw wrapIllegal(e);
        }

        Object[] checkArgs = ReflectionBridge.packArgs(checkKey, binding);
        Method checkMethod = ReflectionBridge.lookupMethod(-7994549227294997108L, handle);
        try {
          result = checkMethod.invoke(this, checkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      // A false check returns null without touching the provider or the service.
      boolean enabled = (Boolean) result;
      if (enabled) {
        // The provider comes from a static call; the service is then fetched from it, and the text
        // from the service with the context and false.
        Object[] providerArgs = ReflectionBridge.packArgs(providerKey);
        Method providerMethod = ReflectionBridge.lookupMethod(-7853260323695434199L, handle);
        Object provider;
        try {
          provider = providerMethod.invoke(null, providerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        Object[] serviceArgs = ReflectionBridge.packArgs(serviceKey);
        Method serviceMethod = ReflectionBridge.lookupMethod(-7853166459664538552L, handle);
        Object service;
        try {
          service = serviceMethod.invoke(provider, serviceArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        Object[] textArgs = ReflectionBridge.packArgs(textKey, context, false);
        Method textMethod = ReflectionBridge.lookupMethod(-7854238022951664445L, handle);
        String text;
        try {
          text = (String) textMethod.invoke(service, textArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        // The message call gets the key, a decoded template and an empty argument array.
        Object[] messageArgs = ReflectionBridge.packArgs(messageKey,
          decodeString(1829606130 - (char) -6212, -1829606130 - -(char) -22344, (int) handle), new Object[]{});
        Method messageMethod = ReflectionBridge.lookupMethod(-7840129575979607186L, handle);
        try {
          return (String) messageMethod.invoke(null, messageArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return null;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Builds the failure message for the given check and throws it.
  // When the mode flag is set, later parts overwrite earlier ones (fall-through).
  private static void failWithMessage(int index) {
    // The fixed key takes the place of a caller handle, so each template pick depends only on the
    // index.
    long key = 122492140652666L;
    int mode = NotificationHelper.getMode();

    // Indices 2 and 8, the ones sent when a computed result is null, get one template; every other
    // index, including 0 from the constructor, gets the other.
    String format;
    try {
      switch (index) {
        case 2:
        case 8:
          format = decodeString(-326626440 - -7600, -326626440 - -32, (int) key);
          break;
        default:
          format = decodeString(-326626440 - -7601, 326626440 + 520, (int) key);
          break;
      }
    } catch (IllegalArgumentException e) {
      throw wrapIllegal(e);
    }

    int size = index;
    // With mode 0 the argument count is 2 for indices 2 and 8 and 3 otherwise, matching the slots
    // written below.
    if (mode == 0) {
      switch (index) {
        case 2:
        case 8:
          size = 2;
          break;
        default:
          size = 3;
          break;
      }
    }

    // Example: index 12 with mode 0 takes the default template, three slots, the first argument of
    // the 7-and-9-to-13 group, the default second entry and the case 12 third entry, and ends in
    // an IllegalArgumentException.
    Object[] formatArgs = new Object[size];

    // The first argument is chosen by groups of indices: 1 alone, 2 and 8, 3 to 6 with 14, 7 and 9
    // to 13, 15 alone, and a default for the rest.
    if (mode == 0) {
      switch (index) {
        case 1:
          formatArgs[0] = decodeString(-326626440 - -7602, 326626440 - 19191, (int) key);
          break;
        case 2:
        case 8:
          formatArgs[0] = decodeString(-326626440 - -7605, -326626440 - -26153, (int) key);
          break;
        case 3:
        case 4:
        case 5:
        case 6:
        case 14:
          formatArgs[0] = decodeString(-326626440 - -7604, -326626440 - -17296, (int) key);
          break;
        case 7:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
          formatArgs[0] = decodeString(-326626440 - -7607, 326626440 - 24385, (int) key);
          break;
        case 15:
          formatArgs[0] = decodeString(-326626440 - -7606, 326626440 - 24553, (int) key);
          break;
        default:
          formatArgs[0] = decodeString(-326626440 - -7603, -326626440 - -669, (int) key);
          break;
      }
    }

    // With mode 0 each case breaks after its own assignment, so indices 2, 8 and the default each
    // set the second argument exactly once.
    switch (index) {
      default:
        formatArgs[1] = decodeString(-326626440 - -7609, 326626440 - 1417, (int) key);
        if (mode == 0) {
          break;
        }
      case 2:
        formatArgs[1] = decodeString(-326626440 - -7608, 326626440 + 2065, (int) key);
        if (mode == 0) {
          break;
        }
      case 8:
        formatArgs[1] = decodeString(-326626440 - -7611, 326626440 - 1477, (int) key);
    }

    // With mode 0 this switch sets the third argument for each index except 2 and 8, whose
    // two-element array has no third slot.
    switch (index) {
      default:
        formatArgs[2] = decodeString(-326626440 - -7610, 326626440 - 7046, (int) key);
        if (mode == 0) {
          break;
        }
      case 1:
        formatArgs[2] = decodeString(-326626440 - -7613, 326626440 + 4200, (int) key);
        if (mode == 0) {
          break;
        }
      case 2:
      case 8:
        if (mode == 0) {
          break;
        }
      case 3:
        formatArgs[2] = decodeString(-326626440 - -7612, 326626440 + 1668, (int) key);
        if (mode == 0) {
          break;
        }
      case 4:
        formatArgs[2] = decodeString(-326626440 - -7615, 326626440 - 1243, (int) key);
        if (mode == 0) {
          break;
        }
      case 5:
        formatArgs[2] = decodeString(-326626440 - -7614, -326626440 - -15489, (int) key);
        if (mode == 0) {
          break;
        }
      case 6:
        formatArgs[2] = decodeString(-326626440 - -7617, -326626440 - -2581, (int) key);
        if (mode == 0) {
          break;
        }
      case 7:
        formatArgs[2] = decodeString(-326626440 - -7616, -326626440 - -13071, (int) key);
        if (mode == 0) {
          break;
        }
      case 9:
        formatArgs[2] = decodeString(-326626440 - -7619, 326626440 - 23752, (int) key);
        if (mode == 0) {
          break;
        }
      case 10:
        formatArgs[2] = decodeString(-326626440 - -7618, -326626440 - -22219, (int) key);
        if (mode == 0) {
          break;
        }
      case 11:
        formatArgs[2] = decodeString(-326626440 - -7621, -326626440 - -19320, (int) key);
        if (mode == 0) {
          break;
        }
      case 12:
        formatArgs[2] = decodeString(-326626440 - -7620, -326626440 - 2873, (int) key);
        if (mode == 0) {
          break;
        }
      case 13:
        formatArgs[2] = decodeString(-326626440 - -7623, -326626440 - -10544, (int) key);
        if (mode == 0) {
          break;
        }
      case 14:
      case 15:
        formatArgs[2] = decodeString(-326626440 - -7622, 326626440 - 8934, (int) key);
    }

    // String.format fills the chosen template with the collected arguments.
    String message = String.format(format, formatArgs);
    RuntimeException exception;
    // Indices 2 and 8 become IllegalStateException and all others IllegalArgumentException; the
    // method never returns normally.
    switch (index) {
      case 2:
      case 8:
        exception = new IllegalStateException(message);
        break;
      default:
        exception = new IllegalArgumentException(message);
        break;
    }
    throw exception;
  }

  /**
   * Returns the exception unchanged, so callers can write the rethrow as a single throw
   * expression.
   */
  private static IllegalArgumentException wrapIllegal(IllegalArgumentException exception) {
    return exception;
  }

  // Decodes an entry of the string table on first use and caches it.
  private static String decodeString(int len, int boost, int offset) {
    // The slot comes from len, offset and a fixed mask, keeping the low 16 bits; the arguments
    // must combine to a value below 32, the size of both tables.
    int slot = (len ^ offset ^ 0x395b) & 0xffff;
    // A slot already decoded skips straight to the return, so the work below runs only on a first
    // request.
    if (decodedCache[slot] == null) {
      char[] chars = strings[slot].toCharArray();
      int seed;
      // The low byte of the stored first character selects a seed from this switch, one case for
      // each byte value from 0 to 254 and a default for 255.
      switch (chars[0] & 0xff) {
        case 0:
          seed = 239;
          break;
        case 1:
          seed = 163;
          break;
        case 2:
          seed = 130;
          break;
        case 3:
          seed = 225;
          break;
        case 4:
          seed = 19;
          break;
        case 5:
          seed = 157;
          break;
        case 6:
          seed = 5;
          break;
        case 7:
          seed = 180;
          break;
        case 8:
          seed = 63;
          break;
        case 9:
          seed = 214;
          break;
        case 10:
          seed = 37;
          break;
        case 11:
          seed = 8;
          break;
        case 12:
          seed = 140;
          break;
        case 13:
          seed = 91;
          break;
        case 14:
          seed = 201;
          break;
        case 15:
          seed = 32;
          break;
        case 16:
          seed = 111;
          break;
        case 17:
          seed = 128;
          break;
        case 18:
          seed = 129;
          break;
        case 19:
          seed = 152;
          break;
        case 20:
          seed = 42;
          break;
        case 21:
          seed = 24;
          break;
        case 22:
          seed = 59;
          break;
        case 23:
          seed = 218;
          break;
        case 24:
          seed = 64;
          break;
        case 25:
          seed = 149;
          break;
        case 26:
          seed = 178;
          break;
        case 27:
          seed = 233;
          break;
        case 28:
          seed = 212;
          break;
        case 29:
          seed = 166;
          break;
        case 30:
          seed = 45;
          break;
        case 31:
          seed = 18;
          break;
        case 32:
          seed = 120;
          break;
        case 33:
          seed = 3;
          break;
        case 34:
          seed = 62;
          break;
        case 35:
          seed = 184;
          break;
        case 36:
          seed = 209;
          break;
        case 37:
          seed = 71;
          break;
        case 38:
          seed = 74;
          break;
        case 39:
          seed = 207;
          break;
        case 40:
          seed = 177;
          break;
        case 41:
          seed = 241;
          break;
        case 42:
          seed = 170;
          break;
        case 43:
          seed = 109;
          break;
        case 44:
          seed = 202;
          break;
        case 45:
          seed = 40;
          break;
        case 46:
          seed = 161;
          break;
        case 47:
          seed = 186;
          break;
        case 48:
          seed = 1;
          break;
        case 49:
          seed = 21;
          break;
        case 50:
          seed = 114;
          break;
        case 51:
          seed = 89;
          break;
        case 52:
          seed = 145;
          break;
        case 53:
          seed = 94;
          break;
        case 54:
          seed = 227;
          break;
        case 55:
          seed = 208;
          break;
        case 56:
          seed = 28;
          break;
        case 57:
          seed = 172;
          break;
        case 58:
          seed = 22;
          break;
        case 59:
          seed = 15;
          break;
        case 60:
          seed = 192;
          break;
        case 61:
          seed = 66;
          break;
        case 62:
          seed = 107;
          break;
        case 63:
          seed = 41;
          break;
        case 64:
          seed = 88;
          break;
        case 65:
          seed = 44;
          break;
        case 66:
          seed = 82;
          break;
        case 67:
          seed = 87;
          break;
        case 68:
          seed = 235;
          break;
        case 69:
          seed = 84;
          break;
        case 70:
          seed = 17;
          break;
        case 71:
          seed = 38;
          break;
        case 72:
          seed = 65;
          break;
        case 73:
          seed = 215;
          break;
        case 74:
          seed = 48;
          break;
        case 75:
          seed = 162;
          break;
        case 76:
          seed = 101;
          break;
        case 77:
          seed = 148;
          break;
        case 78:
          seed = 68;
          break;
        case 79:
          seed = 25;
          break;
        case 80:
          seed = 168;
          break;
        case 81:
          seed = 155;
          break;
        case 82:
          seed = 77;
          break;
        case 83:
          seed = 216;
          break;
        case 84:
          seed = 195;
          break;
        case 85:
          seed = 193;
          break;
        case 86:
          seed = 206;
          break;
        case 87:
          seed = 13;
          break;
        case 88:
          seed = 200;
          break;
        case 89:
          seed = 35;
          break;
        case 90:
          seed = 167;
          break;
        case 91:
          seed = 26;
          break;
        case 92:
          seed = 159;
          break;
        case 93:
          seed = 127;
          break;
        case 94:
          seed = 176;
          break;
        case 95:
          seed = 30;
          break;
        case 96:
          seed = 190;
          break;
        case 97:
          seed = 164;
          break;
        case 98:
          seed = 52;
          break;
        case 99:
          seed = 57;
          break;
        case 100:
          seed = 61;
          break;
        case 101:
          seed = 251;
          break;
        case 102:
          seed = 246;
          break;
        case 103:
          seed = 249;
          break;
        case 104:
          seed = 72;
          break;
        case 105:
          seed = 49;
          break;
        case 106:
          seed = 189;
          break;
        case 107:
          seed = 191;
          break;
        case 108:
          seed = 220;
          break;
        case 109:
          seed = 232;
          break;
        case 110:
          seed = 33;
          break;
        case 111:
          seed = 244;
          break;
        case 112:
          seed = 134;
          break;
        case 113:
          seed = 112;
          break;
        case 114:
          seed = 228;
          break;
        case 115:
          seed = 196;
          break;
        case 116:
          seed = 197;
          break;
        case 117:
          seed = 86;
          break;
        case 118:
          seed = 79;
          break;
        case 119:
          seed = 237;
          break;
        case 120:
          seed = 252;
          break;
        case 121:
          seed = 90;
          break;
        case 122:
          seed = 69;
          break;
        case 123:
          seed = 122;
          break;
        case 124:
          seed = 23;
          break;
        case 125:
          seed = 222;
          break;
        case 126:
          seed = 146;
          break;
        case 127:
          seed = 173;
          break;
        case 128:
          seed = 39;
          break;
        case 129:
          seed = 198;
          break;
        case 130:
          seed = 12;
          break;
        case 131:
          seed = 143;
          break;
        case 132:
          seed = 234;
          break;
        case 133:
          seed = 250;
          break;
        case 134:
          seed = 137;
          break;
        case 135:
          seed = 70;
          break;
        case 136:
          seed = 29;
          break;
        case 137:
          seed = 131;
          break;
        case 138:
          seed = 160;
          break;
        case 139:
          seed = 47;
          break;
        case 140:
          seed = 2;
          break;
        case 141:
          seed = 20;
          break;
        case 142:
          seed = 223;
          break;
        case 143:
          seed = 175;
          break;
        case 144:
          seed = 92;
          break;
        case 145:
          seed = 154;
          break;
        case 146:
          seed = 16;
          break;
        case 147:
          seed = 183;
          break;
        case 148:
          seed = 36;
          break;
        case 149:
          seed = 11;
          break;
        case 150:
          seed = 115;
          break;
        case 151:
          seed = 125;
          break;
        case 152:
          seed = 108;
          break;
        case 153:
          seed = 179;
          break;
        case 154:
          seed = 121;
          break;
        case 155:
          seed = 60;
          break;
        case 156:
          seed = 210;
          break;
        case 157:
          seed = 123;
          break;
        case 158:
          seed = 78;
          break;
        case 159:
          seed = 254;
          break;
        case 160:
          seed = 135;
          break;
        case 161:
          seed = 242;
          break;
        case 162:
          seed = 67;
          break;
        case 163:
          seed = 85;
          break;
        case 164:
          seed = 98;
          break;
        case 165:
          seed = 226;
          break;
        case 166:
          seed = 221;
          break;
        case 167:
          seed = 240;
          break;
        case 168:
          seed = 7;
          break;
        case 169:
          seed = 95;
          break;
        case 170:
          seed = 31;
          break;
        case 171:
          seed = 50;
          break;
        case 172:
          seed = 54;
          break;
        case 173:
          seed = 141;
          break;
        case 174:
          seed = 217;
          break;
        case 175:
          seed = 27;
          break;
        case 176:
          seed = 99;
          break;
        case 177:
          seed = 151;
          break;
        case 178:
          seed = 10;
          break;
        case 179:
          seed = 248;
          break;
        case 180:
          seed = 81;
          break;
        case 181:
          seed = 124;
          break;
        case 182:
          seed = 34;
          break;
        case 183:
          seed = 158;
          break;
        case 184:
          seed = 253;
          break;
        case 185:
          seed = 100;
          break;
        case 186:
          seed = 230;
          break;
        case 187:
          seed = 9;
          break;
        case 188:
          seed = 247;
          break;
        case 189:
          seed = 46;
          break;
        case 190:
          seed = 142;
          break;
        case 191:
          seed = 83;
          break;
        case 192:
          seed = 243;
          break;
        case 193:
          seed = 93;
          break;
        case 194:
          seed = 194;
          break;
        case 195:
          seed = 56;
          break;
        case 196:
          seed = 102;
          break;
        case 197:
          seed = 119;
          break;
        case 198:
          seed = 205;
          break;
        case 199:
          seed = 104;
          break;
        case 200:
          seed = 133;
          break;
        case 201:
          seed = 55;
          break;
        case 202:
          seed = 245;
          break;
        case 203:
          seed = 58;
          break;
        case 204:
          seed = 126;
          break;
        case 205:
          seed = 75;
          break;
        case 206:
          seed = 103;
          break;
        case 207:
          seed = 203;
          break;
        case 208:
          seed = 80;
          break;
        case 209:
          seed = 211;
          break;
        case 210:
          seed = 144;
          break;
        case 211:
          seed = 188;
          break;
        case 212:
          seed = 132;
          break;
        case 213:
          seed = 224;
          break;
        case 214:
          seed = 138;
          break;
        case 215:
          seed = 110;
          break;
        case 216:
          seed = 185;
          break;
        case 217:
          seed = 51;
          break;
        case 218:
          seed = 199;
          break;
        case 219:
          seed = 187;
          break;
        case 220:
          seed = 4;
          break;
        case 221:
          seed = 156;
          break;
        case 222:
          seed = 174;
          break;
        case 223:
          seed = 165;
          break;
        case 224:
          seed = 153;
          break;
        case 225:
          seed = 96;
          break;
        case 226:
          seed = 76;
          break;
        case 227:
          seed = 136;
          break;
        case 228:
          seed = 213;
          break;
        case 229:
          seed = 43;
          break;
        case 230:
          seed = 139;
          break;
        case 231:
          seed = 236;
          break;
        case 232:
          seed = 106;
          break;
        case 233:
          seed = 181;
          break;
        case 234:
          seed = 105;
          break;
        case 235:
          seed = 238;
          break;
        case 236:
          seed = 118;
          break;
        case 237:
          seed = 255;
          break;
        case 238:
          seed = 182;
          break;
        case 239:
          seed = 150;
          break;
        case 240:
          seed = 204;
          break;
        case 241:
          seed = 229;
          break;
        case 242:
          seed = 113;
          break;
        case 243:
          seed = 53;
          break;
        case 244:
          seed = 147;
          break;
        case 245:
          seed = 117;
          break;
        case 246:
          seed = 0;
          break;
        case 247:
          seed = 73;
          break;
        case 248:
          seed = 14;
          break;
        case 249:
          seed = 97;
          break;
        case 250:
          seed = 116;
          break;
        case 251:
          seed = 219;
          break;
        case 252:
          seed = 171;
          break;
        case 253:
          seed = 6;
          break;
        case 254:
          seed = 169;
          break;
        default:
          seed = 231;
          break;
      }

      // mix combines boost with offset; its low byte and its second byte, each minus the seed and
      // wrapped into 0..255, start the keys for even and odd positions. Example: mix 0x1234 and
      // seed 0x20 give evenKey 0x14 and oddKey 0x12 - 0x20 + 256 = 242.
      int mix = boost ^ offset;
      int evenKey = (mix & 0xff) - seed;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mix & 0xffff) >>> 8) - seed;
      if (oddKey < 0) {
        oddKey += 256;
      }

      // Even and odd positions each use their own running key; after a character is decoded its
      // key is rotated right by 3 within 8 bits and XORed with the decoded character. Example: key
      // 20 rotates to 130 before that XOR.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }

      // Interning shares the decoded text with equal strings elsewhere, and the cache write lets
      // later calls for this slot skip decoding.
      decodedCache[slot] = new String(chars).intern();
    }

    return decodedCache[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // At call sites T is inferred as RuntimeException, so the unchecked cast does nothing at run
    // time and the original throwable, checked or not, propagates unchanged; the RuntimeException
    // return type lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }

  // Unpacks the encoded string table.
  static {
    // The table has 32 slots, matching decodedCache; count advances once per decoded chunk.
    String[] table = new String[32];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    // The first chunk length is 24; afterwards each chunk's length is read from the character
    // right after the previous chunk in the packed text.
    char chunkLength = '\u0018';
    int position = -1;

    outer:
    while (true) {
      // The first pass decodes with salt 3; the second pass, started once the first packed text
      // runs out, uses salt 116 and stage 0.
      int salt = 3;
      position++;
      String chunk = packed.substring(position, position + chunkLength);
      int stage = -1;

      while (true) {
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        // For chunks longer than one character the end check runs before any decoding, while a
        // single-character chunk decodes its character first.
        boolean checkEnd = charCount > 1;

        while (true) {
          if (checkEnd) {
            if (charCount <= index) {
              String value = new String(chars).intern();
              // Stage 0 marks the second pass: when it runs out, the table is published as strings
              // with a fresh empty cache and initialization ends. Any other stage either continues
              // with the next chunk or switches to the second packed text with chunk length 12.
              switch (stage) {
                case 0:
                  table[count++] = value;
                  if ((position += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(position);
                    break;
                  }
                  strings = table;
                  decodedCache = new String[32];
                  break outer;
                default:
                  table[count++] = value;
                  if ((position += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(position);
                    continue outer;
                  }
                  packed = "";
                  packedLength = "".length();
                  chunkLength = '\f';
                  position = -1;
                  break;
              }
              salt = 116;
              position++;
              chunk = packed.substring(position, position + chunkLength);
              stage = 0;
              break;
            }
            checkEnd = false;
            continue;
          }

          int slot = index;
          while (true) {
            int mask;
            // The mask cycles with the character position modulo 7, so positions 0 and 7 share 36,
            // positions 1 and 8 share 19, and so on.
            switch (index % 7) {
              case 0:
                mask = 36;
                break;
              case 1:
                mask = 19;
                break;
              case 2:
                mask = 95;
                break;
              case 3:
                mask = 24;
                break;
              case 4:
                mask = 13;
                break;
              case 5:
                mask = 43;
                break;
              default:
                mask = 96;
                break;
            }
            // Each character is XORed with the salt combined with its position's mask; with a
            // nonzero salt one character is handled per step, and then the end check runs again.
            chars[slot] = (char) (chars[slot] ^ (salt ^ mask));
            index++;
            if (salt != 0) {
              checkEnd = true;
              break;
            }
            slot = salt;
          }
        }
      }
    }
  }
}
