// Stands in for the host's editor history.
package com.intellij.openapi.fileEditor.impl;

public final class EditorHistoryManager {
    /** Marks a file kept in the editor history. */
    public interface IncludeInEditorHistoryFile {
    }
}
