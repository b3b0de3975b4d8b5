package com.intellij.ide.consent.status;

/** The status a consent service reached: the type of service it was given for, if any. */
public class ServiceStatus {
  private final String serviceType;

  public ServiceStatus(String serviceType) {
    this.serviceType = serviceType;
  }

  public String getServiceType() {
    return serviceType;
  }
}
