package com.intellij.ide.ui.panel;

import com.intellij.ide.consent2.ServiceState;
import com.intellij.ide.codewithme.ActionCallback2;
import com.intellij.ide.binding.CallStep;
import com.intellij.ide.binding.Presenter;
import com.intellij.ui.components.JBPanel;

import java.awt.CardLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.JComponent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.jetbrains.codeWithMe.model.ReflectionBridge;

class CardSwitchPanel<T extends JBPanel<?>> extends CardPanelBase<Presenter> {

  private final @NotNull T contentPanel;
  private final @NotNull JComponent headerComponent;
  private final @Nullable JComponent secondaryComponent;

  private final @Nullable Consumer<CallStep<ServiceState>> listener;
  private final boolean  showing;

  CardSwitchPanel(@NotNull ActionCallback2 callback,
                  long __cwmActionCallbackTrace,
                  @NotNull Presenter presenter,
                  @NotNull T view,
                  @NotNull JComponent headerComponent,
                  @Nullable JComponent secondaryComponent,
                  @Nullable Consumer<CallStep<ServiceState>> listener,
                  boolean showing) {
    super(__cwmActionCallbackTrace ^ 0x38910792b151L, presenter);

    this.contentPanel = view;
    this.headerComponent = headerComponent;
    this.secondaryComponent = secondaryComponent;
    this.listener = listener;
    this.showing = showing;
  }

  @NotNull JBPanel getPanel(long __cwmActionCallbackTrace) {
    return contentPanel;
  }

  @Override
  void setup(long __cwmActionCallbackTrace) {
    try {
      long registerKey = __cwmActionCallbackTrace ^ 0x83276d3fa4dL;
      int mode = CardPanelBase.mode();
      CardLayout layout = new CardLayout();
      setLayout(layout);
      add(((ServiceState) ReflectionBridge.getField(832607183492590276L, __cwmActionCallbackTrace).get(null)).name(),
          contentPanel);
      if (mode != 0 && showing) {
        if (__cwmActionCallbackTrace >= 0L) {
          // the header gets its own card unless it is the content panel itself
          if (headerComponent != contentPanel) {
            add(((ServiceState) ReflectionBridge.getField(832827752544946272L, __cwmActionCallbackTrace).get(null)).name(),
                headerComponent);
          }
          if (__cwmActionCallbackTrace <= 0L) return;

          if (secondaryComponent != null) {
            add(decode(964281990 - 7618, 964281990 + 12465, (int) __cwmActionCallbackTrace), secondaryComponent);
          }
        }
      }

      Presenter presenter = (Presenter) ReflectionBridge.getField(627429065154420794L, __cwmActionCallbackTrace).get(this);
      Consumer<CallStep<ServiceState>> onStep = step -> {
        try {
          long stepKey = 16855509706707L;
          long checkKey = stepKey ^ 0x7d332f273fe6L;
          long showKey = stepKey ^ 0x142c4d37f411L;
          long stateKey = stepKey ^ 0x5570559c5c97L;
          int stepMode = CardPanelBase.mode();
          handled:
          {
            Object stateValue;
            if (stepMode == 0) {
              stateValue = step;
            } else {
              Method isDone = ReflectionBridge.getMethod(2704802134284064138L, stepKey);
              boolean done;
              try {
                done = (Boolean) isDone.invoke(step, ReflectionBridge.toArgs(checkKey));
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (done) {
                if (secondaryComponent != null) {
                  showCard(showKey, this, layout, decode(-2058061140 - -2856, -2058061140 - -24866, (int) stepKey),
                           secondaryComponent, showing);
                } else {
                  showCard(showKey, this, layout,
                           ((ServiceState) ReflectionBridge.getField(2783058499665299413L, stepKey).get(null)).name(),
                           contentPanel, showing);
                }
                break handled;
              }
              Method getState = ReflectionBridge.getMethod(2704978928375829062L, stepKey);
              try {
                stateValue = getState.invoke(step, ReflectionBridge.toArgs(stateKey));
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }

            ServiceState state = (ServiceState) stateValue;
            if (state == null) break handled;
            int kind = ((int[]) ReflectionBridge.getField(2596455152498006544L, stepKey).get(null))[state.ordinal()];
            if (kind == 1) {
              showCard(showKey, this, layout,
                       ((ServiceState) ReflectionBridge.getField(2783058499665299413L, stepKey).get(null)).name(),
                       contentPanel, showing);
              if (stepMode != 0) break handled;
            } else if (kind != 2) {
              break handled;
            }

            if (stepMode != 0 && headerComponent != contentPanel) {
              showCard(showKey, this, layout,
                       ((ServiceState) ReflectionBridge.getField(2783127031304054129L, stepKey).get(null)).name(),
                       headerComponent, showing);
              break handled;
            }
            showCard(showKey, this, layout,
                     ((ServiceState) ReflectionBridge.getField(2783058499665299413L, stepKey).get(null)).name(),
                     contentPanel, showing);
          }

          if (stepMode != 0 && listener == null) return;
          listener.accept(step);
        } catch (Throwable throwable) {
          throw sneakyThrow(throwable);
        }
      };
      Object[] args = ReflectionBridge.toArgs(ReflectionBridge.getField(622728377096664542L, __cwmActionCallbackTrace).get(null),
                                              onStep, registerKey);
      Method register = ReflectionBridge.getMethod(617644302560055201L, __cwmActionCallbackTrace);
      try {
        register.invoke(presenter, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  private static void showCard(@NotNull long __cwmActionCallbackTrace,
                               @NotNull JComponent cardPanel,
                               @NotNull CardLayout layout,
                               @NotNull String name,
                               @NotNull JComponent child,
                               boolean showing) {
    int mode = CardPanelBase.mode();
    if (__cwmActionCallbackTrace < 0) return;

    if (showing) {
      layout.show(cardPanel, name);
      if (mode != 0) return;
    }

    // replace the whole content with the single requested card
    cardPanel.removeAll();
    cardPanel.add(name, child);
    cardPanel.revalidate();
    cardPanel.repaint();
  }

  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // unpacks the string table; every entry is still encoded and is decoded lazily by decode()
  static {
    String[] strings = new String[17];
    int stringsCount = 0;
    String keyString = "";
    int stringOffset = "".length();
    char charKey = '\n';
    int marker = -1;
    int xorKey = 2;
    boolean lastPart = false;
    while (true) {
      char[] chars = keyString.substring(++marker, marker + charKey).toCharArray();
      int charIndex = 0;
      do {
        int mask;
        switch (charIndex % 7) {
          case 0:
            mask = 80;
            break;
          case 1:
            mask = 118;
            break;
          case 2:
            mask = 84;
            break;
          case 3:
            mask = 89;
            break;
          case 4:
            mask = 7;
            break;
          case 5:
            mask = 106;
            break;
          default:
            mask = 49;
            break;
        }
        chars[charIndex] = (char) (chars[charIndex] ^ (xorKey ^ mask));
        charIndex++;
      } while (charIndex < chars.length);
      strings[stringsCount++] = new String(chars).intern();
      if ((marker += charKey) < stringOffset) {
        charKey = keyString.charAt(marker);
        continue;
      }
      if (lastPart) break;
      keyString = "";
      stringOffset = "".length();
      charKey = '\u0006';
      marker = -1;
      xorKey = 37;
      lastPart = true;
    }
    encodedStrings = strings;
    decodedStrings = new String[17];
  }

  private static String decode(int inp, int decodeIdx, int dexIdx) {
    int index = (inp ^ dexIdx ^ 0xffffa206) & 0xFFFF;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int seed = changeD1(chars[0] & 0xFF);
      int mixed = decodeIdx ^ dexIdx;
      int evenKey = (mixed & 0xff) - seed;
      if (evenKey < 0)
        evenKey += 256;
      int oddKey = ((mixed & 0xFFFF) >>> 8) - seed;
      if (oddKey < 0)
        oddKey += 256;
      for (int i = 0; i < chars.length; i++)
        if (i % 2 == 0) {
          chars[i] ^= evenKey;
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] ^= oddKey;
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }
  private static int changeD1(int inp) {
    return switch (inp) {
      case 0 -> 96;
      case 1 -> 92;
      case 2 -> 103;
      case 3 -> 166;
      case 4 -> 85;
      case 5 -> 224;
      case 6 -> 219;
      case 7 -> 237;
      case 8 -> 0;
      case 9 -> 116;
      case 10 -> 169;
      case 11 -> 6;
      case 12 -> 167;
      case 13 -> 42;
      case 14 -> 117;
      case 15 -> 3;
      case 16 -> 57;
      case 17 -> 25;
      case 18 -> 171;
      case 19 -> 119;
      case 20 -> 61;
      case 21 -> 108;
      case 22 -> 164;
      case 23 -> 62;
      case 24 -> 212;
      case 25 -> 66;
      case 26 -> 186;
      case 27 -> 202;
      case 28 -> 107;
      case 29 -> 88;
      case 30 -> 38;
      case 31 -> 153;
      case 32 -> 229;
      case 33 -> 34;
      case 34 -> 75;
      case 35 -> 105;
      case 36 -> 203;
      case 37 -> 17;
      case 38 -> 120;
      case 39 -> 254;
      case 40 -> 112;
      case 41 -> 90;
      case 42 -> 160;
      case 43 -> 143;
      case 44 -> 19;
      case 45 -> 87;
      case 46 -> 26;
      case 47 -> 47;
      case 48 -> 74;
      case 49 -> 176;
      case 50 -> 30;
      case 51 -> 207;
      case 52 -> 50;
      case 53 -> 95;
      case 54 -> 94;
      case 55 -> 59;
      case 56 -> 4;
      case 57 -> 79;
      case 58 -> 35;
      case 59 -> 206;
      case 60 -> 54;
      case 61 -> 49;
      case 62 -> 31;
      case 63 -> 33;
      case 64 -> 20;
      case 65 -> 195;
      case 66 -> 154;
      case 67 -> 68;
      case 68 -> 136;
      case 69 -> 188;
      case 70 -> 55;
      case 71 -> 123;
      case 72 -> 220;
      case 73 -> 144;
      case 74 -> 39;
      case 75 -> 222;
      case 76 -> 253;
      case 77 -> 76;
      case 78 -> 37;
      case 79 -> 221;
      case 80 -> 158;
      case 81 -> 152;
      case 82 -> 179;
      case 83 -> 170;
      case 84 -> 101;
      case 85 -> 213;
      case 86 -> 209;
      case 87 -> 65;
      case 88 -> 28;
      case 89 -> 192;
      case 90 -> 214;
      case 91 -> 67;
      case 92 -> 155;
      case 93 -> 118;
      case 94 -> 234;
      case 95 -> 180;
      case 96 -> 135;
      case 97 -> 218;
      case 98 -> 235;
      case 99 -> 201;
      case 100 -> 100;
      case 101 -> 223;
      case 102 -> 196;
      case 103 -> 64;
      case 104 -> 127;
      case 105 -> 251;
      case 106 -> 173;
      case 107 -> 22;
      case 108 -> 190;
      case 109 -> 27;
      case 110 -> 168;
      case 111 -> 69;
      case 112 -> 193;
      case 113 -> 245;
      case 114 -> 114;
      case 115 -> 23;
      case 116 -> 187;
      case 117 -> 205;
      case 118 -> 129;
      case 119 -> 52;
      case 120 -> 128;
      case 121 -> 165;
      case 122 -> 130;
      case 123 -> 133;
      case 124 -> 246;
      case 125 -> 97;
      case 126 -> 131;
      case 127 -> 208;
      case 128 -> 16;
      case 129 -> 163;
      case 130 -> 185;
      case 131 -> 53;
      case 132 -> 24;
      case 133 -> 121;
      case 134 -> 243;
      case 135 -> 191;
      case 136 -> 98;
      case 137 -> 7;
      case 138 -> 189;
      case 139 -> 247;
      case 140 -> 115;
      case 141 -> 148;
      case 142 -> 36;
      case 143 -> 124;
      case 144 -> 238;
      case 145 -> 45;
      case 146 -> 227;
      case 147 -> 182;
      case 148 -> 211;
      case 149 -> 5;
      case 150 -> 8;
      case 151 -> 9;
      case 152 -> 141;
      case 153 -> 252;
      case 154 -> 13;
      case 155 -> 140;
      case 156 -> 21;
      case 157 -> 225;
      case 158 -> 157;
      case 159 -> 132;
      case 160 -> 159;
      case 161 -> 102;
      case 162 -> 183;
      case 163 -> 137;
      case 164 -> 70;
      case 165 -> 242;
      case 166 -> 200;
      case 167 -> 175;
      case 168 -> 91;
      case 169 -> 236;
      case 170 -> 174;
      case 171 -> 215;
      case 172 -> 156;
      case 173 -> 151;
      case 174 -> 149;
      case 175 -> 58;
      case 176 -> 255;
      case 177 -> 80;
      case 178 -> 56;
      case 179 -> 150;
      case 180 -> 48;
      case 181 -> 113;
      case 182 -> 230;
      case 183 -> 109;
      case 184 -> 138;
      case 185 -> 217;
      case 186 -> 111;
      case 187 -> 89;
      case 188 -> 145;
      case 189 -> 51;
      case 190 -> 146;
      case 191 -> 232;
      case 192 -> 162;
      case 193 -> 106;
      case 194 -> 241;
      case 195 -> 142;
      case 196 -> 210;
      case 197 -> 249;
      case 198 -> 125;
      case 199 -> 32;
      case 200 -> 72;
      case 201 -> 77;
      case 202 -> 86;
      case 203 -> 139;
      case 204 -> 14;
      case 205 -> 2;
      case 206 -> 178;
      case 207 -> 11;
      case 208 -> 177;
      case 209 -> 84;
      case 210 -> 250;
      case 211 -> 161;
      case 212 -> 198;
      case 213 -> 40;
      case 214 -> 12;
      case 215 -> 239;
      case 216 -> 147;
      case 217 -> 204;
      case 218 -> 228;
      case 219 -> 248;
      case 220 -> 29;
      case 221 -> 194;
      case 222 -> 197;
      case 223 -> 46;
      case 224 -> 172;
      case 225 -> 15;
      case 226 -> 134;
      case 227 -> 233;
      case 228 -> 216;
      case 229 -> 231;
      case 230 -> 71;
      case 231 -> 78;
      case 232 -> 199;
      case 233 -> 81;
      case 234 -> 60;
      case 235 -> 110;
      case 236 -> 244;
      case 237 -> 82;
      case 238 -> 226;
      case 239 -> 44;
      case 240 -> 41;
      case 241 -> 43;
      case 242 -> 184;
      case 243 -> 122;
      case 244 -> 240;
      case 245 -> 73;
      case 246 -> 83;
      case 247 -> 1;
      case 248 -> 93;
      case 249 -> 99;
      case 250 -> 63;
      case 251 -> 18;
      case 252 -> 10;
      case 253 -> 104;
      case 254 -> 126;
      default -> 181;
    };
  }
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T)throwable;
  }
}
