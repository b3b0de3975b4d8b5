// Stands in for the host's platform data keys; the providers are whatever handles the operation.
package com.intellij.openapi.actionSystem

object PlatformDataKeys {
    @JvmField
    val DELETE_ELEMENT_PROVIDER: DataKey<Any> = DataKey.create("deleteElementProvider")

    @JvmField
    val COPY_PROVIDER: DataKey<Any> = DataKey.create("copyProvider")

    @JvmField
    val CUT_PROVIDER: DataKey<Any> = DataKey.create("cutProvider")

    @JvmField
    val PASTE_PROVIDER: DataKey<Any> = DataKey.create("pasteProvider")
}
