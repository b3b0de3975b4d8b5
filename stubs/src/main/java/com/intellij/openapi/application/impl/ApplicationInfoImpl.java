// Stands in for the host's application information; without the host's build data it tells the time it started and no EAP.
package com.intellij.openapi.application.impl;

import com.intellij.openapi.application.ex.ApplicationInfoEx;

import java.util.Calendar;

public class ApplicationInfoImpl extends ApplicationInfoEx {
  private static final ApplicationInfoImpl instance = new ApplicationInfoImpl();

  private final Calendar buildDate = Calendar.getInstance();

  public static ApplicationInfoImpl getShadowInstance() {
    return instance;
  }

  @Override
  public Calendar getMajorReleaseBuildDate() {
    return (Calendar) buildDate.clone();
  }

  @Override
  public boolean isEAP() {
    return false;
  }

  @Override
  public Calendar getBuildTime() {
    return (Calendar) buildDate.clone();
  }

  // the product's name and version come from the settings app.name and app.version
  public String getVersionName() {
    return System.getProperty("app.name", "");
  }

  public String getFullApplicationName() {
    String version = System.getProperty("app.version", "");
    return version.isEmpty() ? getVersionName() : getVersionName() + " " + version;
  }

  // no subscription form or tips come with this build
  @Override
  public String getSubscriptionFormId() {
    return null;
  }

  @Override
  public boolean areSubscriptionTipsAvailable() {
    return false;
  }
}
