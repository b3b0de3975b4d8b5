package com.welrelio.startup;

import java.util.function.Consumer;

/** Shows the plug-in list again when a product's panel changed. */
final class PanelListener implements Consumer<Boolean> {
    private final PluginManagerPanel panel;

    PanelListener(PluginManagerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void accept(Boolean changed) {
        panel.list.repaint();
    }
}
