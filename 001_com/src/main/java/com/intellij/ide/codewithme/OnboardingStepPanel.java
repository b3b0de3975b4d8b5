package com.intellij.ide.codewithme;

import com.intellij.ide.binding.LicenseHandler;

import javax.swing.JPanel;

/** The panel that shows the steps of an onboarding model. */
public class OnboardingStepPanel extends JPanel {
  private final LicenseHandler model;
  private final long key;

  public OnboardingStepPanel(LicenseHandler model, long key) {
    this.model = model;
    this.key = key;
  }
}
