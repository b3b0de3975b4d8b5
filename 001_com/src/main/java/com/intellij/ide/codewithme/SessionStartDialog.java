/*
 * Builds and runs a DialogWrapper whose title, panels, button labels and close handling are all
 * produced by methods and fields looked up at run time through numeric ids in ReflectionBridge.
 * Nearly every method follows one pattern: it derives per-call seeds by XOR from a local seed,
 * fetches a Method or Field by id and invokes it. It then unwraps InvocationTargetException to the
 * real cause and rethrows any Throwable unchecked through sneakyThrow. The OK action, the cancel
 * action and the Runnable from closeRunnable each pass a derived seed and an exit code to a (long,
 * int) method of this dialog, the same shape as closeWithResult. That routine may confirm, stop or
 * leave the session, runs a finishing call and then closes. User-visible text comes from a
 * twelve-slot string table built in the static initializer and decoded on demand by decodeString.
 */
package com.intellij.ide.codewithme;

import com.intellij.ide.statistics.reflect.ButtonState;
import com.intellij.ide.binding.LicenseHandler;
import com.intellij.ide.ui.panel.ComponentBuilder;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.ui.components.JBBox;

import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.Border;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The three collaborators are final and set once in the four-argument constructor. All other state
 * is static string-table data shared by every instance.
 */
public class SessionStartDialog extends DialogWrapper {
  /**
   * The ClientSession2 given to the constructor. The three-argument constructor also wraps this
   * same object in a ReflectiveProxy that becomes optionsHandler.
   */
  private final ClientSession2 frameHost;
  /**
   * Either the caller's LicenseCatalog or, through the three-argument constructor, a
   * ReflectiveProxy built over the session with its own derived seed.
   */
  private final LicenseCatalog optionsHandler;
  /**
   * The LicenseHandler passed first to either constructor. It is assigned only after the title has
   * been computed, so the title lookup cannot depend on it.
   */
  private final LicenseHandler connectionModel;
  /**
   * Filled once by the static initializer, in the order its chunks are read. decodeString indexes
   * it by a 16-bit slot, so any slot outside 0..11 throws ArrayIndexOutOfBoundsException.
   */
  private static final String[] encodedStrings;
  /**
   * Cache parallel to encodedStrings. An entry stays null until decodeString first decodes that
   * slot, and it is never cleared or overwritten afterwards.
   */
  private static final String[] decodedStrings;

  // Builds the encrypted string table read by decodeString.
  static {
    // Twelve slots, and count advances once per chunk, so the two passes together must produce no
    // more than twelve chunks or the store below overflows the array.
    String[] strings = new String[12];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    // Length of the first chunk of the first pass. Each later length is read from the single char
    // that follows the previous chunk in data.
    char chunkLength = '\u001c';
    // Starts at -1 because the loop pre-increments, so the first chunk begins at index 0.
    int position = -1;
    // Pass-wide key, combined below with a mask that cycles through seven values by index % 7.
    int key = 124;
    // Becomes true once the second pass starts, so running out of data a second time ends the loop
    // instead of starting another pass.
    boolean lastBlock = false;
    while (true) {
      // Steps over the length char. After a chunk of 28 chars starting at 0, position becomes 28,
      // which holds the next length. This increment moves the next chunk's start to 29.
      position++;
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask depends only on the char's index within its chunk. Index 7 therefore reuses the
        // mask of index 0, and the whole pattern repeats every seven chars.
        switch (index % 7) {
          case 0:
            mask = 50;
            break;
          case 1:
            mask = 63;
            break;
          case 2:
            mask = 116;
            break;
          case 3:
            mask = 120;
            break;
          case 4:
            mask = 117;
            break;
          case 5:
            mask = 81;
            break;
          default:
            mask = 12;
            break;
        }
        // XORs with key ^ mask. For example, with key 124 and index 0 the char is XORed with 124 ^
        // 50 = 78. Because XOR is its own inverse, applying the same sequence again restores the
        // input.
        chars[index] = (char) (chars[index] ^ (key ^ mask));
        index++;
      } while (index < chars.length);
      // Interned so that later equal strings share one instance.
      strings[count++] = new String(chars).intern();
      // Moves position onto the length char of the next chunk, or past the end of data when this
      // was the last chunk.
      position += chunkLength;
      // While data remains, the char at position gives the length of the next chunk and the loop
      // continues with it.
      if (position < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      // Only the end of the second pass leaves the loop. The end of the first pass falls through
      // and switches to the second pass.
      if (lastBlock) {
        break;
      }
      // The second pass resets the cursor and uses its own first-chunk length of 16 and key 39,
      // while count keeps growing, so its strings land after the first pass's strings.
      data = "";
      dataLength = "".length();
      chunkLength = '\u0010';
      position = -1;
      key = 39;
      lastBlock = true;
    }
    encodedStrings = strings;
    // Created empty. decodeString fills it lazily, one slot at a time.
    decodedStrings = new String[12];
  }

  /**
   * Convenience constructor: wraps connectionState in a ReflectiveProxy that serves as the
   * LicenseCatalog. It derives two different seeds from seed, one for this dialog and one for the
   * proxy, by XOR with separate constants.
   */
  SessionStartDialog(LicenseHandler config, ClientSession2 connectionState, long seed) {
    this(config, seed ^ 0x1054903940daL, connectionState,
         new ReflectiveProxy(connectionState, seed ^ 0x780b342f796bL));
  }

  /**
   * Main constructor: it computes the title, stores the collaborators, disables cancel and finally
   * runs a no-argument setup method. The decoded strings and reflected ids depend on seed, so
   * callers must pass the value their own derivation produces.
   */
  SessionStartDialog(LicenseHandler connectionModelParam, long seed, ClientSession2 frameHostParam,
                     LicenseCatalog optionsHandlerParam) {
    // true is DialogWrapper's canBeParent flag, letting dialogs opened from this one use it as
    // their parent.
    super(true);

    long titleSeed = seed ^ 0xfd2d1b46e35L;

    try {
      // The arguments are a derived seed, a decoded key and an empty varargs array for a static
      // String-returning call. The low 32 bits of seed act as decodeString's mask, so a different
      // seed selects a different slot or garbles the text.
      Object[] titleArgs = ReflectionBridge.args(titleSeed,
              decodeString(-885246780 - 23467, 885246780 + (char) -21306, (int) seed), new Object[0x0]);
      Method titleMethod = ReflectionBridge.method(-8503551470216117855L, seed);
      String title;
      try {
        // A null receiver means the resolved method must be static. The result is cast to String,
        // so any other return type fails here with ClassCastException.
        title = (String) titleMethod.invoke(null, titleArgs);
      }
      catch (InvocationTargetException e) {
        // Rethrows the cause rather than the reflection wrapper, so callers see the same exception
        // a direct call would have raised.
        throw e.getTargetException();
      }
      setTitle(title);

      // The fields are set before the setup call below, so whatever that method builds can already
      // read them.
      connectionModel = connectionModelParam;
      frameHost = frameHostParam;
      optionsHandler = optionsHandlerParam;
      // 0x0 != 0 is false, so the cancel action starts disabled. init also hides its button.
      getCancelAction().setEnabled(0x0 != 0);
      Object[] setupArgs = ReflectionBridge.noArgs();
      // A no-argument method of this dialog, resolved by id, runs last. Its shape matches init(),
      // which DialogWrapper subclasses run at the end of their constructor.
      Method setupMethod = ReflectionBridge.method(-8435723922920276423L, seed);
      try {
        setupMethod.invoke(this, setupArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      // Any failure, checked or not, leaves the constructor unchanged in type, even though the
      // constructor declares no throws clause.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  protected void init() {
      try {
          // A fixed seed. Unlike the constructor, init and the other overrides do not depend on
          // the seed given at construction.
          long seed = 58833584470761L;
          long listenerSeed = seed ^ 0x59c3f2b2ca66L;
          // super.init() comes first because it creates the center and south panels. getButton
          // further down returns a button only after that, and returns null before.
          super.init();
          // The object that receives the listener is read from an instance field of this dialog.
          Object target = ReflectionBridge.field(4081289253033796733L, seed).get(this);
          // The listener arguments are a static field value, updateOkButtonText as a
          // Consumer<Boolean> and a derived seed. Each Boolean it later receives relabels the OK
          // button.
          Object[] listenerArgs = ReflectionBridge.args(ReflectionBridge.field(4081543512294033778L, seed).get(null),
                  (Consumer<Boolean>) this::updateOkButtonText, listenerSeed);
          Method listenerMethod = ReflectionBridge.method(4087300099745775498L, seed);
          try {
              listenerMethod.invoke(target, listenerArgs);
          } catch (InvocationTargetException invocationTargetException) {
              throw invocationTargetException.getTargetException();
          }
          // Hides the already disabled cancel button. The button exists only because super.init()
          // ran above.
          getButton(getCancelAction()).setVisible(0x0 != 0);
      } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
      }
  }

  @Override
  public void show() {
    try {
      long seed = 38143011633059L;
      // The static call receives an instance field and a derived seed. It runs before
      // super.show(), so it happens before the dialog becomes visible.
      Object[] showArgs = ReflectionBridge.args(ReflectionBridge.field(-5338786549846959578L, seed).get(this),
              seed ^ 0x1d82b09a4a00L);
      Method showMethod = ReflectionBridge.method(-5337467341091513711L, seed);
      try {
        showMethod.invoke(null, showArgs);
      } catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
      super.show();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  @Nullable
  protected Border createContentPaneBorder() {
    // Returning null means DialogWrapper adds no border around the content pane. createSouthPanel
    // sets its own default border on the button row.
    return null;
  }

  @Override
  public void doCancelAction() {
    try {
      long seed = 53834263259463L;
      // The arguments are a derived seed and result code 1, which equals
      // DialogWrapper.CANCEL_EXIT_CODE. The resolved method is called on this dialog with a (long,
      // int) shape like closeWithResult.
      Object[] closeArgs = ReflectionBridge.args(seed ^ 0x37c365ebdcf7L, 0x1);
      Method closeMethod = ReflectionBridge.method(7716868684879804033L, seed);
      try {
        // super.doCancelAction is never called, so closing depends entirely on the resolved
        // method. If it returns without closing, the dialog stays open.
        closeMethod.invoke(this, closeArgs);
        return;
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  protected void doOKAction() {
    try {
      long seed = 37402897176047L;
      // Result code 0 equals DialogWrapper.OK_EXIT_CODE. As with cancel, super.doOKAction is not
      // called, and the reflected method decides whether the dialog closes.
      Object[] closeArgs = ReflectionBridge.args(seed ^ 0x2531abaee05fL, 0x0);
      Method closeMethod = ReflectionBridge.method(6322985553207593513L, seed);
      try {
        closeMethod.invoke(this, closeArgs);
        return;
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  @NotNull
  protected JPanel createSouthPanel(@NotNull List<? extends JButton> leftSideButtons,
                                    @NotNull List<? extends JButton> rightSideButtons,
                                    boolean newLayout) {
    try {
      long seed = 80014764178671L;
      // Two derived seeds, one for the main panel call and one for OnboardingStepPanel.
      long mainPanelSeed = seed ^ 0x4db2ba7f8760L;
      long stepPanelSeed = seed ^ 0x74c51d34486eL;
      int flag = NotificationHelper.getThreshold();

      // a null button list is reported through throwFormattedError
      List<? extends JButton> checkedButtons;
      try {
          checkedButtons = leftSideButtons;
          // With a nonzero flag, leftSideButtons is checked with code 0 and the check below then
          // applies to rightSideButtons. With flag zero, only leftSideButtons is ever checked.
          if (flag != 0) {
              if (checkedButtons == null) {
                  // Code 0 and code 1 both lead to an IllegalArgumentException in
                  // throwFormattedError. Code 2 leads to an IllegalStateException.
                  Object[] reportArgs = ReflectionBridge.args(0);
                  Method reportMethod = ReflectionBridge.method(9125906165713694034L, seed);
                  try {
                      reportMethod.invoke(null, reportArgs);
                  } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                  }
              }
              checkedButtons = rightSideButtons;
          }
      }
      catch (IllegalArgumentException e) {
          throw passThrough(e);
      }

      try {
          if (checkedButtons == null) {
              Object[] reportArgs = ReflectionBridge.args(1);
              Method reportMethod = ReflectionBridge.method(9125906165713694034L, seed);
              try {
                  reportMethod.invoke(null, reportArgs);
              } catch (InvocationTargetException e) {
                  throw e.getTargetException();
              }
          }
      }
      catch (IllegalArgumentException e) {
          throw passThrough(e);
      }

      // The superclass panel is built first. Its buttons are later re-parented into buttonBox, and
      // when the loop finishes the panel is emptied and reused as the container.
      JPanel jPanel = super.createSouthPanel(leftSideButtons, rightSideButtons, newLayout);
      JBBox buttonBox = JBBox.createHorizontalBox();

      Object[] mainPanelArgs = ReflectionBridge.args(mainPanelSeed);
      // A method of this dialog takes mainPanelSeed and returns a JComponent, the same shape as
      // createMainPanel(long).
      Method mainPanelMethod = ReflectionBridge.method(9125512334180739241L, seed);
      JComponent mainPanel;
      try {
          mainPanel = (JComponent) mainPanelMethod.invoke(this, mainPanelArgs);
      } catch (InvocationTargetException invocationTargetException) {
          throw invocationTargetException.getTargetException();
      }
      buttonBox.add(mainPanel);

      // A fixed gap of 0x14, that is 20 pixels, separates the main panel from the buttons.
      buttonBox.add(Box.createHorizontalStrut(0x14));
      Iterator iterator;
      try {
        Object[] iteratorArgs = ReflectionBridge.noArgs();
        Method method = ReflectionBridge.method(9059438443906104840L, seed);
        // Iterates rightSideButtons only. On the replacing path, the left-side buttons stay in the
        // superclass panel, and removeAll drops them from the layout.
        iterator = (Iterator) method.invoke(rightSideButtons, iteratorArgs);
      } catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }

      // The iterator, hasNext and next are all resolved through ReflectionBridge. Each call's
      // InvocationTargetException is unwrapped the same way as a direct call's exception would
      // surface.
      while (true) {
          boolean hasNext;
          try {
              Object[] hasNextArgs = ReflectionBridge.noArgs();
              Method hasNextMethod = ReflectionBridge.method(9060723840877551466L, seed);
              hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
          } catch (InvocationTargetException invocationTargetException) {
              throw invocationTargetException.getTargetException();
          }
          if (hasNext) {
              JButton button;
              try {
                  Object[] nextArgs = ReflectionBridge.noArgs();
                  Method nextMethod = ReflectionBridge.method(9060930328132336788L, seed);
                  button = (JButton) nextMethod.invoke(iterator, nextArgs);
              } catch (InvocationTargetException invocationTargetException) {
                  throw invocationTargetException.getTargetException();
              }
              try {
                  buttonBox.add(button);
                  // With flag zero the loop is left after the first button, skipping the relayout
                  // below. The returned panel is then the superclass panel, minus the one button
                  // moved into buttonBox. With flag zero and no buttons, hasNext is false and the
                  // relayout still runs.
                  if (flag == 0) {
                      break;
                  }
                  continue;
              } catch (IllegalArgumentException illegalArgumentException) {
                  throw passThrough(illegalArgumentException);
              }
          }
          // Reached once the iterator is exhausted on the nonzero-flag path, or right away for an
          // empty list. Clearing first keeps the standard button row from sitting next to the new
          // content.
          jPanel.removeAll();
          // The step panel gets an instance field cast to LicenseHandler and stepPanelSeed. The
          // decoded string is its layout constraint, so the layout used by the superclass panel
          // must accept that value.
          jPanel.add(new OnboardingStepPanel(
                  (LicenseHandler) ReflectionBridge.field(9125941786509681275L, seed).get(this),

                  stepPanelSeed), decodeString(-476570520 - -4330, 476570520 + 3557, (int) seed));
          // buttonBox is added under a second decoded constraint. Both constraints come from
          // adjacent ids, so they are decoded with the same seed mask.
          jPanel.add(buttonBox, decodeString(-476570520 - -4329, 476570520 - 878, (int) seed));
          // Restores the default dialog border that createContentPaneBorder leaves off.
          jPanel.setBorder(createDefaultBorder());
          break;
      }

      try {
          // super.createSouthPanel is declared @NotNull, so this code-2 report covers a contract
          // breach rather than a normal case.
          if (jPanel == null) {
              Object[] reportArgs = ReflectionBridge.args(2);
              Method reportMethod = ReflectionBridge.method(9125906165713694034L, seed);
              try {
                  reportMethod.invoke(null, reportArgs);
              } catch (InvocationTargetException e) {
                  throw e.getTargetException();
              }
          }
          return jPanel;
      } catch (IllegalArgumentException illegalArgumentException) {
          throw passThrough(illegalArgumentException);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  @Nullable
  protected JComponent createCenterPanel() {
    try {
      long seed = 72650157739450L;
      // Three instance fields of this dialog and a derived seed are passed to a static factory.
      // The cast makes any non-JPanel result fail with ClassCastException instead of being shown.
      Object[] panelArgs = ReflectionBridge.args(ReflectionBridge.field(5760334145809912622L, seed).get(this),
              ReflectionBridge.field(5760580324246282303L, seed).get(this),
              seed ^ 0x550aef6f32f8L, ReflectionBridge.field(5758464536377869623L, seed).get(this));
      Method panelMethod = ReflectionBridge.method(5758639626714892560L, seed);
      try {
        return (JPanel) panelMethod.invoke(null, panelArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds the main panel in four dependent steps: it gets a CallEvent from an owner field, gives
   * it closeRunnable as a Supplier, turns it into a ComponentBuilder, then attaches bindActions.
   * Each step uses the previous result, so their order cannot change.
   */
  private JComponent createMainPanel(long seed) {
    try {
      // Each step gets its own seed, XORed from the caller's seed with a distinct constant.
      long eventSeed = seed ^ 0x5e1d24c70cd8L;
      long supplierSeed = seed ^ 0x36ba66bc5001L;
      long builderSeed = seed ^ 0x7fa4a784f349L;
      long actionSeed = seed ^ 0x639f8d69f9eeL;

      Object owner = ReflectionBridge.field(-448787632593165029L, seed).get(this);
      Object[] eventArgs = ReflectionBridge.args(ReflectionBridge.field(-449799753597657520L, seed).get(null),
              eventSeed);
      Method eventMethod = ReflectionBridge.method(-449518553466167905L, seed);
      final CallEvent callEvent;
      try {
          // The result is held as final because later steps receive it as both the receiver and an
          // argument.
          callEvent = (CallEvent) eventMethod.invoke(owner, eventArgs);
      } catch (InvocationTargetException e) {
          throw e.getTargetException();
      }

      // Passes a method reference instead of a ready Runnable, so each get() call builds a new
      // Runnable bound to this dialog.
      Object[] supplierArgs = ReflectionBridge.args(ReflectionBridge.field(-450323864684695112L, seed).get(null),
              (Supplier<Runnable>) this::closeRunnable, supplierSeed);
      Method supplierMethod = ReflectionBridge.method(-450266501529064739L, seed);
      try {
          supplierMethod.invoke(callEvent, supplierArgs);
      } catch (InvocationTargetException invocationTargetException2) {
          throw invocationTargetException2.getTargetException();
      }

      Object[] builderArgs = ReflectionBridge.args(callEvent, builderSeed);
      Method builderMethod = ReflectionBridge.method(-450214049152090104L, seed);
      ComponentBuilder componentBuilder;
      try {
          // A static factory wraps the configured CallEvent. The returned ComponentBuilder is also
          // the component this method returns, so it must be a JComponent.
          componentBuilder = (ComponentBuilder) builderMethod.invoke(null, builderArgs);
      } catch (InvocationTargetException invocationTargetException1) {
          throw invocationTargetException1.getTargetException();
      }

      // bindActions runs only when the builder invokes this Runnable, not during createMainPanel.
      Object[] actionArgs = ReflectionBridge.args((Runnable) this::bindActions, actionSeed);
      Method actionMethod = ReflectionBridge.method(-450140466978168032L, seed);
      try {
          actionMethod.invoke(componentBuilder, actionArgs);
      } catch (InvocationTargetException invocationTargetException) {
          throw invocationTargetException.getTargetException();
      }
      return componentBuilder;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Ends a session dialog with result as the DialogWrapper exit code. Unless flag is zero, it may
   * first ask for confirmation and return early. It may stop the session with a ButtonState or
   * leave it, then always runs a finishing call before close.
   */
  private void closeWithResult(long seed, int result) {
    try {
      // stateSeed is used twice, for the state query and the ButtonState query, while the other
      // seeds serve one call each.
      long stateSeed = seed ^ 0x5c5f5ce842e7L;
      long confirmSeed = seed ^ 0x39df2c6c90adL;
      long stopSeed = seed ^ 0x1f66ad8dbb87L;
      long leaveSeed = seed ^ 0x2cb48b27fddeL;
      long finishSeed = seed ^ 0x6002b093803cL;
      int flag = NotificationHelper.getThreshold();

      // With flag zero the state query and confirmation are skipped and the session is always
      // stopped.
      boolean stopWithState = flag == 0;
      if (!stopWithState) {
          Object owner = ReflectionBridge.field(-5189672597127861468L, seed).get(this);
          Object[] stateArgs = ReflectionBridge.args(ReflectionBridge.field(-5188783918614477269L, seed).get(null),
                  stateSeed);
          Method stateMethod = ReflectionBridge.method(-5188710804549217376L, seed);
          Object state;
          try {
              // The result is unboxed as Boolean below, so a null or non-Boolean result throws,
              // and sneakyThrow rethrows it.
              state = stateMethod.invoke(owner, stateArgs);
          } catch (InvocationTargetException e) {
              throw e.getTargetException();
          }

          // A true state means the session is stopped directly, without asking the user.
          if ((Boolean) state) {
              stopWithState = true;
          } else {
              try {
                  // The confirmation receives the session field, a seed and the root pane, which
                  // anchors any prompt to this dialog.
                  Object[] confirmArgs = ReflectionBridge.args(
                          ReflectionBridge.field(-5189285389212510155L, seed).get(this), confirmSeed, getRootPane());
                  Method confirmMethod = ReflectionBridge.method(-5188686745746241601L, seed);
                  boolean confirmed;
                  try {
                      confirmed = (Boolean) confirmMethod.invoke(null, confirmArgs);
                  } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                  }
                  if (!confirmed) {
                      // A declined confirmation returns before close(result), so the dialog stays
                      // open and nothing is stopped or finished.
                      return;
                  }

                  ClientSession2 session = (ClientSession2) ReflectionBridge.field(-5189285389212510155L, seed)
                          .get(this);
                  // A zero or negative seed skips both the session query and the leave call, so
                  // execution goes straight to the finishing call without stopping the session.
                  if (seed > 0L) {
                      Object[] sessionArgs = ReflectionBridge.noArgs();
                      Method sessionMethod = ReflectionBridge.method(-5188896630858298433L, seed);
                      boolean sessionState;
                      try {
                          sessionState = (Boolean) sessionMethod.invoke(session, sessionArgs);
                      } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                      }
                      // A true result from the session stops it. Otherwise the session is left
                      // through a static call that takes the session and a static mode field.
                      if (sessionState) {
                          stopWithState = true;
                      } else {
                          // Reads the session field again instead of reusing session. Both reads
                          // go through the same field id.
                          session = (ClientSession2) ReflectionBridge.field(-5189285389212510155L, seed).get(this);
                          Object[] leaveArgs = ReflectionBridge.args(session, leaveSeed,
                                  ReflectionBridge.field(-5460395197508808921L, seed).get(null));
                          Method leaveMethod = ReflectionBridge.method(-5188948947220061535L, seed);
                          try {
                              leaveMethod.invoke(null, leaveArgs);
                          } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                          }
                      }
                  }
              } catch (IllegalArgumentException illegalArgumentException) {
                  throw passThrough(illegalArgumentException);
              }
          }
      }

      if (stopWithState) {
          // Session, mode and owner are read fresh here because this block is also reached
          // straight from the flag-zero path, where none were read before.
          Object session = ReflectionBridge.field(-5189285389212510155L, seed).get(this);
          Object mode = ReflectionBridge.field(-5460395197508808921L, seed).get(null);
          Object owner = ReflectionBridge.field(-5189672597127861468L, seed).get(this);
          Object[] buttonArgs = ReflectionBridge.args(ReflectionBridge.field(-5188573985038435323L, seed).get(null),
                  stateSeed);
          Method buttonMethod = ReflectionBridge.method(-5188710804549217376L, seed);
          Object buttonState;
          try {
              // The same method id as the state query, but with a different static field argument.
              // Its result is cast to ButtonState for the stop call.
              buttonState = buttonMethod.invoke(owner, buttonArgs);
          } catch (InvocationTargetException e) {
              throw e.getTargetException();
          }
          // The stop call takes the session, the mode, stopSeed and the ButtonState, in that
          // order.
          Object[] stopArgs = ReflectionBridge.args(session, mode, stopSeed, (ButtonState) buttonState);
          Method stopMethod = ReflectionBridge.method(-5189013795095049800L, seed);
          try {
              stopMethod.invoke(null, stopArgs);
          } catch (InvocationTargetException e) {
              throw e.getTargetException();
          }
      }

      // Runs on every path that reaches this point, whether the session was stopped, left or
      // neither.
      Object[] finishArgs = ReflectionBridge.args(ReflectionBridge.field(-5189285389212510155L, seed).get(this),
              finishSeed);
      Method finishMethod = ReflectionBridge.method(-5189111545751957444L, seed);
      try {
          finishMethod.invoke(null, finishArgs);
      } catch (InvocationTargetException invocationTargetException1) {
         throw invocationTargetException1.getTargetException();
      }
      // DialogWrapper.close with the caller's code, 0 for OK and 1 for cancel. It comes last, so
      // the session calls above finish before the dialog is disposed.
      close(result);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Run through the Runnable that createMainPanel gives the ComponentBuilder. It resolves a
   * receiver, a static constant and an argument built from an instance field, then makes one bind
   * call with them.
   */
  private void bindActions() {
    try {
      long seed = 85816001264198L;
      long receiverSeed = seed ^ 0x3b9430532a34L;
      long argumentSeed = seed ^ 0x5296151d49f5L;
      long bindSeed = seed ^ 0x57069bf1ab7aL;

      Object[] receiverArgs = ReflectionBridge.args(receiverSeed);
      Method receiverMethod = ReflectionBridge.method(8921340000999278831L, seed);
      Object receiver;
      try {
          // The receiver comes from a static no-target call with its own seed, not from a field of
          // this dialog.
          receiver = receiverMethod.invoke(null, receiverArgs);
      } catch (InvocationTargetException invocationTargetException2) {
          throw invocationTargetException2.getTargetException();
      }

      Object constant = ReflectionBridge.field(8921224344083939537L, seed).get(null);
      // The argument is built by a static call from argumentSeed and an instance field, so it
      // reflects that field's value at the time bindActions runs.
      Object[] argumentArgs = ReflectionBridge.args(argumentSeed,
              ReflectionBridge.field(8650532514857788626L, seed).get(this));
      Method argumentMethod = ReflectionBridge.method(8649830615554419323L, seed);
      Object argument;
      try {
          argument = argumentMethod.invoke(null, argumentArgs);
      } catch (InvocationTargetException invocationTargetException1) {
          throw invocationTargetException1.getTargetException();
      }

      Object[] bindArgs = ReflectionBridge.args(constant, bindSeed, argument);
      // The bind arguments are, in order, the static constant, bindSeed and the built argument.
      Method bindMethod = ReflectionBridge.method(8649727232009465106L, seed);
      try {
          bindMethod.invoke(receiver, bindArgs);
      } catch (InvocationTargetException invocationTargetException) {
          throw invocationTargetException.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Each call returns a new method reference bound to this dialog. The Supplier registered in
   * createMainPanel calls this method whenever it is asked for a Runnable.
   */
  private Runnable closeRunnable() {
    return this::onCancelled;
  }

  /**
   * Closes through the same (long, int) shape as doOKAction and also passes 0, OK_EXIT_CODE. The
   * seed is XORed with its own constant and differs from doOKAction's.
   */
  private void onCancelled() {
    try {
      long seed = 135499122029409L;
      Object[] closeArgs = ReflectionBridge.args(seed ^ 0x7c0978c186d1L, 0x0);
      Method closeMethod = ReflectionBridge.method(3544782490926509223L, seed);
      try {
        closeMethod.invoke(this, closeArgs);
        return;
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Sets the OK button text from one of two sources chosen by isPaid. A null isPaid throws
   * NullPointerException on unboxing, and sneakyThrow rethrows it.
   */
  private void updateOkButtonText(Boolean isPaid) {
    try {
      long seed = 132242554018286L;
      long messageSeed = seed ^ 0x54ce04fb3f7eL;
      long labelSeed = seed ^ 0x46030bb13240L;
      String text;
      try {
        // When true, the text comes from a static lookup with a decoded key and no format
        // arguments, the same call shape as the title lookup in the constructor.
        if (isPaid) {
          Object[] messageArgs = ReflectionBridge.args(messageSeed,
                  decodeString(510910860 + (char) -22843, -510910860 + -(char) -9648, (int) seed), new Object[0x0]);
          Method messageMethod = ReflectionBridge.method(-2831062254528769814L, seed);
          try {
            text = (String) messageMethod.invoke(null, messageArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } else {
          // When false, the text comes from a static call on an instance field and labelSeed.
          Object[] labelArgs = ReflectionBridge.args(ReflectionBridge.field(-2619534649321229205L, seed).get(this),
                  labelSeed);
          Method labelMethod = ReflectionBridge.method(-2619469721931099709L, seed);
          try {
            text = (String) labelMethod.invoke(null, labelArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
      // DialogWrapper.setOKButtonText relabels the existing OK action, so calls after init update
      // the visible button.
      setOKButtonText(text);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Always throws and never returns. Code 2 gives an IllegalStateException built from one format,
   * and every other code gives an IllegalArgumentException built from another. The format
   * arguments depend on the code and on NotificationHelper.getThreshold().
   */
  private static void throwFormattedError(int errorCode) {
    long seed = 75555632732079L;
    int flag = NotificationHelper.getThreshold();

    String format;
    // The format is picked only by whether errorCode is 2. Codes 0 and 1 share one format.
    if (errorCode == 0x2) {
      format = decodeString(-1431939750 - 20292, 1431939750 + 13725, (int) seed);
    } else {
      format = decodeString(-1431939750 - 20291, -1431939750 - 17046, (int) seed);
    }

    int size = errorCode;
    // With a nonzero flag the array has two slots for code 2 and three for every other code, so
    // each index written below is in range.
    if (flag != 0) {
      size = errorCode == 0x2 ? 0x2 : 0x3;
    }

    Object[] formatArgs = new Object[size];
    if (flag != 0) {
      // With a nonzero flag, slot 0 holds a different decoded string for code 1, code 2 and
      // everything else.
      switch (errorCode) {
        case 0x1:
          formatArgs[0] = decodeString(-1431939750 - 20294, -1431939750 - 11832, (int) seed);
          break;
        case 0x2:
          formatArgs[0] = decodeString(-1431939750 - 20287, 1431939750 - 10599, (int) seed);
          break;
        default:
          formatArgs[0] = decodeString(-1431939750 - 20293, 1431939750 + 12986, (int) seed);
          break;
      }
    }

    // With a nonzero flag and a code other than 2, slot 1 is set here, and the next condition is
    // false, so this value stays.
    if (errorCode != 0x2) {
      formatArgs[1] = decodeString(-1431939750 - 20288, 1431939750 + 4074, (int) seed);
    }
    // For code 2 this supplies slot 1. With flag zero it overwrites whatever the line above
    // stored.
    if (errorCode == 0x2 || flag == 0) {
      formatArgs[1] = decodeString(-1431939750 - 20289, -1431939750 - 10804, (int) seed);
    }

    // Codes other than 2 get a third argument. Under a nonzero flag their array has three slots,
    // so the write fits.
    if (errorCode != 0x2) {
      formatArgs[2] = decodeString(-1431939750 - 20290, 1431939750 + 1303, (int) seed);
    }

    // String.format ignores extra arguments. A format that needs more arguments than the array
    // holds throws MissingFormatArgumentException instead of the exception built below.
    String message = String.format(format, formatArgs);
    RuntimeException error;
    if (errorCode == 0x2) {
      error = new IllegalStateException(message);
    } else {
      error = new IllegalArgumentException(message);
    }
    throw error;
  }

  /**
   * Returns its argument unchanged. Callers write throw passThrough(e), which rethrows the same
   * IllegalArgumentException object.
   */
  private static IllegalArgumentException passThrough(IllegalArgumentException iae) {
      return iae;
  }

    // Decodes one entry of the string table and caches it.
    private static String decodeString(int id, int keyBits, int mask) {
        // The slot folds id, mask and a constant into 16 bits. Only slots 0..11 exist, so each
        // call site's id and (int) seed pair must land in that range.
        int slot = (id ^ mask ^ 0x51bc) & 0xffff;
        // The first decode fixes a slot's text. Later calls that reach the same slot with
        // different keyBits still get the cached string.
        if (decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int shift;
            // The low byte of the first encoded char picks a shift from a fixed table. Cases
            // 0..254 are listed, so default covers only 255.
            switch (chars[0] & 0xff) {
                case 0: {
                    shift = 42;
                    break;
                }
                case 1: {
                    shift = 204;
                    break;
                }
                case 2: {
                    shift = 164;
                    break;
                }
                case 3: {
                    shift = 198;
                    break;
                }
                case 4: {
                    shift = 37;
                    break;
                }
                case 5: {
                    shift = 20;
                    break;
                }
                case 6: {
                    shift = 115;
                    break;
                }
                case 7: {
                    shift = 179;
                    break;
                }
                case 8: {
                    shift = 73;
                    break;
                }
                case 9: {
                    shift = 162;
                    break;
                }
                case 10: {
                    shift = 78;
                    break;
                }
                case 11: {
                    shift = 22;
                    break;
                }
                case 12: {
                    shift = 121;
                    break;
                }
                case 13: {
                    shift = 41;
                    break;
                }
                case 14: {
                    shift = 89;
                    break;
                }
                case 15: {
                    shift = 149;
                    break;
                }
                case 16: {
                    shift = 83;
                    break;
                }
                case 17: {
                    shift = 95;
                    break;
                }
                case 18: {
                    shift = 111;
                    break;
                }
                case 19: {
                    shift = 213;
                    break;
                }
                case 20: {
                    shift = 7;
                    break;
                }
                case 21: {
                    shift = 85;
                    break;
                }
                case 22: {
                    shift = 50;
                    break;
                }
                case 23: {
                    shift = 57;
                    break;
                }
                case 24: {
                    shift = 125;
                    break;
                }
                case 25: {
                    shift = 4;
                    break;
                }
                case 26: {
                    shift = 45;
                    break;
                }
                case 27: {
                    shift = 199;
                    break;
                }
                case 28: {
                    shift = 13;
                    break;
                }
                case 29: {
                    shift = 65;
                    break;
                }
                case 30: {
                    shift = 25;
                    break;
                }
                case 31: {
                    shift = 70;
                    break;
                }
                case 32: {
                    shift = 245;
                    break;
                }
                case 33: {
                    shift = 16;
                    break;
                }
                case 34: {
                    shift = 145;
                    break;
                }
                case 35: {
                    shift = 119;
                    break;
                }
                case 36: {
                    shift = 205;
                    break;
                }
                case 37: {
                    shift = 107;
                    break;
                }
                case 38: {
                    shift = 108;
                    break;
                }
                case 39: {
                    shift = 251;
                    break;
                }
                case 40: {
                    shift = 207;
                    break;
                }
                case 41: {
                    shift = 166;
                    break;
                }
                case 42: {
                    shift = 176;
                    break;
                }
                case 43: {
                    shift = 163;
                    break;
                }
                case 44: {
                    shift = 229;
                    break;
                }
                case 45: {
                    shift = 40;
                    break;
                }
                case 46: {
                    shift = 130;
                    break;
                }
                case 47: {
                    shift = 250;
                    break;
                }
                case 48: {
                    shift = 127;
                    break;
                }
                case 49: {
                    shift = 157;
                    break;
                }
                case 50: {
                    shift = 230;
                    break;
                }
                case 51: {
                    shift = 64;
                    break;
                }
                case 52: {
                    shift = 120;
                    break;
                }
                case 53: {
                    shift = 24;
                    break;
                }
                case 54: {
                    shift = 240;
                    break;
                }
                case 55: {
                    shift = 126;
                    break;
                }
                case 56: {
                    shift = 84;
                    break;
                }
                case 57: {
                    shift = 81;
                    break;
                }
                case 58: {
                    shift = 59;
                    break;
                }
                case 59: {
                    shift = 219;
                    break;
                }
                case 60: {
                    shift = 236;
                    break;
                }
                case 61: {
                    shift = 62;
                    break;
                }
                case 62: {
                    shift = 165;
                    break;
                }
                case 63: {
                    shift = 186;
                    break;
                }
                case 64: {
                    shift = 32;
                    break;
                }
                case 65: {
                    shift = 91;
                    break;
                }
                case 66: {
                    shift = 190;
                    break;
                }
                case 67: {
                    shift = 66;
                    break;
                }
                case 68: {
                    shift = 88;
                    break;
                }
                case 69: {
                    shift = 184;
                    break;
                }
                case 70: {
                    shift = 173;
                    break;
                }
                case 71: {
                    shift = 30;
                    break;
                }
                case 72: {
                    shift = 241;
                    break;
                }
                case 73: {
                    shift = 153;
                    break;
                }
                case 74: {
                    shift = 133;
                    break;
                }
                case 75: {
                    shift = 87;
                    break;
                }
                case 76: {
                    shift = 5;
                    break;
                }
                case 77: {
                    shift = 243;
                    break;
                }
                case 78: {
                    shift = 178;
                    break;
                }
                case 79: {
                    shift = 175;
                    break;
                }
                case 80: {
                    shift = 46;
                    break;
                }
                case 81: {
                    shift = 136;
                    break;
                }
                case 82: {
                    shift = 103;
                    break;
                }
                case 83: {
                    shift = 94;
                    break;
                }
                case 84: {
                    shift = 36;
                    break;
                }
                case 85: {
                    shift = 104;
                    break;
                }
                case 86: {
                    shift = 124;
                    break;
                }
                case 87: {
                    shift = 29;
                    break;
                }
                case 88: {
                    shift = 11;
                    break;
                }
                case 89: {
                    shift = 183;
                    break;
                }
                case 90: {
                    shift = 182;
                    break;
                }
                case 91: {
                    shift = 152;
                    break;
                }
                case 92: {
                    shift = 215;
                    break;
                }
                case 93: {
                    shift = 237;
                    break;
                }
                case 94: {
                    shift = 105;
                    break;
                }
                case 95: {
                    shift = 77;
                    break;
                }
                case 96: {
                    shift = 97;
                    break;
                }
                case 97: {
                    shift = 137;
                    break;
                }
                case 98: {
                    shift = 54;
                    break;
                }
                case 99: {
                    shift = 55;
                    break;
                }
                case 100: {
                    shift = 253;
                    break;
                }
                case 101: {
                    shift = 18;
                    break;
                }
                case 102: {
                    shift = 44;
                    break;
                }
                case 103: {
                    shift = 61;
                    break;
                }
                case 104: {
                    shift = 200;
                    break;
                }
                case 105: {
                    shift = 123;
                    break;
                }
                case 106: {
                    shift = 161;
                    break;
                }
                case 107: {
                    shift = 86;
                    break;
                }
                case 108: {
                    shift = 112;
                    break;
                }
                case 109: {
                    shift = 10;
                    break;
                }
                case 110: {
                    shift = 34;
                    break;
                }
                case 111: {
                    shift = 51;
                    break;
                }
                case 112: {
                    shift = 142;
                    break;
                }
                case 113: {
                    shift = 248;
                    break;
                }
                case 114: {
                    shift = 252;
                    break;
                }
                case 115: {
                    shift = 118;
                    break;
                }
                case 116: {
                    shift = 160;
                    break;
                }
                case 117: {
                    shift = 134;
                    break;
                }
                case 118: {
                    shift = 185;
                    break;
                }
                case 119: {
                    shift = 227;
                    break;
                }
                case 120: {
                    shift = 93;
                    break;
                }
                case 121: {
                    shift = 117;
                    break;
                }
                case 122: {
                    shift = 68;
                    break;
                }
                case 123: {
                    shift = 247;
                    break;
                }
                case 124: {
                    shift = 221;
                    break;
                }
                case 125: {
                    shift = 106;
                    break;
                }
                case 126: {
                    shift = 74;
                    break;
                }
                case 127: {
                    shift = 234;
                    break;
                }
                case 128: {
                    shift = 202;
                    break;
                }
                case 129: {
                    shift = 109;
                    break;
                }
                case 130: {
                    shift = 113;
                    break;
                }
                case 131: {
                    shift = 90;
                    break;
                }
                case 132: {
                    shift = 49;
                    break;
                }
                case 133: {
                    shift = 231;
                    break;
                }
                case 134: {
                    shift = 122;
                    break;
                }
                case 135: {
                    shift = 201;
                    break;
                }
                case 136: {
                    shift = 58;
                    break;
                }
                case 137: {
                    shift = 146;
                    break;
                }
                case 138: {
                    shift = 212;
                    break;
                }
                case 139: {
                    shift = 80;
                    break;
                }
                case 140: {
                    shift = 150;
                    break;
                }
                case 141: {
                    shift = 14;
                    break;
                }
                case 142: {
                    shift = 158;
                    break;
                }
                case 143: {
                    shift = 138;
                    break;
                }
                case 144: {
                    shift = 116;
                    break;
                }
                case 145: {
                    shift = 193;
                    break;
                }
                case 146: {
                    shift = 209;
                    break;
                }
                case 147: {
                    shift = 56;
                    break;
                }
                case 148: {
                    shift = 211;
                    break;
                }
                case 149: {
                    shift = 180;
                    break;
                }
                case 150: {
                    shift = 8;
                    break;
                }
                case 151: {
                    shift = 132;
                    break;
                }
                case 152: {
                    shift = 191;
                    break;
                }
                case 153: {
                    shift = 39;
                    break;
                }
                case 154: {
                    shift = 159;
                    break;
                }
                case 155: {
                    shift = 26;
                    break;
                }
                case 156: {
                    shift = 35;
                    break;
                }
                case 157: {
                    shift = 69;
                    break;
                }
                case 158: {
                    shift = 232;
                    break;
                }
                case 159: {
                    shift = 102;
                    break;
                }
                case 160: {
                    shift = 169;
                    break;
                }
                case 161: {
                    shift = 28;
                    break;
                }
                case 162: {
                    shift = 143;
                    break;
                }
                case 163: {
                    shift = 72;
                    break;
                }
                case 164: {
                    shift = 3;
                    break;
                }
                case 165: {
                    shift = 43;
                    break;
                }
                case 166: {
                    shift = 194;
                    break;
                }
                case 167: {
                    shift = 52;
                    break;
                }
                case 168: {
                    shift = 131;
                    break;
                }
                case 169: {
                    shift = 53;
                    break;
                }
                case 170: {
                    shift = 2;
                    break;
                }
                case 171: {
                    shift = 38;
                    break;
                }
                case 172: {
                    shift = 238;
                    break;
                }
                case 173: {
                    shift = 223;
                    break;
                }
                case 174: {
                    shift = 71;
                    break;
                }
                case 175: {
                    shift = 220;
                    break;
                }
                case 176: {
                    shift = 195;
                    break;
                }
                case 177: {
                    shift = 225;
                    break;
                }
                case 178: {
                    shift = 15;
                    break;
                }
                case 179: {
                    shift = 196;
                    break;
                }
                case 180: {
                    shift = 140;
                    break;
                }
                case 181: {
                    shift = 233;
                    break;
                }
                case 182: {
                    shift = 128;
                    break;
                }
                case 183: {
                    shift = 0;
                    break;
                }
                case 184: {
                    shift = 75;
                    break;
                }
                case 185: {
                    shift = 17;
                    break;
                }
                case 186: {
                    shift = 114;
                    break;
                }
                case 187: {
                    shift = 228;
                    break;
                }
                case 188: {
                    shift = 48;
                    break;
                }
                case 189: {
                    shift = 188;
                    break;
                }
                case 190: {
                    shift = 203;
                    break;
                }
                case 191: {
                    shift = 242;
                    break;
                }
                case 192: {
                    shift = 98;
                    break;
                }
                case 193: {
                    shift = 21;
                    break;
                }
                case 194: {
                    shift = 217;
                    break;
                }
                case 195: {
                    shift = 67;
                    break;
                }
                case 196: {
                    shift = 19;
                    break;
                }
                case 197: {
                    shift = 246;
                    break;
                }
                case 198: {
                    shift = 60;
                    break;
                }
                case 199: {
                    shift = 239;
                    break;
                }
                case 200: {
                    shift = 171;
                    break;
                }
                case 201: {
                    shift = 99;
                    break;
                }
                case 202: {
                    shift = 172;
                    break;
                }
                case 203: {
                    shift = 235;
                    break;
                }
                case 204: {
                    shift = 174;
                    break;
                }
                case 205: {
                    shift = 144;
                    break;
                }
                case 206: {
                    shift = 23;
                    break;
                }
                case 207: {
                    shift = 79;
                    break;
                }
                case 208: {
                    shift = 170;
                    break;
                }
                case 209: {
                    shift = 151;
                    break;
                }
                case 210: {
                    shift = 216;
                    break;
                }
                case 211: {
                    shift = 9;
                    break;
                }
                case 212: {
                    shift = 76;
                    break;
                }
                case 213: {
                    shift = 147;
                    break;
                }
                case 214: {
                    shift = 189;
                    break;
                }
                case 215: {
                    shift = 177;
                    break;
                }
                case 216: {
                    shift = 82;
                    break;
                }
                case 217: {
                    shift = 47;
                    break;
                }
                case 218: {
                    shift = 96;
                    break;
                }
                case 219: {
                    shift = 12;
                    break;
                }
                case 220: {
                    shift = 254;
                    break;
                }
                case 221: {
                    shift = 226;
                    break;
                }
                case 222: {
                    shift = 192;
                    break;
                }
                case 223: {
                    shift = 255;
                    break;
                }
                case 224: {
                    shift = 208;
                    break;
                }
                case 225: {
                    shift = 33;
                    break;
                }
                case 226: {
                    shift = 155;
                    break;
                }
                case 227: {
                    shift = 168;
                    break;
                }
                case 228: {
                    shift = 92;
                    break;
                }
                case 229: {
                    shift = 206;
                    break;
                }
                case 230: {
                    shift = 210;
                    break;
                }
                case 231: {
                    shift = 129;
                    break;
                }
                case 232: {
                    shift = 148;
                    break;
                }
                case 233: {
                    shift = 187;
                    break;
                }
                case 234: {
                    shift = 222;
                    break;
                }
                case 235: {
                    shift = 214;
                    break;
                }
                case 236: {
                    shift = 63;
                    break;
                }
                case 237: {
                    shift = 135;
                    break;
                }
                case 238: {
                    shift = 110;
                    break;
                }
                case 239: {
                    shift = 197;
                    break;
                }
                case 240: {
                    shift = 244;
                    break;
                }
                case 241: {
                    shift = 101;
                    break;
                }
                case 242: {
                    shift = 249;
                    break;
                }
                case 243: {
                    shift = 167;
                    break;
                }
                case 244: {
                    shift = 1;
                    break;
                }
                case 245: {
                    shift = 154;
                    break;
                }
                case 246: {
                    shift = 141;
                    break;
                }
                case 247: {
                    shift = 100;
                    break;
                }
                case 248: {
                    shift = 218;
                    break;
                }
                case 249: {
                    shift = 139;
                    break;
                }
                case 250: {
                    shift = 181;
                    break;
                }
                case 251: {
                    shift = 27;
                    break;
                }
                case 252: {
                    shift = 6;
                    break;
                }
                case 253: {
                    shift = 156;
                    break;
                }
                case 254: {
                    shift = 31;
                    break;
                }
                default: {
                    shift = 224;
                    break;
                }
            }
            // keyBits XOR mask gives the 16 bits from which both starting keys are taken.
            int seed = keyBits ^ mask;
            // The low byte minus shift, wrapped into 0..255. For example, a low byte of 16 with
            // shift 42 gives 16 - 42 = -26, and adding 256 makes it 230.
            int evenKey = (seed & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // The same derivation from bits 8..15. With seed 0x1234 and shift 2, 0x12 = 18 gives
            // 16, which needs no wrapping.
            int oddKey = ((seed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use separate keys. The first char is decoded as well, even
            // though its raw low byte chose the shift.
            for (int index = 0; index < chars.length; index++) {
                if (index % 2 == 0) {
                    chars[index] = (char) (chars[index] ^ evenKey);
                    // Rotates the 8-bit key right by 3 and XORs in the decoded char. Key 0x01
                    // rotates to 0x20 before the XOR, so every later char depends on all earlier
                    // chars at the same parity.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
                } else {
                    chars[index] = (char) (chars[index] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
                }
            }
            // Interned and stored, so the next call for this slot returns at once without decoding
            // again.
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is erased, so the cast is unchecked and never fails, and the original throwable, checked
    // or not, leaves unchanged. The RuntimeException return type lets callers write throw
    // sneakyThrow(t), which satisfies definite-return rules, yet the method never returns
    // normally.
    throw (T) thrown;
  }
}
