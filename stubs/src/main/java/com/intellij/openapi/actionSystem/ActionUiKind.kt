// Stands in for the host's kind of UI an action is shown in.
package com.intellij.openapi.actionSystem

enum class ActionUiKind {
    TOOLBAR
}
