/*
 * Looks up a default SSH private key path, records it in the auth dialog state's connection params
 * and shows it as placeholder text in the key field.
 */
package com.jetbrains.thinclient.sshAgentProxy.ui

import com.intellij.openapi.ui.TextFieldWithBrowseButton
import com.intellij.openapi.ui.emptyText
import com.intellij.ui.dsl.builder.Cell
import com.jetbrains.thinclient.sshAgentProxy.SshAgentUtil
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState

private class AuthKeyPathInitializer(private val authDialogState: AuthDialogState,
                                     private val keyTextField: Cell<TextFieldWithBrowseButton>
) {
  fun run() {
    val autodetectedKeyPath = SshAgentUtil.findDefaultSshPrivateKeyPath()
    // Assigned even when null, so a missing key clears any earlier detected path.
    authDialogState.connectionParams.autodetectedKeyPath = autodetectedKeyPath
    // Show the detected key path as placeholder text in the key field
    if (autodetectedKeyPath != null) {
      keyTextField.component.emptyText.text = autodetectedKeyPath
    }
  }
}
