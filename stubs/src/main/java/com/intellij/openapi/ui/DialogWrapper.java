// Stands in for the host's dialog wrapper: a JDialog showing the panels its subclass creates, with OK and Cancel buttons.
package com.intellij.openapi.ui;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Disposer;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;
import javax.swing.border.Border;

public abstract class DialogWrapper {
  public static final int OK_EXIT_CODE = 0;
  public static final int CANCEL_EXIT_CODE = 1;

  public enum IdeModalityType {
    IDE,
    PROJECT,
    MODELESS
  }

  private final JDialog dialog;
  private final JPanel contentPanel = new JPanel(new BorderLayout());
  private final Map<Action, JButton> buttons = new HashMap<>();
  private final Disposable disposable = () -> { };
  private final Action okAction = new AbstractAction("OK") {
    @Override
    public void actionPerformed(ActionEvent e) {
      doOKAction();
    }
  };
  private final Action cancelAction = new AbstractAction("Cancel") {
    @Override
    public void actionPerformed(ActionEvent e) {
      doCancelAction();
    }
  };
  private boolean autoAdjustable = true;
  private int exitCode = CANCEL_EXIT_CODE;

  protected DialogWrapper(boolean canBeParent) {
    this(null, canBeParent, IdeModalityType.IDE);
  }

  protected DialogWrapper(Project project, boolean canBeParent, IdeModalityType modalityType) {
    dialog = new JDialog((Frame)null, modalityType != IdeModalityType.MODELESS);
    dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    dialog.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        doCancelAction(e);
      }
    });
  }

  protected abstract JComponent createCenterPanel();

  protected void init() {
    createDefaultActions();
    contentPanel.removeAll();
    JComponent center = createCenterPanel();
    if (center != null) {
      contentPanel.add(center, BorderLayout.CENTER);
    }
    JComponent south = createSouthPanel();
    if (south != null) {
      contentPanel.add(south, BorderLayout.SOUTH);
    }
    contentPanel.setBorder(createContentPaneBorder());
    dialog.setContentPane(contentPanel);
    ActionListener cancel = createCancelAction();
    if (cancel != null) {
      dialog.getRootPane().registerKeyboardAction(cancel, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                                                  JComponent.WHEN_IN_FOCUSED_WINDOW);
    }
  }

  protected void createDefaultActions() {
  }

  protected JComponent createSouthPanel() {
    return createSouthPanel(List.of(), List.of(getButton(okAction), getButton(cancelAction)), false);
  }

  protected JPanel createSouthPanel(List<? extends JButton> leftSideButtons, List<? extends JButton> rightSideButtons,
                                    boolean addHelpToLeftSide) {
    JPanel left = new JPanel(new FlowLayout(FlowLayout.LEFT));
    leftSideButtons.forEach(left::add);
    JPanel right = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    rightSideButtons.forEach(right::add);
    JPanel panel = new JPanel(new BorderLayout());
    panel.add(left, BorderLayout.WEST);
    panel.add(right, BorderLayout.EAST);
    return panel;
  }

  protected Border createContentPaneBorder() {
    return createDefaultBorder();
  }

  protected Border createDefaultBorder() {
    return BorderFactory.createEmptyBorder(8, 12, 8, 12);
  }

  protected ActionListener createCancelAction() {
    return e -> doCancelAction(e);
  }

  public void doCancelAction(AWTEvent source) {
    doCancelAction();
  }

  public void doCancelAction() {
    close(CANCEL_EXIT_CODE);
  }

  protected void doOKAction() {
    close(OK_EXIT_CODE);
  }

  public void close(int exitCode) {
    this.exitCode = exitCode;
    dialog.dispose();
    Disposer.dispose(disposable);
  }

  public void show() {
    if (autoAdjustable) {
      dialog.pack();
    }
    dialog.setLocationRelativeTo(null);
    dialog.setVisible(true);
  }

  public boolean showAndGet() {
    show();
    return exitCode == OK_EXIT_CODE;
  }

  public int getExitCode() {
    return exitCode;
  }

  public void setTitle(String title) {
    dialog.setTitle(title);
  }

  public void setOKButtonText(String text) {
    okAction.putValue(Action.NAME, text);
  }

  public void setSize(int width, int height) {
    dialog.setSize(width, height);
    autoAdjustable = false;
  }

  public void setModal(boolean modal) {
    dialog.setModal(modal);
  }

  public void pack() {
    dialog.pack();
  }

  public Dimension getPreferredSize() {
    return dialog.getPreferredSize();
  }

  public Dimension getSize() {
    return dialog.getSize();
  }

  public void setResizable(boolean resizable) {
    dialog.setResizable(resizable);
  }

  public void setAutoAdjustable(boolean autoAdjustable) {
    this.autoAdjustable = autoAdjustable;
  }

  public Action getOKAction() {
    return okAction;
  }

  public Action getCancelAction() {
    return cancelAction;
  }

  public JButton getButton(Action action) {
    return buttons.computeIfAbsent(action, JButton::new);
  }

  public Disposable getDisposable() {
    return disposable;
  }

  public JComponent getPreferredFocusedComponent() {
    return null;
  }

  public JRootPane getRootPane() {
    return dialog.getRootPane();
  }

  public Container getContentPane() {
    return dialog.getContentPane();
  }

  public JComponent getContentPanel() {
    return contentPanel;
  }

  public Window getWindow() {
    return dialog;
  }
}
