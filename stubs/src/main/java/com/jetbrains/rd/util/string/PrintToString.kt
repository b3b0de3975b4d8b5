// Stands in for the host rd protocol printing helper.
package com.jetbrains.rd.util.string

fun Any.printToString(): String = toString()
