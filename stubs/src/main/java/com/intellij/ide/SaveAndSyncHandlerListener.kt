// Stands in for the host's save and sync listener.
package com.intellij.ide

interface SaveAndSyncHandlerListener {
    fun beforeRefresh() {}

    fun beforeSave(task: SaveAndSyncHandler.SaveTask, forceExecuteImmediately: Boolean) {}
}
