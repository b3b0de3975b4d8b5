// Stands in for the host rd protocol model of a browser resource response.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall

data class RdCefResponse(
    val status: Int,
    val errorCode: Int,
    val statusText: String?,
    val mimeType: String?,
    val headers: List<RdCefHeader>,
    val length: Int,
    val redirectUrl: String?,
    val nextDataChunk: RdCall<Int, ByteArray>,
)
