package com.welrelio.startup;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.ui.components.JBCheckBox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

/** Enables the plug-ins whose check boxes are selected. */
final class EnableAllAction implements ActionListener {
    private final PluginManagerPanel panel;
    private final List plugins;
    private final List checkboxes;

    EnableAllAction(PluginManagerPanel panel, List plugins, List checkboxes) {
        this.panel = panel;
        this.plugins = plugins;
        this.checkboxes = checkboxes;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        for (int i = 0; i < checkboxes.size(); i++) {
            JBCheckBox box = (JBCheckBox) checkboxes.get(i);
            if (box.isSelected() && box.isEnabled()) {
                PluginManagerCore.enablePlugin(((IdeaPluginDescriptor) plugins.get(i)).getPluginId());
                box.setEnabled(false);
            }
        }
        panel.list.repaint();
    }
}
