// Stands in for the host's message bus: publishers call every connected subscriber of the topic.
package com.intellij.util.messages

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

class MessageBus {
    internal val subscriptions = CopyOnWriteArrayList<Pair<Topic<*>, Any>>()

    fun connect(parentDisposable: Disposable): MessageBusConnection =
        MessageBusConnection(this).also { Disposer.register(parentDisposable, it) }

    fun simpleConnect(): MessageBusConnection = MessageBusConnection(this)

    fun <L : Any> syncPublisher(topic: Topic<L>): L =
        topic.listenerClass.cast(Proxy.newProxyInstance(topic.listenerClass.classLoader, arrayOf(topic.listenerClass)) { _, method, args ->
            if (method.declaringClass == Any::class.java) return@newProxyInstance method.invoke(this, *args.orEmpty())
            subscriptions.filter { it.first === topic }.forEach {
                try {
                    method.invoke(it.second, *args.orEmpty())
                }
                catch (e: InvocationTargetException) {
                    throw e.targetException
                }
            }
            null
        })
}

class MessageBusConnection internal constructor(private val bus: MessageBus) : Disposable {
    private val own = mutableListOf<Pair<Topic<*>, Any>>()

    fun <L : Any> subscribe(topic: Topic<L>, handler: L) {
        val subscription = topic to handler
        synchronized(own) { own.add(subscription) }
        bus.subscriptions.add(subscription)
    }

    override fun dispose() {
        synchronized(own) { bus.subscriptions.removeAll(own.toSet()); own.clear() }
    }
}
