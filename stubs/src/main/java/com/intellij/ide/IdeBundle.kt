// Stands in for the host's messages, from the `messages/IdeBundle` resource bundle.
package com.intellij.ide

import java.text.MessageFormat
import java.util.MissingResourceException
import java.util.ResourceBundle

object IdeBundle {
    /** The message for [key] with [params] filled in; the key itself when the bundle lacks it. */
    @JvmStatic
    fun message(key: String, vararg params: Any?): String {
        val pattern = try {
            ResourceBundle.getBundle("messages.IdeBundle").getString(key)
        } catch (e: MissingResourceException) {
            key
        }
        return MessageFormat.format(pattern, *params)
    }
}
