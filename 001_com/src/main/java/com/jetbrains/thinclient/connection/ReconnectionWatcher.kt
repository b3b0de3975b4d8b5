/*
 * Runs the client's reconnect loop against the endpoint held in a shared session state flow, and
 * rebuilds its log texts from a packed string table. Each call logs the starting endpoint, starts
 * a background job that tracks reconnection progress, and then tries to connect, each try in its
 * own nested lifetime. Failures are reported to usage statistics; retryable ones wait for the
 * configured delay, and the rest retry only if the endpoint changed in the meantime. After a
 * success it reports the elapsed time, logs the result and stays suspended until the calling scope
 * is cancelled. The companion fills its string table once and caches each text the first time it
 * is rebuilt.
 */
package com.jetbrains.thinclient.connection

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.platform.codeWithMe.protocol.errors.ConnectionException
import com.jetbrains.rd.platform.codeWithMe.protocol.errors.TerminalConnectionException
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector
import com.jetbrains.thinclient.connection.session.SessionRejectedException
import com.jetbrains.thinclient.connection.settings.ReconnectionSettings
import com.jetbrains.thinclient.launch.ConnectionStates
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import java.util.concurrent.CancellationException
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Reconnect loop: keeps trying to connect to the current endpoint of [state] in a nested lifetime
 * until one attempt succeeds, then stays suspended until cancelled.
 */
internal class ReconnectionWatcher(
  private val state: StateFlow<ConnectionSession>,
  private val owner: ThinClientConnector,
  private val pingTracker: ProtocolPingTracker,
) {

  suspend operator fun invoke(coroutineScope: CoroutineScope) {
    val stringKey = 123666338298946L.toInt()
    val session = state.value
    owner.logMessage(
      ThinClientConnector.logger,
      decodeString(1344909270 + (-13225).toChar().code, -1344909270 + -(-23368).toChar().code, stringKey) + session.uri(),
    )
    // The progress job runs on the default dispatcher inside the caller's scope and is cancelled
    // once a connection succeeds.
    val progressJob = coroutineScope.launch(Dispatchers.Default) {
      trackReconnectionProgress(session, coroutineScope)
    }
    // A single transport lifetime backs the whole loop, and each try gets a nested child so a
    // failed try's resources can be terminated without ending the parent.
    val lifetimeDefinition = owner.transportLifetimes.next()
    var current = state.value
    // A monotonic mark is unaffected by wall-clock changes, so the reported duration covers every
    // try and retry delay.
    val startMark = TimeSource.Monotonic.markNow()
    while (true) {
      // Cancelling the scope between tries throws here, which stops the loop before another
      // connect.
      coroutineScope.ensureActive()
      // The state is re-read on each pass so a try always targets the newest session.
      current = state.value
      ConnectionStates.channel.publish(ConnectionStateKind.Connecting)
      val nestedDefinition = lifetimeDefinition.createNested()
      try {
        // A normal return means success, so `current` keeps the session that connected.
        owner.connect(nestedDefinition.lifetime, current)
        break
      } catch (e: CancellationException) {
        nestedDefinition.terminate()
        throw e
      } catch (e: Throwable) {
        nestedDefinition.terminate()
        // Every non-cancellation failure is reported with the connection type, the origin and both
        // current ping readings.
        CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onReconnectionFailed(
          owner.clientSession().lifecycleInfo().connectionType(),
          true,
          owner.clientSession().lifecycleInfo().connectionOrigin(),
          pingTracker.pingDirect.value,
          pingTracker.pingUiThread.value,
        )
        // Only TerminalConnectionException and SessionRejectedException are non-retryable; any
        // other Throwable leads to a delayed retry.
        if (e !is TerminalConnectionException && e !is SessionRejectedException) {
          // Retryable failure: wait for the configured delay and try again
          val retryDelay = ReconnectionSettings.instance.retryDelay().value()
          owner.logMessage(
            ThinClientConnector.logger,
            decodeString(1344909270 + (-13233).toChar().code, -1344909270 + -(-30805).toChar().code, stringKey) +
              e.message +
              decodeString(1344909270 + (-13234).toChar().code, -1344909270 + -(-22954).toChar().code, stringKey) +
              retryDelay.toString(),
            e,
          )
          delay(retryDelay)
          continue
        }
        // For a non-retryable failure, the try is repeated at once, with no delay, if the state
        // now holds a different URI from the one just tried.
        val latestUri = state.value.uri()
        if (current.uri() != latestUri) {
          // The endpoint changed meanwhile, so retry against the new one
          owner.logMessage(
            ThinClientConnector.logger,
            decodeString(1344909270 + (-13226).toChar().code, 1344909270 + 25062, stringKey) +
              latestUri +
              decodeString(1344909270 + (-13223).toChar().code, 1344909270 + (-31167).toChar().code, stringKey) +
              current.uri() +
              decodeString(1344909270 + (-13224).toChar().code, -1344909270 + -(-16769).toChar().code, stringKey),
          )
          continue
        }
        // The else branch handles SessionRejectedException, whose message is read through a
        // ConnectionException cast.
        if (e is TerminalConnectionException) {
          owner.logMessage(
            ThinClientConnector.logger,
            decodeString(1344909270 + (-13229).toChar().code, 1344909270 + (-20941).toChar().code, stringKey) +
              e.message +
              decodeString(1344909270 + (-13230).toChar().code, 1344909270 + (-18599).toChar().code, stringKey),
            e,
          )
        } else {
          owner.logMessage(
            ThinClientConnector.logger,
            decodeString(1344909270 + (-13227).toChar().code, 1344909270 + (-24738).toChar().code, stringKey) +
              (e as ConnectionException).message +
              decodeString(1344909270 + (-13228).toChar().code, -1344909270 + -(-25263).toChar().code, stringKey),
            e,
          )
        }
        // Rethrowing ends the call, so the caller sees the non-retryable error.
        throw e
      }
    }
    val elapsed = startMark.elapsedNow()
    progressJob.cancel()
    // If the scope was cancelled during the final try, this throws before the duration is
    // reported.
    coroutineScope.ensureActive()
    owner.reportReconnectionDuration(elapsed)
    owner.logMessage(
      ThinClientConnector.logger,
      decodeString(1344909270 + (-13231).toChar().code, -1344909270 - 32212, stringKey) +
        current.uri() +
        decodeString(1344909270 + (-13232).toChar().code, -1344909270 + -(-29820).toChar().code, stringKey) +
        elapsed.inWholeMilliseconds +
        decodeString(1344909270 + (-13237).toChar().code, -1344909270 + -(-30062).toChar().code, stringKey),
    )
    // The call never returns normally and stays suspended until its scope is cancelled.
    awaitCancellation()
  }

  companion object {
    /**
     * Holds the unmasked but still encoded texts, filled once by init.
     */
    private val stringTable: Array<String?>
    /**
     * Holds each decoded text after its first use, at the same index as in stringTable.
     */
    private val decodedCache: Array<String?>
    private val segmentMasks = intArrayOf(73, 4, 14, 40, 113, 19, 43)
    private val opcodeTable = intArrayOf(43, 22, 104, 42, 56, 181, 29, 167, 230, 228, 199, 188, 218, 185, 201, 213, 3, 112, 65, 219, 236, 118, 86, 75, 30, 161, 53, 162, 153, 47, 20, 251, 123, 176, 207, 168, 99, 80, 1, 157, 191, 237, 250, 211, 12, 124, 226, 70, 164, 182, 40, 60, 178, 111, 0, 91, 110, 205, 135, 98, 246, 247, 214, 79, 224, 6, 244, 2, 179, 72, 23, 156, 184, 193, 126, 77, 215, 35, 159, 138, 166, 150, 94, 9, 142, 49, 50, 222, 174, 223, 51, 48, 200, 145, 203, 169, 133, 139, 146, 16, 155, 52, 55, 196, 177, 105, 206, 38, 241, 173, 73, 189, 209, 84, 131, 227, 18, 31, 58, 204, 13, 32, 212, 107, 83, 7, 158, 69, 220, 24, 127, 202, 252, 116, 41, 120, 132, 59, 57, 93, 114, 85, 190, 154, 28, 78, 92, 245, 225, 46, 180, 71, 210, 67, 8, 137, 37, 45, 14, 113, 195, 249, 63, 229, 39, 109, 231, 194, 235, 96, 134, 81, 216, 17, 89, 243, 106, 19, 163, 165, 5, 232, 148, 136, 33, 170, 100, 141, 21, 102, 151, 119, 87, 121, 125, 140, 97, 221, 152, 54, 160, 27, 186, 238, 82, 198, 233, 62, 15, 34, 44, 68, 240, 88, 248, 147, 117, 143, 11, 4, 66, 103, 172, 208, 187, 76, 128, 239, 101, 171, 217, 197, 26, 242, 192, 25, 61, 130, 64, 234, 183, 36, 175, 253, 74, 255, 122, 10, 115, 95, 254, 149, 90, 108, 129, 144)

    /**
     * Each segment's length is read from the char just before it, and each char is XORed with the
     * key combined with a mask cycling over the seven segmentMasks entries. After the first blob,
     * the loop switches once to a second blob with its own key and first length, then stops.
     */
    init {
      // Splits the length-prefixed blobs into segments and unmasks each one
      val table = arrayOfNulls<String>(14)
      var count = 0
      var blob = ""
      var blobLength = blob.length
      var segmentLength = 43
      var offset = -1
      var key = 64
      var secondBlob = false
      while (true) {
        offset++
        val chars = blob.substring(offset, offset + segmentLength).toCharArray()
        var j = 0
        do {
          chars[j] = (chars[j].code xor (key xor segmentMasks[j % 7])).toChar()
          j++
        } while (j < chars.size)
        table[count++] = String(chars).intern()
        offset += segmentLength
        if (offset < blobLength) {
          segmentLength = blob[offset].code
          continue
        }
        if (secondBlob) break
        blob = ""
        blobLength = blob.length
        segmentLength = 3
        offset = -1
        key = 46
        secondBlob = true
      }
      stringTable = table
      decodedCache = arrayOfNulls(14)
    }

    private fun decodeString(k1: Int, k2: Int, slot: Int): String {
      // Derives the table slot from the first key and the caller's slot value, kept to 16 bits.
      val idx = (k1 xor slot xor 0x406f) and 0xFFFF
      decodedCache[idx]?.let { return it }
      val encoded = stringTable[idx]!!.toCharArray()
      // The starting offset comes from opcodeTable, indexed by the low byte of the first encoded
      // char.
      val base = opcodeTable[encoded[0].code and 0xFF]
      val mixed = k2 xor slot
      // Two keystreams come from the low and high bytes of k2 XOR slot, each reduced by base
      // modulo 256; for example, a low byte of 10 with base 30 gives -20, which wraps to 236.
      var stream = (mixed and 0xFF) - base
      if (stream < 0) {
        stream += 256
      }
      var c = ((mixed and 0xFFFF) ushr 8) - base
      if (c < 0) {
        c += 256
      }
      for (i in encoded.indices) {
        val ch = encoded[i]
        // Chars at even positions use the first keystream and chars at odd positions use the
        // second.
        if (i % 2 == 0) {
          encoded[i] = (ch.code xor stream).toChar()
          // The stream's byte is rotated right by three, then XORed with the decoded char, so each
          // later char depends on the earlier ones; for example, 0x01 rotates to 0x20.
          stream = ((stream ushr 3 or (stream shl 5)) xor encoded[i].code) and 0xFF
        } else {
          encoded[i] = (ch.code xor c).toChar()
          c = ((c ushr 3 or (c shl 5)) xor encoded[i].code) and 0xFF
        }
      }
      val decoded = String(encoded).intern()
      // Caching means each slot is decoded only once; later calls return the same interned string.
      decodedCache[idx] = decoded
      return decoded
    }
  }
}
