// Stands in for the host browser engine's mutable string holder.
package org.cef.misc

class StringRef(private var value: String? = null) {
    fun set(value: String?) {
        this.value = value
    }

    fun get(): String? = value
}
