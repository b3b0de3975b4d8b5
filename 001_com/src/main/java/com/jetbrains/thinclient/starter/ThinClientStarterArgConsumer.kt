package com.jetbrains.thinclient.starter

import com.intellij.openapi.extensions.ExtensionPointName
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.annotations.ApiStatus

/**
 * Process command line arguments in thin-client mode.
 */
@ApiStatus.Experimental
@ApiStatus.Internal
interface ThinClientStarterArgConsumer {
  fun getArgName(): String

  fun consume(arg: String, asyncCoroutineScope: CoroutineScope?)

  companion object {
    val EP: ExtensionPointName<ThinClientStarterArgConsumer> = ExtensionPointName.create(
        /* string = */ decode("")
    )

    // XOR-decodes an obfuscated literal with a fixed seed and a 7-entry rolling key.
    private fun decode(encoded: String): String {
      val keys = intArrayOf(2, 114, 57, 43, 24, 40, 19)
      val chars = encoded.toCharArray()
      for (i in chars.indices) {
        chars[i] = (chars[i].code xor (107 xor keys[i % 7])).toChar()
      }
      return String(chars).intern()
    }
  }
}
