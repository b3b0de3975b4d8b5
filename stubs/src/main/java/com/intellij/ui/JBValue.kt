// Stands in for the host's scaled UI value.
package com.intellij.ui

class JBValue(val float: Float) {
    fun get(): Int = Math.round(float)
}
