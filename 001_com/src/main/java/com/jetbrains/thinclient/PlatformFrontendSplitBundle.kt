package com.jetbrains.thinclient

import java.text.MessageFormat
import java.util.MissingResourceException
import java.util.ResourceBundle

/** The thin client's messages, from the `messages/PlatformFrontendSplitBundle` resource bundle. */
object PlatformFrontendSplitBundle {
    private const val BUNDLE = "messages.PlatformFrontendSplitBundle"

    /** The message for [key] with [params] filled in; the key itself when the bundle lacks it. */
    fun message(key: String, vararg params: Any?): String {
        val pattern = try {
            ResourceBundle.getBundle(BUNDLE).getString(key)
        } catch (e: MissingResourceException) {
            key
        }
        return MessageFormat.format(pattern, *params)
    }
}
