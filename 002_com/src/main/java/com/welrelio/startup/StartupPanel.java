package com.welrelio.startup;

import com.login.ui.Account;
import com.login.ui.ConsentView;

import java.awt.FlowLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** A footer naming the account that is logged in; it follows the login. */
public class StartupPanel extends JPanel {
    public StartupPanel(int keyHigh, short keyMid, char keyLow, ConsentView view) {
        super(new FlowLayout(FlowLayout.LEFT, 0, 0));
        JLabel label = new JLabel();
        add(label);
        view.register(() -> {
            Account account = view.getAccount();
            label.setText(account == null ? "" : account.getId());
        }, keyHigh, keyMid, keyLow);
    }
}
