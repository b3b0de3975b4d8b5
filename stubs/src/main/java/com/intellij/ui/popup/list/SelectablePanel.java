// Stands in for the host's list cell panel that paints its selection as a rounded rectangle.
package com.intellij.ui.popup.list;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class SelectablePanel extends JPanel {
  private Color selectionColor;
  private int selectionArc;
  private Insets selectionInsets = new Insets(0, 0, 0, 0);

  public SelectablePanel() {
    super(new BorderLayout());
  }

  public static SelectablePanel wrap(JComponent component) {
    SelectablePanel panel = new SelectablePanel();
    panel.add(component, BorderLayout.CENTER);
    return panel;
  }

  public void setSelectionColor(Color selectionColor) {
    this.selectionColor = selectionColor;
  }

  public void setSelectionArc(int selectionArc) {
    this.selectionArc = selectionArc;
  }

  public void setSelectionInsets(Insets selectionInsets) {
    this.selectionInsets = selectionInsets;
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    if (selectionColor != null) {
      g.setColor(selectionColor);
      g.fillRoundRect(selectionInsets.left, selectionInsets.top, getWidth() - selectionInsets.left - selectionInsets.right,
                      getHeight() - selectionInsets.top - selectionInsets.bottom, selectionArc, selectionArc);
    }
  }
}
