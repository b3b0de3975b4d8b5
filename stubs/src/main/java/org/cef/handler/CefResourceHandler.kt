// Stands in for the host browser engine's resource handler.
package org.cef.handler

import org.cef.callback.CefCallback
import org.cef.misc.IntRef
import org.cef.misc.StringRef
import org.cef.network.CefRequest
import org.cef.network.CefResponse

interface CefResourceHandler {
    fun processRequest(request: CefRequest, callback: CefCallback): Boolean
    fun getResponseHeaders(response: CefResponse, responseLengthRef: IntRef, redirectUrlRef: StringRef)
    fun readResponse(dataOut: ByteArray, bytesToRead: Int, bytesRead: IntRef, callback: CefCallback): Boolean
    fun cancel()
}
