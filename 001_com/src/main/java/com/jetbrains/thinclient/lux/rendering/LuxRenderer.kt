package com.jetbrains.thinclient.lux.rendering

import com.jetbrains.rd.ide.model.LxGraphics
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.Graphics2D
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import javax.imageio.ImageIO
import javax.swing.JComponent
import javax.swing.SwingUtilities

/** Draws the picture the host paints for a shared panel into the client's [panel]. */
class LuxRenderer(lifetime: Lifetime, private val panel: JComponent, private val graphics: LxGraphics) {
  val listeners: MutableList<LuxRendererListener> = mutableListOf()

  @Volatile
  private var bitmap: BufferedImage? = null

  init {
    graphics.frame.advise(lifetime) { updateRenderer() }
  }

  /** Decodes the host's latest picture and repaints the panel with it. */
  fun updateRenderer() {
    val frame = graphics.frame.valueOrNull ?: return
    bitmap = ImageIO.read(ByteArrayInputStream(frame)) ?: return
    SwingUtilities.invokeLater {
      panel.repaint()
      listeners.toList().forEach { it.frameRendered() }
    }
  }

  fun draw(g: Graphics2D) {
    val image = bitmap ?: return
    g.drawImage(image, 0, 0, panel.width, panel.height, null)
  }

  val bitmapSizeInBytes: Long
    get() = bitmap?.let { it.width.toLong() * it.height * 4 } ?: 0L
}
