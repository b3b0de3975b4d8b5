package com.intellij.ide.ui.panel;

import com.intellij.icons.AllIcons;
import com.intellij.ide.codewithme.ArrowToggle;
import com.intellij.ide.ui.panel.model.BindingComponents;
import com.intellij.ide.binding.CallKind;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBUI;

import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class ExpandableOptionsPanel extends JBPanel<ExpandableOptionsPanel> {
  final ConnectionPanel host;
  @NotNull private final AtomicBoolean expanded = new AtomicBoolean(false);
  @Nullable private ArrowToggle arrowLabel;
  @Nullable private JEditorPane explanationLabel;
  private static final String[] encryptedStrings;
  private static final String[] decryptedStrings;

  // Decodes the encrypted string table.
  static {
    String[] strings = new String[7];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    char chunkLength = '=';
    int offset = -1;
    outer:
    while (true) {
      int seed = 52;
      offset++;
      String chunk = data.substring(offset, offset + chunkLength);
      int stage = -1;
      while (true) {
        int currentStage = stage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int position = 0;
        int limit = charCount;
        char[] buffer = chars;
        int currentSeed = seed;
        int checkEnd;
        if (charCount <= 1) {
          checkEnd = 0;
        }
        else {
          checkEnd = 1;
        }
        while (true) {
          if (checkEnd != 0) {
            if (limit <= position) {
              String value = new String(buffer).intern();
              switch (currentStage) {
                case 0:
                  strings[count++] = value;
                  if ((offset += chunkLength) < dataLength) {
                    chunkLength = data.charAt(offset);
                    break;
                  }
                  encryptedStrings = strings;
                  decryptedStrings = new String[7];
                  break outer;
                default:
                  strings[count++] = value;
                  if ((offset += chunkLength) < dataLength) {
                    chunkLength = data.charAt(offset);
                    continue outer;
                  }
                  data = "";
                  dataLength = "".length();
                  chunkLength = '\u0006';
                  offset = -1;
                  break;
              }
              seed = 113;
              offset++;
              chunk = data.substring(offset, offset + chunkLength);
              stage = 0;
              break;
            }
            checkEnd = 0;
            continue;
          }
          int key = currentSeed;
          char[] target = buffer;
          int targetIndex = position;
          while (true) {
            char c = target[targetIndex];
            int mask;
            switch (position % 7) {
              case 0:
                mask = 11;
                break;
              case 1:
                mask = 87;
                break;
              case 2:
                mask = 44;
                break;
              case 3:
                mask = 69;
                break;
              case 4:
                mask = 79;
                break;
              case 5:
                mask = 121;
                break;
              default:
                mask = 37;
                break;
            }
            target[targetIndex] = (char)(c ^ (key ^ mask));
            position++;
            if (currentSeed != 0) {
              checkEnd = 1;
              break;
            }
            key = currentSeed;
            target = buffer;
            targetIndex = currentSeed;
          }
        }
      }
    }
  }

  ExpandableOptionsPanel(@NotNull ConnectionPanel host, long logicClassId, @NotNull CallKind callKind) {
    super(new GridBagLayout());
    this.host = host;
    long retrieveStateLogicId = logicClassId ^ 0x4f5fc358080fL;
    long buildSectionLogicId = logicClassId ^ 0x6a5355229374L;
    try {
      Object[] registerArgs = ReflectionBridge.args(this, retrieveStateLogicId);
      Method registerMethod = ReflectionBridge.method(-5208597490274425934L, logicClassId);
      try {
        registerMethod.invoke(null, registerArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] subscribeArgs = ReflectionBridge.args(
        ReflectionBridge.field(-5231117501946915336L, logicClassId).get(null),
        buildSectionLogicId,
        ReflectionBridge.field(-5231037028367111038L, logicClassId).get(null),
        (Consumer<Pair<List<? extends BindingComponents>, Boolean>>)params -> rebuild(callKind, params));
      Method subscribeMethod = ReflectionBridge.method(-5209079122979659589L, logicClassId);
      try {
        subscribeMethod.invoke(callKind, subscribeArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private void buildSection(@NotNull long p,
                            @NotNull CallKind kind,
                            List<? extends BindingComponents> components,
                            boolean showIfUnchecked) {
    try {
      long optionIndex = p ^ 0x5487f468a9dfL;
      long dict = p ^ 0x853734b9891L;
      long bindingComponent = p ^ 0x7b49cfb3154dL;
      long settings = p ^ 0x5b8080a25ffbL;
      long explanationLabel = p ^ 0x1e9ad233e216L;
      long explanationIcon = p ^ 0x3987ff290fa9L;
      long arrowLabel = p ^ 0x448a66a4891L;
      int primaryFlag = FlowFlags.primary();

      GridBag layout = new GridBag().setDefaultAnchor(GridBagConstraints.NORTHWEST)
        .setDefaultWeightX(1)
        .setDefaultFill(GridBagConstraints.HORIZONTAL);

      int state;
      int flag;
      listChecked:
      {
        emptinessChecked:
        {
          headerDone:
          {
            state = showIfUnchecked ? 1 : 0;
            flag = primaryFlag;
            if (p <= 0L) {
              break listChecked;
            }
            if (flag != 0) {
              break emptinessChecked;
            }
            if (state == 0) {
              break headerDone;
            }
            Object hostPanel = ReflectionBridge.field(458951847094019852L, p).get(this);
            Object[] headerArgs = ReflectionBridge.args(optionIndex);
            Method headerMethod = ReflectionBridge.method(455402794344305244L, p);
            JPanel header;
            try {
              header = (JPanel)headerMethod.invoke(hostPanel, headerArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            add(header, layout.nextLine().insetBottom(20));
          }
          Object[] emptyArgs = ReflectionBridge.noArgs();
          Method emptyMethod = ReflectionBridge.method(421018702494011444L, p);
          try {
            state = ((Boolean)emptyMethod.invoke(components, emptyArgs)) ? 1 : 0;
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        flag = primaryFlag;
      }

      startChosen:
      {
        emptyHandled:
        {
          if (flag != 0) {
            break startChosen;
          }
          if (state == 0) {
            break emptyHandled;
          }
          Object hostPanel = ReflectionBridge.field(458951847094019852L, p).get(this);
          Object sameHost = ReflectionBridge.field(458951847094019852L, p).get(this);
          Object[] emptyArgs = ReflectionBridge.args(dict, ReflectionBridge.field(458831440921124652L, p).get(sameHost));
          Method emptyMethod = ReflectionBridge.method(456332359105194712L, p);
          try {
            emptyMethod.invoke(hostPanel, emptyArgs);
            return;
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        state = 0;
      }

      int option = state;
      Object pending;
      long paneKey;
      while (true) {
        int current = option;
        Object[] sizeArgs = ReflectionBridge.noArgs();
        Method sizeMethod = ReflectionBridge.method(422808335428137671L, p);
        int size;
        try {
          size = (Integer)sizeMethod.invoke(components, sizeArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        textLoaded:
        {
          explanationCreated:
          {
            if (current < size) {
              Object[] getArgs = ReflectionBridge.args(option);
              Method getMethod = ReflectionBridge.method(422606181898867626L, p);
              Object rawComponent;
              try {
                rawComponent = getMethod.invoke(components, getArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              BindingComponents component = (BindingComponents)rawComponent;
              Object[] titleArgs = ReflectionBridge.noArgs();
              Method titleMethod = ReflectionBridge.method(459047889563299393L, p);
              Object title;
              try {
                title = titleMethod.invoke(component, titleArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] boxArgs = ReflectionBridge.args(bindingComponent, title);
              Method boxMethod = ReflectionBridge.method(455221406486592487L, p);
              JCheckBox created;
              try {
                created = (JCheckBox)boxMethod.invoke(null, boxArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              JCheckBox box = created;
              Object[] idArgs = ReflectionBridge.noArgs();
              Method idMethod = ReflectionBridge.method(445814155828200039L, p);
              Object id;
              try {
                id = idMethod.invoke(component, idArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] selectedArgs = ReflectionBridge.args(id, settings);
              Method selectedMethod = ReflectionBridge.method(455164938904475703L, p);
              boolean selected;
              try {
                selected = (Boolean)selectedMethod.invoke(kind, selectedArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              box.setSelected(selected);
              box.addActionListener(event -> onOptionToggled(kind, component, box, event));
              pending = layout.nextLine();
              if (p < 0L) {
                break textLoaded;
              }
              Object constraints = pending;
              int nextFlag;
              flagRead:
              {
                optionAdvanced:
                {
                  int checkedOption;
                  added:
                  {
                    if (primaryFlag != 0) {
                      break explanationCreated;
                    }
                    checkedOption = option;
                    if (p <= 0L || primaryFlag != 0) {
                      break added;
                    }
                    lastChecked:
                    {
                      Object[] lastSizeArgs = ReflectionBridge.noArgs();
                      Method lastSizeMethod = ReflectionBridge.method(422808335428137671L, p);
                      int lastSize;
                      try {
                        lastSize = (Integer)lastSizeMethod.invoke(components, lastSizeArgs);
                      }
                      catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      if (checkedOption == lastSize - 1) {
                        break lastChecked;
                      }
                      constraints = ((GridBag)constraints).insetBottom(4);
                    }
                    add(box, constraints);
                    nextFlag = primaryFlag;
                    if (p > 0L) {
                      if (nextFlag == 0) {
                        checkedOption = option;
                        break added;
                      }
                      break optionAdvanced;
                    }
                    break flagRead;
                  }
                  if (checkedOption == 0) {
                    Object hostPanel = ReflectionBridge.field(458951847094019852L, p).get(this);
                    Object[] firstArgs = ReflectionBridge.args(dict, box);
                    Method firstMethod = ReflectionBridge.method(456332359105194712L, p);
                    try {
                      firstMethod.invoke(hostPanel, firstArgs);
                    }
                    catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  }
                  option++;
                }
                nextFlag = primaryFlag;
              }
              if (nextFlag == 0) {
                continue;
              }
            }
            pending = this;
            paneKey = explanationLabel;
            if (p <= 0L) {
              break;
            }
            Object[] textArgs = ReflectionBridge.args(paneKey, decrypt(927189180 + 2474, 927189180 + 2284, (int)p), new Object[0]);
            Method textMethod = ReflectionBridge.method(422847664338701698L, p);
            Object text;
            try {
              text = textMethod.invoke(null, textArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] paneArgs = ReflectionBridge.args(explanationIcon, text, JBUI.Fonts.label());
            Method paneMethod = ReflectionBridge.method(455325307874377031L, p);
            Object pane;
            try {
              pane = paneMethod.invoke(null, paneArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            ReflectionBridge.field(459119679693664982L, p).set(pending, pane);
            ((JEditorPane)ReflectionBridge.field(459119679693664982L, p).get(this))
              .addHyperlinkListener(new BrowserHyperlinkListener());
            ((JEditorPane)ReflectionBridge.field(459119679693664982L, p).get(this)).setVisible(false);
            Object expandedState = ReflectionBridge.field(459193963280574513L, p).get(this);
            Object[] collapseArgs = ReflectionBridge.args(false);
            Method collapseMethod = ReflectionBridge.method(430224220807173216L, p);
            try {
              collapseMethod.invoke(expandedState, collapseArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          Object[] linkArgs = ReflectionBridge.args(explanationLabel, decrypt(927189180 + 2475, -927189180 - 7761, (int)p), new Object[0]);
          Method linkMethod = ReflectionBridge.method(422847664338701698L, p);
          try {
            pending = linkMethod.invoke(null, linkArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        paneKey = explanationIcon;
        break;
      }

      Object[] labelArgs = ReflectionBridge.args(paneKey, pending, JBUI.Fonts.label());
      Method labelMethod = ReflectionBridge.method(455325307874377031L, p);
      JEditorPane label;
      try {
        label = (JEditorPane)labelMethod.invoke(null, labelArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      label.addHyperlinkListener(new NodeFactory(this));
      label.setFont(JBUI.Fonts.smallFont());
      Object[] arrowArgs = ReflectionBridge.args(null, AllIcons.General.ArrowRight, (Runnable)this::onArrowClicked, arrowLabel);
      Method arrowMethod = ReflectionBridge.method(439999248129701196L, p);
      Object arrow;
      try {
        arrow = arrowMethod.invoke(null, arrowArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ReflectionBridge.field(459283867275457928L, p).set(this, arrow);
      Box box = JBBox.createHorizontalBox();
      box.add((ArrowToggle)ReflectionBridge.field(459283867275457928L, p).get(this));
      box.add(label);
      add(box, layout.nextLine().insetTop(15));
      add((JEditorPane)ReflectionBridge.field(459119679693664982L, p).get(this), layout.nextLine().insetTop(10));
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private void toggleExpanded(long p) {
    try {
      int secondaryFlag = FlowFlags.secondary();
      AtomicBoolean state = (AtomicBoolean)ReflectionBridge.field(-5697603430870671744L, p).get(this);
      Object currentState = ReflectionBridge.field(-5697603430870671744L, p).get(this);
      Object[] getArgs = ReflectionBridge.noArgs();
      Method getMethod = ReflectionBridge.method(-5508473456893931380L, p);
      boolean current;
      try {
        current = (Boolean)getMethod.invoke(currentState, getArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (secondaryFlag != 0) {
        current = !current;
      }

      Object target;
      finished:
      {
        int flag;
        iconChecked:
        {
          visibilitySet:
          {
            paneChecked:
            {
              Object[] setArgs = ReflectionBridge.args(current);
              Method setMethod = ReflectionBridge.method(-5527852974954208559L, p);
              try {
                setMethod.invoke(state, setArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              target = this;
              flag = secondaryFlag;
              if (p <= 0L) {
                break iconChecked;
              }
              if (flag == 0) {
                break visibilitySet;
              }
              if (ReflectionBridge.field(-5697485304265997209L, p).get(target) == null) {
                break paneChecked;
              }
              JEditorPane pane = (JEditorPane)ReflectionBridge.field(-5697485304265997209L, p).get(this);
              Object expandedState = ReflectionBridge.field(-5697603430870671744L, p).get(this);
              Object[] visibleArgs = ReflectionBridge.noArgs();
              Method visibleMethod = ReflectionBridge.method(-5508473456893931380L, p);
              boolean visible;
              try {
                visible = (Boolean)visibleMethod.invoke(expandedState, visibleArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              pane.setVisible(visible);
            }
            target = this;
          }
          if (p <= 0L) {
            break finished;
          }
          flag = secondaryFlag;
        }
        iconSet:
        {
          Object owner;
          revalidated:
          {
            hostLoaded:
            {
              if (flag == 0) {
                break iconSet;
              }
              owner = (ArrowToggle)ReflectionBridge.field(-5697372826697546951L, p).get(target);
              if (p <= 0L) {
                break revalidated;
              }
              if (owner == null) {
                break hostLoaded;
              }
              ArrowToggle toggle = (ArrowToggle)ReflectionBridge.field(-5697372826697546951L, p).get(this);
              Object expandedState = ReflectionBridge.field(-5697603430870671744L, p).get(this);
              Object[] iconArgs = ReflectionBridge.noArgs();
              Method iconMethod = ReflectionBridge.method(-5508473456893931380L, p);
              boolean expandedNow;
              try {
                expandedNow = (Boolean)iconMethod.invoke(expandedState, iconArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Icon icon = expandedNow ? AllIcons.General.ArrowDown : AllIcons.General.ArrowRight;
              toggle.setIcon(icon);
            }
            owner = ReflectionBridge.field(-5697071249244302915L, p).get(this);
          }
          ((ConnectionPanel)owner).revalidate();
          target = this;
        }
        target = ReflectionBridge.field(-5697071249244302915L, p).get(target);
      }
      ((ConnectionPanel)target).repaint();
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private void onArrowClicked() {
    try {
      long p = 116411051742211L;
      Object[] toggleArgs = ReflectionBridge.args(p ^ 0x32552860a634L);
      Method toggleMethod = ReflectionBridge.method(1646407903964072523L, p);
      try {
        toggleMethod.invoke(this, toggleArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static void onOptionToggled(CallKind kind, BindingComponents state, JCheckBox box, ActionEvent e) {
    try {
      long p = 63138439217684L;
      long setLogicId = p ^ 0x17baba90431eL;
      Object[] idArgs = ReflectionBridge.noArgs();
      Method idMethod = ReflectionBridge.method(-4558255377552325387L, p);
      Object id;
      try {
        id = idMethod.invoke(state, idArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] setArgs = ReflectionBridge.args(setLogicId, id, box.isSelected());
      Method setMethod = ReflectionBridge.method(-4553745805487354947L, p);
      try {
        setMethod.invoke(kind, setArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private void rebuild(CallKind kind, Pair<List<? extends BindingComponents>, Boolean> params) {
    try {
      long RLogicID = 117615364793315L;
      long buildLogicId = RLogicID ^ 0x58eabeb5e765L;
      List<? extends BindingComponents> components = params.first;
      Boolean isExpandedState = params.second;
      this.removeAll();
      Object[] buildArgs = ReflectionBridge.args(buildLogicId, kind, components, Boolean.TRUE.equals(isExpandedState));
      Method buildMethod = ReflectionBridge.method(-2217629287869146195L, RLogicID);
      try {
        buildMethod.invoke(this, buildArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ((ConnectionPanel)ReflectionBridge.field(-2216933547112300439L, RLogicID).get(this)).revalidate();
      ((ConnectionPanel)ReflectionBridge.field(-2216933547112300439L, RLogicID).get(this)).repaint();
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Lazily decodes and caches an entry of the string table.
  private static String decrypt(int id, int salt, int key) {
    int index = (id ^ key ^ 0xffffd6e0) & 0xffff;
    if (decryptedStrings[index] == null) {
      char[] chars = encryptedStrings[index].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0: shift = 112; break;
        case 1: shift = 68; break;
        case 2: shift = 96; break;
        case 3: shift = 77; break;
        case 4: shift = 23; break;
        case 5: shift = 140; break;
        case 6: shift = 104; break;
        case 7: shift = 103; break;
        case 8: shift = 168; break;
        case 9: shift = 147; break;
        case 10: shift = 220; break;
        case 11: shift = 255; break;
        case 12: shift = 174; break;
        case 13: shift = 246; break;
        case 14: shift = 91; break;
        case 15: shift = 164; break;
        case 16: shift = 116; break;
        case 17: shift = 0; break;
        case 18: shift = 35; break;
        case 19: shift = 120; break;
        case 20: shift = 212; break;
        case 21: shift = 232; break;
        case 22: shift = 182; break;
        case 23: shift = 1; break;
        case 24: shift = 152; break;
        case 25: shift = 178; break;
        case 26: shift = 88; break;
        case 27: shift = 15; break;
        case 28: shift = 224; break;
        case 29: shift = 197; break;
        case 30: shift = 180; break;
        case 31: shift = 228; break;
        case 32: shift = 66; break;
        case 33: shift = 187; break;
        case 34: shift = 9; break;
        case 35: shift = 191; break;
        case 36: shift = 194; break;
        case 37: shift = 229; break;
        case 38: shift = 157; break;
        case 39: shift = 250; break;
        case 40: shift = 2; break;
        case 41: shift = 12; break;
        case 42: shift = 179; break;
        case 43: shift = 133; break;
        case 44: shift = 45; break;
        case 45: shift = 213; break;
        case 46: shift = 105; break;
        case 47: shift = 245; break;
        case 48: shift = 25; break;
        case 49: shift = 208; break;
        case 50: shift = 137; break;
        case 51: shift = 65; break;
        case 52: shift = 234; break;
        case 53: shift = 90; break;
        case 54: shift = 131; break;
        case 55: shift = 200; break;
        case 56: shift = 196; break;
        case 57: shift = 122; break;
        case 58: shift = 40; break;
        case 59: shift = 145; break;
        case 60: shift = 124; break;
        case 61: shift = 233; break;
        case 62: shift = 20; break;
        case 63: shift = 57; break;
        case 64: shift = 247; break;
        case 65: shift = 252; break;
        case 66: shift = 219; break;
        case 67: shift = 8; break;
        case 68: shift = 189; break;
        case 69: shift = 253; break;
        case 70: shift = 94; break;
        case 71: shift = 204; break;
        case 72: shift = 128; break;
        case 73: shift = 71; break;
        case 74: shift = 33; break;
        case 75: shift = 54; break;
        case 76: shift = 170; break;
        case 77: shift = 190; break;
        case 78: shift = 203; break;
        case 79: shift = 78; break;
        case 80: shift = 59; break;
        case 81: shift = 13; break;
        case 82: shift = 102; break;
        case 83: shift = 42; break;
        case 84: shift = 251; break;
        case 85: shift = 231; break;
        case 86: shift = 117; break;
        case 87: shift = 79; break;
        case 88: shift = 192; break;
        case 89: shift = 58; break;
        case 90: shift = 142; break;
        case 91: shift = 109; break;
        case 92: shift = 83; break;
        case 93: shift = 132; break;
        case 94: shift = 215; break;
        case 95: shift = 100; break;
        case 96: shift = 242; break;
        case 97: shift = 43; break;
        case 98: shift = 51; break;
        case 99: shift = 225; break;
        case 100: shift = 148; break;
        case 101: shift = 99; break;
        case 102: shift = 26; break;
        case 103: shift = 195; break;
        case 104: shift = 98; break;
        case 105: shift = 31; break;
        case 106: shift = 146; break;
        case 107: shift = 167; break;
        case 108: shift = 39; break;
        case 109: shift = 29; break;
        case 110: shift = 19; break;
        case 111: shift = 24; break;
        case 112: shift = 223; break;
        case 113: shift = 17; break;
        case 114: shift = 60; break;
        case 115: shift = 162; break;
        case 116: shift = 14; break;
        case 117: shift = 53; break;
        case 118: shift = 74; break;
        case 119: shift = 108; break;
        case 120: shift = 199; break;
        case 121: shift = 135; break;
        case 122: shift = 181; break;
        case 123: shift = 249; break;
        case 124: shift = 89; break;
        case 125: shift = 30; break;
        case 126: shift = 184; break;
        case 127: shift = 236; break;
        case 128: shift = 16; break;
        case 129: shift = 127; break;
        case 130: shift = 18; break;
        case 131: shift = 110; break;
        case 132: shift = 107; break;
        case 133: shift = 130; break;
        case 134: shift = 185; break;
        case 135: shift = 155; break;
        case 136: shift = 106; break;
        case 137: shift = 75; break;
        case 138: shift = 62; break;
        case 139: shift = 113; break;
        case 140: shift = 21; break;
        case 141: shift = 85; break;
        case 142: shift = 7; break;
        case 143: shift = 48; break;
        case 144: shift = 72; break;
        case 145: shift = 153; break;
        case 146: shift = 143; break;
        case 147: shift = 207; break;
        case 148: shift = 87; break;
        case 149: shift = 46; break;
        case 150: shift = 118; break;
        case 151: shift = 209; break;
        case 152: shift = 95; break;
        case 153: shift = 177; break;
        case 154: shift = 115; break;
        case 155: shift = 176; break;
        case 156: shift = 151; break;
        case 157: shift = 172; break;
        case 158: shift = 158; break;
        case 159: shift = 239; break;
        case 160: shift = 149; break;
        case 161: shift = 50; break;
        case 162: shift = 166; break;
        case 163: shift = 240; break;
        case 164: shift = 41; break;
        case 165: shift = 32; break;
        case 166: shift = 22; break;
        case 167: shift = 243; break;
        case 168: shift = 126; break;
        case 169: shift = 193; break;
        case 170: shift = 55; break;
        case 171: shift = 93; break;
        case 172: shift = 37; break;
        case 173: shift = 70; break;
        case 174: shift = 237; break;
        case 175: shift = 210; break;
        case 176: shift = 61; break;
        case 177: shift = 214; break;
        case 178: shift = 4; break;
        case 179: shift = 27; break;
        case 180: shift = 63; break;
        case 181: shift = 97; break;
        case 182: shift = 6; break;
        case 183: shift = 119; break;
        case 184: shift = 144; break;
        case 185: shift = 86; break;
        case 186: shift = 138; break;
        case 187: shift = 136; break;
        case 188: shift = 188; break;
        case 189: shift = 10; break;
        case 190: shift = 230; break;
        case 191: shift = 69; break;
        case 192: shift = 123; break;
        case 193: shift = 171; break;
        case 194: shift = 205; break;
        case 195: shift = 175; break;
        case 196: shift = 111; break;
        case 197: shift = 129; break;
        case 198: shift = 121; break;
        case 199: shift = 150; break;
        case 200: shift = 82; break;
        case 201: shift = 47; break;
        case 202: shift = 28; break;
        case 203: shift = 114; break;
        case 204: shift = 80; break;
        case 205: shift = 67; break;
        case 206: shift = 165; break;
        case 207: shift = 38; break;
        case 208: shift = 202; break;
        case 209: shift = 241; break;
        case 210: shift = 222; break;
        case 211: shift = 56; break;
        case 212: shift = 44; break;
        case 213: shift = 134; break;
        case 214: shift = 36; break;
        case 215: shift = 92; break;
        case 216: shift = 64; break;
        case 217: shift = 211; break;
        case 218: shift = 248; break;
        case 219: shift = 159; break;
        case 220: shift = 11; break;
        case 221: shift = 244; break;
        case 222: shift = 218; break;
        case 223: shift = 160; break;
        case 224: shift = 161; break;
        case 225: shift = 216; break;
        case 226: shift = 3; break;
        case 227: shift = 49; break;
        case 228: shift = 186; break;
        case 229: shift = 101; break;
        case 230: shift = 183; break;
        case 231: shift = 52; break;
        case 232: shift = 84; break;
        case 233: shift = 139; break;
        case 234: shift = 163; break;
        case 235: shift = 81; break;
        case 236: shift = 34; break;
        case 237: shift = 198; break;
        case 238: shift = 154; break;
        case 239: shift = 125; break;
        case 240: shift = 226; break;
        case 241: shift = 254; break;
        case 242: shift = 206; break;
        case 243: shift = 238; break;
        case 244: shift = 76; break;
        case 245: shift = 73; break;
        case 246: shift = 173; break;
        case 247: shift = 169; break;
        case 248: shift = 227; break;
        case 249: shift = 235; break;
        case 250: shift = 217; break;
        case 251: shift = 5; break;
        case 252: shift = 201; break;
        case 253: shift = 156; break;
        case 254: shift = 141; break;
        default: shift = 221; break;
      }
      int mixed = salt ^ key;
      int even = (mixed & 0xff) - shift;
      if (even < 0) {
        even += 256;
      }
      int odd = ((mixed & 0xffff) >>> 8) - shift;
      if (odd < 0) {
        odd += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        char c = chars[i];
        if (i % 2 == 0) {
          chars[i] = (char)(c ^ even);
          even = ((even >>> 3 | even << 5) ^ chars[i]) & 0xff;
        }
        else {
          chars[i] = (char)(c ^ odd);
          odd = ((odd >>> 3 | odd << 5) ^ chars[i]) & 0xff;
        }
      }
      decryptedStrings[index] = new String(chars).intern();
    }
    return decryptedStrings[index];
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
