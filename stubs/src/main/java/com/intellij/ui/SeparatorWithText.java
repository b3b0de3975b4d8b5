// Stands in for the host's separator line with a caption.
package com.intellij.ui;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import javax.swing.JComponent;
import javax.swing.UIManager;

public class SeparatorWithText extends JComponent {
  private static final int GAP = 6;
  private String caption = "";
  private boolean captionCentered;

  public void setCaption(String caption) {
    this.caption = caption == null ? "" : caption;
    revalidate();
    repaint();
  }

  public void setCaptionCentered(boolean captionCentered) {
    this.captionCentered = captionCentered;
    repaint();
  }

  @Override
  public Dimension getPreferredSize() {
    FontMetrics metrics = getFontMetrics(getFont());
    return new Dimension(metrics.stringWidth(caption) + 4 * GAP, metrics.getHeight());
  }

  @Override
  protected void paintComponent(Graphics g) {
    FontMetrics metrics = g.getFontMetrics(getFont());
    int textWidth = metrics.stringWidth(caption);
    int textX = captionCentered ? (getWidth() - textWidth) / 2 : GAP;
    int lineY = getHeight() / 2;
    g.setColor(UIManager.getColor("Separator.foreground"));
    g.drawLine(0, lineY, textX - GAP, lineY);
    g.drawLine(textX + textWidth + GAP, lineY, getWidth(), lineY);
    g.setColor(getForeground());
    g.setFont(getFont());
    g.drawString(caption, textX, (getHeight() - metrics.getHeight()) / 2 + metrics.getAscent());
  }
}
