/*
 * Runs a modal dialog flow for a ClientSession2. execute builds a ConsentDialog and, depending on
 * a frame check, an ExitDialog. It may then forward the exit result to client requests or show a
 * MessagePopup, and on most paths it ends by closing the consent dialog. Most calls into other
 * classes go through ReflectionBridge: pack builds the argument array and resolve returns a Method
 * from a lookup id and the caller's key. Each method derives its sub-keys by XORing its key
 * argument with fixed constants. Literal texts come from a table unpacked once in the static
 * initializer and decoded lazily into a cache by decodeString.
 */
package com.intellij.ide.codewithme;

import com.intellij.handler.BaseHandler.Binding;
import com.intellij.ide.codewithme.CallFrame;
import com.intellij.ide.licensing.ClientContext;
import com.intellij.ide.licensing.ClientRequest;
import com.intellij.ide.codewithme.ClientSettings;
import com.intellij.ide.codewithme.session.SessionState;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.ui.MessageDialogBuilder;
import com.intellij.util.ui.JBDimension;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.awt.Component;
import java.awt.Dimension;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

/**
 * Implements AssetRecord through execute; every other method is a static helper keyed the same
 * way, and instances hold no fields of their own.
 */
@Deprecated(forRemoval = true, since = "2024.3")
public class RestartPromptAction implements AssetRecord {
  /**
   * Holds the nine table entries produced by the static initializer, still in the form
   * decodeString expects; an entry is selected by the slot computed in decodeString.
   */
  private static final String[] encodedStrings;

  /**
   * Lazily filled cache parallel to encodedStrings: a slot stays null until decodeString first
   * decodes it, and later calls return the cached interned string.
   */
  private static final String[] strings;

  // Unpacks the encoded string table; each segment is prefixed by its length.
  static {
    String[] decoded = new String[9];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    // The first segment's length comes from this constant; each later length is read from the
    // packed text itself.
    char segmentLength = '\u0015';
    // Starting at -1 makes the increment at the top of the loop land on 0 for the first segment,
    // and on later passes it steps over the length character just read.
    int position = -1;
    int mask = 54;
    boolean lastPart = false;
    while (true) {
      position++;
      char[] segment = packed.substring(position, position + segmentLength).toCharArray();
      int j = 0;
      do {
        int salt;
        // The salt cycles with the index modulo 7, so for example j = 9 gives 9 % 7 = 2 and salt
        // 26.
        switch (j % 7) {
        case 0:
          salt = 20;
          break;
        case 1:
          salt = 8;
          break;
        case 2:
          salt = 26;
          break;
        case 3:
          salt = 50;
          break;
        case 4:
          salt = 44;
          break;
        case 5:
          salt = 46;
          break;
        default:
          salt = 106;
          break;
        }
        // Each character is XORed with mask ^ salt; with mask 54 and salt 20 the XOR value is 54 ^
        // 20 = 34.
        segment[j] = (char) (segment[j] ^ (mask ^ salt));
        j++;
      } while (j < segment.length);
      // Entries are stored in unpacking order, so the count of segments across both parts must
      // equal the nine slots allocated above.
      decoded[count++] = new String(segment).intern();
      // After this step, position points at the length character of the next segment, which sets
      // segmentLength for the next pass.
      if ((position += segmentLength) < packedLength) {
        segmentLength = packed.charAt(position);
        continue;
      }
      // lastPart stops the loop after the second packed part, so the switch below happens only
      // once.
      if (lastPart) {
        break;
      }
      // The second part is read with its own first length (0x13, that is 19) and its own mask 111.
      packed = "";
      packedLength = "".length();
      segmentLength = '\u0013';
      position = -1;
      mask = 111;
      lastPart = true;
    }
    encodedStrings = decoded;
    // Decoded forms are produced on demand by decodeString, so the cache starts with every slot
    // null.
    strings = new String[9];
  }

  @Override
  public void execute(ClientSession2 session, long key) {
    try {
      // Each sub-key is the caller's key XORed with its own constant, so a different key changes
      // every derived value passed to the lookups below.
      long frameKey = key ^ 0x75bc3ad566b7L;
      long dialogKey = key ^ 0x76f1a0607bc3L;
      long activeKey = key ^ 0x524ba7ac1811L;
      long closeKey = key ^ 0xee6c0baa954L;
      long fallbackKey = key ^ 0x576f5576445fL;
      long exitDialogKey = key ^ 0x5334331b7ce4L;
      long showKey = key ^ 0x56a9bd4a2918L;
      long approvalKey = key ^ 0x62b1fe82fddeL;
      long resultKey = key ^ 0x2b0822cb0318L;
      long contextKey = key ^ 0x254425c943aaL;
      long contextCheckKey = key ^ 0x6102bc3f3903L;
      long messageKey = key ^ 0x6b43b7d6c50L;
      long popupKey = key ^ 0x1c3d113870dcL;
      // All calls below are dispatched reflectively through keyed method lookups.
      Object[] args = ReflectionBridge.pack(frameKey);
      // The first lookup is a static call (null receiver) whose result is the CallFrame queried
      // for the active flag.
      Method method = ReflectionBridge.resolve(1999270429167414932L, key);
      CallFrame frame;
      try {
        frame = (CallFrame) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        // Unwrapping the InvocationTargetException rethrows the underlying cause, so the outer
        // catch sees the real exception rather than the reflective wrapper.
        throw e.getTargetException();
      }
      // The mode is read once and then steers every branch in this method.
      int mode = ModeFlags.mode();
      args = ReflectionBridge.pack(session, dialogKey);
      method = ReflectionBridge.resolve(1833994934090751865L, key);
      ConsentDialog consentDialog;
      try {
        // The ConsentDialog is built for this session before any branch runs, so every path that
        // closes a dialog closes this instance.
        consentDialog = (ConsentDialog) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionBridge.pack(activeKey);
      method = ReflectionBridge.resolve(1992893731626180414L, key);
      boolean active;
      try {
        // The active flag is returned boxed and unboxed here.
        active = (Boolean) method.invoke(frame, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // In mode 0, an active frame only closes the consent dialog and returns; otherwise a second
      // static check decides whether the exit-dialog branch runs.
      if (mode == 0) {
        if (active) {
          // This close lookup is the same id used at the end of the method and after forwarding
          // the exit result.
          args = ReflectionBridge.pack(closeKey);
          method = ReflectionBridge.resolve(1833621525675606910L, key);
          try {
            method.invoke(consentDialog, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return;
        }
        args = ReflectionBridge.pack(fallbackKey);
        method = ReflectionBridge.resolve(1751735527643439091L, key);
        try {
          // The fallback check overwrites active, so its answer alone decides whether the
          // exit-dialog branch runs in mode 0.
          active = (Boolean) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (active) {
        // The exit dialog gets the session and its own sub-key, and the next lookup is invoked on
        // it.
        args = ReflectionBridge.pack(session, exitDialogKey);
        method = ReflectionBridge.resolve(1833532160627825933L, key);
        ExitDialog exitDialog;
        try {
          exitDialog = (ExitDialog) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        args = ReflectionBridge.pack(showKey);
        method = ReflectionBridge.resolve(1833739378131067892L, key);
        try {
          method.invoke(exitDialog, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        args = ReflectionBridge.pack(approvalKey, session);
        method = ReflectionBridge.resolve(1833673785564865349L, key);
        int status;
        try {
          // The boolean check is turned into 1 or 0 so it can be compared with the integer mode or
          // with an exit code.
          status = ((Boolean) method.invoke(null, args)) ? 1 : 0;
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // With key <= 0, status (0 or 1) is compared with the mode. With key > 0 and mode 0, a
        // true check returns at once, and a false one replaces status with the exit dialog's exit
        // code, which is then compared with 3. With key > 0 and mode != 0, status is compared with
        // 3.
        int expected = mode;
        if (key > 0L) {
          if (expected == 0) {
            if (status != 0) {
              return;
            }
            status = exitDialog.getExitCode();
          }
          expected = 3;
        }
        // A match ends execute here without closing the consent dialog.
        if (status == expected) {
          return;
        }
        args = ReflectionBridge.pack(resultKey);
        method = ReflectionBridge.resolve(1833383251700159831L, key);
        Object result;
        try {
          result = method.invoke(exitDialog, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The result may be null; forwarding to requests happens only when it is not.
        ExitResult exitResult = (ExitResult) result;
        // Only with key > 0 and mode 0 is the result forwarded and the consent dialog closed
        // inside this branch.
        if (key > 0L && mode == 0) {
          if (exitResult != null) {
            args = ReflectionBridge.pack(contextKey);
            method = ReflectionBridge.resolve(1998699047701310728L, key);
            Object context;
            try {
              // This context lookup is the same id used below to fetch the ClientContext for the
              // popup path.
              context = method.invoke(session, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            args = ReflectionBridge.pack(context);
            method = ReflectionBridge.resolve(1970461193046917788L, key);
            Object source;
            try {
              source = method.invoke(null, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // The Function turns a ClientContext into a ClientRequest by invoking a lookup on
            // consentDialog. It uses its own fixed lambda key rather than the outer key, and it
            // rethrows failures through sneakyThrow because a Function cannot declare checked
            // exceptions.
            args = ReflectionBridge.pack((Function<ClientContext, ClientRequest>) clientContext -> {
              try {
                long lambdaKey = 110461179179682L;
                Object[] lambdaArgs = ReflectionBridge.pack(lambdaKey ^ 0x4fab7aa2a752L, clientContext);
                Method lambdaMethod = ReflectionBridge.resolve(-5691173581156482878L, lambdaKey);
                try {
                  return (ClientRequest) lambdaMethod.invoke(consentDialog, lambdaArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (Throwable t) {
                throw sneakyThrow(t);
              }
            });
            method = ReflectionBridge.resolve(1970377295197536271L, key);
            Object requests;
            try {
              requests = method.invoke(source, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // The Consumer hands exitResult to each ClientRequest it receives. exitResult is
            // effectively final here, which is what lets the lambda capture it.
            args = ReflectionBridge.pack((Consumer<ClientRequest>) request -> {
              try {
                long lambdaKey = 81841028661627L;
                Object[] lambdaArgs = ReflectionBridge.pack(lambdaKey ^ 0x3ec9c07ce162L, exitResult);
                Method lambdaMethod = ReflectionBridge.resolve(206389109225938326L, lambdaKey);
                try {
                  lambdaMethod.invoke(request, lambdaArgs);
                  return;
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (Throwable t) {
                throw sneakyThrow(t);
              }
            });
            method = ReflectionBridge.resolve(1970566348788467855L, key);
            try {
              method.invoke(requests, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          args = ReflectionBridge.pack(closeKey);
          method = ReflectionBridge.resolve(1833621525675606910L, key);
          try {
            method.invoke(consentDialog, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // In mode 0 the exit-dialog branch ends here, so the popup path below runs in mode 0 only
        // when the frame and fallback checks were both false.
        if (mode == 0) {
          return;
        }
      }
      args = ReflectionBridge.pack(contextKey);
      method = ReflectionBridge.resolve(1998699047701310728L, key);
      ClientContext context;
      try {
        // Unlike the same lookup in the forwarding branch, the result is cast to ClientContext
        // because it is passed to the context check and the message lookup.
        context = (ClientContext) method.invoke(session, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionBridge.pack(approvalKey, session);
      method = ReflectionBridge.resolve(1833673785564865349L, key);
      boolean showPopup;
      try {
        // This is the same approval lookup that set status in the exit-dialog branch.
        showPopup = (Boolean) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // In mode 0 the approval result is inverted in effect: true suppresses the popup, and false
      // defers to a second check on the context.
      if (mode == 0) {
        if (showPopup) {
          showPopup = false;
        } else {
          args = ReflectionBridge.pack(contextCheckKey, context);
          method = ReflectionBridge.resolve(1751665724378473429L, key);
          try {
            showPopup = (Boolean) method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      if (showPopup) {
        args = ReflectionBridge.pack(messageKey, context);
        method = ReflectionBridge.resolve(1996610095369543716L, key);
        String message;
        try {
          // The popup text comes from a lookup on the session that takes the message sub-key and
          // the context.
          message = (String) method.invoke(session, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The popup receives its own sub-key alongside the message.
        new MessagePopup(message, popupKey).show();
      }
      // Every path that reaches the end closes the consent dialog after any popup has been shown.
      args = ReflectionBridge.pack(closeKey);
      method = ReflectionBridge.resolve(1833621525675606910L, key);
      try {
        method.invoke(consentDialog, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      // sneakyThrow lets checked exceptions from the reflective calls leave execute, although its
      // signature declares none.
      throw sneakyThrow(t);
    }
  }

  /**
   * Chains a ClientContext into ClientSettings, then into a Binding, then into a Boolean flag, and
   * returns the final Boolean. Each stage invokes the same lookup id on the previous stage's
   * result with a Function.
   */
  private static boolean checkAllowed(long key, ClientSession2 session) {
    try {
      Object[] args = ReflectionBridge.pack(key ^ 0x47f5db4bbe74L);
      Method method = ReflectionBridge.resolve(-1845723230411222826L, key);
      Object context;
      try {
        context = method.invoke(session, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionBridge.pack(context);
      method = ReflectionBridge.resolve(-1835746047687393470L, key);
      Object source;
      try {
        source = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Maps the context to ClientSettings by invoking a lookup on the session, using a fixed
      // lambda key independent of the method's key.
      args = ReflectionBridge.pack((Function<ClientContext, ClientSettings>) clientContext -> {
        try {
          long lambdaKey = 112927039587440L;
          Object[] lambdaArgs = ReflectionBridge.pack(lambdaKey ^ 0x1ee3c25701f2L, clientContext);
          Method lambdaMethod = ReflectionBridge.resolve(-8858782791627469652L, lambdaKey);
          try {
            return (ClientSettings) lambdaMethod.invoke(session, lambdaArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
      method = ReflectionBridge.resolve(-1835695118007632431L, key);
      Object settings;
      try {
        settings = method.invoke(source, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Extracts a Binding from the settings with a lookup that takes only the derived lambda key.
      args = ReflectionBridge.pack((Function<ClientSettings, Binding>) clientSettings -> {
        try {
          long lambdaKey = 41047732138367L;
          Object[] lambdaArgs = ReflectionBridge.pack(lambdaKey ^ 0x5744f4ffa8eL);
          Method lambdaMethod = ReflectionBridge.resolve(3530709868685143723L, lambdaKey);
          try {
            return (Binding) lambdaMethod.invoke(clientSettings, lambdaArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
      method = ReflectionBridge.resolve(-1835695118007632431L, key);
      Object bindings;
      try {
        bindings = method.invoke(settings, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Reads a boolean from the Binding and negates it when the mode is 0, so the same binding
      // yields opposite answers in the two modes.
      args = ReflectionBridge.pack((Function<Binding, Boolean>) binding -> {
        try {
          long lambdaKey = 34586272700482L;
          long checkKey = lambdaKey ^ 0x17e137a4f377L;
          int mode = ModeFlags.mode();
          boolean value;
          Object[] lambdaArgs = ReflectionBridge.pack(checkKey);
          Method lambdaMethod = ReflectionBridge.resolve(-7405729782628719019L, lambdaKey);
          try {
            value = (Boolean) lambdaMethod.invoke(binding, lambdaArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (mode == 0) {
            value = !value;
          }
          return value;
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
      method = ReflectionBridge.resolve(-1835695118007632431L, key);
      Object checks;
      try {
        checks = method.invoke(bindings, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // false is passed boxed to the last lookup on the chain result, and the returned object is
      // cast to Boolean.
      args = ReflectionBridge.pack(Boolean.valueOf(false));
      method = ReflectionBridge.resolve(-1903275367113286534L, key);
      Object allowed;
      try {
        allowed = method.invoke(checks, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (Boolean) allowed;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Builds a modal, non-resizable ExitDialog. It packs the dialog first so the later setSize
   * widens the packed size instead of being overridden by pack.
   */
  private static ExitDialog createPackedDialog(ClientSession2 session, long key) {
    ExitDialog e = new ExitDialog(session, key ^ 0x4b7e7d08c1bL);
    e.pack();
    Dimension d = e.getSize();
    // Only the width gets a floor: a packed width of 500 becomes 670, while 720 is kept, and the
    // height stays as packed.
    e.setSize(Math.max(d.width, 670), d.height);
    e.setModal(true);
    e.setResizable(false);
    return e;
  }

  @NotNull
  private static ConsentDialog createSizedDialog(ClientSession2 session, long key) {
    try {
      long dialogKey = key ^ 0x4cc2d22ae9eaL;
      long titleKey = key ^ 0x22ea06e28784L;
      // This method reads altMode rather than mode, so its branching can differ from execute's.
      int mode = ModeFlags.altMode();
      ConsentDialog p = new ConsentDialog(session, dialogKey);
      p.setModal(true);
      Object[] args = ReflectionBridge.pack(titleKey,
        decodeString(476963730 - (char) -23254, 476963730 - (char) -11536, (int) key), new Object[0]);
      Method method = ReflectionBridge.resolve(6939059411198568464L, key);
      String title;
      try {
        title = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      p.setTitle(title);
      // Packing before reading the preferred size ensures the size reflects the laid-out content.
      p.pack();
      Dimension l1 = p.getPreferredSize();
      // JBUI.scale converts to the current UI scale, so at 2x scaling the floor becomes 1600 by
      // 1080. A preferred size of 600 by 700 at 1x becomes 800 by 700.
      l1.width = Math.max(JBUI.scale(800), l1.width);
      l1.height = Math.max(JBUI.scale(540), l1.height);
      // With key <= 0, the dialog is returned at its packed size, and the adjusted l1 values are
      // discarded.
      if (key <= 0L) {
        return p;
      }
      int width = l1.width;
      if (mode != 0) {
        // Changing l1 does not resize the dialog; only this setSize applies it. The minimum size
        // uses JBDimension, which scales 800 by 540 the same way.
        p.setSize(width, l1.height);
        p.getWindow().setMinimumSize(new JBDimension(800, 540));
        return p;
      }
      // In mode 0 the dialog is not resized here; only the computed width is passed, as a boxed
      // int, to a static lookup.
      args = ReflectionBridge.pack(width);
      method = ReflectionBridge.resolve(7111377680652130009L, key);
      try {
        method.invoke(null, args);
        return p;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Nls
  @NotNull
  static String getMessage(long key, ClientSession2 session) {
    try {
      long messageKey = key ^ 0x5a3fa7b8fd3dL;
      Object[] args = ReflectionBridge.pack(session, messageKey);
      Method method = ReflectionBridge.resolve(1502190264564719294L, key);
      String message;
      try {
        message = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (key > 0L && message == null) {
        args = ReflectionBridge.pack(1);
        method = ReflectionBridge.resolve(1528930610028552542L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return message;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Asks a yes/no question with MessageDialogBuilder and returns true only when the confirm button
   * was chosen.
   */
  private static boolean showDialog(Component component, long key) {
    try {
      long textKey = key ^ 0x7c504a794de4L;
      String fullProductName = ApplicationNamesInfo.getInstance().getFullProductName();
      // The message, title, confirm and cancel texts all come from the same lookup with the same
      // text sub-key; only the decoded table entry passed along differs.
      Object[] args = ReflectionBridge.pack(textKey,
        decodeString(1358409480 - (char) -17665, 1358278410 + (char) -8797, (int) key), new Object[0]);
      Method method = ReflectionBridge.resolve(-6184529158789815696L, key);
      String message;
      try {
        message = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionBridge.pack(textKey,
        decodeString(1358409480 - (char) -17666, -1358409480 - -(char) -12528, (int) key), new Object[]{});
      method = ReflectionBridge.resolve(-6184529158789815696L, key);
      String title;
      try {
        title = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionBridge.pack(textKey,
        decodeString(1358409480 - (char) -17667, -1358409480 - -(char) -7152, (int) key), new Object[0]);
      method = ReflectionBridge.resolve(-6184529158789815696L, key);
      String confirmText;
      try {
        confirmText = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionBridge.pack(textKey,
        decodeString(1358409480 - (char) -17668, -1358278410 + -(char) -8975, (int) key), new Object[0]);
      method = ReflectionBridge.resolve(-6184529158789815696L, key);
      String cancelText;
      try {
        cancelText = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Buttons are listed as cancel then confirm. show returns the chosen button's text, so
      // comparing it with confirmText yields true only for that button, and any other outcome
      // yields false.
      return confirmText.equals(new MessageDialogBuilder.Message(title, message)
        .buttons(new String[]{cancelText, confirmText})
        .show(null, component));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Returns the SessionState that a single static lookup produces for the session, passing a
   * derived sub-key first.
   */
  static SessionState getSessionState(ClientSession2 session, long key) {
    try {
      Object[] args = ReflectionBridge.pack(key ^ 0x6fbdd75daf19L, session);
      Method method = ReflectionBridge.resolve(3882580882846919008L, key);
      try {
        return (SessionState) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Performs one static lookup with the session and a derived sub-key and discards any result.
   */
  static void acceptConsent(ClientSession2 session, long key) {
    try {
      Object[] args = ReflectionBridge.pack(session, key ^ 0x49cfddd7c7cbL);
      Method method = ReflectionBridge.resolve(4046156568057632602L, key);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Same shape as acceptConsent, but with its own sub-key constant and lookup id.
   */
  static void sendResult(ClientSession2 session, long key) {
    try {
      Object[] args = ReflectionBridge.pack(session, key ^ 0x2ec5edec38c0L);
      Method method = ReflectionBridge.resolve(1081106136304462016L, key);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Always ends by throwing an IllegalStateException built from a decoded format and two
   * arguments. It uses a fixed key of its own rather than a caller's key.
   */
  private static void throwFormatted(int code) {
    long key = 89799415472699L;
    int mode = ModeFlags.altMode();
    String format = decodeString(239333820 - (char) -2950, 239202750 + (char) -22803, (int) key);
    Object[] args = new Object[2];
    args[0] = decodeString(239333820 - (char) -2949, -239333820 - -(char) -1714, (int) key);
    // The second format argument is filled only when altMode is non-zero; code 1 selects one table
    // entry and any other code selects another.
    if (mode != 0) {
      switch (code) {
      case 1:
        args[1] = decodeString(239333820 - (char) -2963, 239202750 + (char) -11326, (int) key);
        break;
      default:
        args[1] = decodeString(239333820 - (char) -2948, -239202750 + -(char) -27326, (int) key);
        break;
      }
    }
    String message = String.format(format, args);
    throw new IllegalStateException(message);
  }

  // Decodes and caches an entry of the string table.
  private static String decodeString(int index, int salt, int key) {
    // The slot mixes index, key and a constant and keeps the low 16 bits, but both arrays hold
    // nine entries, so callers must pass index and key that combine to a value from 0 to 8.
    int slot = (index ^ key ^ 0x5f7c) & 0xffff;
    if (strings[slot] == null) {
      char[] data = encodedStrings[slot].toCharArray();
      int mask;
      // The low byte of the first stored character selects the mask from a 256-entry table. The
      // default case covers only 255, since the byte is masked to 0 to 255.
      switch (data[0] & 0xff) {
        case 0:
          mask = 165;
          break;
        case 1:
          mask = 4;
          break;
        case 2:
          mask = 175;
          break;
        case 3:
          mask = 253;
          break;
        case 4:
          mask = 16;
          break;
        case 5:
          mask = 176;
          break;
        case 6:
          mask = 102;
          break;
        case 7:
          mask = 255;
          break;
        case 8:
          mask = 164;
          break;
        case 9:
          mask = 82;
          break;
        case 10:
          mask = 216;
          break;
        case 11:
          mask = 103;
          break;
        case 12:
          mask = 84;
          break;
        case 13:
          mask = 11;
          break;
        case 14:
          mask = 62;
          break;
        case 15:
          mask = 49;
          break;
        case 16:
          mask = 71;
          break;
        case 17:
          mask = 128;
          break;
        case 18:
          mask = 100;
          break;
        case 19:
          mask = 239;
          break;
        case 20:
          mask = 70;
          break;
        case 21:
          mask = 115;
          break;
        case 22:
          mask = 163;
          break;
        case 23:
          mask = 75;
          break;
        case 24:
          mask = 172;
          break;
        case 25:
          mask = 15;
          break;
        case 26:
          mask = 85;
          break;
        case 27:
          mask = 79;
          break;
        case 28:
          mask = 7;
          break;
        case 29:
          mask = 41;
          break;
        case 30:
          mask = 217;
          break;
        case 31:
          mask = 188;
          break;
        case 32:
          mask = 122;
          break;
        case 33:
          mask = 76;
          break;
        case 34:
          mask = 207;
          break;
        case 35:
          mask = 83;
          break;
        case 36:
          mask = 64;
          break;
        case 37:
          mask = 23;
          break;
        case 38:
          mask = 27;
          break;
        case 39:
          mask = 65;
          break;
        case 40:
          mask = 34;
          break;
        case 41:
          mask = 154;
          break;
        case 42:
          mask = 191;
          break;
        case 43:
          mask = 54;
          break;
        case 44:
          mask = 117;
          break;
        case 45:
          mask = 107;
          break;
        case 46:
          mask = 251;
          break;
        case 47:
          mask = 228;
          break;
        case 48:
          mask = 47;
          break;
        case 49:
          mask = 14;
          break;
        case 50:
          mask = 80;
          break;
        case 51:
          mask = 72;
          break;
        case 52:
          mask = 77;
          break;
        case 53:
          mask = 20;
          break;
        case 54:
          mask = 25;
          break;
        case 55:
          mask = 221;
          break;
        case 56:
          mask = 98;
          break;
        case 57:
          mask = 88;
          break;
        case 58:
          mask = 242;
          break;
        case 59:
          mask = 210;
          break;
        case 60:
          mask = 59;
          break;
        case 61:
          mask = 124;
          break;
        case 62:
          mask = 192;
          break;
        case 63:
          mask = 112;
          break;
        case 64:
          mask = 189;
          break;
        case 65:
          mask = 24;
          break;
        case 66:
          mask = 8;
          break;
        case 67:
          mask = 109;
          break;
        case 68:
          mask = 9;
          break;
        case 69:
          mask = 121;
          break;
        case 70:
          mask = 96;
          break;
        case 71:
          mask = 211;
          break;
        case 72:
          mask = 143;
          break;
        case 73:
          mask = 252;
          break;
        case 74:
          mask = 105;
          break;
        case 75:
          mask = 129;
          break;
        case 76:
          mask = 93;
          break;
        case 77:
          mask = 183;
          break;
        case 78:
          mask = 114;
          break;
        case 79:
          mask = 202;
          break;
        case 80:
          mask = 161;
          break;
        case 81:
          mask = 181;
          break;
        case 82:
          mask = 136;
          break;
        case 83:
          mask = 44;
          break;
        case 84:
          mask = 50;
          break;
        case 85:
          mask = 147;
          break;
        case 86:
          mask = 6;
          break;
        case 87:
          mask = 101;
          break;
        case 88:
          mask = 31;
          break;
        case 89:
          mask = 67;
          break;
        case 90:
          mask = 118;
          break;
        case 91:
          mask = 86;
          break;
        case 92:
          mask = 160;
          break;
        case 93:
          mask = 155;
          break;
        case 94:
          mask = 106;
          break;
        case 95:
          mask = 94;
          break;
        case 96:
          mask = 38;
          break;
        case 97:
          mask = 21;
          break;
        case 98:
          mask = 1;
          break;
        case 99:
          mask = 220;
          break;
        case 100:
          mask = 89;
          break;
        case 101:
          mask = 134;
          break;
        case 102:
          mask = 215;
          break;
        case 103:
          mask = 40;
          break;
        case 104:
          mask = 30;
          break;
        case 105:
          mask = 236;
          break;
        case 106:
          mask = 56;
          break;
        case 107:
          mask = 166;
          break;
        case 108:
          mask = 206;
          break;
        case 109:
          mask = 12;
          break;
        case 110:
          mask = 36;
          break;
        case 111:
          mask = 167;
          break;
        case 112:
          mask = 39;
          break;
        case 113:
          mask = 234;
          break;
        case 114:
          mask = 127;
          break;
        case 115:
          mask = 48;
          break;
        case 116:
          mask = 235;
          break;
        case 117:
          mask = 208;
          break;
        case 118:
          mask = 18;
          break;
        case 119:
          mask = 150;
          break;
        case 120:
          mask = 133;
          break;
        case 121:
          mask = 243;
          break;
        case 122:
          mask = 212;
          break;
        case 123:
          mask = 151;
          break;
        case 124:
          mask = 37;
          break;
        case 125:
          mask = 179;
          break;
        case 126:
          mask = 194;
          break;
        case 127:
          mask = 224;
          break;
        case 128:
          mask = 225;
          break;
        case 129:
          mask = 153;
          break;
        case 130:
          mask = 173;
          break;
        case 131:
          mask = 205;
          break;
        case 132:
          mask = 60;
          break;
        case 133:
          mask = 120;
          break;
        case 134:
          mask = 247;
          break;
        case 135:
          mask = 68;
          break;
        case 136:
          mask = 61;
          break;
        case 137:
          mask = 180;
          break;
        case 138:
          mask = 87;
          break;
        case 139:
          mask = 13;
          break;
        case 140:
          mask = 237;
          break;
        case 141:
          mask = 63;
          break;
        case 142:
          mask = 138;
          break;
        case 143:
          mask = 178;
          break;
        case 144:
          mask = 204;
          break;
        case 145:
          mask = 170;
          break;
        case 146:
          mask = 57;
          break;
        case 147:
          mask = 145;
          break;
        case 148:
          mask = 214;
          break;
        case 149:
          mask = 69;
          break;
        case 150:
          mask = 97;
          break;
        case 151:
          mask = 174;
          break;
        case 152:
          mask = 146;
          break;
        case 153:
          mask = 74;
          break;
        case 154:
          mask = 142;
          break;
        case 155:
          mask = 32;
          break;
        case 156:
          mask = 195;
          break;
        case 157:
          mask = 119;
          break;
        case 158:
          mask = 198;
          break;
        case 159:
          mask = 223;
          break;
        case 160:
          mask = 184;
          break;
        case 161:
          mask = 130;
          break;
        case 162:
          mask = 17;
          break;
        case 163:
          mask = 168;
          break;
        case 164:
          mask = 196;
          break;
        case 165:
          mask = 33;
          break;
        case 166:
          mask = 229;
          break;
        case 167:
          mask = 125;
          break;
        case 168:
          mask = 201;
          break;
        case 169:
          mask = 230;
          break;
        case 170:
          mask = 240;
          break;
        case 171:
          mask = 144;
          break;
        case 172:
          mask = 126;
          break;
        case 173:
          mask = 108;
          break;
        case 174:
          mask = 177;
          break;
        case 175:
          mask = 219;
          break;
        case 176:
          mask = 244;
          break;
        case 177:
          mask = 116;
          break;
        case 178:
          mask = 197;
          break;
        case 179:
          mask = 190;
          break;
        case 180:
          mask = 209;
          break;
        case 181:
          mask = 193;
          break;
        case 182:
          mask = 111;
          break;
        case 183:
          mask = 10;
          break;
        case 184:
          mask = 90;
          break;
        case 185:
          mask = 169;
          break;
        case 186:
          mask = 227;
          break;
        case 187:
          mask = 139;
          break;
        case 188:
          mask = 250;
          break;
        case 189:
          mask = 19;
          break;
        case 190:
          mask = 137;
          break;
        case 191:
          mask = 162;
          break;
        case 192:
          mask = 28;
          break;
        case 193:
          mask = 131;
          break;
        case 194:
          mask = 157;
          break;
        case 195:
          mask = 0;
          break;
        case 196:
          mask = 233;
          break;
        case 197:
          mask = 132;
          break;
        case 198:
          mask = 73;
          break;
        case 199:
          mask = 218;
          break;
        case 200:
          mask = 249;
          break;
        case 201:
          mask = 222;
          break;
        case 202:
          mask = 135;
          break;
        case 203:
          mask = 123;
          break;
        case 204:
          mask = 26;
          break;
        case 205:
          mask = 45;
          break;
        case 206:
          mask = 171;
          break;
        case 207:
          mask = 5;
          break;
        case 208:
          mask = 92;
          break;
        case 209:
          mask = 52;
          break;
        case 210:
          mask = 46;
          break;
        case 211:
          mask = 104;
          break;
        case 212:
          mask = 158;
          break;
        case 213:
          mask = 140;
          break;
        case 214:
          mask = 110;
          break;
        case 215:
          mask = 55;
          break;
        case 216:
          mask = 152;
          break;
        case 217:
          mask = 226;
          break;
        case 218:
          mask = 159;
          break;
        case 219:
          mask = 81;
          break;
        case 220:
          mask = 148;
          break;
        case 221:
          mask = 113;
          break;
        case 222:
          mask = 91;
          break;
        case 223:
          mask = 53;
          break;
        case 224:
          mask = 95;
          break;
        case 225:
          mask = 43;
          break;
        case 226:
          mask = 246;
          break;
        case 227:
          mask = 149;
          break;
        case 228:
          mask = 58;
          break;
        case 229:
          mask = 182;
          break;
        case 230:
          mask = 203;
          break;
        case 231:
          mask = 238;
          break;
        case 232:
          mask = 2;
          break;
        case 233:
          mask = 199;
          break;
        case 234:
          mask = 29;
          break;
        case 235:
          mask = 254;
          break;
        case 236:
          mask = 99;
          break;
        case 237:
          mask = 42;
          break;
        case 238:
          mask = 141;
          break;
        case 239:
          mask = 78;
          break;
        case 240:
          mask = 35;
          break;
        case 241:
          mask = 66;
          break;
        case 242:
          mask = 231;
          break;
        case 243:
          mask = 3;
          break;
        case 244:
          mask = 185;
          break;
        case 245:
          mask = 51;
          break;
        case 246:
          mask = 156;
          break;
        case 247:
          mask = 22;
          break;
        case 248:
          mask = 200;
          break;
        case 249:
          mask = 187;
          break;
        case 250:
          mask = 213;
          break;
        case 251:
          mask = 245;
          break;
        case 252:
          mask = 241;
          break;
        case 253:
          mask = 248;
          break;
        case 254:
          mask = 186;
          break;
        default:
          mask = 232;
          break;
      }
      // Two starting keys come from salt ^ key: the low byte and the second byte, each minus the
      // mask and wrapped into 0 to 255. For mixed = 0x1234 and mask 20, the even key is 52 - 20 =
      // 32 and the odd key is 18 - 20 + 256 = 254.
      int mixed = salt ^ key;
      int evenKey = (mixed & 0xff) - mask;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - mask;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate running keys, so each chain advances only on its own
      // positions.
      for (int i = 0; i < data.length; i++) {
        if (i % 2 == 0) {
          data[i] = (char) (data[i] ^ evenKey);
          // After a character is decoded, the key is rotated right by 3 within 8 bits and mixed
          // with that decoded character. For example, 32 rotates to 4 and then becomes 4 ^ data[i]
          // masked to a byte, so each character depends on all earlier same-parity characters.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ data[i]) & 0xff;
        } else {
          data[i] = (char) (data[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ data[i]) & 0xff;
        }
      }
      // Interning means repeated lookups of the same slot return the identical String instance.
      strings[slot] = new String(data).intern();
    }
    return strings[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to the type parameter is unchecked and erased, so any Throwable escapes without a
    // throws clause. The declared RuntimeException return type only lets callers write throw
    // sneakyThrow(t); the method never returns normally.
    throw (T) thrown;
  }
}
