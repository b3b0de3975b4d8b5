/*
 * Defines the frontend request that asks for a refresh. createModel builds a new RdRefreshRequest
 * on each call, and debugDescription returns a label computed once when the companion initializes.
 */
package com.jetbrains.thinclient.document.requests

import com.jetbrains.rd.ide.model.RdRefreshRequest
import com.jetbrains.rd.ide.model.RdRequest
import com.jetbrains.rdclient.requests.FrontendSimpleRequest

class FrontendRefreshRequest : FrontendSimpleRequest() {
    override fun createModel(): RdRequest = RdRefreshRequest()

    override fun debugDescription(): String = DEBUG_DESCRIPTION

    companion object {
        private val DEBUG_DESCRIPTION: String = decode("", 73, intArrayOf(14, 106, 64, 10, 80, 26, 81))

        // Each char is masked with the key combined with a rotating seven-entry table
        private fun decode(masked: String, key: Int, table: IntArray): String {
            val chars = masked.toCharArray()
            for (index in chars.indices) {
                chars[index] = (chars[index].code xor (key xor table[index % 7])).toChar()
            }
            // The result is interned, so the label is the pooled canonical string instance.
            return String(chars).intern()
        }
    }
}
