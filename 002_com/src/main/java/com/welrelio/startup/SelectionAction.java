package com.welrelio.startup;

/** Keeps an entry of the plug-in list selected when the login changes: the dialog's product while none is. */
final class SelectionAction implements Runnable {
    private final PluginManagerPanel panel;
    private final Operation operation;

    SelectionAction(PluginManagerPanel panel, Operation operation) {
        this.panel = panel;
        this.operation = operation;
    }

    @Override
    public void run() {
        if (panel.list.getSelectedValue() == null && operation.getAppContext() != null) {
            panel.list.setSelectedValue(operation.getAppContext(), true);
        }
    }
}
