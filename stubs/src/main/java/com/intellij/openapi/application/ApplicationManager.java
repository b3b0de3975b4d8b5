// Stands in for the host's holder of the running application.
package com.intellij.openapi.application;

public final class ApplicationManager {
    private static final Application application = new Application();

    private ApplicationManager() {
    }

    public static Application getApplication() {
        return application;
    }
}
