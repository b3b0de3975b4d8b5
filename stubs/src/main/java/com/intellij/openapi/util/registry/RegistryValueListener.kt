// Stands in for the host's registry change listener.
package com.intellij.openapi.util.registry

interface RegistryValueListener {
    fun afterValueChanged(value: RegistryValue)
}
