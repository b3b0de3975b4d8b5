/*
 * Supplies Search Everywhere with a file-search contributor whose items are ProtocolNavigationItem
 * values. The created object is bound to the event's project and wraps a standard
 * FileSearchEverywhereContributor built from the same event.
 */
package com.jetbrains.thinclient.goto_

import com.intellij.ide.actions.searcheverywhere.FileSearchEverywhereContributor
import com.intellij.ide.actions.searcheverywhere.SearchEverywhereContributor
import com.intellij.ide.actions.searcheverywhere.SearchEverywhereContributorFactory
import com.intellij.openapi.actionSystem.AnActionEvent
import com.jetbrains.rdclient.gotoType.ProtocolNavigationItem

class ThinClientGotoFileContributorFactory : SearchEverywhereContributorFactory<ProtocolNavigationItem> {
  override fun createContributor(initEvent: AnActionEvent): SearchEverywhereContributor<ProtocolNavigationItem> {
    // The !! throws NullPointerException when the action event carries no project, so this factory
    // needs a project-bound event.
    val project = initEvent.project!!
    return object : ProtocolSearchEverywhereContributorOverridingIdea(project) {

      /**
       * Built from the same initEvent, so the base contributor sees the same context as this one.
       */
      override val baseContributor: FileSearchEverywhereContributor = FileSearchEverywhereContributor(initEvent)

      /**
       * Starts false, and only this object can change it through the private setter.
       */
      var shouldAccessVfsWhenPresentingItems = false
        private set
    }
  }
}
