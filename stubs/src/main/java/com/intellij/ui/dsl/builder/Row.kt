// Stands in for the host UI DSL's row: cells laid out from the left with their gaps.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.TextFieldWithBrowseButton
import java.awt.GridBagConstraints
import java.awt.GridBagLayout
import java.awt.Insets
import java.awt.event.ActionEvent
import javax.swing.Box
import javax.swing.Icon
import javax.swing.JButton
import javax.swing.JComboBox
import javax.swing.JComponent
import javax.swing.JFileChooser
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.JRadioButton
import javax.swing.UIManager

class Row internal constructor(private val parent: Panel) {
    private val cells = mutableListOf<Cell<JComponent>>()
    private var topGap = parent.spacing.verticalComponentGap
    private val spacing = parent.spacing

    private fun <T : JComponent> cell(component: T): Cell<T> {
        val cell = Cell(component)
        cell.owner = parent.owner
        cells.add(cell)
        return cell
    }

    fun label(text: String): Cell<JLabel> = cell(JLabel(text))

    fun comment(text: String): Cell<JLabel> = cell(JLabel(text).apply { foreground = UIManager.getColor("Label.disabledForeground") })

    fun icon(icon: Icon): Cell<JLabel> = cell(JLabel(icon))

    fun radioButton(text: String, value: Any? = null): Cell<JRadioButton> {
        val button = JRadioButton(text)
        parent.buttonsGroup?.add(button, value)
        return cell(button)
    }

    fun textFieldWithBrowseButton(browseDialogTitle: String? = null): Cell<TextFieldWithBrowseButton> {
        val field = TextFieldWithBrowseButton()
        field.addActionListener {
            val chooser = JFileChooser(field.text.ifEmpty { null })
            chooser.dialogTitle = browseDialogTitle
            if (chooser.showOpenDialog(field) == JFileChooser.APPROVE_OPTION) field.text = chooser.selectedFile.path
        }
        return cell(field)
    }

    fun <T> comboBox(items: Collection<T>): Cell<JComboBox<T>> {
        val comboBox = JComboBox<T>()
        items.forEach { comboBox.addItem(it) }
        return cell(comboBox)
    }

    fun link(text: String, action: (ActionEvent) -> Unit): Cell<JButton> {
        val button = JButton(text).apply {
            isBorderPainted = false
            isContentAreaFilled = false
            foreground = UIManager.getColor("Component.linkColor") ?: foreground
            addActionListener(action)
        }
        return cell(button)
    }

    fun topGap(topGap: TopGap): Row = apply {
        this.topGap = when (topGap) {
            TopGap.SMALL -> spacing.verticalSmallGap
        }
    }

    internal fun build() {
        val rowPanel = JPanel(GridBagLayout())
        cells.forEachIndexed { index, cell ->
            val constraints = GridBagConstraints().apply {
                gridx = index
                anchor = GridBagConstraints.WEST
                if (cell.alignX == AlignX.FILL) {
                    fill = GridBagConstraints.HORIZONTAL
                    weightx = 1.0
                }
                val gap = if (cell.rightGap == RightGap.SMALL) spacing.horizontalSmallGap else spacing.horizontalDefaultGap
                insets = Insets(0, 0, 0, if (index == cells.lastIndex) 0 else gap)
            }
            rowPanel.add(cell.component, constraints)
        }
        if (cells.none { it.alignX == AlignX.FILL }) {
            rowPanel.add(Box.createHorizontalGlue(), GridBagConstraints().apply { gridx = cells.size; weightx = 1.0 })
        }
        parent.addRow(rowPanel, topGap)
    }
}
