// Stands in for the host's in-product notification dialog: a modal dialog that the host fills.
package com.intellij.ide.ui;

import com.intellij.openapi.project.Project;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import javax.swing.JDialog;

public class InProductNotificationDialog extends JDialog {
  public InProductNotificationDialog(Project project, int id, long timestamp) {
    super((Frame) null, true);
  }

  // a dialog can be shown only where there is a display
  public static boolean enabled() {
    return !GraphicsEnvironment.isHeadless();
  }

  public void handleAction() {
    dispose();
  }
}
