package com.intellij.ide.binding;

/** The context an onboarding flow runs in; its members are reached through hidden references. */
public interface OnboardingContext {
}
