// Stands in for the host's kernel loggers.
package fleet.util.logging

import java.util.logging.Level
import java.util.logging.Logger

class KLogger(name: String) {
    private val delegate = Logger.getLogger(name)

    val isTraceEnabled: Boolean get() = delegate.isLoggable(Level.FINEST)

    val isWarnEnabled: Boolean get() = delegate.isLoggable(Level.WARNING)

    fun trace(message: String) = delegate.finest(message)

    fun warn(t: Throwable, message: String) = delegate.log(Level.WARNING, message, t)
}

object KLoggers {
    fun logger(name: String): KLogger = KLogger(name)
}

/** The name of the class whose code holds [source]. */
fun loggerNameFromSource(source: () -> Unit): String = source.javaClass.name.substringBefore('$')
