package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.LxTextAntialiasing

/** The kind of font text is drawn with. */
enum class FontType {
  UI,
  Editor,
  Monospaced
}

/** What a measured font is: its kind, style, size, the monitor scale and the rendering hints. */
data class FontMetricsKey(
  val fontType: FontType,
  val style: Int,
  val fontSize: Float,
  val monitorScale: Float,
  val antiAliasing: LxTextAntialiasing,
  val fractionalMetrics: Boolean,
)

/** Advances of the ASCII characters and of a CJK and a Hangul character. */
class CharacterAdvances(val asciiAdvances: FloatArray, val hanzAdvance: Float, val hangulAdvance: Float)

/** The measured advances of the font [key]. */
class FontMetrics(val key: FontMetricsKey, val advances: CharacterAdvances)

/** How the frontend renders text, with the metrics of the fonts it uses, for the backend to lay text out alike. */
class RemoteTextRenderingProperties(
  val localAntialiasing: LxTextAntialiasing,
  val localFractionalMetrics: Boolean,
  val editorAntialiasing: LxTextAntialiasing,
  val editorFractionalMetrics: Boolean,
  val fontMetrics: List<FontMetrics>,
)
