// Stands in for the host rd model of how a node takes drops: into it, or also before and after it.
package com.jetbrains.rd.ide.model

enum class RdDndTargetType {
    Default,
    BeforeAfter
}
