// Stands in for the host's placeholder text of an empty component.
package com.intellij.util.ui

import java.awt.Component

class StatusText(private val owner: Component) {
    var text: String = ""
        set(value) {
            field = value
            owner.repaint()
        }
}
