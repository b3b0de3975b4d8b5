package com.login.ui;

import com.intellij.icons.AllIcons;
import com.intellij.ide.BrowserUtil;
import com.intellij.ide.IdeBundle;
import com.intellij.ide.gdpr.Consent;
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
import com.intellij.ui.components.JBTextField;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.Alarm;
import com.intellij.util.SVGLoader;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBDimension;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.UIUtil;
import com.jetbrains.net.client.un;
import com.login.usage.EventGroup;
import com.login.usage.UsageTracker;
import com.quasania.coroutines.internal.PendingResult;
import com.quasania.coroutines.internal.ReflectUtil;
import com.welrelio.plugin.license.login.LoginState;
import com.welrelio.startup.StartupPanel;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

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

public final class LoginPanel extends JPanel implements Disposable {
   static final Logger LOG = Logger.getInstance(LoginPanel.class);
   private static final String[] stringTable;
   private static final String[] stringCache;

   final ConsentView controller;
   private final ExecutorService executor = AppExecutorUtil.getAppExecutorService();
   LoginHandler loginHandler;
   SessionManager sessionManager;
   private final String accountName;
   final Runnable onFinished;
   @Nullable private final ConsentRecord consentRecord;

   // Fills the encoded string table: two blocks of length-prefixed chunks, each chunk XOR-masked
   static {
      String[] strings = new String[38];
      int count = 0;
      String data = "";
      int dataLength = data.length();
      char chunkLength = '\r';
      int offset = -1;
      int seed = 67;
      boolean secondBlock = false;
      while (true) {
         offset++;
         String chunk = data.substring(offset, offset + chunkLength);
         char[] chars = chunk.toCharArray();
         int index = 0;
         do {
            int mask;
            switch (index % 7) {
               case 0:
                  mask = 121;
                  break;
               case 1:
                  mask = 94;
                  break;
               case 2:
                  mask = 119;
                  break;
               case 3:
                  mask = 19;
                  break;
               case 4:
                  mask = 68;
                  break;
               case 5:
                  mask = 101;
                  break;
               default:
                  mask = 65;
                  break;
            }
            chars[index] = (char) (chars[index] ^ (seed ^ mask));
            index++;
         } while (index < chars.length);
         strings[count++] = new String(chars).intern();
         if ((offset += chunkLength) < dataLength) {
            chunkLength = data.charAt(offset);
            continue;
         }
         if (secondBlock) {
            break;
         }
         data = "";
         dataLength = data.length();
         chunkLength = '\u0006';
         offset = -1;
         seed = 74;
         secondBlock = true;
      }
      stringTable = strings;
      stringCache = new String[38];
   }

   public LoginPanel(
         @NotNull long key,
         @NotNull ConsentView controller,
         @NotNull Runnable onFinished,
         @NotNull @NlsSafe ConsentContext context,
         @NotNull @NlsSafe String userName
   ) {
      long consentKey = key ^ 0x3b535059e605L;
      long recordKey = key ^ 0x37e2b26cce0L;
      long listenerKey = key ^ 0x7e093c7df452L;
      long layoutKey = key ^ 0x25132fc9bba9L;
      this.accountName = userName;
      this.controller = controller;
      this.onFinished = onFinished;

      Consent consent = context == ConsentContext.SimpleLoginContext ? null : ConsentDialogs.findConsent(consentKey);
      this.consentRecord = consent != null
            ? new ConsentRecord((int) (recordKey >>> 32), (short) (recordKey << 32 >>> 48), consent, (char) (recordKey << 48 >>> 48))
            : null;

      controller.register(new StateListener(this), (int) (listenerKey >>> 32), (short) (listenerKey << 32 >>> 48), (char) (listenerKey << 48 >>> 48));
      buildLayout(layoutKey, context);
      setBackground(JBColor.background());
      controller.register(new LoginListener(this), (int) (listenerKey >>> 32), (short) (listenerKey << 32 >>> 48), (char) (listenerKey << 48 >>> 48));
   }

   @Override
   public void dispose() {
      try {
         long key = 109407873049046L;
         long checkKey = key ^ 0x52902428a00eL;
         long stopKey = key ^ 0x756b3446896eL;
         Object[] args = ReflectUtil.noArgs();
         Method executorMethod = ReflectUtil.method(-6807647849015821058L, key);
         try {
            executorMethod.invoke(executor, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         if (isAllowed((int) (checkKey >>> 32), (short) (checkKey << 32 >>> 48), (char) (checkKey << 48 >>> 48), sessionManager)) {
            sessionManager.logout(stopKey);
         }
         if (isAllowed((int) (checkKey >>> 32), (short) (checkKey << 32 >>> 48), (char) (checkKey << 48 >>> 48), loginHandler)) {
            loginHandler.handle(stopKey);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private void buildLayout(long key, ConsentContext context) {
      long backLinkKey = key ^ 0x71e56a511adeL;
      long titleKey = key ^ 0x494c02beba3fL;
      long subscribeKey = key ^ 0x72a6a7f27ee6L;
      long optionsKey = key ^ 0x972e5123a1L;
      long loggedInKey = key ^ 0x23faa0a70d19L;
      long manualKey = key ^ 0x66b6db1ad686L;
      long cardKey = key ^ 0x2c6c1669ac2dL;
      long listenerKey = key ^ 0x5b1a13b44ffbL;
      setLayout(new GridBagLayout());
      GridBagConstraints c = new GridBagConstraints();
      c.gridx = 0;
      c.gridy = 0;
      c.fill = GridBagConstraints.NONE;
      c.anchor = GridBagConstraints.CENTER;
      c.weightx = 1.0;
      c.insets = JBInsets.emptyInsets();

      c.fill = GridBagConstraints.HORIZONTAL;
      add(createBackLink(backLinkKey), c);
      c.fill = GridBagConstraints.NONE;

      Icon appIcon = AppUIUtil.loadApplicationIcon(ScaleContext.create(), 48);
      Icon successIcon = AllIcons.General.SuccessLogin;
      JLabel iconLabel = new JLabel();
      if (appIcon != null) {
         c.gridy++;
         c.insets = JBUI.insetsBottom(24);
         iconLabel.setIcon(appIcon);
         add(iconLabel, c);
      }
      c.gridy++;
      c.insets = JBInsets.emptyInsets();
      String titleTemplate = context.titleFor(accountName, titleKey);
      JLabel title = new JLabel(titleTemplate);
      title.setFont(JBFont.h1());
      add(title, c);
      controller.subscribe(subscribeKey, state -> {
         long messageKey = 83637526998612L;
         Icon icon = state == LoginState.LOGGED_IN ? successIcon : appIcon;
         iconLabel.setIcon(icon);
         String template = state == LoginState.LOGGED_IN
               ? IdeBundle.message(decrypt(1628806890 + (char) -13823, -1628806890 + -(char) -15747, (int) messageKey), accountName)
               : titleTemplate;
         title.setText(template);
      });

      JComponent loggedOutPanel = createLoginOptionsPanel((int) (optionsKey >>> 32), (short) (optionsKey << 32 >>> 48), (char) (optionsKey << 48 >>> 48));
      JComponent loggedInPanel = createLoggedInPanel((int) (loggedInKey >>> 32), (short) (loggedInKey << 32 >>> 48), (char) (loggedInKey << 48 >>> 48));
      JComponent manualLoginForm = createManualLoginForm(manualKey);

      CardLayout cardLayout = new CardLayout();
      JPanel mainPanel = new JPanel(cardLayout);
      mainPanel.setOpaque(false);
      mainPanel.add(LoginState.LOGGED_OUT.name(), loggedOutPanel);
      mainPanel.add(LoginState.LOGGED_IN.name(), loggedInPanel);
      mainPanel.add(decrypt(353102580 - 1326, -353102580 - 93, (int) key), manualLoginForm);
      cardLayout.show(mainPanel, context.initialCard(controller, cardKey));

      if (context == ConsentContext.ManualLoginContext) {
         controller.register(new ContextListener(this), (int) (listenerKey >>> 32), (short) (listenerKey << 32 >>> 48), (char) (listenerKey << 48 >>> 48));
      } else {
         ViewSwitcher switcher = new ViewSwitcher(this, cardLayout, mainPanel);
         controller.register(switcher, (int) (listenerKey >>> 32), (short) (listenerKey << 32 >>> 48), (char) (listenerKey << 48 >>> 48));
         controller.subscribe(subscribeKey, switcher);
      }

      c.gridy++;
      c.fill = GridBagConstraints.BOTH;
      c.weighty = 1.0;
      add(mainPanel, c);
   }

   private JComponent createBackLink(long key) {
      long listenerKey = key ^ 0x2aff79e55525L;
      Box panel = Box.createHorizontalBox();
      panel.setMinimumSize(new Dimension(0, 75));
      panel.setPreferredSize(new Dimension(0, 75));
      panel.setOpaque(false);

      ActionLink backLink = new ActionLink(IdeBundle.message(decrypt(2136703140 - (char) -32373, -2136703140 - -(char) -30554, (int) key)), (e) -> {
         long handlerKey = 32784016517482L;
         long checkKey = handlerKey ^ 0x2cc0bae8a8b2L;
         long handleKey = handlerKey ^ 0xb3baa8681d2L;
         if (isAllowed((int) (checkKey >>> 32), (short) (checkKey << 32 >>> 48), (char) (checkKey << 48 >>> 48), loginHandler)) {
            loginHandler.handle(handleKey);
         }
      });
      backLink.setVisible(false);
      backLink.setBorder(JBUI.Borders.empty(12));
      backLink.setAlignmentX(Component.LEFT_ALIGNMENT);
      backLink.setAlignmentY(Component.TOP_ALIGNMENT);

      controller.register(new BackLinkListener(this, backLink), (int) (listenerKey >>> 32), (short) (listenerKey << 32 >>> 48), (char) (listenerKey << 48 >>> 48));
      panel.add(backLink);
      return panel;
   }

   private JComponent createLoggedInPanel(int keyHigh, short keyMid, char keyLow) {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long buttonKey = key ^ 0xa9d1098e0f2L;
      long startupKey = key ^ 0x4365dbd2a6deL;
      JPanel mainPanel = new JPanel(new GridBagLayout());
      mainPanel.setOpaque(false);
      GridBagConstraints c = new GridBagConstraints();
      c.gridx = 0;
      c.gridy = 0;
      c.fill = GridBagConstraints.NONE;
      c.anchor = GridBagConstraints.CENTER;
      c.weightx = 1.0;
      c.insets = JBUI.insetsTop(22);
      if (consentRecord != null) {
         mainPanel.add(consentRecord, c);
      } else {
         mainPanel.add(Box.createVerticalStrut(40), c);
      }

      c.gridy++;
      c.insets = JBUI.insetsTop(26);
      JButton logoutButton = LoginStyles.createButton(IdeBundle.message(decrypt(-1246999980 - -(char) -24951, 1246999980 - 32390, (int) key)),
            (e) -> finish(0x1764594304f8L ^ 0x55469ee8e83cL), buttonKey);
      logoutButton.setPreferredSize(new JBDimension(121, 38));
      logoutButton.setMinimumSize(new JBDimension(121, 38));
      mainPanel.add(logoutButton, c);
      c.gridy++;
      c.weighty = 1.0;
      c.insets = JBInsets.emptyInsets();
      mainPanel.add(Box.createGlue(), c);
      c.gridy++;
      c.weighty = 0.0;
      c.anchor = GridBagConstraints.WEST;
      c.insets = JBUI.insets(0, 20, 20, 0);
      StartupPanel startupPanel = new StartupPanel((int) (startupKey >>> 32), (short) (startupKey << 32 >>> 48), (char) (startupKey << 48 >>> 48), controller);
      startupPanel.setOpaque(false);
      mainPanel.add(startupPanel, c);
      return mainPanel;
   }

   void finish(long key) {
      long revokeKey = key ^ 0x652eca896217L;
      if (consentRecord != null) {
         consentRecord.revoke(revokeKey);
      }

      onFinished.run();
   }

   private JComponent createManualLoginForm(long key) {
      long buttonKey = key ^ 0x4fd16b253b6dL;
      long listenerKey = key ^ 0x3dacc8ae997dL;
      JPanel panel = new JPanel(new GridBagLayout());
      panel.setOpaque(false);
      GridBag gridBag = (new GridBag()).setDefaultAnchor(GridBagConstraints.CENTER).setDefaultFill(GridBagConstraints.BOTH).setDefaultWeightX(1.0).setDefaultInsets(JBInsets.emptyInsets());
      JEditorPane infoPane = new JEditorPane();
      infoPane.setEditable(false);
      infoPane.setContentType(decrypt(-837668370 + -(char) -341, 837668370 + (char) -11286, (int) key));
      infoPane.setOpaque(false);
      infoPane.addHyperlinkListener(new HyperlinkHandler(this, infoPane));
      infoPane.setAlignmentX(Component.CENTER_ALIGNMENT);
      JBTextField tokenField = new JBTextField();
      FieldStyler.applyStyle(tokenField);
      tokenField.setAlignmentX(Component.CENTER_ALIGNMENT);
      tokenField.getEmptyText().setText(IdeBundle.message(decrypt(-837668370 + -(char) -342, 837668370 + (char) -11908, (int) key)));
      tokenField.setOpaque(false);
      tokenField.addKeyListener(new FieldKeyListener(this, tokenField));
      tokenField.getDocument().addDocumentListener(new FieldDocumentListener(this, tokenField));
      JButton loginButton = LoginStyles.createButton(IdeBundle.message(decrypt(-837668370 + -(char) -343, 837668370 + (char) -1690, (int) key)),
            (e) -> submitManualLogin(0x5fe71384e8bL ^ 0x1831a9dd388cL, tokenField), buttonKey);
      loginButton.setPreferredSize(new JBDimension(121, 38));
      loginButton.setMinimumSize(new JBDimension(121, 38));
      controller.register(new ValidationListener(this, infoPane, tokenField, loginButton), (int) (listenerKey >>> 32), (short) (listenerKey << 32 >>> 48), (char) (listenerKey << 48 >>> 48));
      controller.register(new FieldListener(this, tokenField), (int) (listenerKey >>> 32), (short) (listenerKey << 32 >>> 48), (char) (listenerKey << 48 >>> 48));
      panel.add(infoPane, gridBag.nextLine().next().insets(20, 120, 0, 120));
      panel.add(tokenField, gridBag.nextLine().next().insets(22, 150, 0, 150));
      panel.add(loginButton, gridBag.nextLine().next().insetTop(25).fillCellNone().weightx(0.0));
      panel.add(Box.createVerticalGlue(), gridBag.nextLine().next().weighty(1.0));
      return panel;
   }

   private void submitManualLogin(long key, JTextComponent component) {
      long checkKey = key ^ 0x2cde7da577dfL;
      long validationKey = key ^ 0x191e3b3e31ceL;
      long submitKey = key ^ 0x2ba5c9f22766L;
      if (!isAllowed((int) (checkKey >>> 32), (short) (checkKey << 32 >>> 48), (char) (checkKey << 48 >>> 48), loginHandler)) {
         showValidation(validationKey, component,
               IdeBundle.message(decrypt(-656005350 + -(char) -2444, -656005350 + -(char) -14256, (int) key)));
         return;
      }
      loginHandler.submitToken(component.getText().trim(), submitKey);
      UsageTracker.getInstance().logManualLogin();
   }

   // Marks the component with a validation state; a null message clears it
   static void showValidation(long key, @Nls @Nullable JComponent component, @Nls @Nullable String message) {
      String propertyName = decrypt(-472245210 - -(char) -6845, -472114140 + -(char) -7315, (int) key);
      String state = message != null ? decrypt(-472245210 - -(char) -6848, 472114140 + (char) -3189, (int) key) : null;
      component.putClientProperty(propertyName, state);
      component.putClientProperty(decrypt(-472245210 - -(char) -6847, -472114140 + -(char) -5072, (int) key), message);
   }

   private JComponent createLoginOptionsPanel(int keyHigh, short keyMid, char keyLow) {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long providerListKey = key ^ 0x1ac01acc4356L;
      long listenerKey = key ^ 0x5b8d3de56c5aL;
      JPanel panel = new JPanel(new GridBagLayout());
      panel.setOpaque(false);
      GridBag gridBag = (new GridBag())
            .setDefaultAnchor(GridBagConstraints.CENTER)
            .setDefaultFill(GridBagConstraints.NONE)
            .setDefaultWeightX(0, 1.0)
            .setDefaultWeightX(1, 0.0)
            .setDefaultWeightX(2, 1.0)
            .setDefaultWeightY(0.0);
      JComponent providerList = createProviderList(providerListKey);
      JLabel infoLabel = new JLabel(IdeBundle.message(decrypt(995869860 - (char) -457, -995738790 + -(char) -9019, (int) key)));
      infoLabel.setForeground(LoginStyles.textColor);
      ActionLink otherOptionsLink = new ActionLink(IdeBundle.message(decrypt(995869860 - (char) -456, 995738790 + (char) -3114, (int) key)), (e) -> {
         try {
            long submitKey = 77207727222623L;
            Object[] args = ReflectUtil.args((Runnable) () -> {
               try {
                  long urlKey = 136315574833876L;
                  long argKey = urlKey ^ 0x1cfba77cc44L;
                  try {
                     Object[] urlArgs = ReflectUtil.args(argKey);
                     Method urlMethod = ReflectUtil.method(5946019192059783023L, urlKey);
                     String url;
                     try {
                        url = (String) urlMethod.invoke(null, urlArgs);
                     } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                     }
                     BrowserUtil.browse(url);
                  } catch (IOException ex) {
                     LOG.error(decrypt(1902743190 + (char) -31282, -1902743190 + -(char) -31629, (int) urlKey), ex);
                  }
               } catch (Throwable thrown) {
                  throw sneakyThrow(thrown);
               }
            });
            Method submitMethod = ReflectUtil.method(-5806855444435271444L, submitKey);
            try {
               submitMethod.invoke(executor, args);
            } catch (InvocationTargetException ex) {
               throw ex.getTargetException();
            }
         } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
         }
      });
      ActionLink helpLink = new ActionLink(IdeBundle.message(decrypt(995869860 - (char) -455, -995869860 - -(char) -12642, (int) key)),
            (e) -> BrowserUtil.browse(decrypt(2080605180 - (char) -21576, -2080605180 - -(char) -31472, (int) 16602129145589L)));
      JLabel pendingLabel = new JLabel(IdeBundle.message(decrypt(995869860 - (char) -454, -995738790 + -(char) -9741, (int) key)), AnimatedIcon.Default.INSTANCE, 10);
      ActionLink loginButton = new ActionLink(IdeBundle.message(decrypt(995869860 - (char) -453, -995869860 - -(char) -74, (int) key)), (e) -> {
         long actionKey = 101266939304257L;
         long checkKey = actionKey ^ 0x6d0baeb1d899L;
         long logoutKey = actionKey ^ 0x4af0bedff1f9L;
         long updateKey = actionKey ^ 0x41ef147ba099L;
         if (isAllowed((int) (checkKey >>> 32), (short) (checkKey << 32 >>> 48), (char) (checkKey << 48 >>> 48), sessionManager)) {
            sessionManager.logout(logoutKey);
         }
         UsageTracker.getInstance().logCancel();

         controller.update(updateKey, true, null);
      });
      Box loginBox = Box.createHorizontalBox();
      loginBox.add(pendingLabel);
      loginBox.add(Box.createHorizontalStrut(5));
      loginBox.add(loginButton);
      loginBox.setVisible(false);
      controller.register(new BoxListener(this, loginBox), (int) (listenerKey >>> 32), (short) (listenerKey << 32 >>> 48), (char) (listenerKey << 48 >>> 48));
      Box optionsBox = Box.createHorizontalBox();
      optionsBox.add(infoLabel);
      optionsBox.add(Box.createHorizontalStrut(5));
      optionsBox.add(otherOptionsLink);
      optionsBox.setBorder(JBUI.Borders.empty());
      panel.add(Box.createHorizontalGlue(), gridBag.nextLine().next());
      panel.add(providerList, gridBag.next().insets(JBUI.insetsTop(32)));
      panel.add(Box.createHorizontalGlue(), gridBag.next());
      panel.add(optionsBox, gridBag.nextLine().next().coverLine(3).insetTop(22));
      panel.add(loginBox, gridBag.nextLine().next().coverLine(3).insetTop(25));
      panel.add(Box.createVerticalGlue(), gridBag.nextLine().next().coverLine(3).weighty(1.0));
      panel.add(helpLink, gridBag.nextLine().next().coverLine(3).insetBottom(16));
      return panel;
   }

   // True when the permission is present and its check reports false
   static boolean isAllowed(int keyHigh, short keyMid, char keyLow, Permission permission) {
      long key = ((long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48) ^ 0x52479b1a11bdL;
      return permission != null && !permission.check(key);
   }

   @NotNull
   private JComponent createProviderList(long key) {
      long buttonKey = key ^ 0x333084a28d1cL;
      long fetchKey = key ^ 0x6f64b280f337L;
      JPanel panel = new JPanel(new GridBagLayout());
      panel.setOpaque(false);
      panel.setBorder(JBUI.Borders.empty());
      GridBag gridBag = (new GridBag()).setDefaultWeightX(1.0).setDefaultFill(GridBagConstraints.HORIZONTAL).setDefaultPaddingX(0).setDefaultInsets(JBUI.emptyInsets());
      JButton ssoButton = LoginStyles.createButton(IdeBundle.message(decrypt(563469930 + (char) -22828, -563469930 + -(char) -14335, (int) key)), (e) -> {
         long clickKey = 0x6488d10248adL ^ 0x65c69ab4b297L;
         onProviderClicked(null, (int) (clickKey >>> 32), (short) (clickKey << 32 >>> 48), e, (char) (clickKey << 48 >>> 48));
      }, buttonKey);
      ssoButton.setPreferredSize(new JBDimension(230, 38));
      ssoButton.setMinimumSize(new JBDimension(230, 38));
      panel.add(ssoButton, gridBag.nextLine().next());
      fetchProviders((Consumer<List>) (providers) -> {
         long separatorKey = 76599943484166L ^ 0x7198c94e453fL;
         if (!providers.isEmpty()) {
            panel.add(createSeparator(separatorKey), gridBag.nextLine().next().insets(5, 0, 5, 0));
            Box providerButtonBox = Box.createHorizontalBox();
            providers.forEach((Consumer<Pair>) (it) -> {
               if (providerButtonBox.getComponentCount() > 0) {
                  providerButtonBox.add(Box.createHorizontalGlue());
               }

               providerButtonBox.add(this.createProviderButton((un) it.first, (Image) it.second));
            });
            panel.add(providerButtonBox, gridBag.nextLine().next());
            this.revalidate();
         }
      }, fetchKey);
      return panel;
   }

   private JComponent createProviderButton(un provider, Image image) {
      JButton button = new JButton();
      Icon icon;
      if (image != null) {
         icon = new ImageIcon(image);
      } else {
         icon = AllIcons.General.NotificationWarning;
      }

      button.setIcon(icon);
      button.setOpaque(false);
      button.setCursor(Cursor.getPredefinedCursor(12));
      button.setContentAreaFilled(false);
      button.setBorderPainted(false);
      button.addActionListener((e) -> {
         long clickKey = 0x249f5606549bL ^ 0x25d11db0aea1L;
         onProviderClicked(provider, (int) (clickKey >>> 32), (short) (clickKey << 32 >>> 48), e, (char) (clickKey << 48 >>> 48));
      });
      Dimension size = button.getPreferredSize();
      size.width = 30;
      button.setPreferredSize(size);
      return button;
   }

   private void fetchProviders(Consumer consumer, long key) {
      try {
         PendingResult result = controller.getPending();
         Object[] args = ReflectUtil.args((Runnable) () -> {
            List providers = ContainerUtil.map((List) result.get(5000L, TimeUnit.MILLISECONDS), (it) -> {
               un provider = (un) it;
               Image icon = loadProviderIcon(provider, 0xb71ed3d883cL ^ 0x69e5cea9f588L);
               return new Pair(provider, icon);
            });
            SwingUtilities.invokeLater(() -> consumer.accept(providers));
         });
         Method submitMethod = ReflectUtil.method(3501541239257636626L, key);
         try {
            submitMethod.invoke(executor, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private static Image loadProviderIcon(un provider, long key) {
      try {
         boolean underDarcula = UIUtil.isUnderDarcula();
         try {
            String url;
            if (underDarcula) {
               Object[] args = ReflectUtil.noArgs();
               Method darkIconMethod = ReflectUtil.method(9071413188504393004L, key);
               try {
                  url = (String) darkIconMethod.invoke(provider, args);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            } else {
               Object[] args = ReflectUtil.noArgs();
               Method iconMethod = ReflectUtil.method(9071626791292305967L, key);
               try {
                  url = (String) iconMethod.invoke(provider, args);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
            // A marker value selects the built-in SVG text instead of a remote URL
            if (url.equals(decrypt(596892780 + 24215, -596892780 - 11108, (int) key))) {
               String svg = decrypt(596892780 + 24214, 596892780 + 32179, (int) key);
               ByteArrayInputStream svgStream = new ByteArrayInputStream(svg.getBytes(StandardCharsets.UTF_8));
               return SVGLoader.load(svgStream, 1.0F);
            }

            return SVGLoader.load(new URL(url), 1.0F);
         } catch (MalformedURLException e) {
            LOG.error(decrypt(596892780 + 24213, 596892780 + (char) -25200, (int) key), e);
         } catch (Exception e) {
            LOG.error(decrypt(596892780 + 24212, 596892780 + 31624, (int) key), e);
         }

         return null;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private void onProviderClicked(un provider, int keyHigh, short keyMid, ActionEvent e, char keyLow) {
      try {
         long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
         long selectKey = key ^ 0x2de15faaf248L;
         controller.selectProvider(selectKey, provider);

         String id;
         if (provider == null) {
            id = decrypt(1270330440 - (char) -2113, 1270199370 + (char) -11176, (int) key);
         } else {
            Object[] args = ReflectUtil.noArgs();
            Method idMethod = ReflectUtil.method(-400633116104263320L, key);
            try {
               id = (String) idMethod.invoke(provider, args);
            } catch (InvocationTargetException ex) {
               throw ex.getTargetException();
            }
         }
         UsageTracker.getInstance().logEvent(EventGroup.LoginDialog, id, FusInputEvent.from(e));
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @NotNull
   private static JComponent createSeparator(long key) {
      SeparatorWithText separator = new SeparatorWithText();
      separator.setCaption(IdeBundle.message(decrypt(421914330 - 5711, 421914330 - 23526, (int) key)));
      separator.setCaptionCentered(true);
      separator.setFont(JBFont.regular());
      return separator;
   }

   private void showHint(@NotNull @Nls String message, @NotNull JComponent component) {
      JPanel contentPanel = new JPanel();
      contentPanel.add(new JLabel(message));
      contentPanel.setBackground(JBColor.background());
      contentPanel.setBorder(JBUI.Borders.customLine(JBColor.gray));

      Popup popup = createPopup(component, contentPanel);
      popup.show();
      (new Alarm(this)).addRequest(popup::hide, 3000);
   }

   private static Popup createPopup(JComponent parent, JComponent content) {
      Dimension size = content.getPreferredSize();
      int x = parent.getSize().width / 2 - size.width / 2;
      int y = -size.height - 5;
      Point location = new Point(x, y);
      SwingUtilities.convertPointToScreen(location, parent);
      return PopupFactory.getSharedInstance().getPopup(parent, content, location.x, location.y);
   }

   // Decodes and caches an entry of the string table
   private static String decrypt(int id, int seed, int key) {
      int index = (id ^ key ^ 0x46a7) & 0xffff;
      if (stringCache[index] == null) {
         char[] chars = stringTable[index].toCharArray();
         int shift;
         switch (chars[0] & 0xff) {
            case 0: shift = 133; break;
            case 1: shift = 146; break;
            case 2: shift = 88; break;
            case 3: shift = 104; break;
            case 4: shift = 56; break;
            case 5: shift = 42; break;
            case 6: shift = 200; break;
            case 7: shift = 242; break;
            case 8: shift = 237; break;
            case 9: shift = 24; break;
            case 10: shift = 71; break;
            case 11: shift = 156; break;
            case 12: shift = 239; break;
            case 13: shift = 213; break;
            case 14: shift = 121; break;
            case 15: shift = 169; break;
            case 16: shift = 248; break;
            case 17: shift = 12; break;
            case 18: shift = 153; break;
            case 19: shift = 172; break;
            case 20: shift = 241; break;
            case 21: shift = 205; break;
            case 22: shift = 189; break;
            case 23: shift = 120; break;
            case 24: shift = 184; break;
            case 25: shift = 110; break;
            case 26: shift = 49; break;
            case 27: shift = 226; break;
            case 28: shift = 114; break;
            case 29: shift = 97; break;
            case 30: shift = 230; break;
            case 31: shift = 95; break;
            case 32: shift = 127; break;
            case 33: shift = 109; break;
            case 34: shift = 236; break;
            case 35: shift = 255; break;
            case 36: shift = 149; break;
            case 37: shift = 245; break;
            case 38: shift = 70; break;
            case 39: shift = 99; break;
            case 40: shift = 41; break;
            case 41: shift = 222; break;
            case 42: shift = 17; break;
            case 43: shift = 96; break;
            case 44: shift = 82; break;
            case 45: shift = 123; break;
            case 46: shift = 2; break;
            case 47: shift = 119; break;
            case 48: shift = 46; break;
            case 49: shift = 140; break;
            case 50: shift = 223; break;
            case 51: shift = 171; break;
            case 52: shift = 126; break;
            case 53: shift = 39; break;
            case 54: shift = 138; break;
            case 55: shift = 240; break;
            case 56: shift = 220; break;
            case 57: shift = 45; break;
            case 58: shift = 161; break;
            case 59: shift = 31; break;
            case 60: shift = 131; break;
            case 61: shift = 116; break;
            case 62: shift = 9; break;
            case 63: shift = 22; break;
            case 64: shift = 61; break;
            case 65: shift = 106; break;
            case 66: shift = 19; break;
            case 67: shift = 191; break;
            case 68: shift = 118; break;
            case 69: shift = 174; break;
            case 70: shift = 187; break;
            case 71: shift = 125; break;
            case 72: shift = 52; break;
            case 73: shift = 228; break;
            case 74: shift = 33; break;
            case 75: shift = 176; break;
            case 76: shift = 112; break;
            case 77: shift = 11; break;
            case 78: shift = 105; break;
            case 79: shift = 163; break;
            case 80: shift = 68; break;
            case 81: shift = 16; break;
            case 82: shift = 25; break;
            case 83: shift = 185; break;
            case 84: shift = 235; break;
            case 85: shift = 72; break;
            case 86: shift = 181; break;
            case 87: shift = 93; break;
            case 88: shift = 141; break;
            case 89: shift = 67; break;
            case 90: shift = 175; break;
            case 91: shift = 142; break;
            case 92: shift = 98; break;
            case 93: shift = 206; break;
            case 94: shift = 232; break;
            case 95: shift = 101; break;
            case 96: shift = 78; break;
            case 97: shift = 246; break;
            case 98: shift = 166; break;
            case 99: shift = 69; break;
            case 100: shift = 197; break;
            case 101: shift = 15; break;
            case 102: shift = 40; break;
            case 103: shift = 23; break;
            case 104: shift = 250; break;
            case 105: shift = 253; break;
            case 106: shift = 234; break;
            case 107: shift = 66; break;
            case 108: shift = 249; break;
            case 109: shift = 21; break;
            case 110: shift = 155; break;
            case 111: shift = 128; break;
            case 112: shift = 158; break;
            case 113: shift = 122; break;
            case 114: shift = 167; break;
            case 115: shift = 117; break;
            case 116: shift = 100; break;
            case 117: shift = 51; break;
            case 118: shift = 150; break;
            case 119: shift = 217; break;
            case 120: shift = 115; break;
            case 121: shift = 108; break;
            case 122: shift = 137; break;
            case 123: shift = 151; break;
            case 124: shift = 215; break;
            case 125: shift = 38; break;
            case 126: shift = 7; break;
            case 127: shift = 207; break;
            case 128: shift = 59; break;
            case 129: shift = 134; break;
            case 130: shift = 47; break;
            case 131: shift = 53; break;
            case 132: shift = 243; break;
            case 133: shift = 198; break;
            case 134: shift = 144; break;
            case 135: shift = 196; break;
            case 136: shift = 64; break;
            case 137: shift = 92; break;
            case 138: shift = 107; break;
            case 139: shift = 139; break;
            case 140: shift = 34; break;
            case 141: shift = 183; break;
            case 142: shift = 44; break;
            case 143: shift = 6; break;
            case 144: shift = 218; break;
            case 145: shift = 193; break;
            case 146: shift = 8; break;
            case 147: shift = 28; break;
            case 148: shift = 81; break;
            case 149: shift = 60; break;
            case 150: shift = 211; break;
            case 151: shift = 208; break;
            case 152: shift = 55; break;
            case 153: shift = 210; break;
            case 154: shift = 54; break;
            case 155: shift = 76; break;
            case 156: shift = 148; break;
            case 157: shift = 103; break;
            case 158: shift = 252; break;
            case 159: shift = 177; break;
            case 160: shift = 212; break;
            case 161: shift = 0; break;
            case 162: shift = 65; break;
            case 163: shift = 83; break;
            case 164: shift = 102; break;
            case 165: shift = 63; break;
            case 166: shift = 3; break;
            case 167: shift = 58; break;
            case 168: shift = 247; break;
            case 169: shift = 85; break;
            case 170: shift = 229; break;
            case 171: shift = 157; break;
            case 172: shift = 13; break;
            case 173: shift = 154; break;
            case 174: shift = 190; break;
            case 175: shift = 165; break;
            case 176: shift = 195; break;
            case 177: shift = 147; break;
            case 178: shift = 204; break;
            case 179: shift = 77; break;
            case 180: shift = 75; break;
            case 181: shift = 162; break;
            case 182: shift = 129; break;
            case 183: shift = 5; break;
            case 184: shift = 136; break;
            case 185: shift = 73; break;
            case 186: shift = 62; break;
            case 187: shift = 37; break;
            case 188: shift = 227; break;
            case 189: shift = 224; break;
            case 190: shift = 1; break;
            case 191: shift = 130; break;
            case 192: shift = 87; break;
            case 193: shift = 57; break;
            case 194: shift = 179; break;
            case 195: shift = 14; break;
            case 196: shift = 221; break;
            case 197: shift = 145; break;
            case 198: shift = 48; break;
            case 199: shift = 164; break;
            case 200: shift = 27; break;
            case 201: shift = 20; break;
            case 202: shift = 143; break;
            case 203: shift = 231; break;
            case 204: shift = 80; break;
            case 205: shift = 89; break;
            case 206: shift = 79; break;
            case 207: shift = 180; break;
            case 208: shift = 160; break;
            case 209: shift = 90; break;
            case 210: shift = 186; break;
            case 211: shift = 182; break;
            case 212: shift = 124; break;
            case 213: shift = 111; break;
            case 214: shift = 178; break;
            case 215: shift = 30; break;
            case 216: shift = 188; break;
            case 217: shift = 173; break;
            case 218: shift = 35; break;
            case 219: shift = 192; break;
            case 220: shift = 225; break;
            case 221: shift = 251; break;
            case 222: shift = 113; break;
            case 223: shift = 32; break;
            case 224: shift = 94; break;
            case 225: shift = 50; break;
            case 226: shift = 209; break;
            case 227: shift = 216; break;
            case 228: shift = 214; break;
            case 229: shift = 203; break;
            case 230: shift = 4; break;
            case 231: shift = 43; break;
            case 232: shift = 254; break;
            case 233: shift = 219; break;
            case 234: shift = 26; break;
            case 235: shift = 86; break;
            case 236: shift = 132; break;
            case 237: shift = 91; break;
            case 238: shift = 152; break;
            case 239: shift = 159; break;
            case 240: shift = 194; break;
            case 241: shift = 84; break;
            case 242: shift = 201; break;
            case 243: shift = 199; break;
            case 244: shift = 29; break;
            case 245: shift = 238; break;
            case 246: shift = 135; break;
            case 247: shift = 10; break;
            case 248: shift = 244; break;
            case 249: shift = 36; break;
            case 250: shift = 74; break;
            case 251: shift = 18; break;
            case 252: shift = 233; break;
            case 253: shift = 170; break;
            case 254: shift = 168; break;
            default: shift = 202; break;
         }
         int mixed = seed ^ key;
         int evenKey = (mixed & 0xff) - shift;
         if (evenKey < 0) {
            evenKey += 256;
         }
         int oddKey = ((mixed & 0xffff) >>> 8) - shift;
         if (oddKey < 0) {
            oddKey += 256;
         }
         for (int i = 0; i < chars.length; i++) {
            if (i % 2 == 0) {
               chars[i] = (char) (chars[i] ^ evenKey);
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
            } else {
               chars[i] = (char) (chars[i] ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
            }
         }
         stringCache[index] = new String(chars).intern();
      }
      return stringCache[index];
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
