// Stands in for the host's component helpers.
package com.intellij.ui

import java.awt.Component

object ComponentUtil {
    /** The nearest ancestor of [component] of type [type]. */
    @JvmStatic
    fun <T> getParentOfType(type: Class<out T>, component: Component?): T? =
        generateSequence(component?.parent) { it.parent }.firstOrNull { type.isInstance(it) }?.let { type.cast(it) }
}
