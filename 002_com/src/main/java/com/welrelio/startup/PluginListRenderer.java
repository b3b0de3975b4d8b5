package com.welrelio.startup;

import com.intellij.icons.AllIcons;
import com.intellij.ide.nls.NlsMessages;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.ide.plugins.newui.PluginLogoApi;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.SystemInfo;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.GroupHeaderSeparator;
import com.intellij.ui.LayeredIcon;
import com.intellij.ui.popup.list.SelectablePanel;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.UIUtil;
import com.quasania.coroutines.AppContext;
import com.quasania.coroutines.Environment;
import com.quasania.coroutines.LicenseStatus;
import com.quasania.coroutines.MessageBundle;
import com.quasania.coroutines.internal.AssetLocation;
import com.welrelio.shared.model.AssetData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

@SuppressWarnings({"UseJBColor", "DialogTitleCapitalization"})
final class PluginListRenderer implements ListCellRenderer {
  private final Map<String, Icon> iconCache = new HashMap<>();
  private final Operation state;

  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  static {
    String[] szs = new String[14];
    int count = 0;
    for (int blob = 0; blob < 2; blob++) {
      String encoded = blob == 0 ? "" : "";
      int len = encoded.length();
      char c = blob == 0 ? '\u0004' : '\r';
      int blobKey = blob == 0 ? 4 : 72;
      int i = -1;
      while (true) {
        i++;
        char[] ca = encoded.substring(i, i + c).toCharArray();
        int p = 0;
        do {
          int salt;
          switch (p % 7) {
            case 0: salt = 36; break;
            case 1: salt = 82; break;
            case 2: salt = 70; break;
            case 3: salt = 71; break;
            case 4: salt = 13; break;
            case 5: salt = 66; break;
            default: salt = 52; break;
          }
          ca[p] ^= blobKey ^ salt;
          p++;
        } while (p < ca.length);
        szs[count++] = new String(ca).intern();
        if ((i += c) >= len)
          break;
        // each following segment is prefixed with its length
        c = encoded.charAt(i);
      }
    }
    encodedStrings = szs;
    decodedStrings = new String[14];
  }

  private static void fetchPlugins(Consumer<List> consumer, long key) {
    String[] ss = Config.loadStrings();

    if (ss == null  &&  PluginManagerCore.arePluginsInitialized()) {
      consumer.accept(Arrays.asList(PluginManagerCore.getPlugins()));
      return;
    }

    PluginManagerCore.INSTANCE.getEnabledPluginRawList().thenAcceptAsync(consumer, PluginListRenderer::runLater);
  }

  PluginListRenderer(int keyHigh, short keyMid, char keyLow, Operation state) {
    long key = ((long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48) ^ 0x52AC60D99617L;
    fetchPlugins((Consumer<List>) this::loadIcons, key);
    this.state = state;
  }

  public Component buildCell(JList list_, AppContext modalityCoroutine, int i,
                             long key, boolean selected, boolean focused) {
    long iconKey = key ^ 0x3E67AD17E604L;
    int keyHigh = (int) (iconKey >>> 32);
    int keyMid = (int) (iconKey << 32 >>> 48);
    int keyLow = (int) (iconKey << 48 >>> 48);
    long statusKey = key ^ 0x50c31c8d7369L;
    long headerKey = key ^ 0x480F55CC0600L;
    JPanel panel = new JPanel(new BorderLayout());
    panel.setOpaque(false);

    String[] ss = Config.loadStrings();

    Color nameForeground = UIUtil.getListForeground(selected, true);
    LicenseStatus q = state.getStatus(modalityCoroutine);
    AssetData s = (q == null  &&  ss == null) ? null : q.getAssetData();
    boolean enabled = s == null  &&  ss == null  ||  s.isActive();
    Icon icon = getIcon(keyHigh, modalityCoroutine, (short) keyMid, (char) keyLow, enabled);
    JLabel logoComponent = new JLabel(icon);
    logoComponent.setBorder(JBUI.Borders.empty(6, 10));
    panel.add(logoComponent, decodeString(-370141680 - 638, -370141680 - -25042, (int) key));

    Box box = new Box(BoxLayout.Y_AXIS);
    box.add(Box.createVerticalGlue());
    box.setBorder(JBUI.Borders.emptyRight(10));

    // plugin name
    String pluginName = state.getDisplayName(modalityCoroutine);
    JLabel label = new JLabel(pluginName);
    label.setFont(label.getFont().deriveFont(13f).deriveFont(Font.BOLD));
    label.setForeground(nameForeground);
    box.add(label);

    box.add(Box.createVerticalStrut(JBUI.scale(3)));

    // status text
    JLabel statusComponent = new JLabel(getStatusText(statusKey, modalityCoroutine));
    Color statusColor;
    if (ss == null  &&  (s == null  ||  !s.isActive()))
      statusColor = nameForeground;
    else if (ss == null ? selected : s.isActive())
      statusColor = PluginManagerPanel.pinkColor;
    else
      statusColor = PluginManagerPanel.warningColor;
    statusComponent.setForeground(statusColor);
    if (ss == null) {
      if (!SystemInfo.isWindows) {
        Font font = statusComponent.getFont();
        statusComponent.setFont(font.deriveFont(font.getSize() - 1F));
      }
      box.add(statusComponent);

      box.add(Box.createVerticalGlue());

      panel.add(box, decodeString(-370141680 - 637, -370141680 - -15331, (int) key));
    }

    SelectablePanel mainPanel = SelectablePanel.wrap(panel);
    int topInset = ss != null  &&  selected ? 1 : 0;
    if (ss == null) {
      if (selected)
        mainPanel.setSelectionColor(UIUtil.getListBackground(selected, true));
      mainPanel.setBackground(UIUtil.getListBackground());
      mainPanel.setSelectionArc(JBUI.CurrentTheme.Popup.Selection.ARC.get());
    }
    JBInsets selectionInsets = JBUI.insets(topInset, JBUI.CurrentTheme.Popup.Selection.LEFT_RIGHT_INSET.get());
    mainPanel.setSelectionInsets(selectionInsets);
    mainPanel.setBorder(JBUI.Borders.empty(selectionInsets));

    // the first item of each group gets a header
    boolean selectedItem = isSelectedItem(modalityCoroutine);
    if (ss == null  &&  selectedItem) {
      if (i == 0  ||  !isSelectedItem((AppContext) list_.getModel().getElementAt(i - 1)))
        return wrapWithHeader(list_, headerKey, mainPanel,
            MessageBundle.message(decodeString(-370141680 - 640, -370141680 - -7956, (int) key)), false);
    }
    else if (!selectedItem  &&  (ss != null  ||  i == 0)) {
      return wrapWithHeader(list_, headerKey, mainPanel,
          MessageBundle.message(decodeString(-370141680 - 639, 370141680 - 14850, (int) key)), true);
    }

    if (Environment.current() == null)
      Config.storeStrings(new String[1]);
    return mainPanel;
  }

  @NotNull
  private static JPanel wrapWithHeader(JList list, long key, @Nls SelectablePanel panel, @Nls String title, boolean hideLine) {
    Box box = new Box(BoxLayout.X_AXIS);
    box.setOpaque(true);
    box.setBackground(list.getBackground());

    GroupHeaderSeparator separator = new GroupHeaderSeparator(new JBInsets(0, 20, 8, 0));
    separator.setCaption(title);
    separator.setHideLine(hideLine);
    separator.setCaptionCentered(false);
    box.add(separator);

    JPanel wrapPanel = new JPanel(new BorderLayout());
    wrapPanel.add(panel, decodeString(-1136901180 - 11822, 1136901180 - 6729, (int) key));
    wrapPanel.add(box, decodeString(-1136901180 - 11821, -1136901180 - -2292, (int) key));
    return wrapPanel;
  }

  private boolean isSelectedItem(AppContext modality) {
    String[] ss = Config.loadStrings();
    return (ss == null)  ^  modality.equals(state.getCurrentAsset());
  }

  @NlsContexts.Label
  private String getStatusText(long key, AppContext modality) {
    String[] ss = Config.loadStrings();
    if (modality == PluginManagerPanel.allCategory)
      return " ";

    LicenseStatus q = state.getStatus(modality);
    AssetData asset = (q == null  &&  ss == null) ? null : q.getAssetData();
    if (ss == null  &&  asset == null) {
      return isSelectedItem(modality) ? MessageBundle.message(decodeString(-176289150 + -(char) -22139, 176289150 + (char) -4374, (int) key)) :
             MessageBundle.message(decodeString(-176289150 + -(char) -22138, -176289150 + -(char) -5538, (int) key));
    }

    if (ss == null  &&  asset.isActive())
      return MessageBundle.message(decodeString(-176289150 + -(char) -22129, -176289150 + -(char) -27889, (int) key));

    Date validTo = asset.getExpiryDate();
    if (validTo == null  ||  asset instanceof AssetLocation)
      return MessageBundle.message(decodeString(-176289150 + -(char) -22128, -176289150 + -(char) -12932, (int) key));

    return MessageBundle.message(decodeString(-176289150 + -(char) -22127, -176289150 + -(char) -13799, (int) key),
        NlsMessages.formatDateLong(validTo));
  }

  private Icon getIcon(int keyHigh, AppContext modality, short keyMid, char keyLow, boolean isEnabled) {
    String[] ss = Config.loadStrings();
    Icon q;
    if (ss != null)
      // the renderer is not an icon, so this cast always fails
      q = (Icon) (Object) this;
    else
      q = isSelectedItem(modality) ? iconCache.get(modality.getId()) :
          AppUIUtil.loadApplicationIcon(ScaleContext.create(), 40);
    if (modality == PluginManagerPanel.allCategory)
      q = AllIcons.Plugins.PluginLogo;

    if (q == null)
      return null;

    if (isEnabled) {
      // wrap icon and add a disabled mark
      LayeredIcon layeredIcon = new LayeredIcon(2);
      layeredIcon.setIcon(q, 0, 0);
      layeredIcon.setIcon(AllIcons.Plugins.Disabled, 1, 6);
      return layeredIcon;
    }
    return q;
  }

  @Override
  public Component getListCellRendererComponent(JList list, Object value, int i, boolean selected,
                                                boolean focused) {
    return buildCell(list, (AppContext) value, i, 0x2c4e4063f57bL ^ 0x27c1566c3443L, selected, focused);
  }

  private static void runLater(Runnable runnable) {
    SwingUtilities.invokeLater(runnable);
  }

  private void loadIcons(List descriptors) {
    String[] ss = Config.loadStrings();
    Iterator iterator = descriptors.iterator();
    do {
      if (!iterator.hasNext())
        return;

      IdeaPluginDescriptor descriptor = (IdeaPluginDescriptor) iterator.next();
      if (ss == null  &&  descriptor.getProductCode() == null)
        continue;

      Icon pluginIcon = PluginLogoApi.getIcon(descriptor, 40, 40, null);
      iconCache.put(descriptor.getProductCode(), pluginIcon);
    } while (ss == null);
  }

  private static void fail(int magic) {
    long key = 15003331739880L;
    String message = String.format(decodeString(-1010942910 + -(char) -22023, 1010942910 + (char) -20385, (int) key),
        decodeString(-1010942910 + -(char) -22028, 1010942910 + 25787, (int) key),
        decodeString(-1010942910 + -(char) -22029, 1010942910 + (char) -23241, (int) key));
    throw new IllegalStateException(message);
  }

  private static String decodeString(int index, int seed, int key) {
    int slot = (index ^ key ^ 0xffffd2aa) & 0xffff;
    if (decodedStrings[slot] == null) {
      char[] cas = encodedStrings[slot].toCharArray();
      int sm = 0x0;
      switch (cas[0] & 0xff) {
        case 0: sm = 0x2E; break;
        case 1: sm = 0x40; break;
        case 2: sm = 0x2F; break;
        case 3: sm = 0xAD; break;
        case 4: sm = 0x72; break;
        case 5: sm = 0x42; break;
        case 6: sm = 0xF6; break;
        case 7: sm = 0xF4; break;
        case 8: sm = 0x5F; break;
        case 9: sm = 0x37; break;
        case 10: sm = 0x31; break;
        case 11: sm = 0x29; break;
        case 12: sm = 0x95; break;
        case 13: sm = 0xB4; break;
        case 14: sm = 0xCE; break;
        case 15: sm = 0x6D; break;
        case 16: sm = 0x8F; break;
        case 17: sm = 0xFA; break;
        case 18: sm = 0xC5; break;
        case 19: sm = 0x3A; break;
        case 20: sm = 0x54; break;
        case 21: sm = 0x18; break;
        case 22: sm = 0xAE; break;
        case 23: sm = 0xC8; break;
        case 24: sm = 0x93; break;
        case 25: sm = 0x70; break;
        case 26: sm = 0x41; break;
        case 27: sm = 0xB; break;
        case 28: sm = 0x44; break;
        case 29: sm = 0xD5; break;
        case 30: sm = 0x17; break;
        case 31: sm = 0x8E; break;
        case 32: sm = 0xA; break;
        case 33: sm = 0xE; break;
        case 34: sm = 0xC1; break;
        case 35: sm = 0xF0; break;
        case 36: sm = 0xBC; break;
        case 37: sm = 0xFD; break;
        case 38: sm = 0xEB; break;
        case 39: sm = 0xE6; break;
        case 40: sm = 0x62; break;
        case 41: sm = 0x46; break;
        case 42: sm = 0x43; break;
        case 43: sm = 0x61; break;
        case 44: sm = 0x6B; break;
        case 45: sm = 0x32; break;
        case 46: sm = 0x94; break;
        case 47: sm = 0x58; break;
        case 48: sm = 0x4; break;
        case 49: sm = 0x1C; break;
        case 50: sm = 0x7F; break;
        case 51: sm = 0xE0; break;
        case 52: sm = 0xBB; break;
        case 53: sm = 0x7D; break;
        case 54: sm = 0xB8; break;
        case 55: sm = 0x7A; break;
        case 56: sm = 0x5E; break;
        case 57: sm = 0x4E; break;
        case 58: sm = 0x4A; break;
        case 59: sm = 0x15; break;
        case 60: sm = 0x28; break;
        case 61: sm = 0x53; break;
        case 62: sm = 0xF1; break;
        case 63: sm = 0x57; break;
        case 64: sm = 0xC3; break;
        case 65: sm = 0xF5; break;
        case 66: sm = 0xF3; break;
        case 67: sm = 0x4F; break;
        case 68: sm = 0x7E; break;
        case 69: sm = 0x64; break;
        case 70: sm = 0xB2; break;
        case 71: sm = 0x7C; break;
        case 72: sm = 0x3F; break;
        case 73: sm = 0xEC; break;
        case 74: sm = 0x60; break;
        case 75: sm = 0xC7; break;
        case 76: sm = 0x88; break;
        case 77: sm = 0x77; break;
        case 78: sm = 0x35; break;
        case 79: sm = 0x71; break;
        case 80: sm = 0x76; break;
        case 81: sm = 0xCC; break;
        case 82: sm = 0xE3; break;
        case 83: sm = 0x4B; break;
        case 84: sm = 0x2C; break;
        case 85: sm = 0x87; break;
        case 86: sm = 0x8B; break;
        case 87: sm = 0xAC; break;
        case 88: sm = 0xA1; break;
        case 89: sm = 0xA9; break;
        case 90: sm = 0xD1; break;
        case 91: sm = 0x38; break;
        case 92: sm = 0x78; break;
        case 93: sm = 0xD4; break;
        case 94: sm = 0x63; break;
        case 95: sm = 0xAA; break;
        case 96: sm = 0xFB; break;
        case 97: sm = 0x59; break;
        case 98: sm = 0xD7; break;
        case 99: sm = 0xE2; break;
        case 100: sm = 0xA2; break;
        case 101: sm = 0x6; break;
        case 102: sm = 0x7; break;
        case 103: sm = 0x14; break;
        case 104: sm = 0xAF; break;
        case 105: sm = 0xA8; break;
        case 106: sm = 0xCB; break;
        case 107: sm = 0x5A; break;
        case 108: sm = 0xD; break;
        case 109: sm = 0xE4; break;
        case 110: sm = 0x82; break;
        case 111: sm = 0x36; break;
        case 112: sm = 0x20; break;
        case 113: sm = 0xF9; break;
        case 114: sm = 0x52; break;
        case 115: sm = 0x30; break;
        case 116: sm = 0xF2; break;
        case 117: sm = 0x5; break;
        case 118: sm = 0x34; break;
        case 119: sm = 0x2D; break;
        case 120: sm = 0xBF; break;
        case 121: sm = 0x55; break;
        case 122: sm = 0xED; break;
        case 123: sm = 0xFC; break;
        case 124: sm = 0x98; break;
        case 125: sm = 0xEF; break;
        case 126: sm = 0xB3; break;
        case 127: sm = 0xB0; break;
        case 128: sm = 0xF7; break;
        case 129: sm = 0x16; break;
        case 130: sm = 0x97; break;
        case 131: sm = 0x96; break;
        case 132: sm = 0x8A; break;
        case 133: sm = 0xDB; break;
        case 134: sm = 0xC9; break;
        case 135: sm = 0x9B; break;
        case 136: sm = 0x80; break;
        case 137: sm = 0x86; break;
        case 138: sm = 0x49; break;
        case 139: sm = 0x3C; break;
        case 140: sm = 0x9A; break;
        case 141: sm = 0xB6; break;
        case 142: sm = 0xB7; break;
        case 143: sm = 0x9F; break;
        case 144: sm = 0x74; break;
        case 145: sm = 0xA3; break;
        case 146: sm = 0xB9; break;
        case 147: sm = 0xBE; break;
        case 148: sm = 0xEE; break;
        case 149: sm = 0xB1; break;
        case 150: sm = 0x9D; break;
        case 151: sm = 0x75; break;
        case 152: sm = 0xCD; break;
        case 153: sm = 0xC4; break;
        case 154: sm = 0xE5; break;
        case 155: sm = 0x27; break;
        case 156: sm = 0xC2; break;
        case 157: sm = 0x12; break;
        case 158: sm = 0x65; break;
        case 159: sm = 0xAB; break;
        case 160: sm = 0xF8; break;
        case 161: sm = 0x90; break;
        case 162: sm = 0x1F; break;
        case 163: sm = 0x69; break;
        case 164: sm = 0x67; break;
        case 165: sm = 0xE8; break;
        case 166: sm = 0x6F; break;
        case 167: sm = 0xD6; break;
        case 168: sm = 0x79; break;
        case 169: sm = 0x19; break;
        case 170: sm = 0xCF; break;
        case 171: sm = 0x39; break;
        case 172: sm = 0xF; break;
        case 173: sm = 0xFF; break;
        case 174: sm = 0xDE; break;
        case 175: sm = 0x13; break;
        case 176: sm = 0x99; break;
        case 177: sm = 0xE1; break;
        case 178: sm = 0xDA; break;
        case 179: sm = 0x11; break;
        case 180: sm = 0xD2; break;
        case 181: sm = 0xC0; break;
        case 182: sm = 0x89; break;
        case 183: sm = 0x3; break;
        case 184: sm = 0x6C; break;
        case 185: sm = 0x5D; break;
        case 186: sm = 0x85; break;
        case 187: sm = 0x1B; break;
        case 188: sm = 0xA5; break;
        case 189: sm = 0x25; break;
        case 190: sm = 0xA6; break;
        case 191: sm = 0x91; break;
        case 192: sm = 0x3B; break;
        case 193: sm = 0x22; break;
        case 194: sm = 0xFE; break;
        case 195: sm = 0x1; break;
        case 196: sm = 0x9E; break;
        case 197: sm = 0x4C; break;
        case 198: sm = 0xD8; break;
        case 199: sm = 0x92; break;
        case 200: sm = 0x51; break;
        case 201: sm = 0xDF; break;
        case 202: sm = 0x68; break;
        case 203: sm = 0xE9; break;
        case 204: sm = 0x2; break;
        case 205: sm = 0x24; break;
        case 206: sm = 0x73; break;
        case 207: sm = 0xA0; break;
        case 208: sm = 0x84; break;
        case 209: sm = 0x1A; break;
        case 210: sm = 0x10; break;
        case 211: sm = 0x21; break;
        case 212: sm = 0xDD; break;
        case 213: sm = 0x7B; break;
        case 214: sm = 0x5B; break;
        case 215: sm = 0x83; break;
        case 216: sm = 0xEA; break;
        case 217: sm = 0x56; break;
        case 218: sm = 0x26; break;
        case 219: sm = 0x48; break;
        case 220: sm = 0x66; break;
        case 221: sm = 0x50; break;
        case 222: sm = 0xD9; break;
        case 223: sm = 0x2A; break;
        case 224: sm = 0x9; break;
        case 225: sm = 0x1D; break;
        case 226: sm = 0xBA; break;
        case 227: sm = 0x45; break;
        case 228: sm = 0x1E; break;
        case 229: sm = 0x8C; break;
        case 230: sm = 0x8D; break;
        case 231: sm = 0xCA; break;
        case 232: sm = 0xD3; break;
        case 233: sm = 0x6E; break;
        case 234: sm = 0x5C; break;
        case 235: sm = 0xE7; break;
        case 236: sm = 0xC; break;
        case 237: sm = 0xDC; break;
        case 238: sm = 0x8; break;
        case 239: sm = 0x2B; break;
        case 240: sm = 0x9C; break;
        case 241: sm = 0xBD; break;
        case 242: sm = 0x6A; break;
        case 243: sm = 0xA4; break;
        case 244: sm = 0x47; break;
        case 245: sm = 0xA7; break;
        case 246: sm = 0x3D; break;
        case 247: sm = 0x81; break;
        case 248: sm = 0xC6; break;
        case 249: sm = 0x3E; break;
        case 250: sm = 0xB5; break;
        case 251: sm = 0x23; break;
        case 252: sm = 0x4D; break;
        case 253: sm = 0xD0; break;
        case 254: sm = 0x33;
      }
      int mix = seed ^ key;
      int evenKey = (mix & 0xff) - sm;
      if (evenKey < 0)
        evenKey += 256;
      int oddKey = ((mix & 0xffff) >>> 8) - sm;
      if (oddKey < 0)
        oddKey += 256;
      // even and odd positions use separate rolling keys
      for (int cai = 0; cai < cas.length; cai++) {
        if (cai % 2 == 0) {
          cas[cai] ^= evenKey;
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ cas[cai]) & 0xff;
        } else {
          cas[cai] ^= oddKey;
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ cas[cai]) & 0xff;
        }
      }
      decodedStrings[slot] = new String(cas).intern();
    }
    return decodedStrings[slot];
  }
}
