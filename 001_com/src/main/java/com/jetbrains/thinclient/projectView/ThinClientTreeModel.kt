package com.jetbrains.thinclient.projectView

import com.intellij.util.ui.UIUtil
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import java.util.concurrent.CopyOnWriteArrayList
import javax.swing.event.TreeModelEvent
import javax.swing.event.TreeModelListener
import javax.swing.tree.TreeModel
import javax.swing.tree.TreePath

/** The tree of a backend project view pane; changes are reported on the event dispatch thread. */
class ThinClientTreeModel(binding: ThinClientProjectViewPaneBinding) : TreeModel {
  private val root = ThinClientProjectViewNode(binding.project, null, binding.model.name, null, null)
  private val listeners = CopyOnWriteArrayList<TreeModelListener>()

  override fun getRoot(): ThinClientProjectViewNode = root

  override fun getChild(parent: Any, index: Int): ThinClientProjectViewNode = (parent as ThinClientProjectViewNode).children[index]

  override fun getChildCount(parent: Any): Int = (parent as? ThinClientProjectViewNode)?.children?.size ?: 0

  override fun isLeaf(node: Any): Boolean = getChildCount(node) == 0

  override fun valueForPathChanged(path: TreePath, newValue: Any?) {
  }

  override fun getIndexOfChild(parent: Any?, child: Any?): Int = (parent as? ThinClientProjectViewNode)?.children?.indexOf(child) ?: -1

  override fun addTreeModelListener(listener: TreeModelListener) {
    listeners.add(listener)
  }

  override fun removeTreeModelListener(listener: TreeModelListener) {
    listeners.remove(listener)
  }

  fun runOrInvokeLater(action: () -> Unit) {
    UIUtil.invokeLaterIfNeeded(action)
  }

  /** Reports the whole tree as changed. */
  fun invalidate() {
    refresh(listOf(TreePath(root)), true)
  }

  /** Reports the nodes at [paths] as changed, with their subtrees when [structure] is true. */
  fun refresh(paths: List<TreePath>, structure: Boolean) {
    runOrInvokeLater {
      for (path in paths) {
        val event = TreeModelEvent(this, path)
        listeners.forEach { if (structure) it.treeStructureChanged(event) else it.treeNodesChanged(event) }
      }
    }
  }
}
