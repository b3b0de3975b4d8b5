/*
 * Shows a settings page whose UI is built on a remote host as a local IDE configurable.
 * createComponent registers a ConfigurableModel in the remote settings session and returns a
 * loading panel. When that panel is shown, it requests the content and the top component, and each
 * remote control that arrives is turned into a Swing view. isModified, apply and reset are sent as
 * signals on the model. Views are kept in a per-project cache and are dropped only when absent
 * from it and not shown, all within a lifetime that disposeUIResources terminates.
 */
package com.jetbrains.thinclient.options

import com.intellij.ide.IdeBundle
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.SearchableConfigurable
import com.intellij.openapi.options.ex.HierarchicalConfigurable
import com.intellij.openapi.options.ex.Weighted
import com.intellij.openapi.options.newEditor.ConfigurableMarkerProvider
import com.intellij.openapi.options.newEditor.ConfigurableProjectProvider
import com.intellij.openapi.options.newEditor.ExternalUpdateRequest
import com.intellij.openapi.options.newEditor.SettingsEditor
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.rd.defineNestedLifetime
import com.intellij.openapi.util.NlsContexts
import com.intellij.ui.AncestorListenerAdapter
import com.intellij.ui.ComponentUtil
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.components.ActionLink
import com.intellij.ui.components.JBLoadingPanel
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.components.BorderLayoutPanel
import com.jetbrains.codeWithMe.model.BeControlConfigurableComponentContent
import com.jetbrains.codeWithMe.model.ConfigurableComponent
import com.jetbrains.codeWithMe.model.ConfigurableInfo
import com.jetbrains.codeWithMe.model.ConfigurableModel
import com.jetbrains.codeWithMe.model.EmptyConfigurableComponentContent
import com.jetbrains.codeWithMe.model.RemoteSettingsSession
import com.jetbrains.codeWithMe.model.TopComponentControllerModel
import com.jetbrains.codeWithMe.model.TopComponentModel
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.platform.toProject
import com.jetbrains.rd.ui.bindable.getView
import com.jetbrains.rd.util.put
import com.jetbrains.rd.util.reactive.adviseOnce
import com.jetbrains.rd.util.reactive.fire
import com.jetbrains.rdclient.protocol.IPermittedModalities
import java.awt.BorderLayout
import java.awt.Component
import java.awt.event.ActionListener
import javax.swing.Box
import javax.swing.BoxLayout
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.SwingConstants
import javax.swing.event.AncestorEvent

/**
 * A remote page acting as a local configurable. The project comes from configurableInfo.projectId,
 * and the id and parent id can be replaced after construction.
 */
class ThinClientRemoteConfigurable(
  private val settingsSession: RemoteSettingsSession,
  private val session: ClientAppSession,
  private val configurableInfo: ConfigurableInfo,
) : HierarchicalConfigurable,
    Weighted,
    Configurable.TopComponentProvider,
    Configurable.VariableProjectAppLevel,
    ConfigurableProjectProvider,
    ConfigurableMarkerProvider,
    Configurable.NoScroll,
    Configurable.NoMargin,
    SearchableConfigurable,
    RemoteConfigurableMarker {

  companion object {
    // per-position masks applied while unpacking the packed string table
    private val UNPACK_MASKS = intArrayOf(82, 28, 2, 21, 3, 64, 14)

    // key shift chosen by the first character of a packed string
    private val DECRYPT_SHIFTS = intArrayOf(
      79, 129, 57, 116, 178, 185, 97, 2, 67, 217, 25, 231, 122, 150, 3, 101,
      242, 114, 140, 134, 189, 144, 4, 34, 62, 126, 173, 186, 247, 226, 234, 37,
      105, 6, 70, 112, 206, 87, 96, 13, 64, 100, 45, 205, 133, 251, 11, 115,
      124, 170, 80, 49, 195, 235, 95, 38, 255, 249, 10, 84, 224, 90, 137, 203,
      98, 81, 211, 202, 171, 28, 138, 99, 160, 103, 187, 162, 241, 72, 24, 8,
      104, 194, 20, 237, 147, 253, 94, 18, 213, 132, 197, 119, 69, 214, 154, 123,
      111, 153, 181, 76, 148, 82, 159, 39, 229, 120, 228, 243, 71, 0, 244, 246,
      219, 125, 161, 63, 172, 1, 176, 89, 117, 131, 248, 191, 48, 46, 151, 139,
      121, 108, 58, 167, 56, 68, 65, 156, 158, 238, 164, 218, 145, 127, 91, 14,
      188, 222, 220, 142, 210, 179, 17, 227, 233, 33, 23, 250, 165, 196, 141, 136,
      107, 193, 60, 201, 66, 204, 54, 225, 143, 85, 52, 198, 207, 208, 199, 35,
      53, 149, 51, 40, 245, 44, 78, 128, 47, 155, 16, 22, 109, 73, 223, 74,
      29, 86, 110, 183, 130, 252, 174, 216, 93, 230, 27, 77, 88, 113, 12, 21,
      152, 26, 168, 42, 184, 254, 83, 169, 102, 146, 180, 5, 232, 7, 200, 190,
      9, 118, 75, 55, 157, 32, 209, 50, 239, 215, 106, 163, 19, 61, 166, 30,
      59, 212, 175, 15, 31, 192, 41, 236, 135, 240, 92, 177, 221, 182, 43, 36,
    )

    /**
     * Filled by two unpackStrings calls. The second call starts at the index the first one
     * returns, so the chunks from both land in consecutive slots of the 26.
     */
    private val packedStrings: Array<String?> = arrayOfNulls<String>(26).also { strings ->
      val count = unpackStrings("", 15, 20, strings, 0)
      unpackStrings("", 8, 39, strings, count)
    }
    /**
     * Cache that runs parallel to packedStrings and uses the same slot index. decryptString fills
     * each entry on first use.
     */
    private val decodedStrings = arrayOfNulls<String>(26)

    private val LOG = logger<ThinClientRemoteConfigurable>()

    // Splits length-prefixed chunks out of the data and unmasks each into the target table
    private fun unpackStrings(data: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
      // The first chunk's length is passed in, and each later chunk's length is read from the
      // single character in front of it. The return value is the next free index in target.
      var index = start
      var length = firstLength
      var offset = 0
      while (true) {
        val chars = data.substring(offset, offset + length).toCharArray()
        var pos = 0
        do {
          // Each character is xored with key combined with the mask for its position modulo 7, so
          // the masks repeat every seven characters.
          chars[pos] = (chars[pos].code xor (key xor UNPACK_MASKS[pos % 7])).toChar()
          pos++
        } while (pos < chars.size)
        target[index++] = String(chars).intern()
        offset += length
        if (offset >= data.length) {
          return index
        }
        length = data[offset].code
        offset++
      }
    }

    // Decodes an entry of the packed string table once and caches the result
    private fun decryptString(selector: Int, seed: Int, salt: Int): String {
      // The slot is the low 16 bits of selector xor salt xor a constant. It must fall within the
      // 26 table entries, or the array access throws.
      val slot = (selector xor salt xor 0xffffc2e6.toInt()) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = packedStrings[slot]!!.toCharArray()
        // The low byte of the first packed character selects the shift, so the shift depends on
        // the stored data as well as on the call's arguments.
        val shift = DECRYPT_SHIFTS[chars[0].code and 0xff]
        val mixed = seed xor salt
        // The even-position key comes from the low byte of seed xor salt and the odd-position key
        // from the second byte, each reduced by the shift and wrapped into 0..255. For example, a
        // low byte of 10 with a shift of 79 gives -69, which becomes 187.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // After each decoded character, the key is rotated right by three bits within one byte
            // and xored with that character. Each character at a given parity therefore depends on
            // all earlier characters of the same parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Interned and cached, so later calls with the same slot return the stored string without
        // decoding it again.
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }

  /**
   * Nested under the session's settings manager, so it ends when that manager's lifetime ends or
   * when disposeUIResources terminates it. Every advise, disposable and map entry below is bound
   * to it.
   */
  private val mySwingComponentLifetimeDefinition = ThinClientRemoteSettingsManager.getInstance(session).defineNestedLifetime()
  private val mySwingComponentLifetime get() = mySwingComponentLifetimeDefinition.lifetime
  /**
   * Stays null until createComponent runs. requestContent and requestTopComponent throw
   * IllegalStateException while it is null.
   */
  private var myConfigurableModel: ConfigurableModel? = null

  private var myLoadingPanel: JBLoadingPanel? = null
  private var myLoadingPanelContent: JComponent? = null
  /**
   * Set by ancestor listeners. The dispose methods refuse to drop a view while the panel holding
   * it is shown.
   */
  private var isLoadingPanelVisible: Boolean = false

  private var myTopComponent: JComponent? = null
  /**
   * The panel is created only when configurableInfo marks this page as a top-component provider.
   * Otherwise the value is null, and getCenterComponent and the top-component handler throw.
   */
  private val myTopComponentPanel = lazy { if (isAvailable()) JPanel(BorderLayout()) else null }
  private var isTopComponentPanelVisible: Boolean = false

  private var localTopComponentController: Configurable.TopComponentController? = null
  private var remoteTopComponentControllerModel: TopComponentControllerModel? = null
  /**
   * Ensures the remote controller's properties are advised only once per link. It is cleared on
   * termination and when the top component is disposed, so a later controller model can be linked
   * again.
   */
  private var isRemoteTopComponentControllerLinked = false

  /**
   * Shared cache for this configurable's project. putAsFirst is given a callback that calls the
   * matching dispose method for each view stored.
   */
  private val directTransferComponentsCache: ThinClientRemoteSettingsManager.FixedSizeFifoDeque = ThinClientRemoteSettingsManager.getInstance(session).getDirectTransferComponentsCache(
    project,
  )

  init {
    // Takes both views out of the shared cache and clears the link flag once the lifetime ends.
    mySwingComponentLifetime.onTermination {
      LOG.trace(decryptString(-1710856710 - -28311, 1710856710 - 19838, 131045457991289L.toInt()) + id)
      myLoadingPanelContent?.let { directTransferComponentsCache.remove(it) }
      myTopComponent?.let { directTransferComponentsCache.remove(it) }
      isRemoteTopComponentControllerLinked = false
    }
  }

  /**
   * When set, these take priority over configurableInfo in getId and getParentId.
   */
  private var overriddenId: String? = null
  private var overriddenParentId: String? = null

  fun overrideId(newId: String) {
    overriddenId = newId
  }

  fun overrideParentId(newParentId: String) {
    overriddenParentId = newParentId
  }

  override fun getId(): String = overriddenId ?: configurableInfo.id

  override fun createComponent(): JComponent? {
    IPermittedModalities.getInstance().allowPumpProtocolUnderCurrentModality()
    // The model is keyed by configurableInfo.id rather than getId(), so an overridden id does not
    // change which remote configurable the model refers to.
    val componentModel = ConfigurableModel(configurableInfo.id)
    // The loading panel's disposable is nested in the Swing lifetime, so the panel is disposed
    // when that lifetime ends.
    val swingComponentLifetimeDisposable = mySwingComponentLifetime.createNestedDisposable()
    myLoadingPanel = JBLoadingPanel(BorderLayout(), swingComponentLifetimeDisposable).apply {
      name = decryptString(544857990 - 46303, 544857990 - 49637, 37198166943812L.toInt())
      startLoading()
      // Content is requested only once the panel gains an ancestor. Both request methods return
      // early when a request is already pending or fulfilled, so showing the panel again does not
      // send new requests.
      addAncestorListener(object : AncestorListenerAdapter() {
        override fun ancestorAdded(event: AncestorEvent) {
          isLoadingPanelVisible = true
          requestContent()
          requestTopComponent()
        }

        override fun ancestorRemoved(event: AncestorEvent) {
          isLoadingPanelVisible = false
        }
      })
    }

    if (isAvailable()) {
      myTopComponentPanel.value?.addAncestorListener(object : AncestorListenerAdapter() {
        override fun ancestorAdded(event: AncestorEvent) {
          isTopComponentPanelVisible = true
        }

        override fun ancestorRemoved(event: AncestorEvent) {
          isTopComponentPanelVisible = false
        }
      })
    }

    // Each change of the remote modified flag publishes an update request naming this configurable
    // on the application message bus.
    componentModel.isModified.advise(mySwingComponentLifetime) {
      ApplicationManager.getApplication().messageBus.syncPublisher(ExternalUpdateRequest.TOPIC).requestUpdate(this)
    }
    myConfigurableModel = componentModel
    // Registers the model with the remote session under the configurable id, bound to the Swing
    // lifetime.
    settingsSession.configurablesModels.put(mySwingComponentLifetime, configurableInfo.id, componentModel)
    return myLoadingPanel
  }

  private fun requestContent() {
    val componentModel = myConfigurableModel ?: throw IllegalStateException()
    // A non-null value means a request is pending or has been fulfilled.
    // disposeContentComponentIfPossible sets it back to null, so the next showing requests the
    // content again.
    if (componentModel.contentComponent.value != null) {
      return
    }
    componentModel.contentComponent.set(ConfigurableComponent().apply {
      // Only the first content value is handled. A BeControl becomes a view, an empty content
      // becomes the default child list, and any other type throws.
      content.adviseOnce(mySwingComponentLifetime) { configurableModel ->
        val configurableComponent = when (configurableModel) {
          is BeControlConfigurableComponentContent -> getView(
            configurableModel.beControl,
            mySwingComponentLifetime,
          )
          is EmptyConfigurableComponentContent -> createDefaultContent()
          else -> throw IllegalStateException(decryptString(2359260 - 9234, -2359260 - -8731, 124695783151933L.toInt()) + configurableModel::class.java)
        }
        LOG.trace(decryptString(2359260 - 9235, -2359260 - -15370, 124695783151933L.toInt()) + id)
        // The view goes to the front of the shared cache with a callback that tries to dispose it,
        // and is then placed into the loading panel.
        directTransferComponentsCache.putAsFirst(configurableComponent) { disposeContentComponentIfPossible() }
        (myLoadingPanel ?: throw IllegalStateException()).run { setLoadedContent(this, configurableComponent) }
      }
    })
  }

  private fun requestTopComponent() {
    val componentModel = myConfigurableModel ?: throw IllegalStateException()
    // Same guard as in requestContent. disposeTopComponentIfPossible resets this value to null.
    if (componentModel.topComponentModel.value != null) {
      return
    }
    val topComponentModel = TopComponentModel().apply {
      // The first top control becomes a view that is stored in myTopComponent, cached with a
      // dispose callback, and added to the top panel.
      topComponent.adviseOnce(mySwingComponentLifetime) { beControl: BeControl ->
        val beControlComponent = getView(beControl, mySwingComponentLifetime)
        myTopComponent = beControlComponent
        LOG.trace(decryptString(-1999079640 - -64785, 1999079640 - 53254, 117817246922443L.toInt()) + id)
        directTransferComponentsCache.putAsFirst(beControlComponent) { disposeTopComponentIfPossible() }
        (myTopComponentPanel.value
         ?: throw IllegalStateException(decryptString(-1999079640 - -64784, 1999079640 - 56319, 117817246922443L.toInt()))).apply {
          add(beControlComponent, decryptString(-1999079640 - -64764, -1999079640 - -42495, 117817246922443L.toInt()))
          revalidate()
        }
      }

      // Stores the remote controller model and tries to link it. Linking succeeds only if
      // getCenterComponent has already supplied the local controller; otherwise getCenterComponent
      // completes the link later.
      topComponentControllerModel.adviseOnce(mySwingComponentLifetime) { topComponentControllerModel ->
        remoteTopComponentControllerModel = topComponentControllerModel
        tryToLinkRemoteTopComponentController()
      }
    }
    // Both handlers are attached before the model is published to the session.
    componentModel.topComponentModel.set(topComponentModel)
  }

  /**
   * Stops the loading indicator, then adds the content and remembers it so removeLoadedContent can
   * take it out later.
   */
  private fun setLoadedContent(loadingPanel: JBLoadingPanel, content: JComponent) {
    loadingPanel.stopLoading()
    myLoadingPanelContent = content
    loadingPanel.add(content, decryptString(294252150 + 45050, 294252150 + 60014, 15556077247632L.toInt()))
    content.revalidate()
  }

  /**
   * Removes the content from the panel's contentPanel and restarts the loading indicator, so the
   * panel waits for the next content request.
   */
  private fun removeLoadedContent(loadingPanel: JBLoadingPanel) {
    val content = myLoadingPanelContent
    if (content != null) {
      myLoadingPanel?.contentPanel?.remove(content)
    }
    myLoadingPanelContent = null
    loadingPanel.startLoading()
  }

  /**
   * With no children, the result is a centered label at a preferred size of 800x600, returned
   * without a scroll pane. With children, it is a heading plus one link per child, wrapped in a
   * scroll pane.
   */
  private fun createDefaultContent(): JComponent {
    val panel = BorderLayoutPanel().apply {
      border = JBUI.Borders.empty(11, 16, 16, 16)
    }
    val children = configurableInfo.children
    if (children.isNullOrEmpty()) {
      val label = JLabel(IdeBundle.message(decryptString(1988331900 - 12032, -1988331900 - -31152, 23246669650077L.toInt())), SwingConstants.CENTER)
      panel.add(decryptString(1988331900 - 12042, 1988331900 - 22027, 23246669650077L.toInt()), label)
      panel.preferredSize = JBUI.size(800, 600)
      return panel
    }
    else {
      // Uses the description as the heading when it is set, and the display name otherwise.
      panel.addToTop(JLabel(configurableInfo.description ?: configurableInfo.displayName))
      panel.add(JPanel().apply {
        layout = BoxLayout(this, BoxLayout.Y_AXIS)
        add(Box.createVerticalStrut(10))
        // Each link looks up the child's configurable by id in this project when clicked. If none
        // is found, it logs a warning and does nothing; otherwise it selects the configurable in
        // the enclosing SettingsEditor, if one exists.
        children.forEach { differentProjectChild ->
          val actionLink = ActionLink(differentProjectChild.displayName, ActionListener { _ ->
            val configurable = ThinClientRemoteSettingsConfigurationGroupsHelper.getInstance(session).getConfigurableFromId(project, differentProjectChild.id)
            if (configurable == null) {
              LOG.warn(decryptString(1411754970 - 57935, 1411754970 - 59695, 115932640512890L.toInt()) + differentProjectChild.id
                       + decryptString(1411754970 - 57942, -1411754970 - -47530, 115932640512890L.toInt()))
              return@ActionListener
            }
            val parentsEditor = ComponentUtil.getParentOfType(SettingsEditor::class.java, panel)
            parentsEditor?.select(configurable)
          })
          actionLink.border = JBUI.Borders.empty(1, 17, 3, 1)
          add(actionLink)
        }
      }, decryptString(1988331900 - 12042, 1988331900 - 22027, 23246669650077L.toInt()))
    }
    val scrollPane = ScrollPaneFactory.createScrollPane(panel, true)
    // 31 is ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER, so wide rows never get a horizontal
    // scrollbar.
    scrollPane.horizontalScrollBarPolicy = 31
    return scrollPane
  }

  override fun isModified(): Boolean {
    // Asks the remote side to recheck, then returns the model's current isModified value. Before
    // createComponent the result is false.
    myConfigurableModel?.checkIsModified?.let { it.fire() }
    return myConfigurableModel?.isModified?.value ?: return false
  }

  override fun apply() {
    // Does nothing until createComponent has created the model.
    myConfigurableModel?.apply?.fire(Unit)
  }

  override fun reset() {
    // Reset is sent only after content has arrived. Before that, or without a model, the method
    // returns without firing.
    val componentModel = myConfigurableModel ?: return
    val content = componentModel.contentComponent.value
      ?.content?.valueOrNull ?: return
    componentModel.reset.fire(Unit)
  }

  override fun disposeUIResources() {
    // Ending the lifetime runs the termination handler in init, disposes the loading panel,
    // removes the registered model and stops every advise bound to it.
    mySwingComponentLifetimeDefinition.terminate()
  }

  override fun getDisplayName(): String {
    return configurableInfo.displayName
  }

  override fun getParentId(): String? {
    return overriddenParentId ?: configurableInfo.parentId
  }

  override fun addChild(configurable: Configurable?): HierarchicalConfigurable {
    // A non-null child is wrapped together with this configurable in a composite wrapper. A null
    // child returns this configurable unchanged.
    return configurable?.let { ThinClientCompositeConfigurableWrapper(this, it) } ?: this
  }

  override fun getWeight(): Int = configurableInfo.weight

  /**
   * Also decides whether myTopComponentPanel is created and whether its visibility is tracked.
   */
  override fun isAvailable(): Boolean {
    return configurableInfo.isTopComponentProvider
  }

  override fun getCenterComponent(controller: Configurable.TopComponentController): Component {
    // Stores the controller before linking, and throws if this page does not provide a top
    // component.
    localTopComponentController = controller
    tryToLinkRemoteTopComponentController()
    return myTopComponentPanel.value ?: throw IllegalStateException()
  }

  private fun tryToLinkRemoteTopComponentController() {
    // Linking needs the local controller, the remote controller model and an unlinked state.
    // Whichever of the first two arrives last triggers the link.
    val localController = localTopComponentController ?: return
    val remoteControllerModel = remoteTopComponentControllerModel ?: return
    if (isRemoteTopComponentControllerLinked) {
      return
    }
    isRemoteTopComponentControllerLinked = true
    remoteControllerModel.apply {
      // Forwards the remote left component, where null clears it, along with progress messages and
      // the project to the local controller.
      topLeftComponent.advise(mySwingComponentLifetime) { beControl ->
        localController.setLeftComponent(if (beControl == null) null else getView(beControl, mySwingComponentLifetime))
      }
      showProgress.advise(mySwingComponentLifetime) { message -> localController.showProgress(message) }
      showProject.advise(mySwingComponentLifetime) { project -> localController.showProject(project) }
    }
  }

  override fun isProjectLevel(): Boolean {
    // Project-level exactly when configurableInfo carries a projectId, which getProject resolves
    // to a Project.
    return configurableInfo.projectId != null
  }

  override fun getProject(): Project? {
    val projectId = configurableInfo.projectId ?: return null
    return projectId.toProject()
  }

  /**
   * Held only on this object and never sent to the remote side.
   */
  private var markerText: String? = null

  override fun getMarkerText(): String? {
    return markerText
  }

  override fun setMarkerText(text: @NlsContexts.DetailedDescription String?) {
    markerText = text
  }

  internal fun disposeContentComponentIfPossible() {
    val content = myLoadingPanelContent ?: return
    // The content is kept while the shared cache still holds it or while the loading panel is
    // shown.
    if (directTransferComponentsCache.contains(content)) {
      return
    }
    if (isLoadingPanelVisible) {
      return
    }
    LOG.trace(decryptString(1852281240 - 62524, 1852281240 - 40390, 36105937838006L.toInt()) + id)
    myLoadingPanel?.run { removeLoadedContent(this) }
    myLoadingPanelContent = null
    // Clearing the model's content component lets the next ancestorAdded request fresh content.
    myConfigurableModel?.contentComponent?.set(null)
  }

  internal fun disposeTopComponentIfPossible() {
    // Follows the same rules as disposeContentComponentIfPossible, but checks the top panel's
    // visibility.
    val topComponent = myTopComponent ?: return
    if (directTransferComponentsCache.contains(topComponent)) {
      return
    }
    if (isTopComponentPanelVisible) {
      return
    }
    LOG.trace(decryptString(675010500 - 34480, -675010500 - -27252, 86353937470463L.toInt()) + id)
    myTopComponent?.let { myTopComponentPanel.value?.remove(it) }
    myTopComponent = null
    myConfigurableModel?.topComponentModel?.set(null)
    // Unlinks the controller so the controller model from the next top-component request gets
    // linked again.
    isRemoteTopComponentControllerLinked = false
  }
}
