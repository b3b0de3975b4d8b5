package com.intellij.ide.binding;

/** The model an onboarding step shows: it refreshes, resets and saves its panel and opens its help. */
public interface LicenseHandler {
  void refreshPanel(long key);

  void resetSettings(long key);

  void saveState(long key);

  void openHelpInBrowser(long key);

  void openLink(long key);
}
