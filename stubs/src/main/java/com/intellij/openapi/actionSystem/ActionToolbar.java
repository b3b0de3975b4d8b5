// Stands in for the host's action toolbar: a component that can refresh its actions.
package com.intellij.openapi.actionSystem;

import java.awt.Component;
import java.awt.Dimension;
import javax.swing.SwingUtilities;

public interface ActionToolbar {
    Dimension DEFAULT_MINIMUM_BUTTON_SIZE = new Dimension(22, 22);

    void updateActionsImmediately();

    static ActionToolbar findToolbarBy(Component component) {
        Component parent = component;
        while (parent != null && !(parent instanceof ActionToolbar)) {
            parent = SwingUtilities.getUnwrappedParent(parent);
        }
        return (ActionToolbar)parent;
    }
}
