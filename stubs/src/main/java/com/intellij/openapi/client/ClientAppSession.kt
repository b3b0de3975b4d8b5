// Stands in for the host's application-level client session.
package com.intellij.openapi.client

interface ClientAppSession {
    val isDisposed: Boolean
}
