/*
 * Binds a Swing LuxFrontendPanel to a remote LxPanel model in both directions. Changes to the
 * model's size limits, cursor and local components are applied to the panel, and the panel's size,
 * screen position, visibility and graphics configuration are written back to the model. A
 * LuxRenderer draws the model's graphics into the panel and is refreshed when the panel becomes
 * showing, when the panel is made visible and when the graphics configuration changes. Size pushes
 * after the first go through a MergingUpdateQueue whose interval follows a registry value.
 * Registered signal listeners see each value received from or sent to the model.
 */
package com.jetbrains.thinclient.lux.adapter

import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.intellij.ui.ScreenUtil
import com.intellij.util.ui.UIUtil
import com.intellij.util.ui.update.MergingUpdateQueue
import com.intellij.util.ui.update.Update
import com.jetbrains.rd.framework.impl.startAndAdviseSuccess
import com.jetbrains.rd.ide.model.LuxLayoutSource
import com.jetbrains.rd.ide.model.LxLocalComponent
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.ide.model.LxWindow
import com.jetbrains.rd.platform.codeWithMe.diagnostics.entities.stats.EntityStatistics
import com.jetbrains.rd.platform.codeWithMe.diagnostics.wire.WireStatisticsMode
import com.jetbrains.rd.platform.codeWithMe.lux.fromLx
import com.jetbrains.rd.platform.codeWithMe.lux.toLx
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.valueOrDefault
import com.jetbrains.thinclient.lux.LuxClientService
import com.jetbrains.thinclient.lux.local.LuxFrontendLocalComponentBinder
import com.jetbrains.thinclient.lux.rendering.LuxRenderer
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import com.jetbrains.thinclient.ui.addDisplayChangeListener
import com.jetbrains.thinclient.unattendedHost.toModel
import java.awt.GraphicsConfiguration
import java.awt.event.HierarchyEvent
import javax.swing.SwingUtilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Most subscriptions made here are bound to the constructor lifetime, which also owns the renderer
 * and the coroutine scope used by launchOnEDT; the Swing hierarchy and property-change listeners
 * added in init are attached to the panel directly.
 */
class LuxFrontendPanelAdapter(
  private val lifetime: Lifetime,
  private val panel: LuxFrontendPanel,
  private val model: LxPanel
) {
  /**
   * Receives the trace messages; every message is built inside a lambda, so the string table is
   * only consulted when tracing is enabled.
   */
  private val logger = Logger.getInstance(LuxFrontendPanelAdapter::class.java)
  /**
   * Separate category made of a string-table prefix plus the class name; when its trace level is
   * on, setVisible, updatePositionForModel, doUpdateSizeForModel and forceHostToRepaint log a bare
   * Throwable so the calling stack is recorded.
   */
  private val paranoidLogger = Logger.getInstance(decrypt(1485023100 - 20551, 1485023100 - 29821, 116876135051506L.toInt()) + LuxFrontendPanelAdapter::class.java.name)
  /**
   * Registry value used as the merge interval of resizingQueue; when it reads 0,
   * updateSizeForModel skips the queue and pushes sizes directly.
   */
  private val resizingTimespan = Registry.get(decrypt(1485023100 - 20549, 1485023100 - 37080, 116876135051506L.toInt()))

  /**
   * Looked up on each access instead of being kept in a field.
   */
  private val clientService: LuxClientService
    get() = LuxClientService.getInstance()

  /**
   * Public and mutable; notifyListenersReceived and notifyListenersSent walk it in order, passing
   * a signal name from the string table and the value involved.
   */
  val signalListeners = mutableListOf<LuxFrontendPanel.LuxComponentSignalListener>()
  /**
   * Assigned first in init, before any listener that calls updateRenderer is registered.
   */
  private val renderer: LuxRenderer

  /**
   * Each instance gets a fresh Any() as identity, so two updates are never equal; merging relies
   * on canEat instead.
   */
  private inner class ResizeUpdate : Update(Any()) {
    /**
     * Hops to the EDT with any modality, so a queued resize is still pushed while a modal dialog
     * is open.
     */
    override fun run() {
      launchOnEDT {
        doUpdateSizeForModel()
      }
    }

    /**
     * Lets a newer ResizeUpdate absorb a pending one, so a burst of resizes collapses into one
     * push; nothing is lost because doUpdateSizeForModel reads panel.size only when it runs.
     */
    override fun canEat(update: Update): Boolean {
      return (update is ResizeUpdate)
    }
  }

  /**
   * Starts active (the true argument), with the interval taken from resizingTimespan at
   * construction; later registry changes are applied by the listener in init.
   */
  private val resizingQueue = MergingUpdateQueue(decrypt(1485023100 - 20550, -1485023100 + 40026, 116876135051506L.toInt()), resizingTimespan.asInteger(), true,
                                                 MergingUpdateQueue.ANY_COMPONENT)

  private fun notifyListenersReceived(name: String, value: Any?) {
    signalListeners.forEach { it.signalReceived(name, value) }
  }

  private fun notifyListenersSent(name: String, value: Any?) {
    signalListeners.forEach { it.signalSent(name, value) }
  }

  /**
   * The listener stays registered only for the given lifetime, which may end before the adapter's.
   */
  fun addRendererListener(lifetime: Lifetime, listener: LuxRendererListener) {
    renderer.listeners.addUnique(lifetime, listener)
  }

  /**
   * Advising an rd property also delivers its current value, so the panel picks up constraints the
   * model already holds at construction.
   */
  init {
    renderer = LuxRenderer(lifetime, panel, model.graphics)
    // Each constraint change is converted with fromLx, and revalidate makes layout managers query
    // the new limits.
    model.minimumSize.advise(lifetime) { size ->
      val key = 47861997270725L.toInt()
      logger.trace { decrypt(-1118289240 - 12687, -1118289240 - 8305, key) + size + decrypt(-1118289240 - 12690, -1118289240 - 11576, key) + model.location }
      notifyListenersReceived(decrypt(-1118289240 - 12674, -1118289240 + 14231, key), size)
      panel.minimumSize = size.fromLx()
      panel.revalidate()
    }
    model.maximumSize.advise(lifetime) { size ->
      val key = 102104001269484L.toInt()
      logger.trace { decrypt(-256241850 - 26169, 256241850 + 32630, key) + size + decrypt(-256241850 - 26119, -256241850 - 25069, key) + model.location }
      notifyListenersReceived(decrypt(-256241850 - 26170, -256241850 - 34787, key), size)
      panel.maximumSize = size.fromLx()
      panel.revalidate()
    }
    // Preferred size also triggers a repaint, because the panel's content area may change with it.
    model.preferredSize.advise(lifetime) { size ->
      val key = 72946192978074L.toInt()
      logger.trace { decrypt(468444180 + 4969, 468444180 - 11409, key) + size + decrypt(468444180 + 4917, 468444180 + 3867, key) + model.location }
      notifyListenersReceived(decrypt(468444180 + 4968, 468444180 - 7729, key), size)
      panel.preferredSize = size.fromLx()
      panel.revalidate()
      panel.repaint()
      // a window is re-packed to its new preferred size and kept on screen
      if ((model as Any) is LxWindow) {
        // No window is found while the panel is not inside one, and then only the panel itself is
        // updated.
        SwingUtilities.windowForComponent(panel)?.let { window ->
          window.pack()
          val bounds = window.bounds
          // fitToScreen adjusts the rectangle in place; it is written back so the packed window
          // stays within the screen.
          ScreenUtil.fitToScreen(bounds)
          window.bounds = bounds
        }
      }
    }
    // Cursor changes are forwarded to the panel the same way, after listeners are told.
    model.cursor.advise(lifetime) { cursor ->
      notifyListenersReceived(decrypt(-1291825920 + 5123, 1291825920 + 4493, 30561695434470L.toInt()), cursor)
      UIUtil.setCursor(panel, cursor.fromLx())
    }

    panel.addComponentListener(LuxPanelResizeListener(panel))
    panel.addHierarchyListener(LuxPanelParentListener(lifetime, panel))
    // Applies registry edits to the live queue; the nested disposable removes this listener when
    // the lifetime ends.
    val listener: RegistryValueListener = object : RegistryValueListener {
      override fun afterValueChanged(value: RegistryValue) {
        resizingQueue.mergingTimeSpan = value.asInteger()
      }
    }
    resizingTimespan.addListener(listener, lifetime.createNestedDisposable())

    // Each local component gets its own nested lifetime lf, which ends when the element leaves the
    // collection, so everything bindLocalComponent sets up goes away with it.
    model.localComponents.view(lifetime) { lf, _, lc ->
      bindLocalComponent(lf, lc)
    }

    // re-render once the panel becomes showing
    panel.addHierarchyListener { event: HierarchyEvent ->
      if (event.changeFlags and HierarchyEvent.SHOWING_CHANGED.toLong() != 0L && panel.isShowing) {
        updateRenderer()
      }
    }

    // Reacts to a panel property named in the string table; a new value that is not a
    // GraphicsConfiguration, including null, is ignored.
    panel.addPropertyChangeListener(decrypt(1485023100 - 20547, 1485023100 - 34855, 116876135051506L.toInt())) { e ->
      val key = 28773749481230L.toInt()
      val gc = e.newValue as? GraphicsConfiguration ?: return@addPropertyChangeListener
      val gcModel = gc.toModel()
      logger.trace { decrypt(1763546850 + 8709, 1763546850 + 4569, key) + model + decrypt(1763546850 + 8708, -1763546850 - 681, key) + gcModel }
      // Setting the model property fires the advise at the end of init, which refreshes the
      // renderer.
      model.graphicsConfiguration.set(gcModel)
    }

    // Display changes can arrive off the EDT, so the panel's configuration is read on the EDT; it
    // is null when the panel is not displayable, and then nothing is sent.
    addDisplayChangeListener(lifetime) {
      UIUtil.invokeLaterIfNeeded {
        val key = 108591460930984L.toInt()
        val gc = panel.graphicsConfiguration ?: return@invokeLaterIfNeeded
        val gcModel = gc.toModel()
        logger.trace { decrypt(1802736780 + 40379, 1802736780 + 47678, key) + model + decrypt(1802736780 + 40378, 1802736780 + 53163, key) + gcModel }
        model.graphicsConfiguration.set(gcModel)
      }
    }

    // Runs for local and remote changes alike, so the renderer always follows the current
    // configuration.
    model.graphicsConfiguration.advise(lifetime) {
      updateRenderer()
    }
  }

  /**
   * Reads as false until the model has received a visibility value.
   */
  val isVisible: Boolean
    get() = model.visible.valueOrDefault(false)

  /**
   * Listeners are notified before a binder is searched, so they see a local component even when no
   * extension accepts it; in that case it returns without adding anything.
   */
  private fun bindLocalComponent(lifetime: Lifetime, lcModel: LxLocalComponent) {
    val key = 93863114182616L.toInt()
    logger.trace { decrypt(898878060 + 40356, 898878060 + 17303, key) + lcModel::class.simpleName + decrypt(898878060 + 40363, 898878060 + 45129, key) + model.location }
    notifyListenersReceived(decrypt(898878060 + 40362, 898878060 + 22850, key), lcModel)

    // The first registered binder whose accept returns true wins; order of the extension list
    // decides ties.
    val binder = LuxFrontendLocalComponentBinder.EP_NAME.extensionList.find { it.accept(lcModel) } ?: return
    val component = binder.bind(lifetime, lcModel, panel)

    // Bounds and visibility follow the model for the element's lifetime; revalidate lets the panel
    // lay out the moved component.
    lcModel.bounds.advise(lifetime) { rect ->
      val boundsKey = 102252936575896L.toInt()
      logger.trace { decrypt(-1644797430 - 1430, -1644797430 - 14134, boundsKey) + rect + decrypt(-1644797430 - 1471, -1644797430 - 2525, boundsKey) + lcModel.location }
      notifyListenersReceived(decrypt(-1644797430 - 1439, -1644797430 - 8327, boundsKey) + lcModel.location + decrypt(-1644797430 - 1440, 1644797430 - 785, boundsKey), rect)
      component.bounds = rect.fromLx()
      component.revalidate()
    }
    lcModel.visible.advise(lifetime) { visible ->
      val visibleKey = 131591867273021L.toInt()
      logger.trace { decrypt(-1635622530 - 63666, -1635753600 + 55282, visibleKey) + visible + decrypt(-1635622530 - 63632, -1635622530 - 62710, visibleKey) + lcModel.location }
      notifyListenersReceived(decrypt(-1635622530 - 63665, 1635753600 - 62207, visibleKey) + lcModel.location + decrypt(-1635622530 - 63668, 1635622530 + 58584, visibleKey), visible)
      component.isVisible = visible
    }
    // bracketIfAlive adds the component only if lf is still alive and removes it from the panel
    // when lf terminates.
    lifetime.bracketIfAlive({
                              panel.add(component)
                            }, {
                              panel.remove(component)
                            })
  }

  /**
   * Showing refreshes the renderer before the model flag is set, so the renderer is updated by the
   * time the model turns visible; hiding skips the refresh.
   */
  fun setVisible(v: Boolean) {
    val key = 131530425436779L.toInt()
    logger.trace { decrypt(1347006390 - 16912, 1347006390 - 34439, key) + model.visible.valueOrNull + decrypt(1347006390 - 16911, 1347006390 - 36619, key) + v + decrypt(1347006390 - 16894, 1347006390 - 17880, key) + model.location }
    if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())

    notifyListenersSent(decrypt(1347006390 - 16893, 1347006390 - 41762, key), v)
    if (v) {
      updateRenderer()
    }
    model.visible.set(v)
  }

  /**
   * Needs per-entity wire statistics; a null wireStats also fails the check, since the safe call
   * then yields null, so the !! below is only reached with a non-null value.
   */
  fun enableStatisticsGathering() {
    val wireStats = clientService.wireStats
    if (wireStats?.statisticsMode() != WireStatisticsMode.PerEntity)
      throw IllegalArgumentException(decrypt(466478130 + 11005, 466478130 + 19868, 66757143193854L.toInt()))
    statisticsData = clientService.wireStats!!.statisticsFor(model.rdid)
  }

  /**
   * Stays null until enableStatisticsGathering succeeds; only this class can set it.
   */
  var statisticsData: EntityStatistics? = null
    private set

  /**
   * Sends the position on every call without comparing it to the model; AWT's locationOnScreen
   * throws IllegalComponentStateException when the panel is not showing.
   */
  fun updatePositionForModel() {
    val key = 12799545749831L.toInt()
    val p = panel.locationOnScreen
    notifyListenersSent(decrypt(543154080 + 63223, 543285150 - 58639, key), p.toLx())

    logger.trace { decrypt(543154080 + 63216, -543285150 + 64570, key) + model.position.valueOrNull + decrypt(543154080 + 63217, -543285150 + 62884, key) + p.toLx() + decrypt(543154080 + 63220, 543154080 + 62290, key) + model.location }
    if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())

    model.position.set(p.toLx())
  }

  /**
   * Returns early when the model already holds this size. Example: model unset, panel 800x600, so
   * it is sent at once; a later 810x600 with a 100 ms interval is queued and the size current
   * about 100 ms later is sent.
   */
  fun updateSizeForModel() {
    val size = panel.size
    val luxSize = size.toLx()
    if (luxSize == model.size.valueOrNull) return

    val sizeWasUnset = model.size.valueOrNull == null
    // When the frontend owns the layout, getting a size also makes a hidden panel visible, via
    // setVisible.
    if (model.layoutSource == LuxLayoutSource.Frontend && !isVisible)
      setVisible(true)

    // the first size is sent at once, later ones go through the merging queue
    if (!sizeWasUnset && resizingTimespan.asInteger() != 0) {
      resizingQueue.queue(ResizeUpdate())
    } else
      doUpdateSizeForModel()
  }

  /**
   * Reads panel.size again instead of taking an argument, so a delayed call sends the latest size.
   */
  private fun doUpdateSizeForModel() {
    val key = 62405998180160L.toInt()
    val size = panel.size
    // Sizes of one pixel or less are skipped, e.g. 1x500 or 500x0 during layout, so the model
    // never gets a collapsed size.
    if (size.width <= 1) return
    if (size.height > 1) {
      notifyListenersSent(decrypt(123336870 + 6126, 123336870 + 18880, key), size.toLx())
      logger.trace { decrypt(123336870 + 6133, 123336870 + 15718, key) + model.size.valueOrNull + decrypt(123336870 + 6128, -123336870 - 14169, key) + size.toLx() + decrypt(123336870 + 6125, 123336870 + 7247, key) + model.location }
      if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())

      model.size.set(size.toLx())
    }
  }

  fun updateRenderer() = renderer.updateRenderer()
  /**
   * Callers must pass a Graphics2D; any other Graphics fails the cast with ClassCastException.
   */
  fun paintComponent(g: java.awt.Graphics) {
    val g2d = g as java.awt.Graphics2D
    renderer.draw(g2d)
  }

  /**
   * The job belongs to the lifetime's coroutine scope, so it is cancelled when the adapter's
   * lifetime ends; ModalityState.any lets it run under modal dialogs.
   */
  protected fun launchOnEDT(runnable: () -> Unit): Job {
    return lifetime.coroutineScope.launch(Dispatchers.EDT + ModalityState.any().asContextElement()) {
      runnable()
    }
  }

  /**
   * Asks the model to repaint through requestRepaint; the callback runs only on a successful
   * result, and a registry flag decides whether it is deferred with invokeLater or run directly
   * inside the result handler.
   */
  internal fun forceHostToRepaint(repaintFinishCb: (() -> Unit)? = null) {
    val key = 16052529340318L.toInt()
    notifyListenersSent(decrypt(-2058454350 + 64916, 2058454350 - 42876, key), null)

    logger.trace { decrypt(-2058454350 + 64911, 2058454350 - 63478, key) + model.location }
    if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())

    model.requestRepaint.startAndAdviseSuccess(Unit) {
      val callbackKey = 18954644366109L.toInt()
      logger.trace { decrypt(953665320 + 32195, 953665320 + 42485, callbackKey) + model.location }
      if (repaintFinishCb != null) {
        if (Registry.`is`(decrypt(953665320 + 32192, -953665320 - 33593, callbackKey)))
          SwingUtilities.invokeLater { repaintFinishCb() }
        else
          repaintFinishCb()
      }
    }
  }

  /**
   * Taken from the renderer on each read.
   */
  internal val bitmapSizeInBytes: Long get() = renderer.bitmapSizeInBytes

  override fun toString(): String {
    // Uses a string-table separator between the class name and the panel's luxId.
    return this::class.simpleName + decrypt(86244060 - 20659, -86244060 + 16123, 62693723852279L.toInt()) + panel.luxId + ""
  }

  /**
   * Holds a lookup table of 55 strings: encryptedStrings is filled once in init, decryptedStrings
   * is filled lazily by decrypt and then reused.
   */
  companion object {
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    // Packed string table, unpacked once when the class is loaded
    init {
      // Walks the packed text in chunks: each chunk is unmasked and stored, and the char after it
      // gives the next chunk's length. When the text is used up, a second packed text with its own
      // first length and mask is processed, then the loop stops.
      val strings = arrayOfNulls<String>(55)
      var count = 0
      var packed = ""
      var packedLength = packed.length
      var chunkLength = 8
      var position = -1
      var mask = 60
      var lastPart = false
      while (true) {
        position++
        strings[count++] = unmask(packed.substring(position, position + chunkLength), mask)
        position += chunkLength
        if (position < packedLength) {
          chunkLength = packed[position].code
        }
        else if (!lastPart) {
          packed = ""
          packedLength = packed.length
          chunkLength = 29
          position = -1
          mask = 101
          lastPart = true
        }
        else {
          break
        }
      }
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(55)
    }

    /**
     * XORs each char with mask xor a salt picked by position modulo 7. Example: n = 8 gives n % 7
     * = 1, salt 108, and with mask 60 the char is XORed with 60 xor 108 = 80. Results are
     * interned.
     */
    private fun unmask(chunk: String, mask: Int): String {
      val chars = chunk.toCharArray()
      var n = 0
      do {
        val salt = when (n % 7) {
          0 -> 25
          1 -> 108
          2 -> 88
          3 -> 76
          4 -> 60
          5 -> 13
          else -> 64
        }
        chars[n] = (chars[n].code xor (mask xor salt)).toChar()
        n++
      } while (n < chars.size)
      return String(chars).intern()
    }

    // Decodes an entry of the string table on first use and caches it
    private fun decrypt(code: Int, seed: Int, key: Int): String {
      val index = (code xor key xor 0x67c3) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        // The low byte of the stored first char selects an offset from this table; 255 falls to
        // the else branch.
        val offset = when (chars[0].code and 0xff) {
          0 -> 232
          1 -> 180
          2 -> 92
          3 -> 99
          4 -> 117
          5 -> 186
          6 -> 36
          7 -> 176
          8 -> 139
          9 -> 231
          10 -> 142
          11 -> 135
          12 -> 241
          13 -> 212
          14 -> 88
          15 -> 172
          16 -> 108
          17 -> 252
          18 -> 248
          19 -> 223
          20 -> 156
          21 -> 129
          22 -> 234
          23 -> 84
          24 -> 116
          25 -> 236
          26 -> 170
          27 -> 141
          28 -> 134
          29 -> 203
          30 -> 148
          31 -> 237
          32 -> 175
          33 -> 197
          34 -> 70
          35 -> 168
          36 -> 58
          37 -> 145
          38 -> 68
          39 -> 32
          40 -> 23
          41 -> 63
          42 -> 75
          43 -> 144
          44 -> 44
          45 -> 89
          46 -> 62
          47 -> 91
          48 -> 210
          49 -> 157
          50 -> 131
          51 -> 160
          52 -> 179
          53 -> 111
          54 -> 132
          55 -> 247
          56 -> 100
          57 -> 239
          58 -> 140
          59 -> 105
          60 -> 55
          61 -> 31
          62 -> 195
          63 -> 177
          64 -> 61
          65 -> 208
          66 -> 192
          67 -> 173
          68 -> 24
          69 -> 6
          70 -> 235
          71 -> 226
          72 -> 213
          73 -> 238
          74 -> 187
          75 -> 8
          76 -> 34
          77 -> 189
          78 -> 98
          79 -> 206
          80 -> 43
          81 -> 166
          82 -> 221
          83 -> 254
          84 -> 50
          85 -> 33
          86 -> 71
          87 -> 27
          88 -> 230
          89 -> 215
          90 -> 205
          91 -> 119
          92 -> 96
          93 -> 219
          94 -> 56
          95 -> 112
          96 -> 229
          97 -> 193
          98 -> 77
          99 -> 163
          100 -> 9
          101 -> 169
          102 -> 188
          103 -> 40
          104 -> 85
          105 -> 97
          106 -> 1
          107 -> 214
          108 -> 114
          109 -> 94
          110 -> 136
          111 -> 209
          112 -> 147
          113 -> 245
          114 -> 243
          115 -> 86
          116 -> 39
          117 -> 162
          118 -> 3
          119 -> 0
          120 -> 113
          121 -> 69
          122 -> 59
          123 -> 164
          124 -> 53
          125 -> 250
          126 -> 103
          127 -> 127
          128 -> 153
          129 -> 204
          130 -> 154
          131 -> 115
          132 -> 118
          133 -> 202
          134 -> 83
          135 -> 90
          136 -> 183
          137 -> 133
          138 -> 255
          139 -> 143
          140 -> 30
          141 -> 19
          142 -> 15
          143 -> 17
          144 -> 128
          145 -> 106
          146 -> 20
          147 -> 171
          148 -> 253
          149 -> 25
          150 -> 146
          151 -> 225
          152 -> 5
          153 -> 64
          154 -> 41
          155 -> 199
          156 -> 123
          157 -> 7
          158 -> 190
          159 -> 12
          160 -> 38
          161 -> 178
          162 -> 93
          163 -> 42
          164 -> 201
          165 -> 72
          166 -> 28
          167 -> 80
          168 -> 49
          169 -> 240
          170 -> 138
          171 -> 121
          172 -> 37
          173 -> 51
          174 -> 102
          175 -> 198
          176 -> 10
          177 -> 14
          178 -> 233
          179 -> 151
          180 -> 182
          181 -> 216
          182 -> 124
          183 -> 126
          184 -> 79
          185 -> 194
          186 -> 191
          187 -> 242
          188 -> 26
          189 -> 218
          190 -> 107
          191 -> 60
          192 -> 152
          193 -> 125
          194 -> 47
          195 -> 35
          196 -> 196
          197 -> 167
          198 -> 73
          199 -> 13
          200 -> 48
          201 -> 95
          202 -> 222
          203 -> 246
          204 -> 21
          205 -> 181
          206 -> 165
          207 -> 228
          208 -> 110
          209 -> 185
          210 -> 137
          211 -> 227
          212 -> 52
          213 -> 130
          214 -> 2
          215 -> 159
          216 -> 244
          217 -> 149
          218 -> 220
          219 -> 211
          220 -> 217
          221 -> 122
          222 -> 251
          223 -> 101
          224 -> 46
          225 -> 18
          226 -> 54
          227 -> 22
          228 -> 4
          229 -> 249
          230 -> 45
          231 -> 150
          232 -> 224
          233 -> 11
          234 -> 66
          235 -> 57
          236 -> 65
          237 -> 29
          238 -> 161
          239 -> 174
          240 -> 16
          241 -> 74
          242 -> 78
          243 -> 109
          244 -> 76
          245 -> 81
          246 -> 87
          247 -> 82
          248 -> 184
          249 -> 104
          250 -> 200
          251 -> 67
          252 -> 120
          253 -> 158
          254 -> 207
          else -> 155
        }
        // Two 8-bit keys come from seed xor key: the low byte and the second byte, each minus the
        // offset and wrapped into 0..255. Example: low byte 10 with offset 232 gives 10 - 232 +
        // 256 = 34.
        val mixed = seed xor key
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions use separate keys; after each char, its key is rotated right by 3
        // within 8 bits and XORed with the decoded char, so every decoded char depends on all
        // earlier ones at the same parity.
        for (n in chars.indices) {
          if (n % 2 == 0) {
            chars[n] = (chars[n].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[n].code) and 0xff
          }
          else {
            chars[n] = (chars[n].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[n].code) and 0xff
          }
        }
        // Interned and cached, so repeated calls with the same index return the same instance.
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }
}
