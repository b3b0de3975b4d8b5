// Stands in for the host's thread choice for action updates.
package com.intellij.openapi.actionSystem

enum class ActionUpdateThread {
    EDT,
    BGT
}
