/*
 * Pairs a remote install call with the plugin descriptor to send, so invoking the object starts
 * that call for that plugin.
 */
package com.jetbrains.thinclient.pluginsSync

import com.intellij.openapi.rd.util.ProgressCoroutineScope
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.ide.model.PluginDescriptorModel

private class SuccessfullyInstalled(private val install: RdCall<PluginDescriptorModel, Boolean>,
                                    private val plugin: PluginDescriptorModel) {
  /**
   * Suspends until the other end of the RdCall returns its Boolean result, which becomes the
   * return value.
   */
  suspend operator fun invoke(scope: ProgressCoroutineScope) =
    install.startSuspending(plugin)
}
