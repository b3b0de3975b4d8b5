// Stands in for the host's panel showing backend controls.
package com.jetbrains.rd.ui.bindable.views.utils

import javax.swing.JPanel

open class BeControlsAccessibleJPanel : JPanel()
