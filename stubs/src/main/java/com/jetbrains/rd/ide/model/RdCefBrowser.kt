// Stands in for the host rd protocol model of a browser shown on the client.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall

class RdCefBrowser(val resourceRequest: RdCall<RdCefResourceRequest, RdCefResponse>)
