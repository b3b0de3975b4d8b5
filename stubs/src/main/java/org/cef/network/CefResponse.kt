// Stands in for the host browser engine's response.
package org.cef.network

import org.cef.handler.CefLoadHandler

open class CefResponse {
    var error: CefLoadHandler.ErrorCode? = null
    var status: Int = 0
    var statusText: String? = null
    var mimeType: String? = null
    private val headers = mutableMapOf<String, String>()

    fun setHeaderMap(headerMap: Map<String, String>) {
        headers.clear()
        headers.putAll(headerMap)
    }
}
