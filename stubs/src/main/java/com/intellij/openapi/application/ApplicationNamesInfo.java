// Stands in for the host's product names; like ApplicationInfoImpl it takes the name from the setting app.name.
package com.intellij.openapi.application;

public class ApplicationNamesInfo {
  private static final ApplicationNamesInfo instance = new ApplicationNamesInfo();

  public static ApplicationNamesInfo getInstance() {
    return instance;
  }

  public String getFullProductName() {
    return System.getProperty("app.name", "");
  }
}
