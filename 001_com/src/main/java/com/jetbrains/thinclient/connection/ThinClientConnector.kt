/*
 * Drives a thin client's connection to a remote host and reports on reconnection. connect joins a
 * transport connect call, a listener and a session check inside one transport lifetime, then waits
 * on a transport source before finishing. watchConnectionInfo restarts connect for each new
 * connection setting, and each restart ends the previous attempt's lifetime. Log text is built
 * from strings that decryptString unpacks from a companion table, caching each one.
 */
package com.jetbrains.thinclient.connection

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector
import com.jetbrains.rd.platform.codeWithMe.u.C
import com.jetbrains.rd.platform.codeWithMe.u.K.K.B
import com.jetbrains.rd.platform.codeWithMe.u.r
import com.jetbrains.rd.platform.codeWithMe.u.u.W
import com.jetbrains.rd.platform.codeWithMe.u.u.b
import com.jetbrains.rd.platform.codeWithMe.u.u.k
import com.jetbrains.rd.platform.codeWithMe.u.w
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import com.jetbrains.rd.util.reactive.ISource
import com.jetbrains.rd.util.threading.coroutines.nextValue
import com.jetbrains.thinclient.connection.errors.ConnectionFailedException
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.time.Duration

class ThinClientConnector private constructor(val context: ClientConnection) {
    /**
     * Each next() call ends the previously issued lifetime before starting a new one nested in
     * context.lifetime, so at most one connect attempt's lifetime is alive at a time.
     */
    internal val transportLifetimes = SequentialLifetimes(context.lifetime)
    private val transport: r = context.transport

    private val clientName: String = context.transport.u()

    private val clientId: ClientId = context.transport.u()

    /**
     * Captured once so reconnection reports carry the session id the connector started with.
     */
    private val sessionId = context.session.id

    internal fun clientSession(): ClientSession = context.session

    // Always logs through the class logger, whatever logger is passed
    internal fun logMessage(logger: Logger, message: String, cause: Throwable? = null) {
        // Converting the Long keeps only its low 32 bits, and the same salt goes to every
        // decryptString call in this method.
        val salt = 125719571411169L.toInt()
        // The line reads as prefix, clientName, separator, then message, with cause attached when
        // given.
        LOG.info(
            decryptString(1583718810 - 15455, 1583718810 - 22308, salt) + clientName +
                decryptString(1583718810 - 15456, 1583718810 - 24776, salt) + message,
            cause
        )
    }

    /**
     * Finishes normally only through the W branch below, because the k and null outcomes throw
     * ConnectionFailedException and so skip transport.m().
     */
    internal suspend fun connect(transportLifetime: Lifetime, connectionSettings: ConnectionSession) {
        val salt = 109016000385353L.toInt()
        // The listener and the transport connect call are both tied to transportLifetime, so
        // ending that lifetime, for example when new connection info arrives, covers both.
        val listener = B(transportLifetime)
        listener.u(
            TransportConnector.connect(transportLifetime, connectionSettings, null).u()
        )

        logMessage(LOG, decryptString(1140440070 + 18571, 1140440070 + 19086, salt))
        val connection = listener.u(transportLifetime)

        val name: String = connection.name
        LOG.info(
            decryptString(1140440070 + 18570, -1140440070 - (-30018).toChar().code, salt) + clientName +
                decryptString(1140440070 + 18577, 1140440070 + 24110, salt) + name
        )

        // The session check takes the client id, the current session from ClientSessionProvider
        // and the new connection, and each of its possible outcomes picks one branch.
        when (val result = b.u(clientId, ClientSessionProvider.getInstance().session, connection)) {
            is k -> throw ConnectionFailedException(
                transport.name + decryptString(1140440070 + 18576, -1140440070 - (-16453).toChar().code, salt)
            )
            is W -> {
                LOG.info(
                    transport.u<String>() + decryptString(1140440070 + 18575, 1140440070 + (-23275).toChar().code, salt) +
                        clientId.value
                )
                // The connection is logged, handed to the transport, and logged again, so the two
                // log lines bracket the handover.
                logMessage(LOG, decryptString(1140440070 + 18581, -1140440070 - 28575, salt) + connection.name)
                transport.u(connection)
                logMessage(LOG, decryptString(1140440070 + 18580, -1140440070 - (-31450).toChar().code, salt))

                val source: ISource<w> = transport.u()
                // Suspends until the source emits a value other than C.z, so transport.m() below
                // runs only after that value appears.
                source.nextValue { it != C.z }
            }
            null -> {
                // Runs before the throw, so it happens even though this attempt fails.
                connection.u().b()
                throw ConnectionFailedException(
                    transport.name + decryptString(1140440070 + 18574, 1140440070 + 29502, salt)
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }

        transport.m()
    }

    /**
     * Collecting a StateFlow never completes, hence the Nothing return, and only cancellation ends
     * it. Launching connect instead of calling it keeps collection running, so a later value can
     * call next() and end the earlier attempt's lifetime.
     */
    private suspend fun watchConnectionInfo(connectionInfoFlow: StateFlow<ConnectionSession>): Nothing =
        coroutineScope {
            connectionInfoFlow.collect { connectionInfo ->
                val transportLifetime = transportLifetimes.next()
                launch { connect(transportLifetime, connectionInfo) }
            }
        }

    private suspend fun monitorConnection(
        connectionInfoFlow: StateFlow<ConnectionSession>,
        pingTracker: ProtocolPingTracker
    ) {
        // coroutineScope waits for its launched child, which never completes, so this call returns
        // only through cancellation.
        coroutineScope {
            launch { watchConnectionInfo(connectionInfoFlow) }
        }
    }

    /**
     * Ping values are truncated to Int and the duration is reported in whole milliseconds.
     */
    internal fun reportReconnectionDuration(reconnectionDuration: Duration) {
        val tracker = context.pingTracker
        CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onReconnectionSucceeded(
            context.session.kind,
            true,
            sessionId,
            tracker.pingDirect.value.toInt(),
            tracker.pingUiThread.value.toInt(),
            reconnectionDuration.inWholeMilliseconds
        )
    }

    companion object {
        // Per-position XOR masks used when unpacking the string table
        private val SEGMENT_MASKS = intArrayOf(66, 62, 65, 61, 75, 47, 124)

        // Key offsets selected by the first character of a packed string
        private val KEY_TABLE = intArrayOf(
            159, 193, 82, 162, 227, 15, 135, 77, 84, 85, 32, 21, 140, 16, 167, 171,
            239, 120, 144, 96, 134, 223, 172, 67, 38, 29, 3, 250, 34, 36, 100, 211,
            214, 42, 255, 126, 76, 221, 91, 105, 170, 186, 136, 94, 70, 192, 218, 63,
            200, 19, 254, 115, 119, 64, 62, 28, 165, 232, 201, 72, 55, 83, 157, 146,
            116, 73, 178, 75, 164, 48, 106, 154, 244, 148, 86, 153, 69, 122, 33, 182,
            97, 199, 224, 39, 150, 197, 57, 26, 108, 79, 54, 109, 180, 17, 7, 191,
            20, 225, 208, 78, 14, 163, 103, 138, 46, 101, 237, 149, 184, 12, 93, 98,
            169, 52, 188, 130, 173, 18, 60, 183, 31, 189, 117, 248, 205, 228, 174, 168,
            80, 99, 252, 235, 2, 226, 217, 141, 43, 51, 102, 160, 194, 104, 0, 45,
            66, 229, 222, 121, 81, 71, 241, 92, 35, 118, 95, 242, 142, 89, 156, 47,
            195, 249, 37, 68, 179, 177, 196, 44, 133, 238, 5, 251, 161, 113, 124, 198,
            13, 58, 123, 202, 49, 190, 176, 56, 9, 152, 147, 207, 114, 230, 25, 247,
            212, 112, 90, 234, 1, 210, 74, 8, 155, 209, 185, 203, 110, 111, 23, 246,
            40, 143, 24, 137, 139, 87, 181, 240, 6, 216, 245, 30, 219, 166, 253, 131,
            11, 107, 127, 220, 231, 53, 50, 22, 233, 175, 65, 4, 129, 213, 125, 88,
            145, 41, 243, 206, 128, 61, 132, 59, 215, 27, 151, 236, 158, 187, 204, 10
        )

        /**
         * Must be declared after SEGMENT_MASKS, because companion properties initialize in order
         * and unpackStrings reads the masks.
         */
        private val packedStrings: Array<String?> = unpackStrings()

        /**
         * Holds one slot per table entry, so decryptString needs each id to map to an index from 0
         * to 13.
         */
        private val stringCache = arrayOfNulls<String>(14)

        private val LOG = Logger.getInstance(Companion::class.java)

        internal val logger: Logger get() = LOG

        /**
         * Entries from all blocks fill one shared array in order, so the blocks together must hold
         * at most 14 entries.
         */
        private fun unpackStrings(): Array<String?> {
            val strings = arrayOfNulls<String>(14)
            var count = 0
            // Each block: packed data, length of its first entry, XOR key
            for ((data, firstLength, key) in listOf(Triple("", 39, 12), Triple("", 5, 104))) {
                var length = firstLength
                var start = 0
                while (true) {
                    // substring throws if a stored length runs past the end of the data.
                    val chars = data.substring(start, start + length).toCharArray()
                    for (index in chars.indices) {
                        // The mask repeats every 7 characters, so the character at index 8 uses
                        // SEGMENT_MASKS[1].
                        chars[index] = (chars[index].code xor (key xor SEGMENT_MASKS[index % 7])).toChar()
                    }
                    strings[count++] = String(chars).intern()
                    start += length
                    if (start >= data.length) break
                    // The next entry's length is stored right before it
                    length = data[start].code
                    start++
                }
            }
            return strings
        }

        /**
         * Maps id to a table index, then decodes that entry with two running 8-bit keys, one for
         * even and one for odd positions. Both start from keyBits xor salt, less an offset chosen
         * by the entry's first character.
         */
        private fun decryptString(id: Int, keyBits: Int, salt: Int): String {
            // The 16-bit mask means only a correct id, salt pair lands in the 0 to 13 range.
            val index = (id xor salt xor 0x55da) and 0xffff
            // A cached result returns at once, so each entry is decoded at most once.
            stringCache[index]?.let { return it }
            // The !! throws if the table slot is empty.
            val chars = packedStrings[index]!!.toCharArray()
            // The offset is read from the still-encoded first character, before the loop changes
            // it.
            val offset = KEY_TABLE[chars[0].code and 0xff]
            val mixed = keyBits xor salt
            var evenKey = (mixed and 0xff) - offset
            // Wraps below zero modulo 256, for example a low byte of 10 with offset 20 gives minus
            // 10, which becomes 246.
            if (evenKey < 0) {
                evenKey += 256
            }
            var oddKey = ((mixed and 0xffff) ushr 8) - offset
            if (oddKey < 0) {
                oddKey += 256
            }
            for (i in chars.indices) {
                if (i % 2 == 0) {
                    chars[i] = (chars[i].code xor evenKey).toChar()
                    // Rotates the 8-bit key right by 3, then mixes in the character just decoded.
                    // Each later key therefore depends on earlier plaintext, and characters must
                    // be decoded in order.
                    evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                } else {
                    chars[i] = (chars[i].code xor oddKey).toChar()
                    oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                }
            }
            // Interning and caching mean repeat calls return the same String instance.
            val result = String(chars).intern()
            stringCache[index] = result
            return result
        }
    }
}
