package com.welrelio.startup;

import com.app.ide.plugins.OutcomeId;
import com.intellij.openapi.project.Project;
import com.quasania.coroutines.AppContext;
import com.quasania.coroutines.LicenseStatus;
import com.quasania.coroutines.internal.License;
import com.welrelio.shared.model.AssetData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A licensing dialog's work for a project: the product it licenses, the licences on offer and those applied. */
public class Operation {
    private final Project project;
    private final AppContext appContext;
    private final Map<AppContext, List<?>> licenses;
    private boolean active = true;
    private final Map<AppContext, LicenseStatus> statuses = new HashMap<>();
    private AppContext rootContext;
    private String selectionHint;
    private final List<Object> listeners = new ArrayList<>();

    public Operation(Project project, AppContext appContext, Map<AppContext, List<?>> licenses) {
        this.project = project;
        this.appContext = appContext;
        this.licenses = licenses;
    }

    /**
     * A dialog that lists the IDE's own product (root) before the others and opens the panel of {@code appContext}
     * with the selection hint.
     */
    public Operation(Project project, AppContext rootContext, AppContext appContext,
            Map<AppContext, List<?>> licenses, String selectionHint) {
        this(project, appContext, licenses);
        this.rootContext = rootContext;
        this.selectionHint = selectionHint;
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

    /** Gives the product the licence the account hub issued. */
    public void applyLicense(AppContext context, License license) {
        getStatus(context).setAsset(new AssetData(license.getExpiryDate(), !license.isExpired(), license.isValid(),
                false, false, false), license.isTrial());
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** The project the account login is asked for. */
    public Project getConsentData() {
        return project;
    }

    /** The IDE's own product, or null when only other products are licensed. */
    public AppContext getRootContext() {
        return rootContext;
    }

    public AppContext getCurrentAsset() {
        return rootContext;
    }

    /** The other products on offer. */
    public List<AppContext> getContexts() {
        List<AppContext> contexts = new ArrayList<>(licenses.keySet());
        contexts.remove(rootContext);
        return contexts;
    }

    public String getSelectionHint() {
        return selectionHint;
    }

    public LicenseStatus getStatus(AppContext context) {
        return statuses.computeIfAbsent(context, LicenseStatus::new);
    }

    public String getDisplayName(AppContext context) {
        return context.getCode();
    }

    /** What licensing gave the product, or null while it holds no licence. */
    public OutcomeId findOutcome(AppContext context) {
        LicenseStatus status = getStatus(context);
        return status.getAsset() == null ? null : new OutcomeId(status.getAsset(), !status.isTrial());
    }

    public AppContext getContext() {
        return appContext;
    }

    public String nameOf(AppContext context) {
        return getDisplayName(context);
    }

    public LicenseStatus statusOf(AppContext context) {
        return getStatus(context);
    }

    /** The operation's settings: whether it is active. */
    public Operation getSettings() {
        return this;
    }

    public boolean isEnabled() {
        return active;
    }

    public Collection<?> getListeners() {
        return listeners;
    }
}
