package com.welrelio.startup;

import com.intellij.diagnostic.LoadingState;
import com.intellij.ide.AppLifecycleListener;
import com.intellij.ide.BrowserUtil;
import com.intellij.notification.Notification;
import com.intellij.notification.NotificationAction;
import com.intellij.notification.NotificationDisplayType;
import com.intellij.notification.NotificationType;
import com.intellij.notification.Notifications;
import com.intellij.notification.NotificationsConfiguration;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.util.JDOMUtil;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.ui.EdtInvocationManager;
import com.quasania.coroutines.AppContext;
import com.quasania.coroutines.DeferredChain;
import com.quasania.coroutines.internal.ActionEntry;
import com.quasania.coroutines.internal.NotificationData;
import com.quasania.coroutines.internal.Severity;
import com.quasania.coroutines.internal.StringDecoder;
import com.jetbrains.net.client.k;

import java.awt.KeyboardFocusManager;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.jdom.Element;
import org.jdom.Namespace;
import org.jetbrains.annotations.NotNull;

public final class AppNotificationUtil {
  public static void applyTraversalKeys(int mask1, short mask2, char mask3, JTextArea area) {
    try {
      long internalKey = (long) mask1 << 32 | (long) mask2 << 48 >>> 32 | (long) mask3 << 48 >>> 48;
      Object[] forwardArgs =
          StringDecoder.packArguments(
              KeyStroke.getKeyStroke(
                  decryptString(576314790 + (char) -14502, -576314790 + -(char) -9901, (int) internalKey)));
      Method forwardMethod = StringDecoder.resolveMethod(6648767906322191397L, internalKey);
      Set storedForwardKeyStrokes;
      try {
        storedForwardKeyStrokes = (Set) forwardMethod.invoke(null, forwardArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      area.setFocusTraversalKeys(
          KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, storedForwardKeyStrokes);

      Object[] backwardArgs =
          StringDecoder.packArguments(
              KeyStroke.getKeyStroke(
                  decryptString(576314790 + (char) -14501, -576314790 + -(char) -16077, (int) internalKey)));
      Method backwardMethod = StringDecoder.resolveMethod(6648767906322191397L, internalKey);
      Set storedBackwardKeyStrokes;
      try {
        storedBackwardKeyStrokes = (Set) backwardMethod.invoke(null, backwardArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      area.setFocusTraversalKeys(
          KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, storedBackwardKeyStrokes);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static void showNotification(
      @NlsContexts.NotificationTitle String defaultTitle,
      @NlsContexts.NotificationContent long internalKey,
      @NlsContexts.NotificationContent String defaultContent,
      NotificationType defaultSeverity) {
    String[] notificationMarkers = Config.getMarkers();
    NotificationData notificationData =
        parseNotification(defaultTitle, defaultContent, internalKey ^ 0x156d69e58e38L);
    if (notificationMarkers == null && notificationData == null) {
      notifyWithType(
              defaultTitle,
              defaultContent,
              defaultSeverity,
              notification -> notification);
      return;
    }
    Severity severity = notificationData.getSeverity();
    String title = notificationData.getTitle();
    String content = notificationData.getContent();
    NotificationType notificationType;
    if (notificationMarkers != null || severity != null) {
      notificationType = severity.toNotificationType();
    } else {
      notificationType = defaultSeverity;
    }

    notifyWithType(
            title,
            content,
            notificationType,
            notification -> {
              try {
                long actionKey = 83063513761875L;
                String[] actionMarkers = Config.getMarkers();
                Collection actions = notificationData.getActions();
                Object[] iteratorArgs = StringDecoder.noArguments();
                Method iteratorMethod = StringDecoder.resolveMethod(5215539918568173681L, actionKey);
                Iterator actionIterator;
                try {
                  actionIterator = (Iterator) iteratorMethod.invoke(actions, iteratorArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                while (true) {
                  Object[] hasNextArgs = StringDecoder.noArguments();
                  Method hasNextMethod = StringDecoder.resolveMethod(5216097449377908774L, actionKey);
                  boolean hasNext;
                  try {
                    hasNext = (Boolean) hasNextMethod.invoke(actionIterator, hasNextArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  if (!hasNext) {
                    break;
                  }
                  Object[] nextArgs = StringDecoder.noArguments();
                  Method nextMethod = StringDecoder.resolveMethod(5216054940007153783L, actionKey);
                  Object next;
                  try {
                    next = nextMethod.invoke(actionIterator, nextArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  ActionEntry actionEntry = (ActionEntry) next;
                  Notification withAction =
                      notification.addAction(
                          NotificationAction.createSimple(
                              () -> actionEntry.getAction(),
                              () -> BrowserUtil.browse(actionEntry.getUrl())));
                  if (actionMarkers != null) {
                    return withAction;
                  }
                }
                return notification;
              } catch (Throwable t) {
                throw rethrow(t);
              }
            });
  }

  private static NotificationData parseNotification(
      @NlsContexts.NotificationTitle String defaultTitle, String content, long internalKey) {

    String @NlsSafe [] notificationMarkers = Config.getMarkers();
    try {
      @NlsSafe Element contentElement = JDOMUtil.load(content);
      if (!decryptString(
              -335145990 - -(char) -22513,
              -335145990 - -(char) -14275,
              (int) internalKey)
          .equals(contentElement.getName())) {
        return null;
      }
      Namespace namespace = contentElement.getNamespace();

      String title =
          contentElement.getChildText(
              decryptString(-335145990 - -(char) -22514, -335145990 - -(char) -21884, (int) internalKey),
              namespace);

      String body = title;
      if (notificationMarkers == null) {
        if (title == null) {
          return null;
        }
        body =
            contentElement.getChildText(
                decryptString(-335145990 - -(char) -22507, -335145990 - -(char) -23714, (int) internalKey),
                namespace);
      }

      String severityStr =
          contentElement.getChildText(
              decryptString(-335145990 - -(char) -22508, -335145990 - -28629, (int) internalKey),
              namespace);

      Severity severity =
          decryptString(-335145990 - -(char) -22509, -335145990 - -29047, (int) internalKey)
                  .equals(severityStr)
              ? Severity.ERR
              : decryptString(-335145990 - -(char) -22510, 335145990 - (char) -18502, (int) internalKey)
                      .equals(severityStr)
                  ? Severity.WARN
                  : decryptString(-335145990 - -(char) -22519, -335145990 - -31503, (int) internalKey)
                          .equals(severityStr)
                      ? Severity.INFO
                      : (Severity) null;

      if (notificationMarkers != null) {
        severity = null;
      }

      Element action =
          contentElement.getChild(
              decryptString(-335145990 - -(char) -22520, 335145990 - 29858, (int) internalKey),
              namespace);

      List actions;
      collect:
      {
        if (action != null) {
          actions = new ArrayList<>();
          List actionList =
              action.getChildren(
                  decryptString(-335145990 - -(char) -22521, -335145990 - -(char) -8178, (int) internalKey),
                  namespace);
          Object[] iteratorArgs = StringDecoder.noArguments();
          Method iteratorMethod = StringDecoder.resolveMethod(4986595947808990771L, internalKey);
          Iterator actionElementIterator;
          try {
            actionElementIterator = (Iterator) iteratorMethod.invoke(actionList, iteratorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          do {
            Object[] hasNextArgs = StringDecoder.noArguments();
            Method hasNextMethod = StringDecoder.resolveMethod(4987226477658359155L, internalKey);
            boolean hasNext;
            try {
              hasNext = (Boolean) hasNextMethod.invoke(actionElementIterator, hasNextArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (!hasNext) {
              break;
            }
            Object[] nextArgs = StringDecoder.noArguments();
            Method nextMethod = StringDecoder.resolveMethod(4987273304974708002L, internalKey);
            Object next;
            try {
              next = nextMethod.invoke(actionElementIterator, nextArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

            Element actionElement = (Element) next;

            String actionTitle =
                actionElement.getChildText(
                    decryptString(-335145990 - -(char) -22522, -335145990 - -28929, (int) internalKey),
                    namespace);

            // with markers present the collected list is returned as it is
            if (notificationMarkers != null) {
              break collect;
            }
            if (actionTitle == null) {
              continue;
            }
            String actionURL =
                actionElement.getChildText(
                    decryptString(-335145990 - -(char) -22515, 335145990 - (char) -19146, (int) internalKey),
                    namespace);

            if (actionURL != null) {
              Object[] addArgs = StringDecoder.packArguments(new NamedValue(actionTitle, actionURL));
              Method addMethod = StringDecoder.resolveMethod(4991302633120875198L, internalKey);
              try {
                addMethod.invoke(actions, addArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
          } while (notificationMarkers == null);
          if (notificationMarkers == null) {
            break collect;
          }
        }
        Object[] emptyArgs = StringDecoder.noArguments();
        Method emptyListMethod = StringDecoder.resolveMethod(4991229950595246189L, internalKey);
        try {
          actions = (List) emptyListMethod.invoke(null, emptyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      return new NotificationInfo(
          severity,
          body,
          defaultTitle,
          title,
          actions);

    } catch (Throwable e) {
      return null;
    }
  }

  public static void notifyWithType(
          @NlsContexts.NotificationTitle String title,
          @NlsContexts.NotificationContent String content,
          NotificationType severity,
          Function<? super Notification, ? extends Notification> notificationXF) {
    whenAppReady(
            application -> {
              try {
                long internalKey = 73071299446588L;
                String displayId =
                    decryptString(-1020773160 + -(char) -356, 1020904230 - (char) -4533, (int) internalKey);
                NotificationsConfiguration.getNotificationsConfiguration()
                        .register(
                            decryptString(-1020773160 + -(char) -359, -1020773160 + -(char) -9296, (int) internalKey),
                            NotificationDisplayType.STICKY_BALLOON);

                Object[] applyArgs =
                    StringDecoder.packArguments(
                        new CustomNotification(
                            decryptString(-1020773160 + -(char) -359, -1020773160 + -(char) -9296, (int) internalKey),
                            title,
                            content,
                            severity,
                            displayId));
                Method applyMethod = StringDecoder.resolveMethod(-4104428878673688338L, internalKey);
                Object notification;
                try {
                  notification = applyMethod.invoke(notificationXF, applyArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Notifications.Bus.notify((Notification) notification);
              } catch (Throwable t) {
                throw rethrow(t);
              }
            });
  }

  public static void runWithConsumer(
      Consumer<? super AppContext> stub, Runnable starter) {
    whenAppReady(new ConsumerRunnable(stub, starter));
  }

  public static void whenAppReady(@NotNull ApplicationHook starter) {
    String[] marker = Config.getMarkers();
    if (marker == null && starter == null) {
      throwBadArgument(0);
    }
    SwingUtilities.invokeLater(() -> {
      long internalKey = 0x525090717c49L ^ 0x23e94c1e3b12L;
      String[] readyMarker = Config.getMarkers();
      Application application = ApplicationManager.getApplication();
      // retries later while the application is missing or not ready yet
      if (readyMarker != null || application == null || !LoadingState.APP_READY.isOccurred()) {
        DeferredChain.schedule(application == null ? 3000L : 100L, () -> whenAppReady(starter), internalKey);
        if (readyMarker == null) {
          return;
        }
      }
      if (application.isDisposed()) {
        starter.onDisposed();
        if (readyMarker == null) {
          return;
        }
      }
      starter.onReady(application);
    });
  }

  public static void executeAsync(@NotNull Runnable starter, long internalKey) {
    try {
      String[] marker = Config.getMarkers();
      if (starter == null) {
        throwBadArgument(1);
      }
      if (!LoadingState.APP_READY.isOccurred() || ApplicationManager.getApplication() == null) {
        ScheduledExecutorService scheduler = AppExecutorUtil.getAppScheduledExecutorService();
        Object[] scheduleArgs =
            StringDecoder.packArguments(
                (Runnable) () -> executeAsync(starter, 0x475a2a61fb24L ^ 0x4e2536deeaf7L),
                3000L,
                TimeUnit.MILLISECONDS);
        Method scheduleMethod = StringDecoder.resolveMethod(1288453217131577654L, internalKey);
        try {
          scheduleMethod.invoke(scheduler, scheduleArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (marker == null) {
          return;
        }
      }
      ExecutorService executor = AppExecutorUtil.getAppExecutorService();
      Object[] executeArgs = StringDecoder.packArguments(starter);
      Method executeMethod = StringDecoder.resolveMethod(1289622660207885920L, internalKey);
      try {
        executeMethod.invoke(executor, executeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static void runWhenAppStarted(
      @NotNull int mask1, short mask2, char mask3, @NotNull Runnable starter) {
    long internalKey =
        ((long) mask1 << 32 | (long) mask2 << 48 >>> 32 | (long) mask3 << 48 >>> 48) ^ 0x3d7413b26c18L;
    String[] marker = Config.getMarkers();
    if (starter == null) {
      throwBadArgument(2);
    }
    if (LoadingState.APP_READY.isOccurred()) {
      Application application = ApplicationManager.getApplication();
      if (marker != null || application != null) {
        if (marker == null) {
          application = ApplicationManager.getApplication();
          if (application.isDisposed()) {
            starter.run();
            return;
          }
        }
        application
            .getMessageBus()
            .simpleConnect()
            .subscribe(AppLifecycleListener.TOPIC, new AppStartListener(starter));
        return;
      }
    }
    DeferredChain.schedule(
        3000L,
        () -> {
          long retryKey = 0x39020bcc38e1L ^ 0x75cfc41113a2L;
          runWhenAppStarted(
              (int) (retryKey >>> 32),
              (short) (retryKey << 32 >>> 48),
              (char) (retryKey << 48 >>> 48),
              starter);
        },
        internalKey);
  }

  public static boolean runInEdtAndWait(Runnable starter, long internalKey) {
    try {
      final k<Boolean> allowed1 = new k<>(Boolean.TRUE);
      EdtInvocationManager.invokeAndWaitIfNeeded(
              () -> {
                try {
                  long holderKey = 101553152156107L;
                  String[] marker = Config.getMarkers();
                  Application application = ApplicationManager.getApplication();
                  if (application != null
                          && ModalityState.current().dominates(ModalityState.nonModal())) {
                    Object[] setArgs = StringDecoder.packArguments(Boolean.FALSE);
                    Method setMethod = StringDecoder.resolveMethod(7026714314791380663L, holderKey);
                    try {
                      setMethod.invoke(allowed1, setArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    if (marker == null) {
                      return;
                    }
                  }
                  starter.run();
                } catch (Throwable t) {
                  throw rethrow(t);
                }
              });
      Object[] getArgs = StringDecoder.noArguments();
      Method getMethod = StringDecoder.resolveMethod(-9217127896103773614L, internalKey);
      Object allowed;
      try {
        allowed = getMethod.invoke(allowed1, getArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (Boolean) allowed;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static void throwBadArgument(int i) {
    long internalKey = 118880152713675L;
    String[] marker = Config.getMarkers();
    String format = decryptString(247066950 + 3971, -247066950 - 32758, (int) internalKey);
    Object[] formatArgs = new Object[3];
    formatArgs[0] = decryptString(247066950 + 3984, 247066950 + 30633, (int) internalKey);
    formatArgs[1] = decryptString(247066950 + 3985, -247066950 - 10794, (int) internalKey);
    if (marker == null) {
      switch (i) {
        case 1:
          formatArgs[2] = decryptString(247066950 + 3983, -247066950 - 8010, (int) internalKey);
          break;
        case 2:
          formatArgs[2] = decryptString(247066950 + 3980, 247066950 + 23355, (int) internalKey);
          break;
        default:
          formatArgs[2] = decryptString(247066950 + 3982, 247066950 + 4514, (int) internalKey);
          break;
      }
    }
    throw new IllegalArgumentException(String.format(format, formatArgs));
  }

  private static String[] encodedStrings;

  private static String[] decodedStrings;

  /**
   * Decodes one entry of the string table and caches the result.
   */
  private static String
      decryptString(
      int obfuscatedIndex,
      int bitMaskAccumulator,
      int bitMask) {
    int memoizationArrayIndex =
        (obfuscatedIndex ^ bitMask ^ 0xfffff90d) & 0xffff;
    if (decodedStrings[memoizationArrayIndex] == null) {
      char[] encodedArray = encodedStrings[memoizationArrayIndex].toCharArray();

      int seedXOR;
      switch (encodedArray[0] & 255) {
        case 0:
          seedXOR = 99;
          break;
        case 1:
          seedXOR = 151;
          break;
        case 2:
          seedXOR = 162;
          break;
        case 3:
          seedXOR = 81;
          break;
        case 4:
          seedXOR = 61;
          break;
        case 5:
          seedXOR = 51;
          break;
        case 6:
          seedXOR = 176;
          break;
        case 7:
          seedXOR = 125;
          break;
        case 8:
          seedXOR = 175;
          break;
        case 9:
          seedXOR = 62;
          break;
        case 10:
          seedXOR = 143;
          break;
        case 11:
          seedXOR = 233;
          break;
        case 12:
          seedXOR = 132;
          break;
        case 13:
          seedXOR = 158;
          break;
        case 14:
          seedXOR = 120;
          break;
        case 15:
          seedXOR = 160;
          break;
        case 16:
          seedXOR = 76;
          break;
        case 17:
          seedXOR = 97;
          break;
        case 18:
          seedXOR = 19;
          break;
        case 19:
          seedXOR = 98;
          break;
        case 20:
          seedXOR = 192;
          break;
        case 21:
          seedXOR = 17;
          break;
        case 22:
          seedXOR = 79;
          break;
        case 23:
          seedXOR = 122;
          break;
        case 24:
          seedXOR = 173;
          break;
        case 25:
          seedXOR = 24;
          break;
        case 26:
          seedXOR = 169;
          break;
        case 27:
          seedXOR = 126;
          break;
        case 28:
          seedXOR = 85;
          break;
        case 29:
          seedXOR = 0;
          break;
        case 30:
          seedXOR = 149;
          break;
        case 31:
          seedXOR = 191;
          break;
        case 32:
          seedXOR = 48;
          break;
        case 33:
          seedXOR = 129;
          break;
        case 34:
          seedXOR = 185;
          break;
        case 35:
          seedXOR = 106;
          break;
        case 36:
          seedXOR = 103;
          break;
        case 37:
          seedXOR = 117;
          break;
        case 38:
          seedXOR = 37;
          break;
        case 39:
          seedXOR = 227;
          break;
        case 40:
          seedXOR = 4;
          break;
        case 41:
          seedXOR = 166;
          break;
        case 42:
          seedXOR = 253;
          break;
        case 43:
          seedXOR = 92;
          break;
        case 44:
          seedXOR = 14;
          break;
        case 45:
          seedXOR = 10;
          break;
        case 46:
          seedXOR = 226;
          break;
        case 47:
          seedXOR = 108;
          break;
        case 48:
          seedXOR = 13;
          break;
        case 49:
          seedXOR = 199;
          break;
        case 50:
          seedXOR = 89;
          break;
        case 51:
          seedXOR = 144;
          break;
        case 52:
          seedXOR = 241;
          break;
        case 53:
          seedXOR = 68;
          break;
        case 54:
          seedXOR = 164;
          break;
        case 55:
          seedXOR = 225;
          break;
        case 56:
          seedXOR = 35;
          break;
        case 57:
          seedXOR = 150;
          break;
        case 58:
          seedXOR = 152;
          break;
        case 59:
          seedXOR = 44;
          break;
        case 60:
          seedXOR = 21;
          break;
        case 61:
          seedXOR = 155;
          break;
        case 62:
          seedXOR = 70;
          break;
        case 63:
          seedXOR = 209;
          break;
        case 64:
          seedXOR = 56;
          break;
        case 65:
          seedXOR = 57;
          break;
        case 66:
          seedXOR = 22;
          break;
        case 67:
          seedXOR = 12;
          break;
        case 68:
          seedXOR = 197;
          break;
        case 69:
          seedXOR = 145;
          break;
        case 70:
          seedXOR = 49;
          break;
        case 71:
          seedXOR = 75;
          break;
        case 72:
          seedXOR = 43;
          break;
        case 73:
          seedXOR = 36;
          break;
        case 74:
          seedXOR = 74;
          break;
        case 75:
          seedXOR = 193;
          break;
        case 76:
          seedXOR = 2;
          break;
        case 77:
          seedXOR = 16;
          break;
        case 78:
          seedXOR = 244;
          break;
        case 79:
          seedXOR = 230;
          break;
        case 80:
          seedXOR = 184;
          break;
        case 81:
          seedXOR = 110;
          break;
        case 82:
          seedXOR = 9;
          break;
        case 83:
          seedXOR = 41;
          break;
        case 84:
          seedXOR = 179;
          break;
        case 85:
          seedXOR = 93;
          break;
        case 86:
          seedXOR = 72;
          break;
        case 87:
          seedXOR = 40;
          break;
        case 88:
          seedXOR = 54;
          break;
        case 89:
          seedXOR = 20;
          break;
        case 90:
          seedXOR = 196;
          break;
        case 91:
          seedXOR = 95;
          break;
        case 92:
          seedXOR = 96;
          break;
        case 93:
          seedXOR = 58;
          break;
        case 94:
          seedXOR = 80;
          break;
        case 95:
          seedXOR = 165;
          break;
        case 96:
          seedXOR = 6;
          break;
        case 97:
          seedXOR = 121;
          break;
        case 98:
          seedXOR = 66;
          break;
        case 99:
          seedXOR = 82;
          break;
        case 100:
          seedXOR = 137;
          break;
        case 101:
          seedXOR = 195;
          break;
        case 102:
          seedXOR = 203;
          break;
        case 103:
          seedXOR = 60;
          break;
        case 104:
          seedXOR = 128;
          break;
        case 105:
          seedXOR = 5;
          break;
        case 106:
          seedXOR = 248;
          break;
        case 107:
          seedXOR = 237;
          break;
        case 108:
          seedXOR = 123;
          break;
        case 109:
          seedXOR = 73;
          break;
        case 110:
          seedXOR = 18;
          break;
        case 111:
          seedXOR = 84;
          break;
        case 112:
          seedXOR = 59;
          break;
        case 113:
          seedXOR = 141;
          break;
        case 114:
          seedXOR = 247;
          break;
        case 115:
          seedXOR = 107;
          break;
        case 116:
          seedXOR = 140;
          break;
        case 117:
          seedXOR = 210;
          break;
        case 118:
          seedXOR = 139;
          break;
        case 119:
          seedXOR = 211;
          break;
        case 120:
          seedXOR = 182;
          break;
        case 121:
          seedXOR = 218;
          break;
        case 122:
          seedXOR = 138;
          break;
        case 123:
          seedXOR = 221;
          break;
        case 124:
          seedXOR = 154;
          break;
        case 125:
          seedXOR = 7;
          break;
        case 126:
          seedXOR = 102;
          break;
        case 127:
          seedXOR = 189;
          break;
        case 128:
          seedXOR = 215;
          break;
        case 129:
          seedXOR = 100;
          break;
        case 130:
          seedXOR = 205;
          break;
        case 131:
          seedXOR = 217;
          break;
        case 132:
          seedXOR = 67;
          break;
        case 133:
          seedXOR = 220;
          break;
        case 134:
          seedXOR = 172;
          break;
        case 135:
          seedXOR = 207;
          break;
        case 136:
          seedXOR = 146;
          break;
        case 137:
          seedXOR = 156;
          break;
        case 138:
          seedXOR = 64;
          break;
        case 139:
          seedXOR = 101;
          break;
        case 140:
          seedXOR = 231;
          break;
        case 141:
          seedXOR = 69;
          break;
        case 142:
          seedXOR = 239;
          break;
        case 143:
          seedXOR = 114;
          break;
        case 144:
          seedXOR = 157;
          break;
        case 145:
          seedXOR = 250;
          break;
        case 146:
          seedXOR = 124;
          break;
        case 147:
          seedXOR = 223;
          break;
        case 148:
          seedXOR = 167;
          break;
        case 149:
          seedXOR = 252;
          break;
        case 150:
          seedXOR = 46;
          break;
        case 151:
          seedXOR = 170;
          break;
        case 152:
          seedXOR = 249;
          break;
        case 153:
          seedXOR = 30;
          break;
        case 154:
          seedXOR = 242;
          break;
        case 155:
          seedXOR = 50;
          break;
        case 156:
          seedXOR = 201;
          break;
        case 157:
          seedXOR = 83;
          break;
        case 158:
          seedXOR = 26;
          break;
        case 159:
          seedXOR = 214;
          break;
        case 160:
          seedXOR = 112;
          break;
        case 161:
          seedXOR = 219;
          break;
        case 162:
          seedXOR = 161;
          break;
        case 163:
          seedXOR = 212;
          break;
        case 164:
          seedXOR = 87;
          break;
        case 165:
          seedXOR = 255;
          break;
        case 166:
          seedXOR = 39;
          break;
        case 167:
          seedXOR = 130;
          break;
        case 168:
          seedXOR = 52;
          break;
        case 169:
          seedXOR = 127;
          break;
        case 170:
          seedXOR = 254;
          break;
        case 171:
          seedXOR = 34;
          break;
        case 172:
          seedXOR = 109;
          break;
        case 173:
          seedXOR = 45;
          break;
        case 174:
          seedXOR = 216;
          break;
        case 175:
          seedXOR = 232;
          break;
        case 176:
          seedXOR = 55;
          break;
        case 177:
          seedXOR = 91;
          break;
        case 178:
          seedXOR = 202;
          break;
        case 179:
          seedXOR = 187;
          break;
        case 180:
          seedXOR = 147;
          break;
        case 181:
          seedXOR = 229;
          break;
        case 182:
          seedXOR = 116;
          break;
        case 183:
          seedXOR = 78;
          break;
        case 184:
          seedXOR = 15;
          break;
        case 185:
          seedXOR = 168;
          break;
        case 186:
          seedXOR = 104;
          break;
        case 187:
          seedXOR = 118;
          break;
        case 188:
          seedXOR = 159;
          break;
        case 189:
          seedXOR = 65;
          break;
        case 190:
          seedXOR = 11;
          break;
        case 191:
          seedXOR = 204;
          break;
        case 192:
          seedXOR = 8;
          break;
        case 193:
          seedXOR = 31;
          break;
        case 194:
          seedXOR = 251;
          break;
        case 195:
          seedXOR = 63;
          break;
        case 196:
          seedXOR = 94;
          break;
        case 197:
          seedXOR = 208;
          break;
        case 198:
          seedXOR = 198;
          break;
        case 199:
          seedXOR = 115;
          break;
        case 200:
          seedXOR = 245;
          break;
        case 201:
          seedXOR = 47;
          break;
        case 202:
          seedXOR = 1;
          break;
        case 203:
          seedXOR = 148;
          break;
        case 204:
          seedXOR = 142;
          break;
        case 205:
          seedXOR = 105;
          break;
        case 206:
          seedXOR = 131;
          break;
        case 207:
          seedXOR = 238;
          break;
        case 208:
          seedXOR = 32;
          break;
        case 209:
          seedXOR = 28;
          break;
        case 210:
          seedXOR = 33;
          break;
        case 211:
          seedXOR = 180;
          break;
        case 212:
          seedXOR = 228;
          break;
        case 213:
          seedXOR = 181;
          break;
        case 214:
          seedXOR = 178;
          break;
        case 215:
          seedXOR = 119;
          break;
        case 216:
          seedXOR = 188;
          break;
        case 217:
          seedXOR = 246;
          break;
        case 218:
          seedXOR = 235;
          break;
        case 219:
          seedXOR = 236;
          break;
        case 220:
          seedXOR = 186;
          break;
        case 221:
          seedXOR = 240;
          break;
        case 222:
          seedXOR = 88;
          break;
        case 223:
          seedXOR = 171;
          break;
        case 224:
          seedXOR = 177;
          break;
        case 225:
          seedXOR = 42;
          break;
        case 226:
          seedXOR = 86;
          break;
        case 227:
          seedXOR = 25;
          break;
        case 228:
          seedXOR = 23;
          break;
        case 229:
          seedXOR = 183;
          break;
        case 230:
          seedXOR = 174;
          break;
        case 231:
          seedXOR = 234;
          break;
        case 232:
          seedXOR = 133;
          break;
        case 233:
          seedXOR = 224;
          break;
        case 234:
          seedXOR = 90;
          break;
        case 235:
          seedXOR = 53;
          break;
        case 236:
          seedXOR = 111;
          break;
        case 237:
          seedXOR = 194;
          break;
        case 238:
          seedXOR = 27;
          break;
        case 239:
          seedXOR = 190;
          break;
        case 240:
          seedXOR = 135;
          break;
        case 241:
          seedXOR = 113;
          break;
        case 242:
          seedXOR = 3;
          break;
        case 243:
          seedXOR = 71;
          break;
        case 244:
          seedXOR = 222;
          break;
        case 245:
          seedXOR = 153;
          break;
        case 246:
          seedXOR = 243;
          break;
        case 247:
          seedXOR = 213;
          break;
        case 248:
          seedXOR = 200;
          break;
        case 249:
          seedXOR = 29;
          break;
        case 250:
          seedXOR = 77;
          break;
        case 251:
          seedXOR = 163;
          break;
        case 252:
          seedXOR = 38;
          break;
        case 253:
          seedXOR = 136;
          break;
        case 254:
          seedXOR = 134;
          break;
        default:
          seedXOR = 206;
          break;
      }

      int lowerHalfMask = bitMaskAccumulator ^ bitMask;
      int evenXOR = (lowerHalfMask & 255) - seedXOR;
      if (evenXOR < 0) {
        evenXOR += 256;
      }

      int oddXOR = ((lowerHalfMask & 0xffff) >>> 8) - seedXOR;
      if (oddXOR < 0) {
        oddXOR += 256;
      }

      for (int currentIndex = 0; currentIndex < encodedArray.length; currentIndex++) {
        if (currentIndex % 2 == 0) {
          encodedArray[currentIndex] = (char) (encodedArray[currentIndex] ^ evenXOR);
          evenXOR = ((evenXOR >>> 3 | evenXOR << 5) ^ encodedArray[currentIndex]) & 255;
        } else {
          encodedArray[currentIndex] = (char) (encodedArray[currentIndex] ^ oddXOR);
          oddXOR = ((oddXOR >>> 3 | oddXOR << 5) ^ encodedArray[currentIndex]) & 255;
        }
      }

      decodedStrings[memoizationArrayIndex] = new String(encodedArray).intern();
    }

    return decodedStrings[memoizationArrayIndex];
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // fills the encoded string table from length-prefixed chunks
  static {
    String[] decoded = new String[21];
    int count = 0;
    String source = "";
    int sourceLength = "".length();
    char chunkLength = '\u000b';
    int position = -1;
    outer:
    while (true) {
      int seed = 37;
      position++;
      String chunk = source.substring(position, position + chunkLength);
      int stage = -1;
      while (true) {
        char[] chars = chunk.toCharArray();
        int index = 0;
        do {
          int key;
          switch (index % 7) {
            case 0:
              key = 27;
              break;
            case 1:
              key = 47;
              break;
            case 2:
              key = 97;
              break;
            case 3:
              key = 93;
              break;
            case 4:
              key = 101;
              break;
            case 5:
              key = 60;
              break;
            default:
              key = 77;
              break;
          }
          chars[index] = (char) (chars[index] ^ (seed ^ key));
          index++;
        } while (index < chars.length);

        String value = new String(chars).intern();
        switch (stage) {
          case 0:
            decoded[count++] = value;
            if ((position += chunkLength) < sourceLength) {
              chunkLength = source.charAt(position);
              break;
            }
            encodedStrings = decoded;
            decodedStrings = new String[21];
            break outer;
          default:
            decoded[count++] = value;
            if ((position += chunkLength) < sourceLength) {
              chunkLength = source.charAt(position);
              continue outer;
            }
            source = "";
            sourceLength = "".length();
            chunkLength = '\'';
            position = -1;
            break;
        }
        seed = 16;
        position++;
        chunk = source.substring(position, position + chunkLength);
        stage = 0;
      }
    }
  }
}
