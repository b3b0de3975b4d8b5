package com.intellij.ide.consent2;

import com.intellij.icons.AllIcons;
import com.intellij.ide.BrowserUtil;
import com.intellij.ide.IdeBundle;
import com.intellij.ide.gdpr.Consent;
import com.intellij.ide.codewithme.CallFrame;
import com.intellij.ide.codewithme.OnboardingStepPanel;
import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.AnimatedIcon;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.JBColor;
import com.intellij.ui.SeparatorWithText;
import com.intellij.ui.components.ActionLink;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.components.JBTextField;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.Alarm;
import com.intellij.util.SVGLoader;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.concurrency.EdtExecutorService;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBDimension;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.UIUtil;

import com.jetbrains.codeWithMe.model.ReflectionBridge;
import com.jetbrains.security.codec.ChildEntry;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.accessibility.AccessibleContext;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConsentPanel extends JPanel implements Disposable {
  private static final Logger LOG;

  private final String title;
  @Nullable
  private final ConsentHolder consentHolder;
  private final Settings settings;
  private RemoteProxy proxy;
  private SessionBinding model;
  private final Runnable onDone;

  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // Decodes the string table in two passes with different keys.
  static {
    String[] strings = new String[39];
    int count = 0;
    String blob = "";
    int blobLength = "".length();
    char chunkLength = '\r';
    int offset = -1;
    int key = 101;
    boolean lastBlob = false;
    while (true) {
      offset++;
      char[] chars = blob.substring(offset, offset + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0:
            mask = 53;
            break;
          case 1:
            mask = 112;
            break;
          case 2:
            mask = 15;
            break;
          case 3:
            mask = 42;
            break;
          case 4:
            mask = 10;
            break;
          case 5:
            mask = 109;
            break;
          default:
            mask = 92;
            break;
        }
        chars[index] = (char) (chars[index] ^ (key ^ mask));
        index++;
      }
      while (index < chars.length);
      strings[count++] = new String(chars).intern();
      if ((offset += chunkLength) < blobLength) {
        chunkLength = blob.charAt(offset);
        continue;
      }
      if (lastBlob) {
        break;
      }
      blob = "";
      blobLength = "".length();
      chunkLength = '\u0006';
      offset = -1;
      key = 18;
      lastBlob = true;
    }
    encodedStrings = strings;
    decodedStrings = new String[39];
    LOG = Logger.getInstance(ConsentPanel.class);
  }

  public ConsentPanel(@NotNull Settings settings,
                      @NotNull Runnable onDone,
                      Stage state,
                      @NotNull @NlsSafe String title, long hash) {
    try {
      long consentKey = hash ^ 0x74df8db43697L;
      long holderKey = hash ^ 0x51143ab97cb3L;
      long observeKey = hash ^ 0x5a1e174de4f7L;
      long layoutKey = hash ^ 0x2090d3a2e3a4L;
      boolean checked = ServiceState.checked();
      this.title = title;
      this.settings = settings;
      this.onDone = onDone;

      Consent consent;
      if (hash > 0L) {
        if (state == (Stage) ReflectionBridge.field(-6608967721434014065L, hash).get(null)) {
          consent = null;
        }
        else {
          Object[] consentArgs = ReflectionBridge.args(consentKey);
          Method createConsent = ReflectionBridge.method(-6579705746683983669L, hash);
          try {
            consent = (Consent) createConsent.invoke(null, consentArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      else {
        consent = (Consent) (Object) state;
      }
      consentHolder = consent != null ? new ConsentHolder(holderKey, consent) : null;

      Object stateSource = ReflectionBridge.field(-6613873562958574595L, hash).get(this);
      Object[] modeArgs = ReflectionBridge.args(new ModeSwitch(this), observeKey);
      Method observe = ReflectionBridge.method(-6341074942653916363L, hash);
      try {
        observe.invoke(stateSource, modeArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] layoutArgs = ReflectionBridge.args(state, layoutKey);
      Method layoutCall = ReflectionBridge.method(-6608892658466693660L, hash);
      try {
        layoutCall.invoke(this, layoutArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      setBackground(JBColor.background());

      Object[] settingsArgs = ReflectionBridge.args(new SettingsListener(this), observeKey);
      Method observeSettings = ReflectionBridge.method(-6341074942653916363L, hash);
      try {
        observeSettings.invoke(settings, settingsArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      if (CallFrame.current() != null) {
        return;
      }
      ServiceState.setChecked(!checked);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void dispose() {
    try {
      long seed = 89288000609953L;
      long acceptKey = seed ^ 0x3a38c9913493L;
      long disposeKey = seed ^ 0x3cc91a4b55c6L;
      long closeKey = seed ^ 0x3cc91a4b55c6L;
      boolean unchecked = ServiceState.unchecked();

      Object[] firstArgs = ReflectionBridge.args(acceptKey, ReflectionBridge.field(2026589640057862911L, seed).get(this));
      Method acceptCheck = ReflectionBridge.method(2026050608117605911L, seed);
      boolean accepted;
      try {
        accepted = (Boolean) acceptCheck.invoke(null, firstArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      RemoteProxy proxy;
      if (unchecked) {
        if (!accepted) {
          return;
        }
        proxy = (RemoteProxy) ReflectionBridge.field(2025931323079749770L, seed).get(this);
      }
      else {
        if (accepted) {
          Object first = ReflectionBridge.field(2026589640057862911L, seed).get(this);
          Object[] disposeArgs = ReflectionBridge.args(disposeKey);
          Method disposeFirst = ReflectionBridge.method(2026548877070138248L, seed);
          try {
            disposeFirst.invoke(first, disposeArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        proxy = (RemoteProxy) ReflectionBridge.field(2025931323079749770L, seed).get(this);
        Object[] proxyArgs = ReflectionBridge.args(acceptKey, proxy);
        Method proxyCheck = ReflectionBridge.method(2026050608117605911L, seed);
        try {
          accepted = (Boolean) proxyCheck.invoke(null, proxyArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!accepted) {
          return;
        }
        proxy = (RemoteProxy) ReflectionBridge.field(2025931323079749770L, seed).get(this);
      }

      Object[] closeArgs = ReflectionBridge.args(closeKey);
      Method close = ReflectionBridge.method(2046308207576734951L, seed);
      try {
        close.invoke(proxy, closeArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void buildLayout(Stage state,
                           long hash) {
    try {
      long linkRowKey = hash ^ 0x45c70936919fL;
      long titleKey = hash ^ 0x613fa9efff1aL;
      long observeKey = hash ^ 0x12c38821793cL;
      long acceptKey = hash ^ 0x7e1afdc6f9b5L;
      long inputKey = hash ^ 0x42a668d9956eL;
      long buttonKey = hash ^ 0x321d088f1c61L;
      long cardKey = hash ^ 0x5b6576597f09L;
      long listenKey = hash ^ 0x7a8ec4ef0753L;
      boolean checked = ServiceState.checked();
      setLayout(new GridBagLayout());

      GridBagConstraints c = new GridBagConstraints();
      c.gridx = 0;
      c.gridy = 0;
      c.fill = GridBagConstraints.NONE;
      c.anchor = GridBagConstraints.CENTER;
      c.weightx = 1.0;
      c.insets = JBInsets.emptyInsets();

      c.fill = GridBagConstraints.HORIZONTAL;
      Object[] linkRowArgs = ReflectionBridge.args(linkRowKey);
      Method linkRow = ReflectionBridge.method(5156842653353397767L, hash);
      JComponent linkRowComponent;
      try {
        linkRowComponent = (JComponent) linkRow.invoke(this, linkRowArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      add(linkRowComponent, c);

      c.fill = GridBagConstraints.NONE;

      Icon icon = AppUIUtil.loadApplicationIcon(ScaleContext.create(), 48);
      Icon successIcon = AllIcons.General.SuccessLogin;
      JLabel logoLabel = new JLabel();

      if (checked) {
        if (icon != null) {
          c.gridy++;
          c.insets = JBUI.insetsBottom(24);
          logoLabel.setIcon(icon);
          add(logoLabel, c);
        }
        c.gridy++;
        c.insets = JBInsets.emptyInsets();
      }

      Object[] titleArgs = ReflectionBridge.args(titleKey, ReflectionBridge.field(5183408191789100274L, hash).get(this));
      Method titleText = ReflectionBridge.method(5156788318087858378L, hash);
      String rawTitle;
      try {
        rawTitle = (String) titleText.invoke(state, titleArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JLabel titleLabel = new JLabel(rawTitle);
      titleLabel.setFont(JBFont.h1());
      add(titleLabel, c);

      Object flowStatus = ReflectionBridge.field(5157445767247636569L, hash).get(this);
      Object[] titleObserverArgs = ReflectionBridge.args(observeKey, (Observer) newState -> {
        try {
          long seed = 140262167142153L;
          Icon stateIcon = newState == (ServiceState) ReflectionBridge.field(-2430299413648466517L, seed).get(null)
                           ? successIcon : icon;
          logoLabel.setIcon(stateIcon);
          String text = newState == (ServiceState) ReflectionBridge.field(-2430299413648466517L, seed).get(null)
                        ? IdeBundle.message(decrypt(1420143450 - 4726, 1420143450 + 8235, (int) seed),
                                            new Object[]{(String) ReflectionBridge.field(-2465328339466258732L, seed).get(this)})
                        : rawTitle;
          titleLabel.setText(text);
        }
        catch (Throwable t) {
          throw rethrow(t);
        }
      });
      Method observeTitle = ReflectionBridge.method(4919514511173868884L, hash);
      try {
        observeTitle.invoke(flowStatus, titleObserverArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] acceptArgs = ReflectionBridge.args(acceptKey);
      Method acceptCall = ReflectionBridge.method(5183448329372973965L, hash);
      JComponent acceptPanel;
      try {
        acceptPanel = (JComponent) acceptCall.invoke(this, acceptArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] inputArgs = ReflectionBridge.args(inputKey);
      Method inputCall = ReflectionBridge.method(5183537310449120059L, hash);
      JComponent inputPanel;
      try {
        inputPanel = (JComponent) inputCall.invoke(this, inputArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buttonArgs = ReflectionBridge.args(buttonKey);
      Method buttonCall = ReflectionBridge.method(5183577006870571724L, hash);
      JComponent dialCallPanel;
      try {
        dialCallPanel = (JComponent) buttonCall.invoke(this, buttonArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      CardLayout layout = new CardLayout();
      JPanel cardPanel = new JPanel(layout);
      cardPanel.setOpaque(false);
      cardPanel.add(((ServiceState) ReflectionBridge.field(4927877622097569065L, hash).get(null)).name(), acceptPanel);
      cardPanel.add(((ServiceState) ReflectionBridge.field(4927950819816114061L, hash).get(null)).name(), inputPanel);
      cardPanel.add(decrypt(784191810 - (char) -12696, -784191810 - -26894, (int) hash), dialCallPanel);
      Object[] cardArgs = ReflectionBridge.args(cardKey, ReflectionBridge.field(5157445767247636569L, hash).get(this));
      Method cardName = ReflectionBridge.method(5183100261982763174L, hash);
      String card;
      try {
        card = (String) cardName.invoke(state, cardArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      layout.show(cardPanel, card);

      boolean addSwitcher;
      if (hash < 0L) {
        addSwitcher = !checked;
      }
      else if (!checked) {
        addSwitcher = true;
      }
      else if (state != (Stage) ReflectionBridge.field(5122200222728644110L, hash).get(null)) {
        addSwitcher = true;
      }
      else {
        Object successStatus = ReflectionBridge.field(5157445767247636569L, hash).get(this);
        Object[] successArgs = ReflectionBridge.args(new SuccessObserver(this), listenKey);
        Method listenSuccess = ReflectionBridge.method(4925769758946195601L, hash);
        try {
          listenSuccess.invoke(successStatus, successArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        addSwitcher = false;
      }

      if (addSwitcher) {
        CardSwitcher switcher = new CardSwitcher(this, layout, cardPanel);
        Object switchStatus = ReflectionBridge.field(5157445767247636569L, hash).get(this);
        Object[] listenArgs = ReflectionBridge.args(switcher, listenKey);
        Method listenSwitch = ReflectionBridge.method(4925769758946195601L, hash);
        try {
          listenSwitch.invoke(switchStatus, listenArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object observeStatus = ReflectionBridge.field(5157445767247636569L, hash).get(this);
        Object[] observeArgs = ReflectionBridge.args(observeKey, switcher);
        Method observeSwitch = ReflectionBridge.method(4919514511173868884L, hash);
        try {
          observeSwitch.invoke(observeStatus, observeArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      c.gridy++;
      c.fill = GridBagConstraints.BOTH;
      c.weighty = 1.0;
      add(cardPanel, c);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private JComponent createLinkRow(long hash) {
    try {
      long observeKey = hash ^ 0x3f49cdd996ccL;
      JBBox box = JBBox.createHorizontalBox();

      box.setMinimumSize(new Dimension(0, 75));
      box.setPreferredSize(new Dimension(0, 75));
      box.setOpaque(false);

      ActionLink signOut = new ActionLink(IdeBundle.message(decrypt(663476340 - 17712, -663476340 - -10352, (int) hash), new Object[0]), event -> {
        try {
          long seed = 91899422534181L;
          long acceptKey = seed ^ 0x389932714017L;
          long signOutKey = seed ^ 0x3e68e1ab2142L;
          boolean unchecked = ServiceState.unchecked();
          RemoteProxy proxy = (RemoteProxy) ReflectionBridge.field(7537213145541051406L, seed).get(this);
          if (!unchecked) {
            Object[] acceptArgs = ReflectionBridge.args(acceptKey, proxy);
            Method acceptCheck = ReflectionBridge.method(7537329138813637267L, seed);
            boolean accepted;
            try {
              accepted = (Boolean) acceptCheck.invoke(null, acceptArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (!accepted) {
              return;
            }
            proxy = (RemoteProxy) ReflectionBridge.field(7537213145541051406L, seed).get(this);
          }
          Object[] signOutArgs = ReflectionBridge.args(signOutKey);
          Method signOutCall = ReflectionBridge.method(7557586464208562275L, seed);
          try {
            signOutCall.invoke(proxy, signOutArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable t) {
          throw rethrow(t);
        }
      });
      signOut.setVisible(false);
      signOut.setBorder(JBUI.Borders.empty(12));
      signOut.setAlignmentX(0.0F);
      signOut.setAlignmentY(0.0F);

      Object flowStatus = ReflectionBridge.field(-3022574650797999674L, hash).get(this);
      Object[] lookupArgs = ReflectionBridge.args(new Lookup(this, signOut), observeKey);
      Method observe = ReflectionBridge.method(-3043135131986433778L, hash);
      try {
        observe.invoke(flowStatus, lookupArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      box.add(signOut);

      return box;
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private JComponent createButtonPanel(long hash) {
    try {
      long buttonKey = hash ^ 0x38239086380aL;
      long stepsKey = hash ^ 0x67c32d9cc429L;
      JPanel panel = new JPanel(new GridBagLayout());
      boolean checked = ServiceState.checked();
      panel.setOpaque(false);

      GridBagConstraints c = new GridBagConstraints();
      c.gridx = 0;
      c.gridy = 0;
      c.fill = GridBagConstraints.NONE;
      c.anchor = GridBagConstraints.CENTER;
      c.weightx = 1.0;
      c.insets = JBUI.insetsTop(22);

      boolean spaced = true;
      int messageId = 1;
      if (!checked) {
        add(Box.createVerticalStrut(40), c);
      }
      else if ((ConsentHolder) ReflectionBridge.field(-3278392208047474283L, hash).get(this) == null) {
        panel.add(Box.createVerticalStrut(40), c);
      }
      else {
        panel.add((ConsentHolder) ReflectionBridge.field(-3278392208047474283L, hash).get(this), c);
        spaced = hash > 0L;
      }
      if (spaced) {
        c.gridy++;
        messageId = 1180940700 + (char) -8678;
        c.insets = JBUI.insetsTop(26);
      }

      Object[] buttonArgs = ReflectionBridge.args(IdeBundle.message(decrypt(messageId, 1180940700 + (char) -6391, (int) hash), new Object[0]),
                                                  (ActionListener) event -> {
                                                    try {
                                                      long seed = 87875254037888L;
                                                      Object[] finishArgs = ReflectionBridge.args(seed ^ 0x5a5e5298c286L);
                                                      Method finishCall = ReflectionBridge.method(3406815049926334720L, seed);
                                                      try {
                                                        finishCall.invoke(this, finishArgs);
                                                      }
                                                      catch (InvocationTargetException e) {
                                                        throw e.getTargetException();
                                                      }
                                                    }
                                                    catch (Throwable t) {
                                                      throw rethrow(t);
                                                    }
                                                  }, buttonKey);
      Method createButton = ReflectionBridge.method(-3278568262962674312L, hash);
      JButton dialCallButton;
      try {
        dialCallButton = (JButton) createButton.invoke(null, buttonArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      dialCallButton.setPreferredSize(new JBDimension(121, 38));
      dialCallButton.setMinimumSize(new JBDimension(121, 38));
      panel.add(dialCallButton, c);

      c.gridy++;
      c.weighty = 1.0;
      c.insets = JBInsets.emptyInsets();
      panel.add(Box.createGlue(), c);
      c.gridy++;
      c.weighty = 0.0;
      c.anchor = GridBagConstraints.WEST;
      c.insets = JBUI.insets(0, 20, 20, 0);

      OnboardingStepPanel onboardingStepPanel =
        new OnboardingStepPanel(stepsKey, (Settings) ReflectionBridge.field(-3243524942436057801L, hash).get(this));
      onboardingStepPanel.setOpaque(false);
      panel.add(onboardingStepPanel, c);

      return panel;
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  void finish(long hash) {
    try {
      long startKey = hash ^ 0xf4d39c88b3dL;
      boolean checked = ServiceState.checked();

      if (checked && (ConsentHolder) ReflectionBridge.field(-1312894351531391278L, hash).get(this) != null) {
        Object holder = ReflectionBridge.field(-1312894351531391278L, hash).get(this);
        Object[] startArgs = ReflectionBridge.args(startKey);
        Method start = ReflectionBridge.method(-1313756142352108123L, hash);
        try {
          start.invoke(holder, startArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      ((Runnable) ReflectionBridge.field(-1313695245955098443L, hash).get(this)).run();
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private JComponent createInputPanel(long hash) {
    try {
      long buttonKey = hash ^ 0x4898f0d0b105L;
      long observeKey = hash ^ 0x4893cc601b32L;
      JPanel panel = new JPanel(new GridBagLayout());
      panel.setOpaque(false);

      GridBag c = new GridBag().setDefaultAnchor(GridBag.CENTER)
                               .setDefaultFill(GridBag.BOTH)
                               .setDefaultWeightX(1.0)
                               .setDefaultInsets(JBInsets.emptyInsets());

      JEditorPane editorPane = new JEditorPane();
      editorPane.setEditable(false);
      editorPane.setContentType(decrypt(640801230 + 17642, -640801230 - 26437, (int) hash));
      editorPane.setOpaque(false);
      editorPane.addHyperlinkListener(new LinkListener(this, editorPane));
      editorPane.setAlignmentX(0.5F);

      JBTextField answerField = new JBTextField();
      Object[] installArgs = ReflectionBridge.args(answerField);
      Method install = ReflectionBridge.method(6597725183558601205L, hash);
      try {
        install.invoke(null, installArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      answerField.setAlignmentX(0.5F);
      answerField.getEmptyText().setText(IdeBundle.message(decrypt(640801230 + 17649, -640801230 - 31398, (int) hash), new Object[0]));
      answerField.setOpaque(false);
      answerField.addKeyListener(new KeyListener(this, answerField));
      answerField.getDocument().addDocumentListener(new DocumentListener(this, answerField));

      Object[] buttonArgs = ReflectionBridge.args(IdeBundle.message(decrypt(640801230 + 17648, 640801230 + 13669, (int) hash), new Object[0]),
                                                  (ActionListener) event -> {
                                                    try {
                                                      long seed = 127699095240932L;
                                                      Object[] saveArgs = ReflectionBridge.args(answerField, seed ^ 0x41bcaf9abba8L);
                                                      Method save = ReflectionBridge.method(-4457806589433664306L, seed);
                                                      try {
                                                        save.invoke(this, saveArgs);
                                                      }
                                                      catch (InvocationTargetException e) {
                                                        throw e.getTargetException();
                                                      }
                                                    }
                                                    catch (Throwable t) {
                                                      throw rethrow(t);
                                                    }
                                                  }, buttonKey);
      Method createButton = ReflectionBridge.method(6597596649393687671L, hash);
      JButton okButton;
      try {
        okButton = (JButton) createButton.invoke(null, buttonArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      okButton.setPreferredSize(new JBDimension(121, 38));
      okButton.setMinimumSize(new JBDimension(121, 38));

      Object validationStatus = ReflectionBridge.field(6625885237264790584L, hash).get(this);
      Object[] validationArgs = ReflectionBridge.args(new ValidationListener(this, editorPane, answerField, okButton), observeKey);
      Method observeValidation = ReflectionBridge.method(6357652632270955760L, hash);
      try {
        observeValidation.invoke(validationStatus, validationArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object fieldStatus = ReflectionBridge.field(6625885237264790584L, hash).get(this);
      Object[] fieldArgs = ReflectionBridge.args(new FieldChangeListener(this, answerField), observeKey);
      Method observeField = ReflectionBridge.method(6357652632270955760L, hash);
      try {
        observeField.invoke(fieldStatus, fieldArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      panel.add(editorPane, c.nextLine().next().insets(20, 120, 0, 120));
      panel.add(answerField, c.nextLine().next().insets(22, 150, 0, 150));
      panel.add(okButton, c.nextLine().next().insetTop(25).fillCellNone().weightx(0.0));
      panel.add(Box.createVerticalGlue(), c.nextLine().next().weighty(1.0));

      return panel;
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void saveInput(JTextComponent answerField, long hash) {
    try {
      long acceptKey = hash ^ 0x5e94deb1517eL;
      long propertiesKey = hash ^ 0x187a60e242dfL;
      long linkKey = hash ^ 0xc6a162c263fL;
      long serviceKey = hash ^ 0x400044b92b3eL;
      long joinKey = hash ^ 0x4d23f6ec5951L;
      boolean checked = ServiceState.checked();

      RemoteProxy proxy = (RemoteProxy) ReflectionBridge.field(8786779479656699239L, hash).get(this);
      if (checked) {
        Object[] acceptArgs = ReflectionBridge.args(acceptKey, proxy);
        Method acceptCheck = ReflectionBridge.method(8786697589030388730L, hash);
        boolean accepted;
        try {
          accepted = (Boolean) acceptCheck.invoke(null, acceptArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!accepted) {
          Object[] propertiesArgs = ReflectionBridge.args(answerField, propertiesKey,
                                                          IdeBundle.message(decrypt(-324005040 + -(char) -10607, 324005040 + (char) -1591, (int) hash),
                                                                            new Object[0]));
          Method properties = ReflectionBridge.method(8786860352928487048L, hash);
          try {
            properties.invoke(null, propertiesArgs);
            return;
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        proxy = (RemoteProxy) ReflectionBridge.field(8786779479656699239L, hash).get(this);
      }

      Object[] linkArgs = ReflectionBridge.args(answerField.getText().trim(), linkKey);
      Method setLink = ReflectionBridge.method(8786900673991992921L, hash);
      try {
        setLink.invoke(proxy, linkArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] serviceArgs = ReflectionBridge.args(serviceKey);
      Method service = ReflectionBridge.method(8846350473656109541L, hash);
      Object serviceInstance;
      try {
        serviceInstance = service.invoke(null, serviceArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] joinArgs = ReflectionBridge.args(joinKey);
      Method join = ReflectionBridge.method(8786980474152785097L, hash);
      try {
        join.invoke(serviceInstance, joinArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static void setClientProperties(JComponent component, @Nls @Nullable long hash, @Nls @Nullable String obj) {
    try {
      boolean checked = ServiceState.checked();
      String key = decrypt(-1941015630 + -(char) -2735, -1941146700 - -(char) -20946, (int) hash);
      String value = obj;
      if (checked) {
        value = value != null ? decrypt(-1941015630 + -(char) -2748, -1941015630 + -(char) -1651, (int) hash) : null;
      }
      component.putClientProperty(key, value);
      component.putClientProperty(decrypt(-1941015630 + -(char) -2749, 1941146700 - (char) -26450, (int) hash), obj);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private JComponent createFooterPanel(long hash) {
    try {
      long separatorKey = hash ^ 0x7aa2eb94d98aL;
      long observeKey = hash ^ 0x4943929fee6L;
      JPanel panel = new JPanel(new GridBagLayout());
      panel.setOpaque(false);

      GridBag c = new GridBag().setDefaultAnchor(GridBag.CENTER)
                               .setDefaultFill(GridBag.NONE)
                               .setDefaultWeightX(0, 1.0)
                               .setDefaultWeightX(1, 0.0)
                               .setDefaultWeightX(2, 1.0)
                               .setDefaultWeightY(0.0);

      Object[] separatorArgs = ReflectionBridge.args(separatorKey);
      Method separatorCall = ReflectionBridge.method(-4745343551626523843L, hash);
      JComponent separator;
      try {
        separator = (JComponent) separatorCall.invoke(this, separatorArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JLabel feedbackText = new JLabel(IdeBundle.message(decrypt(-746836860 - 12575, 746836860 + 26982, (int) hash), new Object[0]));
      feedbackText.setForeground((Color) ReflectionBridge.field(-4745254488421600419L, hash).get(null));
      ActionLink reportLink = new ActionLink(IdeBundle.message(decrypt(-746836860 - 12576, 746836860 + 18830, (int) hash), new Object[0]), event -> {
        try {
          long seed = 21377000686868L;
          ExecutorService appExecutorService = AppExecutorUtil.getAppExecutorService();
          Object[] executeArgs = ReflectionBridge.args((Runnable) () -> {
            try {
              long runSeed = 18810473293454L;
              long urlKey = runSeed ^ 0xf7775741f84L;
              try {
                Object[] urlArgs = ReflectionBridge.args(urlKey);
                Method feedbackUrl = ReflectionBridge.method(2810474713912340468L, runSeed);
                String url;
                try {
                  url = (String) feedbackUrl.invoke(null, urlArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                BrowserUtil.browse(url);
              }
              catch (IOException e) {
                ((Logger) ReflectionBridge.field(2615448365310171972L, runSeed).get(null))
                  .error(decrypt(-1483450260 - -2304, 1483450260 + 19231, (int) runSeed), e);
              }
            }
            catch (Throwable t) {
              throw rethrow(t);
            }
          });
          Method execute = ReflectionBridge.method(4926268344044336504L, seed);
          try {
            execute.invoke(appExecutorService, executeArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable t) {
          throw rethrow(t);
        }
      });

      ActionLink anotherOptionsLink = new ActionLink(IdeBundle.message(decrypt(-746836860 - 12577, -746836860 - 30424, (int) hash), new Object[0]),
                                                     event -> BrowserUtil.browse(decrypt(1581359550 - 23214, -1581359550 - -(char) -29946,
                                                                                         (int) 113393012900083L)));
      JLabel loadingLabel = new JLabel(IdeBundle.message(decrypt(-746836860 - 12578, 746836860 + 28686, (int) hash), new Object[0]),
                                       AnimatedIcon.Default.INSTANCE, 10);
      ActionLink cancelLink = new ActionLink(IdeBundle.message(decrypt(-746836860 - 12579, -746836860 + -(char) -31397, (int) hash), new Object[0]),
                                             event -> {
                                               try {
                                                 long seed = 20782184456714L;
                                                 long acceptKey = seed ^ 0x79ea88a6c838L;
                                                 long cancelKey = seed ^ 0x7f1b5b7ca96dL;
                                                 long serviceKey = seed ^ 0x677e12aeb278L;
                                                 long stopKey = seed ^ 0x4b38c16e3f9L;
                                                 long flowKey = seed ^ 0x5c5d72a3a751L;
                                                 boolean checked = ServiceState.checked();
                                                 if (checked) {
                                                   Object[] acceptArgs = ReflectionBridge.args(acceptKey,
                                                                                               ReflectionBridge.field(-2254993516736985516L, seed).get(this));
                                                   Method acceptCheck = ReflectionBridge.method(-2254410494911210820L, seed);
                                                   boolean accepted;
                                                   try {
                                                     accepted = (Boolean) acceptCheck.invoke(null, acceptArgs);
                                                   }
                                                   catch (InvocationTargetException e) {
                                                     throw e.getTargetException();
                                                   }
                                                   if (accepted) {
                                                     Object holder = ReflectionBridge.field(-2254993516736985516L, seed).get(this);
                                                     Object[] cancelArgs = ReflectionBridge.args(cancelKey);
                                                     Method cancel = ReflectionBridge.method(-2254899726991456477L, seed);
                                                     try {
                                                       cancel.invoke(holder, cancelArgs);
                                                     }
                                                     catch (InvocationTargetException e) {
                                                       throw e.getTargetException();
                                                     }
                                                   }
                                                   Object[] serviceArgs = ReflectionBridge.args(serviceKey);
                                                   Method service = ReflectionBridge.method(-2052889791158677341L, seed);
                                                   Object serviceInstance;
                                                   try {
                                                     serviceInstance = service.invoke(null, serviceArgs);
                                                   }
                                                   catch (InvocationTargetException e) {
                                                     throw e.getTargetException();
                                                   }
                                                   Object[] stopArgs = ReflectionBridge.args(stopKey);
                                                   Method stop = ReflectionBridge.method(-2053336885033644534L, seed);
                                                   try {
                                                     stop.invoke(serviceInstance, stopArgs);
                                                   }
                                                   catch (InvocationTargetException e) {
                                                     throw e.getTargetException();
                                                   }
                                                 }
                                                 Object flow = ReflectionBridge.field(-2254106279622045828L, seed).get(this);
                                                 Object[] flowArgs = ReflectionBridge.args(true, null, flowKey);
                                                 Method cancelFlow = ReflectionBridge.method(-2292063107993272623L, seed);
                                                 try {
                                                   cancelFlow.invoke(flow, flowArgs);
                                                 }
                                                 catch (InvocationTargetException e) {
                                                   throw e.getTargetException();
                                                 }
                                               }
                                               catch (Throwable t) {
                                                 throw rethrow(t);
                                               }
                                             });
      JBBox cancelBox = JBBox.createHorizontalBox();
      cancelBox.add(loadingLabel);
      cancelBox.add(Box.createHorizontalStrut(5));
      cancelBox.add(cancelLink);
      cancelBox.setVisible(false);

      Object loadingState = ReflectionBridge.field(-4744661489868746260L, hash).get(this);
      Object[] boxArgs = ReflectionBridge.args(new BoxListener(this, cancelBox), observeKey);
      Method observe = ReflectionBridge.method(-4760683701524791004L, hash);
      try {
        observe.invoke(loadingState, boxArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      JBBox signUp = JBBox.createHorizontalBox();
      signUp.add(feedbackText);
      signUp.add(Box.createHorizontalStrut(5));
      signUp.add(reportLink);
      signUp.setBorder(JBUI.Borders.empty());

      panel.add(Box.createHorizontalGlue(), c.nextLine().next());
      panel.add(separator, c.next().insets(JBUI.insetsTop(32)));
      panel.add(Box.createHorizontalGlue(), c.next());
      panel.add(signUp, c.nextLine().next().coverLine(3).insetTop(22));
      panel.add(cancelBox, c.nextLine().next().coverLine(3).insetTop(25));
      panel.add(Box.createVerticalGlue(), c.nextLine().next().coverLine(3).weighty(1.0));
      panel.add(anotherOptionsLink, c.nextLine().next().coverLine(3).insetBottom(16));

      return panel;
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static boolean isAccepted(long hash, RemoteBase remote) {
    try {
      long activeKey = hash ^ 0x436fbda2a16aL;
      boolean checked = ServiceState.checked();
      if (checked && remote == null) {
        return false;
      }
      Object[] activeArgs = ReflectionBridge.args(activeKey);
      Method activeCheck = ReflectionBridge.method(3133781234983745938L, hash);
      boolean active;
      try {
        active = (Boolean) activeCheck.invoke(remote, activeArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (!checked) {
        return active;
      }
      return !active;
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @NotNull
  private JComponent createAcceptPanel(long hash) {
    try {
      long buttonKey = hash ^ 0x7e3dee0d8d5bL;
      long itemsKey = hash ^ 0x372e3d39afdL;
      JPanel panel = new JPanel(new GridBagLayout());
      panel.setOpaque(false);
      panel.setBorder(JBUI.Borders.empty());

      GridBag bag = new GridBag().setDefaultWeightX(1.0)
                                 .setDefaultFill(GridBag.HORIZONTAL)
                                 .setDefaultPaddingX(0)
                                 .setDefaultInsets(JBUI.emptyInsets());

      Object[] buttonArgs = ReflectionBridge.args(IdeBundle.message(decrypt(955238160 - (char) -23514, 955238160 - (char) -18071, (int) hash), new Object[0]),
                                                  (ActionListener) event -> {
                                                    try {
                                                      long seed = 8594292397225L;
                                                      Object[] clickArgs = ReflectionBridge.args(null, event, seed ^ 0x12c1116b2f25L);
                                                      Method click = ReflectionBridge.method(-2995092933028197816L, seed);
                                                      try {
                                                        click.invoke(this, clickArgs);
                                                      }
                                                      catch (InvocationTargetException e) {
                                                        throw e.getTargetException();
                                                      }
                                                    }
                                                    catch (Throwable t) {
                                                      throw rethrow(t);
                                                    }
                                                  }, buttonKey);
      Method createButton = ReflectionBridge.method(7480876555123961897L, hash);
      JButton signInBtn;
      try {
        signInBtn = (JButton) createButton.invoke(null, buttonArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      signInBtn.setPreferredSize(new JBDimension(230, 38));
      signInBtn.setMinimumSize(new JBDimension(230, 38));
      panel.add(signInBtn, bag.nextLine().next());

      Object[] itemsArgs = ReflectionBridge.args(itemsKey, (Consumer<List>) list -> {
        try {
          long seed = 55483898075110L;
          long separatorKey = seed ^ 0x4176e56391b2L;
          long boxKey = seed ^ 0x1af558930c17L;
          Object[] emptyArgs = ReflectionBridge.noArgs();
          Method emptyCheck = ReflectionBridge.method(1636990449166484308L, seed);
          boolean empty;
          try {
            empty = (Boolean) emptyCheck.invoke(list, emptyArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (!empty) {
            Object[] separatorArgs = ReflectionBridge.args(separatorKey);
            Method separatorCall = ReflectionBridge.method(1538576394273680148L, seed);
            JComponent separator;
            try {
              separator = (JComponent) separatorCall.invoke(null, separatorArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            panel.add(separator, bag.nextLine().next().insets(5, 0, 5, 0));
            Object[] boxArgs = ReflectionBridge.args(boxKey);
            Method boxCall = ReflectionBridge.method(1538620728333818275L, seed);
            JBBox iconsBox;
            try {
              iconsBox = (JBBox) boxCall.invoke(null, boxArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            list.forEach((Consumer<Pair>) pair -> {
              try {
                long itemSeed = 36086592393195L;
                long cardKey = itemSeed ^ 0x7d440f02a27dL;
                boolean unchecked = ServiceState.unchecked();
                if (unchecked) {
                  return;
                }
                if (iconsBox.getComponentCount() > 0) {
                  iconsBox.add(Box.createHorizontalGlue());
                }
                Object[] cardArgs = ReflectionBridge.args(cardKey, (ChildEntry) pair.first, (Image) pair.second);
                Method cardCall = ReflectionBridge.method(5561276292204087910L, itemSeed);
                JComponent card;
                try {
                  card = (JComponent) cardCall.invoke(this, cardArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                iconsBox.add(card);
              }
              catch (Throwable t) {
                throw rethrow(t);
              }
            });
            panel.add(iconsBox, bag.nextLine().next());
            revalidate();
          }
        }
        catch (Throwable t) {
          throw rethrow(t);
        }
      });
      Method loadCall = ReflectionBridge.method(7481049666053142334L, hash);
      try {
        loadCall.invoke(this, itemsArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      return panel;
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @NotNull
  private static JBBox createBox(long hash) {
    IconsBox box = new IconsBox(0);
    return box;
  }

  private JComponent createIconButton(long hash, ChildEntry item, Image img) {
    try {
      long nameKey = hash ^ 0x1cf2613bfee6L;
      JButton iconButton = new IconButton(this);
      AccessibleContext accessibleContext = iconButton.getAccessibleContext();
      Object[] nameArgs = ReflectionBridge.args(nameKey);
      Method nameCall = ReflectionBridge.method(-1201518500925207812L, hash);
      String name;
      try {
        name = (String) nameCall.invoke(item, nameArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      accessibleContext.setAccessibleName(name);
      Icon buttonIcon;
      if (img != null) {
        buttonIcon = new ImageIcon(img);
      }
      else {
        buttonIcon = AllIcons.General.NotificationWarning;
      }
      iconButton.setIcon(buttonIcon);
      iconButton.setOpaque(false);
      iconButton.setCursor(Cursor.getPredefinedCursor(12));
      iconButton.setContentAreaFilled(false);
      iconButton.addActionListener(event -> {
        try {
          long seed = 32781639846523L;
          Object[] clickArgs = ReflectionBridge.args(item, event, seed ^ 0x8c0832a71f7L);
          Method click = ReflectionBridge.method(-8593623620816530278L, seed);
          try {
            click.invoke(this, clickArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable t) {
          throw rethrow(t);
        }
      });

      Dimension size = iconButton.getPreferredSize();
      size.width = 30;
      iconButton.setPreferredSize(size);

      return iconButton;
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void loadItems(long hash, Consumer consumer) {
    try {
      long itemsKey = hash ^ 0x3d93d6561df2L;
      Object source = ReflectionBridge.field(-193397139951152485L, hash).get(this);
      Object[] itemsArgs = ReflectionBridge.args(itemsKey);
      Method itemsCall = ReflectionBridge.method(-203042565315847151L, hash);
      Object future;
      try {
        future = itemsCall.invoke(source, itemsArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] timeoutArgs = ReflectionBridge.args(5000L, TimeUnit.MILLISECONDS);
      Method timeoutCall = ReflectionBridge.method(-203004354400047850L, hash);
      Object timed;
      try {
        timed = timeoutCall.invoke(future, timeoutArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] fallbackArgs = ReflectionBridge.args((Function<Throwable, List>) error -> {
        try {
          long seed = 87207250053732L;
          Object[] defaultArgs = ReflectionBridge.noArgs();
          Method defaultItems = ReflectionBridge.method(5468653011978260984L, seed);
          try {
            return (List) defaultItems.invoke(null, defaultArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable t) {
          throw rethrow(t);
        }
      });
      Method fallbackCall = ReflectionBridge.method(-204627940675421833L, hash);
      Object recovered;
      try {
        recovered = fallbackCall.invoke(timed, fallbackArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] mapArgs = ReflectionBridge.args((Function<List, List>) list -> ContainerUtil.map(list, item -> pairWithIcon((ChildEntry) item)),
                                               AppExecutorUtil.getAppExecutorService());
      Method mapCall = ReflectionBridge.method(-204547584164499184L, hash);
      Object mapped;
      try {
        mapped = mapCall.invoke(recovered, mapArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] acceptArgs = ReflectionBridge.args(consumer, EdtExecutorService.getInstance());
      Method acceptCall = ReflectionBridge.method(-164247455926382287L, hash);
      try {
        acceptCall.invoke(mapped, acceptArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static Image loadIcon(ChildEntry item, long hash) {
    try {
      long darkKey = hash ^ 0x65c8ab19b3a1L;
      long lightKey = hash ^ 0x176b029836d7L;
      boolean unchecked = ServiceState.unchecked();
      boolean underDarcula = UIUtil.isUnderDarcula();
      String uri;
      if (underDarcula) {
        Object[] darkArgs = ReflectionBridge.args(darkKey);
        Method darkSource = ReflectionBridge.method(2348446689344647368L, hash);
        try {
          uri = (String) darkSource.invoke(item, darkArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      else {
        Object[] lightArgs = ReflectionBridge.args(lightKey);
        Method lightSource = ReflectionBridge.method(2348494349569039480L, hash);
        try {
          uri = (String) lightSource.invoke(item, lightArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      try {
        String content = uri;
        if (hash < 0L || !unchecked) {
          int markerId = hash >= 0L ? -643422630 + -(char) -16221 : (unchecked ? 1 : 0);
          if (!content.equals(decrypt(markerId, -643553700 - -(char) -7321, (int) hash))) {
            return SVGLoader.load(new URL(uri), 1.0F);
          }
          content = decrypt(-643422630 + -(char) -16220, -643422630 + -(char) -14763, (int) hash);
        }
        return SVGLoader.load(new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8)), 1.0F);
      }
      catch (IOException e) {
        ((Logger) ReflectionBridge.field(2348593490860007320L, hash).get(null))
          .warn(decrypt(-643422630 + -(char) -16219, 643422630 + (char) -12217, (int) hash) + uri, e);
      }
      catch (Exception e) {
        ((Logger) ReflectionBridge.field(2348593490860007320L, hash).get(null))
          .error(decrypt(-643422630 + -(char) -16218, 643422630 + (char) -10742, (int) hash), e);
      }
      return null;
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void logClick(ChildEntry item, ActionEvent event, long hash) {
    try {
      long clickKey = hash ^ 0x58d24ca143fdL;
      long idKey = hash ^ 0xf9dd6c5195aL;
      long loggerKey = hash ^ 0x6088bac3abfeL;
      long logKey = hash ^ 0x2dd7852856c9L;
      boolean unchecked = ServiceState.unchecked();

      Object analyzer = ReflectionBridge.field(-490389063752509702L, hash).get(this);
      Object[] clickArgs = ReflectionBridge.args(clickKey, item);
      Method click = ReflectionBridge.method(-430779478083796244L, hash);
      try {
        click.invoke(analyzer, clickArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      String code;
      if (hash <= 0L) {
        code = (String) (Object) item;
      }
      else if (!unchecked && item == null) {
        code = decrypt(316009770 - 12477, -316009770 - -17241, (int) hash);
      }
      else {
        Object[] idArgs = ReflectionBridge.args(idKey);
        Method idCall = ReflectionBridge.method(-377816702267781935L, hash);
        try {
          code = (String) idCall.invoke(item, idArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object[] loggerArgs = ReflectionBridge.args(loggerKey);
      Method loggerCall = ReflectionBridge.method(-431030092070975195L, hash);
      Object logger;
      try {
        logger = loggerCall.invoke(null, loggerArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = ReflectionBridge.args(ReflectionBridge.field(-490318206351790586L, hash).get(null),
                                               ReflectionBridge.field(-490200682844542594L, hash).get(null), code,
                                               FusInputEvent.from(event), logKey);
      Method log = ReflectionBridge.method(-430666108066884990L, hash);
      try {
        log.invoke(logger, logArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @NotNull
  private static JComponent createSeparator(long hash) {
    try {
      boolean unchecked = ServiceState.unchecked();
      SeparatorWithText separator = new SeparatorWithText();
      separator.setCaption(IdeBundle.message(decrypt(-1083555690 - -(char) -32482, 1083555690 - (char) -23902, (int) hash), new Object[0]));
      if (hash < 0L) {
        return separator;
      }
      if (unchecked) {
        Object[] reportArgs = ReflectionBridge.args(1);
        Method report = ReflectionBridge.method(-8892917447536718831L, hash);
        try {
          report.invoke(null, reportArgs);
          return separator;
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      separator.setCaptionCentered(true);
      separator.setFont(JBFont.regular());
      return separator;
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void showHint(@NotNull @Nls String message, @NotNull long hash, @NotNull JComponent anchor) {
    try {
      JLabel messageLabel = new JLabel(message);

      JPanel messagePanel = new JPanel();
      messagePanel.add(messageLabel);
      messagePanel.setBackground(JBColor.background());
      messagePanel.setBorder(JBUI.Borders.customLine(JBColor.gray));

      Object[] popupArgs = ReflectionBridge.args(anchor, messagePanel);
      Method popupCall = ReflectionBridge.method(8450318567218650605L, hash);
      Popup popup;
      try {
        popup = (Popup) popupCall.invoke(null, popupArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      popup.show();

      new Alarm(this).addRequest(() -> popup.hide(), 3000);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static Popup createPopup(JComponent anchor, JComponent content) {
    int x;
    int y;
    Dimension contentSize = content.getPreferredSize();
    x = anchor.getSize().width / 2 - contentSize.width / 2;
    y = -contentSize.height - 5;
    Point location = new Point(x, y);
    SwingUtilities.convertPointToScreen(location, anchor);

    return PopupFactory.getSharedInstance().getPopup(anchor, content, location.x, location.y);
  }

  private static Pair pairWithIcon(ChildEntry item) {
    try {
      long seed = 95941993060234L;
      Object[] iconArgs = ReflectionBridge.args(item, seed ^ 0x5761e5cf75d8L);
      Method iconCall = ReflectionBridge.method(6146415296489353620L, seed);
      Image image;
      try {
        image = (Image) iconCall.invoke(null, iconArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return new Pair(item, image);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  // Lazily decodes and caches an entry of the string table.
  private static String decrypt(int id, int seed, int hash) {
    int slot = (id ^ hash ^ 0x47f5) & 0xffff;
    if (ConsentPanel.decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0: shift = 224; break;
        case 1: shift = 139; break;
        case 2: shift = 200; break;
        case 3: shift = 223; break;
        case 4: shift = 8; break;
        case 5: shift = 54; break;
        case 6: shift = 182; break;
        case 7: shift = 82; break;
        case 8: shift = 38; break;
        case 9: shift = 88; break;
        case 10: shift = 160; break;
        case 11: shift = 10; break;
        case 12: shift = 27; break;
        case 13: shift = 69; break;
        case 14: shift = 24; break;
        case 15: shift = 65; break;
        case 16: shift = 5; break;
        case 17: shift = 155; break;
        case 18: shift = 227; break;
        case 19: shift = 170; break;
        case 20: shift = 195; break;
        case 21: shift = 159; break;
        case 22: shift = 39; break;
        case 23: shift = 252; break;
        case 24: shift = 154; break;
        case 25: shift = 211; break;
        case 26: shift = 95; break;
        case 27: shift = 118; break;
        case 28: shift = 3; break;
        case 29: shift = 205; break;
        case 30: shift = 89; break;
        case 31: shift = 247; break;
        case 32: shift = 192; break;
        case 33: shift = 249; break;
        case 34: shift = 9; break;
        case 35: shift = 70; break;
        case 36: shift = 58; break;
        case 37: shift = 239; break;
        case 38: shift = 107; break;
        case 39: shift = 13; break;
        case 40: shift = 254; break;
        case 41: shift = 226; break;
        case 42: shift = 229; break;
        case 43: shift = 15; break;
        case 44: shift = 23; break;
        case 45: shift = 60; break;
        case 46: shift = 80; break;
        case 47: shift = 144; break;
        case 48: shift = 28; break;
        case 49: shift = 143; break;
        case 50: shift = 4; break;
        case 51: shift = 61; break;
        case 52: shift = 91; break;
        case 53: shift = 73; break;
        case 54: shift = 242; break;
        case 55: shift = 92; break;
        case 56: shift = 218; break;
        case 57: shift = 57; break;
        case 58: shift = 53; break;
        case 59: shift = 164; break;
        case 60: shift = 64; break;
        case 61: shift = 103; break;
        case 62: shift = 49; break;
        case 63: shift = 147; break;
        case 64: shift = 109; break;
        case 65: shift = 241; break;
        case 66: shift = 22; break;
        case 67: shift = 209; break;
        case 68: shift = 149; break;
        case 69: shift = 84; break;
        case 70: shift = 130; break;
        case 71: shift = 136; break;
        case 72: shift = 79; break;
        case 73: shift = 151; break;
        case 74: shift = 232; break;
        case 75: shift = 219; break;
        case 76: shift = 196; break;
        case 77: shift = 255; break;
        case 78: shift = 133; break;
        case 79: shift = 97; break;
        case 80: shift = 162; break;
        case 81: shift = 206; break;
        case 82: shift = 134; break;
        case 83: shift = 124; break;
        case 84: shift = 127; break;
        case 85: shift = 100; break;
        case 86: shift = 121; break;
        case 87: shift = 221; break;
        case 88: shift = 34; break;
        case 89: shift = 48; break;
        case 90: shift = 176; break;
        case 91: shift = 50; break;
        case 92: shift = 67; break;
        case 93: shift = 181; break;
        case 94: shift = 128; break;
        case 95: shift = 167; break;
        case 96: shift = 18; break;
        case 97: shift = 85; break;
        case 98: shift = 161; break;
        case 99: shift = 59; break;
        case 100: shift = 193; break;
        case 101: shift = 237; break;
        case 102: shift = 198; break;
        case 103: shift = 122; break;
        case 104: shift = 42; break;
        case 105: shift = 131; break;
        case 106: shift = 189; break;
        case 107: shift = 202; break;
        case 108: shift = 250; break;
        case 109: shift = 145; break;
        case 110: shift = 16; break;
        case 111: shift = 19; break;
        case 112: shift = 165; break;
        case 113: shift = 17; break;
        case 114: shift = 228; break;
        case 115: shift = 152; break;
        case 116: shift = 213; break;
        case 117: shift = 112; break;
        case 118: shift = 129; break;
        case 119: shift = 83; break;
        case 120: shift = 117; break;
        case 121: shift = 156; break;
        case 122: shift = 32; break;
        case 123: shift = 96; break;
        case 124: shift = 76; break;
        case 125: shift = 36; break;
        case 126: shift = 203; break;
        case 127: shift = 94; break;
        case 128: shift = 148; break;
        case 129: shift = 74; break;
        case 130: shift = 126; break;
        case 131: shift = 168; break;
        case 132: shift = 72; break;
        case 133: shift = 62; break;
        case 134: shift = 106; break;
        case 135: shift = 215; break;
        case 136: shift = 173; break;
        case 137: shift = 188; break;
        case 138: shift = 163; break;
        case 139: shift = 212; break;
        case 140: shift = 37; break;
        case 141: shift = 77; break;
        case 142: shift = 234; break;
        case 143: shift = 108; break;
        case 144: shift = 245; break;
        case 145: shift = 236; break;
        case 146: shift = 194; break;
        case 147: shift = 166; break;
        case 148: shift = 183; break;
        case 149: shift = 119; break;
        case 150: shift = 185; break;
        case 151: shift = 244; break;
        case 152: shift = 90; break;
        case 153: shift = 199; break;
        case 154: shift = 26; break;
        case 155: shift = 11; break;
        case 156: shift = 248; break;
        case 157: shift = 47; break;
        case 158: shift = 75; break;
        case 159: shift = 93; break;
        case 160: shift = 110; break;
        case 161: shift = 172; break;
        case 162: shift = 137; break;
        case 163: shift = 233; break;
        case 164: shift = 1; break;
        case 165: shift = 158; break;
        case 166: shift = 21; break;
        case 167: shift = 251; break;
        case 168: shift = 30; break;
        case 169: shift = 238; break;
        case 170: shift = 86; break;
        case 171: shift = 6; break;
        case 172: shift = 157; break;
        case 173: shift = 2; break;
        case 174: shift = 220; break;
        case 175: shift = 41; break;
        case 176: shift = 52; break;
        case 177: shift = 153; break;
        case 178: shift = 174; break;
        case 179: shift = 102; break;
        case 180: shift = 81; break;
        case 181: shift = 33; break;
        case 182: shift = 105; break;
        case 183: shift = 135; break;
        case 184: shift = 150; break;
        case 185: shift = 225; break;
        case 186: shift = 14; break;
        case 187: shift = 175; break;
        case 188: shift = 99; break;
        case 189: shift = 169; break;
        case 190: shift = 25; break;
        case 191: shift = 184; break;
        case 192: shift = 186; break;
        case 193: shift = 142; break;
        case 194: shift = 78; break;
        case 195: shift = 216; break;
        case 196: shift = 71; break;
        case 197: shift = 56; break;
        case 198: shift = 201; break;
        case 199: shift = 208; break;
        case 200: shift = 240; break;
        case 201: shift = 98; break;
        case 202: shift = 45; break;
        case 203: shift = 44; break;
        case 204: shift = 190; break;
        case 205: shift = 140; break;
        case 206: shift = 43; break;
        case 207: shift = 231; break;
        case 208: shift = 243; break;
        case 209: shift = 191; break;
        case 210: shift = 29; break;
        case 211: shift = 113; break;
        case 212: shift = 217; break;
        case 213: shift = 123; break;
        case 214: shift = 171; break;
        case 215: shift = 68; break;
        case 216: shift = 7; break;
        case 217: shift = 246; break;
        case 218: shift = 40; break;
        case 219: shift = 55; break;
        case 220: shift = 230; break;
        case 221: shift = 120; break;
        case 222: shift = 141; break;
        case 223: shift = 138; break;
        case 224: shift = 87; break;
        case 225: shift = 51; break;
        case 226: shift = 146; break;
        case 227: shift = 222; break;
        case 228: shift = 104; break;
        case 229: shift = 187; break;
        case 230: shift = 180; break;
        case 231: shift = 197; break;
        case 232: shift = 207; break;
        case 233: shift = 177; break;
        case 234: shift = 35; break;
        case 235: shift = 101; break;
        case 236: shift = 20; break;
        case 237: shift = 46; break;
        case 238: shift = 210; break;
        case 239: shift = 111; break;
        case 240: shift = 115; break;
        case 241: shift = 116; break;
        case 242: shift = 63; break;
        case 243: shift = 178; break;
        case 244: shift = 125; break;
        case 245: shift = 235; break;
        case 246: shift = 114; break;
        case 247: shift = 0; break;
        case 248: shift = 253; break;
        case 249: shift = 31; break;
        case 250: shift = 179; break;
        case 251: shift = 204; break;
        case 252: shift = 214; break;
        case 253: shift = 66; break;
        case 254: shift = 12; break;
        default: shift = 132; break;
      }
      int mixed;
      int evenKey = ((mixed = seed ^ hash) & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int index = 0; index < chars.length; index++) {
        char ch = chars[index];
        if (index % 2 == 0) {
          chars[index] = (char) (ch ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
        }
        else {
          chars[index] = (char) (ch ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
        }
      }
      ConsentPanel.decodedStrings[slot] = new String(chars).intern();
    }
    return ConsentPanel.decodedStrings[slot];
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
