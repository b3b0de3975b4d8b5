package com.intellij.ide.ui.panel;

import com.intellij.ide.codewithme.ArrowToggle;
import java.awt.Component;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/** Makes a link in an options panel's label work like the arrow beside it. */
final class NodeFactory implements HyperlinkListener {
  NodeFactory(ExpandableOptionsPanel panel) {
  }

  @Override
  public void hyperlinkUpdate(HyperlinkEvent e) {
    if (e.getEventType() != HyperlinkEvent.EventType.ACTIVATED) {
      return;
    }
    for (Component sibling : ((Component) e.getSource()).getParent().getComponents()) {
      if (sibling instanceof ArrowToggle) {
        ((ArrowToggle) sibling).doClick();
      }
    }
  }
}
