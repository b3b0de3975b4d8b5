// Stands in for the host UI DSL's panel: rows stacked from the top, each filling the width.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import java.awt.GridBagConstraints
import java.awt.GridBagLayout
import java.awt.Insets
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel

open class Panel internal constructor(internal val container: JPanel, internal val owner: DialogPanel) {
    internal var spacing: IntelliJSpacingConfiguration = IntelliJSpacingConfiguration()
    internal var buttonsGroup: ButtonsGroup? = null
    private var rowCount = 0

    internal fun addRow(component: JComponent, topGap: Int) {
        val constraints = GridBagConstraints().apply {
            gridx = 0
            gridy = rowCount++
            weightx = 1.0
            fill = GridBagConstraints.HORIZONTAL
            anchor = GridBagConstraints.NORTHWEST
            insets = Insets(if (gridy == 0) 0 else topGap, 0, 0, 0)
        }
        container.add(component, constraints)
    }

    fun row(label: String? = null, init: Row.() -> Unit): Row {
        val row = Row(this)
        if (label != null) row.label(label)
        row.init()
        row.build()
        return row
    }

    fun panel(init: Panel.() -> Unit): Panel {
        val nested = Panel(JPanel(GridBagLayout()), owner)
        nested.spacing = spacing
        nested.buttonsGroup = buttonsGroup
        nested.init()
        addRow(nested.container, spacing.verticalComponentGap)
        return nested
    }

    fun buttonsGroup(title: String? = null, init: Panel.() -> Unit): ButtonsGroup {
        val group = ButtonsGroup(owner)
        if (!title.isNullOrEmpty()) addRow(JLabel(title), spacing.verticalComponentGap)
        val outer = buttonsGroup
        buttonsGroup = group
        try {
            init()
        }
        finally {
            buttonsGroup = outer
        }
        return group
    }

    fun customizeSpacingConfiguration(spacingConfiguration: IntelliJSpacingConfiguration, init: Panel.() -> Unit) {
        val outer = spacing
        spacing = spacingConfiguration
        try {
            init()
        }
        finally {
            spacing = outer
        }
    }
}

/** Builds a panel from the rows [init] adds and loads the bound values into it. */
fun panel(init: Panel.() -> Unit): DialogPanel {
    val dialogPanel = DialogPanel()
    val root = Panel(JPanel(GridBagLayout()), dialogPanel)
    root.init()
    dialogPanel.add(root.container)
    dialogPanel.reset()
    return dialogPanel
}
