package com.intellij.ide.ui.panel;

import com.intellij.ide.codewithme.LicenseCatalog;

/** Builds the entry that shows a licence from the texts of a catalog. */
final class LicenseEntryPanel {
  private final LicenseCatalog catalog;

  LicenseEntryPanel(long key, LicenseCatalog catalog) {
    this.catalog = catalog;
  }
}
