// Stands in for the host's file search everywhere contributor.
package com.intellij.ide.actions.searcheverywhere

import com.intellij.openapi.actionSystem.AnActionEvent

open class FileSearchEverywhereContributor(val event: AnActionEvent) : SearchEverywhereContributor<Any>
