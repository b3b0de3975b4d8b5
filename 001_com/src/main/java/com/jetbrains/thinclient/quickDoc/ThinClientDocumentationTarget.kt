/*
 * Wraps an editor position as a documentation target whose content comes from a backend
 * quick-documentation session reached through the project's protocol model. The session is
 * requested at most once per instance, lazily on an IO coroutine, and both computeDocumentation
 * and resolveLink go through it. Link resolution builds a new target that carries this target's
 * lifetime, session and the fetched element info, so that target needs no new request. The
 * presentation title is a bundle message whose key comes from a companion-object string pool,
 * which is filled when the class loads and decoded on demand with caching.
 */
package com.jetbrains.thinclient.quickDoc

import com.intellij.model.Pointer
import com.intellij.platform.backend.documentation.DocumentationResult
import com.intellij.platform.backend.documentation.DocumentationTarget
import com.intellij.platform.backend.documentation.LinkResolveResult
import com.intellij.platform.backend.presentation.TargetPresentation
import com.jetbrains.rd.ide.model.QuickDocElementInfo
import com.jetbrains.rd.ide.model.QuickDocSession
import com.jetbrains.rd.ide.model.SessionRequest
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.model.quickDocHostModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rdclient.client.frontendProjectSession
import com.jetbrains.rdclient.client.protocolModel
import com.jetbrains.rdclient.ui.RichTextHtmlUtils
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * The three optional arguments are passed only by resolveLink; when they are null, lifetime,
 * session and element info are obtained on demand.
 */
class ThinClientDocumentationTarget(
  private val provider: ThinClientEditorDocumentationTargetProvider,
  private val editorId: TextControlId,
  private val offset: Int,

  private val initialLifetime: Lifetime? = null,
  private val initialSession: QuickDocSession? = null,
  private val initialElementInfo: QuickDocElementInfo? = null
) : DocumentationTarget, Pointer<ThinClientDocumentationTarget> {
  /**
   * Lifetime taken from the provider, used for the backend QuickDoc calls when no initial [Lifetime] is given.
   */
  private val newLifetime by lazy { provider.nextLifetime }

  /**
   * An initial lifetime takes precedence; otherwise the provider's nextLifetime is read once, on
   * first access, and reused from then on.
   */
  val lifetime: Lifetime get() = initialLifetime ?: newLifetime

  /**
   * The target acts as its own pointer, so dereferencing returns this same instance with whatever
   * session it has already fetched.
   */
  override fun createPointer(): ThinClientDocumentationTarget = this

  override fun dereference(): ThinClientDocumentationTarget = this

  private val scope = CoroutineScope(Dispatchers.IO)
  /**
   * With LAZY start, the backend request is sent only on the first await, and later awaits get the
   * same result.
   */
  private val quickDocSessionAsync = scope.async(start = CoroutineStart.LAZY) {
    provider.project.frontendProjectSession.protocolModel.quickDocHostModel.startQuickDocSession
      .startSuspending(lifetime, SessionRequest(editorId, offset))
  }

  private suspend fun tryGetOrCreateQuickDocSession(): QuickDocSession? {
    // Returns null once the lifetime has ended, so a dead target never contacts the backend; an
    // initial session short-circuits the elvis, so the async is then never started.
    return lifetime.takeIf { !it.isNotAlive }?.run { initialSession ?: quickDocSessionAsync.await() }
  }

  private suspend fun tryGetOrCreateQuickDocElementInfo(): QuickDocElementInfo? {
    // Given element info skips the session entirely; otherwise the session's initialInfo is used.
    return initialElementInfo ?: tryGetOrCreateQuickDocSession()?.initialInfo
  }

  override fun computePresentation(): TargetPresentation =
    TargetPresentation.builder(PlatformFrontendSplitBundle.message(decodeString(912321771, -912300536, 912301442))).presentation()

  /**
   * If any of the three lookups below yields null, the whole result is null and no documentation
   * is produced.
   */
  override fun computeDocumentation(): DocumentationResult = DocumentationResult.asyncDocumentation {
    val info = tryGetOrCreateQuickDocElementInfo() ?: return@asyncDocumentation null
    val descriptionHtml = info.descriptionHtml ?: return@asyncDocumentation null
    val body = RichTextHtmlUtils.highlightAttributedParts(descriptionHtml) ?: return@asyncDocumentation null
    DocumentationResult.documentation(body)
  }

  /**
   * The fetched info is stored in the new target, so its computeDocumentation returns it without
   * starting another session.
   */
  suspend fun resolveLink(url: String): LinkResolveResult? {
    val session = tryGetOrCreateQuickDocSession() ?: return null
    val info = session.fetchInfoByLink.startSuspending(lifetime, url)
    return LinkResolveResult.resolvedTarget(
      ThinClientDocumentationTarget(provider, editorId, offset, lifetime, session, info))
  }

  private companion object {
    // Per-position masks applied while reading the encoded string pool.
    private val POOL_KEYS = intArrayOf(87, 40, 75, 111, 47, 118, 100)

    // Start value of the decoding stream, chosen by the first character of an encoded entry.
    private val DECODE_KEYS = intArrayOf(
      25, 38, 231, 175, 7, 249, 61, 208, 67, 57, 207, 176, 240, 40, 29, 172,
      239, 147, 76, 197, 187, 63, 96, 174, 130, 15, 137, 138, 72, 163, 238, 144,
      228, 3, 39, 51, 217, 107, 253, 97, 146, 82, 117, 116, 153, 205, 171, 45,
      125, 223, 206, 154, 216, 88, 50, 245, 53, 74, 201, 202, 119, 13, 28, 237,
      123, 241, 179, 21, 164, 167, 181, 32, 85, 81, 235, 247, 191, 184, 44, 170,
      190, 12, 127, 148, 145, 131, 120, 227, 56, 222, 173, 118, 134, 11, 58, 95,
      27, 20, 112, 255, 37, 106, 242, 65, 133, 203, 105, 224, 158, 36, 234, 34,
      252, 230, 73, 43, 92, 246, 102, 124, 10, 140, 236, 199, 159, 87, 1, 30,
      188, 9, 128, 70, 31, 214, 109, 151, 209, 91, 161, 46, 254, 213, 221, 16,
      66, 198, 165, 71, 135, 132, 22, 52, 90, 169, 244, 100, 220, 219, 89, 2,
      104, 189, 225, 68, 84, 42, 41, 211, 250, 80, 121, 200, 115, 54, 113, 26,
      60, 129, 178, 78, 233, 83, 55, 232, 162, 75, 49, 182, 111, 122, 160, 157,
      19, 8, 210, 136, 195, 149, 192, 215, 64, 248, 243, 79, 33, 229, 24, 141,
      98, 168, 156, 93, 94, 139, 59, 143, 35, 218, 14, 48, 103, 193, 185, 110,
      150, 17, 0, 101, 251, 99, 177, 86, 114, 155, 4, 126, 186, 180, 166, 212,
      183, 142, 226, 196, 204, 194, 77, 152, 6, 47, 18, 69, 62, 108, 5, 23
    )

    /**
     * Both pools hold six slots, and every index produced by decodeString must fall in 0..5;
     * decodedPool caches each decoded entry.
     */
    private val encodedPool: Array<String?> = arrayOfNulls(6)
    private val decodedPool: Array<String?> = arrayOfNulls(6)

    init {
      // The second pass starts at the index returned by the first, so its entries follow the first
      // pass's entries without overwriting them.
      val count = readPool(encodedPool, 0, "", 8, 66)
      readPool(encodedPool, count, "", 17, 65)
    }

    /**
     * Splits [data] into length-prefixed chunks (the first one has [firstLength]) and stores each unmasked
     * chunk into [pool] starting at [start]. Returns the next free index.
     */
    private fun readPool(pool: Array<String?>, start: Int, data: String, firstLength: Int, mask: Int): Int {
      var count = start
      var length = firstLength
      var pos = 0
      while (true) {
        val chars = data.substring(pos, pos + length).toCharArray()
        for (i in chars.indices) {
          // Each character is XORed with the mask XORed with the per-position key; positions wrap
          // every seven characters, so position 7 reuses POOL_KEYS[0].
          chars[i] = (chars[i].code xor (mask xor POOL_KEYS[i % 7])).toChar()
        }
        pool[count++] = String(chars).intern()
        pos += length
        if (pos >= data.length) return count
        // After each chunk, the next character holds the following chunk's length, and pos++ skips
        // over that length character.
        length = data[pos++].code
      }
    }

    /** Decodes and caches the pool entry picked by [selector] and [key]. */
    private fun decodeString(selector: Int, seed: Int, key: Int): String {
      // Only the low 16 bits of the combined value are kept as the pool index.
      val index = (selector xor key xor 0x716a) and 0xffff
      decodedPool[index]?.let { return it }
      val chars = encodedPool[index]!!.toCharArray()
      // The low byte of the entry's first character selects the shift from DECODE_KEYS.
      val shift = DECODE_KEYS[chars[0].code and 0xff]
      val mixed = seed xor key
      // The low byte and the second byte of seed xor key start two streams, each reduced by the
      // shift and wrapped into 0..255; for example, 10 with shift 25 gives -15, which becomes 241.
      var even = (mixed and 0xff) - shift
      if (even < 0) even += 256
      var odd = ((mixed and 0xffff) ushr 8) - shift
      if (odd < 0) odd += 256
      for (i in chars.indices) {
        // Even and odd positions use separate streams; after each character, its stream is rotated
        // right by three bits within a byte and XORed with the decoded character, so each output
        // depends on the earlier outputs at the same parity.
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor even).toChar()
          even = ((even ushr 3 or (even shl 5)) xor chars[i].code) and 0xff
        } else {
          chars[i] = (chars[i].code xor odd).toChar()
          odd = ((odd ushr 3 or (odd shl 5)) xor chars[i].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      decodedPool[index] = decoded
      return decoded
    }
  }
}
