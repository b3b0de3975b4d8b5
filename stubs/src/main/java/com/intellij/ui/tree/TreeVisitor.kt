// Stands in for the host's tree visitor.
package com.intellij.ui.tree

import javax.swing.tree.TreePath

fun interface TreeVisitor {
    fun visit(path: TreePath): Action

    enum class Action {
        INTERRUPT,
        CONTINUE,
        SKIP_CHILDREN,
        SKIP_SIBLINGS
    }
}
