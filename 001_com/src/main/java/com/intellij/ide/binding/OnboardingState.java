package com.intellij.ide.binding;

/** An entry a session host offers: the text of the link and the message it leads to. */
public class OnboardingState {
  private final String linkText;
  private final String message;

  public OnboardingState(String linkText, String message) {
    this.linkText = linkText;
    this.message = message;
  }
}
