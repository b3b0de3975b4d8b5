// Stands in for the host rd protocol model of a response header.
package com.jetbrains.rd.ide.model

data class RdCefHeader(val name: String, val value: String)
