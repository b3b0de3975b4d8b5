// Stands in for the host rd model describing a project view node.
package com.jetbrains.rd.ide.model

data class RdProjectViewNodeDescriptor(val dndTargetType: RdDndTargetType?)
