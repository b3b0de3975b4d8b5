package com.jetbrains.thinclient.options

import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.project.Project
import java.util.concurrent.ConcurrentHashMap
import javax.swing.JComponent

/** Holds the backend settings pages' state of a client session. */
class ThinClientRemoteSettingsManager private constructor() : Disposable {
  private val directTransferComponentsCaches = ConcurrentHashMap<Any, FixedSizeFifoDeque>()

  /** The cache of the components of [project]'s pages (of the application's when null) kept while they are off screen. */
  fun getDirectTransferComponentsCache(project: Project?): FixedSizeFifoDeque =
    directTransferComponentsCaches.computeIfAbsent(project ?: this) { FixedSizeFifoDeque(DIRECT_TRANSFER_CACHE_SIZE) }

  override fun dispose() {
    directTransferComponentsCaches.clear()
  }

  /** The last [capacity] components put first; a component pushed out of the queue gets its eviction call. */
  class FixedSizeFifoDeque(private val capacity: Int) {
    private val entries = ArrayDeque<Pair<JComponent, () -> Unit>>()

    fun putAsFirst(component: JComponent, onEvicted: () -> Unit) {
      val evicted = synchronized(entries) {
        entries.removeAll { it.first === component }
        entries.addFirst(component to onEvicted)
        if (entries.size > capacity) entries.removeLast() else null
      }
      evicted?.second?.invoke()
    }

    fun remove(component: JComponent) {
      synchronized(entries) { entries.removeAll { it.first === component } }
    }

    fun contains(component: JComponent): Boolean = synchronized(entries) { entries.any { it.first === component } }
  }

  companion object {
    private const val DIRECT_TRANSFER_CACHE_SIZE = 5
    private val managers = ConcurrentHashMap<ClientAppSession, ThinClientRemoteSettingsManager>()

    fun getInstance(session: ClientAppSession): ThinClientRemoteSettingsManager =
      managers.computeIfAbsent(session) { ThinClientRemoteSettingsManager() }
  }
}
