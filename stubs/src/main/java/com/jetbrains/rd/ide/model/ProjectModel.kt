// Stands in for the host rd model of a project opened from the backend; no backend answers here.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall

class ProjectModel {
    internal val quickDoc = QuickDocHostModel(RdCall { request -> throw IllegalStateException("No backend answers $request") })
}
