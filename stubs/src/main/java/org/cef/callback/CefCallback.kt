// Stands in for the host browser engine's request continuation callback.
package org.cef.callback

interface CefCallback {
    fun Continue()
    fun cancel()
}
