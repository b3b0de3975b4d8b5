/*
 * Runs one simulated file transfer in either direction, wrapping each stage in a background
 * progress task whose title comes from a bundle key decoded by the companion object. When sending,
 * it makes a File from the file name, starts sendFileAsync, reports the transfer to
 * FileTransferSimulationApi, waits for the future, and then runs the finish step, which also runs
 * on failure before the error is rethrown. When receiving, it reports the transfer first, then
 * receives a file and finishes it only if one came back.
 */
package com.jetbrains.thinclient.actions.internal

import com.intellij.openapi.project.Project
import com.intellij.platform.ide.progress.withBackgroundProgress
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.platform.codeWithMe.demo.FileTransferSimulationApi
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.diagnostics.ThinClientFileTransmission
import java.io.File
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.future.await

internal class FrontendFileTransferSimulationLaunchTransfer(private val front2Back: Boolean, private val project: Project, private val fileTransmissionService: ThinClientFileTransmission, private val request: FileTransmissionRequest, private val fileName: String, private val fileSize: Long) {
  suspend fun invoke() {
    if (front2Back) {
      val file = withBackgroundProgress(project, PlatformFrontendSplitBundle.message(decrypt(-894609806, 894599697)), false) {
        launchTransferFileTask(fileSize)
      }

      // The simulation API hears of the transfer only after sendFileAsync has returned a future,
      // so a failure in sendFileAsync skips that report and goes straight to the catch.
      try {
        val future = fileTransmissionService.sendFileAsync(file, request)

        FileTransferSimulationApi.getInstance().launchTransfer(true, fileName, fileSize)

        // This is the sending branch's only cancellable progress task (third argument true); a
        // cancellation or a failed future surfaces here as an exception.
        withBackgroundProgress(project, PlatformFrontendSplitBundle.message(decrypt(-894609805, -894631447)), true) {
          awaitFutureTask(future)
        }
      }
      catch (e: Throwable) {
        withBackgroundProgress(project, PlatformFrontendSplitBundle.message(decrypt(-894609807, 894622772)), false) {
          finishFileTask(file)
        }
        throw e
      }

      // Success path; with the catch above, each way out of the sending branch calls
      // finishFileTask once.
      withBackgroundProgress(project, PlatformFrontendSplitBundle.message(decrypt(-894609808, 894612187)), false) {
        finishFileTask(file)
      }
    } else {
      withBackgroundProgress(project, PlatformFrontendSplitBundle.message(decrypt(-894609802, -894616930)), false) {
        passThroughFileTask(fileName, fileSize)
      }

      // Cancellable receiving step whose result may be null.
      val file = withBackgroundProgress(project, PlatformFrontendSplitBundle.message(decrypt(-894609801, 894619439)), true) {
        receiveFileTask(fileTransmissionService, request)
      }

      // The finish step runs only when a file was actually received.
      if (file != null) {
        withBackgroundProgress(project, PlatformFrontendSplitBundle.message(decrypt(-894609807, 894622772)), false) {
          finishFileTask(file)
        }
      }
    }
  }

  /**
   * A relative fileName resolves against the process working directory.
   */
  private suspend fun launchTransferFileTask(size: Long): File {
    return File(fileName)
  }

  /**
   * Suspends without blocking a thread and rethrows the future's failure, if any.
   */
  private suspend fun awaitFutureTask(future: CompletableFuture<*>) {
    future.await()
  }

  /**
   * Passes false as the direction flag, the counterpart of true in the sending branch.
   */
  private suspend fun passThroughFileTask(name: String, size: Long) {
    FileTransferSimulationApi.getInstance().launchTransfer(false, name, size)
  }

  private suspend fun receiveFileTask(service: ThinClientFileTransmission, request: FileTransmissionRequest): File? {
    return null
  }

  private suspend fun finishFileTask(file: File) {
  }

  private companion object {
    /**
     * Cycled by character index modulo 7 in loadEncodedStrings.
     */
    private val CHUNK_XOR_KEYS = intArrayOf(56, 33, 108, 94, 83, 30, 58)

    /**
     * 256 entries, indexed by the low byte of an encoded string's first character to give decrypt
     * the shift subtracted from both start keys.
     */
    private val SHIFT_TABLE = intArrayOf(
      34, 86, 135, 77, 13, 92, 172, 152, 163, 164, 5, 18, 95, 253, 250, 238,
      51, 192, 206, 130, 143, 231, 210, 179, 54, 203, 162, 158, 30, 93, 71, 167,
      228, 159, 241, 187, 230, 45, 88, 209, 252, 85, 132, 198, 249, 233, 22, 199,
      156, 243, 254, 27, 138, 55, 131, 226, 91, 14, 218, 67, 133, 227, 21, 205,
      207, 26, 190, 25, 6, 50, 106, 120, 146, 150, 66, 38, 74, 102, 31, 194,
      188, 65, 139, 35, 99, 118, 178, 144, 42, 237, 80, 224, 157, 24, 72, 40,
      247, 44, 101, 251, 57, 128, 1, 29, 189, 94, 109, 81, 2, 129, 153, 0,
      216, 180, 182, 200, 69, 33, 219, 136, 166, 41, 108, 183, 141, 244, 127, 49,
      145, 123, 122, 185, 16, 221, 10, 9, 73, 84, 170, 220, 53, 223, 151, 17,
      215, 104, 147, 37, 211, 154, 160, 193, 181, 75, 196, 89, 110, 43, 12, 195,
      19, 125, 20, 116, 79, 103, 137, 208, 83, 234, 52, 62, 177, 114, 7, 171,
      107, 126, 173, 119, 225, 248, 115, 113, 63, 245, 56, 82, 155, 229, 39, 175,
      60, 47, 61, 222, 148, 46, 58, 97, 165, 142, 169, 105, 32, 87, 212, 11,
      100, 117, 15, 64, 23, 121, 124, 28, 134, 3, 90, 242, 184, 36, 202, 246,
      98, 191, 186, 232, 59, 240, 140, 197, 168, 70, 239, 217, 201, 8, 213, 76,
      149, 176, 78, 236, 204, 174, 111, 68, 161, 255, 48, 235, 214, 112, 4, 96
    )

    /**
     * toInt keeps only the low 32 bits of the Long.
     */
    private val STRING_KEY = 55534821752444L.toInt()

    /**
     * Must stay below CHUNK_XOR_KEYS, since companion properties initialize in order and
     * loadEncodedStrings reads that array.
     */
    private val encodedStrings: Array<String?> = loadEncodedStrings()

    /**
     * One cache slot per encoded string, filled lazily by decrypt.
     */
    private val decodedStrings = arrayOfNulls<String>(7)

    // Splits the length-prefixed constant data into chunks and removes the per-chunk XOR layer
    private fun loadEncodedStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(7)
      var count = 0
      var data = ""
      var length = data.length
      var chunkLength = ' '.code
      var xorBase = 3
      var position = -1
      var secondPart = false
      while (true) {
        // Starting at -1 makes the first chunk begin at 0; later, this step skips the length
        // character.
        position++
        val chars = data.substring(position, position + chunkLength).toCharArray()
        for (i in chars.indices) {
          // Each character is XORed with xorBase xor a cycled key, e.g. index 8 in the first part
          // uses 3 xor 33 = 34.
          chars[i] = (chars[i].code xor (xorBase xor CHUNK_XOR_KEYS[i % 7])).toChar()
        }
        strings[count++] = String(chars).intern()
        position += chunkLength
        if (position < length) {
          // The character after a chunk holds the next chunk's length as its code.
          chunkLength = data[position].code
          continue
        }
        // Both parts fill the same array through the shared count.
        if (secondPart) {
          return strings
        }
        // the second part uses its own first length and XOR base
        data = ""
        length = data.length
        chunkLength = '#'.code
        position = -1
        xorBase = 92
        secondPart = true
      }
    }

    // Decodes one of the encoded string constants and caches the result
    private fun decrypt(index: Int, seed: Int): String {
      // Only the low 16 bits are kept, and the result must land in 0..6 to index the seven slots.
      val slot = (index xor STRING_KEY xor 0xffffe80e.toInt()) and 0xffff
      val cached = decodedStrings[slot]
      if (cached != null) {
        return cached
      }
      val chars = encodedStrings[slot]!!.toCharArray()
      val shift = SHIFT_TABLE[chars[0].code and 0xff]
      val mixed = seed xor STRING_KEY
      var evenKey = (mixed and 0xff) - shift
      // Wraps into 0..255, e.g. a low byte of 10 minus shift 34 gives -24, then 232.
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      // Even and odd positions use separate keys, each rotated right by 3 within 8 bits and mixed
      // with the decoded character, e.g. key 1 rotates to 32.
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      decodedStrings[slot] = decoded
      return decoded
    }
  }
}
