// Stands in for the host's application helpers.
package com.intellij.openapi.application

import javax.swing.SwingUtilities

fun invokeLater(runnable: () -> Unit) {
    SwingUtilities.invokeLater(runnable)
}
