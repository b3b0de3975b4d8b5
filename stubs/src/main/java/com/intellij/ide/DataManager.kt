// Stands in for the host's data manager: a component's data is its client properties, looked up the parent chain.
package com.intellij.ide

import com.intellij.openapi.actionSystem.DataContext
import java.awt.Component
import javax.swing.JComponent

class DataManager private constructor() {
    fun getDataContext(component: Component): DataContext = DataContext { dataId ->
        generateSequence(component) { it.parent }.filterIsInstance<JComponent>()
            .firstNotNullOfOrNull { it.getClientProperty(dataId) }
    }

    companion object {
        private val instance = DataManager()

        @JvmStatic
        fun getInstance(): DataManager = instance
    }
}
