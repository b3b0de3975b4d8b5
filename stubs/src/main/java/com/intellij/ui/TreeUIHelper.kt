// Stands in for the host's tree UI helper.
package com.intellij.ui

import javax.swing.JTree

class TreeUIHelper private constructor() {
    /** Swing's tree already selects the next node starting with the typed prefix. */
    fun installTreeSpeedSearch(@Suppress("UNUSED_PARAMETER") tree: JTree) {
    }

    companion object {
        private val instance = TreeUIHelper()

        @JvmStatic
        fun getInstance(): TreeUIHelper = instance
    }
}
