// Stands in for the host rd model of a file type.
package com.jetbrains.rd.ide.model

data class RdFileType(val name: String)
