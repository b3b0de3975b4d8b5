// Stands in for the host browser engine's request.
package org.cef.network

abstract class CefRequest {
    abstract fun getURL(): String
    abstract fun getMethod(): String
}
