// Stands in for the host rd model of an icon, named by its look and feel key.
package com.jetbrains.rd.ide.model

data class IconModel(val key: String)
