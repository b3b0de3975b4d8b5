// Stands in for the host's fluent iterable.
package com.intellij.util.containers

class JBIterable<E>(private val source: Iterable<E>) : Iterable<E> {
    override fun iterator(): Iterator<E> = source.iterator()

    fun skip(count: Int): JBIterable<E> = JBIterable(source.asSequence().drop(count).asIterable())

    fun filter(condition: (E) -> Boolean): JBIterable<E> = JBIterable(source.asSequence().filter(condition).asIterable())

    fun find(condition: (E) -> Boolean): E? = source.firstOrNull(condition)

    fun first(): E? = source.firstOrNull()
}
