package com.welrelio.startup;

import com.quasania.coroutines.AppContext;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;

/** The products the licensing dialog lists: the IDE's own product first, then the others. */
final class PluginListModel extends AbstractListModel<AppContext> {
    private final List<AppContext> items = new ArrayList<>();

    PluginListModel(Operation operation, int keyHigh, short keyMid, char keyLow) {
        if (operation.getRootContext() != null) {
            items.add(operation.getRootContext());
        }
        items.addAll(operation.getContexts());
    }

    /** Adds an entry at the end of the list. */
    void bind(AppContext context, long key) {
        items.add(context);
        fireIntervalAdded(this, items.size() - 1, items.size() - 1);
    }

    AppContext getItem(long key, int index) {
        return items.get(index);
    }

    /** Shows the entry of the product again. */
    void refresh(AppContext context) {
        int index = items.indexOf(context);
        if (index >= 0) {
            fireContentsChanged(this, index, index);
        }
    }

    @Override
    public int getSize() {
        return items.size();
    }

    @Override
    public AppContext getElementAt(int index) {
        return items.get(index);
    }
}
