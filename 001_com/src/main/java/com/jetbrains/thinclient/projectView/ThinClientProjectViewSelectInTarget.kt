package com.jetbrains.thinclient.projectView

import com.intellij.ide.SelectInTarget
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.ui.tree.TreeVisitor
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import org.jetbrains.concurrency.AsyncPromise
import org.jetbrains.concurrency.Promise
import javax.swing.tree.TreePath

/** Selects a file's node in [pane]. */
class ThinClientProjectViewSelectInTarget(private val pane: ThinClientProjectViewPane) : SelectInTarget {
  /** Selects the node of [file]; the promise fails when the pane has no such node. */
  fun selectIn(@Suppress("UNUSED_PARAMETER") project: Project, file: VirtualFile, requestFocus: Boolean): Promise<TreePath> {
    val result = AsyncPromise<TreePath>()
    val visitor = TreeVisitor { path ->
      if ((path.lastPathComponent as? ThinClientProjectViewNode)?.virtualFile == file) TreeVisitor.Action.INTERRUPT
      else TreeVisitor.Action.CONTINUE
    }
    pane.select(visitor, requestFocus)
      .onSuccess { path -> if (path != null) result.setResult(path) else result.setError(NoSuchElementException("$file is not in ${pane.id}")) }
      .onError { result.setError(it) }
    return result
  }
}
