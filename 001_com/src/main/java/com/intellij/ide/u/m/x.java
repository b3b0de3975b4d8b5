package com.intellij.ide.u.m;

import com.intellij.diagnostic.LoadingState;
import com.intellij.ide.AppLifecycleListener;
import com.intellij.ide.ticket.u9;
import com.intellij.ide.ticket.uD;
import com.intellij.ide.ticket.us;
import com.intellij.ide.ui.InProductNotificationDialog;
import com.intellij.notification.Notification;
import com.intellij.notification.NotificationAction;
import com.intellij.notification.NotificationType;
import com.intellij.notification.Notifications;
import com.intellij.notification.NotificationsManager;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.util.JDOMUtil;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.ui.EdtInvocationManager;
import com.jetbrains.codeWithMe.model.n;
import com.jetbrains.security.codec.uO;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.jdom.Element;
import org.jdom.Namespace;
import org.jetbrains.annotations.NotNull;

public final class x {
  private static int u;
  private static final String[] a;
  private static final String[] b;

  static {
    String[] decoded = new String[21];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    m(0);
    char chunkLength = '\u000b';
    int pos = -1;
    int key = 104;
    boolean lastSection = false;
    // Length-prefixed chunks, each XOR-ed with the section key and a 7-step mask
    while (true) {
      pos++;
      char[] chars = data.substring(pos, pos + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0: mask = 89; break;
          case 1: mask = 32; break;
          case 2: mask = 53; break;
          case 3: mask = 24; break;
          case 4: mask = 88; break;
          case 5: mask = 72; break;
          default: mask = 83; break;
        }
        chars[index] = (char) (chars[index] ^ (key ^ mask));
        index++;
      } while (index < chars.length);
      decoded[count++] = new String(chars).intern();
      if ((pos += chunkLength) < dataLength) {
        chunkLength = data.charAt(pos);
        continue;
      }
      if (lastSection) {
        break;
      }
      data = "";
      dataLength = "".length();
      chunkLength = '\u0018';
      pos = -1;
      key = 66;
      lastSection = true;
    }
    a = decoded;
    b = new String[21];
  }

  public static void u(long key, JTextArea area) {
    try {
      // Targets are resolved reflectively; a target's own exception is rethrown unwrapped
      Object[] forwardArgs = n.a(KeyStroke.getKeyStroke(a(-1235203680 - -(char) -14771,
          1235203680 - (char) -16934, (int) key)));
      Method forwardMethod = n.d(5330276604562617372L, key);
      Set forwardKeys;
      try {
        forwardKeys = (Set) forwardMethod.invoke(null, forwardArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // 0: forward traversal keys, 1: backward traversal keys
      area.setFocusTraversalKeys(0, forwardKeys);
      Object[] backwardArgs = n.a(KeyStroke.getKeyStroke(a(-1235203680 - -(char) -14772,
          1235072610 + (char) -4453, (int) key)));
      Method backwardMethod = n.d(5330276604562617372L, key);
      Set backwardKeys;
      try {
        backwardKeys = (Set) backwardMethod.invoke(null, backwardArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      area.setFocusTraversalKeys(1, backwardKeys);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static void u(@NlsContexts.NotificationTitle String title, @NlsContexts.NotificationContent String content,
      NotificationType type, long key) {
    try {
      long parseKey = key ^ 0x35d37092c02L;
      long showKey = key ^ 0x66309b5e1e73L;
      long settingsKey = key ^ 0x2189fd4130d0L;
      long titleKey = key ^ 0xc0ea7198107L;
      long contentKey = key ^ 0xd468ee801e2L;
      long typeKey = key ^ 0x7af01001fb1bL;
      int mode = u();

      Object[] parseArgs = n.a(parseKey, title, content);
      Method parseMethod = n.d(5737229110335461387L, key);
      u9 nd;
      try {
        nd = (u9) parseMethod.invoke(null, parseArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object settingsSource = nd;
      if (key >= 0L) {
        if (mode == 0 && nd == null) {
          // Content could not be parsed: show it as it is
          Object[] plainArgs = n.a(title, content, type, showKey,
              (Function<Notification, Notification>) notification -> notification);
          Method plainMethod = n.d(5733151401620678588L, key);
          try {
            plainMethod.invoke(null, plainArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return;
        }
        Object[] settingsArgs = n.a(settingsKey);
        Method settingsMethod = n.d(5733331555941797791L, key);
        try {
          settingsSource = settingsMethod.invoke(nd, settingsArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      us ns = (us) settingsSource;

      Object[] titleArgs = n.a(titleKey);
      Method titleMethod = n.d(5733262887742388960L, key);
      String notificationTitle;
      try {
        notificationTitle = (String) titleMethod.invoke(nd, titleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] contentArgs = n.a(contentKey);
      Method contentMethod = n.d(5733487555495207646L, key);
      String notificationContent;
      try {
        notificationContent = (String) contentMethod.invoke(nd, contentArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      NotificationType notificationType;
      if (key > 0L && mode == 0 && ns == null) {
        notificationType = type;
      } else {
        Object typeSource = ns;
        if (key > 0L) {
          Object[] typeArgs = n.a(typeKey);
          Method typeMethod = n.d(5733426292044955784L, key);
          try {
            typeSource = typeMethod.invoke(ns, typeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        notificationType = (NotificationType) typeSource;
      }

      Object[] showArgs = n.a(notificationTitle, notificationContent, notificationType, showKey,
          (Function<Notification, Notification>) target -> {
            try {
              long lambdaKey = 109656748484193L;
              long actionsKey = lambdaKey ^ 0x264f007cc357L;
              long actionKey = lambdaKey ^ 0x36da3cdc3610L;
              int threshold = m();
              Object[] actionsArgs = n.a(actionsKey);
              Method actionsMethod = n.d(7216131043226905833L, lambdaKey);
              Object actions;
              try {
                actions = actionsMethod.invoke(nd, actionsArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] iteratorArgs = n.d();
              Method iteratorMethod = n.d(7436403854938204273L, lambdaKey);
              Iterator iterator;
              try {
                iterator = (Iterator) iteratorMethod.invoke(actions, iteratorArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              while (true) {
                Object[] hasNextArgs = n.d();
                Method hasNextMethod = n.d(7435446477796230628L, lambdaKey);
                boolean hasNext;
                try {
                  hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (!hasNext) {
                  break;
                }
                Object[] nextArgs = n.d();
                Method nextMethod = n.d(7435670991565891098L, lambdaKey);
                Object next;
                try {
                  next = nextMethod.invoke(iterator, nextArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                uD entry = (uD) next;
                Object[] actionArgs = n.a(actionKey);
                Method actionMethod = n.d(7216089911650193668L, lambdaKey);
                NotificationAction action;
                try {
                  action = (NotificationAction) actionMethod.invoke(entry, actionArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Notification withAction = target.addAction(action);
                if (threshold == 0) {
                  return withAction;
                }
              }
              return target;
            } catch (Throwable t) {
              throw sneakyThrow(t);
            }
          });
      Method showMethod = n.d(5733151401620678588L, key);
      try {
        showMethod.invoke(null, showArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static u9 u(@NlsContexts.NotificationTitle long key,
      @NlsContexts.NotificationTitle String title, String data) {
    @NlsSafe int threshold = m();
    try {
      @NlsSafe Element root = JDOMUtil.load(data);
      if (a(1091026680 - (char) -26352, 1091026680 - 17341, (int) key).equals(root.getName())) {
        Namespace namespace = root.getNamespace();
        String text = root.getChildText(a(1091026680 - (char) -26353, -1091026680 - -18519, (int) key), namespace);
        String str;
        if (threshold == 0) {
          str = text;
        } else {
          if (text == null) {
            return null;
          }
          str = root.getChildText(a(1091026680 - (char) -26358, -1091026680 - -(char) -25484, (int) key),
              namespace);
        }
        String state = str;
        String displayType = root.getChildText(a(1091026680 - (char) -26359, -1091026680 - -21262, (int) key),
            namespace);

        us notificationSettings = null;
        boolean existingSettings = a(1091026680 - (char) -26356, -1091026680 - -22831, (int) key)
            .equals(displayType);
        if (threshold == 0) {
          if (existingSettings) {
            notificationSettings = (us) n.c(7174382479127310833L, key).get(null);
          }
          notificationSettings = null;
        } else if (key < 0L) {
          if (existingSettings) {
            notificationSettings = (us) n.c(7174606188642296111L, key).get(null);
            notificationSettings = (us) n.c(7174382479127310833L, key).get(null);
          } else if (a(1091026680 - (char) -26346, -1091026680 - -28104, (int) key).equals(displayType)) {
            notificationSettings = (us) n.c(7174382479127310833L, key).get(null);
          }
        } else if (existingSettings) {
          notificationSettings = (us) n.c(7174578751884004623L, key).get(null);
        } else if (a(1091026680 - (char) -26357, 1091026680 - (char) -28654, (int) key).equals(displayType)) {
          notificationSettings = (us) n.c(7174606188642296111L, key).get(null);
        } else if (a(1091026680 - (char) -26346, -1091026680 - -28104, (int) key).equals(displayType)) {
          notificationSettings = (us) n.c(7174382479127310833L, key).get(null);
        }

        Element actions = root.getChild(a(1091026680 - (char) -26347, -1091026680 - -(char) -26174, (int) key),
            namespace);
        List notificationActions;
        collect: {
          Object actionsSource = actions;
          if (key >= 0L) {
            if (actions != null) {
              notificationActions = new ArrayList<>();
              List children = actions.getChildren(a(1091026680 - (char) -26344, 1091026680 - (char) -30402,
                  (int) key), namespace);
              Object[] iteratorArgs = n.d();
              Method iteratorMethod = n.d(6954289702842491699L, key);
              Iterator it;
              try {
                it = (Iterator) iteratorMethod.invoke(children, iteratorArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              while (true) {
                Object[] hasNextArgs = n.d();
                Method hasNextMethod = n.d(6955007756058509905L, key);
                boolean hasNext;
                try {
                  hasNext = (Boolean) hasNextMethod.invoke(it, hasNextArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (!hasNext) {
                  break;
                }
                Object[] nextArgs = n.d();
                Method nextMethod = n.d(6955223343259394479L, key);
                Object next;
                try {
                  next = nextMethod.invoke(it, nextArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Element action = (Element) next;
                String name = action.getChildText(a(1091026680 - (char) -26345, -1091026680 - -(char) -21639,
                    (int) key), namespace);
                if (threshold == 0) {
                  break collect;
                }
                if (name == null) {
                  continue;
                }
                String value = action.getChildText(a(1091026680 - (char) -26350, -1091026680 - -20488, (int) key),
                    namespace);
                if (key > 0L && value != null) {
                  Object[] addArgs = n.a(new b(name, value));
                  Method addMethod = n.d(6957376887426251491L, key);
                  try {
                    addMethod.invoke(notificationActions, addArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                }
              }
              if (threshold != 0) {
                break collect;
              }
            }
            Object[] emptyArgs = n.d();
            Method emptyMethod = n.d(6941321920096483912L, key);
            try {
              actionsSource = emptyMethod.invoke(null, emptyArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          notificationActions = (List) actionsSource;
        }
        return new uL(notificationSettings, state, title, text, notificationActions);
      }
      return null;
    } catch (Throwable e) {
      // Content that cannot be read yields no notification data
      return null;
    }
  }

  public static void u(com.intellij.u.K.b actionGroup, u9 data, long key) {
    try {
      long enabledKey = key ^ 0xfa313441142L;
      long countKey = key ^ 0xb7d4df633d2L;
      long titleKey = key ^ 0x1da31c76aa67L;
      long contentKey = key ^ 0x1ceb35872a82L;
      long settingsKey = key ^ 0x3024462e1bb0L;
      long typeKey = key ^ 0x6b5dab6ed07bL;
      long showKey = key ^ 0x779d20313513L;
      int threshold = m();

      Object title = data;
      boolean resolveTitle = true;
      showDialog: {
        Object[] enabledArgs = n.a(enabledKey);
        Method enabledMethod = n.d(7242292022590737911L, key);
        int value;
        try {
          value = ((Boolean) enabledMethod.invoke(actionGroup, enabledArgs)).booleanValue() ? 1 : 0;
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (threshold != 0) {
          if (value == 0) {
            break showDialog;
          }
          if (key < 0L) {
            resolveTitle = false;
            break showDialog;
          }
          Object[] countArgs = n.a(countKey);
          Method countMethod = n.d(7273447819468495903L, key);
          try {
            value = (Integer) countMethod.invoke(data, countArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        if (key > 0L) {
          if (value < 0) {
            break showDialog;
          }
          value = InProductNotificationDialog.enabled() ? 1 : 0;
        }
        if (value == 0) {
          break showDialog;
        }
        Application application = ApplicationManager.getApplication();
        Object[] laterArgs = n.a((Runnable) () -> {
          try {
            long lambdaKey = 78107284029559L;
            Object[] idArgs = n.a(lambdaKey ^ 0x18a6447c1513L);
            Method idMethod = n.d(4769709592291080926L, lambdaKey);
            int dialogId;
            try {
              dialogId = (Integer) idMethod.invoke(data, idArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] timeArgs = n.d();
            Method timeMethod = n.d(4737650203932678982L, lambdaKey);
            long timestamp;
            try {
              timestamp = (Long) timeMethod.invoke(null, timeArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            InProductNotificationDialog dlg = new InProductNotificationDialog(null, dialogId, timestamp);
            dlg.show();
            dlg.handleAction();
          } catch (Throwable t) {
            throw sneakyThrow(t);
          }
        }, ModalityState.nonModal());
        Method laterMethod = n.d(7450028157428718163L, key);
        try {
          laterMethod.invoke(application, laterArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (threshold != 0) {
          return;
        }
      }

      if (resolveTitle) {
        Object[] titleArgs = n.a(titleKey);
        Method titleMethod = n.d(7273513053394538880L, key);
        try {
          title = titleMethod.invoke(data, titleArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] contentArgs = n.a(contentKey);
      Method contentMethod = n.d(7273701664690080190L, key);
      Object content;
      try {
        content = contentMethod.invoke(data, contentArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] settingsArgs = n.a(settingsKey);
      Method settingsMethod = n.d(7273580587181270271L, key);
      Object settings;
      try {
        settings = settingsMethod.invoke(data, settingsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] typeArgs = n.a(typeKey);
      Method typeMethod = n.d(7273640469900733416L, key);
      Object type;
      try {
        type = typeMethod.invoke(settings, typeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] showArgs = n.a(title, content, type, showKey,
          (Function<Notification, Notification>) notification -> {
            try {
              long lambdaKey = 36563892386391L;
              long actionsKey = lambdaKey ^ 0x64b542279f61L;
              long actionKey = lambdaKey ^ 0x74207e876a26L;
              int threshold2 = m();
              Object[] actionsArgs = n.a(actionsKey);
              Method actionsMethod = n.d(4040461180197548255L, lambdaKey);
              Object actions;
              try {
                actions = actionsMethod.invoke(data, actionsArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] iteratorArgs = n.d();
              Method iteratorMethod = n.d(4252852780533068871L, lambdaKey);
              Iterator iterator;
              try {
                iterator = (Iterator) iteratorMethod.invoke(actions, iteratorArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              while (true) {
                Object[] hasNextArgs = n.d();
                Method hasNextMethod = n.d(4253159289857907154L, lambdaKey);
                boolean hasNext;
                try {
                  hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (!hasNext) {
                  break;
                }
                Object[] nextArgs = n.d();
                Method nextMethod = n.d(4253242636643433004L, lambdaKey);
                Object next;
                try {
                  next = nextMethod.invoke(iterator, nextArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                uD entry = (uD) next;
                Object[] actionArgs = n.a(actionKey);
                Method actionMethod = n.d(4040557281348930866L, lambdaKey);
                NotificationAction action;
                try {
                  action = (NotificationAction) actionMethod.invoke(entry, actionArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Notification withAction = notification.addAction(action);
                if (threshold2 == 0) {
                  return withAction;
                }
              }
              return notification;
            } catch (Throwable t) {
              throw sneakyThrow(t);
            }
          });
      Method showMethod = n.d(7273365619541347548L, key);
      try {
        showMethod.invoke(null, showArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static void u(@NlsContexts.NotificationTitle String title, @NlsContexts.NotificationContent String content,
      NotificationType type, long key, Function callback) {
    try {
      Object[] laterArgs = n.a(key ^ 0x431a7607a47eL, (Z) app -> {
        try {
          long lambdaKey = 73519063769908L;
          long expireKey = lambdaKey ^ 0x3e902c1d1f3L;
          long notificationKey = lambdaKey ^ 0x74bf575e849L;
          // Drop earlier notifications with the same type, title and content first
          Object[] expireArgs = n.a(expireKey, (Predicate<Notification>) notification -> {
            try {
              long predicateKey = 79341188641916L;
              int mode = u();
              Object[] typeArgs = n.a(type, notification.getType());
              Method typeEquals = n.d(8500692737244844441L, predicateKey);
              boolean matches;
              try {
                matches = (Boolean) typeEquals.invoke(null, typeArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (mode != 0) {
                return matches;
              }
              if (!matches) {
                return false;
              }
              Object[] titleArgs = n.a(title, notification.getTitle());
              Method titleEquals = n.d(8500692737244844441L, predicateKey);
              try {
                matches = (Boolean) titleEquals.invoke(null, titleArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (!matches) {
                return false;
              }
              Object[] contentArgs = n.a(content, notification.getContent());
              Method contentEquals = n.d(8500692737244844441L, predicateKey);
              try {
                matches = (Boolean) contentEquals.invoke(null, contentArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              return matches;
            } catch (Throwable t) {
              throw sneakyThrow(t);
            }
          });
          Method expireMethod = n.d(2410468948021064830L, lambdaKey);
          try {
            expireMethod.invoke(null, expireArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] callbackArgs = n.a(new ui(title, content, type, notificationKey));
          Method applyMethod = n.d(2508945148091986774L, lambdaKey);
          Object created;
          try {
            created = applyMethod.invoke(callback, callbackArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Notifications.Bus.notify((Notification) created);
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
      Method laterMethod = n.d(5941561507662148350L, key);
      try {
        laterMethod.invoke(null, laterArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static void u(long key, Predicate condition) {
    try {
      int threshold = m();
      ui[] notifications = NotificationsManager.getNotificationsManager().getNotificationsOfType(ui.class, null);
      int length = notifications.length;
      int index = 0;
      while (index < length) {
        ui notification = notifications[index];
        if (key >= 0L && threshold != 0) {
          Object[] testArgs = n.a(notification);
          Method testMethod = n.d(-926159078314130806L, key);
          boolean matches;
          try {
            matches = (Boolean) testMethod.invoke(condition, testArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (matches) {
            notification.expire();
          }
          index++;
        }
        if (threshold == 0) {
          break;
        }
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static void u(long key, Consumer notificationHandler, Runnable clearAllRunnable) {
    try {
      Object[] registerArgs = n.a(key ^ 0x7e6096c353bfL, new u1(notificationHandler, clearAllRunnable));
      Method registerMethod = n.d(-6506127180956515009L, key);
      try {
        registerMethod.invoke(null, registerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static void u(@NotNull long key, @NotNull Z callback) {
    try {
      int threshold = m();
      if (key <= 0L) {
        return;
      }
      if (threshold != 0 && callback == null) {
        Object[] reportArgs = n.a(0);
        Method reportMethod = n.d(-748479555949443819L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      SwingUtilities.invokeLater(() -> {
        try {
          long lambdaKey = 45578456338165L;
          long retryKey = lambdaKey ^ 0x34240e63017bL;
          long disposedKey = lambdaKey ^ 0x733e2bf51a88L;
          int threshold2 = m();
          Application app = ApplicationManager.getApplication();
          if (threshold2 == 0 || app == null || !LoadingState.APP_READY.isOccurred()) {
            // Not ready yet: try again after a delay
            Object[] retryArgs = n.a(app == null ? 3000L : 100L, (Runnable) () -> {
              try {
                long retryLambdaKey = 114208805372907L;
                Object[] againArgs = n.a(retryLambdaKey ^ 0x78ad411b430L, callback);
                Method againMethod = n.d(4772388604297093808L, retryLambdaKey);
                try {
                  againMethod.invoke(null, againArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (Throwable t) {
                throw sneakyThrow(t);
              }
            }, retryKey);
            Method retryMethod = n.d(917912980711575720L, lambdaKey);
            try {
              retryMethod.invoke(null, retryArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (threshold2 != 0) {
              return;
            }
          }
          if (app.isDisposed()) {
            Object[] disposedArgs = n.a(disposedKey);
            Method disposedMethod = n.d(917985622501434624L, lambdaKey);
            try {
              disposedMethod.invoke(callback, disposedArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (threshold2 != 0) {
              return;
            }
          }
          Object[] readyArgs = n.a(app);
          Method readyMethod = n.d(1084066080894810235L, lambdaKey);
          try {
            readyMethod.invoke(callback, readyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static void K(@NotNull long key, @NotNull Runnable action) {
    try {
      int mode = u();
      if (key > 0L && action == null) {
        Object[] reportArgs = n.a(1);
        Method reportMethod = n.d(7230685916076463313L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      ready: {
        if (key >= 0L) {
          if (LoadingState.APP_READY.isOccurred()) {
            Application application = ApplicationManager.getApplication();
            if (key <= 0L) {
              return;
            }
            if (application != null) {
              break ready;
            }
          }
          // Not ready yet: try again after a delay
          ScheduledExecutorService scheduler = AppExecutorUtil.getAppScheduledExecutorService();
          Object[] scheduleArgs = n.a((Runnable) () -> {
            try {
              long lambdaKey = 126598826368271L;
              Object[] againArgs = n.a(lambdaKey ^ 0x403952917b10L, action);
              Method againMethod = n.d(2254026944031305103L, lambdaKey);
              try {
                againMethod.invoke(null, againArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable t) {
              throw sneakyThrow(t);
            }
          }, 3000L, TimeUnit.MILLISECONDS);
          Method scheduleMethod = n.d(7470883522936447464L, key);
          try {
            scheduleMethod.invoke(scheduler, scheduleArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        if (mode == 0) {
          return;
        }
      }
      ExecutorService executor = AppExecutorUtil.getAppExecutorService();
      Object[] executeArgs = n.a(action);
      Method executeMethod = n.d(7446348598897907315L, key);
      try {
        executeMethod.invoke(executor, executeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static void z(@NotNull long key, @NotNull Runnable action) {
    try {
      long retryKey = key ^ 0x56638c716a5aL;
      int threshold = m();
      if (action == null) {
        Object[] reportArgs = n.a(2);
        Method reportMethod = n.d(7463580213982222106L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (key <= 0L) {
        return;
      }
      if (LoadingState.APP_READY.isOccurred()) {
        Application app = ApplicationManager.getApplication();
        if (threshold == 0 || app != null) {
          if (threshold != 0) {
            app = ApplicationManager.getApplication();
            if (app.isDisposed()) {
              action.run();
              return;
            }
          }
          app.getMessageBus().simpleConnect().subscribe(AppLifecycleListener.TOPIC, new uK(action));
          return;
        }
      }
      // Not ready yet: try again after a delay
      Object[] retryArgs = n.a(3000L, (Runnable) () -> {
        try {
          long lambdaKey = 73905045394255L;
          Object[] againArgs = n.a(lambdaKey ^ 0x804d65b369bL, action);
          Method againMethod = n.d(5978669417662734861L, lambdaKey);
          try {
            againMethod.invoke(null, againArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }, retryKey);
      Method retryMethod = n.d(7465972821833481097L, key);
      try {
        retryMethod.invoke(null, retryArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static boolean u(Runnable runnable, long key) {
    try {
      Object[] waitArgs = n.a(runnable, key ^ 0x54493c3b3769L, ModalityState.nonModal());
      Method waitMethod = n.d(127966651001580668L, key);
      try {
        return (Boolean) waitMethod.invoke(null, waitArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static boolean u(Runnable runnable, @NotNull long key, @NotNull ModalityState state) {
    try {
      long holderKey = key ^ 0x23aaea1d484aL;
      long resultKey = key ^ 0x618b27bd3217L;
      if (state == null) {
        Object[] reportArgs = n.a(3);
        Method reportMethod = n.d(3823743516650046873L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      uO holder = new uO<>(holderKey, Boolean.TRUE);
      EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
        try {
          long lambdaKey = 138872311501019L;
          long setKey = lambdaKey ^ 0x180b7096a6e9L;
          int mode = u();
          Application application = ApplicationManager.getApplication();
          if (application != null && !ModalityState.current().accepts(state)) {
            // Current modality does not allow running: record the failure
            Object[] setArgs = n.a(setKey, Boolean.FALSE);
            Method setMethod = n.d(-3245326944528130848L, lambdaKey);
            try {
              setMethod.invoke(holder, setArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (mode == 0) {
              return;
            }
          }
          runnable.run();
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
      Object[] getArgs = n.a(resultKey);
      Method getMethod = n.d(3853920862505040327L, key);
      Object result;
      try {
        result = getMethod.invoke(holder, getArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (Boolean) result;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static void u(int errorCode) {
    long key = 70667335665677L;
    int mode = u();
    String format = a(-2056226160 - -20910, -2056226160 - -21829, (int) key);
    Object[] args = new Object[3];
    if (mode == 0) {
      switch (errorCode) {
        case 3:
          args[0] = a(-2056226160 - -20908, 2056226160 - 27887, (int) key);
          break;
        default:
          args[0] = a(-2056226160 - -20909, -2056226160 - -32332, (int) key);
          break;
      }
    }
    args[1] = a(-2056226160 - -20883, 2056226160 - 15888, (int) key);
    if (mode == 0) {
      switch (errorCode) {
        case 1:
          args[2] = a(-2056226160 - -20881, -2056226160 - -1691, (int) key);
          break;
        case 2:
          args[2] = a(-2056226160 - -20880, 2056226160 - 30688, (int) key);
          break;
        case 3:
          args[2] = a(-2056226160 - -20887, 2056226160 - (char) -31506, (int) key);
          break;
        default:
          args[2] = a(-2056226160 - -20882, 2056226160 - 9886, (int) key);
          break;
      }
    }
    String msg = String.format(format, args);
    throw new IllegalArgumentException(msg);
  }

  public static void m(int mode) {
    u = mode;
  }

  public static int u() {
    return u;
  }

  public static int m() {
    int mode = u();
    if (mode == 0) {
      return 20;
    }
    return 0;
  }

  // Decrypts the string at the index derived from the keys once and caches it
  private static String a(int k1, int k2, int k3) {
    int index = ( k1 ^ k3 ^ 17470) & 0xFFFF;
    if (b[index] == null) {
      char[] chars = a[index].toCharArray();

      int seed;
      switch (chars[0] & 0xff) {
        case 0: seed = 178; break;
        case 1: seed = 88; break;
        case 2: seed = 48; break;
        case 3: seed = 9; break;
        case 4: seed = 124; break;
        case 5: seed = 125; break;
        case 6: seed = 41; break;
        case 7: seed = 33; break;
        case 8: seed = 14; break;
        case 9: seed = 215; break;
        case 10: seed = 101; break;
        case 11: seed = 75; break;
        case 12: seed = 212; break;
        case 13: seed = 195; break;
        case 14: seed = 255; break;
        case 15: seed = 189; break;
        case 16: seed = 222; break;
        case 17: seed = 67; break;
        case 18: seed = 149; break;
        case 19: seed = 214; break;
        case 20: seed = 18; break;
        case 21: seed = 97; break;
        case 22: seed = 76; break;
        case 23: seed = 139; break;
        case 24: seed = 0; break;
        case 25: seed = 28; break;
        case 26: seed = 164; break;
        case 27: seed = 29; break;
        case 28: seed = 168; break;
        case 29: seed = 1; break;
        case 30: seed = 4; break;
        case 31: seed = 84; break;
        case 32: seed = 107; break;
        case 33: seed = 99; break;
        case 34: seed = 223; break;
        case 35: seed = 136; break;
        case 36: seed = 134; break;
        case 37: seed = 205; break;
        case 38: seed = 10; break;
        case 39: seed = 141; break;
        case 40: seed = 229; break;
        case 41: seed = 82; break;
        case 42: seed = 98; break;
        case 43: seed = 110; break;
        case 44: seed = 158; break;
        case 45: seed = 38; break;
        case 46: seed = 106; break;
        case 47: seed = 89; break;
        case 48: seed = 137; break;
        case 49: seed = 26; break;
        case 50: seed = 6; break;
        case 51: seed = 250; break;
        case 52: seed = 36; break;
        case 53: seed = 20; break;
        case 54: seed = 49; break;
        case 55: seed = 153; break;
        case 56: seed = 35; break;
        case 57: seed = 237; break;
        case 58: seed = 71; break;
        case 59: seed = 170; break;
        case 60: seed = 25; break;
        case 61: seed = 8; break;
        case 62: seed = 56; break;
        case 63: seed = 176; break;
        case 64: seed = 60; break;
        case 65: seed = 183; break;
        case 66: seed = 245; break;
        case 67: seed = 208; break;
        case 68: seed = 235; break;
        case 69: seed = 93; break;
        case 70: seed = 249; break;
        case 71: seed = 74; break;
        case 72: seed = 202; break;
        case 73: seed = 179; break;
        case 74: seed = 200; break;
        case 75: seed = 85; break;
        case 76: seed = 115; break;
        case 77: seed = 203; break;
        case 78: seed = 157; break;
        case 79: seed = 5; break;
        case 80: seed = 209; break;
        case 81: seed = 27; break;
        case 82: seed = 40; break;
        case 83: seed = 159; break;
        case 84: seed = 62; break;
        case 85: seed = 119; break;
        case 86: seed = 162; break;
        case 87: seed = 13; break;
        case 88: seed = 238; break;
        case 89: seed = 216; break;
        case 90: seed = 234; break;
        case 91: seed = 12; break;
        case 92: seed = 254; break;
        case 93: seed = 190; break;
        case 94: seed = 92; break;
        case 95: seed = 114; break;
        case 96: seed = 171; break;
        case 97: seed = 59; break;
        case 98: seed = 219; break;
        case 99: seed = 55; break;
        case 100: seed = 144; break;
        case 101: seed = 111; break;
        case 102: seed = 154; break;
        case 103: seed = 30; break;
        case 104: seed = 16; break;
        case 105: seed = 11; break;
        case 106: seed = 83; break;
        case 107: seed = 231; break;
        case 108: seed = 244; break;
        case 109: seed = 78; break;
        case 110: seed = 91; break;
        case 111: seed = 58; break;
        case 112: seed = 72; break;
        case 113: seed = 211; break;
        case 114: seed = 230; break;
        case 115: seed = 248; break;
        case 116: seed = 163; break;
        case 117: seed = 188; break;
        case 118: seed = 50; break;
        case 119: seed = 156; break;
        case 120: seed = 24; break;
        case 121: seed = 42; break;
        case 122: seed = 23; break;
        case 123: seed = 241; break;
        case 124: seed = 73; break;
        case 125: seed = 147; break;
        case 126: seed = 52; break;
        case 127: seed = 3; break;
        case 128: seed = 138; break;
        case 129: seed = 233; break;
        case 130: seed = 152; break;
        case 131: seed = 174; break;
        case 132: seed = 105; break;
        case 133: seed = 182; break;
        case 134: seed = 57; break;
        case 135: seed = 224; break;
        case 136: seed = 199; break;
        case 137: seed = 70; break;
        case 138: seed = 169; break;
        case 139: seed = 165; break;
        case 140: seed = 39; break;
        case 141: seed = 135; break;
        case 142: seed = 191; break;
        case 143: seed = 15; break;
        case 144: seed = 19; break;
        case 145: seed = 253; break;
        case 146: seed = 218; break;
        case 147: seed = 127; break;
        case 148: seed = 204; break;
        case 149: seed = 161; break;
        case 150: seed = 167; break;
        case 151: seed = 227; break;
        case 152: seed = 117; break;
        case 153: seed = 192; break;
        case 154: seed = 201; break;
        case 155: seed = 246; break;
        case 156: seed = 243; break;
        case 157: seed = 185; break;
        case 158: seed = 45; break;
        case 159: seed = 63; break;
        case 160: seed = 31; break;
        case 161: seed = 94; break;
        case 162: seed = 140; break;
        case 163: seed = 232; break;
        case 164: seed = 130; break;
        case 165: seed = 122; break;
        case 166: seed = 102; break;
        case 167: seed = 197; break;
        case 168: seed = 160; break;
        case 169: seed = 172; break;
        case 170: seed = 193; break;
        case 171: seed = 181; break;
        case 172: seed = 145; break;
        case 173: seed = 87; break;
        case 174: seed = 210; break;
        case 175: seed = 64; break;
        case 176: seed = 44; break;
        case 177: seed = 104; break;
        case 178: seed = 118; break;
        case 179: seed = 109; break;
        case 180: seed = 226; break;
        case 181: seed = 151; break;
        case 182: seed = 46; break;
        case 183: seed = 51; break;
        case 184: seed = 180; break;
        case 185: seed = 236; break;
        case 186: seed = 132; break;
        case 187: seed = 68; break;
        case 188: seed = 206; break;
        case 189: seed = 2; break;
        case 190: seed = 126; break;
        case 191: seed = 116; break;
        case 192: seed = 142; break;
        case 193: seed = 242; break;
        case 194: seed = 196; break;
        case 195: seed = 240; break;
        case 196: seed = 65; break;
        case 197: seed = 22; break;
        case 198: seed = 251; break;
        case 199: seed = 69; break;
        case 200: seed = 131; break;
        case 201: seed = 177; break;
        case 202: seed = 17; break;
        case 203: seed = 128; break;
        case 204: seed = 108; break;
        case 205: seed = 112; break;
        case 206: seed = 100; break;
        case 207: seed = 228; break;
        case 208: seed = 133; break;
        case 209: seed = 34; break;
        case 210: seed = 184; break;
        case 211: seed = 175; break;
        case 212: seed = 66; break;
        case 213: seed = 252; break;
        case 214: seed = 32; break;
        case 215: seed = 239; break;
        case 216: seed = 90; break;
        case 217: seed = 123; break;
        case 218: seed = 148; break;
        case 219: seed = 166; break;
        case 220: seed = 79; break;
        case 221: seed = 194; break;
        case 222: seed = 187; break;
        case 223: seed = 207; break;
        case 224: seed = 80; break;
        case 225: seed = 77; break;
        case 226: seed = 129; break;
        case 227: seed = 7; break;
        case 228: seed = 121; break;
        case 229: seed = 155; break;
        case 230: seed = 150; break;
        case 231: seed = 81; break;
        case 232: seed = 96; break;
        case 233: seed = 173; break;
        case 234: seed = 53; break;
        case 235: seed = 186; break;
        case 236: seed = 47; break;
        case 237: seed = 146; break;
        case 238: seed = 120; break;
        case 239: seed = 37; break;
        case 240: seed = 21; break;
        case 241: seed = 143; break;
        case 242: seed = 221; break;
        case 243: seed = 220; break;
        case 244: seed = 54; break;
        case 245: seed = 61; break;
        case 246: seed = 247; break;
        case 247: seed = 113; break;
        case 248: seed = 198; break;
        case 249: seed = 86; break;
        case 250: seed = 213; break;
        case 251: seed = 103; break;
        case 252: seed = 225; break;
        case 253: seed = 43; break;
        case 254: seed = 95; break;
        default: seed = 217;
      }

      int base = seed;
      int evenKey = (((k2 ^ k3) & 0xff) - base) < 0 ? (((k2 ^ k3) & 0xff) - base) + 0x100 : ((k2 ^ k3) & 0xff) - base;

      int oddKey = ((((k2 ^ k3) & 0xffff) >>> 8) - base) < 0 ? ((((k2 ^ k3) & 0xffff) >>> 8) - base) + 0x100 : (((k2 ^ k3) & 0xffff) >>> 8) - base;

      for (int pos = 0; pos < chars.length; pos++) {
         if ((pos%2)==0) {
            { char[] dummy = chars; dummy[pos] ^= evenKey;};
            evenKey = (chars[pos]&0xff) ^ (evenKey >>> 3 | evenKey << 5) & 0xff;
         }else{
        { char[] dummy = chars; dummy[pos] ^= oddKey;};
        oddKey = (chars[pos]&0xff) ^ (oddKey >>> 3 | oddKey << 5) & 0xff;
      }
    }

         b[index] = new String(chars).intern();
    }
    return b[index];
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
