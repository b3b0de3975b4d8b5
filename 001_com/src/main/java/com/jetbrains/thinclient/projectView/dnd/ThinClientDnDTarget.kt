/*
 * Turns drops onto the thin client's project view into actions run on the backend. A dragged
 * object is accepted when it is already a ThinClientDndAttachedObject, or when it is a native drag
 * carrying a Java file list, which becomes LocalFiles. The drop target must be a project view
 * node. In execute, project view items become a DndItemsInsideSelf action. Local files are
 * converted to remote file addresses for a DndFileFromClientFsToBackend action. Either action is
 * scheduled on the backend through the pane.
 */
package com.jetbrains.thinclient.projectView.dnd

import com.intellij.ide.dnd.DnDNativeTarget
import com.jetbrains.codeWithMe.model.DndFileFromClientFsToBackend
import com.jetbrains.codeWithMe.model.DndItemsInsideSelf
import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType
import com.jetbrains.rd.ide.model.RdDndTargetType
import com.jetbrains.rdclient.projectView.DnDClientTarget
import com.jetbrains.rdserver.clipboard.toRemoteFileAddress
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import java.awt.datatransfer.DataFlavor
import java.awt.datatransfer.UnsupportedFlavorException
import java.io.File
import java.io.IOException
import javax.swing.tree.TreePath

class ThinClientDnDTarget(private val pane: ThinClientProjectViewPane) : DnDClientTarget<ThinClientDndAttachedObject, ThinClientProjectViewNode>(pane) {

  override fun getSource(obj: Any): ThinClientDndAttachedObject? {
    return extractSupportedSourceOrNull(obj)
  }

  override fun getTarget(path: TreePath): ThinClientProjectViewNode? {
    val lastPathComponent = path.lastPathComponent
    return if (lastPathComponent is ThinClientProjectViewNode) {
      lastPathComponent
    } else {
      null
    }
  }

  override fun getTargetOrderType(target: ThinClientProjectViewNode): RdDndTargetType {
    // A node with no descriptor, or a descriptor with no target type, falls back to Default.
    val descriptor = target.descriptor ?: return RdDndTargetType.Default
    return descriptor.dndTargetType ?: RdDndTargetType.Default
  }

  override fun execute(source: ThinClientDndAttachedObject, target: ThinClientProjectViewNode, orderType: RdDndOrderType, actionType: RdDndActionType) {
    // A node without an id cannot be named to the backend, so the drop is ignored.
    val targetId = target.id ?: return

    when (source) {
      is ThinClientDndAttachedObject.ProjectViewItems -> {
        val action = DndItemsInsideSelf(source.ids, targetId, actionType, orderType)
        action.scheduleRunDndActionOnBackend(pane)
      }

      is ThinClientDndAttachedObject.LocalFiles -> {
        // A missing transferable, an unsupported flavor, an I/O error or data that is not a List
        // all end execute without scheduling anything.
        val localFiles = source.filesTransferable
          ?.takeIf { it.isDataFlavorSupported(DataFlavor.javaFileListFlavor) }
          ?.let { transferable ->
            try {
              transferable.getTransferData(DataFlavor.javaFileListFlavor)
            }
            catch (_: UnsupportedFlavorException) {
              null
            }
            catch (_: IOException) {
              null
            }
          }?.let { it as? List<*> }
          ?: return

        // Each absolute path is sent as a remote file address; an empty file list returns without
        // building an action.
        val transformedList = localFiles.map { (it as File).absolutePath.toRemoteFileAddress() }.takeIf { it.isNotEmpty() }
          ?: return

        val action = DndFileFromClientFsToBackend(transformedList, targetId, actionType, orderType)
        action.scheduleRunDndActionOnBackend(pane)
      }
    }
  }

  private fun extractSupportedSourceOrNull(obj: Any) = when {
    obj is ThinClientDndAttachedObject -> obj
    // A native drag counts only if it offers the file-list flavor; any other payload gives null,
    // which rejects the drop.
    obj is DnDNativeTarget.EventInfo && isFileFromLocalFileSystem(obj) -> ThinClientDndAttachedObject.LocalFiles(obj.transferable)
    else -> null
  }

  private fun isFileFromLocalFileSystem(eventInfo: DnDNativeTarget.EventInfo) = eventInfo.transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor)
}
