// Stands in for the host's navigation to sources.
package com.intellij.util

import com.intellij.pom.Navigatable

object OpenSourceUtil {
    @JvmStatic
    fun navigate(requestFocus: Boolean, vararg navigatables: Navigatable?) {
        navigatables.filterNotNull().filter { it.canNavigate() }.forEach { it.navigate(requestFocus) }
    }
}
