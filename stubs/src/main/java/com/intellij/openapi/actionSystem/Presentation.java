// Stands in for the host's presentation of an action; changes are reported to property listeners.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.util.Key;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.Map;
import javax.swing.Icon;

public final class Presentation {
    public static final String PROP_TEXT = "text";
    public static final String PROP_ICON = "icon";
    public static final String PROP_ENABLED = "enabled";

    private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
    private final Map<Key<?>, Object> clientProperties = new HashMap<>();
    private String text;
    private Icon icon;
    private boolean enabled = true;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        String old = this.text;
        this.text = text;
        changes.firePropertyChange(PROP_TEXT, old, text);
    }

    public Icon getIcon() {
        return icon;
    }

    public void setIcon(Icon icon) {
        Icon old = this.icon;
        this.icon = icon;
        changes.firePropertyChange(PROP_ICON, old, icon);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        boolean old = this.enabled;
        this.enabled = enabled;
        changes.firePropertyChange(PROP_ENABLED, old, enabled);
    }

    @SuppressWarnings("unchecked")
    public <T> T getClientProperty(Key<T> key) {
        return (T)clientProperties.get(key);
    }

    public <T> void putClientProperty(Key<T> key, T value) {
        Object old = clientProperties.put(key, value);
        changes.firePropertyChange(key.toString(), old, value);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changes.addPropertyChangeListener(listener);
    }
}
