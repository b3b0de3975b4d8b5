/*
 * Connects a thin client to a session host in a loop, retrying failed attempts and running a
 * caller-supplied action on each established connection. Every attempt gets its own nested
 * lifetime and connector. A failure is either rethrown as a terminal error or counted against the
 * retry policy, logged, and followed by a delay before the next attempt. A successful connection
 * is timed and logged, then handed to the action, and the loop starts again once the action
 * returns. The loop ends only through an exception or through cancellation. The companion builds
 * its log texts on first use from arrays prepared once in its initializer.
 */
package com.jetbrains.thinclient.connection

import com.intellij.remoteDev.downloader.exceptions.ErrorHttpResponseException
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import com.jetbrains.thinclient.comms.SecureWirePinHandler
import com.jetbrains.thinclient.connection.ConnectionErrors.CancellationError
import com.jetbrains.thinclient.connection.ConnectionErrors.ConnectionError
import com.jetbrains.thinclient.connection.ConnectionErrors.FatalConnectionException
import com.jetbrains.thinclient.connection.ConnectionErrors.RetryExhaustedException
import com.jetbrains.thinclient.connection.ConnectionErrors.RetryableConnectionException
import com.jetbrains.thinclient.launch.ConnectionStates
import com.jetbrains.thinclient.connection.settings.ConnectionOptions
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

/**
 * Подключается к хосту сессии и повторяет попытку при ошибках, пока не исчерпан лимит попыток.
 */
internal class ConnectionRetryLambda(
    private val session: ConnectionSession,
    private val progressWindow: ConnectionProgressWindow,
    private val pinHandler: SecureWirePinHandler,
    private val action: suspend (ClientConnection) -> Unit
) :
    suspend (CoroutineScope, Lifetime) -> Unit {
    /**
     * Runs until a terminal exception is thrown or the coroutine is cancelled. A returning action
     * does not end it; the loop reconnects. The lifetime passed in is the parent of every
     * attempt's lifetime, so terminating it tears down whichever attempt is current.
     */
    override suspend fun invoke(cs: CoroutineScope, cl: Lifetime) {
        // Passed to decodeString after truncation to Int by toInt, which keeps only the low 32
        // bits of the Long.
        val stringKey = 107395324464420L
        val retryPolicy = session.retryPolicy()
        // Read once and never reset, so failures across successive reconnections within one invoke
        // share the same budget.
        var attemptsLeft = retryPolicy.maxAttempts()

        // Taken once before the loop, so the elapsed time logged after a later reconnection counts
        // from the very first attempt.
        val startMark = TimeSource.Monotonic.markNow()
        while (true) {
            // Stops the loop promptly when the scope has been cancelled, for example after the
            // action finished because of cancellation.
            cs.coroutineContext.ensureActive()
            // Emitted on every pass, including reconnections after a previous session ended.
            ConnectionStates.connectionState.emit(ConnectionStateKind.Connecting)
            // A child of the caller's lifetime, so one attempt can be torn down without ending the
            // caller's lifetime.
            val iterationLifetime = cl.createNested()
            // Only connector creation and connectTo are inside the try. Exceptions thrown later by
            // the action are not retried and propagate out of invoke.
            val (connector, connection) = try {
                val connector = ThinClientConnector2(iterationLifetime, progressWindow, pinHandler)
                connector to connector.connectTo(session)
            } catch (ce: ConnectionError) {
                // Caught before the Throwable handler so that errors already classified as
                // connection errors are not counted as retryable failures.
                throw ce
            } catch (he: ErrorHttpResponseException) {
                // An error HTTP response is treated as final and is not retried. Its presentable
                // message becomes the reason.
                throw FatalConnectionException(reason = he.presentableMessage)
            } catch (ex: Throwable) {
                // If the failure came from cancellation, this rethrows it here instead of spending
                // an attempt and sleeping.
                cs.coroutineContext.ensureActive()
                // An IOException caused by FileNotFoundException ends the loop as a cancellation
                // rather than a retry, and it does so before the attempt counter is touched.
                if (ex is IOException && ex.cause is FileNotFoundException) {
                    throw CancellationError()
                }

                // при неограниченном числе попыток счётчик не уменьшается
                if (!retryPolicy.isUnlimited()) {
                    // Worked example: with maxAttempts of 3, the first failure leaves 2 and the
                    // second leaves 1, and both retry. The third failure leaves 0 and throws, so
                    // at most three failures are tolerated.
                    attemptsLeft--
                    ThinClientConnector2.logger.info(
                        decodeString(-332786730 - -25518, 332786730 - 21120, stringKey.toInt()) + attemptsLeft
                    )
                    if (attemptsLeft <= 0) {
                        // Reports the configured maximum, not the remaining count, which is zero
                        // or below at this point.
                        throw RetryExhaustedException(session.hostUrl(), retryPolicy.maxAttempts())
                    }
                }

                // Retryable exceptions are logged by message only. Any other failure is logged
                // together with the throwable itself.
                if (ex is RetryableConnectionException) {
                    ThinClientConnector2.logger.warn(
                        decodeString(-332786730 - -25519, -332786730 - -17246, stringKey.toInt())
                                + ex.message
                                + decodeString(-332786730 - -25520, -332786730 - -4476, stringKey.toInt())
                    )
                } else {
                    ThinClientConnector2.logger.warn(
                        decodeString(-332786730 - -25521, -332786730 - -24155, stringKey.toInt()), ex
                    )
                }
                // Ends this attempt's lifetime before waiting, so resources bound to the failed
                // connector are released before the next attempt creates a new one.
                iterationLifetime.terminate()
                // The delay is cancellable, so cancelling the scope during the wait ends invoke
                // with a cancellation exception.
                delay(ConnectionOptions.retryDelay().current())
                continue
            }
            // Reached only when connectTo returned normally. The elapsed time is measured from
            // startMark.
            val connectionTime = startMark.elapsedNow()
            ThinClientConnector2.logger.info(
                decodeString(-332786730 - -25514, -332786730 - -23167, stringKey.toInt())
                        + connectionTime.inWholeMilliseconds
                        + decodeString(-332786730 - -25515, -332786730 - -17170, stringKey.toInt())
            )
            com.jetbrains.rd.platform.codeWithMe.m.d.z.u().m(false)

            // coroutineScope suspends until the action and every coroutine it launched have
            // completed. Only then is the iteration lifetime terminated, so the connection
            // outlives all work started on it.
            coroutineScope {
                action(connection)
            }
            // Releases the finished session's lifetime before the loop emits Connecting and builds
            // a fresh connector.
            iterationLifetime.terminate()
        }
    }

    // Расшифровка строк, зашитых в класс
    private companion object {
        /**
         * A cache of decoded strings indexed by slot. A null entry means that slot has not been
         * decoded yet.
         */
        private val decodedStrings = arrayOfNulls<String>(7)
        /**
         * Filled once by the initializer and then read by decodeString. A slot must be below 7, or
         * the array access throws.
         */
        private val encodedStrings: Array<String?>

        init {
            // Receives the chunks in the order they are cut, across both blobs. More than seven
            // chunks would overflow it.
            val chunks = arrayOfNulls<String>(7)
            var count = 0
            var blob = ""
            var blobLength = "".length
            // The length of the first chunk. Each later chunk's length is read from the character
            // just before it.
            var chunkLength = '2'.code
            var pos = -1
            var key = 56
            var secondBlob = false
            while (true) {
                // The increment steps past the length character, so the substring starts at the
                // chunk's first payload character.
                pos++
                val chars = blob.substring(pos, pos + chunkLength).toCharArray()
                var j = 0
                do {
                    // The mask cycles with period 7 over the chunk's positions. Each character is
                    // XORed with the current blob key combined with that mask.
                    val mask = when (j % 7) {
                        0 -> 86
                        1 -> 97
                        2 -> 123
                        3 -> 57
                        4 -> 110
                        5 -> 25
                        else -> 87
                    }
                    chars[j] = (chars[j].code xor (key xor mask)).toChar()
                    j++
                } while (j < chars.size)
                // Interning lets equal chunk strings share one instance.
                chunks[count++] = String(chars).intern()
                pos += chunkLength
                // If characters remain, the one at pos gives the next chunk's length, and the loop
                // repeats on the same blob.
                if (pos < blobLength) {
                    chunkLength = blob[pos].code
                    continue
                }
                // After the second blob is exhausted, the initializer stops. After the first, it
                // switches to the second blob with its own key and a fixed starting length of 3.
                if (secondBlob) {
                    break
                }
                blob = ""
                blobLength = "".length
                chunkLength = 3
                pos = -1
                key = 57
                secondBlob = true
            }
            encodedStrings = chunks
        }

        /**
         * Returns the cached text for a slot, decoding it on first request. The slot comes from
         * index, key and a constant. The seed and the stored string's first character together set
         * the starting XOR keys.
         */
        fun decodeString(index: Int, seed: Int, key: Int): String {
            // The mask to 16 bits keeps the slot non-negative, but the slot must still fall inside
            // the seven-entry arrays.
            val slot = (index xor key xor 0x3aa0) and 0xffff
            if (decodedStrings[slot] == null) {
                // The double-bang throws if the initializer left this slot empty.
                val chars = encodedStrings[slot]!!.toCharArray()
                // The low byte of the first stored character selects one value from this fixed
                // 256-entry table. That value is subtracted from both starting keys.
                val shift = when (chars[0].code and 0xff) {
                    0 -> 172
                    1 -> 132
                    2 -> 98
                    3 -> 247
                    4 -> 131
                    5 -> 133
                    6 -> 79
                    7 -> 138
                    8 -> 21
                    9 -> 50
                    10 -> 240
                    11 -> 137
                    12 -> 178
                    13 -> 95
                    14 -> 147
                    15 -> 99
                    16 -> 85
                    17 -> 203
                    18 -> 234
                    19 -> 206
                    20 -> 124
                    21 -> 38
                    22 -> 45
                    23 -> 87
                    24 -> 242
                    25 -> 223
                    26 -> 160
                    27 -> 214
                    28 -> 218
                    29 -> 123
                    30 -> 143
                    31 -> 128
                    32 -> 117
                    33 -> 195
                    34 -> 208
                    35 -> 249
                    36 -> 64
                    37 -> 47
                    38 -> 186
                    39 -> 228
                    40 -> 136
                    41 -> 254
                    42 -> 248
                    43 -> 226
                    44 -> 243
                    45 -> 157
                    46 -> 0
                    47 -> 154
                    48 -> 4
                    49 -> 44
                    50 -> 115
                    51 -> 73
                    52 -> 36
                    53 -> 103
                    54 -> 5
                    55 -> 57
                    56 -> 63
                    57 -> 169
                    58 -> 217
                    59 -> 152
                    60 -> 215
                    61 -> 92
                    62 -> 174
                    63 -> 199
                    64 -> 74
                    65 -> 70
                    66 -> 56
                    67 -> 97
                    68 -> 167
                    69 -> 193
                    70 -> 58
                    71 -> 76
                    72 -> 23
                    73 -> 145
                    74 -> 14
                    75 -> 113
                    76 -> 166
                    77 -> 170
                    78 -> 62
                    79 -> 109
                    80 -> 173
                    81 -> 15
                    82 -> 29
                    83 -> 230
                    84 -> 184
                    85 -> 6
                    86 -> 210
                    87 -> 40
                    88 -> 125
                    89 -> 168
                    90 -> 39
                    91 -> 33
                    92 -> 9
                    93 -> 207
                    94 -> 108
                    95 -> 159
                    96 -> 11
                    97 -> 181
                    98 -> 205
                    99 -> 18
                    100 -> 17
                    101 -> 129
                    102 -> 90
                    103 -> 250
                    104 -> 148
                    105 -> 239
                    106 -> 162
                    107 -> 163
                    108 -> 241
                    109 -> 102
                    110 -> 229
                    111 -> 153
                    112 -> 41
                    113 -> 84
                    114 -> 146
                    115 -> 19
                    116 -> 126
                    117 -> 209
                    118 -> 106
                    119 -> 224
                    120 -> 112
                    121 -> 179
                    122 -> 189
                    123 -> 75
                    124 -> 231
                    125 -> 91
                    126 -> 77
                    127 -> 67
                    128 -> 20
                    129 -> 191
                    130 -> 139
                    131 -> 24
                    132 -> 221
                    133 -> 135
                    134 -> 175
                    135 -> 46
                    136 -> 49
                    137 -> 202
                    138 -> 245
                    139 -> 222
                    140 -> 96
                    141 -> 201
                    142 -> 204
                    143 -> 65
                    144 -> 185
                    145 -> 105
                    146 -> 122
                    147 -> 255
                    148 -> 200
                    149 -> 219
                    150 -> 66
                    151 -> 188
                    152 -> 119
                    153 -> 149
                    154 -> 59
                    155 -> 196
                    156 -> 37
                    157 -> 253
                    158 -> 60
                    159 -> 81
                    160 -> 142
                    161 -> 144
                    162 -> 61
                    163 -> 16
                    164 -> 236
                    165 -> 68
                    166 -> 2
                    167 -> 165
                    168 -> 35
                    169 -> 232
                    170 -> 28
                    171 -> 34
                    172 -> 183
                    173 -> 25
                    174 -> 177
                    175 -> 134
                    176 -> 151
                    177 -> 213
                    178 -> 89
                    179 -> 235
                    180 -> 51
                    181 -> 31
                    182 -> 82
                    183 -> 32
                    184 -> 225
                    185 -> 158
                    186 -> 180
                    187 -> 190
                    188 -> 197
                    189 -> 13
                    190 -> 244
                    191 -> 10
                    192 -> 140
                    193 -> 212
                    194 -> 227
                    195 -> 27
                    196 -> 116
                    197 -> 127
                    198 -> 107
                    199 -> 100
                    200 -> 53
                    201 -> 43
                    202 -> 48
                    203 -> 120
                    204 -> 216
                    205 -> 71
                    206 -> 182
                    207 -> 7
                    208 -> 69
                    209 -> 252
                    210 -> 194
                    211 -> 155
                    212 -> 171
                    213 -> 104
                    214 -> 238
                    215 -> 80
                    216 -> 150
                    217 -> 3
                    218 -> 130
                    219 -> 42
                    220 -> 83
                    221 -> 93
                    222 -> 94
                    223 -> 101
                    224 -> 192
                    225 -> 198
                    226 -> 86
                    227 -> 1
                    228 -> 78
                    229 -> 88
                    230 -> 12
                    231 -> 110
                    232 -> 161
                    233 -> 237
                    234 -> 156
                    235 -> 187
                    236 -> 251
                    237 -> 164
                    238 -> 246
                    239 -> 30
                    240 -> 114
                    241 -> 141
                    242 -> 54
                    243 -> 121
                    244 -> 118
                    245 -> 26
                    246 -> 176
                    247 -> 233
                    248 -> 111
                    249 -> 72
                    250 -> 52
                    251 -> 211
                    252 -> 55
                    253 -> 8
                    254 -> 220
                    else -> 22
                }
                // The low byte of seed xor key seeds the even positions, and the next byte seeds
                // the odd positions.
                val mixed = seed xor key
                var evenKey = (mixed and 0xff) - shift
                // Wraps a negative difference into 0..255. For example, a low byte of 0x34 with a
                // table value of 0x40 gives -12, which becomes 244.
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((mixed and 0xffff) ushr 8) - shift
                if (oddKey < 0) {
                    oddKey += 256
                }
                // Even and odd positions use two independent running keys, so each key depends
                // only on the characters in its own half.
                for (i in chars.indices) {
                    if (i % 2 == 0) {
                        chars[i] = (chars[i].code xor evenKey).toChar()
                        // Rotates the 8-bit key right by 3, then XORs in the character just
                        // decoded. Each later position therefore depends on every earlier output
                        // in its parity.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                    } else {
                        chars[i] = (chars[i].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                    }
                }
                // Caching the interned result means each slot is decoded at most once. This holds
                // for single-threaded access, since the cache is not synchronized.
                decodedStrings[slot] = String(chars).intern()
            }
            // Non-null here, because the branch above fills the slot whenever it was empty.
            return decodedStrings[slot]!!
        }
    }
}
