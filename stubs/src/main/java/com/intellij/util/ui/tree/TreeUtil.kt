// Stands in for the host's tree helpers.
package com.intellij.util.ui.tree

import com.intellij.ui.tree.TreeVisitor
import org.jetbrains.concurrency.Promise
import org.jetbrains.concurrency.Promises
import javax.swing.JTree
import javax.swing.tree.TreeModel
import javax.swing.tree.TreePath

object TreeUtil {
    /** The first path of [model] at which [visitor] interrupts, depth first; null when it never does. */
    @JvmStatic
    fun visitModel(model: TreeModel, visitor: TreeVisitor): TreePath? {
        val root = model.root ?: return null
        return visit(model, TreePath(root), visitor).second
    }

    // returns (go on with siblings, found path)
    private fun visit(model: TreeModel, path: TreePath, visitor: TreeVisitor): Pair<Boolean, TreePath?> {
        when (visitor.visit(path)) {
            TreeVisitor.Action.INTERRUPT -> return false to path
            TreeVisitor.Action.SKIP_CHILDREN -> return true to null
            TreeVisitor.Action.SKIP_SIBLINGS -> return false to null
            TreeVisitor.Action.CONTINUE -> {}
        }
        val node = path.lastPathComponent
        for (i in 0 until model.getChildCount(node)) {
            val (goOn, found) = visit(model, path.pathByAddingChild(model.getChild(node, i)), visitor)
            if (found != null) return false to found
            if (!goOn) break
        }
        return true to null
    }

    @JvmStatic
    fun promiseMakeVisible(tree: JTree, visitor: TreeVisitor): Promise<TreePath?> {
        val path = visitModel(tree.model, visitor)
        path?.parentPath?.let { tree.expandPath(it) }
        return Promises.resolvedPromise(path)
    }

    @JvmStatic
    fun selectPath(tree: JTree, path: TreePath) {
        tree.selectionPath = path
        tree.scrollPathToVisible(path)
    }

    /** Swing's tree has its key actions already. */
    @JvmStatic
    fun installActions(@Suppress("UNUSED_PARAMETER") tree: JTree) {
    }
}
