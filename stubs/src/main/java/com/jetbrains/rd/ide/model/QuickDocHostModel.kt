// Stands in for the host rd model answering quick documentation requests.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall

class QuickDocHostModel(val startQuickDocSession: RdCall<SessionRequest, QuickDocSession>)

val ProjectModel.quickDocHostModel: QuickDocHostModel
    get() = quickDoc
