// Stands in for the host's settings page.
package com.intellij.openapi.options;

import java.awt.Component;
import javax.swing.JComponent;

public interface Configurable {
    String getDisplayName();

    JComponent createComponent();

    boolean isModified();

    void apply() throws ConfigurationException;

    default void reset() {
    }

    default void disposeUIResources() {
    }

    /** A page that shows a component above the settings tree. */
    interface TopComponentProvider {
        default boolean isAvailable() {
            return true;
        }

        Component getCenterComponent(TopComponentController controller);
    }

    interface TopComponentController {
        void setLeftComponent(Component component);

        void showProgress(boolean start);

        void showProject(boolean hasProject);
    }

    /** A page that is of the application or of a project depending on its content. */
    interface VariableProjectAppLevel {
        boolean isProjectLevel();
    }

    /** A page that scrolls by itself. */
    interface NoScroll {
    }

    /** A page that draws its own margins. */
    interface NoMargin {
    }
}
