/*
 * A modal, IDE-wide consent dialog: a center panel built from a LicenseTrialStatus, an OK button
 * whose text follows a checked state, a hidden and disabled Cancel button, and a bottom row with a
 * proxy-settings link and a grey message label. Nearly every read, write and call goes through
 * ReflectionBridge lookups keyed by a long constant plus a seed, and each method derives the seeds
 * it passes on by XORing its own seed with fixed constants. Callers build the dialog, then call
 * showDialog, which blocks until it closes. While it is open, setChecked and setMessage update its
 * state. OK runs confirm, apply and notify steps in a fixed order. Failures from reflective calls
 * are unwrapped and rethrown unchecked through rethrow.
 */
package com.intellij.ide.codewithme;

import com.intellij.ide.licensing.ClientContext;
import com.intellij.ide.codewithme.session.ConsentSession;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.util.Disposer;
import com.intellij.platform.ide.bootstrap.SplashManagerKt;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.ActionLink;
import com.intellij.util.net.HttpConfigurable;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.awt.AWTEvent;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Fields and collaborators are reached through ReflectionBridge using encoded keys.
final class ConsentDialog extends DialogWrapper implements ConsentView {
  /**
   * Panel returned by createCenterPanel. It must be assigned before init() runs, and it is
   * registered with the dialog's Disposer so it is released together with the dialog.
   */
  private final TicketException centerPanel;
  /**
   * Kept so other steps can report back to it. doOKAction's finally block casts a reflectively
   * read field to LicenseTrialStatus, and this is the only field of that type declared here.
   */
  private final LicenseTrialStatus listener;
  /**
   * Grey status line placed at the right end of the south row. It is the only JLabel field
   * declared here, and setMessage rewrites its text.
   */
  private final JLabel messageLabel;
  /**
   * Not read or written by name anywhere in this class. All boolean state here is handled through
   * ReflectionBridge.field lookups.
   */
  private boolean selected;
  private boolean deselectedOnce;
  /**
   * Table filled once by the static initializer and indexed by decrypt. Its slots line up
   * one-to-one with decryptedStrings.
   */
  private static final String[] encryptedStrings;
  /**
   * Lazy cache parallel to encryptedStrings. A null slot means that entry has not been decoded
   * yet, and once a slot is filled it is reused for every later call.
   */
  private static final String[] decryptedStrings;

  static {
    // Builds the eight-entry table by walking a source string in chunks. The char just past each
    // chunk gives the length of the next one, so the loop stops reading lengths when offset
    // reaches the end.
    String[] decoded = new String[8];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    char chunkLength = '\f';
    int offset = -1;
    int seed = 37;
    boolean lastBlock = false;
    while (true) {
      offset++;
      // offset was pre-incremented, so the substring starts one past the position the length char
      // was read from.
      char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // The per-character key cycles through seven masks, each XORed with the block's seed.
        // Index 0 uses mask 37, index 7 uses mask 37 again, and index 8 uses mask 55.
        switch (index % 7) {
          case 0: mask = 37; break;
          case 1: mask = 55; break;
          case 2: mask = 108; break;
          case 3: mask = 106; break;
          case 4: mask = 40; break;
          case 5: mask = 53; break;
          default: mask = 78; break;
        }
        chars[index] = (char) (chars[index] ^ (seed ^ mask));
        index++;
      } while (index < chars.length);
      // Each decoded chunk is interned and stored in the next slot. count advances by one per
      // chunk in both blocks.
      decoded[count++] = new String(chars).intern();
      offset += chunkLength;
      if (offset < dataLength) {
        chunkLength = data.charAt(offset);
        continue;
      }
      // The loop makes two passes. After the first source is used up, it switches to the second
      // source with its own initial chunk length and seed, and it leaves after that second block
      // ends.
      if (lastBlock) {
        break;
      }
      data = "";
      dataLength = "".length();
      chunkLength = '\u0012';
      offset = -1;
      seed = 90;
      lastBlock = true;
    }
    // The decoded table is published. The cache array stays all-null until decrypt fills it slot
    // by slot.
    encryptedStrings = decoded;
    decryptedStrings = new String[8];
  }

  /**
   * The seed is XORed with fixed constants to give the seeds handed to the center panel and to the
   * two text helpers. Each constant must stay exactly as it is, or the callee receives a different
   * value.
   */
  ConsentDialog(LicenseTrialStatus listener, long seed) {
    // Passing a null parent with IDE modality blocks input to every IDE window while the dialog is
    // open.
    super(null, true, DialogWrapper.IdeModalityType.IDE);
    long panelSeed = seed ^ 0x128decb09d49L;
    long messageSeed = seed ^ 0x6e28d4c86e6eL;
    long formatSeed = seed ^ 0x26da7c3a9e6dL;
    try {
      // Two boolean fields are initialised here through reflection, one true and one false, before
      // any code below reads them.
      ReflectionBridge.field(-8405766223599311746L, seed).setBoolean(this, true);
      ReflectionBridge.field(-8405608887726319036L, seed).setBoolean(this, false);
      // The label must exist before the reflective lookup two lines below reads a JLabel field and
      // sets its colour.
      messageLabel = new JLabel();
      int flag = ControlFlags.expectedZero();
      ((JLabel) ReflectionBridge.field(-8405623017295333269L, seed).get(this)).setForeground(JBColor.GRAY);
      // These final fields are assigned directly because Java requires definite assignment in the
      // constructor. Reflective writes would not satisfy that rule.
      this.listener = listener;
      // The reflectively read panel gets a single one-pixel line on its bottom edge only (insets
      // top 0, left 0, bottom 1, right 0). This separates it from the button row.
      this.centerPanel = new TicketException(listener, this, panelSeed);
      ((TicketException) ReflectionBridge.field(-8405431635776333627L, seed).get(this))
        .setBorder(JBUI.Borders.customLine(JBColor.border(), 0, 0, 1, 0));
      String okText;
      // The initial OK text depends on the flag and on the boolean set true above. One branch
      // passes a decoded table entry and an empty argument array to a static helper. The other
      // passes a field value to a different helper.
      if (flag == 0 && ReflectionBridge.field(-8405766223599311746L, seed).getBoolean(this)) {
        Object[] args = ReflectionBridge.args(messageSeed,
                                              decrypt(834129480 + 27017, -834129480 - 23409, (int) seed), new Object[0]);
        Method method = ReflectionBridge.method(-8528074934520872454L, seed);
        try {
          okText = (String) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          // Unwrapping InvocationTargetException surfaces the callee's own exception instead of
          // the reflection wrapper. Every reflective call in this class follows the same pattern.
          throw e.getTargetException();
        }
      }
      else {
        Object[] args = ReflectionBridge.args(formatSeed,
                                              ReflectionBridge.field(-8405487769384142947L, seed).get(this));
        Method method = ReflectionBridge.method(-8406397563480240786L, seed);
        try {
          okText = (String) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The text is set before init() so the button is created with its final label.
      setOKButtonText(okText);
      // Cancel is disabled before init() and its button is hidden afterwards, so the south row
      // shows only OK.
      getCancelAction().setEnabled(false);
      // init() builds the dialog through the create* overrides below. createCenterPanel reads the
      // panel field, so this call must come after that field is assigned.
      init();
      // getButton only finds the Cancel button once init() has created the south panel, which is
      // why this call comes after init().
      getButton(getCancelAction()).setVisible(false);
      // Registering the panel under the dialog's disposable ties the panel's disposal to the
      // dialog's.
      Disposer.register(getDisposable(),
                        (TicketException) ReflectionBridge.field(-8405431635776333627L, seed).get(this));
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * The link text comes from a static helper given a derived seed and one decoded table entry.
   * Clicking the link runs openProxySettings.
   */
  private JComponent createSettingsLink(long seed) {
    try {
      Object[] args = ReflectionBridge.args(seed ^ 0x4293b28b3cabL,
                                            decrypt(1476110340 - 17135, 1476110340 - 19586, (int) seed), new Object[0]);
      Method method = ReflectionBridge.method(-2638232260268272833L, seed);
      String text;
      try {
        text = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return new ActionLink(text, this::openProxySettings);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Delegates to a method on an object held in a field of this dialog, passing the client context
   * and a derived seed, and returns that method's ConsentAction unchanged.
   */
  ConsentAction resolveOption(long seed, ClientContext context) {
    try {
      long panelSeed = seed ^ 0x3c222539d1a9L;
      Object target = ReflectionBridge.field(1609897276153857483L, seed).get(this);
      Object[] args = ReflectionBridge.args(context, panelSeed);
      Method method = ReflectionBridge.method(1610465924413067056L, seed);
      try {
        return (ConsentAction) method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  @Nullable
  public JComponent getPreferredFocusedComponent() {
    try {
      // This seed is fixed because DialogWrapper calls this override with no arguments.
      long seed = 630898242332L;
      long panelSeed = seed ^ 0x78ff7f44f643L;
      int flag = ControlFlags.expectedNonZero();
      // Asks an object held in a field for the component to focus. A null answer falls back to
      // DialogWrapper's default choice, but only when the flag is non-zero.
      Object target = ReflectionBridge.field(3511587544163164967L, seed).get(this);
      Object[] args = ReflectionBridge.args(panelSeed);
      Method method = ReflectionBridge.method(3509967971360001337L, seed);
      JComponent component;
      try {
        component = (JComponent) method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flag == 0) {
        return component;
      }
      return component != null ? component : super.getPreferredFocusedComponent();
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  protected JComponent createCenterPanel() {
    try {
      // Returns the panel stored in a field, cast to TicketException. This is what init() places
      // in the center of the dialog.
      return (TicketException) ReflectionBridge.field(5922987185756062126L, 8384108646805L).get(this);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  protected @Nullable Border createContentPaneBorder() {
    // Returning null removes the wrapper's padding around the content, so the center panel's
    // bottom line spans the full width.
    return null;
  }

  @Override
  protected JComponent createSouthPanel() {
    // Because the content pane has no border, the default border is applied to the button row
    // alone to keep its spacing.
    var panel = super.createSouthPanel();
    panel.setBorder(createDefaultBorder());
    return panel;
  }

  @Override
  protected void createDefaultActions() {
    super.createDefaultActions();
    // Turned off right after the default actions are created, so the wrapper does not resize the
    // dialog by itself.
    setAutoAdjustable(false);
  }

  @Override
  protected @NotNull ActionListener createCancelAction() {
    try {
      long seed = 118664996813151L;
      // Cancel is routed to onClose instead of DialogWrapper's default close handling.
      ActionListener action = this::onClose;
      if (action == null) {
        Object[] args = ReflectionBridge.args(0);
        Method method = ReflectionBridge.method(8860342008772345833L, seed);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return action;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void doCancelAction(AWTEvent source) {
    try {
      long seed = 134345761267116L;
      int flag = ControlFlags.expectedNonZero();
      if (flag == 0) {
        return;
      }
      // Only a window-closing event, such as the title-bar close button, is redirected to a
      // no-argument reflective method on this dialog, and the method then returns. Any other event
      // goes to DialogWrapper's normal cancel handling.
      if (source instanceof WindowEvent && source.getID() == WindowEvent.WINDOW_CLOSING) {
        Object[] args = ReflectionBridge.noArgs();
        Method method = ReflectionBridge.method(-7059953772618769785L, seed);
        try {
          method.invoke(this, args);
          return;
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      super.doCancelAction(source);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void doCancelAction() {
    try {
      long seed = 53647089367753L;
      Object[] args = ReflectionBridge.noArgs();
      // The no-argument cancel never calls super. It always delegates to a reflective method on
      // this dialog, so whether the dialog closes depends on that method.
      Method method = ReflectionBridge.method(8746918015690735074L, seed);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  protected void doOKAction() {
    try {
      long seed = 38606438384699L;
      // One derived seed is computed for each step below: confirm, session, the selected and
      // unselected branches, apply, session apply, and the final result report.
      long confirmSeed = seed ^ 0x73c493fd6f4fL;
      long sessionSeed = seed ^ 0x56846b1d9449L;
      long selectedSeed = seed ^ 0x3b4f4f4eca0cL;
      long unselectedSeed = seed ^ 0x89d69e48c55L;
      long applySeed = seed ^ 0x6aeebfbcc977L;
      long sessionApplySeed = seed ^ 0x6459f3785882L;
      long resultSeed = seed ^ 0x76dded582049L;
      int flag = ControlFlags.expectedZero();
      // When this boolean is false and the flag is zero, a static helper shown against the content
      // pane is asked for a Boolean. A false result from either source aborts OK before anything
      // is applied.
      boolean proceed = ReflectionBridge.field(-4062852025649551173L, seed).getBoolean(this);
      if (flag == 0 && !proceed) {
        Object[] args = ReflectionBridge.args(getContentPane(), confirmSeed);
        Method method = ReflectionBridge.method(-4065784485582406278L, seed);
        try {
          proceed = (Boolean) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (!proceed) {
        // This early return happens before the try block, so the finally-block report is not sent
        // when the user does not proceed.
        return;
      }
      try {
        // A ConsentSession is obtained first so it can be applied after the per-branch and common
        // steps below.
        Object[] sessionArgs = ReflectionBridge.args(sessionSeed);
        Method sessionMethod = ReflectionBridge.method(-4200844260582017390L, seed);
        ConsentSession session;
        try {
          session = (ConsentSession) sessionMethod.invoke(null, sessionArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The boolean read above, re-read after any confirmation, picks between two static
        // helpers. Both receive the same instance field and the same static field, but the seed
        // comes third in one call and second in the other, so their parameter orders differ.
        if (flag == 0 && ReflectionBridge.field(-4062852025649551173L, seed).getBoolean(this)) {
          Object[] args = ReflectionBridge.args(ReflectionBridge.field(-4063138755173942440L, seed).get(this),
                                                ReflectionBridge.field(-4200764067054453076L, seed).get(null),
                                                selectedSeed, null);
          Method method = ReflectionBridge.method(-4145616938833184717L, seed);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        else {
          Object[] args = ReflectionBridge.args(ReflectionBridge.field(-4063138755173942440L, seed).get(this),
                                                unselectedSeed,
                                                ReflectionBridge.field(-4200764067054453076L, seed).get(null));
          Method method = ReflectionBridge.method(-4146123910069562582L, seed);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // A common apply step runs for either branch, followed by the session's own apply. Only
        // after both is the dialog closed with the OK exit code.
        Object[] applyArgs = ReflectionBridge.args(ReflectionBridge.field(-4063138755173942440L, seed).get(this),
                                                   applySeed);
        Method applyMethod = ReflectionBridge.method(-4065745925702580619L, seed);
        try {
          applyMethod.invoke(null, applyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] sessionApplyArgs = ReflectionBridge.args(sessionApplySeed);
        Method sessionApplyMethod = ReflectionBridge.method(-4186513412913196038L, seed);
        try {
          sessionApplyMethod.invoke(session, sessionApplyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // super.doOKAction() closes the dialog with the OK exit code. It is skipped if any earlier
        // step throws.
        super.doOKAction();
      } finally {
        // Runs whenever the confirmation passed, even if a step above threw. It reports the
        // boolean field, inverted when the flag is zero, to the LicenseTrialStatus instance held
        // in a field.
        LicenseTrialStatus target = (LicenseTrialStatus) ReflectionBridge.field(-4063138755173942440L, seed).get(this);
        boolean value = ReflectionBridge.field(-4062852025649551173L, seed).getBoolean(this);
        if (flag == 0) {
          value = !value;
        }
        Object[] args = ReflectionBridge.args(value, resultSeed);
        Method method = ReflectionBridge.method(-4133283282021027473L, seed);
        try {
          method.invoke(target, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void showDialog(long seed) {
    try {
      long panelSeed = seed ^ 0x88cd5289ebL;
      // Hides the splash screen so it cannot cover the modal dialog.
      SplashManagerKt.hideSplashBeforeShow(this.getWindow());
      // A static helper receives a field of this dialog and a derived seed before the dialog
      // becomes visible.
      Object[] args = ReflectionBridge.args(ReflectionBridge.field(-5754331771382035232L, seed).get(this), panelSeed);
      Method method = ReflectionBridge.method(-5752932662080930515L, seed);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // show() blocks the caller until the modal dialog closes.
      show();
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void setChecked(boolean checked, long seed) {
    try {
      long updateSeed = seed ^ 0x646ecce5d08L;
      int flag = ControlFlags.expectedZero();
      // The new state is stored first, so the follow-up call sees it.
      ReflectionBridge.field(660265253811545615L, seed).setBoolean(this, checked);
      if (flag != 0) {
        return;
      }
      // Unchecking also sets a second boolean to true. Nothing in this method clears it again, so
      // once it is set by an uncheck, it stays set through later checks.
      if (!checked) {
        ReflectionBridge.field(659852832038344757L, seed).setBoolean(this, true);
      }
      // A reflective method on this dialog is then called with a derived seed, so the UI reflects
      // the change right away.
      Object[] args = ReflectionBridge.args(updateSeed);
      Method method = ReflectionBridge.method(659670605450410281L, seed);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void updateOkText(long seed) {
    try {
      long messageSeed = seed ^ 0x6b89ff9cb117L;
      long formatSeed = seed ^ 0x237b576e4114L;
      int flag = ControlFlags.expectedNonZero();
      String text;
      // With the flag non-zero and the first boolean true, a second boolean chooses between two
      // decoded table entries that differ by one in their first index argument. Otherwise a format
      // helper is given a field value.
      if (flag != 0 && ReflectionBridge.field(6062334960570088199L, seed).getBoolean(this)) {
        Object result = this;
        // The seed's sign gates the reflective call. When the seed is non-negative, result is
        // replaced by the helper's return value.
        if (seed >= 0L) {
          Object[] args = ReflectionBridge.field(6061918634544989501L, seed).getBoolean(this)
                          ? ReflectionBridge.args(messageSeed,
                                                  decrypt(451798290 - (char) -920, 451667220 + (char) -22177, (int) seed),
                                                  new Object[0])
                          : ReflectionBridge.args(messageSeed,
                                                  decrypt(451798290 - (char) -921, 451667220 + (char) -14265, (int) seed),
                                                  new Object[0]);
          Method method = ReflectionBridge.method(6259779898775985795L, seed);
          try {
            result = method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        text = (String) result;
      }
      else {
        Object[] args = ReflectionBridge.args(formatSeed, ReflectionBridge.field(6062039476960717028L, seed).get(this));
        Method method = ReflectionBridge.method(6066203929070916119L, seed);
        try {
          text = (String) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The chosen text replaces the OK button label while the dialog is open.
      setOKButtonText(text);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void setMessage(@Nullable long seed, @Nullable String message) {
    try {
      int flag = ControlFlags.expectedNonZero();
      // The target label is read through reflection, and its text is replaced.
      JLabel label = (JLabel) ReflectionBridge.field(7473568618608350341L, seed).get(this);
      String updateMessage = message;
      if (flag != 0) {
        // Null is turned into an empty string only when the flag is non-zero. Otherwise the value
        // is passed to setText as given.
        updateMessage = updateMessage == null ? "" : message;
      }
      label.setText(updateMessage);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public JButton getOkButton() {
      // Looks up the OK button the wrapper created. getButton only finds it once init() has run.
      return this.getButton(getOKAction());
  }

  @NotNull
  protected JPanel createSouthAdditionalPanel() {
    try {
      long seed = 123384673977047L;
      long linkSeed = seed ^ 0x1e2c13ad18ecL;
      // FlowLayout keeps the link and the label on one line.
      JPanel panel = new JPanel(new FlowLayout());
      int flag = ControlFlags.expectedNonZero();
      Object[] args = ReflectionBridge.args(linkSeed);
      Method method = ReflectionBridge.method(-4504098930153728102L, seed);
      JComponent link;
      try {
        // The link comes from a reflective method on this dialog called with a derived seed.
        link = (JComponent) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      panel.add(link);
      if (flag != 0) {
        // A 20-pixel strut separates the link from the message label.
        panel.add(Box.createHorizontalStrut(20));
        panel.add((JLabel) ReflectionBridge.field(-4508093391930789310L, seed).get(this));
        if (panel != null) {
          return panel;
        }
      }
      // Only reached when the flag is zero. A static helper is called with 1 or 20, chosen by the
      // flag, before the panel is returned.
      Object[] checkArgs = ReflectionBridge.args(flag != 0 ? 1 : 20);
      Method checkMethod = ReflectionBridge.method(-4504063863841749919L, seed);
      try {
        checkMethod.invoke(null, checkArgs);
        return panel;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  // region handlers

  private void onClose(ActionEvent event) {
    try {
      long seed = 50117648503153L;
      Object[] args = ReflectionBridge.noArgs();
      // The no-argument reflective target on this dialog decides what the hidden Cancel action
      // actually does.
      Method method = ReflectionBridge.method(-3252910880938830246L, seed);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void openProxySettings(ActionEvent event) {
    try {
      long seed = 105128865613574L;
      long serviceSeed = seed ^ 0x2a0590a69774L;
      long settingsSeed = seed ^ 0x4fdbe14aff10L;
      Object[] serviceArgs = ReflectionBridge.args(serviceSeed);
      // A static lookup returns a service object. A method on it is then called with a static
      // field value and a derived seed, before the proxy editor opens.
      Method serviceMethod = ReflectionBridge.method(-4139117127409977937L, seed);
      Object service;
      try {
        service = serviceMethod.invoke(null, serviceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] settingsArgs = ReflectionBridge.args(settingsSeed,
                                                    ReflectionBridge.field(-4139195259218985583L, seed).get(null));
      Method settingsMethod = ReflectionBridge.method(-4205259463996659836L, seed);
      try {
        settingsMethod.invoke(service, settingsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Opens the IDE's HTTP proxy settings editor, parented to this dialog's content panel.
      HttpConfigurable.editConfigurable(getContentPanel());
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Builds a message from a decoded format entry and two decoded values, and always ends by
   * throwing IllegalStateException. A code of 1 picks one second value, and any other code picks
   * another.
   */
  private static void throwFormatted(int code) {
    long seed = 19939155272812L;
    int flag = ControlFlags.expectedZero();
    String format = decrypt(-1917029820 + -(char) -26883, -1917029820 + -(char) -28578, (int) seed);
    Object[] values = new Object[2];
    values[0] = decrypt(-1917029820 + -(char) -26882, -1917029820 + -(char) -5176, (int) seed);
    // When the flag is non-zero, the second value stays null, and String.format renders it as the
    // text "null".
    if (flag == 0) {
      switch (code) {
        case 1:
          values[1] = decrypt(-1917029820 + -(char) -26880, 1917029820 + (char) -28767, (int) seed);
          break;
        default:
          values[1] = decrypt(-1917029820 + -(char) -26881, -1917029820 + -(char) -21013, (int) seed);
          break;
      }
    }
    throw new IllegalStateException(String.format(format, values));
  }

  // Decodes an entry of the string table and caches the result.
  private static String decrypt(int first, int second, int seed) {
    // Only the low 16 bits of first XOR seed XOR the constant pick the slot. Arguments that differ
    // in their high bits still map to the same cached entry.
    int index = (first ^ seed ^ 0xffffbf2f) & 0xffff;
    if (decryptedStrings[index] == null) {
      char[] chars = encryptedStrings[index].toCharArray();
      int shift;
      // The low byte of the entry's first char selects a value from the fixed table. That value is
      // subtracted from both key bytes.
      switch (chars[0] & 0xff) {
        case 0: shift = 70; break;
        case 1: shift = 17; break;
        case 2: shift = 200; break;
        case 3: shift = 195; break;
        case 4: shift = 180; break;
        case 5: shift = 94; break;
        case 6: shift = 48; break;
        case 7: shift = 139; break;
        case 8: shift = 189; break;
        case 9: shift = 198; break;
        case 10: shift = 6; break;
        case 11: shift = 252; break;
        case 12: shift = 57; break;
        case 13: shift = 18; break;
        case 14: shift = 40; break;
        case 15: shift = 81; break;
        case 16: shift = 120; break;
        case 17: shift = 30; break;
        case 18: shift = 22; break;
        case 19: shift = 129; break;
        case 20: shift = 72; break;
        case 21: shift = 143; break;
        case 22: shift = 171; break;
        case 23: shift = 193; break;
        case 24: shift = 130; break;
        case 25: shift = 47; break;
        case 26: shift = 163; break;
        case 27: shift = 92; break;
        case 28: shift = 31; break;
        case 29: shift = 190; break;
        case 30: shift = 3; break;
        case 31: shift = 204; break;
        case 32: shift = 248; break;
        case 33: shift = 23; break;
        case 34: shift = 11; break;
        case 35: shift = 245; break;
        case 36: shift = 233; break;
        case 37: shift = 118; break;
        case 38: shift = 89; break;
        case 39: shift = 25; break;
        case 40: shift = 42; break;
        case 41: shift = 26; break;
        case 42: shift = 212; break;
        case 43: shift = 224; break;
        case 44: shift = 101; break;
        case 45: shift = 178; break;
        case 46: shift = 237; break;
        case 47: shift = 105; break;
        case 48: shift = 33; break;
        case 49: shift = 239; break;
        case 50: shift = 132; break;
        case 51: shift = 238; break;
        case 52: shift = 162; break;
        case 53: shift = 58; break;
        case 54: shift = 147; break;
        case 55: shift = 173; break;
        case 56: shift = 253; break;
        case 57: shift = 174; break;
        case 58: shift = 53; break;
        case 59: shift = 98; break;
        case 60: shift = 152; break;
        case 61: shift = 182; break;
        case 62: shift = 206; break;
        case 63: shift = 148; break;
        case 64: shift = 66; break;
        case 65: shift = 158; break;
        case 66: shift = 103; break;
        case 67: shift = 1; break;
        case 68: shift = 96; break;
        case 69: shift = 55; break;
        case 70: shift = 255; break;
        case 71: shift = 247; break;
        case 72: shift = 121; break;
        case 73: shift = 12; break;
        case 74: shift = 109; break;
        case 75: shift = 232; break;
        case 76: shift = 87; break;
        case 77: shift = 15; break;
        case 78: shift = 213; break;
        case 79: shift = 218; break;
        case 80: shift = 16; break;
        case 81: shift = 107; break;
        case 82: shift = 145; break;
        case 83: shift = 229; break;
        case 84: shift = 24; break;
        case 85: shift = 116; break;
        case 86: shift = 160; break;
        case 87: shift = 176; break;
        case 88: shift = 29; break;
        case 89: shift = 221; break;
        case 90: shift = 34; break;
        case 91: shift = 79; break;
        case 92: shift = 159; break;
        case 93: shift = 51; break;
        case 94: shift = 244; break;
        case 95: shift = 220; break;
        case 96: shift = 231; break;
        case 97: shift = 225; break;
        case 98: shift = 44; break;
        case 99: shift = 102; break;
        case 100: shift = 169; break;
        case 101: shift = 210; break;
        case 102: shift = 149; break;
        case 103: shift = 183; break;
        case 104: shift = 223; break;
        case 105: shift = 106; break;
        case 106: shift = 254; break;
        case 107: shift = 50; break;
        case 108: shift = 208; break;
        case 109: shift = 140; break;
        case 110: shift = 161; break;
        case 111: shift = 188; break;
        case 112: shift = 60; break;
        case 113: shift = 59; break;
        case 114: shift = 243; break;
        case 115: shift = 202; break;
        case 116: shift = 251; break;
        case 117: shift = 165; break;
        case 118: shift = 157; break;
        case 119: shift = 199; break;
        case 120: shift = 32; break;
        case 121: shift = 46; break;
        case 122: shift = 97; break;
        case 123: shift = 179; break;
        case 124: shift = 73; break;
        case 125: shift = 123; break;
        case 126: shift = 235; break;
        case 127: shift = 156; break;
        case 128: shift = 43; break;
        case 129: shift = 35; break;
        case 130: shift = 249; break;
        case 131: shift = 56; break;
        case 132: shift = 124; break;
        case 133: shift = 205; break;
        case 134: shift = 196; break;
        case 135: shift = 76; break;
        case 136: shift = 82; break;
        case 137: shift = 131; break;
        case 138: shift = 142; break;
        case 139: shift = 167; break;
        case 140: shift = 126; break;
        case 141: shift = 77; break;
        case 142: shift = 246; break;
        case 143: shift = 168; break;
        case 144: shift = 215; break;
        case 145: shift = 177; break;
        case 146: shift = 10; break;
        case 147: shift = 99; break;
        case 148: shift = 211; break;
        case 149: shift = 83; break;
        case 150: shift = 38; break;
        case 151: shift = 166; break;
        case 152: shift = 236; break;
        case 153: shift = 14; break;
        case 154: shift = 27; break;
        case 155: shift = 69; break;
        case 156: shift = 234; break;
        case 157: shift = 78; break;
        case 158: shift = 71; break;
        case 159: shift = 100; break;
        case 160: shift = 155; break;
        case 161: shift = 181; break;
        case 162: shift = 125; break;
        case 163: shift = 19; break;
        case 164: shift = 144; break;
        case 165: shift = 128; break;
        case 166: shift = 108; break;
        case 167: shift = 122; break;
        case 168: shift = 184; break;
        case 169: shift = 112; break;
        case 170: shift = 85; break;
        case 171: shift = 39; break;
        case 172: shift = 68; break;
        case 173: shift = 41; break;
        case 174: shift = 153; break;
        case 175: shift = 230; break;
        case 176: shift = 133; break;
        case 177: shift = 240; break;
        case 178: shift = 216; break;
        case 179: shift = 62; break;
        case 180: shift = 110; break;
        case 181: shift = 194; break;
        case 182: shift = 115; break;
        case 183: shift = 242; break;
        case 184: shift = 8; break;
        case 185: shift = 52; break;
        case 186: shift = 5; break;
        case 187: shift = 192; break;
        case 188: shift = 187; break;
        case 189: shift = 154; break;
        case 190: shift = 201; break;
        case 191: shift = 20; break;
        case 192: shift = 104; break;
        case 193: shift = 4; break;
        case 194: shift = 228; break;
        case 195: shift = 2; break;
        case 196: shift = 151; break;
        case 197: shift = 135; break;
        case 198: shift = 170; break;
        case 199: shift = 9; break;
        case 200: shift = 186; break;
        case 201: shift = 88; break;
        case 202: shift = 64; break;
        case 203: shift = 113; break;
        case 204: shift = 127; break;
        case 205: shift = 164; break;
        case 206: shift = 219; break;
        case 207: shift = 91; break;
        case 208: shift = 137; break;
        case 209: shift = 63; break;
        case 210: shift = 114; break;
        case 211: shift = 146; break;
        case 212: shift = 217; break;
        case 213: shift = 75; break;
        case 214: shift = 185; break;
        case 215: shift = 84; break;
        case 216: shift = 222; break;
        case 217: shift = 241; break;
        case 218: shift = 93; break;
        case 219: shift = 74; break;
        case 220: shift = 49; break;
        case 221: shift = 36; break;
        case 222: shift = 207; break;
        case 223: shift = 13; break;
        case 224: shift = 175; break;
        case 225: shift = 172; break;
        case 226: shift = 37; break;
        case 227: shift = 54; break;
        case 228: shift = 0; break;
        case 229: shift = 150; break;
        case 230: shift = 80; break;
        case 231: shift = 28; break;
        case 232: shift = 134; break;
        case 233: shift = 86; break;
        case 234: shift = 67; break;
        case 235: shift = 214; break;
        case 236: shift = 191; break;
        case 237: shift = 227; break;
        case 238: shift = 226; break;
        case 239: shift = 197; break;
        case 240: shift = 141; break;
        case 241: shift = 250; break;
        case 242: shift = 65; break;
        case 243: shift = 95; break;
        case 244: shift = 136; break;
        case 245: shift = 21; break;
        case 246: shift = 7; break;
        case 247: shift = 138; break;
        case 248: shift = 90; break;
        case 249: shift = 209; break;
        case 250: shift = 45; break;
        case 251: shift = 119; break;
        case 252: shift = 111; break;
        case 253: shift = 117; break;
        case 254: shift = 203; break;
        default: shift = 61; break;
      }
      // The two key bytes come from second XOR seed, with the low byte feeding even positions and
      // the next byte feeding odd ones. For example, a mixed value of 0x1234 with a table value of
      // 0x10 gives 0x24 and 0x02. A low byte of 0x05 gives 0x05 - 0x10 = -11, which wraps to 245.
      int mixed = second ^ seed;
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Each key is rotated right by three within eight bits, then XORed with the character it
      // just produced. Every later character therefore depends on all earlier ones in its lane.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        }
        else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // The decoded string is interned and cached. Later calls for the same slot return it without
      // decoding again.
      decryptedStrings[index] = new String(chars).intern();
    }
    return decryptedStrings[index];
  }

  // Throws a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Type erasure makes the cast to T a no-op, so a checked Throwable escapes without being
    // declared. Declaring a RuntimeException return lets callers write throw rethrow(t) and
    // satisfy the compiler's flow rules.
    throw (T) thrown;
  }
}
