/*
 * Builds the Swing content for a CallKind presenter: a grid-bag panel with a slot whose child is
 * swapped on each state callback, a row of two buttons and trailing glue, all wrapped in a
 * CardSwitchPanel returned by a reflective factory. Almost every call goes through invoke, which
 * resolves a Method from a numeric id plus a key and calls it, and fields are read and written
 * through ReflectionBridge.field by id in the same way. Each id is paired with a key derived by
 * XOR from the key the method received, or with a fixed key inside lambdas. Text shown to the user
 * comes from decrypt, which lazily decodes entries of the table built by the static initializer
 * and caches them by index. Any Throwable is passed on unchecked through rethrow, so callers see
 * the original exception type.
 */
package com.intellij.ide.ui.panel;

import com.intellij.ide.ui.connection.ConnectionStatus;
import com.intellij.ide.binding.CallKind;
import com.intellij.ide.ui.settings.model.PanelModel;
import com.intellij.ide.consent2.ServiceState;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.SwingHelper;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CompletionStage;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;

/**
 * Presenter over a CallKind; its visible content is produced by createPanel, and the two private
 * helpers build other panel shapes from the same call.
 */
class ConnectionPanel extends PresenterPanel<CallKind> {
  private JButton button;

  /**
   * Passes the call through unchanged but hands the superclass the key XORed with a fixed
   * constant, so the key that later reaches createPanel is not the raw constructor argument, and
   * every id paired with it depends on that constant.
   */
  ConnectionPanel(@NotNull CallKind call, long key) {
    super(call, key ^ 0x2e39723aa740L);
  }

  /**
   * Assembles the grid-bag content and returns it wrapped by one of two reflective CardSwitchPanel
   * factories; which one is chosen depends on the sign of key, Mode.current() and a check on the
   * call, as traced at the branch below.
   */
  @Override
  @NotNull
  JPanel createPanel(long key) {
    // The whole body sits in one try so that checked exceptions from reflection or from the
    // targets leave through rethrow with their own type instead of being wrapped.
    try {
      // Each sub-key is key XORed with its own constant and is passed as an extra argument to the
      // matching reflective call. XOR undoes itself: for a key of 0x10 and a constant of 0x01 the
      // sub-key is 0x11, and XORing 0x01 again gives back 0x10.
      long panelKey = key ^ 0x1f2765036d15L;
      long presenterKey = key ^ 0x97f1f7fbbc5L;
      long messageKey = key ^ 0x43623924f00cL;
      long buttonKey = key ^ 0x3ef823da3f40L;
      long optionsKey = key ^ 0x6a155c43a351L;
      long bindKey = key ^ 0x624f5866c670L;
      long listenerKey = key ^ 0x4609613025L;
      long helpKey = key ^ 0x5661924922f5L;
      long rowKey = key ^ 0x6f6fd9777134L;
      long checkKey = key ^ 0x5e9037621213L;
      long cardKey = key ^ 0x6a637aa0bd87L;
      long descriptionKey = key ^ 0x2bf3ce074b9L;
      long switchKey = key ^ 0x23a828f13125L;

      // Static factory call (null target) that receives a GridBagLayout and panelKey; the same id
      // and sub-key are used again for connectionPanel with a BorderLayout, so the factory takes
      // the layout as its argument. The cast throws ClassCastException if the resolved method
      // returns anything but a JBPanel.
      JBPanel panel = (JBPanel) invoke(1507434639527171234L, key, null,
                                       ReflectionBridge.args(new GridBagLayout(), panelKey));

      // Every cell added with this GridBag fills both directions, anchors to the top-left and has
      // horizontal weight 1, so each row stretches to the full width of the panel.
      GridBag gb = new GridBag().setDefaultFill(GridBagConstraints.BOTH).setDefaultAnchor(GridBagConstraints.NORTHWEST).setDefaultWeightX(1);

      // Mode is sampled once here and reused at the branch near the end; the listener below
      // samples it again on each callback, so the two can differ.
      int flag = Mode.current();

      // The presenter panel is one of the two children the state listener can place in the slot;
      // it is built once and reused on every callback.
      JPanel presenter = (JPanel) invoke(1462464355957981254L, key, this, ReflectionBridge.args(presenterKey));

      // Message lookup through a static method taking messageKey, a string from decrypt and an
      // empty argument array. decrypt's first two arguments are constant expressions, but the
      // table index it reads also depends on (int) key, so the same pair of constants resolves to
      // different entries under a different key.
      Object buttonText = invoke(1712524876152315800L, key, null,
                                 ReflectionBridge.args(messageKey, decrypt(598465620 - 29883, 598465620 - 24548, (int) key),
                                                       new Object[0]));
      // Same lookup with a second string. (char) -24737 is the unsigned value 40799, so the seed
      // argument here is 598465620 - 40799 = 598424821.
      Object buttonHint = invoke(1712524876152315800L, key, null,
                                 ReflectionBridge.args(messageKey, decrypt(598465620 - 29884, 598465620 - (char) -24737, (int) key),
                                                       new Object[0]));

      // The call is read from a field by id on this and handed to a static method before the
      // button exists; the later reads of this id must yield an object that is a CallKind here and
      // a PanelModel further down.
      CallKind call = (CallKind) ReflectionBridge.field(1507325923440327780L, key).get(this);
      invoke(1509515661982095703L, key, null, ReflectionBridge.args(call));

      // The button's action is a Supplier that calls start() on the local call read above; the
      // lambda captures that object, so replacing the field afterwards does not change what the
      // button starts.
      Object createdButton = invoke(1526699527509802491L, key, this,
                                    ReflectionBridge.args(buttonText, buttonKey, buttonHint,
                                                          (Supplier<CompletionStage>) () -> call.start()));
      // The created button is stored in a field by id; the reads at the bind step and in the
      // button row use the same id, so both see this object, and the row casts it to JButton.
      ReflectionBridge.field(1460368300439850294L, key).set(this, createdButton);

      // This options panel is created once with optionsKey and is the child the listener shows
      // when the status equals the static status constant.
      ExpandableOptionsPanel secondPanel = new ExpandableOptionsPanel(this, optionsKey,
                                                                      (CallKind) ReflectionBridge.field(1507325923440327780L, key).get(this));

      // Static call that receives the call and the stored button together; it runs after the field
      // is set, so it sees the button and not an earlier value.
      invoke(1536974502452293800L, key, null,
             ReflectionBridge.args(bindKey,
                                   (CallKind) ReflectionBridge.field(1507325923440327780L, key).get(this),
                                   ReflectionBridge.field(1460368300439850294L, key).get(this)));

      // Second panel from the same factory, now with a BorderLayout; it is the slot the state
      // listener clears and refills, placing at most one child with a string constraint.
      JBPanel connectionPanel = (JBPanel) invoke(1507434639527171234L, key, null,
                                                 ReflectionBridge.args(new BorderLayout(), panelKey));

      // The slot is the first grid row, so whatever the listener puts there appears above the
      // button row.
      panel.add(connectionPanel, gb.nextLine());

      CallKind stateSource = (CallKind) ReflectionBridge.field(1507325923440327780L, key).get(this);
      // Registers a listener on the call through an instance method, passing two static field
      // values and listenerKey. Each callback gets a Pair whose first element must be a
      // ServiceState and second a Boolean; other types make the casts below throw
      // ClassCastException, which rethrow passes on.
      invoke(1505548316944319466L, key, stateSource,
             ReflectionBridge.args(ReflectionBridge.field(1511639033850882432L, key).get(null), listenerKey,
                                   ReflectionBridge.field(1456621583773781971L, key).get(null),
                                   (Consumer<Pair>) nodeMarker -> {
        try {
          // The lambda uses a fixed key rather than the enclosing one, so the ids inside it are
          // paired with this constant and not with the key createPanel was given.
          long stateKey = 80712448549774L;
          long statusKey = stateKey ^ 0x134c7be458caL;
          // Mode is read again on each callback, so the decision reflects the mode at the time of
          // the event.
          int stateFlag = Mode.current();

          // The slot is emptied before the mode check, so a callback with a nonzero mode leaves it
          // empty and returns without revalidate or repaint.
          connectionPanel.removeAll();

          ServiceState state = (ServiceState) nodeMarker.first;
          // isEnabled is unboxed only when the status differs from the static constant; a null
          // second element then throws NullPointerException, while a matching status never reads
          // it.
          final Boolean isEnabled = (Boolean) nodeMarker.second;

          // The status is obtained by an instance call on the state object; a null result skips
          // the child choice, leaving the slot empty while still revalidating.
          ConnectionStatus status = (ConnectionStatus) invoke(2438490552345957915L, stateKey, state,
                                                              ReflectionBridge.args(statusKey));

          if (stateFlag != 0) {
            return;
          }
          if (status != null) {
            // Choice of child: a status equal to the static constant gives the options panel, any
            // other status gives the presenter when enabled and nothing when disabled. For example
            // a different status with isEnabled false yields null, so no child is added and the
            // slot stays empty.
            JPanel connectionSwitchPanel =
              status == (ConnectionStatus) ReflectionBridge.field(2504812240764559660L, stateKey).get(null)
              ? secondPanel
              : (isEnabled ? presenter : null);

            if (connectionSwitchPanel != null) {
              // BorderLayout takes the decoded string as the position name for the child; decrypt
              // is called with the fixed key here, so this string does not depend on the key
              // createPanel received.
              connectionPanel.add(connectionSwitchPanel, decrypt(1423158060 - 22685, -1423158060 - -12069, (int) stateKey));
            }
          }

          // Children were removed and added after layout, so revalidate is needed to recompute
          // sizes and repaint to clear the old content; without them the previous child can remain
          // on screen.
          revalidate();
          repaint();
        } catch (Throwable t) {
          // Passes the callback's exception on unchanged; it reaches whoever delivers the state
          // event, not createPanel, which has already returned.
          throw rethrow(t);
        }
      }));

      // The row holds exactly two components: the stored button, read back through its field, and
      // a second button from an instance method given helpKey; both go to a static row factory
      // with rowKey.
      JComponent[] components = new JComponent[2];
      components[0] = (JButton) ReflectionBridge.field(1460368300439850294L, key).get(this);
      components[1] = (JButton) invoke(1464687620010986892L, key, this, ReflectionBridge.args(helpKey));

      JComponent buttonPanel = (JComponent) invoke(1462569392548739407L, key, null,
                                                   ReflectionBridge.args(rowKey, components));

      // The button row is the second grid row, with a top inset of 22 separating it from the slot
      // above.
      panel.add(buttonPanel, gb.nextLine().insetTop(22));
      // Glue with vertical weight 1 takes all spare height, so the slot and button row stay packed
      // at the top instead of spreading out.
      panel.add(Box.createVerticalGlue(), gb.nextLine().weighty(1).fillCell());

      // owner starts as this and is replaced only on the non-negative key path; a negative key
      // reaches the final factory with this as owner.
      Object owner = this;
      // Paths: a non-negative key with a Mode value of 0 and a true check returns the card variant
      // built with cardText and a trailing true. A non-negative key otherwise swaps owner for the
      // value of a field read on this, and a negative key keeps this; both then fall through to
      // the final factory. For example key 5, mode 0 and a false check use the field value as
      // owner.
      if (key >= 0L) {
        if (flag == 0) {
          CallKind checked = (CallKind) ReflectionBridge.field(1507325923440327780L, key).get(owner);
          // The check returns a boxed Boolean that is unboxed directly, so a null result throws
          // NullPointerException.
          boolean showCard = (Boolean) invoke(1538988708682423659L, key, checked, ReflectionBridge.args(checkKey));
          if (showCard) {
            // The field read as a CallKind above is cast to PanelModel here, so the object stored
            // there must be assignable to both types or this cast fails.
            PanelModel model = (PanelModel) ReflectionBridge.field(1507325923440327780L, key).get(this);
            Object cardText = invoke(1712524876152315800L, key, null,
                                     ReflectionBridge.args(messageKey, decrypt(598465620 - 29881, 598465620 - 28511, (int) key),
                                                           new Object[0]));
            // Early return with the card variant; the final factory is not reached on this path.
            return (CardSwitchPanel) invoke(1505815685996861436L, key, this,
                                            ReflectionBridge.args(cardKey, model, panel, cardText, null, true));
          }
        }
        owner = ReflectionBridge.field(1505708979700708930L, key).get(owner);
      }

      // Final factory: it gets the owner chosen above, the model, the grid panel passed twice, a
      // description built from the call, switchKey and a trailing false.
      PanelModel model = (PanelModel) ReflectionBridge.field(1507325923440327780L, key).get(this);
      Object description = invoke(1537089947016317337L, key, null,
                                  ReflectionBridge.args(descriptionKey,
                                                        (CallKind) ReflectionBridge.field(1507325923440327780L, key).get(this)));
      return (CardSwitchPanel) invoke(1525310619845543611L, key, null,
                                      ReflectionBridge.args(owner, model, panel, panel, description, null, switchKey, false));
    } catch (Throwable t) {
      // Same unchecked pass-through as in the listener, covering failures of any reflective step
      // while building.
      throw rethrow(t);
    }
  }

  /**
   * Builds a JBPanel from a reflective factory and lays out one component, produced from the call,
   * with GroupLayout so it keeps its preferred size at the top-left while the panel grows.
   */
  @NotNull
  private static JComponent createLayoutPanel(@NotNull long key, @NotNull CallKind call) {
    try {
      long panelKey = key ^ 0x6f247611e148L;
      long contentKey = key ^ 0x2ba2047681ebL;

      JBPanel panel = (JBPanel) invoke(6944427271244090820L, key, null, ReflectionBridge.args(panelKey));

      // GroupLayout is bound to its host in the constructor and must then be set as that host's
      // layout; using it for another container makes layout fail with IllegalArgumentException.
      GroupLayout layout = new GroupLayout(panel);

      panel.setLayout(layout);

      // Both axes use a sequential group, so the component and the gap after it are placed one
      // after the other, left to right and top to bottom.
      GroupLayout.SequentialGroup hGroup = layout.createSequentialGroup();
      GroupLayout.SequentialGroup vGroup = layout.createSequentialGroup();

      layout.setHorizontalGroup(hGroup);
      layout.setVerticalGroup(vGroup);

      // The single child comes from a static call given the call and contentKey; the layout code
      // below depends only on its sizes.
      JComponent container = (JComponent) invoke(7053429601372964101L, key, null,
                                                 ReflectionBridge.args(call, contentKey));

      // The maximum size is the preferred size, so the component never stretches; the gap after it
      // ranges from 0 to Short.MAX_VALUE and takes all spare width. GroupLayout needs each
      // component in both the horizontal and the vertical group, or it throws
      // IllegalStateException at layout time.
      hGroup.addComponent(container, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, Short.MAX_VALUE);
      // Same arrangement on the vertical axis: preferred height at the top, spare height absorbed
      // by the gap below.
      vGroup.addComponent(container, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, Short.MAX_VALUE);

      return panel;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Returns a BorderLayout panel holding an HTML viewer whose text is replaced on each callback
   * the call delivers, after a conversion chain turns the incoming text into HTML.
   */
  @NotNull
  private JPanel createHtmlPanel(long key) {
    try {
      long panelKey = key ^ 0x16587a7cd6d0L;
      long listenerKey = key ^ 0xad48c815dd6L;

      JPanel panel = (JBPanel) invoke(-5823591174407098521L, key, null,
                                      ReflectionBridge.args(new BorderLayout(), panelKey));
      // The editor pane comes from SwingHelper's HTML viewer builder with defaults; the listener
      // replaces its whole content on each update.
      JEditorPane editorPane = new SwingHelper.HtmlViewerBuilder().create();

      CallKind call = (CallKind) ReflectionBridge.field(-5823697958304331871L, key).get(this);
      // Instance call on the call that registers the consumer, with a static field value first and
      // listenerKey last.
      invoke(-5834040726799751110L, key, call,
             ReflectionBridge.args(ReflectionBridge.field(-5827356024716432052L, key).get(null), (Consumer<String>) text -> {
        try {
          // Fixed key inside the lambda, so the three ids below are paired with this constant and
          // not with the method's key.
          long textKey = 137956469230917L;
          long sourceKey = textKey ^ 0x7057f88fb125L;
          long converterKey = textKey ^ 0x8219cb743d1L;
          long convertKey = textKey ^ 0x7ce59cc4f47fL;

          // Three chained calls: a static call yields a source, an instance call on it yields a
          // converter, and the converter turns the incoming text into the HTML string. A failure
          // at any step leaves the pane's previous text in place.
          Object source = invoke(-3734381055848892154L, textKey, null, ReflectionBridge.args(sourceKey));
          Object converter = invoke(-3734399050473686169L, textKey, source, ReflectionBridge.args(converterKey));
          String html = (String) invoke(-3563016251854384748L, textKey, converter, ReflectionBridge.args(text, convertKey));

          // setText replaces the pane's whole document, so each callback shows only the latest
          // text.
          editorPane.setText(html);
        } catch (Throwable t) {
          throw rethrow(t);
        }
      }, listenerKey));

      // The BorderLayout position is a decoded string; with (char) -6453 = 59083 and (char) -4683
      // = 60853, the arguments are 1020583007 and 1020571873, and the index read also depends on
      // (int) key.
      panel.add(editorPane, decrypt(1020642090 - (char) -6453, 1020511020 + (char) -4683, (int) key));

      return panel;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Resolves the method by id and calls it, passing on the exception thrown by the target itself.
   */
  private static Object invoke(long id, long key, Object target, Object[] args) throws Throwable {
    // The Method is resolved anew on each call from the id and key; nothing is cached in this
    // class.
    Method method = ReflectionBridge.method(id, key);
    try {
      // Callers pass null as target for static methods, which Method.invoke ignores for static
      // methods.
      return method.invoke(target, args);
    } catch (InvocationTargetException e) {
      // Only InvocationTargetException is unwrapped; IllegalAccessException and
      // IllegalArgumentException from the reflective call itself propagate as they are.
      throw e.getTargetException();
    }
  }

  /**
   * Rethrows any Throwable without wrapping: T is inferred as RuntimeException at call sites and
   * the cast is erased, so a checked exception passes through undeclared. It never returns
   * normally; the return type lets callers write throw rethrow(t) so the compiler treats that path
   * as ending.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T) throwable;
  }


    /**
     * Table filled by the static initializer; decrypt reads an entry by index and decodes it.
     */
    private static final String[] strings;
    /**
     * Per-index cache of decoded strings, same length as the table, filled on first use of each
     * index.
     */
    private static final String[] stringCache;

    // Unpacks the length-prefixed chunks of the two packed tables into the encrypted string table.
    static {
        // Fifteen slots, one per unpacked chunk; a sixteenth chunk would throw
        // ArrayIndexOutOfBoundsException.
        String[] deobfuscatedStrings = new String[15];
        int index = 0;
        String _currentStr = "";
        int _currentLen = "".length();
        int _currentChunkSize = 15;
        // The offset starts one before the first chunk because the loop increments it before each
        // read; after the first chunk that increment skips the length character in front of the
        // next chunk.
        int _curOff = -1;
        int mask = 89;
        boolean lastPass = false;
        while (true) {
            _curOff++;
            // The chunk is copied to a fresh array, so XORing it below does not touch the packed
            // source.
            char[] buffer = _currentStr.substring(_curOff, _curOff + _currentChunkSize).toCharArray();
            int k = 0;
            do {
                // Each character is XORed with the pass mask combined with one of seven fixed
                // values cycling by position, so positions 0, 7 and 14 share the same key within a
                // chunk.
                buffer[k] = (char) (buffer[k] ^ (mask ^ (k % 7 == 0 ? 123 :
                        k % 7 == 1 ? 7 :
                                k % 7 == 2 ? 4 :
                                        k % 7 == 3 ? 81 :
                                                k % 7 == 4 ? 5 :
                                                        k % 7 == 5 ? 14 :
                                                                113)));
                k++;
            } while (k < buffer.length);
            // Interning makes equal unpacked strings share one instance.
            deobfuscatedStrings[index++] = new String(buffer).intern();
            // Moves past the chunk; when text remains, the character there is the next chunk's
            // length and the loop's increment steps over it.
            if ((_curOff += _currentChunkSize) < _currentLen) {
                _currentChunkSize = _currentStr.charAt(_curOff);
                continue;
            }
            // The flag is set only when switching to the second table, so the loop ends after that
            // table is used up.
            if (lastPass) {
                break;
            }
            // Switching to the second table resets the offset and uses a first chunk size of 6 and
            // a mask of 75 for its chunks.
            _currentStr = "";
            _currentLen = "".length();
            _curOff = -1;
            _currentChunkSize = 6;
            mask = 75;
            lastPass = true;
        }

        // The cache has the same 15 slots as the table, and both are assigned once here, at class
        // initialization.
        strings = deobfuscatedStrings;
        stringCache = new String[15];
    }

    /**
     * Returns the decoded string for a table index derived from id and key, decoding it on the
     * first request and serving every later request for that index from the cache. The seed only
     * matters on that first request: a later call with the same index but another seed gets the
     * cached result.
     */
    private static String decrypt(int id, int seed, int key) {
        // The mask keeps the index between 0 and 65535, but only 0 to 14 exist; anything larger
        // throws ArrayIndexOutOfBoundsException. If id ^ key equals 28933, the index is 0.
        int index = (id ^ key ^ 28933) & 65535;
        if (stringCache[index] == null) {
            char[] chars = strings[index].toCharArray();
            // The low byte of the entry's first character selects the base value from the table
            // below; all 256 byte values are covered, with 255 falling to the default.
            int k = chars[0] & 255;
            int decryptKey;
            switch (k) {
                case 0: {
                    decryptKey = 0x95;
                    break;
                }
                case 1: {
                    decryptKey = 0xDA;
                    break;
                }
                case 2: {
                    decryptKey = 0xC0;
                    break;
                }
                case 3: {
                    decryptKey = 0x1C;
                    break;
                }
                case 4: {
                    decryptKey = 0x19;
                    break;
                }
                case 5: {
                    decryptKey = 0xCC;
                    break;
                }
                case 6: {
                    decryptKey = 0x83;
                    break;
                }
                case 7: {
                    decryptKey = 0x65;
                    break;
                }
                case 8: {
                    decryptKey = 0x56;
                    break;
                }
                case 9: {
                    decryptKey = 0x39;
                    break;
                }
                case 10: {
                    decryptKey = 0x81;
                    break;
                }
                case 11: {
                    decryptKey = 0x13;
                    break;
                }
                case 12: {
                    decryptKey = 0x4A;
                    break;
                }
                case 13: {
                    decryptKey = 0x8D;
                    break;
                }
                case 14: {
                    decryptKey = 0x79;
                    break;
                }
                case 15: {
                    decryptKey = 0x54;
                    break;
                }
                case 16: {
                    decryptKey = 0x82;
                    break;
                }
                case 17: {
                    decryptKey = 0x0F;
                    break;
                }
                case 18: {
                    decryptKey = 0x7A;
                    break;
                }
                case 19: {
                    decryptKey = 0x1B;
                    break;
                }
                case 20: {
                    decryptKey = 0xD8;
                    break;
                }
                case 21: {
                    decryptKey = 0x4B;
                    break;
                }
                case 22: {
                    decryptKey = 0xE9;
                    break;
                }
                case 23: {
                    decryptKey = 0xBF;
                    break;
                }
                case 24: {
                    decryptKey = 0xA7;
                    break;
                }
                case 25: {
                    decryptKey = 0x0D;
                    break;
                }
                case 26: {
                    decryptKey = 0xD5;
                    break;
                }
                case 27: {
                    decryptKey = 0x22;
                    break;
                }
                case 28: {
                    decryptKey = 0xC8;
                    break;
                }
                case 29: {
                    decryptKey = 0x62;
                    break;
                }
                case 30: {
                    decryptKey = 0x0E;
                    break;
                }
                case 31: {
                    decryptKey = 0xDB;
                    break;
                }
                case 32: {
                    decryptKey = 0xE3;
                    break;
                }
                case 33: {
                    decryptKey = 0xE0;
                    break;
                }
                case 34: {
                    decryptKey = 0x36;
                    break;
                }
                case 35: {
                    decryptKey = 0xD0;
                    break;
                }
                case 36: {
                    decryptKey = 0x2F;
                    break;
                }
                case 37: {
                    decryptKey = 0xB1;
                    break;
                }
                case 38: {
                    decryptKey = 0x76;
                    break;
                }
                case 39: {
                    decryptKey = 0xCE;
                    break;
                }
                case 40: {
                    decryptKey = 0xF0;
                    break;
                }
                case 41: {
                    decryptKey = 0x9B;
                    break;
                }
                case 42: {
                    decryptKey = 0x9F;
                    break;
                }
                case 43: {
                    decryptKey = 0xAD;
                    break;
                }
                case 44: {
                    decryptKey = 0xC4;
                    break;
                }
                case 45: {
                    decryptKey = 0xE7;
                    break;
                }
                case 46: {
                    decryptKey = 0x5A;
                    break;
                }
                case 47: {
                    decryptKey = 0x12;
                    break;
                }
                case 48: {
                    decryptKey = 0x64;
                    break;
                }
                case 49: {
                    decryptKey = 0x45;
                    break;
                }
                case 50: {
                    decryptKey = 0x7E;
                    break;
                }
                case 51: {
                    decryptKey = 0x86;
                    break;
                }
                case 52: {
                    decryptKey = 0x20;
                    break;
                }
                case 53: {
                    decryptKey = 0xC1;
                    break;
                }
                case 54: {
                    decryptKey = 0xA9;
                    break;
                }
                case 55: {
                    decryptKey = 0xEC;
                    break;
                }
                case 56: {
                    decryptKey = 0xED;
                    break;
                }
                case 57: {
                    decryptKey = 0x91;
                    break;
                }
                case 58: {
                    decryptKey = 0x6A;
                    break;
                }
                case 59: {
                    decryptKey = 0xFF;
                    break;
                }
                case 60: {
                    decryptKey = 0xB0;
                    break;
                }
                case 61: {
                    decryptKey = 0x9A;
                    break;
                }
                case 62: {
                    decryptKey = 0xC9;
                    break;
                }
                case 63: {
                    decryptKey = 0x10;
                    break;
                }
                case 64: {
                    decryptKey = 0xEA;
                    break;
                }
                case 65: {
                    decryptKey = 0xC6;
                    break;
                }
                case 66: {
                    decryptKey = 0x8E;
                    break;
                }
                case 67: {
                    decryptKey = 0x63;
                    break;
                }
                case 68: {
                    decryptKey = 0x31;
                    break;
                }
                case 69: {
                    decryptKey = 0x68;
                    break;
                }
                case 70: {
                    decryptKey = 0x89;
                    break;
                }
                case 71: {
                    decryptKey = 0x5B;
                    break;
                }
                case 72: {
                    decryptKey = 0xF6;
                    break;
                }
                case 73: {
                    decryptKey = 0xC5;
                    break;
                }
                case 74: {
                    decryptKey = 0x2B;
                    break;
                }
                case 75: {
                    decryptKey = 0x42;
                    break;
                }
                case 76: {
                    decryptKey = 0xFC;
                    break;
                }
                case 77: {
                    decryptKey = 0x00;
                    break;
                }
                case 78: {
                    decryptKey = 0xB6;
                    break;
                }
                case 79: {
                    decryptKey = 0x33;
                    break;
                }
                case 80: {
                    decryptKey = 0x41;
                    break;
                }
                case 81: {
                    decryptKey = 0x2E;
                    break;
                }
                case 82: {
                    decryptKey = 0x23;
                    break;
                }
                case 83: {
                    decryptKey = 0x61;
                    break;
                }
                case 84: {
                    decryptKey = 0xE2;
                    break;
                }
                case 85: {
                    decryptKey = 0x77;
                    break;
                }
                case 86: {
                    decryptKey = 0x0A;
                    break;
                }
                case 87: {
                    decryptKey = 0xE1;
                    break;
                }
                case 88: {
                    decryptKey = 0x80;
                    break;
                }
                case 89: {
                    decryptKey = 0x4C;
                    break;
                }
                case 90: {
                    decryptKey = 0x8B;
                    break;
                }
                case 91: {
                    decryptKey = 0xDE;
                    break;
                }
                case 92: {
                    decryptKey = 0x28;
                    break;
                }
                case 93: {
                    decryptKey = 0x69;
                    break;
                }
                case 94: {
                    decryptKey = 0x5D;
                    break;
                }
                case 95: {
                    decryptKey = 0x0C;
                    break;
                }
                case 96: {
                    decryptKey = 0x0B;
                    break;
                }
                case 97: {
                    decryptKey = 0x94;
                    break;
                }
                case 98: {
                    decryptKey = 0xA8;
                    break;
                }
                case 99: {
                    decryptKey = 0xF1;
                    break;
                }
                case 100: {
                    decryptKey = 0xAE;
                    break;
                }
                case 101: {
                    decryptKey = 0x6B;
                    break;
                }
                case 102: {
                    decryptKey = 0x93;
                    break;
                }
                case 103: {
                    decryptKey = 0xF7;
                    break;
                }
                case 104: {
                    decryptKey = 0x4D;
                    break;
                }
                case 105: {
                    decryptKey = 0x66;
                    break;
                }
                case 106: {
                    decryptKey = 0x15;
                    break;
                }
                case 107: {
                    decryptKey = 0xD2;
                    break;
                }
                case 108: {
                    decryptKey = 0x87;
                    break;
                }
                case 109: {
                    decryptKey = 0xF3;
                    break;
                }
                case 110: {
                    decryptKey = 0x37;
                    break;
                }
                case 111: {
                    decryptKey = 0x44;
                    break;
                }
                case 112: {
                    decryptKey = 0xBA;
                    break;
                }
                case 113: {
                    decryptKey = 0xB9;
                    break;
                }
                case 114: {
                    decryptKey = 0xF5;
                    break;
                }
                case 115: {
                    decryptKey = 0xFB;
                    break;
                }
                case 116: {
                    decryptKey = 0xE8;
                    break;
                }
                case 117: {
                    decryptKey = 0x49;
                    break;
                }
                case 118: {
                    decryptKey = 0x60;
                    break;
                }
                case 119: {
                    decryptKey = 0x6D;
                    break;
                }
                case 120: {
                    decryptKey = 0xE5;
                    break;
                }
                case 121: {
                    decryptKey = 0x3E;
                    break;
                }
                case 122: {
                    decryptKey = 0x55;
                    break;
                }
                case 123: {
                    decryptKey = 0x75;
                    break;
                }
                case 124: {
                    decryptKey = 0xEB;
                    break;
                }
                case 125: {
                    decryptKey = 0x3F;
                    break;
                }
                case 126: {
                    decryptKey = 0xC2;
                    break;
                }
                case 127: {
                    decryptKey = 0x1D;
                    break;
                }
                case 128: {
                    decryptKey = 0xBB;
                    break;
                }
                case 129: {
                    decryptKey = 0x09;
                    break;
                }
                case 130: {
                    decryptKey = 0xA2;
                    break;
                }
                case 131: {
                    decryptKey = 0x7C;
                    break;
                }
                case 132: {
                    decryptKey = 0xF8;
                    break;
                }
                case 133: {
                    decryptKey = 0x16;
                    break;
                }
                case 134: {
                    decryptKey = 0x72;
                    break;
                }
                case 135: {
                    decryptKey = 0xEE;
                    break;
                }
                case 136: {
                    decryptKey = 0xFE;
                    break;
                }
                case 137: {
                    decryptKey = 0xA4;
                    break;
                }
                case 138: {
                    decryptKey = 0xF2;
                    break;
                }
                case 139: {
                    decryptKey = 0xDF;
                    break;
                }
                case 140: {
                    decryptKey = 0x7D;
                    break;
                }
                case 141: {
                    decryptKey = 0x57;
                    break;
                }
                case 142: {
                    decryptKey = 0xDC;
                    break;
                }
                case 143: {
                    decryptKey = 0x11;
                    break;
                }
                case 144: {
                    decryptKey = 0x7B;
                    break;
                }
                case 145: {
                    decryptKey = 0xA0;
                    break;
                }
                case 146: {
                    decryptKey = 0x73;
                    break;
                }
                case 147: {
                    decryptKey = 0xE6;
                    break;
                }
                case 148: {
                    decryptKey = 0x74;
                    break;
                }
                case 149: {
                    decryptKey = 0x04;
                    break;
                }
                case 150: {
                    decryptKey = 0x03;
                    break;
                }
                case 151: {
                    decryptKey = 0x50;
                    break;
                }
                case 152: {
                    decryptKey = 0x6E;
                    break;
                }
                case 153: {
                    decryptKey = 0x97;
                    break;
                }
                case 154: {
                    decryptKey = 0xB4;
                    break;
                }
                case 155: {
                    decryptKey = 0x4F;
                    break;
                }
                case 156: {
                    decryptKey = 0x8A;
                    break;
                }
                case 157: {
                    decryptKey = 0xA6;
                    break;
                }
                case 158: {
                    decryptKey = 0x48;
                    break;
                }
                case 159: {
                    decryptKey = 0x05;
                    break;
                }
                case 160: {
                    decryptKey = 0xEF;
                    break;
                }
                case 161: {
                    decryptKey = 0x9E;
                    break;
                }
                case 162: {
                    decryptKey = 0x98;
                    break;
                }
                case 163: {
                    decryptKey = 0x46;
                    break;
                }
                case 164: {
                    decryptKey = 0x96;
                    break;
                }
                case 165: {
                    decryptKey = 0x3D;
                    break;
                }
                case 166: {
                    decryptKey = 0x8F;
                    break;
                }
                case 167: {
                    decryptKey = 0x59;
                    break;
                }
                case 168: {
                    decryptKey = 0x7F;
                    break;
                }
                case 169: {
                    decryptKey = 0xBE;
                    break;
                }
                case 170: {
                    decryptKey = 0x18;
                    break;
                }
                case 171: {
                    decryptKey = 0x38;
                    break;
                }
                case 172: {
                    decryptKey = 0xBC;
                    break;
                }
                case 173: {
                    decryptKey = 0xB5;
                    break;
                }
                case 174: {
                    decryptKey = 0xCB;
                    break;
                }
                case 175: {
                    decryptKey = 0x06;
                    break;
                }
                case 176: {
                    decryptKey = 0xCD;
                    break;
                }
                case 177: {
                    decryptKey = 0x5C;
                    break;
                }
                case 178: {
                    decryptKey = 0xB7;
                    break;
                }
                case 179: {
                    decryptKey = 0x34;
                    break;
                }
                case 180: {
                    decryptKey = 0xAB;
                    break;
                }
                case 181: {
                    decryptKey = 0xF9;
                    break;
                }
                case 182: {
                    decryptKey = 0x6C;
                    break;
                }
                case 183: {
                    decryptKey = 0x2A;
                    break;
                }
                case 184: {
                    decryptKey = 0x4E;
                    break;
                }
                case 185: {
                    decryptKey = 0x24;
                    break;
                }
                case 186: {
                    decryptKey = 0x1E;
                    break;
                }
                case 187: {
                    decryptKey = 0x67;
                    break;
                }
                case 188: {
                    decryptKey = 0x85;
                    break;
                }
                case 189: {
                    decryptKey = 0x90;
                    break;
                }
                case 190: {
                    decryptKey = 0xB2;
                    break;
                }
                case 191: {
                    decryptKey = 0x14;
                    break;
                }
                case 192: {
                    decryptKey = 0x21;
                    break;
                }
                case 193: {
                    decryptKey = 0xB8;
                    break;
                }
                case 194: {
                    decryptKey = 0xAC;
                    break;
                }
                case 195: {
                    decryptKey = 0x3B;
                    break;
                }
                case 196: {
                    decryptKey = 0x3A;
                    break;
                }
                case 197: {
                    decryptKey = 0x88;
                    break;
                }
                case 198: {
                    decryptKey = 0x08;
                    break;
                }
                case 199: {
                    decryptKey = 0x2D;
                    break;
                }
                case 200: {
                    decryptKey = 0xFD;
                    break;
                }
                case 201: {
                    decryptKey = 0x70;
                    break;
                }
                case 202: {
                    decryptKey = 0x30;
                    break;
                }
                case 203: {
                    decryptKey = 0x8C;
                    break;
                }
                case 204: {
                    decryptKey = 0x9C;
                    break;
                }
                case 205: {
                    decryptKey = 0x29;
                    break;
                }
                case 206: {
                    decryptKey = 0xA5;
                    break;
                }
                case 207: {
                    decryptKey = 0x5F;
                    break;
                }
                case 208: {
                    decryptKey = 0x78;
                    break;
                }
                case 209: {
                    decryptKey = 0x84;
                    break;
                }
                case 210: {
                    decryptKey = 0xD9;
                    break;
                }
                case 211: {
                    decryptKey = 0xC7;
                    break;
                }
                case 212: {
                    decryptKey = 0xDD;
                    break;
                }
                case 213: {
                    decryptKey = 0xBD;
                    break;
                }
                case 214: {
                    decryptKey = 0x99;
                    break;
                }
                case 215: {
                    decryptKey = 0x07;
                    break;
                }
                case 216: {
                    decryptKey = 0x47;
                    break;
                }
                case 217: {
                    decryptKey = 0xD3;
                    break;
                }
                case 218: {
                    decryptKey = 0x6F;
                    break;
                }
                case 219: {
                    decryptKey = 0x1A;
                    break;
                }
                case 220: {
                    decryptKey = 0x9D;
                    break;
                }
                case 221: {
                    decryptKey = 0x58;
                    break;
                }
                case 222: {
                    decryptKey = 0x02;
                    break;
                }
                case 223: {
                    decryptKey = 0x35;
                    break;
                }
                case 224: {
                    decryptKey = 0x43;
                    break;
                }
                case 225: {
                    decryptKey = 0xCF;
                    break;
                }
                case 226: {
                    decryptKey = 0x52;
                    break;
                }
                case 227: {
                    decryptKey = 0x40;
                    break;
                }
                case 228: {
                    decryptKey = 0xAF;
                    break;
                }
                case 229: {
                    decryptKey = 0x26;
                    break;
                }
                case 230: {
                    decryptKey = 0xD4;
                    break;
                }
                case 231: {
                    decryptKey = 0x51;
                    break;
                }
                case 232: {
                    decryptKey = 0xA3;
                    break;
                }
                case 233: {
                    decryptKey = 0xF4;
                    break;
                }
                case 234: {
                    decryptKey = 0x71;
                    break;
                }
                case 235: {
                    decryptKey = 0x3C;
                    break;
                }
                case 236: {
                    decryptKey = 0x53;
                    break;
                }
                case 237: {
                    decryptKey = 0x01;
                    break;
                }
                case 238: {
                    decryptKey = 0x32;
                    break;
                }
                case 239: {
                    decryptKey = 0xD7;
                    break;
                }
                case 240: {
                    decryptKey = 0xD1;
                    break;
                }
                case 241: {
                    decryptKey = 0xE4;
                    break;
                }
                case 242: {
                    decryptKey = 0x5E;
                    break;
                }
                case 243: {
                    decryptKey = 0xA1;
                    break;
                }
                case 244: {
                    decryptKey = 0x17;
                    break;
                }
                case 245: {
                    decryptKey = 0x2C;
                    break;
                }
                case 246: {
                    decryptKey = 0x27;
                    break;
                }
                case 247: {
                    decryptKey = 0xFA;
                    break;
                }
                case 248: {
                    decryptKey = 0x25;
                    break;
                }
                case 249: {
                    decryptKey = 0xCA;
                    break;
                }
                case 250: {
                    decryptKey = 0xC3;
                    break;
                }
                case 251: {
                    decryptKey = 0x92;
                    break;
                }
                case 252: {
                    decryptKey = 0x1F;
                    break;
                }
                case 253: {
                    decryptKey = 0xB3;
                    break;
                }
                case 254: {
                    decryptKey = 0xD6;
                    break;
                }
                default: {
                    decryptKey = 0xAA;
                }
            }

            int decryptKey1 = decryptKey;

            int mixed = seed ^ key;
            int m = (mixed & 255) - decryptKey1;
            if (m < 0) {
                m += 256;
            }
            k = ((mixed & 65535) >>> 8) - decryptKey1;
            if (k < 0) {
                k += 256;
            }
            // Even positions use m and odd positions use k. After each XOR the key is rotated
            // right by 3 within 8 bits, mixed with the decoded character and masked to 8 bits, so
            // each output depends on all earlier ones of the same parity. For m = 1 the rotation
            // gives 0 | 32 = 32 before that mix.
            for (int emm = 0; emm < chars.length; emm++) {
                if (emm % 2 == 0) {
                    chars[emm] = (char) (chars[emm] ^ m);
                    m = ((m >>> 3) | (m << 5)) ^ chars[emm];
                    m &= 255;
                } else {
                    chars[emm] = (char) (chars[emm] ^ k);
                    k = ((k >>> 3) | (k << 5)) ^ chars[emm];
                    k &= 255;
                }
            }
            // Cached interned, so repeated requests for an index return the same instance without
            // decoding it again.
            stringCache[index] = new String(chars).intern();
        }
        return stringCache[index];
    }
}
