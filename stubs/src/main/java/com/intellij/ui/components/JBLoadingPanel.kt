// Stands in for the host's panel that shows a loading text until its content is there.
package com.intellij.ui.components

import com.intellij.openapi.Disposable
import java.awt.BorderLayout
import java.awt.LayoutManager
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.SwingConstants

class JBLoadingPanel(manager: LayoutManager?, @Suppress("UNUSED_PARAMETER") parent: Disposable) : JPanel(BorderLayout()) {
    val contentPanel = JPanel(manager)
    private val loadingLabel = JLabel("Loading...", SwingConstants.CENTER)

    init {
        super.add(contentPanel, BorderLayout.CENTER, -1)
    }

    fun startLoading() {
        super.add(loadingLabel, BorderLayout.NORTH, -1)
        revalidate()
    }

    fun stopLoading() {
        remove(loadingLabel)
        revalidate()
    }

    override fun addImpl(comp: java.awt.Component, constraints: Any?, index: Int) {
        if (comp === contentPanel || comp === loadingLabel) super.addImpl(comp, constraints, index)
        else contentPanel.add(comp, constraints, index)
    }
}
