package com.intellij.ide.ui.panel;

import com.intellij.ide.licensing.CallSink;
import com.intellij.ide.licensing.ClientContext;
import com.intellij.ide.codewithme.LicenseCatalog;
import com.intellij.ide.sharing.view.model.BindingHost;
import com.intellij.ide.binding.CallStep;
import com.intellij.openapi.ui.MessageDialogBuilder;
import com.intellij.handler.BaseHandler;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import com.jetbrains.codeWithMe.model.ReflectionBridge;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class SharingOptionsPanel extends PanelBase<BindingHost> {

  @NotNull
  private final LicenseCatalog session;
  @NotNull
  private final CallSink settings;
  private static final String[] cabinet$string_table;
  private static final String[] cabinet$intern_table;

  // Unpacks the encoded string table used by cabinet$decrypt.
  static {
    String[] table = new String[12];
    int count = 0;
    String packed = "";
    int packedLength = ""
      .length();
    char chunkLength = '\r';
    int position = -1;
    decode: while (true) {
      int salt = 4;
      position++;
      String chunk = packed.substring(position, position + chunkLength);
      int stage = -1;
      while (true) {
        int mode = stage;
        int modeCopy = stage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int limit = charCount;
        char[] buffer = chars;
        int activeSalt = salt;
        int finished;
        if (charCount <= 1) {
          finished = 0;
        } else {
          finished = 1;
        }
        while (true) {
          if (finished != 0) {
            int limitCopy = limit;
            char[] bufferCopy = buffer;
            int saltCopy = activeSalt;
            limit = limitCopy;
            if (limitCopy <= index) {
              String decoded = new String(buffer).intern();
              int pendingLimit = limit;
              switch (mode) {
                case 0:
                  table[count++] = decoded;
                  if ((position += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(position);
                    break;
                  }
                  cabinet$string_table = table;
                  cabinet$intern_table = new String[12];
                  break decode;
                default:
                  table[count++] = decoded;
                  if ((position += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(position);
                    continue decode;
                  }
                  packed = "";
                  packedLength = ""
                    .length();
                  chunkLength = '\u0007';
                  position = -1;
                  break;
              }
              salt = 97;
              position++;
              chunk = packed.substring(position, position + chunkLength);
              stage = 0;
              break;
            }
            finished = 0;
            continue;
          }
          int xorKey = activeSalt;
          char[] target = buffer;
          int slot = index;
          while (true) {
            char[] targetRef = target;
            int targetSlot = slot;
            int keyValue = xorKey;
            char current = target[slot];
            int mask;
            switch (index % 7) {
              case 0:
                mask = 104;
                break;
              case 1:
                mask = 75;
                break;
              case 2:
                mask = 115;
                break;
              case 3:
                mask = 102;
                break;
              case 4:
                mask = 39;
                break;
              case 5:
                mask = 101;
                break;
              default:
                mask = 47;
                break;
            }
            targetRef[targetSlot] = (char) (current ^ (keyValue ^ mask));
            index++;
            if (activeSalt != 0) {
              finished = 1;
              break;
            }
            xorKey = activeSalt;
            target = buffer;
            slot = activeSalt;
          }
        }
      }
    }
  }

  SharingOptionsPanel(@NotNull BindingHost host, @NotNull LicenseCatalog session, long key) {
    super(checkArguments(host, session), key ^ 0x18e94a931417L);
    long ownerKey = key ^ 0x5b6abb1ddc04L;
    long sinkKey = key ^ 0x231cdf252ef0L;
    try {
      this.session = session;
      Object[] ownerArgs = ReflectionBridge.pack(ownerKey);
      Method ownerMethod = ReflectionBridge.methodFor(-6841536236964817881L, key);
      Object owner;
      try {
        owner = ownerMethod.invoke(null, ownerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] sinkArgs = ReflectionBridge.pack(sinkKey);
      Method sinkMethod = ReflectionBridge.methodFor(-6841648551237790138L, key);
      CallSink sink;
      try {
        sink = (CallSink) sinkMethod.invoke(owner, sinkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.settings = sink;
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  private static BindingHost checkArguments(BindingHost host, LicenseCatalog session) {
    if (host == null) throwFormattedError(0);
    if (session == null) throwFormattedError(1);
    return host;
  }

  @Override
  @NotNull
  JPanel createComponent(long key) {
    try {
      long seed = key ^ 0x6d9b4af195f1L;
      long bindSeed = key ^ 0x3ab93fee613L;
      Object[] panelArgs = ReflectionBridge.pack(seed);
      Method panelMethod = ReflectionBridge.methodFor(1506046639254174077L, key);
      JBPanel panel;
      try {
        panel = (JBPanel) panelMethod.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      try {
        BindingHost stepHost = (BindingHost) ReflectionBridge.fieldFor(1507325923440327780L,
          key).get(this);
        Object[] stepArgs = ReflectionBridge.pack(ReflectionBridge.fieldFor(1496491621796540430L,
          key).get(null), (Consumer<CallStep>) step -> {
          try {
            long lambdaKey = 90367297626494L;
            Object[] layoutArgs = ReflectionBridge.pack(panel, lambdaKey ^ 0x3a2d49af3888L);
            Method layoutMethod = ReflectionBridge.methodFor(-6717915936806758205L, lambdaKey);
            try {
              layoutMethod.invoke(this, layoutArgs);
              return;
            } catch (InvocationTargetException failure) {
              throw failure.getTargetException();
            }
          } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
          }
        }, bindSeed);
        Method stepBind = ReflectionBridge.methodFor(1498673524776096767L, key);
        try {
          stepBind.invoke(stepHost, stepArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        BindingHost contextHost = (BindingHost) ReflectionBridge.fieldFor(1507325923440327780L,
          key).get(this);
        Object[] contextArgs = ReflectionBridge.pack(ReflectionBridge.fieldFor(1512572283102878125L,
          key).get(null), (Consumer<ClientContext>) context -> {
          try {
            long lambdaKey = 78568904288899L;
            Object[] layoutArgs = ReflectionBridge.pack(panel, lambdaKey ^ 0x2f6830a2f375L);
            Method layoutMethod = ReflectionBridge.methodFor(7581878456246293310L, lambdaKey);
            try {
              layoutMethod.invoke(this, layoutArgs);
              return;
            } catch (InvocationTargetException failure) {
              throw failure.getTargetException();
            }
          } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
          }
        }, bindSeed);
        Method contextBind = ReflectionBridge.methodFor(1498673524776096767L, key);
        try {
          contextBind.invoke(contextHost, contextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        BindingHost activeHost = (BindingHost) ReflectionBridge.fieldFor(1507325923440327780L,
          key).get(this);
        Object[] activeArgs = ReflectionBridge.pack(ReflectionBridge.fieldFor(1527474431687936279L,
          key).get(null), (Consumer<Boolean>) active -> {
          try {
            long lambdaKey = 82532615558241L;
            Object[] layoutArgs = ReflectionBridge.pack(panel, lambdaKey ^ 0x230d10380d97L);
            Method layoutMethod = ReflectionBridge.methodFor(-7504630663658230308L, lambdaKey);
            try {
              layoutMethod.invoke(this, layoutArgs);
              return;
            } catch (InvocationTargetException failure) {
              throw failure.getTargetException();
            }
          } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
          }
        }, bindSeed);
        Method activeBind = ReflectionBridge.methodFor(1498673524776096767L, key);
        try {
          activeBind.invoke(activeHost, activeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (key >= 0L && panel == null) {
          Object[] errorArgs = ReflectionBridge.pack(2);
          Method errorMethod = ReflectionBridge.methodFor(1523744504027136902L, key);
          try {
            errorMethod.invoke(null, errorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return panel;
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  private void buildLayout(@NotNull JPanel panel, long seed) {
    try {
      long seed0 = seed ^ 0x337772236ea1L;
      long seed1 = seed ^ 0x32392034e2b2L;
      long seed2 = seed ^ 0x3c3ad28aecafL;
      long seed3 = seed ^ 0x15b734139a57L;
      long seed4 = seed ^ 0x20eff45d9a75L;
      long seed5 = seed ^ 0x3c704880c0afL;
      long seed6 = seed ^ 0x5e4d72949357L;
      long seed7 = seed ^ 0x20ff7093bc9L;
      long seed8 = seed ^ 0xec07783982aL;
      long seed9 = seed ^ 0x112e569c3027L;
      long seed10 = seed ^ 0x641feae13df2L;
      int flag = FlowGuard.layoutFlag();
      Object resolved;
      resolveCall: {
        ensurePanel: {
          IllegalArgumentException failure;
          try {
            resolved = panel;
            if (flag != 0) {
              break resolveCall;
            }
            if (resolved != null) {
              break ensurePanel;
            }
          } catch (IllegalArgumentException caught) {
            try {
              throw passThrough(caught);
            } catch (IllegalArgumentException rethrown) {
              failure = rethrown;
              throw passThrough(failure);
            }
          }
          try {
            Object[] errorArgs = ReflectionBridge.pack(3);
            Method errorMethod = ReflectionBridge.methodFor(-7327520994101998356L, seed);
            try {
              errorMethod.invoke(null, errorArgs);
              break ensurePanel;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (IllegalArgumentException caught) {
            failure = caught;
          }
          throw passThrough(failure);
        }
        BindingHost callHost = (BindingHost) ReflectionBridge.fieldFor(-7241472607155031282L,
          seed).get(this);
        Object[] callArgs = ReflectionBridge.pack(ReflectionBridge.fieldFor(-7228667983400304796L,
          seed).get(null), seed0);
        Method callMethod = ReflectionBridge.methodFor(-7225022660506812442L, seed);
        try {
          resolved = callMethod.invoke(callHost, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      CallStep call = (CallStep) resolved;
      BindingHost contextHost = (BindingHost) ReflectionBridge.fieldFor(-7241472607155031282L,
        seed).get(this);
      Object[] contextArgs = ReflectionBridge.pack(ReflectionBridge.fieldFor(-7235108061749553465L,
        seed).get(null), seed0);
      Method contextMethod = ReflectionBridge.methodFor(-7225022660506812442L, seed);
      Object contextValue;
      try {
        contextValue = contextMethod.invoke(contextHost, contextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ClientContext context = (ClientContext) contextValue;
      BindingHost activeHost = (BindingHost) ReflectionBridge.fieldFor(-7241472607155031282L,
        seed).get(this);
      Object[] activeArgs = ReflectionBridge.pack(ReflectionBridge.fieldFor(-7324917807334242691L,
        seed).get(null), seed0);
      Method activeMethod = ReflectionBridge.methodFor(-7225022660506812442L, seed);
      Object activeValue;
      try {
        activeValue = activeMethod.invoke(activeHost, activeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Boolean active = (Boolean) activeValue;
      Object[] bindingArgs = ReflectionBridge.pack(seed1);
      Method bindingMethod = ReflectionBridge.methodFor(-7228449709517788061L, seed);
      Object bindingValue;
      try {
        bindingValue = bindingMethod.invoke(call, bindingArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      BaseHandler.Binding callback = (BaseHandler.Binding) bindingValue;
      clearPanel: {
        bindingPresent: {
          IllegalArgumentException failure;
          try {
            if (flag != 0) {
              break clearPanel;
            }
            if (callback != null) {
              break bindingPresent;
            }
          } catch (IllegalArgumentException caught) {
            try {
              throw passThrough(caught);
            } catch (IllegalArgumentException rethrown) {
              failure = rethrown;
              throw passThrough(failure);
            }
          }
          try {
            return;
          } catch (IllegalArgumentException caught) {
            failure = caught;
          }
          throw passThrough(failure);
        }
        panel.removeAll();
      }

      GroupLayout layout = new GroupLayout(panel);
      panel.setLayout(layout);

      GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontalGroup);
      layout.setVerticalGroup(verticalGroup);

      LicenseEntryPanel licensePanel = new LicenseEntryPanel(seed2,
        (LicenseCatalog) ReflectionBridge.fieldFor(-7327452875434306838L, seed).get(this));
      Object[] progressArgs = ReflectionBridge.pack(seed3, context);
      Method progressMethod = ReflectionBridge.methodFor(-7267751038467312565L, seed);
      Object withContext;
      try {
        withContext = progressMethod.invoke(licensePanel, progressArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] fontArgs = ReflectionBridge.pack(JBFont.regular().biggerOn(7.0F), seed4);
      Method fontMethod = ReflectionBridge.methodFor(-7328364753655664641L, seed);
      Object withFont;
      try {
        withFont = fontMethod.invoke(withContext, fontArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] drawArgs = ReflectionBridge.pack(seed5);
      Method drawMethod = ReflectionBridge.methodFor(-7328456071310301724L, seed);
      Object drawn;
      try {
        drawn = drawMethod.invoke(withFont, drawArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] sizeArgs = ReflectionBridge.pack(seed6);
      Method sizeMethod = ReflectionBridge.methodFor(-7328211078710698036L, seed);
      Object sized;
      try {
        sized = sizeMethod.invoke(drawn, sizeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] componentArgs = ReflectionBridge.pack(callback, seed7);
      Method componentMethod = ReflectionBridge.methodFor(-7267928796885935165L, seed);
      JComponent component;
      try {
        component = (JComponent) componentMethod.invoke(sized, componentArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      buttons: {
        try {
          horizontalGroup.addComponent(component);
          verticalGroup.addComponent(component).addGap(JBUI.scale(18));
          int showButtons = flag;
          if (seed > 0L) {
            if (showButtons != 0) {
              return;
            }
            showButtons = active.booleanValue() ? 1 : 0;
          }
          if (showButtons == 0) {
            break buttons;
          }
        } catch (IllegalArgumentException caught) {
          throw passThrough(caught);
        }
        Object copyTexts = ReflectionBridge.fieldFor(-7327576533019298373L, seed).get(this);
        Object[] copyTextArgs = ReflectionBridge.pack(context, seed8);
        Method copyTextMethod = ReflectionBridge.methodFor(-7207728929513336421L, seed);
        Object copyText;
        try {
          copyText = copyTextMethod.invoke(copyTexts, copyTextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] copyButtonArgs = ReflectionBridge.pack(seed9, copyText);
        Method copyButtonMethod = ReflectionBridge.methodFor(-7267186781582336605L, seed);
        JButton createdCopy;
        try {
          createdCopy = (JButton) copyButtonMethod.invoke(this, copyButtonArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        JButton copy = createdCopy;
        copy.addActionListener(event -> {
          try {
            long lambdaKey = 92004430905630L;
            long actionKey = lambdaKey ^ 0x2c36c1c3931fL;
            BindingHost target = (BindingHost) ReflectionBridge.fieldFor(245768025811381222L,
              lambdaKey).get(this);
            Object[] actionArgs = ReflectionBridge.pack(actionKey);
            Method actionMethod = ReflectionBridge.methodFor(190441655467584785L, lambdaKey);
            try {
              actionMethod.invoke(target, actionArgs);
              return;
            } catch (InvocationTargetException failure) {
              throw failure.getTargetException();
            }
          } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
          }
        });
        Object mergeTexts = ReflectionBridge.fieldFor(-7327576533019298373L, seed).get(this);
        Object[] mergeTextArgs = ReflectionBridge.pack(context, seed10);
        Method mergeTextMethod = ReflectionBridge.methodFor(-7207559094391098587L, seed);
        Object mergeText;
        try {
          mergeText = mergeTextMethod.invoke(mergeTexts, mergeTextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] mergeButtonArgs = ReflectionBridge.pack(seed9, mergeText);
        Method mergeButtonMethod = ReflectionBridge.methodFor(-7267186781582336605L, seed);
        JButton createdMerge;
        try {
          createdMerge = (JButton) mergeButtonMethod.invoke(this, mergeButtonArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        JButton merge = createdMerge;
        merge.addActionListener(event -> {
          try {
            long lambdaKey = 88815080004943L;
            Object[] actionArgs = ReflectionBridge.pack(ReflectionBridge.fieldFor(6842815792964834899L,
              lambdaKey).get(this), lambdaKey ^ 0xfcd34e28004L, context);
            Method actionMethod = ReflectionBridge.methodFor(6842179556077637067L, lambdaKey);
            try {
              actionMethod.invoke(this, actionArgs);
              return;
            } catch (InvocationTargetException failure) {
              throw failure.getTargetException();
            }
          } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
          }
        });

        horizontalGroup.addGroup(layout.createSequentialGroup()
                                 .addComponent(copy)
                                 .addGap(JBUI.scale(16))
                                 .addComponent(merge));
        verticalGroup.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                               .addComponent(copy)
                               .addComponent(merge));
      }

      panel.revalidate();
      panel.repaint();
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  private void confirmAndReset(@NotNull LicenseCatalog session, @Nullable long seed, @Nullable ClientContext context) {
    try {
      long seed0 = seed ^ 0x46196892a1cL;
      long seed1 = seed ^ 0x7dc10458e201L;
      long seed2 = seed ^ 0x5d0461639828L;
      long seed3 = seed ^ 0x52246d71a12bL;
      long seed4 = seed ^ 0x2a52094953dfL;
      long seed5 = seed ^ 0x53090e4b794fL;
      long seed6 = seed ^ 0x7383f1263bdbL;
      long seed7 = seed ^ 0x8ae01580e5eL;
      int flag = FlowGuard.checkFlag();
      Object resolved;
      resolveNotice: {
        ensureSession: {
          IllegalArgumentException failure;
          try {
            resolved = session;
            if (flag == 0) {
              break resolveNotice;
            }
            if (resolved != null) {
              break ensureSession;
            }
          } catch (IllegalArgumentException caught) {
            try {
              throw passThrough(caught);
            } catch (IllegalArgumentException rethrown) {
              failure = rethrown;
              throw passThrough(failure);
            }
          }
          try {
            Object[] errorArgs = ReflectionBridge.pack(4);
            Method errorMethod = ReflectionBridge.methodFor(-2381738532692621231L, seed);
            try {
              errorMethod.invoke(null, errorArgs);
              break ensureSession;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (IllegalArgumentException caught) {
            failure = caught;
          }
          throw passThrough(failure);
        }
        BindingHost noticeHost = (BindingHost) ReflectionBridge.fieldFor(-2360968050172807245L,
          seed).get(this);
        Object[] noticeArgs = ReflectionBridge.pack(ReflectionBridge.fieldFor(-2363498035470262946L,
          seed).get(null), seed0);
        Method noticeMethod = ReflectionBridge.methodFor(-2376027871094391973L, seed);
        try {
          resolved = noticeMethod.invoke(noticeHost, noticeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      String notice = (String) resolved;
      SharingOptionsPanel owner;
      confirm: {
        IllegalArgumentException failure;
        try {
          owner = this;
          if (seed <= 0L) {
            return;
          }
          if (flag == 0) {
            break confirm;
          }
          Object titleTexts = ReflectionBridge.fieldFor(-2381840284405255930L, seed).get(owner);
          Object[] titleArgs = ReflectionBridge.pack(context, seed1);
          Method titleMethod = ReflectionBridge.methodFor(-2352147904325873240L, seed);
          String title;
          try {
            title = (String) titleMethod.invoke(titleTexts, titleArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object messageTexts = ReflectionBridge.fieldFor(-2381840284405255930L, seed).get(this);
          Object[] messageArgs = ReflectionBridge.pack(context, notice, seed2);
          Method messageMethod = ReflectionBridge.methodFor(-2352282102074592663L, seed);
          String message;
          try {
            message = (String) messageMethod.invoke(messageTexts, messageArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          MessageDialogBuilder.YesNo messageBuilder = MessageDialogBuilder.yesNo(title, message);
          Object[] yesOwnerArgs = ReflectionBridge.pack(seed3);
          Method yesOwnerMethod = ReflectionBridge.methodFor(-2584236859939641080L, seed);
          Object yesTextOwner;
          try {
            yesTextOwner = yesOwnerMethod.invoke(null, yesOwnerArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] yesSourceArgs = ReflectionBridge.pack(seed4);
          Method yesSourceMethod = ReflectionBridge.methodFor(-2584329878408287383L, seed);
          Object yesTextSource;
          try {
            yesTextSource = yesSourceMethod.invoke(yesTextOwner, yesSourceArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] yesArgs = ReflectionBridge.pack(context, seed5);
          Method yesMethod = ReflectionBridge.methodFor(-2358571025533962344L, seed);
          String yesText;
          try {
            yesText = (String) yesMethod.invoke(yesTextSource, yesArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          MessageDialogBuilder.YesNo withYes = messageBuilder.yesText(yesText);
          Object[] noArgs = ReflectionBridge.pack(seed6,
            cabinet$decrypt(-341175210 + -(char) -31030, 341175210 + 21029, (int) seed), new Object[0]);
          Method noMethod = ReflectionBridge.methodFor(-2588676239399660465L, seed);
          String noText;
          try {
            noText = (String) noMethod.invoke(null, noArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (!withYes.noText(noText).ask(this)) {
            return;
          }
        } catch (IllegalArgumentException caught) {
          try {
            throw passThrough(caught);
          } catch (IllegalArgumentException rethrown) {
            failure = rethrown;
            throw passThrough(failure);
          }
        }
        try {
          owner = this;
          break confirm;
        } catch (IllegalArgumentException caught) {
          failure = caught;
        }
        throw passThrough(failure);
      }
      BindingHost resetHost = (BindingHost) ReflectionBridge.fieldFor(-2360968050172807245L,
        seed).get(owner);
      Object[] resetArgs = ReflectionBridge.pack(seed7);
      Method resetMethod = ReflectionBridge.methodFor(-2381565592015476296L, seed);
      try {
        resetMethod.invoke(resetHost, resetArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  private static void throwFormattedError(int index) {
    long key = 75433308661584L;
    int flag = FlowGuard.checkFlag();
    String formatSpec;
    pickFormat: {
      try {
        switch (index) {
          case 2:
            break;
          default:
            formatSpec = cabinet$decrypt(798085230 - 22744, -798085230 - -(char) -28265, (int) key);
            break pickFormat;
        }
      } catch (IllegalArgumentException caught) {
        throw passThrough(caught);
      }
      formatSpec = cabinet$decrypt(798085230 - 22745, 798085230 - 29600, (int) key);
    }
    int argCount;
    pickSize: {
      IllegalArgumentException failure;
      try {
        argCount = index;
        if (flag == 0) {
          break pickSize;
        }
        switch (argCount) {
          case 2:
            argCount = 2;
            break pickSize;
          default:
            break;
        }
      } catch (IllegalArgumentException caught) {
        try {
          throw passThrough(caught);
        } catch (IllegalArgumentException rethrown) {
          failure = rethrown;
          throw passThrough(failure);
        }
      }
      try {
        argCount = 3;
        break pickSize;
      } catch (IllegalArgumentException caught) {
        failure = caught;
      }
      throw passThrough(failure);
    }
    Object[] args;
    firstArg: {
      IllegalArgumentException outerFailure;
      firstArgCaseThree: {
        IllegalArgumentException thirdFailure;
        firstArgRethrowThird: {
          firstArgCaseTwo: {
            IllegalArgumentException secondFailure;
            firstArgRethrowSecond: {
              firstArgCaseOneOrFour: {
                IllegalArgumentException firstFailure;
                firstArgRethrowFirst: {
                  try {
                    args = new Object[argCount];
                    if (flag == 0) {
                      break firstArg;
                    }
                    switch (index) {
                      case 1:
                      case 4:
                        break firstArgCaseOneOrFour;
                      case 2:
                        break firstArgCaseTwo;
                      case 3:
                        break firstArgCaseThree;
                      default:
                        break;
                    }
                  } catch (IllegalArgumentException caught) {
                    try {
                      throw passThrough(caught);
                    } catch (IllegalArgumentException rethrown) {
                      firstFailure = rethrown;
                      break firstArgRethrowFirst;
                    }
                  }
                  try {
                    try {
                      args[0] = cabinet$decrypt(798085230 - 22746, -798085230 - -(char) -27580, (int) key);
                      if (flag == 0) {
                        break firstArgCaseOneOrFour;
                      }
                      break firstArg;
                    } catch (IllegalArgumentException caught) {
                      firstFailure = caught;
                    }
                  } catch (IllegalArgumentException caught) {
                    secondFailure = caught;
                    break firstArgRethrowSecond;
                  }
                }
                try {
                  throw passThrough(firstFailure);
                } catch (IllegalArgumentException rethrown) {
                  secondFailure = rethrown;
                  break firstArgRethrowSecond;
                }
              }
              try {
                try {
                  args[0] = cabinet$decrypt(798085230 - 22747, -798085230 - -(char) -14313, (int) key);
                  if (flag == 0) {
                    break firstArgCaseTwo;
                  }
                  break firstArg;
                } catch (IllegalArgumentException caught) {
                  secondFailure = caught;
                }
              } catch (IllegalArgumentException caught) {
                thirdFailure = caught;
                break firstArgRethrowThird;
              }
            }
            try {
              throw passThrough(secondFailure);
            } catch (IllegalArgumentException rethrown) {
              thirdFailure = rethrown;
              break firstArgRethrowThird;
            }
          }
          try {
            try {
              args[0] = cabinet$decrypt(798085230 - 22748, -798085230 - -(char) -23147, (int) key);
              if (flag == 0) {
                break firstArgCaseThree;
              }
              break firstArg;
            } catch (IllegalArgumentException caught) {
              thirdFailure = caught;
            }
          } catch (IllegalArgumentException caught) {
            outerFailure = caught;
            throw passThrough(outerFailure);
          }
        }
        try {
          throw passThrough(thirdFailure);
        } catch (IllegalArgumentException rethrown) {
          outerFailure = rethrown;
          throw passThrough(outerFailure);
        }
      }
      try {
        args[0] = cabinet$decrypt(798085230 - 22749, 798085230 - (char) -30885, (int) key);
        break firstArg;
      } catch (IllegalArgumentException caught) {
        outerFailure = caught;
      }
      throw passThrough(outerFailure);
    }
    secondArg: {
      IllegalArgumentException failure;
      try {
        switch (index) {
          case 2:
            break;
          default:
            args[1] = cabinet$decrypt(798085230 - 22750, 798085230 - 28336, (int) key);
            if (flag == 0) {
              break;
            }
            break secondArg;
        }
      } catch (IllegalArgumentException caught) {
        try {
          throw passThrough(caught);
        } catch (IllegalArgumentException rethrown) {
          failure = rethrown;
          throw passThrough(failure);
        }
      }
      try {
        args[1] = cabinet$decrypt(798085230 - 22735, -798085230 - -(char) -13042, (int) key);
        break secondArg;
      } catch (IllegalArgumentException caught) {
        failure = caught;
      }
      throw passThrough(failure);
    }
    thirdArg: {
      IllegalArgumentException outerFailure;
      thirdArgCaseFour: {
        IllegalArgumentException middleFailure;
        thirdArgRethrowMiddle: {
          thirdArgCaseThree: {
            IllegalArgumentException innerFailure;
            thirdArgRethrowInner: {
              try {
                switch (index) {
                  case 2:
                    break;
                  case 3:
                    break thirdArgCaseThree;
                  case 4:
                    break thirdArgCaseFour;
                  default:
                    args[2] = cabinet$decrypt(798085230 - 22736, 798085230 - (char) -22472, (int) key);
                    if (flag == 0) {
                      break;
                    }
                    break thirdArg;
                }
              } catch (IllegalArgumentException caught) {
                try {
                  throw passThrough(caught);
                } catch (IllegalArgumentException rethrown) {
                  innerFailure = rethrown;
                  break thirdArgRethrowInner;
                }
              }
              try {
                try {
                  if (flag == 0) {
                    break thirdArgCaseThree;
                  }
                  break thirdArg;
                } catch (IllegalArgumentException caught) {
                  innerFailure = caught;
                }
              } catch (IllegalArgumentException caught) {
                middleFailure = caught;
                break thirdArgRethrowMiddle;
              }
            }
            try {
              throw passThrough(innerFailure);
            } catch (IllegalArgumentException rethrown) {
              middleFailure = rethrown;
              break thirdArgRethrowMiddle;
            }
          }
          try {
            try {
              args[2] = cabinet$decrypt(798085230 - 22737, -798085230 - -(char) -12816, (int) key);
              if (flag == 0) {
                break thirdArgCaseFour;
              }
              break thirdArg;
            } catch (IllegalArgumentException caught) {
              middleFailure = caught;
            }
          } catch (IllegalArgumentException caught) {
            outerFailure = caught;
            throw passThrough(outerFailure);
          }
        }
        try {
          throw passThrough(middleFailure);
        } catch (IllegalArgumentException rethrown) {
          outerFailure = rethrown;
          throw passThrough(outerFailure);
        }
      }
      try {
        args[2] = cabinet$decrypt(798085230 - 22738, -798085230 - -21865, (int) key);
        break thirdArg;
      } catch (IllegalArgumentException caught) {
        outerFailure = caught;
      }
      throw passThrough(outerFailure);
    }
    RuntimeException error;
    buildError: {
      String message;
      try {
        message = String.format(formatSpec, args);
        switch (index) {
          case 2:
            break;
          default:
            error = new IllegalArgumentException(message);
            break buildError;
        }
      } catch (IllegalArgumentException caught) {
        throw passThrough(caught);
      }
      error = new IllegalStateException(message);
    }
    throw error;
  }

  private static IllegalArgumentException passThrough(IllegalArgumentException e) {
    return e;
  }

  // Decodes the table entry selected by the arguments and caches the result.
  private static String cabinet$decrypt(int index, int seed, int key) {
    int slot = (index ^ key ^ 0x50c7) & 0xffff;
    if (cabinet$intern_table[slot] == null) {
      char[] chars = cabinet$string_table[slot].toCharArray();
      int offset;
      switch (chars[0] & 0xff) {
        case 0:
          offset = 33;
          break;
        case 1:
          offset = 47;
          break;
        case 2:
          offset = 198;
          break;
        case 3:
          offset = 77;
          break;
        case 4:
          offset = 154;
          break;
        case 5:
          offset = 196;
          break;
        case 6:
          offset = 173;
          break;
        case 7:
          offset = 78;
          break;
        case 8:
          offset = 123;
          break;
        case 9:
          offset = 49;
          break;
        case 10:
          offset = 200;
          break;
        case 11:
          offset = 172;
          break;
        case 12:
          offset = 231;
          break;
        case 13:
          offset = 32;
          break;
        case 14:
          offset = 92;
          break;
        case 15:
          offset = 213;
          break;
        case 16:
          offset = 206;
          break;
        case 17:
          offset = 252;
          break;
        case 18:
          offset = 101;
          break;
        case 19:
          offset = 19;
          break;
        case 20:
          offset = 104;
          break;
        case 21:
          offset = 109;
          break;
        case 22:
          offset = 61;
          break;
        case 23:
          offset = 6;
          break;
        case 24:
          offset = 69;
          break;
        case 25:
          offset = 110;
          break;
        case 26:
          offset = 134;
          break;
        case 27:
          offset = 117;
          break;
        case 28:
          offset = 53;
          break;
        case 29:
          offset = 67;
          break;
        case 30:
          offset = 18;
          break;
        case 31:
          offset = 75;
          break;
        case 32:
          offset = 0;
          break;
        case 33:
          offset = 178;
          break;
        case 34:
          offset = 169;
          break;
        case 35:
          offset = 46;
          break;
        case 36:
          offset = 171;
          break;
        case 37:
          offset = 20;
          break;
        case 38:
          offset = 63;
          break;
        case 39:
          offset = 144;
          break;
        case 40:
          offset = 91;
          break;
        case 41:
          offset = 57;
          break;
        case 42:
          offset = 159;
          break;
        case 43:
          offset = 15;
          break;
        case 44:
          offset = 217;
          break;
        case 45:
          offset = 175;
          break;
        case 46:
          offset = 248;
          break;
        case 47:
          offset = 52;
          break;
        case 48:
          offset = 185;
          break;
        case 49:
          offset = 199;
          break;
        case 50:
          offset = 197;
          break;
        case 51:
          offset = 94;
          break;
        case 52:
          offset = 239;
          break;
        case 53:
          offset = 133;
          break;
        case 54:
          offset = 28;
          break;
        case 55:
          offset = 48;
          break;
        case 56:
          offset = 140;
          break;
        case 57:
          offset = 89;
          break;
        case 58:
          offset = 16;
          break;
        case 59:
          offset = 240;
          break;
        case 60:
          offset = 249;
          break;
        case 61:
          offset = 30;
          break;
        case 62:
          offset = 135;
          break;
        case 63:
          offset = 238;
          break;
        case 64:
          offset = 95;
          break;
        case 65:
          offset = 119;
          break;
        case 66:
          offset = 164;
          break;
        case 67:
          offset = 10;
          break;
        case 68:
          offset = 138;
          break;
        case 69:
          offset = 242;
          break;
        case 70:
          offset = 250;
          break;
        case 71:
          offset = 21;
          break;
        case 72:
          offset = 247;
          break;
        case 73:
          offset = 180;
          break;
        case 74:
          offset = 45;
          break;
        case 75:
          offset = 103;
          break;
        case 76:
          offset = 130;
          break;
        case 77:
          offset = 59;
          break;
        case 78:
          offset = 166;
          break;
        case 79:
          offset = 145;
          break;
        case 80:
          offset = 204;
          break;
        case 81:
          offset = 246;
          break;
        case 82:
          offset = 129;
          break;
        case 83:
          offset = 174;
          break;
        case 84:
          offset = 190;
          break;
        case 85:
          offset = 111;
          break;
        case 86:
          offset = 14;
          break;
        case 87:
          offset = 187;
          break;
        case 88:
          offset = 143;
          break;
        case 89:
          offset = 234;
          break;
        case 90:
          offset = 210;
          break;
        case 91:
          offset = 112;
          break;
        case 92:
          offset = 64;
          break;
        case 93:
          offset = 230;
          break;
        case 94:
          offset = 232;
          break;
        case 95:
          offset = 12;
          break;
        case 96:
          offset = 36;
          break;
        case 97:
          offset = 177;
          break;
        case 98:
          offset = 146;
          break;
        case 99:
          offset = 43;
          break;
        case 100:
          offset = 24;
          break;
        case 101:
          offset = 162;
          break;
        case 102:
          offset = 120;
          break;
        case 103:
          offset = 27;
          break;
        case 104:
          offset = 179;
          break;
        case 105:
          offset = 215;
          break;
        case 106:
          offset = 116;
          break;
        case 107:
          offset = 87;
          break;
        case 108:
          offset = 222;
          break;
        case 109:
          offset = 114;
          break;
        case 110:
          offset = 147;
          break;
        case 111:
          offset = 60;
          break;
        case 112:
          offset = 186;
          break;
        case 113:
          offset = 70;
          break;
        case 114:
          offset = 161;
          break;
        case 115:
          offset = 66;
          break;
        case 116:
          offset = 225;
          break;
        case 117:
          offset = 207;
          break;
        case 118:
          offset = 254;
          break;
        case 119:
          offset = 205;
          break;
        case 120:
          offset = 88;
          break;
        case 121:
          offset = 142;
          break;
        case 122:
          offset = 40;
          break;
        case 123:
          offset = 126;
          break;
        case 124:
          offset = 37;
          break;
        case 125:
          offset = 23;
          break;
        case 126:
          offset = 113;
          break;
        case 127:
          offset = 72;
          break;
        case 128:
          offset = 163;
          break;
        case 129:
          offset = 160;
          break;
        case 130:
          offset = 102;
          break;
        case 131:
          offset = 71;
          break;
        case 132:
          offset = 4;
          break;
        case 133:
          offset = 152;
          break;
        case 134:
          offset = 11;
          break;
        case 135:
          offset = 8;
          break;
        case 136:
          offset = 202;
          break;
        case 137:
          offset = 236;
          break;
        case 138:
          offset = 165;
          break;
        case 139:
          offset = 122;
          break;
        case 140:
          offset = 132;
          break;
        case 141:
          offset = 127;
          break;
        case 142:
          offset = 229;
          break;
        case 143:
          offset = 203;
          break;
        case 144:
          offset = 54;
          break;
        case 145:
          offset = 176;
          break;
        case 146:
          offset = 182;
          break;
        case 147:
          offset = 192;
          break;
        case 148:
          offset = 74;
          break;
        case 149:
          offset = 65;
          break;
        case 150:
          offset = 223;
          break;
        case 151:
          offset = 105;
          break;
        case 152:
          offset = 121;
          break;
        case 153:
          offset = 168;
          break;
        case 154:
          offset = 38;
          break;
        case 155:
          offset = 188;
          break;
        case 156:
          offset = 148;
          break;
        case 157:
          offset = 211;
          break;
        case 158:
          offset = 151;
          break;
        case 159:
          offset = 90;
          break;
        case 160:
          offset = 80;
          break;
        case 161:
          offset = 42;
          break;
        case 162:
          offset = 139;
          break;
        case 163:
          offset = 25;
          break;
        case 164:
          offset = 98;
          break;
        case 165:
          offset = 22;
          break;
        case 166:
          offset = 51;
          break;
        case 167:
          offset = 73;
          break;
        case 168:
          offset = 237;
          break;
        case 169:
          offset = 62;
          break;
        case 170:
          offset = 228;
          break;
        case 171:
          offset = 157;
          break;
        case 172:
          offset = 244;
          break;
        case 173:
          offset = 241;
          break;
        case 174:
          offset = 194;
          break;
        case 175:
          offset = 219;
          break;
        case 176:
          offset = 224;
          break;
        case 177:
          offset = 136;
          break;
        case 178:
          offset = 235;
          break;
        case 179:
          offset = 44;
          break;
        case 180:
          offset = 170;
          break;
        case 181:
          offset = 93;
          break;
        case 182:
          offset = 39;
          break;
        case 183:
          offset = 131;
          break;
        case 184:
          offset = 108;
          break;
        case 185:
          offset = 184;
          break;
        case 186:
          offset = 245;
          break;
        case 187:
          offset = 141;
          break;
        case 188:
          offset = 106;
          break;
        case 189:
          offset = 1;
          break;
        case 190:
          offset = 115;
          break;
        case 191:
          offset = 85;
          break;
        case 192:
          offset = 218;
          break;
        case 193:
          offset = 107;
          break;
        case 194:
          offset = 5;
          break;
        case 195:
          offset = 253;
          break;
        case 196:
          offset = 167;
          break;
        case 197:
          offset = 155;
          break;
        case 198:
          offset = 55;
          break;
        case 199:
          offset = 82;
          break;
        case 200:
          offset = 209;
          break;
        case 201:
          offset = 97;
          break;
        case 202:
          offset = 212;
          break;
        case 203:
          offset = 7;
          break;
        case 204:
          offset = 31;
          break;
        case 205:
          offset = 201;
          break;
        case 206:
          offset = 251;
          break;
        case 207:
          offset = 84;
          break;
        case 208:
          offset = 68;
          break;
        case 209:
          offset = 3;
          break;
        case 210:
          offset = 149;
          break;
        case 211:
          offset = 56;
          break;
        case 212:
          offset = 227;
          break;
        case 213:
          offset = 17;
          break;
        case 214:
          offset = 76;
          break;
        case 215:
          offset = 243;
          break;
        case 216:
          offset = 137;
          break;
        case 217:
          offset = 79;
          break;
        case 218:
          offset = 58;
          break;
        case 219:
          offset = 118;
          break;
        case 220:
          offset = 29;
          break;
        case 221:
          offset = 214;
          break;
        case 222:
          offset = 195;
          break;
        case 223:
          offset = 13;
          break;
        case 224:
          offset = 153;
          break;
        case 225:
          offset = 41;
          break;
        case 226:
          offset = 128;
          break;
        case 227:
          offset = 81;
          break;
        case 228:
          offset = 156;
          break;
        case 229:
          offset = 158;
          break;
        case 230:
          offset = 208;
          break;
        case 231:
          offset = 96;
          break;
        case 232:
          offset = 99;
          break;
        case 233:
          offset = 100;
          break;
        case 234:
          offset = 221;
          break;
        case 235:
          offset = 193;
          break;
        case 236:
          offset = 191;
          break;
        case 237:
          offset = 125;
          break;
        case 238:
          offset = 86;
          break;
        case 239:
          offset = 220;
          break;
        case 240:
          offset = 26;
          break;
        case 241:
          offset = 255;
          break;
        case 242:
          offset = 9;
          break;
        case 243:
          offset = 83;
          break;
        case 244:
          offset = 2;
          break;
        case 245:
          offset = 124;
          break;
        case 246:
          offset = 34;
          break;
        case 247:
          offset = 189;
          break;
        case 248:
          offset = 35;
          break;
        case 249:
          offset = 50;
          break;
        case 250:
          offset = 181;
          break;
        case 251:
          offset = 216;
          break;
        case 252:
          offset = 233;
          break;
        case 253:
          offset = 150;
          break;
        case 254:
          offset = 226;
          break;
        default:
          offset = 183;
          break;
      }
      int base = offset;
      int mixed;
      int evenMask = ((mixed = seed ^ key) & 0xff) - base;
      if (evenMask < 0) {
        evenMask += 256;
      }
      int oddMask = ((mixed & 0xffff) >>> 8) - base;
      if (oddMask < 0) {
        oddMask += 256;
      }
      for (int position = 0; position < chars.length; position++) {
        int parity = position % 2;
        int at = position;
        char current = chars[at];
        if (parity == 0) {
          chars[at] = (char) (current ^ evenMask);
          evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[position]) & 0xff;
        } else {
          chars[at] = (char) (current ^ oddMask);
          oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[position]) & 0xff;
        }
      }
      cabinet$intern_table[slot] = new String(chars).intern();
    }
    return cabinet$intern_table[slot];
  }

  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
