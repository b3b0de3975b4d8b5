package com.intellij.ide.consent2;

import java.awt.CardLayout;
import javax.swing.JPanel;

/** Shows the consent panel's card of the services the consent covers. */
final class CardSwitcher implements Event, Observer {
  private final ConsentPanel panel;
  private final CardLayout layout;
  private final JPanel cards;

  CardSwitcher(ConsentPanel panel, CardLayout layout, JPanel cards) {
    this.panel = panel;
    this.layout = layout;
    this.cards = cards;
  }

  @Override
  public void onAction(ServiceState state) {
    layout.show(cards, state.name());
  }
}
