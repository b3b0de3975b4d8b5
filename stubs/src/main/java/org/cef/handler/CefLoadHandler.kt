// Stands in for the host browser engine's load handler.
package org.cef.handler

interface CefLoadHandler {
    enum class ErrorCode(val code: Int) {
        ERR_NONE(0),
        ERR_FAILED(-2),
        ERR_ABORTED(-3);

        companion object {
            @JvmStatic
            fun findByCode(code: Int): ErrorCode? = entries.find { it.code == code }
        }
    }
}
