// Stands in for the host rd UI binding that shows backend controls as Swing components.
package com.jetbrains.rd.ui.bindable

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime
import javax.swing.JComponent
import javax.swing.JPanel

/** A Swing view of [control], removed from its parent when [lifetime] ends. */
fun getView(control: BeControl, lifetime: Lifetime): JComponent {
    val view = JPanel().apply { name = control.javaClass.simpleName }
    lifetime.onTermination { view.parent?.remove(view) }
    return view
}
