package com.welrelio.startup;

import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.util.Disposer;
import com.quasania.coroutines.AppContext;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** The licensing dialog: the products' panels and a status line; OK only while the IDE's own product is licensed. */
final class TitledDialog extends DialogWrapper implements StatusSink {
    private final JLabel statusLabel = new JLabel();
    private final PluginManagerPanel panel;

    TitledDialog(int keyHigh, short keyMid, Operation operation, char keyLow) {
        super(operation.getProject(), true, IdeModalityType.IDE);
        long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
        panel = new PluginManagerPanel(key, operation, this);
        Disposer.register(getDisposable(), panel);
        init();
    }

    @Override
    protected JComponent createCenterPanel() {
        JPanel center = new JPanel(new BorderLayout());
        center.add(panel, BorderLayout.CENTER);
        center.add(statusLabel, BorderLayout.SOUTH);
        return center;
    }

    @Override
    public void setStatus(String status) {
        statusLabel.setText(status);
    }

    @Override
    public void applyFilter(int keyHigh, boolean rootMissing, short keyMid, char keyLow) {
        getOKAction().setEnabled(!rootMissing);
    }

    /** Shows the dialog, unless no dialog can be shown. */
    void handle(long key) {
        if (!GraphicsEnvironment.isHeadless()) {
            show();
        }
    }

    /** Puts the entered licence text into the product's panel; null when the product has none. */
    ContextAction actionFor(long key, AppContext context) {
        Config config = panel.getPanelFor((int) (key >>> 32), (short) (key << 32 >>> 48), context, (char) (key << 48 >>> 48));
        if (config == null) {
            return null;
        }
        return (applyKey, result) -> config.textArea.setText(result.getText());
    }
}
