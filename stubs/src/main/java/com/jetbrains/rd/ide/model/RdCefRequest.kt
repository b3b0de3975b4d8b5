// Stands in for the host rd protocol model of a browser request.
package com.jetbrains.rd.ide.model

data class RdCefRequest(val url: String, val method: String)
