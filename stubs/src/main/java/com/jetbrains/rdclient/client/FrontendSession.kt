// Stands in for the host's lookup of the application's frontend session.
package com.jetbrains.rdclient.client

import com.intellij.openapi.application.Application
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.thinclient.frontendAppSessionOrNull

/** The frontend's session with [application], while connected. */
fun getFrontendSessionOrNull(application: Application): ClientAppSession? = frontendAppSessionOrNull
