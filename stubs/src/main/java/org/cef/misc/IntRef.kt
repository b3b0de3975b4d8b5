// Stands in for the host browser engine's mutable int holder.
package org.cef.misc

class IntRef(private var value: Int = 0) {
    fun set(value: Int) {
        this.value = value
    }

    fun get(): Int = value
}
