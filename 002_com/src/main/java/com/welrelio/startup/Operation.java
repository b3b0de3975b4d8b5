package com.welrelio.startup;

import com.intellij.openapi.project.Project;
import com.quasania.coroutines.AppContext;
import com.quasania.coroutines.internal.License;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A licensing dialog's work for a project: the product it licenses, the licences on offer and those applied. */
public class Operation {
    private final Project project;
    private final AppContext appContext;
    private final Map<AppContext, List<?>> licenses;
    private final Map<AppContext, License> applied = new HashMap<>();
    private boolean active = true;

    public Operation(Project project, AppContext appContext, Map<AppContext, List<?>> licenses) {
        this.project = project;
        this.appContext = appContext;
        this.licenses = licenses;
    }

    public Project getProject() {
        return project;
    }

    public AppContext getAppContext() {
        return appContext;
    }

    /** The licences on offer for the product, such as {@code ActiveLicense} and {@code AssetFactory}. */
    public List<?> getLicenses(AppContext context) {
        return licenses.getOrDefault(context, Collections.emptyList());
    }

    public void applyLicense(AppContext context, License license) {
        applied.put(context, license);
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
