// Stands in for the host's modality state; Swing's event queue runs tasks in any modality.
package com.intellij.openapi.application

import java.awt.Dialog
import java.awt.Window
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ModalityState private constructor() {
    private var modal = false

    /** A state dominates another when it is modal and the other is not. */
    fun dominates(other: ModalityState): Boolean = modal && !other.modal

    /** A task of the requested state may run now unless this state dominates it. */
    fun accepts(requestedModality: ModalityState): Boolean = !dominates(requestedModality)

    companion object {
        private val ANY = ModalityState()
        private val NON_MODAL = ModalityState()
        private val MODAL = ModalityState().apply { modal = true }

        @JvmStatic
        fun nonModal(): ModalityState = NON_MODAL

        /** Modal while a modal dialog is showing. */
        @JvmStatic
        fun current(): ModalityState =
            if (Window.getWindows().any { it is Dialog && it.isModal && it.isShowing }) MODAL else NON_MODAL

        @JvmStatic
        fun any(): ModalityState = ANY
    }
}

class ModalityStateElement(val modalityState: ModalityState) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<ModalityStateElement>
}

fun ModalityState.asContextElement(): CoroutineContext = ModalityStateElement(this)
