// Stands in for the host's tree traverser.
package com.intellij.util.containers

class JBTreeTraverser<T>(private val root: T, private val children: (T) -> Iterable<T>) {
    fun preOrderDfsTraversal(): JBIterable<T> = JBIterable(Iterable {
        iterator {
            val stack = ArrayDeque(listOf(root))
            while (stack.isNotEmpty()) {
                val node = stack.removeLast()
                yield(node)
                children(node).reversed().forEach { stack.addLast(it) }
            }
        }
    })
}
