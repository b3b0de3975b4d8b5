package com.jetbrains.thinclient

import com.intellij.openapi.client.ClientAppSession

/** The frontend's session with the backend application, set while connected. */
@Volatile
var frontendAppSessionOrNull: ClientAppSession? = null

val frontendAppSession: ClientAppSession
    get() = checkNotNull(frontendAppSessionOrNull) { "Frontend is not connected" }
