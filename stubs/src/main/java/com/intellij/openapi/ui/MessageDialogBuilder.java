// Stands in for the host's message dialogs: a Swing option dialog that answers with the button chosen.
package com.intellij.openapi.ui;

import com.intellij.openapi.project.Project;

import java.awt.Component;

import javax.swing.JOptionPane;

public abstract class MessageDialogBuilder {
  public static YesNo yesNo(String title, String message) {
    return new YesNo(title, message);
  }

  public static final class YesNo {
    private final String title;
    private final String message;
    private String yesText;
    private String noText;

    YesNo(String title, String message) {
      this.title = title;
      this.message = message;
    }

    public YesNo yesText(String yesText) {
      this.yesText = yesText;
      return this;
    }

    public YesNo noText(String noText) {
      this.noText = noText;
      return this;
    }

    /** Whether the user chose yes; without both texts the look and feel's yes and no buttons are shown. */
    public boolean ask(Component parentComponent) {
      Object[] options = yesText == null || noText == null ? null : new Object[]{yesText, noText};
      return JOptionPane.showOptionDialog(parentComponent, message, title, JOptionPane.YES_NO_OPTION,
                                          JOptionPane.QUESTION_MESSAGE, null, options,
                                          options == null ? null : options[0]) == JOptionPane.YES_OPTION;
    }
  }

  public static final class Message {
    private final String title;
    private final String message;
    private String[] buttons = new String[0];

    public Message(String title, String message) {
      this.title = title;
      this.message = message;
    }

    public Message buttons(String... buttons) {
      this.buttons = buttons;
      return this;
    }

    /** The text of the button chosen, or null when the dialog was closed without one. */
    public String show(Project project, Component parentComponent) {
      int choice = JOptionPane.showOptionDialog(parentComponent, message, title, JOptionPane.DEFAULT_OPTION,
                                                JOptionPane.QUESTION_MESSAGE, null, buttons,
                                                buttons.length == 0 ? null : buttons[buttons.length - 1]);
      return choice >= 0 && choice < buttons.length ? buttons[choice] : null;
    }
  }
}
