/*
 * Supplies Search Everywhere with a symbol-search contributor whose items are
 * ProtocolNavigationItem values. It follows the same pattern as the file factory but wraps a
 * standard SymbolSearchEverywhereContributor built from the event.
 */
package com.jetbrains.thinclient.goto_

import com.intellij.ide.actions.searcheverywhere.SearchEverywhereContributor
import com.intellij.ide.actions.searcheverywhere.SearchEverywhereContributorFactory
import com.intellij.ide.actions.searcheverywhere.SymbolSearchEverywhereContributor
import com.intellij.openapi.actionSystem.AnActionEvent
import com.jetbrains.rdclient.gotoType.ProtocolNavigationItem

class ThinClientGotoSymbolContributorFactory : SearchEverywhereContributorFactory<ProtocolNavigationItem> {
  override fun createContributor(initEvent: AnActionEvent): SearchEverywhereContributor<ProtocolNavigationItem> {
    // The !! throws NullPointerException when the action event has no project, so callers must
    // pass a project-bound event.
    val project = initEvent.project!!
    return object : ProtocolSearchEverywhereContributorOverridingIdea(project) {

      /**
       * Created from the same initEvent, so the base contributor sees this contributor's action
       * context.
       */
      override val baseContributor: SymbolSearchEverywhereContributor = SymbolSearchEverywhereContributor(initEvent)

      /**
       * Defaults to false, and only this anonymous object can change it because the setter is
       * private.
       */
      var shouldAccessVfsWhenPresentingItems = false
        private set
    }
  }
}
