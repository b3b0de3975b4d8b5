// Stands in for the host's message bus topic.
package com.intellij.util.messages

class Topic<L : Any>(val listenerClass: Class<L>)
