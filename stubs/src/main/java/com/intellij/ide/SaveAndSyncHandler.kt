// Stands in for the host's save and sync handler.
package com.intellij.ide

abstract class SaveAndSyncHandler {
    class SaveTask(val forceSavingAllSettings: Boolean = false)
}
