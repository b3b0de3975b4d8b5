// Stands in for the host's screen reader support switch; Swing's assistive technology setting decides.
package com.intellij.util.ui.accessibility

object ScreenReader {
    @JvmStatic
    fun isActive(): Boolean = System.getProperty("javax.accessibility.assistive_technologies") != null
}
