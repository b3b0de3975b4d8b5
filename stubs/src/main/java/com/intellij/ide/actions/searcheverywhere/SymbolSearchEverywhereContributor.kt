// Stands in for the host's symbol search everywhere contributor.
package com.intellij.ide.actions.searcheverywhere

import com.intellij.openapi.actionSystem.AnActionEvent

open class SymbolSearchEverywhereContributor(val event: AnActionEvent) : SearchEverywhereContributor<Any>
