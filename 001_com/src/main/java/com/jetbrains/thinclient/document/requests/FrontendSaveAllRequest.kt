/*
 * Defines the save-all request that FrontendSaveAllDocumentsListener submits. createModel returns
 * a new RdSaveAllRequest under that narrower return type, and the debug label is unmasked once
 * when the companion initializes.
 */
package com.jetbrains.thinclient.document.requests

import com.jetbrains.rd.ide.model.RdSaveAllRequest
import com.jetbrains.rdclient.requests.FrontendSimpleRequest

class FrontendSaveAllRequest : FrontendSimpleRequest() {
    override fun createModel(): RdSaveAllRequest = RdSaveAllRequest()

    override fun debugDescription(): String = DEBUG_DESCRIPTION

    companion object {
        private val DEBUG_DESCRIPTION: String = decode("", 86, intArrayOf(86, 123, 106, 100, 114, 87, 34))

        // Each char is masked with the key combined with a rotating seven-entry table
        private fun decode(masked: String, key: Int, table: IntArray): String {
            val chars = masked.toCharArray()
            for (index in chars.indices) {
                // Taking the index modulo 7 cycles through the table, so the table needs at least
                // seven entries.
                chars[index] = (chars[index].code xor (key xor table[index % 7])).toChar()
            }
            return String(chars).intern()
        }
    }
}
