// Stands in for the host's asynchronous tree model: it hands the wrapped model on as it is.
package com.intellij.ui.tree

import com.intellij.openapi.Disposable
import com.intellij.util.ui.tree.TreeUtil
import org.jetbrains.concurrency.Promise
import org.jetbrains.concurrency.Promises
import javax.swing.tree.TreeModel
import javax.swing.tree.TreePath

class AsyncTreeModel(private val model: TreeModel, @Suppress("UNUSED_PARAMETER") showLoadingNode: Boolean,
                     @Suppress("UNUSED_PARAMETER") parent: Disposable) : TreeModel by model {
    fun accept(visitor: TreeVisitor, @Suppress("UNUSED_PARAMETER") allowLoading: Boolean): Promise<TreePath?> =
        Promises.resolvedPromise(TreeUtil.visitModel(model, visitor))
}
