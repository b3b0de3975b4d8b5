// Stands in for the host's editor split action.
package com.intellij.ide.actions

import com.intellij.openapi.util.Key

class SplitAction {
    companion object {
        @JvmField
        val FORBID_TAB_SPLIT: Key<Boolean> = Key.create("SplitActionForbidTabSplit")
    }
}
