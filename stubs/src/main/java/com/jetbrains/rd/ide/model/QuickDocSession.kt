// Stands in for the host rd model of a quick documentation session.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall

class QuickDocSession(val initialInfo: QuickDocElementInfo?, val fetchInfoByLink: RdCall<String, QuickDocElementInfo>)
