// Stands in for the host rd model of where a drop goes relative to its target node.
package com.jetbrains.rd.ide.model

enum class RdDndOrderType {
    None,
    Before,
    After
}
