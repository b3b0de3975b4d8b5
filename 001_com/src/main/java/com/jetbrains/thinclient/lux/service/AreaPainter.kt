/*
 * Collects the on-screen regions of two kinds of controls into shapes in drawComponent's
 * coordinates and then fills those shapes on g with translucent colors taken from the registry. Be
 * controls are components with a certain client property, or any BeControlsAccessibleJPanel. Lux
 * controls are LuxFrontendPanel instances. Callers pass components one at a time to
 * handleComponent, which adds or cuts visible bounds depending on the nearest enclosing control.
 * Trees, tables and lists with no enclosing control are handled by inspecting their cell
 * renderers. paint draws only what earlier calls have gathered. Registry keys and the property
 * name come from a string table that is decoded on demand and cached.
 */
package com.jetbrains.thinclient.lux.service

import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.ui.JBColor
import com.intellij.util.containers.JBIterable
import com.intellij.util.ui.UIUtil
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.ui.bindable.views.utils.BeControlsAccessibleJPanel
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.Color
import java.awt.Component
import java.awt.Graphics2D
import java.awt.Rectangle
import java.awt.geom.Area
import java.awt.geom.GeneralPath
import javax.swing.JComponent
import javax.swing.JList
import javax.swing.JTable
import javax.swing.JTree
import javax.swing.ListCellRenderer
import javax.swing.SwingUtilities

/**
 * The two areas and the outline path are shared by every handle method, and nothing ever resets
 * them, so one instance keeps accumulating until paint.
 */
private class AreaPainter(val drawComponent: Component, val g: Graphics2D) {
  private val beControlShape = Area()
  private val luxControlShape = Area()
  /**
   * Holds the outlines of Lux controls that sit directly inside a Be control; paint strokes them
   * opaque in the Be color.
   */
  private val beControlLine = GeneralPath()

  fun handleComponent(component: JComponent, parents: JBIterable<Component>) {
    // The first element of parents is skipped, and the nearest remaining Lux or Be control decides
    // the case; the value is null when no such control exists.
    val nearestParentControl = parents.skip(1).find { isLuxControl(it) || isBeControl(it) }

    // A control nested in an enclosing control of the same kind adds nothing, because the
    // enclosing control's area is already counted.
    if (isBeControl(component) && isBeControl(nearestParentControl)) return
    if (isLuxControl(component) && isLuxControl(nearestParentControl)) return

    // Branch order matters: the component's own kind wins over its parent's. For example, a JTree
    // inside a LuxFrontendPanel reaches the third branch and is cut out rather than scanned for
    // renderers.
    when {
      isBeControl(component) -> {
        val visibleBounds = component.visibleBounds(drawComponent)
        beControlShape.add(Area(visibleBounds))
        if (isLuxControl(nearestParentControl)) {
          // A Be control inside a Lux control punches a hole in the Lux area, so the overlap shows
          // only the Be color.
          luxControlShape.subtract(Area(visibleBounds))
        }
      }
      isLuxControl(component) -> {
        val visibleBounds = component.visibleBounds(drawComponent)
        luxControlShape.add(Area(visibleBounds))
        if (isBeControl(nearestParentControl)) {
          // A Lux control inside a Be control gets an outline and is cut out of the Be area.
          beControlLine.append(visibleBounds, false)
          beControlShape.subtract(Area(visibleBounds))
        }
      }
      // An ordinary component directly under a Lux control is removed from both areas and stays
      // unfilled.
      isLuxControl(nearestParentControl) -> {
        val visibleBounds = component.visibleBounds(drawComponent)
        luxControlShape.subtract(Area(visibleBounds))
        beControlShape.subtract(Area(visibleBounds))
      }
      // Lux parents were taken by the previous branch, so this branch runs only when there is no
      // enclosing control; components under a Be control end here with no effect.
      !isBeControl(nearestParentControl) -> handleRenderersIfNeeded(component)
    }
  }

  fun handleRenderersIfNeeded(component: JComponent) {
    // When this flag is false, each loop stops after its first row, so only the first row's
    // renderers decide the component's color through handleRenderer's whole-component path.
    val highlightContentAccurate = Registry.get(DECODE_KEY_1).asBoolean()
    when (component) {
      is JTree -> {
        for (row in 0 until component.rowCount) {
          val userObj = component.getPathForRow(row).lastPathComponent
          // The renderer is asked for row state with selected false, expanded false, leaf true and
          // hasFocus false. Its bounds are set to the row bounds so that later layout matches the
          // on-screen size.
          val cellRenderer = component.cellRenderer.getTreeCellRendererComponent(component, userObj, false, false, true, row, false)
          cellRenderer.bounds = component.getRowBounds(row)
          handleRenderer(component, cellRenderer, userObj, highlightContentAccurate)
          if (!highlightContentAccurate) break
        }
      }
      is JTable -> {
        for (row in 0 until component.rowCount) {
          for (column in 0 until component.columnCount) {
            val value = component.getValueAt(row, column)
            val cellRenderer = component.getCellRenderer(row, column)
              .getTableCellRendererComponent(component, value, false, false, row, column)
            // includeSpacing false gives the cell rectangle without intercell spacing.
            cellRenderer.bounds = component.getCellRect(row, column, false)
            handleRenderer(component, cellRenderer, value, highlightContentAccurate)
          }
          if (!highlightContentAccurate) break
        }
      }
      is JList<*> -> {
        for (i in 0 until component.model.size) {
          val value = component.model.getElementAt(i)
          // The list's renderer has an unknown element type, so it is cast in order to pass an
          // arbitrary value.
          @Suppress("UNCHECKED_CAST")
          val cellRenderer = (component.cellRenderer as ListCellRenderer<Any?>)
            .getListCellRendererComponent(component, value, i, false, false)
          cellRenderer.bounds = component.getCellBounds(i, i)
          handleRenderer(component, cellRenderer, value, highlightContentAccurate)
          if (!highlightContentAccurate) break
        }
      }
    }
  }

  fun handleRenderer(component: JComponent,
                     rendererComponent: Component,
                     nodeValue: Any?,
                     preciseHighlighting: Boolean) {
    // This is a lazy preorder filter over the renderer's visible Lux or Be descendants; it is
    // consumed by whichever branch below runs.
    val allVisibleControls: JBIterable<Component> = UIUtil.uiTraverser(rendererComponent).preOrderDfsTraversal()
                               .filter { it.isVisible }
                               .filter { isLuxControl(it) || isBeControl(it) }

    // BeControl values skip precise mode, and the fallback below then colors the whole component
    // as Be.
    if (preciseHighlighting && !isBeControlData(nodeValue)) {
      // The renderer is not in a displayed hierarchy, so it is laid out here to give its children
      // valid bounds.
      UIUtil.layoutRecursively(rendererComponent)
      // The result is in component coordinates. A row outside the visible part, for example y 500
      // to 520 against a visibleRect ending at 400, gives an empty result and adds nothing.
      val rendererBounds = rendererComponent.bounds.intersection(component.visibleRect)
      if (rendererBounds.isEmpty) return
      for (control in allVisibleControls) {
        val controlShape = when {
          isBeControl(control) -> beControlShape
          isLuxControl(control) -> luxControlShape
          else -> continue
        }
        // The control's rectangle is mapped into renderer coordinates and clipped to the
        // renderer's own size starting at 0,0.
        val controlBounds = SwingUtilities.convertRectangle(control, control.bounds, rendererComponent)
          .intersection(Rectangle(0, 0, rendererComponent.width, rendererComponent.height))
        if (controlBounds.isEmpty) continue

        // The renderer's position equals the cell bounds set by the caller. Adding it turns
        // renderer-local coordinates into the component's coordinates; for example, a control at
        // 5,2 in a renderer at 0,40 becomes 5,42.
        controlBounds.x += rendererComponent.x
        controlBounds.y += rendererComponent.y
        val visibleBounds = SwingUtilities.convertRectangle(component, controlBounds, drawComponent)
        controlShape.add(Area(visibleBounds))
      }
      return
    }
    val visibleBounds = component.visibleBounds(drawComponent)

    // first() is null when the renderer holds no control; then only a BeControl value adds
    // anything.
    val firstVisibleControl = allVisibleControls.first()
    if (isBeControl(firstVisibleControl) || isBeControlData(nodeValue)) {
      beControlShape.add(Area(visibleBounds))
    }
    else if (isLuxControl(firstVisibleControl)) {
      luxControlShape.add(Area(visibleBounds))
    }
  }

  /**
   * visibleRect is already clipped by the component's ancestors. Converting it puts every shape in
   * drawComponent's coordinate space.
   */
  private fun JComponent.visibleBounds(drawComponent: Component): Rectangle =
    SwingUtilities.convertRectangle(this, this.visibleRect, drawComponent)

  fun paint() {
    // Each color is built from one registry color value plus one alpha value, with JBColor.MAGENTA
    // as the fallback passed to asColor.
    val luxControlAreaColor = getColor(Registry.get(DECODE_KEY_2), Registry.get(DECODE_KEY_3))
    val beControlAreaColor = getColor(Registry.get(DECODE_KEY_4), Registry.get(DECODE_KEY_5))
    // Lux is filled before Be, so Be paints on top wherever the two areas overlap.
    if (!luxControlShape.isEmpty) {
      g.color = luxControlAreaColor
      g.fill(luxControlShape)
    }
    if (!beControlShape.isEmpty) {
      g.color = beControlAreaColor
      g.fill(beControlShape)
    }
    // The outline is always drawn, at alpha 255 in the Be color, even when the path is empty.
    g.color = UIUtil.toAlpha(beControlAreaColor, 255)
    g.draw(beControlLine)
  }

  /**
   * && binds tighter than ||, so this matches either a JComponent with the property set or any
   * BeControlsAccessibleJPanel.
   */
  private fun isBeControl(component: Component?): Boolean {
    return component is JComponent && component.getClientProperty(DECODE_KEY_6) != null ||
           component is BeControlsAccessibleJPanel
  }

  private fun isLuxControl(component: Component?) = component is LuxFrontendPanel
  private fun isBeControlData(data: Any?) = data is BeControl

  private fun getColor(color: RegistryValue, alpha: RegistryValue): Color {
    // !! throws if asColor returns null.
    return UIUtil.toAlpha(color.asColor(JBColor.MAGENTA)!!, alpha.asInteger())
  }

  companion object {
    /**
     * Each key is a getter, so decodeString runs on every access; its cache keeps repeated reads
     * cheap.
     */
    private val DECODE_KEY_1 get() = decodeString(/* key = */ -1774949940 + 8652, /* modifier = */ 1774949940 - 36689, /* hash = */ 10941801754100L.toInt())

    private val DECODE_KEY_2 get() = decodeString(/* key = */ -1609015320 + 38327, /* modifier = */ -1609015320 + 37777, /* hash = */ 59084256089086L.toInt())

    private val DECODE_KEY_3 get() = decodeString(/* key = */ -1609015320 + 38324, /* modifier = */ 1609015320 - 34692, /* hash = */ 59084256089086L.toInt())

    private val DECODE_KEY_4 get() = decodeString(/* key = */ -1609015320 + 38325, /* modifier = */ -1609015320 + 20830, /* hash = */ 59084256089086L.toInt())

    private val DECODE_KEY_5 get() = decodeString(/* key = */ -1609015320 + 38322, /* modifier = */ 1609015320 - 9945, /* hash = */ 59084256089086L.toInt())

    private val DECODE_KEY_6 get() = decodeString(/* key = */ 7077780 - 47677, /* modifier = */ -7077780 + 46247, /* hash = */ 107296880010034L.toInt())

    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>
    /**
     * This table has 256 entries, indexed by the low byte of an encoded string's first character.
     */
    private val KEYS = intArrayOf(
      0x58, 0xcc, 0x3b, 0xab, 0xdb, 0x0e, 0x26, 0xc5,
      0x5d, 0x97, 0xb5, 0xac, 0x1a, 0x9d, 0x8e, 0xfe,
      0x1b, 0x65, 0x6e, 0xe7, 0x2c, 0xd0, 0x8d, 0x13,
      0x19, 0x90, 0x43, 0x25, 0x6b, 0xc2, 0x4d, 0x79,
      0xae, 0x0b, 0xe0, 0xf8, 0x56, 0x66, 0xb0, 0x04,
      0x4e, 0x57, 0x07, 0xf3, 0x87, 0x0a, 0x88, 0x8f,
      0x5f, 0x0d, 0xf4, 0xee, 0x28, 0xa3, 0x1c, 0x50,
      0x71, 0xe1, 0x3a, 0x72, 0xa0, 0x14, 0x49, 0xd1,
      0x5a, 0xf9, 0x1e, 0xf7, 0x85, 0x52, 0xfc, 0x16,
      0x54, 0x31, 0x5c, 0xff, 0xec, 0xd2, 0xc0, 0x35,
      0xb9, 0x41, 0x45, 0x53, 0xce, 0x2e, 0xbd, 0x74,
      0xb7, 0x00, 0xbc, 0x2a, 0xd7, 0x9a, 0x81, 0x40,
      0xea, 0xc3, 0x61, 0xfb, 0x89, 0x12, 0x4a, 0x8c,
      0x32, 0xad, 0x67, 0x7f, 0x51, 0x1d, 0x10, 0xef,
      0x24, 0xa4, 0xf5, 0x2b, 0x18, 0xd5, 0x9e, 0x4b,
      0x46, 0x86, 0x36, 0x03, 0xe3, 0x7c, 0xba, 0xe5,
      0xd6, 0xcf, 0x1f, 0x37, 0xdc, 0x96, 0xc9, 0xe2,
      0xa9, 0xa2, 0x9c, 0x7d, 0x33, 0x62, 0xb3, 0xda,
      0x6d, 0xaa, 0x60, 0x3c, 0x99, 0xd9, 0x17, 0xb1,
      0x75, 0x44, 0xe8, 0xa1, 0xdd, 0xd8, 0xeb, 0x3e,
      0xcb, 0x82, 0x11, 0x78, 0xf2, 0x98, 0x38, 0x3f,
      0x9b, 0x77, 0x22, 0x55, 0x27, 0x80, 0xb8, 0xfa,
      0x47, 0x42, 0xde, 0x94, 0x05, 0xa6, 0x20, 0xc7,
      0xd3, 0x34, 0x7e, 0xbf, 0x6f, 0xa5, 0xf6, 0x91,
      0x70, 0x8a, 0x7b, 0xaf, 0xca, 0x93, 0x06, 0xed,
      0xbe, 0x9f, 0x6a, 0x76, 0x02, 0x4c, 0x08, 0x8b,
      0xb4, 0x6c, 0x0f, 0x39, 0xcd, 0x84, 0x0c, 0xb2,
      0x63, 0x21, 0xe6, 0xbb, 0xfd, 0x5e, 0x4f, 0xb6,
      0x95, 0x30, 0xd4, 0x68, 0x2d, 0x2f, 0xa7, 0xf1,
      0x59, 0x48, 0xc8, 0xe4, 0x15, 0xe9, 0x5b, 0x64,
      0x92, 0x7a, 0x29, 0x69, 0x01, 0xdf, 0x83, 0xc4,
      0x3d, 0xc6, 0x23, 0xf0, 0xc1, 0xa8, 0x73, 0x09)

    // Unpacks the length-prefixed chunks of the two packed blobs into the encoded string table.
    init {
      // The table has room for 15 strings, filled in order through count; a further chunk would
      // throw an index exception.
      val strings = arrayOfNulls<String>(15)
      var count = 0
      var blob = ""
      var blobLength = blob.length
      var chunkLength = 13
      var position = -1
      var xorKey = 76
      var lastBlob = false
      while (true) {
        // position starts at -1, so the first chunk begins at 0 with the fixed starting length.
        // Afterwards, the character after each chunk gives the next chunk's length. For example, a
        // 13-character chunk spans indexes 0 to 12, its length character is at 13, and the next
        // chunk starts at 14.
        position++
        val chars = blob.substring(position, position + chunkLength).toCharArray()
        var index = 0
        do {
          // Each character is XORed with xorKey combined with a value that repeats every 7
          // positions; index 8 uses the value for 8 % 7 = 1.
          val positionKey = when (index % 7) {
            0 -> 91
            1 -> 108
            2 -> 122
            3 -> 124
            4 -> 118
            5 -> 40
            else -> 90
          }
          chars[index] = (chars[index].code xor (xorKey xor positionKey)).toChar()
          index++
        } while (index < chars.size)
        strings[count++] = String(chars).intern()
        position += chunkLength
        if (position < blobLength) {
          chunkLength = blob[position].code
          continue
        }
        // After the first blob ends, the loop restarts on the second blob with its own starting
        // length and xorKey; after the second blob, it stops.
        if (lastBlob) break
        blob = ""
        blobLength = blob.length
        chunkLength = 17
        position = -1
        xorKey = 94
        lastBlob = true
      }
      encodedStrings = strings
      decodedStrings = arrayOfNulls(15)
    }

    // Decodes one entry of the encoded string table and caches the result.
    private fun decodeString(key: Int, modifier: Int, hash: Int): String {
      // The result is masked to 16 bits and must fall within 0 to 14 to address the table.
      val index = (key xor hash xor 0x6668) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        val tableKey = KEYS[chars[0].code and 0xff]
        val mixed = modifier xor hash
        // A negative difference wraps into the range 0 to 255; for example, 10 - 30 = -20 becomes
        // 236.
        var evenKey = (mixed and 0xff) - tableKey
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - tableKey
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          val c = chars[i]
          if (i % 2 == 0) {
            chars[i] = (c.code xor evenKey).toChar()
            // The key rotates right by 3 within 8 bits and is then XORed with the decoded
            // character, so each character depends on all earlier characters of the same parity;
            // for example, a key of 1 rotates to 32.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (c.code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // The decoded string is stored so that later calls with the same index return it without
        // decoding again.
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }
}
