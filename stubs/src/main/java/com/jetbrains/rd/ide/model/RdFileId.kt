// Stands in for the host rd model id of a backend file.
package com.jetbrains.rd.ide.model

data class RdFileId(val id: Int)
