package com.login.ui;

import com.welrelio.plugin.license.login.LoginState;

import java.awt.CardLayout;
import java.util.function.Consumer;
import javax.swing.JPanel;

/** Shows the card of the login state, or the token form (the last card) while a token sign-in is under way. */
final class ViewSwitcher implements Runnable, Consumer<LoginState> {
    private final LoginPanel panel;
    private final CardLayout layout;
    private final JPanel cards;

    ViewSwitcher(LoginPanel panel, CardLayout layout, JPanel cards) {
        this.panel = panel;
        this.layout = layout;
        this.cards = cards;
    }

    @Override
    public void run() {
        accept(panel.controller.getLoginState());
    }

    @Override
    public void accept(LoginState state) {
        if (LoginPanel.isAllowed(0, (short) 0, (char) 0, panel.loginHandler)) {
            layout.last(cards);
        } else {
            layout.show(cards, state.name());
        }
    }
}
