// Stands in for the host rd protocol client flag.
package com.jetbrains.rd.platform.codeWithMe.m

class d {
    @Volatile
    private var flag = false

    fun m(value: Boolean) {
        flag = value
    }

    fun u(value: Boolean) = m(value)

    object z {
        private val instance = d()

        fun u(): d = instance
    }
}
