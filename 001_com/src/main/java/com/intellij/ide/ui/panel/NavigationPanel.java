package com.intellij.ide.ui.panel;

import com.intellij.icons.AllIcons;
import com.intellij.ide.binding.CallItem;
import com.intellij.ide.codewithme.ActionCallback2;
import com.intellij.ide.codewithme.LicenseCatalog;
import com.intellij.ide.binding.OnboardingContext;
import com.intellij.ide.licensing.ui.model.PageItem;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;

import org.jetbrains.annotations.NotNull;

class NavigationPanel extends BaseLicensePanel<OnboardingContext> implements ActionCallback2 {
  @NotNull
  private final LicenseCatalog configurable;
  @NotNull
  private final JComponent mainComponent;
  @NotNull
  private final JComponent sideComponent;
  @NotNull
  private final Disposable disposable;
  private static final String[] encryptedStrings;
  private static final String[] decryptedStrings;

  NavigationPanel(@NotNull OnboardingContext context, @NotNull LicenseCatalog configurable, long key) throws IllegalAccessException {
    super(key ^ 0x3F6B38187604L, (CallItem) ReflectionBridge.field(-734768601130334125L, key).get(null), context);
    try {
      Object[] mainArgs = ReflectionBridge.args(key ^ 0x3EC31D62A111L);
      Method mainFactory = ReflectionBridge.method(-836816681634551524L, key);
      JComponent main;
      try {
        main = (JComponent) mainFactory.invoke(null, mainArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      mainComponent = main;
      Object[] sideArgs = ReflectionBridge.args(key ^ 0x5CDFC88135B9L);
      Method sideFactory = ReflectionBridge.method(-836716353065360176L, key);
      JComponent side;
      try {
        side = (JComponent) sideFactory.invoke(null, sideArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      sideComponent = side;
      disposable = Disposer.newDisposable();
      this.configurable = configurable;
      ((JComponent) ReflectionBridge.field(-837403374514454573L, key).get(this)).setBorder(JBUI.Borders.empty(8, 40, 0, 40));
      ((JComponent) ReflectionBridge.field(-836640531939523175L, key).get(this)).setBorder(JBUI.Borders.empty(0, 4));
      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      GroupLayout.SequentialGroup horizontalGroup = layout.createSequentialGroup();
      GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontalGroup);
      layout.setVerticalGroup(verticalGroup);
      Object[] layoutArgs = ReflectionBridge.args(key ^ 0x3C139059474L);
      Method layoutBuilder = ReflectionBridge.method(-836560529275581161L, key);
      try {
        layoutBuilder.invoke(this, layoutArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] pageArgs = ReflectionBridge.args(key ^ 0x707FDD761DF1L);
      Method pageBuilder = ReflectionBridge.method(-837100575417048034L, key);
      try {
        pageBuilder.invoke(this, pageArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      horizontalGroup.addGap(JBUI.scale(4)).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent((JComponent) ReflectionBridge.field(-837403374514454573L, key).get(this)).addComponent((JComponent) ReflectionBridge.field(-836640531939523175L, key).get(this))).addGap(JBUI.scale(4));
      verticalGroup.addComponent((JComponent) ReflectionBridge.field(-837403374514454573L, key).get(this), -1, -1, -2).addComponent((JComponent) ReflectionBridge.field(-836640531939523175L, key).get(this));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  void initialize(long key) {
  }

  @Override
  public void removeNotify() {
    try {
      Disposer.dispose((Disposable) ReflectionBridge.field(-5730396819093248270L, 71639709889466L).get(this));
      super.removeNotify();
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public void runAction(long key) {
    try {
      long actionKey = key ^ 0x5CC4051155E7L;
      OnboardingContext context = (OnboardingContext) ReflectionBridge.field(-2899074531571384501L, key).get(this);
      Object[] args = ReflectionBridge.args(actionKey);
      Method method = ReflectionBridge.method(-2994757401703025096L, key);
      try {
        method.invoke(context, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private static JComponent createPanel(long key) {
    try {
      long factoryKey = key ^ 0xDB83E86D5DDL;
      int state = CardPanelBase.checkState();
      Object[] args = ReflectionBridge.args(factoryKey);
      Method method = ReflectionBridge.method(6109956785615747409L, key);
      JBPanel panel;
      try {
        panel = (JBPanel) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (key <= 0L) {
        return panel;
      }
      int checkCode = 0;
      if (state != 0) {
        panel.setVisible(false);
        if (panel != null) {
          return panel;
        }
        checkCode = 2;
      }
      Object[] checkArgs = ReflectionBridge.args(checkCode);
      Method check = ReflectionBridge.method(6157427061178664108L, key);
      try {
        check.invoke(null, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return panel;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private void rebuildLayout(long key) {
    try {
      long callbackKey = key ^ 0x5E8AC3EE935AL;
      OnboardingContext context = (OnboardingContext) ReflectionBridge.field(7035262334599006509L, key).get(this);
      Object[] args = ReflectionBridge.args(ReflectionBridge.field(7036661549793312034L, key).get(null), (Consumer<Runnable>) backAction -> {
        try {
          long salt = 35753589468427L;
          long titleKey = salt ^ 0xC0C9D700B9BL;
          long buttonKey = salt ^ 0x59B7DE6044DAL;
          ((JComponent) ReflectionBridge.field(-1239928472712043143L, salt).get(this)).removeAll();
          int state = CardPanelBase.checkState();
          GroupLayout layout = new GroupLayout((JComponent) ReflectionBridge.field(-1239928472712043143L, salt).get(this));
          ((JComponent) ReflectionBridge.field(-1239928472712043143L, salt).get(this)).setLayout(layout);
          GroupLayout.SequentialGroup horizontalGroup = layout.createSequentialGroup();
          GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
          layout.setHorizontalGroup(horizontalGroup);
          layout.setVerticalGroup(verticalGroup);
          if (state != 0 && backAction == null) {
            ((JComponent) ReflectionBridge.field(-1239928472712043143L, salt).get(this)).setVisible(false);
          } else {
            if (state != 0) {
              ((JComponent) ReflectionBridge.field(-1239928472712043143L, salt).get(this)).setVisible(true);
            }
            Object[] titleArgs = ReflectionBridge.args(titleKey, decryptString(2013235200 + (char) -30949, 2013235200 + (char) -9189, (int) salt), new Object[0]);
            Method titleLookup = ReflectionBridge.method(-1417698045415332849L, salt);
            Object title;
            try {
              title = titleLookup.invoke(null, titleArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] buttonArgs = ReflectionBridge.args(buttonKey, title);
            Method buttonFactory = ReflectionBridge.method(-1164025774800197282L, salt);
            JButton backButton;
            try {
              backButton = (JButton) buttonFactory.invoke(this, buttonArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            backButton.putClientProperty(decryptString(2013235200 + (char) -30950, 2013235200 + (char) -22386, (int) salt), new JBColor(671088640, 872415231));
            backButton.setIcon(AllIcons.Actions.Back);
            backButton.addActionListener(event -> backAction.run());
            horizontalGroup.addComponent(backButton);
            verticalGroup.addComponent(backButton);
            if (state == 0) {
              ((JComponent) ReflectionBridge.field(-1239928472712043143L, salt).get(this)).setVisible(false);
            }
          }

          ((JComponent) ReflectionBridge.field(-1239928472712043143L, salt).get(this)).revalidate();
          ((JComponent) ReflectionBridge.field(-1239928472712043143L, salt).get(this)).repaint();
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }, callbackKey);
      Method method = ReflectionBridge.method(7027029941323540150L, key);
      try {
        method.invoke(context, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private static JComponent createButtonPanel(long key) {
    try {
      long factoryKey = key ^ 0x6FA4EB654175L;
      Object[] args = ReflectionBridge.args(factoryKey);
      Method method = ReflectionBridge.method(-4583943897981473287L, key);
      JBPanel panel;
      try {
        panel = (JBPanel) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (key > 0L && panel == null) {
        Object[] checkArgs = ReflectionBridge.args(3);
        Method check = ReflectionBridge.method(-4477720056275595260L, key);
        try {
          check.invoke(null, checkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return panel;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private void rebuildPages(long key) {
    try {
      long callbackKey = key ^ 0x2D34279D1ADFL;
      OnboardingContext context = (OnboardingContext) ReflectionBridge.field(-1718344881257709400L, key).get(this);
      Object[] args = ReflectionBridge.args(ReflectionBridge.field(-1711410259715744447L, key).get(null), (Consumer<PageItem>) callItem -> {
        try {
          long salt = 19170061163184L;
          long factoryKey = salt ^ 0x7E950A75AF9DL;
          long selectKey = salt ^ 0x23BF0637C1AFL;
          int flag = CardPanelBase.checkFlag();
          ((JComponent) ReflectionBridge.field(-7389694799804340088L, salt).get(this)).removeAll();
          GroupLayout layout = new GroupLayout((JComponent) ReflectionBridge.field(-7389694799804340088L, salt).get(this));
          ((JComponent) ReflectionBridge.field(-7389694799804340088L, salt).get(this)).setLayout(layout);
          GroupLayout.SequentialGroup horizontalGroup = layout.createSequentialGroup();
          GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
          layout.setHorizontalGroup(horizontalGroup);
          layout.setVerticalGroup(verticalGroup);
          if (flag != 0) {
            return;
          }

          if (callItem != null) {
            Object[] pageArgs = ReflectionBridge.args(callItem, ReflectionBridge.field(-7389246471230314409L, salt).get(this), ReflectionBridge.field(-7389322609194627080L, salt).get(this), factoryKey);
            Method pageFactory = ReflectionBridge.method(-7493988443243912256L, salt);
            CardPanelBase page;
            try {
              page = (CardPanelBase) pageFactory.invoke(null, pageArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (page instanceof Selectable) {
              Selectable selectable = (Selectable) page;
              Object[] selectArgs = ReflectionBridge.args(true, selectKey);
              Method select = ReflectionBridge.method(-7389190501841129879L, salt);
              try {
                select.invoke(selectable, selectArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }

            horizontalGroup.addComponent(page, -1, -1, 32767);
            verticalGroup.addComponent(page, -1, -1, 32767);
          }

          ((JComponent) ReflectionBridge.field(-7389694799804340088L, salt).get(this)).revalidate();
          ((JComponent) ReflectionBridge.field(-7389694799804340088L, salt).get(this)).repaint();
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }, callbackKey);
      Method method = ReflectionBridge.method(-1729253344223154381L, key);
      try {
        method.invoke(context, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static void throwArgumentError(int code) {
    long salt = 65503267224873L;
    int state = CardPanelBase.checkState();
    String format;
    switch (code) {
      case 2:
      case 3:
        format = decryptString(-721016070 - -29760, 721016070 - 32736, (int) salt);
        break;
      default:
        format = decryptString(-721016070 - -29761, 721016070 - 28461, (int) salt);
    }

    int size = code;
    if (state != 0) {
      switch (code) {
        case 2:
        case 3:
          size = 2;
          break;
        default:
          size = 3;
      }
    }

    Object[] formatArgs = new Object[size];
    if (state != 0) {
      switch (code) {
        case 1:
          formatArgs[0] = decryptString(-721016070 - -29762, 721016070 - (char) -17197, (int) salt);
          break;
        case 2:
        case 3:
          formatArgs[0] = decryptString(-721016070 - -29765, -721016070 - -(char) -29121, (int) salt);
          break;
        default:
          formatArgs[0] = decryptString(-721016070 - -29763, -721016070 - -27844, (int) salt);
      }
    }

    // Without the state flag each case falls through to the later assignments
    switch (code) {
      default:
        formatArgs[1] = decryptString(-721016070 - -29764, 721016070 - (char) -26625, (int) salt);
        if (state != 0) {
          break;
        }
      case 2:
        formatArgs[1] = decryptString(-721016070 - -29751, -721016070 - -(char) -20037, (int) salt);
        if (state != 0) {
          break;
        }
      case 3:
        formatArgs[1] = decryptString(-721016070 - -29750, 721016070 - (char) -28331, (int) salt);
    }

    switch (code) {
      case 2:
      case 3:
        break;
      default:
        formatArgs[2] = decryptString(-721016070 - -29753, -721016070 - -23294, (int) salt);
    }

    String message = String.format(format, formatArgs);
    RuntimeException error;
    switch (code) {
      case 2:
      case 3:
        error = new IllegalStateException(message);
        break;
      default:
        error = new IllegalArgumentException(message);
    }

    throw error;
  }

  // Decodes the packed string at the derived index once and caches it
  private static String decryptString(int indexKey, int charKey, int salt) {
    int index = ((indexKey ^ (salt ^ 0xFFFFE210)) & '\uffff');
    if (decryptedStrings[index] == null) {
      char[] chars = encryptedStrings[index].toCharArray();
      int seed = 244;
      switch (chars[0] & 255) {
        case 0:
          seed = 156;
          break;
        case 1:
          seed = 124;
          break;
        case 2:
          seed = 126;
          break;
        case 3:
          seed = 30;
          break;
        case 4:
          seed = 15;
          break;
        case 5:
          seed = 182;
          break;
        case 6:
          seed = 100;
          break;
        case 7:
          seed = 9;
          break;
        case 8:
          seed = 139;
          break;
        case 9:
          seed = 39;
          break;
        case 10:
          seed = 225;
          break;
        case 11:
          seed = 84;
          break;
        case 12:
          seed = 255;
          break;
        case 13:
          seed = 55;
          break;
        case 14:
          seed = 161;
          break;
        case 15:
          seed = 141;
          break;
        case 16:
          seed = 166;
          break;
        case 17:
          seed = 223;
          break;
        case 18:
          seed = 17;
          break;
        case 19:
          seed = 210;
          break;
        case 20:
          seed = 98;
          break;
        case 21:
          seed = 122;
          break;
        case 22:
          seed = 249;
          break;
        case 23:
          seed = 222;
          break;
        case 24:
          seed = 54;
          break;
        case 25:
          seed = 143;
          break;
        case 26:
          seed = 37;
          break;
        case 27:
          seed = 165;
          break;
        case 28:
          seed = 179;
          break;
        case 29:
          seed = 103;
          break;
        case 30:
          seed = 111;
          break;
        case 31:
          seed = 86;
          break;
        case 32:
          seed = 184;
          break;
        case 33:
          seed = 13;
          break;
        case 34:
          seed = 46;
          break;
        case 35:
          seed = 142;
          break;
        case 36:
          seed = 67;
          break;
        case 37:
          seed = 242;
          break;
        case 38:
          seed = 105;
          break;
        case 39:
          seed = 14;
          break;
        case 40:
          seed = 146;
          break;
        case 41:
          seed = 159;
          break;
        case 42:
          seed = 199;
          break;
        case 43:
          seed = 178;
          break;
        case 44:
          seed = 212;
          break;
        case 45:
          seed = 80;
          break;
        case 46:
          seed = 195;
          break;
        case 47:
          seed = 131;
          break;
        case 48:
          seed = 190;
          break;
        case 49:
          seed = 3;
          break;
        case 50:
          seed = 24;
          break;
        case 51:
          seed = 108;
          break;
        case 52:
          seed = 127;
          break;
        case 53:
          seed = 241;
          break;
        case 54:
          seed = 96;
          break;
        case 55:
          seed = 8;
          break;
        case 56:
          seed = 93;
          break;
        case 57:
          seed = 193;
          break;
        case 58:
          seed = 58;
          break;
        case 59:
          seed = 104;
          break;
        case 60:
          seed = 205;
          break;
        case 61:
          seed = 48;
          break;
        case 62:
          seed = 135;
          break;
        case 63:
          seed = 38;
          break;
        case 64:
          seed = 203;
          break;
        case 65:
          seed = 88;
          break;
        case 66:
          seed = 226;
          break;
        case 67:
          seed = 66;
          break;
        case 68:
          seed = 25;
          break;
        case 69:
          seed = 72;
          break;
        case 70:
          seed = 49;
          break;
        case 71:
          seed = 116;
          break;
        case 72:
          seed = 113;
          break;
        case 73:
          seed = 51;
          break;
        case 74:
          seed = 198;
          break;
        case 75:
          seed = 206;
          break;
        case 76:
          seed = 47;
          break;
        case 77:
          seed = 248;
          break;
        case 78:
          seed = 73;
          break;
        case 79:
          seed = 219;
          break;
        case 80:
          seed = 252;
          break;
        case 81:
          seed = 64;
          break;
        case 82:
          seed = 189;
          break;
        case 83:
          seed = 169;
          break;
        case 84:
          seed = 94;
          break;
        case 85:
          seed = 211;
          break;
        case 86:
          seed = 240;
          break;
        case 87:
          seed = 170;
          break;
        case 88:
          seed = 209;
          break;
        case 89:
          seed = 151;
          break;
        case 90:
          seed = 213;
          break;
        case 91:
          seed = 1;
          break;
        case 92:
          seed = 92;
          break;
        case 93:
          seed = 123;
          break;
        case 94:
          seed = 89;
          break;
        case 95:
          seed = 112;
          break;
        case 96:
          seed = 52;
          break;
        case 97:
          seed = 90;
          break;
        case 98:
          seed = 50;
          break;
        case 99:
          seed = 233;
          break;
        case 100:
          seed = 234;
          break;
        case 101:
          seed = 85;
          break;
        case 102:
          seed = 145;
          break;
        case 103:
          seed = 228;
          break;
        case 104:
          seed = 99;
          break;
        case 105:
          seed = 79;
          break;
        case 106:
          seed = 176;
          break;
        case 107:
          seed = 118;
          break;
        case 108:
          seed = 110;
          break;
        case 109:
          seed = 128;
          break;
        case 110:
          seed = 33;
          break;
        case 111:
          seed = 68;
          break;
        case 112:
          seed = 20;
          break;
        case 113:
          seed = 232;
          break;
        case 114:
          seed = 149;
          break;
        case 115:
          seed = 11;
          break;
        case 116:
          seed = 171;
          break;
        case 117:
          seed = 23;
          break;
        case 118:
          seed = 2;
          break;
        case 119:
          seed = 177;
          break;
        case 120:
          seed = 239;
          break;
        case 121:
          seed = 121;
          break;
        case 122:
          seed = 69;
          break;
        case 123:
          seed = 236;
          break;
        case 124:
          seed = 172;
          break;
        case 125:
          seed = 229;
          break;
        case 126:
          seed = 235;
          break;
        case 127:
          seed = 251;
          break;
        case 128:
          seed = 150;
          break;
        case 129:
          seed = 43;
          break;
        case 130:
          seed = 32;
          break;
        case 131:
          seed = 188;
          break;
        case 132:
          seed = 191;
          break;
        case 133:
          seed = 35;
          break;
        case 134:
          seed = 243;
          break;
        case 135:
          seed = 63;
          break;
        case 136:
          seed = 183;
          break;
        case 137:
          seed = 7;
          break;
        case 138:
          seed = 230;
          break;
        case 139:
          seed = 174;
          break;
        case 140:
          seed = 71;
          break;
        case 141:
          seed = 250;
          break;
        case 142:
          seed = 129;
          break;
        case 143:
          seed = 130;
          break;
        case 144:
          seed = 254;
          break;
        case 145:
          seed = 157;
          break;
        case 146:
          seed = 29;
          break;
        case 147:
          seed = 53;
          break;
        case 148:
          seed = 115;
          break;
        case 149:
          seed = 163;
          break;
        case 150:
          seed = 106;
          break;
        case 151:
          seed = 180;
          break;
        case 152:
          seed = 19;
          break;
        case 153:
          seed = 247;
          break;
        case 154:
          seed = 28;
          break;
        case 155:
          seed = 125;
          break;
        case 156:
          seed = 107;
          break;
        case 157:
          seed = 82;
          break;
        case 158:
          seed = 153;
          break;
        case 159:
          seed = 207;
          break;
        case 160:
          seed = 181;
          break;
        case 161:
          seed = 186;
          break;
        case 162:
          seed = 101;
          break;
        case 163:
          seed = 70;
          break;
        case 164:
          seed = 155;
          break;
        case 165:
          seed = 204;
          break;
        case 166:
          seed = 109;
          break;
        case 167:
          seed = 41;
          break;
        case 168:
          seed = 200;
          break;
        case 169:
          seed = 160;
          break;
        case 170:
          seed = 81;
          break;
        case 171:
          seed = 5;
          break;
        case 172:
          seed = 227;
          break;
        case 173:
          seed = 162;
          break;
        case 174:
          seed = 22;
          break;
        case 175:
          seed = 192;
          break;
        case 176:
          seed = 175;
          break;
        case 177:
          seed = 187;
          break;
        case 178:
          seed = 16;
          break;
        case 179:
          seed = 245;
          break;
        case 180:
          seed = 168;
          break;
        case 181:
          seed = 61;
          break;
        case 182:
          seed = 164;
          break;
        case 183:
          seed = 231;
          break;
        case 184:
          seed = 138;
          break;
        case 185:
          seed = 34;
          break;
        case 186:
          seed = 208;
          break;
        case 187:
          seed = 42;
          break;
        case 188:
          seed = 238;
          break;
        case 189:
          seed = 102;
          break;
        case 190:
          seed = 134;
          break;
        case 191:
          seed = 78;
          break;
        case 192:
          seed = 26;
          break;
        case 193:
          seed = 10;
          break;
        case 194:
          seed = 27;
          break;
        case 195:
          seed = 217;
          break;
        case 196:
          seed = 77;
          break;
        case 197:
          seed = 216;
          break;
        case 198:
          seed = 59;
          break;
        case 199:
          seed = 114;
          break;
        case 200:
          seed = 136;
          break;
        case 201:
          seed = 140;
          break;
        case 202:
          seed = 152;
          break;
        case 203:
          seed = 97;
          break;
        case 204:
          seed = 18;
          break;
        case 205:
          seed = 132;
          break;
        case 206:
          seed = 36;
          break;
        case 207:
          seed = 87;
          break;
        case 208:
          seed = 147;
          break;
        case 209:
          seed = 185;
          break;
        case 210:
          seed = 57;
          break;
        case 211:
          seed = 144;
          break;
        case 212:
          seed = 215;
          break;
        case 213:
          seed = 40;
          break;
        case 214:
          seed = 45;
          break;
        case 215:
          seed = 137;
          break;
        case 216:
          seed = 75;
          break;
        case 217:
          seed = 117;
          break;
        case 218:
          seed = 31;
          break;
        case 219:
          seed = 224;
          break;
        case 220:
          seed = 44;
          break;
        case 221:
          seed = 65;
          break;
        case 222:
          seed = 62;
          break;
        case 223:
          seed = 120;
          break;
        case 224:
          seed = 4;
          break;
        case 225:
          seed = 148;
          break;
        case 226:
          seed = 0;
          break;
        case 227:
          seed = 218;
          break;
        case 228:
          seed = 201;
          break;
        case 229:
          seed = 12;
          break;
        case 230:
          seed = 56;
          break;
        case 231:
          seed = 6;
          break;
        case 232:
          seed = 91;
          break;
        case 233:
          seed = 194;
          break;
        case 234:
          seed = 95;
          break;
        case 235:
          seed = 167;
          break;
        case 236:
          seed = 119;
          break;
        case 237:
          seed = 237;
          break;
        case 238:
          seed = 83;
          break;
        case 239:
          seed = 197;
          break;
        case 240:
          seed = 154;
          break;
        case 241:
          seed = 196;
          break;
        case 242:
          seed = 246;
          break;
        case 243:
          seed = 253;
          break;
        case 244:
          seed = 158;
          break;
        case 245:
          seed = 60;
          break;
        case 246:
          seed = 133;
          break;
        case 247:
          seed = 76;
          break;
        case 248:
          seed = 214;
          break;
        case 249:
          seed = 202;
          break;
        case 250:
          seed = 173;
          break;
        case 251:
          seed = 74;
          break;
        case 252:
          seed = 221;
          break;
        case 253:
          seed = 21;
          break;
        case 254:
          seed = 220;
      }

      int mixedKey = charKey ^ salt;
      int evenKey = (mixedKey & 255) - seed;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixedKey & '\uffff') >>> 8) - seed;
      if (oddKey < 0) {
        oddKey += 256;
      }

      // Even and odd positions use separate rolling keys fed by the decoded chars
      for (int position = 0; position < chars.length; ++position) {
        if (position % 2 == 0) {
          chars[position] = (char) (chars[position] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 255;
        } else {
          chars[position] = (char) (chars[position] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 255;
        }
      }

      decryptedStrings[index] = (new String(chars)).intern();
    }

    return decryptedStrings[index];
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // Unpacks the string table from two packed parts, each a run of length-prefixed chunks
  static {
    String[] strings = new String[11];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\u000b';
    int position = -1;
    int partKey = 12;
    boolean lastPart = false;

    while (true) {
      ++position;
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      int charIndex = 0;
      do {
        int mask;
        switch (charIndex % 7) {
          case 0:
            mask = 1;
            break;
          case 1:
            mask = 70;
            break;
          case 2:
            mask = 57;
            break;
          case 3:
            mask = 11;
            break;
          case 4:
            mask = 77;
            break;
          case 5:
            mask = 95;
            break;
          default:
            mask = 73;
        }
        chars[charIndex] = (char) (chars[charIndex] ^ (partKey ^ mask));
        ++charIndex;
      } while (charIndex < chars.length);

      strings[count++] = new String(chars).intern();
      position += chunkLength;
      if (position < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }

      if (lastPart) {
        break;
      }

      packed = "";
      packedLength = "".length();
      chunkLength = '\u0012';
      position = -1;
      partKey = 100;
      lastPart = true;
    }

    encryptedStrings = strings;
    decryptedStrings = new String[11];
  }
}
