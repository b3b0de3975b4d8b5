/*
 * Attaches causality data to outgoing RPC call requests and makes the caller wait on a clock
 * carried back in call results. A request first passes through withClock, which adds the
 * compressed client clock from the bound database, and then through withPatchEngine, which adds
 * the frontend session's last queued async request id. Each step returns the request unchanged
 * when it has nothing to add. Every metadata key and log fragment comes from decode, which unpacks
 * an encoded string table once and caches each decoded entry in decodedStrings.
 */
package com.intellij.platform.kernel.frontend.split

import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.rd.platform.codeWithMe.patchEngine.PatchEngineSynchronizationData
import com.jetbrains.rdclient.client.getFrontendSessionOrNull
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.rhizomedb.DbContext
import fleet.kernel.TimedOutWaitingForClockException
import fleet.kernel.Transactor
import fleet.kernel.await
import fleet.kernel.db
import fleet.kernel.rebase.getClientClock
import fleet.rpc.client.RpcCausalityTimeout
import fleet.rpc.client.RpcInterceptor
import fleet.rpc.core.RpcMessage
import fleet.util.CompressedVectorClock
import fleet.util.WithoutCausalityContextElement
import fleet.util.logging.KLoggers
import fleet.util.logging.loggerNameFromSource
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlin.coroutines.coroutineContext

/**
 * Adds the kernel clock and patch engine synchronization data to outgoing RPC requests
 * and waits for the clock carried by call results.
 */
object ClientCausalityRequestInterceptor : RpcInterceptor {
  // Per-position xor mask used when unpacking the encoded string table
  private val charMask = intArrayOf(53, 56, 47, 98, 29, 33, 53)

  // Key offset chosen by the first encoded character of a string
  private val keyOffsets = intArrayOf(
    226, 115, 133, 245, 80, 154, 35, 246, 179, 196,
    192, 46, 151, 223, 187, 215, 238, 4, 174, 78,
    148, 116, 134, 59, 234, 7, 127, 183, 130, 242,
    170, 152, 13, 38, 249, 149, 66, 165, 128, 198,
    110, 70, 220, 205, 194, 86, 98, 190, 0, 20,
    159, 120, 233, 67, 153, 102, 41, 88, 113, 166,
    240, 254, 140, 107, 173, 56, 252, 42, 18, 123,
    144, 55, 72, 143, 225, 105, 109, 63, 29, 92,
    8, 185, 31, 51, 146, 199, 176, 90, 195, 39,
    73, 22, 161, 207, 124, 108, 178, 91, 157, 180,
    85, 53, 83, 129, 171, 2, 211, 32, 27, 26,
    244, 65, 216, 239, 228, 77, 19, 23, 214, 204,
    167, 132, 213, 201, 58, 182, 155, 101, 206, 52,
    248, 209, 131, 49, 94, 48, 69, 25, 117, 191,
    93, 68, 64, 81, 150, 50, 219, 10, 62, 172,
    119, 37, 43, 122, 231, 121, 162, 33, 126, 193,
    47, 230, 82, 218, 203, 188, 184, 135, 137, 15,
    100, 243, 16, 75, 136, 54, 227, 168, 28, 14,
    224, 212, 71, 221, 99, 139, 202, 237, 241, 164,
    217, 106, 118, 30, 5, 112, 97, 9, 12, 36,
    24, 200, 186, 222, 181, 208, 6, 141, 96, 125,
    57, 158, 251, 163, 44, 74, 210, 3, 247, 61,
    45, 169, 111, 250, 1, 60, 138, 84, 142, 103,
    11, 156, 87, 76, 232, 114, 235, 189, 95, 145,
    147, 253, 89, 40, 79, 177, 21, 236, 104, 255,
    175, 197, 34, 229, 160, 17
  )

  /**
   * The table is filled in two unpacking passes, and the second pass starts at the slot count
   * returned by the first.
   */
  private val encodedStrings: Array<String?> = arrayOfNulls<String>(10).also { strings ->
    val count = unpackStrings("", 47, 70, strings, 0)
    unpackStrings("", 29, 112, strings, count)
  }
  /**
   * Decoded entries are cached here by slot, so each slot is decoded at most once and later calls
   * return the same interned string.
   */
  private val decodedStrings = arrayOfNulls<String>(10)

  private val log = KLoggers.logger(loggerNameFromSource {})
  /**
   * The nullable serializers allow a JSON null in result metadata, which decodes to null and then
   * skips the wait.
   */
  private val clockSerializer = CompressedVectorClock.serializer().nullable
  private val patchEngineSerializer = PatchEngineSynchronizationData.serializer().nullable

  /**
   * The clock is added before the patch engine data, and each step keeps the request it receives
   * when it has nothing to add.
   */
  override suspend fun interceptCallRequest(request: RpcMessage.CallRequest): RpcMessage.CallRequest =
    request.withClock().withPatchEngine()

  private suspend fun RpcMessage.CallRequest.withClock(): RpcMessage.CallRequest =
    if (coroutineContext[WithoutCausalityContextElement] != null) {
      this
    }
    else if(!DbContext.isBound()) {
      this
    }
    else {
      // With no client clock the request stays as is; otherwise the compressed clock goes into
      // meta, and Map plus replaces any entry already under that key.
      getClientClock(db())?.let { clientClock ->
        copy(
          meta = meta + (decode(653204808, 653200248, -653224589) to Json.encodeToJsonElement(clockSerializer, clientClock.compressed()))
        )
      } ?: this
    }


  private fun RpcMessage.CallRequest.withPatchEngine(): RpcMessage.CallRequest {
    val application = ApplicationManager.getApplication()
    return getFrontendSessionOrNull(application)?.let { frontendSession ->
      if (frontendSession.isDisposed) {
        this
      }
      else {
        val executor = FrontendAsyncRequestExecutor.getInstance(frontendSession)
        val requestId = executor.lastQueuedRequest
        // A value of -1 means nothing has been queued yet, so no synchronization data is sent.
        if (requestId == -1L) {
          this
        }
        else {
          val data = PatchEngineSynchronizationData(
            requestId = requestId
          )
          copy(
            meta = meta + (decode(-1699366504, -1699350966, 1699361190) to Json.encodeToJsonElement(patchEngineSerializer, data))
          )
        }
      }
    } ?: this
  }

  override suspend fun interceptCallResult(displayName: String, result: RpcMessage.CallResult) {
    try {
      // Results without the clock entry return at once, and a JSON null clock leaves the let block
      // without waiting.
      result.meta[decode(-60100344, 60102969, 60127543)]?.let { serializedClock ->
        val clock = Json.decodeFromJsonElement(clockSerializer, serializedClock) ?: return@let
        // The level check stops the message, with its context lookup and concatenation, from being
        // built when trace is off.
        if (log.isTraceEnabled) {
          log.trace(decode(-60100341, -60103502, 60127543) + currentCoroutineContext()[Transactor] +
                    decode(-60100342, -60110479, 60127543) + clock)
        }
        // await suspends until the local kernel has caught up with the clock the server reported.
        await(clock)
      }
    }
    catch (e: TimedOutWaitingForClockException) {
      if (log.isWarnEnabled) {
        log.warn(e, displayName + decode(-60100347, -60102689, 60127543))
      }
      throw RpcCausalityTimeout(decode(-60100348, 60126880, 60127543), e)
    }
  }

  /**
   * Splits [data] into chunks (the first one [firstLength] long, every further one prefixed by its length char),
   * unmasks each chunk with [key] and stores it in [into] starting at [start]. Returns the next free slot.
   */
  private fun unpackStrings(data: String, firstLength: Int, key: Int, into: Array<String?>, start: Int): Int {
    var count = start
    var position = 0
    var chunkLength = firstLength
    while (true) {
      val chars = data.substring(position, position + chunkLength).toCharArray()
      var index = 0
      do {
        // The mask repeats every seven characters because charMask has seven entries.
        chars[index] = (chars[index].code xor (key xor charMask[index % 7])).toChar()
        index++
      }
      while (index < chars.size)
      into[count++] = String(chars).intern()
      position += chunkLength
      if (position >= data.length) {
        return count
      }
      // After the first chunk, the character before each chunk gives that chunk's length: if the
      // first chunk is 3 long and the next character has code 2, the following chunk is 2
      // characters.
      chunkLength = data[position].code
      position++
    }
  }

  // Decodes and caches an entry of the encoded string table
  private fun decode(selector: Int, seed: Int, salt: Int): String {
    // Only the low 16 bits of the combined xor select the slot.
    val slot = (selector xor salt xor 0xffff883a.toInt()) and 0xffff
    decodedStrings[slot]?.let { return it }
    val chars = encodedStrings[slot]!!.toCharArray()
    // The low byte of the first encoded character picks the offset that is subtracted from both
    // key bytes.
    val offset = keyOffsets[chars[0].code and 0xff]
    val mixed = seed xor salt
    // For example, with mixed = 0x1234 and an offset of 0x40, evenKey is 0x34 - 0x40 = -12, which
    // wraps to 244, and oddKey is 0x12 - 0x40 = -46, which wraps to 210.
    var evenKey = (mixed and 0xff) - offset
    if (evenKey < 0) {
      evenKey += 256
    }
    var oddKey = ((mixed and 0xffff) ushr 8) - offset
    if (oddKey < 0) {
      oddKey += 256
    }
    for (index in chars.indices) {
      if (index % 2 == 0) {
        chars[index] = (chars[index].code xor evenKey).toChar()
        // The key is rotated right by three bits within a byte and xored with the character just
        // decoded, so each key depends on the decoded text before it.
        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[index].code) and 0xff
      }
      else {
        chars[index] = (chars[index].code xor oddKey).toChar()
        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[index].code) and 0xff
      }
    }
    val decoded = String(chars).intern()
    decodedStrings[slot] = decoded
    return decoded
  }
}
