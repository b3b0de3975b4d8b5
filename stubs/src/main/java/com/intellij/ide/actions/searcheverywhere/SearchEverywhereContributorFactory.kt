// Stands in for the host's search everywhere contributor factory.
package com.intellij.ide.actions.searcheverywhere

import com.intellij.openapi.actionSystem.AnActionEvent

interface SearchEverywhereContributorFactory<Item : Any> {
    fun createContributor(initEvent: AnActionEvent): SearchEverywhereContributor<Item>
}
