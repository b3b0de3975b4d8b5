package com.welrelio.startup;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JList;

/** Shows the name of the product under the mouse as the plug-in list's tool tip. */
final class ListMouseMotionHandler extends MouseMotionAdapter {
    private final PluginManagerPanel panel;
    private final JList list;
    private final PluginListModel model;

    ListMouseMotionHandler(PluginManagerPanel panel, JList list, PluginListModel model) {
        this.panel = panel;
        this.list = list;
        this.model = model;
    }

    @Override
    public void mouseMoved(MouseEvent event) {
        int index = list.locationToIndex(event.getPoint());
        list.setToolTipText(index < 0 ? null : panel.controller.getDisplayName(model.getItem(0L, index)));
    }
}
