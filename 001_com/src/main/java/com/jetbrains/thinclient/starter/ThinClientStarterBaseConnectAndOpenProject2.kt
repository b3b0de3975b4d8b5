/*
 * Saves the current new-UI setting and reapplies the default look and feel, then clears the base's
 * flag for storing the new UI at start.
 */
package com.jetbrains.thinclient.starter

import com.intellij.ui.ExperimentalUI
import kotlinx.coroutines.CoroutineScope

private class ThinClientStarterBaseConnectAndOpenProject2(private val base: ThinClientStarterBase) {
  suspend operator fun invoke(scope: CoroutineScope) {
    ExperimentalUI.getInstance().saveCurrentValueAndReapplyDefaultLaf()
    base.needsToStoreNewUiInStart = false
  }
}
