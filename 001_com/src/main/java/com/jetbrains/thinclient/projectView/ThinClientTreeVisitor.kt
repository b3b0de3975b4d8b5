package com.jetbrains.thinclient.projectView

import com.intellij.ui.tree.TreeVisitor
import com.jetbrains.codeWithMe.model.RdProjectViewPaneModel
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import javax.swing.tree.TreePath

/** Finds the node [id] in the tree of the pane [model]. */
class ThinClientTreeVisitor(private val model: RdProjectViewPaneModel, private val id: Int) : TreeVisitor {
  override fun visit(path: TreePath): TreeVisitor.Action {
    val node = path.lastPathComponent as? ThinClientProjectViewNode ?: return TreeVisitor.Action.CONTINUE
    return if (node.id?.toInt() == id) TreeVisitor.Action.INTERRUPT else TreeVisitor.Action.CONTINUE
  }

  override fun toString(): String = "node $id of ${model.id}"
}
