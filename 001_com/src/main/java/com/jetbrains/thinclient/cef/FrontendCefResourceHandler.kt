/*
 * Serves one browser resource request by forwarding it to a backend model and feeding the answer
 * back to JCEF. processRequest starts a backend task and, on success, stores the response model
 * that getResponseHeaders then copies into the CEF response. readResponse drains a shared
 * ByteBuffer and, once it is empty, asks the backend for the next chunk and resumes CEF through
 * the callback when the chunk arrives. Backend work is bound to one lifetime that cancel
 * terminates, and log messages are built from strings that the companion object unpacks and
 * decodes lazily.
 */
package com.jetbrains.thinclient.cef

import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.ide.model.RdCefBrowser
import com.jetbrains.rd.ide.model.RdCefFrame
import com.jetbrains.rd.ide.model.RdCefResourceRequest
import com.jetbrains.rd.ide.model.RdCefResponse
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rd.util.string.printToString
import org.cef.callback.CefCallback
import org.cef.handler.CefLoadHandler
import org.cef.handler.CefResourceHandler
import org.cef.misc.IntRef
import org.cef.misc.StringRef
import org.cef.network.CefRequest
import org.cef.network.CefResponse
import java.nio.ByteBuffer

/**
 * Frontend-side resource handler that implements [CefResourceHandler] and delegates
 * resource fetching to the backend model.
 *
 * JCEF drives the standard `processRequest` → `getResponseHeaders` → `readResponse`
 * lifecycle; response data is fetched chunk by chunk on demand, each chunk limited
 * by a registry-configured packet size of 1 to 1024 KB.
 */
class FrontendCefResourceHandler(
  private val browserId: Int,
  private val model: RdCefBrowser,
  private val frame: RdCefFrame?,
  private val requestId: Long,
  private val callbackScheduler: IScheduler,
) : CefResourceHandler {
  /**
   * Every backend task below is started against this lifetime, so terminating it in cancel ends
   * the handler's pending work.
   */
  private val lifetime = LifetimeDefinition()
  /**
   * Set only by a successful processRequest result; reading it earlier throws, so
   * getResponseHeaders and readResponse rely on CEF calling them only after callback.Continue().
   */
  private lateinit var responseModel: RdCefResponse
  /**
   * The registry value is limited to 1..1024 and given in kilobytes, so the default of 16 gives 16
   * * 1024 = 16384 bytes per chunk.
   */
  private val packetSize = Registry.intValue(decrypt(600431670 + 38192, -600431670 - 32025, 32911733920033L.toInt()), 16, 1, 1024) * 1024
  /**
   * Flipping right after allocation leaves position and limit at 0, so the first readResponse sees
   * no remaining bytes and fetches the first chunk.
   */
  private val buffer: ByteBuffer = ByteBuffer.allocate(packetSize).flip()
  /**
   * Set once a received chunk fills less than the buffer's capacity, which marks it as the final
   * chunk.
   */
  private var eof = false

  /**
   * Returns true at once; the real answer is delivered later through callback, on
   * callbackScheduler.
   */
  override fun processRequest(request: CefRequest, callback: CefCallback): Boolean {
    log { decrypt(1776784920 - 48032, -1776784920 + 49294, 18084330551853L.toInt()) + request }
    val requestModel = RdCefResourceRequest(request.toModel(), frame)
    // A negative status in the result is treated as a failed request and cancels it, just as a
    // cancelled or faulted task does.
    model.resourceRequest.startAndAdviseOn(lifetime, callbackScheduler, requestModel) { result ->
      when (result) {
        is RdTaskResult.Success -> {
          responseModel = result.value
          log { decrypt(1605738570 + 31773, 1605738570 + 37899, 47054055930931L.toInt()) + responseModel.printToString() }

          if (responseModel.status < 0) {
            callback.cancel()
          } else {
            callback.Continue()
          }
        }
        is RdTaskResult.Cancelled -> {
          log { decrypt(1219606350 + 48240, -1219606350 - 25706, 11049731199977L.toInt()) }
          callback.cancel()
        }
        is RdTaskResult.Fault -> {
          log { decrypt(1988987250 - 18582, -1988987250 + 28498, 104245457232010L.toInt()) }
          callback.cancel()
        }
      }
    }
    return true
  }

  /**
   * Copies the stored response field by field; header pairs are turned into a map, so a repeated
   * header name keeps only its last value.
   */
  override fun getResponseHeaders(response: CefResponse, responseLengthRef: IntRef, redirectUrlRef: StringRef) {
    log { decrypt(2106557040 + 58557, 2106557040 + 46054, 74210633287549L.toInt()) }
    // The numeric error code from the backend is mapped to the CEF enum here.
    response.error = CefLoadHandler.ErrorCode.findByCode(responseModel.errorCode)
    response.status = responseModel.status
    response.statusText = responseModel.statusText
    response.mimeType = responseModel.mimeType
    response.setHeaderMap(responseModel.headers.associate { it.name to it.value })
    responseLengthRef.set(responseModel.length)
    redirectUrlRef.set(responseModel.redirectUrl)
  }

  /**
   * Works in two modes: copy from buffered data if any remains, otherwise start an asynchronous
   * fetch and report zero bytes read until the callback fires.
   */
  override fun readResponse(dataOut: ByteArray, bytesToRead: Int, bytesRead: IntRef, callback: CefCallback): Boolean {
    val bytesInBuffer = buffer.remaining()

    // With 10000 bytes buffered and bytesToRead of 8192, this call copies 8192 and the next copies
    // the remaining 1808 without a backend trip.
    if (bytesInBuffer > 0) {
      val bytesToCopy = minOf(bytesToRead, bytesInBuffer)
      buffer.get(dataOut, 0, bytesToCopy)
      bytesRead.set(bytesToCopy)
      log {
        decrypt(-4718520 + 39923, 4718520 - 51441, 85435494136936L.toInt()) + bytesToCopy +
          decrypt(-4718520 + 39922, -4718520 + 45548, 85435494136936L.toInt())
      }
      return true
    }

    // Zero bytes read together with a true return tells CEF to wait for the callback rather than
    // end the stream.
    bytesRead.set(0)

    // Returning false tells CEF the response body is complete.
    if (eof) {
      log { decrypt(-562421370 - 1827, -562421370 + 2752, 8062216043070L.toInt()) }
      return false
    }

    // Clear resets position to 0 and limit to capacity so the incoming chunk can be written from
    // the start.
    buffer.clear()
    log { decrypt(2029750020 - 8413, -2029750020 + 14135, 41925440996987L.toInt()) }

    // The requested size is the buffer capacity, so one chunk is meant to fit in a single put.
    responseModel.nextDataChunk.startAndAdviseOn(lifetime, callbackScheduler, buffer.capacity()) { result ->
      when (result) {
        is RdTaskResult.Success -> {
          buffer.put(result.value)
          // Checked before flip: with capacity 16384 and a 5000-byte chunk, 11384 bytes remain, so
          // eof becomes true; a full 16384-byte chunk leaves 0 and more chunks are fetched.
          eof = buffer.hasRemaining()
          // flip buffer to read it
          buffer.flip()
          log { decrypt(-996263070 + 8165, -996263070 - 1278, 45282836462360L.toInt()) + eof + "" }
          callback.Continue()
        }
        is RdTaskResult.Cancelled -> {
          log { decrypt(-1093779150 - 49734, -1093910220 + 49541, 68858009525938L.toInt()) }
          callback.cancel()
        }
        is RdTaskResult.Fault -> {
          log { decrypt(1500882570 + 27671, -1500882570 - 47154, 46366966018808L.toInt()) }
          callback.cancel()
        }
      }
    }
    return true
  }

  /**
   * Called by CEF when the request is aborted; terminating the lifetime also makes later
   * startAndAdviseOn calls on it ineffective.
   */
  override fun cancel() {
    log { decrypt(257028270 - 63588, 256897200 + 40130, 65609663453201L.toInt()) }
    lifetime.terminate()
  }

  /**
   * The message lambda runs only when debug logging is enabled, so the string decoding and
   * printToString cost nothing otherwise.
   */
  private fun log(messageProvider: () -> String) {
    if (LOG.isDebugEnabled) {
      LOG.debug(
        decrypt(1954909050 + 51398, -1954909050 - 30304, 118208429929480L.toInt()) + browserId +
          decrypt(1954909050 + 51401, 1954909050 + 56717, 118208429929480L.toInt()) + requestId +
          decrypt(1954909050 + 51400, -1954909050 - 58179, 118208429929480L.toInt()) + messageProvider()
      )
    }
  }

  private companion object {
    // per-position masks used when unpacking the packed string table
    private val SEGMENT_MASKS = intArrayOf(5, 58, 24, 41, 29, 111, 100)

    // substitution table indexed by the first character of an encrypted string
    private val SUBSTITUTION = intArrayOf(
      178, 74, 179, 78, 77, 132, 33, 58, 240, 5,
      227, 34, 72, 98, 123, 109, 79, 15, 199, 70,
      204, 248, 60, 195, 229, 42, 16, 22, 154, 92,
      48, 85, 184, 214, 230, 247, 176, 151, 136, 59,
      163, 56, 196, 216, 63, 101, 39, 207, 220, 167,
      2, 194, 83, 165, 62, 7, 210, 113, 249, 37,
      182, 11, 125, 69, 131, 223, 213, 145, 45, 186,
      235, 9, 38, 122, 6, 57, 128, 191, 137, 208,
      66, 71, 147, 144, 82, 27, 205, 13, 40, 183,
      169, 159, 153, 139, 197, 212, 32, 198, 201, 87,
      215, 250, 80, 253, 245, 241, 94, 157, 192, 160,
      19, 142, 8, 103, 110, 21, 173, 41, 31, 0,
      156, 49, 180, 246, 138, 237, 73, 242, 170, 239,
      99, 91, 61, 158, 187, 1, 18, 222, 150, 47,
      4, 102, 67, 119, 126, 228, 218, 124, 177, 127,
      254, 51, 29, 35, 174, 225, 89, 90, 181, 55,
      52, 97, 243, 24, 133, 161, 189, 53, 233, 244,
      46, 238, 114, 251, 140, 172, 120, 200, 135, 75,
      224, 115, 81, 43, 148, 252, 116, 108, 232, 155,
      190, 10, 25, 206, 134, 50, 255, 130, 202, 28,
      162, 36, 93, 17, 149, 100, 65, 226, 168, 107,
      44, 20, 12, 236, 188, 3, 143, 68, 111, 86,
      166, 105, 234, 64, 95, 112, 96, 54, 88, 14,
      175, 106, 152, 217, 231, 211, 26, 30, 104, 141,
      121, 193, 221, 117, 171, 164, 219, 185, 203, 23,
      146, 118, 129, 76, 209, 84,
    )

    /**
     * Built once when the companion object is initialized; decrypt indexes into it.
     */
    private val encryptedStrings: Array<String?> = unpackStrings()
    /**
     * Cache of decoded strings, filled on first use of each index and shared by all handler
     * instances.
     */
    private val decryptedStrings = arrayOfNulls<String>(31)

    private fun unpackStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(31)
      val count = unpackBlob("", 5, 7, strings, 0)
      // The second blob is stored right after the entries of the first, using the count the first
      // call returned.
      unpackBlob("", 2, 84, strings, count)
      return strings
    }

    // Splits a blob of length-prefixed segments, unmasks each segment and stores it from index start on
    private fun unpackBlob(blob: String, firstLength: Int, key: Int, out: Array<String?>, start: Int): Int {
      var count = start
      var length = firstLength
      var pos = 0
      // The first segment's length is passed in; every later segment is preceded by one char whose
      // code is its length.
      while (true) {
        val chars = blob.substring(pos, pos + length).toCharArray()
        for (j in chars.indices) {
          // With key 7, position 1 uses mask 58, so each char there is xored with 7 xor 58 = 61.
          chars[j] = (chars[j].code xor (key xor SEGMENT_MASKS[j % 7])).toChar()
        }
        out[count++] = String(chars).intern()
        pos += length
        if (pos >= blob.length) {
          return count
        }
        length = blob[pos].code
        pos++
      }
    }

    private fun decrypt(id: Int, seed: Int, salt: Int): String {
      // The id, salt and a fixed constant are xored and cut to 16 bits to pick the table slot.
      val index = (id xor salt xor 0xffffe045.toInt()) and 0xffff
      decryptedStrings[index]?.let { return it }
      val chars = encryptedStrings[index]!!.toCharArray()
      // The first encrypted char selects a shift from SUBSTITUTION that is taken away from both
      // starting keys.
      val shift = SUBSTITUTION[chars[0].code and 0xff]
      val mixed = seed xor salt
      // Subtracting can go negative; adding 256 wraps it back into 0..255, so a low byte of 16
      // with a shift of 40 gives 232.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          // After each even-position char, its key is rotated right by 3 bits within a byte and
          // xored with the decoded char, so every output depends on the ones before it; odd
          // positions use their own key the same way.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        } else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      val decrypted = String(chars).intern()
      // The interned result is cached, so later calls with the same index return without decoding
      // again.
      decryptedStrings[index] = decrypted
      return decrypted
    }
  }
}
