// Stands in for the host rd model of a save-settings request.
package com.jetbrains.rd.ide.model

class RdSaveSettingsRequest(val forceSavingAllSettings: Boolean, val forceExecuteImmediately: Boolean) : RdRequest()
