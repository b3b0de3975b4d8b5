// Stands in for the host's element that can be navigated to.
package com.intellij.pom;

public interface Navigatable {
    void navigate(boolean requestFocus);

    boolean canNavigate();
}
