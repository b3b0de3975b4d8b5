// Stands in for the host's set of keyboard shortcuts.
package com.intellij.openapi.actionSystem

import javax.swing.KeyStroke

class ShortcutSet(vararg val keyStrokes: KeyStroke)
