// Stands in for the host rd model id of an editor.
package com.jetbrains.rd.ide.model

data class TextControlId(val id: String)
