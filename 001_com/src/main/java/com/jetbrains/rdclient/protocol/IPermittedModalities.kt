package com.jetbrains.rdclient.protocol

import java.awt.Dialog
import java.awt.KeyboardFocusManager
import java.awt.Window
import java.util.Collections
import java.util.WeakHashMap

/** The modal dialogs under which protocol messages may be processed. */
interface IPermittedModalities {
  /** Lets protocol messages be processed while the current modal dialog is shown. */
  fun allowPumpProtocolUnderCurrentModality()

  companion object {
    fun getInstance(): IPermittedModalities = PermittedModalities
  }
}

private object PermittedModalities : IPermittedModalities {
  private val permitted: MutableSet<Window> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

  override fun allowPumpProtocolUnderCurrentModality() {
    val window = KeyboardFocusManager.getCurrentKeyboardFocusManager().activeWindow
    if (window is Dialog && window.isModal) permitted.add(window)
  }
}
