// Stands in for the host's licensing facade.
package com.intellij.ui;

public class LicensingFacade {
}
