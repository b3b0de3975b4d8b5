package com.jetbrains.thinclient.goto_

import com.intellij.ide.actions.searcheverywhere.SearchEverywhereContributor
import com.intellij.openapi.project.Project
import com.jetbrains.rdclient.gotoType.ProtocolNavigationItem

/** Search everywhere contributor that serves protocol items in place of the local [baseContributor]. */
abstract class ProtocolSearchEverywhereContributorOverridingIdea(val project: Project) : SearchEverywhereContributor<ProtocolNavigationItem> {
  abstract val baseContributor: SearchEverywhereContributor<*>
}
