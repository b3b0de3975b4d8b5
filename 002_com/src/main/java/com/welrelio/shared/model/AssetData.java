package com.welrelio.shared.model;

import java.util.Date;

/** The licence a product holds, as the licensing dialogs show it: its kind and when it ends (null for never). */
public class AssetData {
    private final Date expiryDate;
    private final boolean active;
    private final boolean licensed;
    private final boolean isDefault;
    private final boolean student;
    private final boolean openSource;

    public AssetData(Date expiryDate, boolean active, boolean licensed, boolean isDefault, boolean student,
            boolean openSource) {
        this.expiryDate = expiryDate;
        this.active = active;
        this.licensed = licensed;
        this.isDefault = isDefault;
        this.student = student;
        this.openSource = openSource;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isLicensed() {
        return licensed;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isStudent() {
        return student;
    }

    public boolean isOpenSource() {
        return openSource;
    }
}
