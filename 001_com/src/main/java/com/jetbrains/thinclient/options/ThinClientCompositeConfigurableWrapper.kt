package com.jetbrains.thinclient.options

import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.ex.HierarchicalConfigurable
import javax.swing.BoxLayout
import javax.swing.JComponent
import javax.swing.JPanel

/** A settings page [main] with the page [added] shown below it as one page. */
class ThinClientCompositeConfigurableWrapper(
  private val main: HierarchicalConfigurable,
  private val added: Configurable,
) : HierarchicalConfigurable {
  override fun getId(): String = main.id

  override fun getParentId(): String? = main.parentId

  override fun getDisplayName(): String = main.displayName

  override fun addChild(configurable: Configurable?): HierarchicalConfigurable =
    configurable?.let { ThinClientCompositeConfigurableWrapper(this, it) } ?: this

  override fun createComponent(): JComponent = JPanel().apply {
    layout = BoxLayout(this, BoxLayout.Y_AXIS)
    main.createComponent()?.let { add(it) }
    added.createComponent()?.let { add(it) }
  }

  override fun isModified(): Boolean = main.isModified || added.isModified

  override fun apply() {
    main.apply()
    added.apply()
  }

  override fun reset() {
    main.reset()
    added.reset()
  }

  override fun disposeUIResources() {
    main.disposeUIResources()
    added.disposeUIResources()
  }
}
