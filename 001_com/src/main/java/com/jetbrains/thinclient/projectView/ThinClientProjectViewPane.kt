/*
 * Provides a project view pane whose tree reads a ThinClientTreeModel through an AsyncTreeModel
 * wrapper, with its id, weight, title, icon, popup actions and drag-and-drop switch taken from
 * binding.model. createComponent builds the tree once, installs keyboard, mouse, speed search and
 * drag-and-drop handlers, publishes the tree through treeProperty and wraps it in a scroll pane;
 * dispose clears treeProperty again. Selection requests go from selectCB to an id-based tree
 * visitor and fall back to selectInTarget when a file is given. updateFromRoot rebuilds the model
 * while keeping expanded paths, and the refresh methods revisit loaded paths to update them. The
 * companion object decodes entries of a packed string table on demand and caches them.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.icons.AllIcons
import com.intellij.ide.dnd.DnDManager
import com.intellij.ide.dnd.DnDSource
import com.intellij.ide.dnd.DnDTarget
import com.intellij.ide.projectView.impl.AbstractProjectViewPane
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.CommonShortcuts
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.openapi.util.ActionCallback
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.ui.PopupHandler
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.TreeUIHelper
import com.intellij.ui.tree.AsyncTreeModel
import com.intellij.ui.tree.TreeVisitor
import com.intellij.util.EditSourceOnDoubleClickHandler
import com.intellij.util.OpenSourceUtil
import com.intellij.util.application
import com.intellij.util.ui.UIUtil
import com.intellij.util.ui.tree.TreeUtil
import com.jetbrains.rd.ui.icons.fromModel
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDSource
import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDTarget
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import javax.swing.Icon
import javax.swing.JComponent
import javax.swing.JTree
import javax.swing.SwingUtilities
import javax.swing.ToolTipManager
import javax.swing.tree.TreePath
import org.jetbrains.concurrency.Promise
import org.jetbrains.concurrency.Promises

/**
 * A project view pane (tool window) component with a tree inside.
 */
class ThinClientProjectViewPane(
  val binding: ThinClientProjectViewPaneBinding
): AbstractProjectViewPane(binding.project), AbstractProjectViewPane.ProjectViewPaneWithAsyncSelect {
  /**
   * Backing model: the tree reads it through myAsyncTreeModel, while invalidate and refresh calls
   * go to it directly.
   */
  private val myTreeModel = ThinClientTreeModel(binding)
  /**
   * The pane is passed as the parent disposable, so the async wrapper's lifetime is bound to the
   * pane.
   */
  private val myAsyncTreeModel = AsyncTreeModel(myTreeModel, true, this)
  /**
   * Created on the first createComponent call and reused by every later call.
   */
  private var myPanel: JComponent? = null

  val model: ThinClientTreeModel
    get() = myTreeModel

  override fun getId(): String {
    return binding.model.id
  }

  override fun getWeight(): Int {
    return binding.model.weight
  }

  override fun getTitle(): String {
    return binding.model.name
  }

  override fun getIcon(): Icon {
    // Uses the model icon when one is set, otherwise the default project tool window icon.
    return binding.model.icon?.let {
      fromModel(it)
    } ?: AllIcons.Toolwindows.ToolWindowProject
  }

  /**
   * These overrides report that none of the base pane's ordering, grouping or filtering view
   * options apply to this pane.
   */
  override fun supportsManualOrder(): Boolean = false

  override fun supportsAbbreviatePackageNames(): Boolean = false

  override fun supportsCompactDirectories(): Boolean = false

  override fun supportsFlattenModules(): Boolean = false

  override fun supportsHideEmptyMiddlePackages(): Boolean = false

  override fun supportsShowExcludedFiles(): Boolean = false

  override fun supportsShowLibraryContents(): Boolean = false

  override fun supportsShowModules(): Boolean = false

  override fun supportsFoldersAlwaysOnTop(): Boolean = false

  override fun supportsSortByType(): Boolean = false

  override fun supportsSortByTime(): Boolean = false

  /**
   * Can be called more than once: the tree and its handlers are set up only while myTree is null,
   * so listeners and shortcuts are not installed twice.
   */
  override fun createComponent(): JComponent {
    if (myTree == null) {
      myTree = ThinClientProjectViewTree(myProject, myAsyncTreeModel)
      // The tree name is the pane id followed by a decoded suffix.
      myTree.setName(id + decodeString(-271314900 - -20101, 271314900 - 10368, 29639297997694L.toInt()))
      myTree.setRootVisible(false)
      myTree.setShowsRootHandles(true)

      TreeUtil.installActions(myTree)
      ToolTipManager.sharedInstance().registerComponent(myTree)

      // open the source on double click
      object : EditSourceOnDoubleClickHandler.TreeMouseListener(myTree) {}.installOn(myTree)
      initTreeHandlers()
      enableDnD()

      TreeUIHelper.getInstance().installTreeSpeedSearch(myTree)

      // Set only after every handler is installed, so subscribers receive a fully configured tree.
      treeProperty.set(myTree)

      // click on an empty tree space should deselect everything
      myTree.addMouseListener(object : MouseAdapter() {
        override fun mousePressed(event: MouseEvent) {
          // Only an action click on a spot with no row clears the selection; clicks on rows keep
          // the default handling.
          if (UIUtil.isActionClick(event, MouseEvent.MOUSE_PRESSED) && myTree.getPathForLocation(event.x, event.y) == null) {
            myTree.clearSelection()
          }
        }
      })

      // show the popup menu on right click
      PopupHandler.installPopupMenu(tree, binding.model.popupActionGroup,
                                    decodeString(-271314900 - -20106, 271314900 + 1651, 29639297997694L.toInt()))
    }

    // Later calls keep the existing scroll pane and only reapply the current look and feel to it.
    if (myPanel == null) {
      // create a tree panel with a scroll bar
      myPanel = ScrollPaneFactory.createScrollPane(myTree)
    }
    else {
      // TODO: figure out ideal usage of this method (why is useful inside the member if-clause?)
      SwingUtilities.updateComponentTreeUI(myPanel)
    }

    return myPanel!!
  }

  override fun dispose() {
    // Cleared before the base dispose so subscribers stop using the tree before it is torn down.
    treeProperty.set(null)
    super.dispose()
  }

  private fun initTreeHandlers() {
    // Escape handler: enabled only while cut marks exist; it clears them and rebuilds the tree so
    // the marked nodes are redrawn.
    object : DumbAwareAction() {
      override fun getActionUpdateThread(): ActionUpdateThread {
        // update reads shared cut state and sets the presentation, so it runs on the UI thread.
        return ActionUpdateThread.EDT
      }

      override fun actionPerformed(e: AnActionEvent) {
        ThinClientCopyPasteProvider.cutMarker.clear()
        updateFromRoot()
      }

      override fun update(e: AnActionEvent) {
        e.presentation.setEnabled(ThinClientCopyPasteProvider.cutMarker.any())
      }
    }.registerCustomShortcutSet(CommonShortcuts.ESCAPE, tree)

    // navigate to the selected nodes on Enter
    val enterHandler = object : DumbAwareAction() {
      override fun actionPerformed(e: AnActionEvent) {
        // Navigates to every selected node, requesting focus.
        OpenSourceUtil.navigate(true, *selectedNodes)
      }
    }
    enterHandler.registerCustomShortcutSet(CommonShortcuts.ENTER, tree)
  }

  /**
   * Exposes ThinClientCopyPasteProvider for delete, copy, cut and paste, plus the selection.
   * Single-value keys are null unless exactly one value exists: with two nodes selected where one
   * has a file, SELECTED_ITEM is null but VIRTUAL_FILE is that file; VIRTUAL_FILE_ARRAY is null
   * when no selected node has a file.
   */
  override fun uiDataSnapshot(sink: DataSink) {
    super.uiDataSnapshot(sink)

    sink.set(PlatformDataKeys.DELETE_ELEMENT_PROVIDER, ThinClientCopyPasteProvider)
    sink.set(PlatformDataKeys.COPY_PROVIDER, ThinClientCopyPasteProvider)
    sink.set(PlatformDataKeys.CUT_PROVIDER, ThinClientCopyPasteProvider)
    sink.set(PlatformDataKeys.PASTE_PROVIDER, ThinClientCopyPasteProvider)

    val selectedNodes = selectedNodes
    val selectedFiles = selectedVirtualFiles
    sink.set(PlatformCoreDataKeys.SELECTED_ITEM, selectedNodes.singleOrNull())
    sink.set(PlatformCoreDataKeys.SELECTED_ITEMS, selectedNodes)
    sink.set(CommonDataKeys.VIRTUAL_FILE, selectedFiles.singleOrNull())
    sink.set(CommonDataKeys.VIRTUAL_FILE_ARRAY, selectedFiles.takeIf { it.isNotEmpty() })

  }

  /**
   * Called from createComponent after myTree is assigned. It does nothing in a headless
   * environment or when the model disables drag and drop; otherwise a registry flag decides
   * whether source and target are registered on the tree.
   */
  override fun enableDnD() {
    if (application.isHeadlessEnvironment) return
    var enabled: Boolean = binding.model.dndEnabled
    if (!enabled) return
    enabled = Registry.`is`(decodeString(-2146009110 + 62900, 2146009110 - 52193, 112861004640348L.toInt()))
    if (enabled) {
      val target: DnDTarget = ThinClientDnDTarget(this)
      val source: DnDSource = ThinClientDnDSource(this)
      val manager: DnDManager = DnDManager.getInstance()
      manager.registerSource(source, myTree)
      manager.registerTarget(target, myTree)
    }
  }

  /**
   * Returns the shared instance, so the pane and the selectCB fallback use the same target.
   */
  override fun createSelectInTarget(): ThinClientProjectViewSelectInTarget {
    return selectInTarget
  }

  /**
   * The flag is ignored: expanded paths are always saved and restored.
   */
  override fun updateFromRoot(restoreExpandedPaths: Boolean): ActionCallback {
    return updateFromRoot()
  }

  /**
   * Returns REJECTED before createComponent has built the tree. Otherwise expanded paths are
   * saved, the model is invalidated and the paths are restored, and DONE is returned at once
   * without waiting for the async reload.
   */
  fun updateFromRoot(): ActionCallback {
    if (myTree == null) {
      // do not init anything
      return ActionCallback.REJECTED
    }
    saveExpandedPaths()
    myTreeModel.invalidate()
    restoreExpandedPaths()
    return ActionCallback.DONE
  }

  fun updatePresentationsFromRoot() {
    if (myTree == null) return // do not init anything
    // Visits with allowLoading false, so only nodes already loaded are collected, and all
    // collected paths are refreshed together with structure false once the visit succeeds.
    myTreeModel.runOrInvokeLater {
      val paths: MutableList<TreePath> = ArrayList<TreePath>()
      val promise: Promise<TreePath?> =
        myAsyncTreeModel.accept(TreeVisitor { path: TreePath ->
          paths.add(path)
          TreeVisitor.Action.CONTINUE
        }, false)
      promise.onSuccess { path: TreePath? ->
        myTreeModel.refresh(paths, false)
      }
    }
  }

  /**
   * The visitor picks one path; only when it is found is that single path refreshed, with the
   * structure flag passed through.
   */
  fun refresh(visitor: TreeVisitor, allowLoading: Boolean, structure: Boolean) {
    myTreeModel.runOrInvokeLater {
      val promise: Promise<TreePath?> = myAsyncTreeModel.accept(visitor, allowLoading)
      promise.onSuccess { path: TreePath? ->
        if (path == null) return@onSuccess
        myTreeModel.refresh(listOf(path), structure)
      }
    }
  }

  override fun select(element: Any?, file: VirtualFile?, requestFocus: Boolean) {
    selectCB(element, file, requestFocus)
  }

  /**
   * First tries the node id of the element; an element that is not a ThinClientProjectViewNode, or
   * has no id, yields a cancelled promise instead of a tree search. On error, a given file is
   * selected through selectInTarget; the callback is done when either route succeeds and rejected
   * otherwise.
   */
  override fun selectCB(
    element: Any?,
    file: VirtualFile?,
    requestFocus: Boolean
  ): ActionCallback {
    val callback = ActionCallback()
    val descriptor = element as? ThinClientProjectViewNode
    val promise =
      if (descriptor?.id != null) select(descriptor.id.toInt(), requestFocus) else Promises.cancelledPromise<TreePath>()
    promise
      .onSuccess{ callback.setDone() }
      .onError {
        if (file == null) callback.setRejected() else selectInTarget.selectIn(myProject, file, requestFocus)
          .onSuccess { callback.setDone() }
          .onError { callback.setRejected() }
      }
    return callback
  }

  fun select(id: Int, requestFocus: Boolean): Promise<TreePath?> {
    // Builds a visitor over the binding model that looks for the node with this id.
    return select(ThinClientTreeVisitor(this.binding.model, id), requestFocus)
  }

  fun select(visitor: TreeVisitor, requestFocus: Boolean): Promise<TreePath?> {
    // Expands the tree toward the visitor's match; a non-null path is selected and optionally
    // focused, while a null path leaves the selection as it was.
    return TreeUtil.promiseMakeVisible(tree, visitor)
      .onSuccess { path: TreePath? ->
        if (path != null) {
          TreeUtil.selectPath(tree, path)
          if (requestFocus) {
            tree.requestFocus()
          }
        }
      }
  }

  /**
   * Shared target returned by createSelectInTarget and used as the selectCB fallback.
   */
  val selectInTarget = ThinClientProjectViewSelectInTarget(this)
  /**
   * Holds the tree from createComponent until dispose and null outside that span.
   */
  val treeProperty = Property<JTree?>(null)

  /**
   * Selected AbstractTreeNode instances from the base pane, as an array so they can be spread into
   * navigate.
   */
  private val selectedNodes: Array<AbstractTreeNode<*>>
    get() {
      val nodes: MutableList<AbstractTreeNode<*>> = super.getSelectedNodes(AbstractTreeNode::class.java)
      return nodes.toTypedArray()
    }

  /**
   * Keeps selection order and skips nodes that are not ThinClientProjectViewNode or have no
   * virtual file.
   */
  private val selectedVirtualFiles: Array<VirtualFile>
    get() {
      val nodes = this.selectedNodes
      val files: MutableList<VirtualFile> = ArrayList<VirtualFile>()
      for (node in nodes) {
        val treeNode = node as? ThinClientProjectViewNode
        val file = treeNode?.virtualFile
        if (file != null) {
          files.add(file)
        }
      }
      return files.toTypedArray()
    }

  private companion object {
    /**
     * Seven masks cycled by character position (j % 7) and combined with the segment key.
     */
    private val CHUNK_MASKS = intArrayOf(75, 63, 127, 12, 56, 82, 116)

    /**
     * 256 entries, indexed by the low byte of an encoded string's first character.
     */
    private val SHIFT_TABLE = intArrayOf(
      194, 132, 189, 69, 91, 136, 17, 184, 140, 52, 27, 206, 119, 214, 36, 153,
      20, 94, 61, 101, 8, 192, 49, 80, 128, 196, 65, 183, 15, 46, 11, 156,
      150, 234, 115, 130, 229, 29, 198, 37, 71, 175, 43, 48, 199, 22, 39, 161,
      110, 212, 12, 90, 204, 177, 226, 191, 44, 236, 166, 32, 7, 125, 16, 57,
      77, 205, 144, 181, 83, 138, 41, 34, 85, 235, 31, 14, 187, 63, 96, 255,
      103, 9, 173, 239, 135, 56, 55, 148, 151, 10, 129, 164, 147, 225, 23, 152,
      155, 167, 81, 5, 111, 74, 188, 126, 76, 219, 201, 38, 216, 19, 210, 247,
      171, 92, 116, 3, 252, 231, 112, 190, 142, 98, 249, 145, 24, 33, 1, 217,
      13, 213, 84, 102, 222, 227, 233, 70, 127, 122, 121, 30, 232, 64, 58, 68,
      220, 95, 99, 176, 88, 197, 86, 215, 163, 26, 35, 180, 123, 200, 158, 141,
      106, 28, 221, 242, 78, 195, 104, 62, 82, 139, 245, 246, 218, 178, 174, 60,
      133, 42, 208, 170, 73, 154, 87, 120, 251, 100, 21, 157, 2, 203, 118, 108,
      193, 244, 67, 202, 117, 172, 113, 131, 137, 168, 40, 97, 143, 89, 51, 243,
      159, 134, 160, 162, 238, 146, 230, 169, 45, 6, 105, 50, 66, 79, 179, 114,
      224, 207, 124, 248, 211, 0, 182, 59, 237, 109, 250, 47, 72, 241, 223, 75,
      54, 209, 253, 53, 107, 4, 254, 18, 228, 185, 240, 93, 25, 186, 149, 165
    )

    /**
     * encodedStrings is filled once in init; decodedStrings caches each entry after its first
     * decode.
     */
    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    init {
      // One slot for each of the 23 table entries, filled in order across both segments.
      val strings = arrayOfNulls<String>(23)
      var index = 0
      // packed string tables; every chunk after the first is prefixed by its length
      val packed = arrayOf("", "")
      val firstLengths = intArrayOf(7, 4)
      val keys = intArrayOf(91, 8)
      for (segment in packed.indices) {
        val data = packed[segment]
        // The first chunk's length comes from firstLengths; every later chunk's length is read
        // from the character just before it.
        var chunkLength = firstLengths[segment]
        var position = -1
        while (true) {
          position++
          val chars = data.substring(position, position + chunkLength).toCharArray()
          var j = 0
          do {
            // Each character is XORed with the segment key combined with a cycled mask; for
            // example, position 8 uses CHUNK_MASKS[1].
            chars[j] = (chars[j].code xor (keys[segment] xor CHUNK_MASKS[j % 7])).toChar()
            j++
          } while (j < chars.size)
          strings[index++] = String(chars).intern()
          position += chunkLength
          if (position >= data.length) break
          // position now points at the length character; the next loop iteration steps past it.
          chunkLength = data[position].code
        }
      }
      encodedStrings = strings
      decodedStrings = arrayOfNulls(23)
    }

    /**
     * Maps id, key and a constant to a table index, decodes that entry on first use and caches the
     * result.
     */
    private fun decodeString(id: Int, seed: Int, key: Int): String {
      val index = (id xor key xor 0x45cc) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        // The first encoded character picks the shift, which lowers both starting keys.
        val shift = SHIFT_TABLE[chars[0].code and 0xff]
        val mixed = seed xor key
        // evenKey starts from the low byte of seed xor key and oddKey from the next byte, each
        // reduced by the shift and wrapped into 0..255; for example, 10 - 30 = -20 becomes 236.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) oddKey += 256
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // After each character the key is rotated right by 3 within a byte and mixed with the
            // decoded character, so each character depends on the earlier ones of the same parity.
            evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Interned and cached, so later calls with the same index return the same instance.
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }

}
