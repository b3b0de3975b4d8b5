// Stands in for the host's disposable resource.
package com.intellij.openapi

interface Disposable {
    fun dispose()
}
