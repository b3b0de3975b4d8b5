/*
 * Shows an icon, a status label and a host text side by side in a toolbar, and acts as a clickable
 * button for one action. Initial text, icon and status are copied from the presentation in init,
 * and a property-change listener pushes later changes into the child labels. Mouse events set
 * rollover and pressed flags, which getPopState turns into a button state that decides the painted
 * background. A left-button release while hovered runs the action and refreshes the toolbar that
 * contains this component. Property names, one place name and a colour key come from a cached
 * string decoder in the companion object.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter.ui

import com.intellij.icons.AllIcons
import com.intellij.ide.DataManager
import com.intellij.ide.HelpTooltip
import com.intellij.ide.u.l
import com.intellij.ide.ui.UISettings
import com.intellij.internal.statistic.collectors.fus.ui.persistence.ToolbarClicksCollector
import com.intellij.openapi.actionSystem.ActionButtonComponent
import com.intellij.openapi.actionSystem.ActionToolbar
import com.intellij.openapi.actionSystem.ActionUiKind
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.ex.ActionButtonLook
import com.intellij.openapi.actionSystem.ex.ActionUtil
import com.intellij.openapi.wm.impl.customFrameDecorations.header.toolbar.getHeaderBackgroundColor
import com.intellij.ui.ExperimentalUI
import com.intellij.ui.JBColor
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.accessibility.ScreenReader
import com.jetbrains.thinclient.unattendedHost.controlCenter.StatusLabelUpdate
import com.jetbrains.thinclient.unattendedHost.controlCenter.UnattendedHostMenuLabelAction
import java.awt.AWTEvent
import java.awt.Color
import java.awt.Dimension
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.Insets
import java.awt.Rectangle
import java.awt.RenderingHints
import java.awt.event.MouseEvent
import java.awt.geom.RoundRectangle2D
import java.beans.PropertyChangeEvent
import javax.swing.BorderFactory
import javax.swing.BoxLayout
import javax.swing.Icon
import javax.swing.JLabel
import javax.swing.JPanel
import org.jetbrains.annotations.Nls

class HostLabelDropdown(
  private val action: AnAction,
  private val place: String,
  private val presentation: Presentation
) : JPanel(), ActionButtonComponent {

  /**
   * Tracks whether hostLabel is currently a child, so updateShowState never adds or removes it
   * twice. When false, getBackgroundColor returns null for hover and press states, so no hover
   * fill is painted.
   */
  private var shouldShowState = true

  private val newUiBorders: Insets = JBUI.CurrentTheme.MainToolbar.Dropdown.borderInsets()

  /**
   * Each child label passes its mouse events on to the panel's processMouseEvent through
   * fixHoveringOnMainToolbar. For the matching place, hovering or clicking a child therefore still
   * drives the panel's rollover and press handling.
   */
  private val iconLabel = object : JLabel(AllIcons.Debugger.Console) {
    override fun processMouseEvent(e: MouseEvent) {
      super.processMouseEvent(e)
      fixHoveringOnMainToolbar(e)
    }
  }
  private val hostLabel = object : JLabel() {
    override fun processMouseEvent(e: MouseEvent) {
      super.processMouseEvent(e)
      fixHoveringOnMainToolbar(e)
    }
  }
  private val statusLabel = object : StatusLabel() {
    override fun processMouseEvent(e: MouseEvent) {
      super.processMouseEvent(e)
      fixHoveringOnMainToolbar(e)
    }

  }

  /**
   * Used to paint the background and refresh the look in the classic UI; the new UI paints its own
   * rounded fill instead.
   */
  private val look: ActionButtonLook = ActionButtonLook.SYSTEM_LOOK

  /**
   * myRollover is set on enter and cleared on exit. myMouseDown holds between an accepted press
   * and release. Together they feed getPopState.
   */
  private var myRollover = false
  private var myMouseDown = false

  /**
   * Backed by hostLabel. The setter is private, so the shown text only changes from the
   * presentation.
   */
  private var text: String
    get() = hostLabel.text
    private set(value) {
      hostLabel.text = value
    }

  /**
   * Writes go through updateToolTipText, which picks between a plain Swing tooltip and a
   * HelpTooltip.
   */
  private var tooltipText: String?
    get() = hostLabel.toolTipText
    private set(value) {
      updateToolTipText(value)
    }

  init {
    layout = BoxLayout(this, BoxLayout.X_AXIS)
    isOpaque = false
    border = BorderFactory.createEmptyBorder()
    // In the new UI the empty border is replaced by a 3-pixel top inset.
    if (ExperimentalUI.isNewUI()) {
      border = JBUI.Borders.emptyTop(3)
    }
    background = JBColor.PanelBackground
    // Focusable only while a screen reader is active. Only then can the SELECTED state in
    // getPopState be reached through focus.
    isFocusable = ScreenReader.isActive()
    // Enables mouse events, so processMouseEvent receives them even without registered listeners.
    enableEvents(AWTEvent.MOUSE_EVENT_MASK)

    // A null presentation text leaves hostLabel empty.
    if (presentation.text != null) {
      text = presentation.text
    }
    iconLabel.icon = presentation.icon

    // The status client property is destructured into kind and message. If it is absent, the
    // status label keeps its default.
    presentation.getClientProperty(UnattendedHostMenuLabelAction.STATUS_KEY)?.let { (statusLabelKind, message) ->
      statusLabel.updateStatus(statusLabelKind, message)
    }


    // Dispatches on the property name. Values of an unexpected type are dropped by the safe casts.
    // The tooltip branch is the exception: a non-string there becomes null and removes the
    // tooltip.
    presentation.addPropertyChangeListener { event: PropertyChangeEvent ->
      when (event.propertyName) {
        decodeString(1219120827, -1219124190, -1219130043) -> {
          (event.newValue as? @Nls String)?.let { newText ->
            text = newText
          }
        }

        decodeString(1219120826, 1219117927, -1219130043) -> {
          tooltipText = event.newValue as? @Nls String
        }

        decodeString(1219120829, 1219117229, -1219130043) -> {
          (event.newValue as? Icon)?.let { newIcon ->
            iconLabel.icon = newIcon
          }
        }

        // The status key is matched through its toString, because property names arrive as
        // strings.
        UnattendedHostMenuLabelAction.STATUS_KEY.toString() -> {
          (event.newValue as? StatusLabelUpdate)?.let { (statusLabelKind, message) ->
            statusLabel.updateStatus(statusLabelKind, message)
          }
        }
      }
    }
    // At construction the state is NORMAL, so this resolves to the named theme colour.
    background = getBackgroundColor()
    // BoxLayout X_AXIS places the children left to right in insertion order. updateShowState
    // re-adds hostLabel at the end, so it stays last.
    add(iconLabel)
    add(statusLabel)
    add(hostLabel)
  }


  /**
   * Forwards a child's event to the panel only when place equals one specific decoded name. For
   * every other place the event stays with the child.
   */
  private fun fixHoveringOnMainToolbar(e: MouseEvent) {
    if (place != decodeString(2002551100, -2002555191, -2002566451)) return
    processMouseEvent(e)
  }

  /**
   * A repeated call with the same value leaves the children unchanged. For example, hiding twice
   * removes hostLabel only once.
   */
  fun updateShowState(shouldShow: Boolean) {
    if (!shouldShow) {
      if (shouldShowState) remove(hostLabel)
    }
    else {
      if (!shouldShowState) add(hostLabel)
    }
    shouldShowState = shouldShow
  }


  /**
   * super is not called, so the panel colour is not filled by Swing. Only the look or the rounded
   * new-UI fill draws a background.
   */
  override fun paintComponent(g: Graphics) {
    if (ExperimentalUI.isNewUI())
      paintBackgroundNewUi(g)
    else
      look.paintBackground(g, this)
  }

  /**
   * Nothing is drawn in the NORMAL state. Otherwise a rounded rectangle covers the whole size,
   * using the theme's hover arc. A null colour, meaning the host label is hidden during hover or
   * press, also draws nothing.
   */
  private fun paintBackgroundNewUi(g: Graphics) {
    if (getPopState() == ActionButtonComponent.NORMAL) return

    val rect = Rectangle(size)
    val bgColor = getBackgroundColor() ?: return
    (g.create() as Graphics2D).apply {
      try {
        setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
        setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE)
        val arc = JBUI.CurrentTheme.MainToolbar.Button.hoverArc().float

        color = bgColor
        fill(RoundRectangle2D.Float(rect.x.toFloat(), rect.y.toFloat(), rect.width.toFloat(), rect.height.toFloat(), arc, arc))
      }
      finally {
        dispose()
      }
    }
  }

  override fun updateUI() {
    if (ExperimentalUI.isNewUI()) {
      super.updateUI()
    }
    else {
      // updateUI is already called by the JPanel constructor, before look is assigned
      look?.updateUI()
    }
  }

  /**
   * With IDE help tooltips off, a plain Swing tooltip is set on the panel. With them on, the old
   * HelpTooltip is always disposed, and a new one is installed only for a non-empty description,
   * so null or an empty string leaves none.
   */
  private fun updateToolTipText(description: @Nls String?) {
    if (!UISettings.isIdeHelpTooltipEnabled()) {
      toolTipText = description
      return
    }

    HelpTooltip.dispose(this)
    if (!description.isNullOrEmpty()) {
      HelpTooltip().setDescription(description).installOn(this)
    }
  }

  /**
   * Returns true, meaning ignore this press or release, for a meta-down event or any button other
   * than the left one. A right-click, for example, reports BUTTON3 and is skipped.
   */
  private fun checkSkipPressForEvent(e: MouseEvent): Boolean {
    if (e.isMetaDown) return true
    return e.button != MouseEvent.BUTTON1
  }

  /**
   * Builds a toolbar action event from this component's data context, the presentation and the
   * place. It stops if the last update check returns false or the panel is disabled. After the
   * action runs, a click is recorded for mouse input and the enclosing toolbar, if any, updates
   * its actions at once.
   */
  private fun performAction(e: MouseEvent) {
    val dataContext = DataManager.getInstance().getDataContext(this)
    val event = AnActionEvent.createEvent(
      dataContext, presentation, place, ActionUiKind.TOOLBAR, e
    )

    if (!ActionUtil.lastUpdateAndCheckDumb(action, event, false)) return
    if (!isEnabled) return
    ActionUtil.performDumbAwareWithCallbacks(action, event) { actionPerformed(event) }
    if (event.inputEvent is MouseEvent) {
      ToolbarClicksCollector.record(action, place, e, event.dataContext)
    }
    ActionToolbar.findToolbarBy(this)?.updateActionsImmediately()
  }

  /**
   * Hides any visible help tooltip before the action runs.
   */
  private fun actionPerformed(event: AnActionEvent) {
    HelpTooltip.hide(this)
    action.actionPerformed(event)
  }


  /**
   * super runs first so that registered listeners see the event, and a consumed event ends
   * handling here. Press and release are ignored when skipped or disabled, while enter and exit
   * always update rollover. The action fires only on a release while the pointer is still over the
   * component. Pressing, dragging out (which clears myRollover) and releasing runs nothing.
   */
  override fun processMouseEvent(e: MouseEvent) {
    super.processMouseEvent(e)
    if (e.isConsumed) return

    val skipPress = checkSkipPressForEvent(e)

    when (e.id) {
      MouseEvent.MOUSE_PRESSED -> {
        if (skipPress) return
        if (!isEnabled) return

        myMouseDown = true

        repaint()
      }

      MouseEvent.MOUSE_RELEASED -> {
        if (skipPress) return
        if (!isEnabled) return
        myMouseDown = false

        if (myRollover) {
          performAction(e)
        }

        repaint()
      }

      MouseEvent.MOUSE_ENTERED -> {
        myRollover = true
        repaint()
      }

      MouseEvent.MOUSE_EXITED -> {
        myRollover = false
        repaint()
      }
    }
  }

  /**
   * Width comes from the layout. Height is fixed to the toolbar's minimum button height.
   */
  override fun getPreferredSize(): Dimension {
    return Dimension(super.getPreferredSize().width, ActionToolbar.DEFAULT_MINIMUM_BUTTON_SIZE.height)
  }

  /**
   * States are checked in order: PUSHED when hovered, pressed and enabled; POPPED when hovered and
   * enabled; then SELECTED if focused, else NORMAL. A hovered but disabled panel falls through to
   * the focus check.
   */
  override fun getPopState(): Int {
    if (myRollover) {
      if (myMouseDown && isEnabled) {
        return ActionButtonComponent.PUSHED
      }

      if (isEnabled) return ActionButtonComponent.POPPED
    }

    return if (isFocusOwner) ActionButtonComponent.SELECTED else ActionButtonComponent.NORMAL
  }

  /**
   * Hover and press states take the header background for that state. SELECTED and NORMAL take a
   * named theme colour, with the foreground colour as fallback.
   */
  private fun getBackgroundColor(): Color? {
    return when (getPopState()) {
      ActionButtonComponent.PUSHED, ActionButtonComponent.POPPED ->
        if (shouldShowState) getHeaderBackgroundColor(this, getPopState()) else null
      else -> JBColor.namedColor(decodeString(1640392492, -1640395056, -1640389423), JBColor.foreground())
    }
  }

  companion object {
    /**
     * Only stored and returned by the two accessors. The companion init sets it to null.
     */
    private var sessionState: Array<l>? = null

    /**
     * encodedStrings is filled once in init. decodedStrings is a lazily filled cache of the same
     * 13 slots, indexed alike.
     */
    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    // Key for decoding a string, selected by its first character
    private val firstCharKeys = intArrayOf(
      18, 40, 120, 241, 106, 23, 122, 138, 88, 200,
      137, 187, 1, 242, 153, 173, 3, 171, 36, 202,
      158, 183, 78, 164, 169, 57, 198, 140, 10, 47,
      147, 178, 235, 199, 193, 182, 227, 215, 11, 211,
      135, 7, 34, 196, 166, 56, 221, 6, 100, 219,
      133, 126, 67, 113, 248, 65, 217, 94, 208, 238,
      180, 184, 87, 102, 72, 191, 49, 144, 83, 124,
      128, 177, 35, 131, 25, 253, 0, 226, 134, 121,
      210, 251, 42, 4, 68, 240, 160, 245, 203, 8,
      115, 101, 37, 149, 82, 109, 96, 60, 64, 195,
      14, 27, 214, 61, 162, 104, 218, 41, 62, 179,
      204, 45, 71, 30, 97, 243, 207, 136, 250, 233,
      95, 141, 58, 19, 129, 32, 73, 236, 111, 159,
      228, 170, 181, 13, 108, 28, 224, 223, 105, 197,
      163, 114, 9, 222, 132, 81, 123, 90, 52, 20,
      151, 92, 75, 55, 254, 89, 150, 38, 31, 76,
      229, 252, 99, 46, 230, 2, 127, 225, 125, 167,
      79, 93, 212, 69, 189, 255, 172, 22, 185, 59,
      5, 50, 130, 145, 155, 85, 21, 205, 74, 117,
      188, 186, 209, 80, 168, 66, 116, 220, 234, 110,
      239, 16, 53, 156, 174, 70, 213, 112, 175, 103,
      139, 244, 48, 152, 190, 77, 15, 33, 17, 29,
      39, 44, 54, 165, 98, 232, 26, 91, 86, 161,
      146, 237, 176, 246, 206, 118, 119, 63, 231, 216,
      24, 43, 107, 192, 84, 249, 142, 12, 154, 157,
      148, 143, 247, 194, 201, 51
    )

    init {
      setSessionState(null)
      // Splits the two packed sources into length-prefixed segments and unmasks each one
      val segmentKeys = intArrayOf(5, 108, 45, 3, 6, 37, 39)
      val strings = arrayOfNulls<String>(13)
      var count = 0
      var source = ""
      var length = source.length
      var segmentLength = 6
      var position = -1
      var key = 5
      var secondSource = false
      while (true) {
        position++
        val chars = source.substring(position, position + segmentLength).toCharArray()
        var index = 0
        do {
          // Each character is XORed with the source key combined with a segment key chosen by
          // index % 7, so the segment keys repeat every seven characters.
          chars[index] = (chars[index].code xor (key xor segmentKeys[index % 7])).toChar()
          index++
        } while (index < chars.size)
        strings[count++] = String(chars).intern()
        position += segmentLength
        if (position < length) {
          // The character right after a segment holds the next segment's length. The loop
          // continues with the following segment until the source is used up.
          segmentLength = source[position].code
          continue
        }
        // After the first source, state switches to the second source, with a first length of 11
        // and key 53. Finishing the second source ends the loop.
        if (secondSource) break
        source = ""
        length = source.length
        segmentLength = 11
        position = -1
        key = 53
        secondSource = true
      }
      encodedStrings = strings
      decodedStrings = arrayOfNulls(13)
    }

    @JvmStatic
    fun setSessionState(value: Array<l>?) {
      sessionState = value
    }
    @JvmStatic
    fun getSessionState(): Array<l>? = sessionState

    /**
     * The slot index is id XOR constant XOR a fixed mask, cut to its low 16 bits, and a filled
     * slot returns at once. Two starting keys come from seed XOR constant: its low byte and its
     * second byte, each minus the table entry picked by the first encoded character's low byte,
     * wrapped into 0–255. For example, a low byte of 10 with a table entry of 30 gives -20 + 256 =
     * 236.
     */
    private fun decodeString(id: Int, seed: Int, constant: Int): String {
      val index = (id xor constant xor 0xffffc3f4.toInt()) and 0xFFFF

      if (decodedStrings[index] != null) {
        return decodedStrings[index]!! // Return cached decoded string if available
      }

      val chars = encodedStrings[index]!!.toCharArray()

      val k0 = firstCharKeys[chars[0].code and 0xFF]

      val mixed = seed xor constant
      var d0 = (mixed and 0xFF) - k0
      if (d0 < 0) d0 += 256

      var d1 = ((mixed and 0xFFFF) ushr 8) - k0
      if (d1 < 0) d1 += 256

      // Decrypt each character with alternating keys
      for (i in chars.indices) {
        when (i % 2) {
          0 -> { // Even indices: use d0
            chars[i] = (chars[i].code xor d0).toChar()
            // The next even key is the current key rotated right by 3 within 8 bits, XORed with
            // the decoded character. For example, 236 rotates to 157 before the XOR. Each key
            // therefore depends on the earlier decoded characters at the same parity.
            d0 = (((d0 ushr 3) or (d0 shl 5)) xor chars[i].code) and 0xFF
          }
          else -> { // Odd indices: use d1
            chars[i] = (chars[i].code xor d1).toChar()
            d1 = (((d1 ushr 3) or (d1 shl 5)) xor chars[i].code) and 0xFF
          }
        }
      }

      // The interned result is cached, so later calls with the same id skip decoding.
      decodedStrings[index] = String(chars).intern()
      return decodedStrings[index]!!
    }

  }
}
