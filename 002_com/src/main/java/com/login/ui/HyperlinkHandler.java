package com.login.ui;

import com.intellij.ide.BrowserUtil;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/** Opens a link of a form's text in the browser while the form is enabled. */
public class HyperlinkHandler implements HyperlinkListener {
    private final JEditorPane pane;

    protected HyperlinkHandler(JComponent panel, JEditorPane pane) {
        this.pane = pane;
    }

    @Override
    public void hyperlinkUpdate(HyperlinkEvent e) {
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED && pane.isEnabled()) {
            BrowserUtil.browse(e.getDescription());
        }
    }
}
