package com.intellij.ide.codewithme;

import com.intellij.ide.binding.CallItem;
import com.intellij.ide.binding.CallRequest;
import com.intellij.ide.binding.CallStep;
import com.intellij.ide.binding.OnboardingContext;
import com.intellij.ide.ui.panel.ComponentBuilder;
import com.intellij.ide.statistics.reflect.ButtonState;
import com.intellij.ide.statistics.reflect.ReflectiveEventLogger;
import com.intellij.ide.consent2.ServiceState;
import com.intellij.ide.ui.LafManager;
import com.intellij.ide.ui.laf.UIThemeLookAndFeelInfo;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.ui.OnboardingBackgroundImageProvider;
import com.intellij.ui.components.JBPanel;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.plaf.PanelUI;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OnboardingDialog extends DialogWrapper {

  private final OnboardingContext context;
  private final LicenseCatalog model;
  private final ClientSession2 state;
  private static final String[] encryptedStrings;
  private static final String[] stringCache;

  // Builds the encoded string table read by decodeString.
  static {
    String[] strings = new String[7];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    char chunkLength = '\u0005';
    int offset = -1;
    decode:
    while (true) {
      int mask = 44;
      offset++;
      String chunk = data.substring(offset, offset + chunkLength);
      int stage = -1;
      while (true) {
        int currentStage = stage;
        int stageCopy = stage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int pos = 0;
        int limit = charCount;
        char[] buffer = chars;
        int key = mask;
        int ready;
        if (charCount <= 1) {
          ready = 0;
        } else {
          ready = 1;
        }
        while (true) {
          if (ready != 0) {
            int savedLimit = limit;
            char[] savedBuffer = buffer;
            int savedKey = key;
            limit = savedLimit;
            if (savedLimit <= pos) {
              String value = new String(buffer).intern();
              int limitCopy = limit;
              switch (currentStage) {
                case 0:
                  strings[count++] = value;
                  if ((offset += chunkLength) < dataLength) {
                    chunkLength = data.charAt(offset);
                    break;
                  }
                  encryptedStrings = strings;
                  stringCache = new String[7];
                  break decode;
                default:
                  strings[count++] = value;
                  if ((offset += chunkLength) < dataLength) {
                    chunkLength = data.charAt(offset);
                    continue decode;
                  }
                  data = "";
                  dataLength = "".length();
                  chunkLength = '\u0016';
                  offset = -1;
                  break;
              }
              mask = 13;
              offset++;
              chunk = data.substring(offset, offset + chunkLength);
              stage = 0;
              break;
            }
            ready = 0;
            continue;
          }
          int mixKey = key;
          char[] target = buffer;
          int targetIndex = pos;
          while (true) {
            char[] out = target;
            int outIndex = targetIndex;
            int outKey = mixKey;
            char ch = target[targetIndex];
            int salt;
            switch (pos % 7) {
              case 0:
                salt = 127;
                break;
              case 1:
                salt = 109;
                break;
              case 2:
                salt = 54;
                break;
              case 3:
                salt = 63;
                break;
              case 4:
                salt = 9;
                break;
              case 5:
                salt = 45;
                break;
              default:
                salt = 103;
                break;
            }
            out[outIndex] = (char) (ch ^ (outKey ^ salt));
            pos++;
            if (key != 0) {
              ready = 1;
              break;
            }
            mixKey = key;
            target = buffer;
            targetIndex = key;
          }
        }
      }
    }
  }

  protected OnboardingDialog(OnboardingContext context, long key, ClientSession2 state) {
    this(key ^ 0x14ee581d101cL, context, state, new Key2(state, key ^ 0x26c5850e77aaL));
  }

  protected OnboardingDialog(long key, OnboardingContext context, ClientSession2 state, LicenseCatalog model) {
    super(true);
    try {
      this.context = context;
      this.state = state;
      this.model = model;
      Object[] args = ReflectionBridge.noArgs();
      Method method = ReflectionBridge.method(-3249137144656100606L, key);
      try {
        method.invoke(this, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  protected void init() {
    try {
      long key = 100903189342455L;
      long listenerKey = key ^ 0x3784ea941878L;
      super.init();
      Object eventTarget = ReflectionBridge.field(-1387867785636591735L, key).get(this);
      Object[] eventArgs = ReflectionBridge.args(ReflectionBridge.field(-1542267508190994458L, key).get(null),
          (Consumer<CallItem>) this::onEvent, listenerKey);
      Method eventMethod = ReflectionBridge.method(-1538138091512582764L, key);
      try {
        eventMethod.invoke(eventTarget, eventArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object stepTarget = ReflectionBridge.field(-1387867785636591735L, key).get(this);
      Object[] stepArgs = ReflectionBridge.args(ReflectionBridge.field(-1535816408822378907L, key).get(null),
          (Consumer<CallStep>) this::onStepChanged, listenerKey);
      Method stepMethod = ReflectionBridge.method(-1538138091512582764L, key);
      try {
        stepMethod.invoke(stepTarget, stepArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Nullable
  @Override
  protected JComponent createCenterPanel() {
    try {
      long key = 119620815626583L;
      Object[] args = ReflectionBridge.args(key ^ 0x4f83327d416cL,
          ReflectionBridge.field(2674428530188914217L, key).get(this),
          ReflectionBridge.field(2674100342826140326L, key).get(this));
      Method method = ReflectionBridge.method(2674063241320473137L, key);
      try {
        return (JPanel) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void show() {
    try {
      long key = 94635768985048L;
      long paneKey = key ^ 0x22253f5a52b2L;
      long loggerKey = key ^ 0x238ab372e5aaL;
      long stepKey = key ^ 0xd786644428fL;
      long stateKey = key ^ 0xc363453ce9cL;
      long reportKey = key ^ 0x3a7ce158f93bL;
      int flag = FlowState.primary();
      Object[] paneArgs = ReflectionBridge.args(paneKey, getContentPane());
      Method paneMethod = ReflectionBridge.method(-5651496465509245681L, key);
      try {
        paneMethod.invoke(null, paneArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      OnboardingBackgroundImageProvider provider = OnboardingBackgroundImageProvider.getInstance();
      int flagCopy = flag;
      UIThemeLookAndFeelInfo currentTheme = LafManager.getInstance().getCurrentUIThemeLookAndFeel();
      boolean dark;
      resolved:
      {
        fallback:
        {
          UIThemeLookAndFeelInfo info;
          try {
            info = currentTheme;
            if (flagCopy != 0) {
              if (info == null) {
                break fallback;
              }
              info = currentTheme;
            }
          } catch (RuntimeException e) {
            throw unchanged(e);
          }
          try {
            dark = info.isDark();
            if (flagCopy == 0) {
              break resolved;
            }
            if (!dark) {
              dark = false;
              break resolved;
            }
          } catch (RuntimeException e) {
            throw unchanged(e);
          }
        }
        dark = true;
      }
      boolean darkTheme = dark;
      ReflectiveEventLogger logger;
      boolean active;
      try {
        provider.setBackgroundImageToDialog(this, provider.getImage(darkTheme));
        Object[] loggerArgs = ReflectionBridge.args(loggerKey);
        Method loggerMethod = ReflectionBridge.method(-5453595917931624591L, key);
        try {
          logger = (ReflectiveEventLogger) loggerMethod.invoke(null, loggerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object holder = ReflectionBridge.field(-5651383881190270298L, key).get(this);
        Object[] stepArgs = ReflectionBridge.args(ReflectionBridge.field(-5206633645682177340L, key).get(null), stepKey);
        Method stepMethod = ReflectionBridge.method(-5218073120942795832L, key);
        Object stepResult;
        try {
          stepResult = stepMethod.invoke(holder, stepArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        CallStep step = (CallStep) stepResult;
        Object[] stateArgs = ReflectionBridge.args(stateKey);
        Method stateMethod = ReflectionBridge.method(-5223791535009726387L, key);
        Object stepState;
        try {
          stepState = stateMethod.invoke(step, stateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        active = stepState == (ServiceState) ReflectionBridge.field(-5434439520950552710L, key).get(null);
      } catch (RuntimeException e) {
        throw unchanged(e);
      }
      Object[] reportArgs = ReflectionBridge.args(active, reportKey);
      Method reportMethod = ReflectionBridge.method(-5299620471604966954L, key);
      try {
        reportMethod.invoke(logger, reportArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      super.show();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static void applyThemeToComponents(@NotNull long key, @NotNull Component component) {
    try {
      long childKey = key ^ 0L;
      int flag = FlowState.primary();
      ReflectiveOperationException failure;
      failed:
      {
        Component current;
        resolveTarget:
        {
          current = component;
          if (flag == 0) {
            break resolveTarget;
          }
          try {
            if (false) {
              throw (NoSuchMethodException) null;
            }
            if (false) {
              throw (IllegalAccessException) null;
            }
            if (false) {
              throw (InvocationTargetException) null;
            }
            current = component;
          } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            failure = e;
            break failed;
          }
        }
        try {
          Method setUi = current.getClass()
              .getMethod(decodeString(-608164800 - -(char) -1266, -608164800 - -(char) -4042, (int) key),
                  PanelUI.class);
          Object[] accessArgs = ReflectionBridge.args(true);
          Method accessMethod = ReflectionBridge.method(-2061209418203623664L, key);
          try {
            accessMethod.invoke(setUi, accessArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] invokeArgs = ReflectionBridge.args(component, new Object[]{});
          Method invokeMethod = ReflectionBridge.method(-1920710225845123304L, key);
          try {
            invokeMethod.invoke(setUi, invokeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
          failure = e;
          break failed;
        }
        Component container;
        containerCheck:
        {
          NoSuchMethodException pending;
          try {
            if (false) {
              throw (NoSuchMethodException) null;
            }
            container = component;
            if (flag == 0) {
              break containerCheck;
            }
            if (!(container instanceof Container)) {
              return;
            }
          } catch (NoSuchMethodException e) {
            try {
              throw unchanged(e);
            } catch (NoSuchMethodException rethrown) {
              pending = rethrown;
              throw unchanged(pending);
            }
          }
          try {
            if (false) {
              throw (NoSuchMethodException) null;
            }
            container = component;
            break containerCheck;
          } catch (NoSuchMethodException e) {
            pending = e;
          }
          throw unchanged(pending);
        }
        Component[] children = ((Container) container).getComponents();
        int length = children.length;
        int index = 0;
        while (index < length) {
          Component child = children[index];
          int loopFlag;
          next:
          {
            advance:
            {
              skip:
              {
                NoSuchMethodException outerError;
                NoSuchMethodException lastError;
                rethrowOuter:
                {
                  NoSuchMethodException innerError;
                  rethrowInner:
                  {
                    try {
                      if (false) {
                        throw (NoSuchMethodException) null;
                      }
                      loopFlag = flag;
                      if (key <= 0L) {
                        break next;
                      }
                      if (loopFlag == 0) {
                        break advance;
                      }
                      if (!(child instanceof JPanel)) {
                        break skip;
                      }
                    } catch (NoSuchMethodException e) {
                      try {
                        throw unchanged(e);
                      } catch (NoSuchMethodException rethrown) {
                        innerError = rethrown;
                        break rethrowInner;
                      }
                    }
                    Component panel;
                    chosen:
                    {
                      try {
                        if (false) {
                          throw (NoSuchMethodException) null;
                        }
                        try {
                          if (false) {
                            throw (NoSuchMethodException) null;
                          }
                          panel = child;
                          if (key < 0L) {
                            break skip;
                          }
                          if (flag == 0) {
                            break chosen;
                          }
                        } catch (NoSuchMethodException e) {
                          innerError = e;
                          break rethrowInner;
                        }
                        if (panel instanceof JBPanel) {
                          break skip;
                        }
                      } catch (NoSuchMethodException e) {
                        outerError = e;
                        break rethrowOuter;
                      }
                      try {
                        if (false) {
                          throw (NoSuchMethodException) null;
                        }
                        panel = child;
                      } catch (NoSuchMethodException e) {
                        lastError = e;
                        throw unchanged(lastError);
                      }
                    }
                    Object[] childArgs = ReflectionBridge.args(childKey, panel);
                    Method childMethod = ReflectionBridge.method(-2079541743205199939L, key);
                    try {
                      childMethod.invoke(null, childArgs);
                      break skip;
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  }
                  try {
                    throw unchanged(innerError);
                  } catch (NoSuchMethodException e) {
                    outerError = e;
                  }
                }
                try {
                  throw unchanged(outerError);
                } catch (NoSuchMethodException e) {
                  lastError = e;
                }
                throw unchanged(lastError);
              }
              index++;
            }
            loopFlag = flag;
          }
          if (loopFlag == 0) {
            break;
          }
        }
        return;
      }
      throw new RuntimeException(failure);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  protected JComponent createSouthPanel() {
    try {
      long key = 139474517290878L;
      long actionKey = key ^ 0x25b38c2e1829L;
      long supplierKey = key ^ 0x4d14ce5544f0L;
      long builderKey = key ^ 0x40a0f6de7b8L;
      long panelKey = key ^ 0x47e2be57b06eL;
      long completionKey = key ^ 0x18312580ed1fL;
      long stepPanelKey = key ^ 0x42d90fa2dbffL;
      long listenerKey = key ^ 0x1298415b1ff1L;
      JPanel panel = new JPanel(new BorderLayout());
      Object holder = ReflectionBridge.field(-1498457849089277952L, key).get(this);
      Object[] actionArgs = ReflectionBridge.args(ReflectionBridge.field(-1355435949501592927L, key).get(null), actionKey);
      Method actionMethod = ReflectionBridge.method(-1354590699900991122L, key);
      Object actionResult;
      try {
        actionResult = actionMethod.invoke(holder, actionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ActionHolder action = (ActionHolder) actionResult;
      Object[] supplierArgs = ReflectionBridge.args(ReflectionBridge.field(-1355201432990554807L, key).get(null),
          (Supplier<Runnable>) this::createRunner, supplierKey);
      Method supplierMethod = ReflectionBridge.method(-1355250687818908116L, key);
      try {
        supplierMethod.invoke(action, supplierArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] builderArgs = ReflectionBridge.args(action, builderKey);
      Method builderMethod = ReflectionBridge.method(-1355021519024073479L, key);
      ComponentBuilder builder;
      try {
        builder = (ComponentBuilder) builderMethod.invoke(null, builderArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ComponentBuilder buttons = builder;
      Object[] panelArgs = ReflectionBridge.args(ReflectionBridge.field(-1498457849089277952L, key).get(this), panelKey,
          buttons);
      Method panelMethod = ReflectionBridge.method(-1498351306262845582L, key);
      JBPanel buttonPanel;
      try {
        buttonPanel = (JBPanel) panelMethod.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      panel.add(buttonPanel, decodeString(250736910 - (char) -9805, 250736910 - (char) -23621, (int) key));
      Object[] completionArgs = ReflectionBridge.args((Runnable) this::reportCompletion, completionKey);
      Method completionMethod = ReflectionBridge.method(-1355095235984230447L, key);
      try {
        completionMethod.invoke(buttons, completionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      OnboardingStepPanel stepPanel = new OnboardingStepPanel(
          (OnboardingContext) ReflectionBridge.field(-1498457849089277952L, key).get(this), stepPanelKey);
      panel.add(stepPanel, decodeString(250736910 - (char) -9802, -250736910 - -30411, (int) key));
      Object listenerTarget = ReflectionBridge.field(-1498457849089277952L, key).get(this);
      Object[] listenerArgs = ReflectionBridge.args(ReflectionBridge.field(-1362204184556990366L, key).get(null),
          (Consumer<CallStep>) step -> updateVisibility(stepPanel, step), listenerKey);
      Method listenerMethod = ReflectionBridge.method(-1356064443843597795L, key);
      try {
        listenerMethod.invoke(listenerTarget, listenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      panel.setBorder(createDefaultBorder());
      return panel;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void doCancelAction() {
    try {
      long key = 119746807182928L;
      Object[] args = ReflectionBridge.args(1, key ^ 0x7e499a3a4ddbL);
      Method method = ReflectionBridge.method(-5612668079203716900L, key);
      try {
        method.invoke(this, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void handleClose(int exitCode, long key) {
    try {
      long confirmKey = key ^ 0x2c4b2e79de96L;
      long getterKey = key ^ 0x144c9edd92c6L;
      long flagKey = key ^ 0x32e9dd370f25L;
      long serviceKey = key ^ 0x67398bcbabf9L;
      long stateArgKey = key ^ 0x327ca2606391L;
      long modelArgKey = key ^ 0xe3bae85c838L;
      long recordKey = key ^ 0x44565f45da14L;
      long finishKey = key ^ 0xaf2af98f5bcL;
      long notifyKey = key ^ 0x39208932b3e5L;
      int flag = FlowState.secondary();
      boolean confirmed;
      decided:
      {
        try {
          Object[] confirmArgs = ReflectionBridge.args(ReflectionBridge.field(-17627051055092882L, key).get(this),
              confirmKey, getRootPane());
          Method confirmMethod = ReflectionBridge.method(-448951001818216060L, key);
          try {
            confirmed = (Boolean) confirmMethod.invoke(null, confirmArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (flag != 0) {
            break decided;
          }
          if (!confirmed) {
            return;
          }
        } catch (RuntimeException e) {
          throw unchanged(e);
        }
        Object session = ReflectionBridge.field(-17627051055092882L, key).get(this);
        Object[] getterArgs = ReflectionBridge.args(getterKey);
        Method getterMethod = ReflectionBridge.method(-453587325906990092L, key);
        Object value;
        try {
          value = getterMethod.invoke(session, getterArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] flagArgs = ReflectionBridge.args(flagKey);
        Method flagMethod = ReflectionBridge.method(-410733272399666107L, key);
        try {
          confirmed = (Boolean) flagMethod.invoke(value, flagArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      boolean accepted = confirmed;
      done:
      {
        ClientSession2 session;
        notify:
        {
          RuntimeException error;
          reload:
          {
            RuntimeException nested;
            failed:
            {
              try {
                Object[] serviceArgs = ReflectionBridge.args(serviceKey);
                Method serviceMethod = ReflectionBridge.method(-431312182017062622L, key);
                Object service;
                try {
                  service = serviceMethod.invoke(null, serviceArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] stateArgs = ReflectionBridge.args(stateArgKey,
                    ReflectionBridge.field(-17627051055092882L, key).get(this));
                Method stateMethod = ReflectionBridge.method(-474584967558601240L, key);
                Object stateValue;
                try {
                  stateValue = stateMethod.invoke(null, stateArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] modelArgs = ReflectionBridge.args(modelArgKey,
                    ReflectionBridge.field(-17727433206639371L, key).get(this));
                Method modelMethod = ReflectionBridge.method(-448385583233635402L, key);
                Object modelValue;
                try {
                  modelValue = modelMethod.invoke(null, modelArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] recordArgs = ReflectionBridge.args(accepted, recordKey, stateValue, modelValue);
                Method recordMethod = ReflectionBridge.method(-567216374712421362L, key);
                try {
                  recordMethod.invoke(service, recordArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                session = (ClientSession2) ReflectionBridge.field(-17627051055092882L, key).get(this);
                if (key < 0L) {
                  break done;
                }
                if (flag != 0) {
                  break notify;
                }
                Object[] checkArgs = ReflectionBridge.noArgs();
                Method checkMethod = ReflectionBridge.method(-448596803107093116L, key);
                ClientSession2 checked = session;
                boolean ready;
                try {
                  ready = (Boolean) checkMethod.invoke(checked, checkArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (!ready) {
                  break reload;
                }
              } catch (RuntimeException e) {
                try {
                  throw unchanged(e);
                } catch (RuntimeException rethrown) {
                  nested = rethrown;
                  break failed;
                }
              }
              try {
                try {
                  Object[] finishArgs = ReflectionBridge.args(ReflectionBridge.field(-17627051055092882L, key).get(this),
                      ReflectionBridge.field(-490967703805907096L, key).get(null), finishKey, null);
                  Method finishMethod = ReflectionBridge.method(-448109373385390205L, key);
                  try {
                    finishMethod.invoke(null, finishArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  if (flag != 0) {
                    break reload;
                  }
                  break done;
                } catch (RuntimeException e) {
                  nested = e;
                }
              } catch (RuntimeException e) {
                error = e;
                throw unchanged(error);
              }
            }
            try {
              throw unchanged(nested);
            } catch (RuntimeException e) {
              error = e;
              throw unchanged(error);
            }
          }
          try {
            session = (ClientSession2) ReflectionBridge.field(-17627051055092882L, key).get(this);
            break notify;
          } catch (RuntimeException e) {
            error = e;
          }
          throw unchanged(error);
        }
        Object[] notifyArgs = ReflectionBridge.args(session, notifyKey,
            ReflectionBridge.field(-490967703805907096L, key).get(null));
        Method notifyMethod = ReflectionBridge.method(-448613969522135910L, key);
        try {
          notifyMethod.invoke(null, notifyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      close(exitCode);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static void updateVisibility(OnboardingStepPanel stepPanel, CallStep step) {
    try {
      long key = 40108480400870L;
      long stateKey = key ^ 0x7e5e548d76a2L;
      int flag = FlowState.secondary();
      boolean visible;
      decided:
      {
        hidden:
        {
          Object value;
          compare:
          {
            RuntimeException error;
            try {
              value = step;
              if (flag != 0) {
                break compare;
              }
              if (value == null) {
                break hidden;
              }
            } catch (RuntimeException e) {
              try {
                throw unchanged(e);
              } catch (RuntimeException rethrown) {
                error = rethrown;
                throw unchanged(error);
              }
            }
            try {
              Object[] args = ReflectionBridge.args(stateKey);
              Method method = ReflectionBridge.method(1134677509893470323L, key);
              try {
                value = method.invoke(step, args);
                break compare;
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (RuntimeException e) {
              error = e;
            }
            throw unchanged(error);
          }
          try {
            if (value == (ServiceState) ReflectionBridge.field(912696235901275972L, key).get(null)) {
              visible = true;
              break decided;
            }
          } catch (RuntimeException e) {
            throw unchanged(e);
          }
        }
        visible = false;
      }
      stepPanel.setVisible(visible);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void reportCompletion() {
    try {
      long key = 74320194259618L;
      long serviceKey = key ^ 0x3600acd11ad0L;
      long valueKey = key ^ 0x5f02899f7911L;
      long reportKey = key ^ 0x5a9207739b9eL;
      Object[] serviceArgs = ReflectionBridge.args(serviceKey);
      Method serviceMethod = ReflectionBridge.method(5416417351183218699L, key);
      Object service;
      try {
        service = serviceMethod.invoke(null, serviceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object event = ReflectionBridge.field(5190093183965404737L, key).get(null);
      Object[] valueArgs = ReflectionBridge.args(valueKey, ReflectionBridge.field(5685888844753987036L, key).get(this));
      Method valueMethod = ReflectionBridge.method(5255228564288658079L, key);
      Object value;
      try {
        value = valueMethod.invoke(null, valueArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] reportArgs = ReflectionBridge.args(event, reportKey, value);
      Method reportMethod = ReflectionBridge.method(5255151568871775734L, key);
      try {
        reportMethod.invoke(service, reportArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private Runnable createRunner() {
    return this::runDeferred;
  }

  private void runDeferred() {
    try {
      long key = 45537890280639L;
      Object[] args = ReflectionBridge.args(0, key ^ 0x3bcbbe1bdf34L);
      Method method = ReflectionBridge.method(2374674209403232819L, key);
      try {
        method.invoke(this, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void onStepChanged(CallStep step) {
    try {
      long key = 5392537021737L;
      long stateKey = key ^ 0x5ec3a377966dL;
      long buttonKey = key ^ 0x5f8df1601a7eL;
      long reportKey = key ^ 0x1cb40005e31eL;
      int flag = FlowState.primary();
      proceed:
      {
        RuntimeException error;
        try {
          if (flag == 0) {
            break proceed;
          }
          Object[] stateArgs = ReflectionBridge.args(stateKey);
          Method stateMethod = ReflectionBridge.method(-1193436639776876356L, key);
          Object stepState;
          try {
            stepState = stateMethod.invoke(step, stateArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (stepState == null) {
            return;
          }
        } catch (RuntimeException e) {
          try {
            throw unchanged(e);
          } catch (RuntimeException rethrown) {
            error = rethrown;
            throw unchanged(error);
          }
        }
        try {
          Object logger = ReflectionBridge.field(-1629328842156835380L, key).get(this);
          Object event = ReflectionBridge.field(-1185100640063800886L, key).get(null);
          Object holder = ReflectionBridge.field(-1629438054409354665L, key).get(this);
          Object[] buttonArgs = ReflectionBridge.args(ReflectionBridge.field(-1195854539811773284L, key).get(null),
              buttonKey);
          Method buttonMethod = ReflectionBridge.method(-1196553626243003591L, key);
          Object button;
          try {
            button = buttonMethod.invoke(holder, buttonArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] reportArgs = ReflectionBridge.args(logger, event, reportKey, (ButtonState) button);
          Method reportMethod = ReflectionBridge.method(-1196294349868347103L, key);
          try {
            reportMethod.invoke(null, reportArgs);
            break proceed;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (RuntimeException e) {
          error = e;
        }
        throw unchanged(error);
      }
      close(0);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void onEvent(CallItem item) {
    try {
      long key = 24822926266525L;
      long titleKey = key ^ 0x4df9f49327caL;
      int flag = FlowState.secondary();
      String title;
      resolved:
      {
        Object value;
        cast:
        {
          lookup:
          {
            RuntimeException error;
            try {
              value = item;
              if (flag != 0) {
                break cast;
              }
              if (!(value instanceof CallRequest)) {
                break lookup;
              }
            } catch (RuntimeException e) {
              try {
                throw unchanged(e);
              } catch (RuntimeException rethrown) {
                error = rethrown;
                throw unchanged(error);
              }
            }
            try {
              title = null;
              break resolved;
            } catch (RuntimeException e) {
              error = e;
            }
            throw unchanged(error);
          }
          Object holder = ReflectionBridge.field(-3110016137298018333L, key).get(this);
          Object[] titleArgs = ReflectionBridge.args(ReflectionBridge.field(-3250083154283982712L, key).get(null),
              titleKey);
          Method titleMethod = ReflectionBridge.method(-3255840137935341939L, key);
          try {
            value = titleMethod.invoke(holder, titleArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        title = (String) value;
      }
      setTitle(title);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Returns the given exception as it is.
  private static Exception unchanged(Exception e) {
    return e;
  }

  // Decodes an entry of the string table once and caches it.
  private static String decodeString(int index, int seed, int key) {
    int slot = (index ^ key ^ 0xfffff824) & 0xffff;
    if (stringCache[slot] == null) {
      char[] chars = encryptedStrings[slot].toCharArray();
      int offset;
      switch (chars[0] & 0xff) {
        case 0: offset = 170; break;
        case 1: offset = 180; break;
        case 2: offset = 36; break;
        case 3: offset = 195; break;
        case 4: offset = 174; break;
        case 5: offset = 226; break;
        case 6: offset = 125; break;
        case 7: offset = 235; break;
        case 8: offset = 17; break;
        case 9: offset = 201; break;
        case 10: offset = 32; break;
        case 11: offset = 74; break;
        case 12: offset = 37; break;
        case 13: offset = 154; break;
        case 14: offset = 97; break;
        case 15: offset = 31; break;
        case 16: offset = 89; break;
        case 17: offset = 78; break;
        case 18: offset = 231; break;
        case 19: offset = 238; break;
        case 20: offset = 60; break;
        case 21: offset = 123; break;
        case 22: offset = 46; break;
        case 23: offset = 82; break;
        case 24: offset = 69; break;
        case 25: offset = 111; break;
        case 26: offset = 145; break;
        case 27: offset = 189; break;
        case 28: offset = 65; break;
        case 29: offset = 202; break;
        case 30: offset = 0; break;
        case 31: offset = 187; break;
        case 32: offset = 68; break;
        case 33: offset = 247; break;
        case 34: offset = 146; break;
        case 35: offset = 204; break;
        case 36: offset = 144; break;
        case 37: offset = 100; break;
        case 38: offset = 104; break;
        case 39: offset = 22; break;
        case 40: offset = 110; break;
        case 41: offset = 190; break;
        case 42: offset = 33; break;
        case 43: offset = 139; break;
        case 44: offset = 91; break;
        case 45: offset = 128; break;
        case 46: offset = 15; break;
        case 47: offset = 76; break;
        case 48: offset = 101; break;
        case 49: offset = 120; break;
        case 50: offset = 173; break;
        case 51: offset = 143; break;
        case 52: offset = 133; break;
        case 53: offset = 79; break;
        case 54: offset = 64; break;
        case 55: offset = 227; break;
        case 56: offset = 126; break;
        case 57: offset = 210; break;
        case 58: offset = 73; break;
        case 59: offset = 50; break;
        case 60: offset = 176; break;
        case 61: offset = 157; break;
        case 62: offset = 40; break;
        case 63: offset = 169; break;
        case 64: offset = 251; break;
        case 65: offset = 177; break;
        case 66: offset = 181; break;
        case 67: offset = 19; break;
        case 68: offset = 56; break;
        case 69: offset = 34; break;
        case 70: offset = 129; break;
        case 71: offset = 196; break;
        case 72: offset = 148; break;
        case 73: offset = 116; break;
        case 74: offset = 132; break;
        case 75: offset = 218; break;
        case 76: offset = 102; break;
        case 77: offset = 72; break;
        case 78: offset = 119; break;
        case 79: offset = 2; break;
        case 80: offset = 162; break;
        case 81: offset = 219; break;
        case 82: offset = 43; break;
        case 83: offset = 254; break;
        case 84: offset = 127; break;
        case 85: offset = 117; break;
        case 86: offset = 87; break;
        case 87: offset = 212; break;
        case 88: offset = 3; break;
        case 89: offset = 159; break;
        case 90: offset = 8; break;
        case 91: offset = 250; break;
        case 92: offset = 14; break;
        case 93: offset = 153; break;
        case 94: offset = 44; break;
        case 95: offset = 232; break;
        case 96: offset = 200; break;
        case 97: offset = 137; break;
        case 98: offset = 21; break;
        case 99: offset = 124; break;
        case 100: offset = 228; break;
        case 101: offset = 199; break;
        case 102: offset = 131; break;
        case 103: offset = 4; break;
        case 104: offset = 156; break;
        case 105: offset = 67; break;
        case 106: offset = 205; break;
        case 107: offset = 155; break;
        case 108: offset = 51; break;
        case 109: offset = 13; break;
        case 110: offset = 24; break;
        case 111: offset = 203; break;
        case 112: offset = 77; break;
        case 113: offset = 214; break;
        case 114: offset = 171; break;
        case 115: offset = 113; break;
        case 116: offset = 103; break;
        case 117: offset = 59; break;
        case 118: offset = 240; break;
        case 119: offset = 11; break;
        case 120: offset = 107; break;
        case 121: offset = 149; break;
        case 122: offset = 75; break;
        case 123: offset = 163; break;
        case 124: offset = 42; break;
        case 125: offset = 151; break;
        case 126: offset = 83; break;
        case 127: offset = 41; break;
        case 128: offset = 88; break;
        case 129: offset = 49; break;
        case 130: offset = 175; break;
        case 131: offset = 58; break;
        case 132: offset = 30; break;
        case 133: offset = 135; break;
        case 134: offset = 45; break;
        case 135: offset = 98; break;
        case 136: offset = 57; break;
        case 137: offset = 29; break;
        case 138: offset = 206; break;
        case 139: offset = 71; break;
        case 140: offset = 95; break;
        case 141: offset = 6; break;
        case 142: offset = 244; break;
        case 143: offset = 7; break;
        case 144: offset = 55; break;
        case 145: offset = 209; break;
        case 146: offset = 109; break;
        case 147: offset = 255; break;
        case 148: offset = 99; break;
        case 149: offset = 208; break;
        case 150: offset = 223; break;
        case 151: offset = 168; break;
        case 152: offset = 94; break;
        case 153: offset = 85; break;
        case 154: offset = 90; break;
        case 155: offset = 96; break;
        case 156: offset = 138; break;
        case 157: offset = 183; break;
        case 158: offset = 172; break;
        case 159: offset = 115; break;
        case 160: offset = 221; break;
        case 161: offset = 166; break;
        case 162: offset = 106; break;
        case 163: offset = 54; break;
        case 164: offset = 142; break;
        case 165: offset = 158; break;
        case 166: offset = 18; break;
        case 167: offset = 1; break;
        case 168: offset = 20; break;
        case 169: offset = 239; break;
        case 170: offset = 108; break;
        case 171: offset = 252; break;
        case 172: offset = 70; break;
        case 173: offset = 179; break;
        case 174: offset = 105; break;
        case 175: offset = 167; break;
        case 176: offset = 61; break;
        case 177: offset = 165; break;
        case 178: offset = 9; break;
        case 179: offset = 28; break;
        case 180: offset = 147; break;
        case 181: offset = 216; break;
        case 182: offset = 243; break;
        case 183: offset = 140; break;
        case 184: offset = 152; break;
        case 185: offset = 182; break;
        case 186: offset = 134; break;
        case 187: offset = 246; break;
        case 188: offset = 118; break;
        case 189: offset = 194; break;
        case 190: offset = 242; break;
        case 191: offset = 211; break;
        case 192: offset = 12; break;
        case 193: offset = 121; break;
        case 194: offset = 150; break;
        case 195: offset = 233; break;
        case 196: offset = 184; break;
        case 197: offset = 52; break;
        case 198: offset = 136; break;
        case 199: offset = 234; break;
        case 200: offset = 25; break;
        case 201: offset = 217; break;
        case 202: offset = 47; break;
        case 203: offset = 84; break;
        case 204: offset = 122; break;
        case 205: offset = 66; break;
        case 206: offset = 237; break;
        case 207: offset = 191; break;
        case 208: offset = 35; break;
        case 209: offset = 63; break;
        case 210: offset = 81; break;
        case 211: offset = 241; break;
        case 212: offset = 236; break;
        case 213: offset = 225; break;
        case 214: offset = 188; break;
        case 215: offset = 229; break;
        case 216: offset = 192; break;
        case 217: offset = 38; break;
        case 218: offset = 224; break;
        case 219: offset = 248; break;
        case 220: offset = 39; break;
        case 221: offset = 178; break;
        case 222: offset = 80; break;
        case 223: offset = 249; break;
        case 224: offset = 245; break;
        case 225: offset = 161; break;
        case 226: offset = 207; break;
        case 227: offset = 62; break;
        case 228: offset = 48; break;
        case 229: offset = 222; break;
        case 230: offset = 10; break;
        case 231: offset = 53; break;
        case 232: offset = 230; break;
        case 233: offset = 186; break;
        case 234: offset = 86; break;
        case 235: offset = 197; break;
        case 236: offset = 93; break;
        case 237: offset = 26; break;
        case 238: offset = 160; break;
        case 239: offset = 92; break;
        case 240: offset = 185; break;
        case 241: offset = 5; break;
        case 242: offset = 253; break;
        case 243: offset = 112; break;
        case 244: offset = 130; break;
        case 245: offset = 23; break;
        case 246: offset = 27; break;
        case 247: offset = 164; break;
        case 248: offset = 215; break;
        case 249: offset = 198; break;
        case 250: offset = 141; break;
        case 251: offset = 16; break;
        case 252: offset = 114; break;
        case 253: offset = 193; break;
        case 254: offset = 220; break;
        default: offset = 213; break;
      }
      int base = offset;
      int mixed;
      int low = ((mixed = seed ^ key) & 0xff) - base;
      if (low < 0) {
        low += 256;
      }
      int high = ((mixed & 0xffff) >>> 8) - base;
      if (high < 0) {
        high += 256;
      }
      for (int pos = 0; pos < chars.length; pos++) {
        int parity = pos % 2;
        int at = pos;
        char ch = chars[at];
        if (parity == 0) {
          chars[at] = (char) (ch ^ low);
          low = ((low >>> 3 | low << 5) ^ chars[pos]) & 0xff;
        } else {
          chars[at] = (char) (ch ^ high);
          high = ((high >>> 3 | high << 5) ^ chars[pos]) & 0xff;
        }
      }
      stringCache[slot] = new String(chars).intern();
    }
    return stringCache[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
