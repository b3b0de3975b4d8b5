package com.welrelio.startup;

import com.intellij.openapi.ui.DialogWrapper;
import com.quasania.coroutines.AppContext;

import javax.swing.JComponent;
import javax.swing.JLabel;

/** Shows the subscription of a product that comes in an edition. */
final class SubscriptionStatus extends DialogWrapper {
    private final String productName;

    SubscriptionStatus(long key, String productName) {
        super(true);
        this.productName = productName;
        setTitle(productName);
        init();
    }

    static boolean isApplicable(long key, AppContext context) {
        return context != null && context.getEdition() != null;
    }

    @Override
    protected JComponent createCenterPanel() {
        return new JLabel(productName);
    }
}
