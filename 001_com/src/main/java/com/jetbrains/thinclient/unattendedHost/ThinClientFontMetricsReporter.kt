/*
 * Measures local text widths (128 ASCII advances plus one CJK and one Hangul sample) for UI,
 * editor and monospaced fonts at every distinct monitor scale, and publishes them to a remote
 * control session. initialize hooks display, look-and-feel, color-scheme and registry changes so
 * that each one rebuilds the full set through initializeUpdateFontMetrics, which also records
 * which keys were sent. onMisSizedTextRendering handles a font combination met at paint time: it
 * batches unknown keys, and on the next event-queue pass sendMetricsIfNotYet measures and fires
 * only keys not sent before. Log texts, UIManager keys, family names and registry keys come from
 * decryptString, which reads a packed table in the companion.
 */
package com.jetbrains.thinclient.unattendedHost

import com.intellij.ide.ui.AntialiasingType
import com.intellij.ide.ui.LafManagerListener
import com.intellij.ide.ui.UISettings
import com.intellij.openapi.editor.colors.EditorColorsListener
import com.intellij.openapi.editor.colors.EditorColorsManager
import com.intellij.openapi.editor.impl.FontFamilyService
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.intellij.ui.AppUIUtil
import com.intellij.util.application
import com.intellij.util.ui.UIUtil
import com.jetbrains.JBR
import com.jetbrains.codeWithMe.model.CharacterAdvances
import com.jetbrains.codeWithMe.model.FontMetrics
import com.jetbrains.codeWithMe.model.FontMetricsKey
import com.jetbrains.codeWithMe.model.FontType
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.codeWithMe.model.RemoteTextRenderingProperties
import com.jetbrains.rd.platform.codeWithMe.lux.fractionalMetricsAwtHint
import com.jetbrains.rd.platform.codeWithMe.lux.fractionalMetricsEnabled
import com.jetbrains.rd.platform.codeWithMe.lux.textAntiAliasingHintToLx
import com.jetbrains.rd.platform.codeWithMe.lux.toAwtHint
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.ui.addDisplayChangeListener
import java.awt.Font
import java.awt.Graphics2D
import java.awt.GraphicsEnvironment
import java.awt.RenderingHints
import java.awt.font.FontRenderContext
import java.awt.geom.AffineTransform
import javax.swing.SwingUtilities
import javax.swing.UIManager

/**
 * Holds two key sets shared between the full publish and the on-demand path, plus the current
 * monitor scales that drive republishing.
 */
class ThinClientFontMetricsReporter : ThinClientFontMetricsReporterBase {
  /**
   * Supplies the font metrics objects and per-code-point widths that captureMetrics reads.
   */
  private val fontMetricsAccessor = JBR.getFontMetricsAccessor()
  private val graphicsEnvironment =
    GraphicsEnvironment.getLocalGraphicsEnvironment()
  /**
   * Distinct, sorted horizontal scales of all screens; assigning a new value runs the handler
   * registered in initialize, which republishes everything.
   */
  private val monitorScales = Property<List<Double>>(emptyList())

  /**
   * Keys already delivered to the session; add returns false for a duplicate, which is how
   * sendMetricsIfNotYet skips them. initializeUpdateFontMetrics resets it to exactly the keys of
   * the last full publish.
   */
  private val sentMetricsKeys = LinkedHashSet<FontMetricsKey>()
  /**
   * Keys waiting for the queued runnable; a non-empty set means a runnable is already posted.
   */
  private val scheduledMetricsKeys = LinkedHashSet<FontMetricsKey>()

  /**
   * Only scaleX of each screen's default transform is read. Example: screens at 2.0, 1.0 and 2.0
   * give [1.0, 2.0].
   */
  private fun updateMonitorScales() {
    monitorScales.value = graphicsEnvironment.screenDevices
      .map { it.defaultConfiguration.defaultTransform.scaleX }.distinct().sorted()
  }

  /**
   * Rounds 110% of the base size to a whole number: base 13 gives 14.3, which rounds to 14; base
   * 12 gives 13.
   */
  private fun aiPanelDefaultFontSize(baseUiFontSize: Float) =
    Math.round(baseUiFontSize * 1.1f).toFloat()

  /**
   * Six size/style pairs; for base 13 they are 14 plain, 13 bold, 13 plain, 12 plain, 11 plain and
   * 9 plain.
   */
  private fun typicallyUsedFontVariants(baseUiFontSize: Float) = listOf(
    Pair(aiPanelDefaultFontSize(baseUiFontSize), Font.PLAIN),
    Pair(baseUiFontSize, Font.BOLD),
    Pair(baseUiFontSize, Font.PLAIN),
    Pair(baseUiFontSize - 1, Font.PLAIN),
    Pair(baseUiFontSize - 2, Font.PLAIN),
    Pair(baseUiFontSize - 4, Font.PLAIN)
  )

  /**
   * The returned key carries the same type, style, size, scale and hints the widths were measured
   * with, so a later lookup with an equal key matches these widths.
   */
  private fun captureMetrics(
    fontType: FontType,
    font: Font,
    fontStyle: Int,
    fontSize: Float,
    transform: AffineTransform,
    antialiasingHint: Any,
    fractionalMetricsHint: Any?
  ): FontMetrics {
    // The transform carries the monitor scale, so widths come out as they would be drawn on a
    // screen at that scale.
    val rc = FontRenderContext(transform, antialiasingHint, fractionalMetricsHint)
    val metric = fontMetricsAccessor.getMetrics(font, rc)
    // One width per code point 0..127, so an index in the array equals its code point.
    val asciiAdvances = (0..127).map { codePoint ->
      fontMetricsAccessor.codePointWidth(metric, codePoint)
    }.toFloatArray()

    // CJK and Hangul advances of the editor font are measured with its fallback chain
    val fontWithFallback = when (fontType) {
      FontType.Editor -> UIUtil.getFontWithFallback(font)
      else -> font
    }
    val fontWithFallbackMetric = fontMetricsAccessor.getMetrics(fontWithFallback, rc)
    // 19968 is U+4E00 and 44032 is U+AC00; a single width is sampled for each of these scripts.
    val hanzAdvance = fontMetricsAccessor.codePointWidth(fontWithFallbackMetric, 19968)
    val hangulAdvance = fontMetricsAccessor.codePointWidth(fontWithFallbackMetric, 44032)

    return FontMetrics(
      FontMetricsKey(fontType, fontStyle, fontSize, transform.scaleX.toFloat(), 
                     antialiasingHint.textAntiAliasingHintToLx(), fractionalMetricsHint.fractionalMetricsEnabled()),
      CharacterAdvances(asciiAdvances, hanzAdvance, hangulAdvance))
  }

  /**
   * Reads the current UI and editor antialiasing and fractional-metrics settings, logs them, then
   * builds three metric lists, each only when the current font has the family name held in the
   * table, and returns their concatenation. The two antialiasing keys are dereferenced with !!, so
   * a null key for either scope throws here.
   */
  private fun getTextRenderingProperties(): RemoteTextRenderingProperties {
    // Every decryptString call in this method passes this seed; slot and key depend on it together
    // with each call's own numbers.
    val stringSeed = 25207906101494L.toInt()
    val specificUIAntialiasing = AntialiasingType.getKeyForCurrentScope(false)
    val specificUIFractionalMetrics = AppUIUtil.getAdjustedFractionalMetricsValue()
    val specificEditorAntialiasing = AntialiasingType.getKeyForCurrentScope(true)
    val specificEditorFractionalMetrics = UISettings.editorFractionalMetricsHint
    // One snapshot of the scales is used for all three lists, so they cover the same scale set.
    val scales = monitorScales.value

    val localAntialiasing = specificUIAntialiasing!!.textAntiAliasingHintToLx()
    val localFractionalMetrics = specificUIFractionalMetrics.fractionalMetricsEnabled()
    val editorAntialiasing = specificEditorAntialiasing!!.textAntiAliasingHintToLx()
    val editorFractionalMetrics = specificEditorFractionalMetrics.fractionalMetricsEnabled()

    logger.info(decryptString(-743041673, 743035580, stringSeed) + localAntialiasing +
                decryptString(-743041680, -743014523, stringSeed) + localFractionalMetrics +
                decryptString(-743041679, -743047080, stringSeed) + editorAntialiasing +
                decryptString(-743041678, -743036454, stringSeed) + editorFractionalMetrics +
                decryptString(-743041677, 743024107, stringSeed) + scales)

    val localFont = UIManager.getFont(decryptString(-743041668, 743040095, stringSeed))

    val defaultFontMetrics = if (localFont.name == decryptString(-743041667, -743026089, stringSeed)) {

      // Each of the six variants yields one to two captures per scale, depending on whether the UI
      // and editor settings differ.
      val variants = typicallyUsedFontVariants(localFont.size2D)
      val usedFontMetrics = variants.flatMap { (fontSize, fontStyle) ->
        val fontWithModifiers = localFont.deriveFont(fontStyle, fontSize)

        captureMetricsForScales(
          scales, this, specificEditorAntialiasing, specificUIAntialiasing, 
          specificEditorFractionalMetrics, specificUIFractionalMetrics,FontType.UI, fontWithModifiers, fontStyle, fontSize)
      }
      logger.info(decryptString(-743041666, 743035219, stringSeed) + localFont.name +
                  decryptString(-743041665, 743029280, stringSeed) + usedFontMetrics.map { it.key.fontSize }.distinct())
      usedFontMetrics
    } else {
      logger.info(decryptString(-743041672, 743019289, stringSeed))
      emptyList()
    }

    val fontPreferences = EditorColorsManager.getInstance().globalScheme.fontPreferences
    val defaultEditorFamilyName = fontPreferences.fontFamily
    val editorFontMetrics = if (defaultEditorFamilyName == decryptString(-743041669, -743034074, stringSeed)) {
      val defaultEditorDefaultSize = fontPreferences.getSize2D(defaultEditorFamilyName)

      // The set drops repeated sizes: editor 13, UI 13 and the panel size 14 leave {13, 14}.
      val uiRelatedFontSizes = setOf(defaultEditorDefaultSize, localFont.size2D, aiPanelDefaultFontSize(localFont.size2D))

      val regularFontSubfamily = fontPreferences.regularSubFamily
      val boldFontSubfamily = fontPreferences.boldSubFamily
      // Font.PLAIN..Font.BOLD + Font.ITALIC is 0..3, covering plain, bold, italic and bold italic,
      // so this produces sizes × 4 × scales × one to three captures.
      val editorFontMetrics = uiRelatedFontSizes.flatMap { fontSize ->
        (Font.PLAIN..Font.BOLD + Font.ITALIC).flatMap { fontStyle ->
          val fontWithModifiers = FontFamilyService.getFont(defaultEditorFamilyName,
                                                            regularFontSubfamily,
                                                            boldFontSubfamily,
                                                            fontStyle,
                                                            fontSize)

          captureMetricsForScales(scales, this, specificEditorAntialiasing, specificUIAntialiasing,
                                  specificEditorFractionalMetrics, specificUIFractionalMetrics,
                                  FontType.Editor, fontWithModifiers, fontStyle, fontSize)
        }
      }

      logger.info(decryptString(-743041691, 743041704, stringSeed) + defaultEditorFamilyName +
                  decryptString(-743041690, 743039184, stringSeed) + uiRelatedFontSizes)
      editorFontMetrics
    }
    else {
      logger.info(decryptString(-743041689, -743028131, stringSeed))
      emptyList()
    }

    // The monospaced font is captured only plain at its own size.
    val monospaceFont = UIManager.getFont(decryptString(-743041696, 743039879, stringSeed))
    val monospaceFontSize = monospaceFont.size2D
    val monoTypefaceFontMetrics = if (monospaceFont.name == decryptString(-743041695, -743042706, stringSeed)) {

      val monoTypefaceFontMetrics = captureMetricsForScales(
        scales, this, specificEditorAntialiasing, specificUIAntialiasing,
        specificEditorFractionalMetrics, specificUIFractionalMetrics, 
        FontType.Monospaced, monospaceFont, Font.PLAIN, monospaceFontSize)

      logger.info(decryptString(-743041694, 743046828, stringSeed) + monospaceFontSize)
      monoTypefaceFontMetrics
    }
    else {
      logger.info(decryptString(-743041693, -743032880, stringSeed))
      emptyList()
    }
    // The list is ordered UI, then editor, then monospaced.
    return RemoteTextRenderingProperties(
      localAntialiasing, localFractionalMetrics,
      editorAntialiasing, editorFractionalMetrics,
      defaultFontMetrics + editorFontMetrics + monoTypefaceFontMetrics)
  }

  /**
   * Order matters: the scales are filled before advise, and advise on an rd property also runs the
   * handler with the current value, so the first full publish happens during this call.
   */
  override fun initialize(lifetime: Lifetime, session: RemoteControlSession) {
    val stringSeed = 61206057102777L.toInt()
    // Ties the message bus connection and both registry listeners to the session lifetime.
    val disposable = lifetime.createNestedDisposable()

    // A display change recomputes the scales on the UI thread; a changed list then triggers a
    // republish through monitorScales.
    addDisplayChangeListener(lifetime) { UIUtil.invokeLaterIfNeeded(::updateMonitorScales) }
    updateMonitorScales()
    monitorScales.advise(lifetime) {
      initializeUpdateFontMetrics(this, session)
    }

    // Look-and-feel and color-scheme changes can change fonts or sizes, so each triggers a full
    // republish.
    application.messageBus.connect(disposable).let { bus ->
      bus.subscribe(LafManagerListener.TOPIC, LafManagerListener {
        initializeUpdateFontMetrics(this, session)
      })
      bus.subscribe(EditorColorsManager.TOPIC, EditorColorsListener {
        initializeUpdateFontMetrics(this, session)
      })
    }
    // Changes to either of these two registry values also republish; both listeners are removed
    // with the nested disposable.
    Registry.get(decryptString(1521831975, 1521818076, stringSeed)).addListener(object : RegistryValueListener {
      override fun afterValueChanged(value: RegistryValue) {
        initializeUpdateFontMetrics(this@ThinClientFontMetricsReporter, session)
      }
    }, disposable)
    Registry.get(decryptString(1521831974, -1521835668, stringSeed)).addListener(object : RegistryValueListener {
      override fun afterValueChanged(value: RegistryValue) {
        initializeUpdateFontMetrics(this@ThinClientFontMetricsReporter, session)
      }
    }, disposable)
  }

  /**
   * Does nothing unless the registry flag is on (default false) and the font family matches one of
   * three names; otherwise it builds a key from the graphics font, device scale and current hints
   * and schedules it.
   */
  override fun onMisSizedTextRendering(
    session: RemoteControlSession,
    g: Graphics2D
  ) {
    val stringSeed = 15104773754506L.toInt()
    if (!Registry.`is`(decryptString(626225943, -626222144, stringSeed), false)) return
    val g2 = g
    val font = g2.font
    val familyName = font.family
    val fontType = when (familyName) {
      decryptString(626225960, 626217156, stringSeed) -> FontType.UI
      decryptString(626225962, 626223624, stringSeed) -> FontType.Editor
      decryptString(626225961, 626226464, stringSeed) -> FontType.Monospaced
      else -> return
    }
    val fontStyle = font.style
    val fontSize = font.size2D
    // The scale comes from the device configuration, not from the graphics' current transform, so
    // it lines up with the values gathered in updateMonitorScales.
    val monitorScale = g.deviceConfiguration.defaultTransform.scaleX.toFloat()

    val rawAntialiasingHint = g.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING)
    val antialiasing = rawAntialiasingHint.textAntiAliasingHintToLx()

    val rawFractionalMetricsHint = g.getRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS)
    val fractionalMetrics = rawFractionalMetricsHint.fractionalMetricsEnabled()

    val key = FontMetricsKey(fontType, fontStyle, fontSize, monitorScale, antialiasing, fractionalMetrics)
    // Example: the first new key into an empty set posts one runnable; a second distinct key
    // before that runs only joins the set; a repeated key makes add return false and posts
    // nothing.
    val wasEmpty = scheduledMetricsKeys.isEmpty()
    // Only the first newly scheduled key posts the batch; later ones join it
    if (scheduledMetricsKeys.add(key) && wasEmpty) {
      // Clearing after the send empties the set, so the next new key posts a fresh runnable.
      SwingUtilities.invokeLater {
        sendMetricsIfNotYet(session, scheduledMetricsKeys)
        scheduledMetricsKeys.clear()
      }
    }
  }

  /**
   * Measures each key not yet in sentMetricsKeys and fires the results as a single list.
   */
  private fun sendMetricsIfNotYet(session: RemoteControlSession, keys: Collection<FontMetricsKey>) {
    val stringSeed = 86461394174547L.toInt()
    // add both checks and marks the key as sent before measuring it, so a key is never measured
    // twice until the set is reset.
    val metrics = keys.mapNotNull { key ->
      if (sentMetricsKeys.add(key)) {
        val font = when (key.fontType) {
          // The UI font is rebuilt from UIManager at the key's style and size.
          FontType.UI -> UIManager.getFont(decryptString(592461812, -592471397, stringSeed)).deriveFont(key.style, key.fontSize)
          FontType.Editor -> {
            val prefs = EditorColorsManager.getInstance().globalScheme.fontPreferences
            val name = decryptString(592461811, 592455377, stringSeed)
            // The editor font uses a family name from the table with the subfamilies from the
            // current scheme preferences.
            FontFamilyService.getFont(name, prefs.regularSubFamily, prefs.boldSubFamily, key.style, key.fontSize)
          }
          FontType.Monospaced -> {
            val name = UIManager.getFont(decryptString(592461815, -592461624, stringSeed))
            name.deriveFont(key.style, key.fontSize)
          }
        }
        // Rebuilds a uniform scale transform from the stored scale, and the hints are converted
        // back to AWT values so the measurement repeats the one that produced the key.
        val transform = AffineTransform.getScaleInstance(key.monitorScale.toDouble(), key.monitorScale.toDouble())
        captureMetrics(
          key.fontType,
          font,
          key.style,
          key.fontSize,
          transform,
          key.antiAliasing.toAwtHint(),
          key.fractionalMetrics.fractionalMetricsAwtHint()).also {
          logger.info(decryptString(592461814, -592457468, stringSeed) + key)
        }
      }
      else {
        // Reached for a key that is already in sentMetricsKeys; it is logged at debug level and
        // dropped by mapNotNull.
        if (logger.isDebugEnabled) {
          logger.debug(decryptString(592461817, 592454312, stringSeed) + key +
                       decryptString(592461816, -592467368, stringSeed), null)
        }
        null
      }
    }

    // An all-duplicate batch fires nothing.
    if (metrics.isEmpty()) return
    session.additionalFontMetrics.fire(metrics)
  }

  companion object {
    /**
     * Seven values cycled by character index (index % 7) while unpacking.
     */
    private val CHUNK_MASKS = intArrayOf(119, 43, 109, 95, 68, 82, 12)

    /**
     * A 256-entry table indexed by the low byte of a string's first character; it yields the shift
     * that decryptString subtracts from both starting keys.
     */
    private val KEY_SUBSTITUTION = intArrayOf(
      196, 208, 14, 253, 89, 164, 245, 105, 54, 179,
      193, 143, 181, 202, 249, 232, 158, 183, 148, 153,
      74, 24, 41, 67, 142, 33, 79, 133, 240, 6,
      63, 70, 144, 51, 226, 121, 155, 150, 17, 151,
      26, 113, 109, 125, 118, 131, 31, 29, 92, 76,
      84, 243, 197, 206, 116, 1, 37, 236, 247, 3,
      235, 112, 128, 189, 100, 138, 246, 23, 161, 12,
      174, 94, 45, 154, 173, 99, 169, 55, 49, 178,
      222, 241, 203, 85, 209, 19, 40, 146, 185, 20,
      127, 107, 25, 58, 7, 80, 212, 191, 11, 177,
      228, 66, 34, 39, 5, 103, 140, 192, 108, 238,
      215, 52, 47, 139, 27, 57, 9, 168, 252, 48,
      201, 106, 82, 242, 73, 210, 119, 162, 46, 170,
      2, 167, 65, 97, 86, 8, 132, 95, 163, 182,
      111, 130, 135, 214, 176, 221, 10, 72, 227, 160,
      62, 36, 59, 53, 211, 21, 4, 90, 172, 43,
      110, 129, 18, 188, 98, 230, 171, 159, 186, 166,
      219, 198, 81, 120, 199, 13, 239, 237, 149, 71,
      216, 224, 244, 61, 248, 68, 32, 69, 28, 50,
      147, 87, 93, 56, 104, 175, 75, 15, 234, 152,
      64, 102, 123, 91, 141, 231, 194, 124, 165, 217,
      137, 38, 77, 157, 180, 204, 30, 83, 88, 184,
      35, 213, 187, 145, 78, 251, 42, 205, 134, 96,
      233, 22, 117, 101, 220, 60, 126, 156, 44, 136,
      255, 254, 225, 0, 16, 195, 250, 200, 218, 114,
      115, 190, 122, 223, 229, 207
    )

    /**
     * Unpacked once when the companion is initialized; 45 slots.
     */
    private val encryptedStrings: Array<String?> = unpackStrings()
    /**
     * Per-slot cache of decoded strings, sized to match the packed table.
     */
    private val decryptedStrings = arrayOfNulls<String>(45)

    // Splits the two packed blocks into length-prefixed chunks and unmasks each chunk with its block key
    private fun unpackStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(45)
      var count = 0
      var packed = ""
      var blockKey = 70
      var chunkLength = 70
      var position = -1
      var lastBlock = false
      // position starts at -1 and is advanced before each read, which steps past the length
      // character in front of each chunk.
      while (true) {
        position++
        val chars = packed.substring(position, position + chunkLength).toCharArray()
        // Each character is XORed with the block key combined with the cycled mask.
        for (index in chars.indices) {
          chars[index] = (chars[index].code xor (blockKey xor CHUNK_MASKS[index % 7])).toChar()
        }
        strings[count++] = String(chars).intern()
        position += chunkLength
        // The character after a chunk holds the next chunk's length.
        if (position < packed.length) {
          chunkLength = packed[position].code
        }
        else if (lastBlock) {
          return strings
        }
        else {
          // At the end of the first block the loop switches to the second block with its own key
          // and a first length of 2; the end of the second block returns the table.
          packed = ""
          blockKey = 12
          chunkLength = 2
          position = -1
          lastBlock = true
        }
      }
    }

    // Decodes an obfuscated string constant and caches it per table slot
    private fun decryptString(index: Int, salt: Int, seed: Int): String {
      // The slot is the low 16 bits of index XOR seed XOR a constant, and it must fall within the
      // 45 slots or the array access throws.
      val slot = (index xor seed xor 0xfffffd82.toInt()) and 0xffff
      decryptedStrings[slot]?.let { return it }
      val chars = encryptedStrings[slot]!!.toCharArray()
      // The shift depends on the stored first character, so every string has its own shift.
      val shift = KEY_SUBSTITUTION[chars[0].code and 0xff]
      val mixed = salt xor seed
      // The even key starts from the low byte of salt XOR seed and the odd key from the next byte,
      // each minus the shift and wrapped into 0..255; a byte of 10 with a shift of 30 gives -20,
      // then 236.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256
      // After each character is decoded, its parity's key is rotated right by 3 within eight bits
      // and XORed with the decoded character, so each output depends on the earlier characters of
      // the same parity.
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      // Cached, so later calls with the same slot return without decoding.
      val decoded = String(chars).intern()
      decryptedStrings[slot] = decoded
      return decoded
    }

    /**
     * For each scale it adds one capture with the hints that fit the type, then extra captures for
     * mixed settings. Monospaced always gets one per scale. UI adds UI antialiasing with editor
     * fractional metrics when the fractional settings differ. Editor adds UI antialiasing with UI
     * fractional metrics when either setting differs, plus UI antialiasing with editor fractional
     * metrics when both differ. For example, two scales with an editor font where both settings
     * differ give six captures.
     */
    private fun captureMetricsForScales(
      scales: List<Double>, 
      thisReporter: ThinClientFontMetricsReporter,
      specificEditorAntialiasing: Any?,
      specificUIAntialiasing: Any?,
      specificEditorFractionalMetrics: Any?,
      specificUIFractionalMetrics: Any?,
      fontType: FontType,
      font: Font,
      fontStyle: Int,
      fontSize: Float
    ): List<FontMetrics> {
      val metrics = mutableListOf<FontMetrics>()
      for (scale in scales) {
        val transform = AffineTransform.getScaleInstance(scale, scale)

        // Editor fonts use the editor hints; UI and monospaced fonts use the UI hints.
        val currFontMetricsAntialiasing = if (fontType == FontType.Editor) specificEditorAntialiasing else specificUIAntialiasing
        val currFontMetricsFractionalMetrics = if (fontType == FontType.Editor) specificEditorFractionalMetrics else specificUIFractionalMetrics

        metrics.add(thisReporter.captureMetrics(
          fontType, font, fontStyle, fontSize, transform,
          currFontMetricsAntialiasing!!, currFontMetricsFractionalMetrics))

        // Also capture the variants produced when the UI and editor rendering settings differ
        if ((fontType != FontType.Monospaced && specificEditorFractionalMetrics != specificUIFractionalMetrics) ||
            (fontType == FontType.Editor && specificEditorAntialiasing != specificUIAntialiasing)) {
          metrics.add(thisReporter.captureMetrics(
            fontType, font, fontStyle, fontSize, transform,
            specificUIAntialiasing!!,
            if (fontType == FontType.Editor) specificUIFractionalMetrics else specificEditorFractionalMetrics))
        }
        if (fontType == FontType.Editor &&
            specificEditorAntialiasing != specificUIAntialiasing &&
            specificEditorFractionalMetrics != specificUIFractionalMetrics) {
          metrics.add(thisReporter.captureMetrics(
            fontType, font, fontStyle, fontSize, transform,
            specificUIAntialiasing!!, specificEditorFractionalMetrics))
        }
      }
      return metrics
    }

    /**
     * Runs only when the registry flag is on (default false). It sets the full properties on the
     * session, then rebuilds sentMetricsKeys from exactly those keys, so later paint-time reports
     * send only combinations the full set lacked.
     */
    private fun initializeUpdateFontMetrics(thisReporter: ThinClientFontMetricsReporter,
                                            session: RemoteControlSession) {
      val stringSeed = 64298989668899L.toInt()
      if (Registry.`is`(decryptString(965719947, 965716815, stringSeed), false)) {
        val properties = thisReporter.getTextRenderingProperties()
        session.textRenderingProperties.set(properties)
        // Clearing comes after set, so keys sent by an earlier on-demand batch are forgotten and
        // can be sent again if they are missing from the new full set.
        thisReporter.sentMetricsKeys.clear()
        properties.fontMetrics.forEach {
          thisReporter.sentMetricsKeys += it.key
        }
      }
    }
  }
}
