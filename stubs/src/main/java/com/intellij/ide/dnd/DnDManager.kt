// Stands in for the host's drag and drop manager: it keeps the sources and targets of components.
package com.intellij.ide.dnd

import java.util.WeakHashMap
import javax.swing.JComponent

class DnDManager private constructor() {
    private val sources = WeakHashMap<JComponent, DnDSource>()
    private val targets = WeakHashMap<JComponent, DnDTarget>()

    @Synchronized
    fun registerSource(source: DnDSource, component: JComponent) {
        sources[component] = source
    }

    @Synchronized
    fun registerTarget(target: DnDTarget, component: JComponent) {
        targets[component] = target
    }

    companion object {
        private val instance = DnDManager()

        @JvmStatic
        fun getInstance(): DnDManager = instance
    }
}
