/*
 * Reacts to a stream of connection events by starting, retargeting or stopping a link connection
 * process. For a NewConnection, it either pushes the new link into a still-running process through
 * that process's state flow, or negotiates through ConnectionNegotiator. Only a ReconnectMessage
 * result launches a new tracker coroutine in the given scope; the other three results log and
 * terminate the loop. Disconnect cancels the current process and waits for it to finish. The last
 * process and the last link live in Ref holders supplied by the caller, so that state persists
 * between emit calls and is shared with whoever owns those refs.
 */
package com.jetbrains.thinclient.link

import com.jetbrains.rd.platform.codeWithMe.m.d
import com.jetbrains.thinclient.connection.ConnectionNegotiator
import com.jetbrains.thinclient.connection.ConnectionSession
import com.jetbrains.thinclient.connection.launch.states.ConnectionStateService
import com.jetbrains.thinclient.connection.messages.FailureMessage
import com.jetbrains.thinclient.connection.messages.ReadyMessage
import com.jetbrains.thinclient.connection.messages.ReconnectMessage
import com.jetbrains.thinclient.connection.messages.VersionMismatchMessage
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.Ref
import java.net.URI

/**
 * Keeps no state of its own beyond the shared refs; lastConnection is replaced only in the
 * ReconnectMessage branch and cleared only on Disconnect.
 */
internal class ConnectionTrackerCollector(
    private val lastConnection: Ref.ObjectRef<LinkConnectionLoop.ConnectionProcess?>,
    private val lastLink: Ref.ObjectRef<URI?>,
    private val loop: LinkConnectionLoop,
    private val scope: CoroutineScope
) : FlowCollector<ConnectionEvent> {
    /**
     * Returns nothing; every effect goes through logging, the shared refs, the loop or the scope.
     */
    override suspend fun emit(request: ConnectionEvent) {
        // The Long is narrowed with toInt at each decode call, so only its low 32 bits reach the
        // decoder.
        val stringKey = 80426824238537L
        when (request) {
            is LinkConnectionLoop.NewConnection -> {
                val linkURI = request.url
                // Uses URI equality, so the following call runs only when the link actually
                // changes, and lastLink is updated after it.
                if (lastLink.element != linkURI) {
                    d.z.u().u(false)
                    lastLink.element = linkURI
                }
                val oldProcess = lastConnection.element
                // A process whose job has finished or been cancelled counts as absent, so a new
                // negotiation starts instead of reusing it.
                if (oldProcess != null && oldProcess.job.isActive) {
                    val urlFlow = oldProcess.urlFlow
                    val oldUrl = urlFlow.value.uri
                    LinkConnectionLoop.logger.info(
                        decode(-733336650 - -6218, -733336650 - -7091, stringKey.toInt()) + oldUrl +
                            decode(-733336650 - -6221, -733336650 - 907, stringKey.toInt()) + linkURI + ""
                    )
                    // Retargets the running process by publishing a new session into its flow; no
                    // job is launched and lastConnection keeps the same process.
                    urlFlow.value = ConnectionSession(linkURI)
                } else {
                    val connectionManager = ConnectionFlowArguments(
                        userName = loop.getUserName(),
                        link = linkURI,
                    )
                    // Negotiation happens only when no active process exists, and its result
                    // decides whether the loop ends or a tracker starts.
                    val connectionState = (ConnectionNegotiator.negotiate(connectionManager))
                    when (connectionState) {
                        is ReadyMessage -> {
                            val logger = LinkConnectionLoop.logger
                            val result = ConnectionStateService.getInstance().getSession().u()
                            logger.info(decode(-733336650 - -6220, 733336650 - 3149, stringKey.toInt()) + result)
                            // Ready, failure and version mismatch all end the loop, and none of
                            // them records a process.
                            loop.terminate()
                        }

                        is FailureMessage -> {
                            LinkConnectionLoop.logger.error(
                                decode(-733336650 - -6223, -733336650 - -7748, stringKey.toInt()) + linkURI
                            )
                            loop.terminate()
                        }

                        is VersionMismatchMessage -> {
                            LinkConnectionLoop.logger.error(
                                decode(-733336650 - -6222, -733336650 - -1828, stringKey.toInt()) + connectionState.localBuild +
                                    decode(-733336650 - -6225, -733336650 - -11059, stringKey.toInt()) + connectionState.remoteBuild
                            )
                            loop.terminate()
                        }

                        is ReconnectMessage -> {
                            LinkConnectionLoop.logger.info(decode(-733336650 - -6224, -733336650 - -590, stringKey.toInt()))
                            // A fresh flow seeded with the link, so that a later NewConnection can
                            // push sessions into it through the active-job branch above.
                            val newUrlFlow = MutableStateFlow(ConnectionSession(linkURI))
                            val newJob = scope.launch(CoroutineName(decode(-733336650 - -6227, 733336650 + 9311, stringKey.toInt()))) {
                                loop.runConnectionTrackerLoop(newUrlFlow, connectionState)
                            }
                            // Recorded after the launch, so the next event sees this job as the
                            // active process.
                            lastConnection.element = LinkConnectionLoop.ConnectionProcess(
                                newUrlFlow, newJob
                            )
                        }
                    }
                }
            }

            is LinkConnectionLoop.Disconnect -> {
                LinkConnectionLoop.logger.info(decode(-733336650 - -6219, -733336650 - 3357, stringKey.toInt()))
                // Waits for the job to finish cancelling before the ref is cleared; when there is
                // no process, the safe calls skip this.
                lastConnection.element?.job?.cancelAndJoin()
                lastConnection.element = null
            }
        }
    }

    /**
     * Holds the string tables and the decoder that supply every log message and the coroutine name
     * above.
     */
    private companion object {
        // Encrypted string table, filled once from the packed blobs below
        private val encryptedStrings: Array<String?>

        // Lazily decoded strings, indexed like encryptedStrings
        private val decodedStrings: Array<String?>

        // Byte permutation used to derive the per-string keys
        private val byteShuffle = intArrayOf(
            141, 252, 107, 99, 114, 167, 8, 44, 174, 199, 138, 36, 0, 148, 231, 144,
            254, 1, 56, 27, 91, 182, 217, 187, 206, 185, 37, 241, 53, 205, 3, 127,
            152, 19, 43, 179, 161, 12, 146, 98, 100, 155, 157, 15, 64, 17, 82, 250,
            220, 61, 191, 81, 227, 188, 25, 85, 239, 76, 198, 170, 5, 168, 97, 240,
            156, 184, 194, 142, 14, 94, 178, 47, 79, 111, 112, 143, 42, 242, 50, 197,
            221, 224, 113, 55, 126, 150, 31, 46, 181, 166, 218, 7, 4, 245, 176, 234,
            128, 204, 74, 28, 57, 26, 72, 89, 105, 139, 71, 232, 95, 33, 84, 201,
            200, 186, 183, 119, 63, 23, 73, 214, 30, 228, 54, 243, 125, 229, 189, 2,
            115, 129, 202, 237, 162, 158, 216, 172, 32, 87, 215, 136, 209, 109, 132, 123,
            180, 10, 225, 48, 165, 213, 208, 149, 131, 235, 9, 212, 219, 49, 164, 163,
            11, 171, 159, 29, 203, 41, 96, 222, 69, 35, 40, 175, 236, 226, 244, 190,
            124, 65, 20, 247, 83, 160, 70, 45, 59, 86, 67, 137, 92, 110, 104, 34,
            80, 130, 51, 134, 246, 207, 77, 62, 117, 251, 192, 248, 118, 101, 169, 230,
            6, 24, 116, 90, 238, 233, 39, 58, 211, 22, 145, 223, 193, 106, 177, 120,
            68, 147, 66, 249, 103, 102, 16, 38, 88, 195, 52, 60, 255, 173, 122, 78,
            140, 135, 133, 154, 253, 151, 13, 121, 18, 93, 108, 153, 196, 75, 21, 210
        )

        init {
            // Two blobs of length-prefixed chunks, each chunk XOR-masked
            val table = arrayOfNulls<String>(10)
            // count is the next free table slot, and the table has room for ten strings.
            var count = 0
            var blob = ""
            var blobLength = "".length
            // Initial chunk length for the first blob; later lengths are read from the character
            // just before each chunk.
            var chunkLength = '6'.code
            var offset = -1
            var xorKey = 57
            var secondBlob = false
            // Each pass decodes one chunk; offset is incremented first because it points at that
            // chunk's length character.
            while (true) {
                offset++
                val chars = blob.substring(offset, offset + chunkLength).toCharArray()
                var pos = 0
                do {
                    // The mask cycles with period seven over the chunk position and is combined
                    // with the blob's xorKey.
                    val mask = when (pos % 7) {
                        0 -> 118
                        1 -> 84
                        2 -> 109
                        3 -> 106
                        4 -> 93
                        5 -> 41
                        else -> 28
                    }
                    chars[pos] = (chars[pos].code xor (xorKey xor mask)).toChar()
                    pos++
                } while (pos < chars.size)
                table[count++] = String(chars).intern()
                offset += chunkLength
                // While this blob has data left, the character at offset gives the next chunk's
                // length.
                if (offset < blobLength) {
                    chunkLength = blob[offset].code
                    continue
                }
                if (secondBlob) {
                    break
                }
                // When the first blob is exhausted, switches to the second blob with its own first
                // length and key; exhausting the second blob ends the loop.
                blob = ""
                blobLength = "".length
                chunkLength = '\u000f'.code
                offset = -1
                xorKey = 95
                secondBlob = true
            }
            encryptedStrings = table
            decodedStrings = arrayOfNulls(10)
        }

        // Decodes and caches the string selected by index and key
        private fun decode(index: Int, seed: Int, key: Int): String {
            // The slot is the low 16 bits of index xor key xor 0x41c8, and it must fall inside the
            // ten-entry tables or the array access throws.
            val slot = (index xor key xor 0x41c8) and 0xffff
            if (decodedStrings[slot] == null) {
                val chars = encryptedStrings[slot]!!.toCharArray()
                // The low 8 bits of the first encoded char select the base through byteShuffle.
                val base = byteShuffle[chars[0].code and 0xff]
                val mixed = seed xor key
                // evenKey takes the low byte of seed xor key minus base, wrapped into 0..255; for
                // example, low byte 10 and base 30 give -20, which becomes 236.
                var evenKey = (mixed and 0xff) - base
                if (evenKey < 0) {
                    evenKey += 256
                }
                // oddKey is derived the same way from the second byte.
                var oddKey = ((mixed and 0xffff) ushr 8) - base
                if (oddKey < 0) {
                    oddKey += 256
                }
                for (i in chars.indices) {
                    if (i % 2 == 0) {
                        chars[i] = (chars[i].code xor evenKey).toChar()
                        // The key is rotated right by three bits within a byte and mixed with the
                        // char just decoded, so each char depends on the earlier ones; for
                        // example, key 0x01 rotates to 0x20 before the xor.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                    } else {
                        chars[i] = (chars[i].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                    }
                }
                // The result is cached and interned, so later calls for the same slot skip
                // decoding and ignore seed.
                decodedStrings[slot] = String(chars).intern()
            }
            return decodedStrings[slot]!!
        }
    }
}
