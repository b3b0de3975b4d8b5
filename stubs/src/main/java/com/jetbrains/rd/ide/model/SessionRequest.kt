// Stands in for the host rd model request opening a quick documentation session.
package com.jetbrains.rd.ide.model

data class SessionRequest(val editorId: TextControlId, val offset: Int)
