/*
 * Builds a selectable card for a CallRequest: a centred column with an info area above a button
 * area, both placed by GroupLayout. Every panel factory, field read, getter and listener
 * registration goes through ReflectionBridge, which resolves a Method or Field from a numeric id
 * plus a salt. Each sub-panel registers a Consumer on the request, and the Consumer clears and
 * rebuilds that sub-panel on each notification. Any Throwable, including the cause unwrapped from
 * an InvocationTargetException, is rethrown unchecked through sneakyThrow. A private decrypt
 * routine with a static initializer turns the packed string table into the text passed to one of
 * the reflective calls.
 */
package com.intellij.ide.ui.panel;

import com.intellij.ui.AppUIUtil;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletionStage;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import com.intellij.ide.binding.CallRequest;
import com.intellij.ide.binding.CallTarget;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import org.jetbrains.annotations.NotNull;

/**
 * A card for one CallRequest; createPanel assembles the two sub-panels, and each sub-panel keeps
 * itself current by listening to the request.
 */
class ParticipantsPanel extends RequestCard<CallRequest> {

  /**
   * The superclass gets the request and a salt derived by XOR with a fixed constant, so each card
   * type starts from its own value.
   */
  ParticipantsPanel(long salt, @NotNull CallRequest callRequest) {
    super(callRequest, salt ^ 0x5f9bdb0abcdcL);
  }

  @Override
  protected boolean isSelectable() {
    return true;
  }

  @Override
  @NotNull
  JPanel createPanel(long salt) {
    try {
      // Each reflective call gets its own value, XORed from the incoming salt, for its argument
      // array; the raw salt is used only to resolve the Method objects.
      long panelSalt = salt ^ 0x6d9b4af195f1L;
      long infoSalt = salt ^ 0x7026bd490a29L;
      long buttonsSalt = salt ^ 0x5f1e601f9a9aL;

      // the calls below are resolved and made through reflection
      Object[] panelArgs = ReflectionBridge.args(panelSalt);
      Method newPanel = ReflectionBridge.method(1506046639254174077L, salt);
      JBPanel panel;
      try {
        // A null receiver means the resolved method is static; its result is the container the
        // layout is installed on.
        panel = (JBPanel) newPanel.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        // Unwrapping rethrows the exception the reflected method raised rather than the reflection
        // wrapper, so the outer catch passes on the real cause.
        throw e.getTargetException();
      }
      // GroupLayout is bound to the panel it lays out, so a new layout is made for this panel
      // rather than shared.
      GroupLayout layout = new GroupLayout(panel);
      panel.setLayout(layout);

      GroupLayout.SequentialGroup hGroup = layout.createSequentialGroup();
      GroupLayout.SequentialGroup vGroup = layout.createSequentialGroup();

      // The groups are installed before any component is added; this works because the layout
      // keeps references to the group objects and sees later additions.
      layout.setHorizontalGroup(hGroup);
      layout.setVerticalGroup(vGroup);

      Object[] infoArgs = ReflectionBridge.args(infoSalt);
      Method infoFactory = ReflectionBridge.method(1473404924610371703L, salt);
      JComponent infoPanel;
      try {
        // Here the receiver is this, so the resolved method is an instance method of the card; its
        // result is cast to JComponent and must be one.
        infoPanel = (JComponent) infoFactory.invoke(this, infoArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buttonsArgs = ReflectionBridge.args(buttonsSalt);
      Method buttonsFactory = ReflectionBridge.method(1473619682757411679L, salt);
      JComponent buttonsPanel;
      try {
        buttonsPanel = (JComponent) buttonsFactory.invoke(this, buttonsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Flexible gaps (min 0, preferred 0, max Short.MAX_VALUE) on both sides take up spare width
      // equally, centring the parallel group; CENTER also centres the narrower of the two
      // sub-panels against the wider one.
      hGroup.addGap(0, 0, Short.MAX_VALUE)
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(infoPanel)
                    .addComponent(buttonsPanel))
        .addGap(0, 0, Short.MAX_VALUE);

      // Flexible gaps at the top and bottom centre the stack vertically, with fixed scaled gaps of
      // 40 between the two sub-panels and 14 below the buttons; every component here also appears
      // in the horizontal group, which GroupLayout requires.
      vGroup.addGap(0, 0, Short.MAX_VALUE)
        .addComponent(infoPanel)
        .addGap(JBUI.scale(40))
        .addComponent(buttonsPanel)
        .addGap(JBUI.scale(14))
        .addGap(0, 0, Short.MAX_VALUE);

      return panel;
    } catch (Throwable t) {
      // sneakyThrow always throws; writing it as throw lets the compiler see that this branch
      // never falls through to a missing return.
      throw sneakyThrow(t);
    }
  }

  @Override
  int getPriority(long salt) {
    // Always returns 0 for this card, whatever salt is passed.
    return 0;
  }

  @NotNull
  private JComponent createInfoPanel(long salt) {
    try {
      // As in createPanel, the panel and listener arguments each get their own XOR-derived value.
      long panelSalt = salt ^ 0x1dbdf7b89fd8L;
      long listenerSalt = salt ^ 0x738d2eb7ec3aL;
      Object[] panelArgs = ReflectionBridge.args(panelSalt);
      Method newPanel = ReflectionBridge.method(2220271690861212500L, salt);
      JBPanel panel;
      try {
        panel = (JBPanel) newPanel.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The request is read from a field of this through reflection rather than from the
      // constructor argument; the cast fails if the resolved field holds anything else.
      CallRequest request = (CallRequest) ReflectionBridge.field(2216449236263564877L, salt).get(this);
      // rebuilds the panel whenever the request's text changes
      Object[] listenArgs = ReflectionBridge.args(ReflectionBridge.field(2219548699531271328L, salt).get(null), (Consumer<String>) text -> {
        try {
          // The lambda uses fixed values, not ones derived from the salt of createInfoPanel, so
          // every notification resolves the same methods.
          long lambdaSalt = 114741396257180L;
          long messageSalt = lambdaSalt ^ 0x44d34aa5df0cL;
          // Clearing the children and installing a new layout on each notification stops repeated
          // notifications from piling up stale labels.
          panel.removeAll();
          int flag = ControlFlags.mode();
          GroupLayout layout = new GroupLayout(panel);
          panel.setLayout(layout);

          GroupLayout.ParallelGroup horizontal = layout.createParallelGroup(GroupLayout.Alignment.CENTER);
          GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();

          layout.setHorizontalGroup(horizontal);
          layout.setVerticalGroup(vertical);

          // When ControlFlags.mode() is 0, the panel stays empty and revalidate and repaint are
          // skipped, so what is on screen may not show the cleared state until something else lays
          // it out.
          if (flag == 0) {
            return;
          }

          // A null text leaves the panel empty, but unlike the flag case it still reaches
          // revalidate and repaint.
          if (text != null) {
            // The application icon is loaded at 48 units, scaled for the panel's own screen
            // context, so it matches that screen's scale factor.
            JLabel iconLabel = new JLabel(AppUIUtil.loadApplicationIcon(ScaleContext.create(panel), 48));

            JLabel label = new JLabel(text);
            // The detail text comes from a static reflected method whose arguments are a value
            // derived from the lambda salt, a decoded table string and an empty Object array; the
            // result must be a String.
            Object[] messageArgs = ReflectionBridge.args(messageSalt, decrypt(1344957945, -1344952305, (int) lambdaSalt),
                                                         new Object[0]);
            Method messageMethod = ReflectionBridge.method(4090425131838812312L, lambdaSalt);
            String detailText;
            try {
              detailText = (String) messageMethod.invoke(null, messageArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            JLabel detailLabel = new JLabel(detailText);

            // Only the main label is enlarged and bold; the detail label keeps the default font.
            label.setFont(JBFont.regular().biggerOn(17).asBold());

            // Each of the three components is added to both groups, as GroupLayout requires; the
            // parallel CENTER group centres them on one shared axis.
            horizontal
              .addComponent(iconLabel)
              .addComponent(label)
              .addComponent(detailLabel);

            // The vertical order sets the on-screen stack: gap 8, icon, gap 14, text, gap 6,
            // detail, with every gap scaled for the display.
            vertical
              .addGap(JBUI.scale(8))
              .addComponent(iconLabel)
              .addGap(JBUI.scale(14))
              .addComponent(label)
              .addGap(JBUI.scale(6))
              .addComponent(detailLabel);
          }

          // Children were changed after the panel may already be showing, so revalidate is needed
          // to redo the layout and repaint to clear the old pixels.
          panel.revalidate();
          panel.repaint();
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }, listenerSalt);
      Method listen = ReflectionBridge.method(2226233453312399830L, salt);
      try {
        // The reflected call is made on the request, passing a static field value, the Consumer
        // and the listener salt; this is what ties later text changes to the rebuild above.
        listen.invoke(request, listenArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      return panel;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private JComponent createButtonsPanel(long salt) {
    try {
      long panelSalt = salt ^ 0x32852aee0f6bL;
      long listenerSalt = salt ^ 0x5cb5f3e17c89L;
      Object[] panelArgs = ReflectionBridge.args(panelSalt);
      Method newPanel = ReflectionBridge.method(-8179431453256981529L, salt);
      JBPanel panel;
      try {
        panel = (JBPanel) newPanel.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The request is again taken from a reflectively resolved field of this, not passed in by
      // the caller.
      CallRequest request = (CallRequest) ReflectionBridge.field(-8182679957953419522L, salt).get(this);
      // rebuilds the buttons whenever the request's targets change
      Object[] listenArgs = ReflectionBridge.args(ReflectionBridge.field(-8184447073196393456L, salt).get(null), (Consumer<List>) targets -> {
        try {
          // Fixed values again: one per reflective step (text, key, button, the two first-button
          // calls, cancel), each XORed from a single constant.
          long lambdaSalt = 36000524662984L;
          long textSalt = lambdaSalt ^ 0x5ddb63cc19e6L;
          long keySalt = lambdaSalt ^ 0x17b3e2d1b147L;
          long buttonSalt = lambdaSalt ^ 0x1c61d4ca04e8L;
          long firstButtonSalt = lambdaSalt ^ 0x21684015e4abL;
          long firstButtonNextSalt = lambdaSalt ^ 0x1affbd8c64dfL;
          long cancelSalt = lambdaSalt ^ 0x2ada23c1efceL;
          // Each notification starts from an empty panel and a new layout, so the buttons always
          // match the latest targets list.
          panel.removeAll();
          int flag = ControlFlags.altMode();
          GroupLayout layout = new GroupLayout(panel);
          panel.setLayout(layout);

          GroupLayout.ParallelGroup horizontal = layout.createParallelGroup(GroupLayout.Alignment.CENTER);
          GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();

          layout.setHorizontalGroup(horizontal);
          layout.setVerticalGroup(vertical);

          List<JButton> buttons = new ArrayList<>();

          // The branch is the reverse of the info panel's: a nonzero ControlFlags.altMode()
          // returns early with the panel empty and without revalidate or repaint.
          if (flag != 0) {
            return;
          }

          // A null list leaves no buttons and no cancel button; the code below still runs
          // linkSize, on an empty array.
          if (targets != null) {
            int i = 0;
            while (true) {
              // The size is fetched by reflection on every pass, so the loop bound follows the
              // list's current length instead of a value read once.
              Object[] sizeArgs = ReflectionBridge.emptyArgs();
              Method sizeMethod = ReflectionBridge.method(-463853873010618743L, lambdaSalt);
              int size;
              try {
                size = (Integer) sizeMethod.invoke(targets, sizeArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (i >= size) {
                break;
              }

              // The element is fetched through a reflected method called with the index and cast
              // to CallTarget; a different element type fails here with ClassCastException.
              Object[] getArgs = ReflectionBridge.args(i);
              Method getMethod = ReflectionBridge.method(-462897996201152540L, lambdaSalt);
              Object item;
              try {
                item = getMethod.invoke(targets, getArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              CallTarget target = (CallTarget) item;

              Object[] textArgs = ReflectionBridge.args(textSalt);
              Method textGetter = ReflectionBridge.method(-421786303117142674L, lambdaSalt);
              String buttonText;
              try {
                // Text and key are read from the target through two reflected getters, each given
                // its own derived value; both results must be Strings.
                buttonText = (String) textGetter.invoke(target, textArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] keyArgs = ReflectionBridge.args(keySalt);
              Method keyGetter = ReflectionBridge.method(-421690036767521935L, lambdaSalt);
              String key;
              try {
                key = (String) keyGetter.invoke(target, keyArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] targetArgs = ReflectionBridge.args(target);
              Method targetMethod = ReflectionBridge.method(-385428118698707197L, lambdaSalt);
              try {
                // A static reflected method receives the target before the button for it is built;
                // any failure here aborts the whole rebuild.
                targetMethod.invoke(null, targetArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              // The Supplier defers target.perform(); nothing is performed while the buttons are
              // built, only when something later calls get().
              Object[] buttonArgs = ReflectionBridge.args(buttonText, key, buttonSalt,
                                                          (Supplier<CompletionStage>) () -> target.perform());
              Method buttonFactory = ReflectionBridge.method(-421611990109992271L, lambdaSalt);
              JButton button;
              try {
                // The button factory is an instance method on this, given text, key, salt and the
                // Supplier, and must return a JButton.
                button = (JButton) buttonFactory.invoke(this, buttonArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              // the first button gets extra handling
              if (i == 0) {
                // Only the first target's button receives these two extra reflected calls on this,
                // made in order, each with its own derived value and the button.
                Object[] firstArgs = ReflectionBridge.args(firstButtonSalt, button);
                Method firstMethod = ReflectionBridge.method(-424632636141786350L, lambdaSalt);
                try {
                  firstMethod.invoke(this, firstArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] nextArgs = ReflectionBridge.args(firstButtonNextSalt, button);
                Method nextMethod = ReflectionBridge.method(-424704576130853226L, lambdaSalt);
                try {
                  nextMethod.invoke(this, nextArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }

              Object[] addArgs = ReflectionBridge.args(button);
              Method addMethod = ReflectionBridge.method(-393374946668176398L, lambdaSalt);
              try {
                // The button is appended to the local buttons list through a reflected call, so
                // that list ends up holding one button per target, in list order.
                addMethod.invoke(buttons, addArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              // Width and height are scaled so the buttons keep their physical size on HiDPI
              // screens.
              int width = JBUI.scale(286);
              int height = JBUI.scale(46);

              // A minimum of -1 is GroupLayout.DEFAULT_SIZE, the button's own minimum, while
              // preferred and maximum are both pinned to the scaled 286 by 46 size, so buttons
              // never grow.
              horizontal.addComponent(button, -1, width, width);
              vertical.addComponent(button, -1, height, height);

              Object[] countArgs = ReflectionBridge.emptyArgs();
              Method countMethod = ReflectionBridge.method(-463853873010618743L, lambdaSalt);
              int count;
              try {
                count = (Integer) countMethod.invoke(targets, countArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // The 6 gap goes only between buttons: with 3 targets, count - 1 is 2, so a gap
              // follows i = 0 and i = 1 but not i = 2.
              if (i < count - 1) vertical.addGap(JBUI.scale(6));
              i++;
            }
            // A fixed 24 gap separates the target buttons from the cancel button; it is added even
            // when the list is empty.
            vertical.addGap(JBUI.scale(24));

            Object[] cancelArgs = ReflectionBridge.args(cancelSalt);
            Method cancelFactory = ReflectionBridge.method(-403802408097863516L, lambdaSalt);
            JButton cancelButton;
            try {
              // The cancel button comes from a static reflected factory and, unlike the target
              // buttons, has no fixed size and is not added to the buttons list.
              cancelButton = (JButton) cancelFactory.invoke(null, cancelArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            horizontal.addComponent(cancelButton);
            vertical.addComponent(cancelButton);
            vertical.addGap(JBUI.scale(8));
          }

          // The list is turned into an array through a reflected method given a zero-length
          // JButton array, and the result is cast to Component[]. Because the cancel button is not
          // in the list, linkSize leaves it at its own width.
          Object[] arrayArgs = ReflectionBridge.args(new JButton[0]);
          Method arrayMethod = ReflectionBridge.method(-421509385878999041L, lambdaSalt);
          Object linked;
          try {
            linked = arrayMethod.invoke(buttons, arrayArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // make all buttons the same width
          layout.linkSize(SwingConstants.HORIZONTAL, (Component[]) linked);
          panel.revalidate();
          panel.repaint();
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }, listenerSalt);
      Method listen = ReflectionBridge.method(-8190353653831284379L, salt);
      try {
        // The buttons listener is registered on the request in the same way as the info listener,
        // with its own static field value and salt.
        listen.invoke(request, listenArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      return panel;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Decodes the table entry picked by the first and third arguments, keyed by the second and third
  private static String decrypt(int in1, int in2, int n) {
    int indexSeed, keySeed, salt;
    indexSeed = in1;
    keySeed = in2;
    salt = n;

    // The table slot comes from the first and third arguments: in1 XOR n XOR 0x5465, masked to 16
    // bits. The decoded result is cached in decryptedStrings, so each slot is decoded at most
    // once.
    int ca = (indexSeed ^ salt ^ 0x5465) & 0xffff;
    if (decryptedStrings[ca] == null) {
      char[] chars = encryptedStrings[ca].toCharArray();
      int seed;

      // The seed comes from the low byte of the entry's first char, looked up in a fixed 256-way
      // table; 255 takes the default branch.
      switch (chars[0] & 0xff) {

        case 0: seed = 38; break;
        case 1: seed = 121; break;
        case 2: seed = 0; break;
        case 3: seed = 45; break;
        case 4: seed = 82; break;
        case 5: seed = 242; break;
        case 6: seed = 189; break;
        case 7: seed = 168; break;
        case 8: seed = 34; break;
        case 9: seed = 70; break;
        case 10: seed = 30; break;
        case 11: seed = 135; break;
        case 12: seed = 124; break;
        case 13: seed = 182; break;
        case 14: seed = 166; break;
        case 15: seed = 216; break;
        case 16: seed = 102; break;
        case 17: seed = 52; break;
        case 18: seed = 40; break;
        case 19: seed = 236; break;
        case 20: seed = 64; break;
        case 21: seed = 92; break;
        case 22: seed = 213; break;
        case 23: seed = 36; break;
        case 24: seed = 67; break;
        case 25: seed = 120; break;
        case 26: seed = 44; break;
        case 27: seed = 46; break;
        case 28: seed = 171; break;
        case 29: seed = 107; break;
        case 30: seed = 96; break;
        case 31: seed = 31; break;
        case 32: seed = 204; break;
        case 33: seed = 230; break;
        case 34: seed = 131; break;
        case 35: seed = 18; break;
        case 36: seed = 77; break;
        case 37: seed = 192; break;
        case 38: seed = 208; break;
        case 39: seed = 54; break;
        case 40: seed = 215; break;
        case 41: seed = 233; break;
        case 42: seed = 10; break;
        case 43: seed = 196; break;
        case 44: seed = 125; break;
        case 45: seed = 83; break;
        case 46: seed = 37; break;
        case 47: seed = 6; break;
        case 48: seed = 134; break;
        case 49: seed = 187; break;
        case 50: seed = 15; break;
        case 51: seed = 173; break;
        case 52: seed = 88; break;
        case 53: seed = 119; break;
        case 54: seed = 43; break;
        case 55: seed = 32; break;
        case 56: seed = 13; break;
        case 57: seed = 48; break;
        case 58: seed = 225; break;
        case 59: seed = 227; break;
        case 60: seed = 254; break;
        case 61: seed = 79; break;
        case 62: seed = 165; break;
        case 63: seed = 116; break;
        case 64: seed = 100; break;
        case 65: seed = 66; break;
        case 66: seed = 4; break;
        case 67: seed = 179; break;
        case 68: seed = 181; break;
        case 69: seed = 117; break;
        case 70: seed = 202; break;
        case 71: seed = 127; break;
        case 72: seed = 207; break;
        case 73: seed = 98; break;
        case 74: seed = 251; break;
        case 75: seed = 244; break;
        case 76: seed = 174; break;
        case 77: seed = 115; break;
        case 78: seed = 211; break;
        case 79: seed = 86; break;
        case 80: seed = 200; break;
        case 81: seed = 114; break;
        case 82: seed = 3; break;
        case 83: seed = 220; break;
        case 84: seed = 112; break;
        case 85: seed = 252; break;
        case 86: seed = 47; break;
        case 87: seed = 91; break;
        case 88: seed = 84; break;
        case 89: seed = 160; break;
        case 90: seed = 58; break;
        case 91: seed = 140; break;
        case 92: seed = 11; break;
        case 93: seed = 113; break;
        case 94: seed = 39; break;
        case 95: seed = 129; break;
        case 96: seed = 90; break;
        case 97: seed = 71; break;
        case 98: seed = 235; break;
        case 99: seed = 255; break;
        case 100: seed = 193; break;
        case 101: seed = 139; break;
        case 102: seed = 150; break;
        case 103: seed = 136; break;
        case 104: seed = 49; break;
        case 105: seed = 148; break;
        case 106: seed = 109; break;
        case 107: seed = 250; break;
        case 108: seed = 103; break;
        case 109: seed = 1; break;
        case 110: seed = 72; break;
        case 111: seed = 214; break;
        case 112: seed = 185; break;
        case 113: seed = 245; break;
        case 114: seed = 149; break;
        case 115: seed = 231; break;
        case 116: seed = 248; break;
        case 117: seed = 130; break;
        case 118: seed = 141; break;
        case 119: seed = 155; break;
        case 120: seed = 223; break;
        case 121: seed = 247; break;
        case 122: seed = 199; break;
        case 123: seed = 238; break;
        case 124: seed = 157; break;
        case 125: seed = 51; break;
        case 126: seed = 159; break;
        case 127: seed = 133; break;
        case 128: seed = 5; break;
        case 129: seed = 156; break;
        case 130: seed = 9; break;
        case 131: seed = 184; break;
        case 132: seed = 65; break;
        case 133: seed = 232; break;
        case 134: seed = 85; break;
        case 135: seed = 106; break;
        case 136: seed = 164; break;
        case 137: seed = 195; break;
        case 138: seed = 145; break;
        case 139: seed = 137; break;
        case 140: seed = 25; break;
        case 141: seed = 205; break;
        case 142: seed = 19; break;
        case 143: seed = 53; break;
        case 144: seed = 198; break;
        case 145: seed = 74; break;
        case 146: seed = 20; break;
        case 147: seed = 22; break;
        case 148: seed = 63; break;
        case 149: seed = 246; break;
        case 150: seed = 190; break;
        case 151: seed = 180; break;
        case 152: seed = 69; break;
        case 153: seed = 167; break;
        case 154: seed = 17; break;
        case 155: seed = 221; break;
        case 156: seed = 29; break;
        case 157: seed = 228; break;
        case 158: seed = 210; break;
        case 159: seed = 128; break;
        case 160: seed = 243; break;
        case 161: seed = 206; break;
        case 162: seed = 194; break;
        case 163: seed = 94; break;
        case 164: seed = 132; break;
        case 165: seed = 154; break;
        case 166: seed = 89; break;
        case 167: seed = 142; break;
        case 168: seed = 219; break;
        case 169: seed = 158; break;
        case 170: seed = 138; break;
        case 171: seed = 240; break;
        case 172: seed = 2; break;
        case 173: seed = 56; break;
        case 174: seed = 73; break;
        case 175: seed = 169; break;
        case 176: seed = 101; break;
        case 177: seed = 224; break;
        case 178: seed = 186; break;
        case 179: seed = 241; break;
        case 180: seed = 253; break;
        case 181: seed = 12; break;
        case 182: seed = 163; break;
        case 183: seed = 188; break;
        case 184: seed = 75; break;
        case 185: seed = 234; break;
        case 186: seed = 16; break;
        case 187: seed = 80; break;
        case 188: seed = 176; break;
        case 189: seed = 153; break;
        case 190: seed = 170; break;
        case 191: seed = 87; break;
        case 192: seed = 7; break;
        case 193: seed = 122; break;
        case 194: seed = 21; break;
        case 195: seed = 237; break;
        case 196: seed = 118; break;
        case 197: seed = 50; break;
        case 198: seed = 126; break;
        case 199: seed = 177; break;
        case 200: seed = 110; break;
        case 201: seed = 108; break;
        case 202: seed = 226; break;
        case 203: seed = 28; break;
        case 204: seed = 162; break;
        case 205: seed = 26; break;
        case 206: seed = 203; break;
        case 207: seed = 35; break;
        case 208: seed = 105; break;
        case 209: seed = 27; break;
        case 210: seed = 212; break;
        case 211: seed = 201; break;
        case 212: seed = 217; break;
        case 213: seed = 23; break;
        case 214: seed = 209; break;
        case 215: seed = 62; break;
        case 216: seed = 111; break;
        case 217: seed = 183; break;
        case 218: seed = 222; break;
        case 219: seed = 143; break;
        case 220: seed = 93; break;
        case 221: seed = 197; break;
        case 222: seed = 249; break;
        case 223: seed = 99; break;
        case 224: seed = 78; break;
        case 225: seed = 97; break;
        case 226: seed = 144; break;
        case 227: seed = 14; break;
        case 228: seed = 152; break;
        case 229: seed = 151; break;
        case 230: seed = 42; break;
        case 231: seed = 95; break;
        case 232: seed = 24; break;
        case 233: seed = 161; break;
        case 234: seed = 55; break;
        case 235: seed = 81; break;
        case 236: seed = 68; break;
        case 237: seed = 172; break;
        case 238: seed = 175; break;
        case 239: seed = 239; break;
        case 240: seed = 57; break;
        case 241: seed = 191; break;
        case 242: seed = 8; break;
        case 243: seed = 146; break;
        case 244: seed = 104; break;
        case 245: seed = 41; break;
        case 246: seed = 59; break;
        case 247: seed = 60; break;
        case 248: seed = 123; break;
        case 249: seed = 229; break;
        case 250: seed = 76; break;
        case 251: seed = 218; break;
        case 252: seed = 61; break;
        case 253: seed = 33; break;
        case 254: seed = 147; break;
        default: seed = 178;
      }
      int kkk = seed;
      // The two running keys come from the low and high bytes of keySeed XOR salt, each minus the
      // seed and wrapped into 0..255. For example, a low byte of 16 with seed 38 gives 16 - 38 =
      // -22, plus 256, so km = 234.
      int kk = keySeed ^ salt;
      int km = (kk & 0xff) - kkk; if (km < 0) km += 256;
      int kl = ((kk & 0xffff)>>>8) - kkk; if (kl < 0) kl += 256;

      // Even positions use km and odd positions kl, so two separate key streams alternate over the
      // chars.
      for (int i = 0; i < chars.length; i++) {
        int parity = (i % 2);
        if (parity == 0) {
          chars[i] ^= km;
          // After each char is XORed, its key becomes that result XOR the key rotated right by 3
          // within 8 bits, masked to 0..255. For km = 1 the rotation is 0 | 32 = 32, so each
          // output depends on the chars before it.
          km = (chars[i] ^ (km>>>3|km<<5)) & 0xff;
        } else {
          chars[i] ^= kl;
          kl = (chars[i] ^ (kl>>>3|kl<<5)) & 0xff;
        }
      }
      // Interning and storing the result in the slot means later calls with the same slot return
      // the same String instance without decoding again.
      decryptedStrings[ca] = new String(chars).intern();
    }
    return decryptedStrings[ca];
  }
  /**
   * Filled once by the static initializer below; decryptedStrings starts all null and is filled
   * lazily by decrypt.
   */
  private static final String[] encryptedStrings;
  private static final String[] decryptedStrings;
  // Splits the packed data into length-prefixed chunks and decodes each one
  static {
    String[] e = new String[10];
    int count = 0;
    String data = "";
    int dataLength = data.length();
    // The first chunk's length and the XOR key are set here; each later chunk's length is stored
    // in the char just after the previous chunk.
    char chunkLength = 21;
    int key = 6;
    int pos = -1;
    boolean secondPart = false;
    while (true) {
      pos++;
      char[] cs = data.substring(pos, pos + chunkLength).toCharArray();
      int index = 0;
      do {
        // Each char is XORed with the pass key XOR a value that cycles with index mod 7.
        cs[index] = (char) (cs[index] ^ (key ^ keyTableValue(index)));
        index++;
      } while (index < cs.length);
      e[count++] = new String(cs).intern();
      // After skipping the chunk, a pos still inside the data points at the next length char; pos
      // is incremented past it at the top of the loop.
      if ((pos += chunkLength) < dataLength) {
        chunkLength = data.charAt(pos);
        continue;
      }
      if (secondPart) {
        break;
      }
      // When the first data string is used up, the loop runs once more on a second data string
      // with its own initial length (18) and key (111); secondPart makes the loop end after that
      // pass.
      data = "";
      dataLength = data.length();
      chunkLength = 18;
      pos = -1;
      key = 111;
      secondPart = true;
    }
    encryptedStrings = e;
    // The decoded-string cache has the same ten slots as the e array built above.
    decryptedStrings = new String[10];
  }
  /**
   * Supplies the per-position XOR term for the static initializer; positions 0 to 6 map to fixed
   * values, and the pattern repeats every 7 chars.
   */
  private static int keyTableValue(int index) {
    int value;
    switch (index%7) {
      case 0: value = 12; break;
      case 1: value = 5; break;
      case 2: value = 62; break;
      case 3: value = 49; break;
      case 4: value = 64; break;
      case 5: value = 114; break;
      default: value = 61;
    }
    return value;
  }

  /**
   * The unchecked cast to the type variable E lets any Throwable, checked ones included, be thrown
   * without being declared. The RuntimeException return type exists only so callers can write
   * throw sneakyThrow(t); the method never returns.
   */
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable t) throws E {
    throw (E)t;
  }
}
