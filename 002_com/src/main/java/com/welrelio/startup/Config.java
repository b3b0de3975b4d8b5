package com.welrelio.startup;

import com.intellij.openapi.Disposable;
import com.login.ui.ConsentView;
import com.quasania.coroutines.AppContext;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Panel holding the text area that a pasted or dropped text lands in; the licensing dialog shows one per product,
 * with the product's licence state.
 */
class Config extends JPanel implements Disposable {
  // string table of the panel's markers; this build holds no entries for it
  private static String[] markers;

  final JTextArea textArea = new JTextArea();

  Config() {
    super(new BorderLayout());
    textArea.setTransferHandler(new TextTransferHandler(this));
    add(textArea, BorderLayout.CENTER);
  }

  static String[] getMarkers() {
    return markers;
  }

  static String[] loadStrings() {
    return markers;
  }

  static void storeStrings(String[] strings) {
    markers = strings;
  }

  private AppContext context;
  private Operation operation;
  private final JLabel nameLabel = new JLabel();
  private final List<Consumer<Boolean>> changeListeners = new ArrayList<>();
  private PluginListModel listModel;
  private boolean disposed;

  /** The panel of a product; the selection hint, if any, is the text the area starts with. */
  Config(AppContext context, long key, Operation operation, ConsentView consentView, String selection) {
    this();
    this.context = context;
    this.operation = operation;
    add(nameLabel, BorderLayout.NORTH);
    if (selection != null) {
      textArea.setText(selection);
    }
    showName();
    consentView.addListener(this::changed, (int) (key >>> 32), (short) (key << 32 >>> 48), (char) (key << 48 >>> 48));
  }

  private void showName() {
    nameLabel.setText(operation.getDisplayName(context));
  }

  // the login changed: show the product again and tell the list and the listeners
  private void changed() {
    if (disposed) {
      return;
    }
    showName();
    if (listModel != null) {
      listModel.refresh(context);
    }
    for (Consumer<Boolean> listener : changeListeners) {
      listener.accept(Boolean.TRUE);
    }
  }

  void bind(PluginListModel model, long key) {
    listModel = model;
  }

  void bind(Consumer<Boolean> listener, long key) {
    changeListeners.add(listener);
  }

  JComponent getContent(long key) {
    return textArea;
  }

  @Override
  public void dispose() {
    disposed = true;
    changeListeners.clear();
  }
}
