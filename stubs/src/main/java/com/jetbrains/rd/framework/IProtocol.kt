// Stands in for the host rd protocol: holds the models its extensions create.
package com.jetbrains.rd.framework

import java.util.concurrent.ConcurrentHashMap

class IProtocol {
    private val extensions = ConcurrentHashMap<Class<*>, Any>()

    fun <T : Any> getOrCreateExtension(clazz: Class<T>, create: () -> T): T =
        clazz.cast(extensions.computeIfAbsent(clazz) { create() })
}
