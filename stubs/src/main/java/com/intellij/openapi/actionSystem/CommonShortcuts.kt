// Stands in for the host's common shortcuts.
package com.intellij.openapi.actionSystem

import java.awt.event.KeyEvent
import javax.swing.KeyStroke

object CommonShortcuts {
    @JvmField
    val ESCAPE = ShortcutSet(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0))

    @JvmField
    val ENTER = ShortcutSet(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0))
}
