package com.jetbrains.thinclient.projectView.nodes

import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rd.ide.model.RdProjectViewNodeDescriptor
import java.util.concurrent.CopyOnWriteArrayList

/** A node of a backend project view: [id] is the backend's id of the item, null for the root. */
class ThinClientProjectViewNode(
  project: Project?,
  val id: Long?,
  val name: String,
  val descriptor: RdProjectViewNodeDescriptor?,
  val virtualFile: VirtualFile?,
) : AbstractTreeNode<RdProjectViewNodeDescriptor?>(project, descriptor) {
  val children: MutableList<ThinClientProjectViewNode> = CopyOnWriteArrayList()

  override fun toString(): String = name
}
