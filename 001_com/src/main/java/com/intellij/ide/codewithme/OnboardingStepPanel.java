package com.intellij.ide.codewithme;

import com.intellij.ide.binding.LicenseHandler;
import com.intellij.ide.binding.OnboardingContext;
import com.intellij.ide.consent2.Settings;

import javax.swing.JPanel;

/** The panel that shows the steps of an onboarding model, context or consent session. */
public class OnboardingStepPanel extends JPanel {
  private final Object model;
  private final long key;

  public OnboardingStepPanel(LicenseHandler model, long key) {
    this.model = model;
    this.key = key;
  }

  public OnboardingStepPanel(OnboardingContext context, long key) {
    this.model = context;
    this.key = key;
  }

  public OnboardingStepPanel(long key, Settings settings) {
    this.model = settings;
    this.key = key;
  }
}
