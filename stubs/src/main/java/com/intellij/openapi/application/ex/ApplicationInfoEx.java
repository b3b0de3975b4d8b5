// Stands in for the host's extended application information.
package com.intellij.openapi.application.ex;

import com.intellij.openapi.application.ApplicationInfo;

import java.util.Calendar;

public abstract class ApplicationInfoEx extends ApplicationInfo {
  public abstract Calendar getMajorReleaseBuildDate();

  public abstract boolean isEAP();

  public abstract Calendar getBuildTime();

  public abstract String getSubscriptionFormId();

  public abstract boolean areSubscriptionTipsAvailable();
}
