// Stands in for the host's document.
package com.intellij.openapi.editor;

public interface Document {
    long getModificationStamp();
}
