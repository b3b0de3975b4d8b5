// Stands in for the host's onboarding background images; the host's images are not here, so there is none to set.
package com.intellij.openapi.ui;

import java.awt.Image;

public class OnboardingBackgroundImageProvider {
  private static final OnboardingBackgroundImageProvider instance = new OnboardingBackgroundImageProvider();

  public static OnboardingBackgroundImageProvider getInstance() {
    return instance;
  }

  public Image getImage(boolean isDark) {
    return null;
  }

  public void setBackgroundImageToDialog(DialogWrapper dialog, Image image) {
  }
}
