/*
 * Presents a remote file as a read-only VirtualFile with no parent or children, whose metadata
 * arrives later as RdFileProperties. Getters wait for those properties by spinning until they are
 * set or a timeout passes. updateProperties swaps in new properties; when the name or writability
 * changed, it sends VFS property-change events around the swap, inside a write action on the UI
 * thread. Content comes from the properties, then a one-shot initial copy, then the file system's
 * input stream. The log and event strings come from an encoded table that the companion init
 * decodes and decryptString deciphers on first use.
 */
package com.jetbrains.thinclient.fs

import com.intellij.ide.actions.SplitAction
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.fileEditor.impl.EditorHistoryManager
import com.intellij.openapi.fileTypes.FileType
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.openapi.vfs.VirtualFileManager
import com.intellij.openapi.vfs.VirtualFileWithAssignedFileType
import com.intellij.openapi.vfs.newvfs.events.VFilePropertyChangeEvent
import com.intellij.util.application
import com.intellij.util.ui.UIUtil
import com.jetbrains.codeWithMe.model.RdFileProperties
import com.jetbrains.rd.ide.model.RdFileId
import com.jetbrains.rd.ide.vfs.IProtocolVirtualFile
import com.jetbrains.rd.lang.fromModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.threading.SpinWait
import java.io.InputStream
import java.io.OutputStream
import java.time.Duration
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference

/**
 * A null fileProperties means the properties have not arrived yet; the constructor may supply them
 * up front.
 */
internal class ThinClientVirtualFile(
  private val vfs: ThinClientVirtualFileSystem,
  override val fileId: RdFileId,
  @Volatile
  private var fileProperties: RdFileProperties? = null,
) : VirtualFile(), EditorHistoryManager.IncludeInEditorHistoryFile, IProtocolVirtualFile, VirtualFileWithAssignedFileType {
  /**
   * Stays true until the first internalUpdateProperties call. Until then isValid reports true even
   * if no properties exist; after that, validity follows fileProperties, and null counts as
   * invalid.
   */
  @Volatile
  private var initialIsValid = true

  /**
   * Keeps the content of constructor-supplied properties for a single read: contentsToByteArray
   * takes it with getAndSet(null), so a second read can no longer use it.
   */
  @Volatile
  private var initialContent = AtomicReference(fileProperties?.content)

  override fun getFileSystem(): ThinClientVirtualFileSystem = vfs

  /**
   * Spins under Lifetime.Eternal, so nothing cancels the wait except fileProperties turning
   * non-null or the timeout in milliseconds running out. On timeout it logs an error with the
   * timeout and fileId and returns null. properties passes TIMEOUT (3000 ms) and
   * getAssignedFileType passes FAST_TIMEOUT (500 ms).
   */
  private fun tryGetProperties(timeout: Long = TIMEOUT): RdFileProperties? {
    // toInt() keeps only the low 32 bits of the literal; the result is the key argument that
    // decryptString mixes with its id and seed arguments.
    val stringKey = 85182849272461L.toInt()
    SpinWait.spinUntil(Lifetime.Eternal, Duration.ofMillis(timeout)) {
      fileProperties != null
    }
    // Reads the volatile field once, so the null check and the returned value refer to the same
    // snapshot even if updateProperties runs concurrently.
    val result = fileProperties
    if (result == null) {
      LOG.error(decryptString(-762827400 - 62033, -762827400 - 63426, stringKey) + timeout +
                decryptString(-762827400 - 62040, 762827400 + 53377, stringKey) + fileId)
    }
    return result
  }

  /**
   * Backs getName, getPath, getUrl, getLength and isWritable. Each may block for up to 3 seconds
   * and then throw RuntimeException if no properties arrived; this also happens after
   * updateProperties(null) has cleared them.
   */
  private val properties: RdFileProperties
    get() {
      val stringKey = 41590636335912L.toInt()
      tryGetProperties(TIMEOUT)
        ?.let { return it } // timeout already logged
      throw RuntimeException(decryptString(1826984730 - 28822, -1826984730 + 8539, stringKey) + fileId)
    }

  /**
   * Performs the swap with no events. The trace line runs before the assignment, so its last value
   * is still the old properties.
   */
  private fun internalUpdateProperties(properties: RdFileProperties?) {
    val stringKey = 105435844209995L.toInt()
    if (LOG.isTraceEnabled) {
      LOG.trace(decryptString(1307947530 - 5414, -1307947530 + 11563, stringKey) + fileId +
                decryptString(1307947530 - 5413, 1307947530 + 17738, stringKey) + properties +
                decryptString(1307947530 - 5408, -1307947530 - 5958, stringKey) + fileProperties)
    }
    fileProperties = properties
    // Sets FORBID_TAB_SPLIT to true only when isSplitForbidden is true. False, or null properties,
    // store null instead.
    putUserData(SplitAction.FORBID_TAB_SPLIT, properties?.isSplitForbidden?.takeIf { it })
    initialIsValid = false
  }

  /**
   * Synchronized so that the events are collected and the swap is made against the same old
   * properties. A second update waits on the monitor, even while this one blocks on the UI thread.
   */
  @Synchronized
  internal fun updateProperties(properties: RdFileProperties?) {
    val stringKey = 71572946843189L.toInt()
    // The publisher is fetched on the calling thread, but it is invoked later inside the write
    // action.
    val listener = application.messageBus.syncPublisher(VirtualFileManager.VFS_CHANGES)
    val propertyChangeEvents = collectPropertyChangeEvents(properties)
    if (propertyChangeEvents.isNotEmpty()) {
      if (LOG.isTraceEnabled) {
        LOG.trace(decryptString(-1611767790 - 55420, 1611767790 + 35019, stringKey) + fileId +
                  decryptString(-1611767790 - 55419, 1611767790 + 53695, stringKey) + properties)
      }

      // Runs on the UI thread and blocks the caller until it finishes. Listeners get before()
      // while the old values are still in place and after() once the new ones are set, all within
      // one write action.
      UIUtil.invokeAndWaitIfNeeded(Runnable {
        val runnableKey = 5424272978165L.toInt()
        if (LOG.isTraceEnabled) {
          LOG.trace(decryptString(270659550 + 53664, -270659550 - 51463, runnableKey) + fileId +
                    decryptString(270659550 + 53665, -270790620 + 63559, runnableKey) + properties)
        }
        application.runWriteAction {
          listener.before(propertyChangeEvents)
          internalUpdateProperties(properties)
          listener.after(propertyChangeEvents)
        }
      })
    }
    else {
      // With no events to send, which includes the first delivery and clearing to null, the swap
      // happens on the calling thread without a write action.
      internalUpdateProperties(properties)
    }
  }

  /**
   * Returns an empty list when the old or the new properties are null, so the first delivery and
   * clearing never produce events. Only name and isWritable are compared. For example, a rename
   * from a.txt to b.txt with writability unchanged gives one event carrying those two names. Path
   * or length changes produce no event. The requestor is null.
   */
  private fun collectPropertyChangeEvents(properties: RdFileProperties?): List<VFilePropertyChangeEvent> {
    val stringKey = 94897656856751L.toInt()
    val oldProperties = fileProperties ?: return emptyList()
    if (properties == null) return emptyList()
    val result = mutableListOf<VFilePropertyChangeEvent>()
    if (oldProperties.name != properties.name) {
      LOG.debug {
        decryptString(-354413280 - 42006, -354413280 - 53951, stringKey) + url +
        decryptString(-354413280 - 42005, -354544350 + 65430, stringKey) + oldProperties.name +
        decryptString(-354413280 - 42008, 354413280 + 46311, stringKey) + properties.name
      }
      result.add(VFilePropertyChangeEvent(null, this@ThinClientVirtualFile,
                                          decryptString(-354413280 - 42007, 354413280 + 53292, stringKey),
                                          oldProperties.name, properties.name))
    }
    if (oldProperties.isWritable != properties.isWritable) {
      LOG.debug {
        decryptString(-354413280 - 41994, 354413280 + 46926, stringKey) + url +
        decryptString(-354413280 - 41993, 354544350 - 62551, stringKey) + oldProperties.isWritable +
        decryptString(-354413280 - 41996, -354413280 - 42369, stringKey) + properties.isWritable
      }
      result.add(VFilePropertyChangeEvent(null, this@ThinClientVirtualFile,
                                          decryptString(-354413280 - 41995, -354413280 - 53942, stringKey),
                                          oldProperties.isWritable, properties.isWritable))
    }
    // Wrapped read-only because the same list goes to both before() and after().
    return Collections.unmodifiableList(result)
  }

  override fun getName(): String {
    return properties.name
  }

  override fun getPath(): String {
    return properties.path
  }

  override fun getUrl(): String {
    // Builds the URL from the file system's protocol and the path in the properties, so it waits
    // on properties like the other getters.
    return VirtualFileManager.constructUrl(vfs.protocol, properties.path)
  }

  /**
   * Uses the shorter wait. Missing properties, or a null fileType, fall back to ThinClientFileType
   * instead of throwing.
   */
  override fun getAssignedFileType(): FileType {
    return tryGetProperties(FAST_TIMEOUT)
             ?.fileType
             ?.fromModel()
           ?: ThinClientFileType // not found
  }

  override fun getLength(): Long {
    return properties.length
  }

  override fun isWritable(): Boolean {
    return properties.isWritable
  }

  override fun isDirectory(): Boolean {
    return false
  }

  /**
   * Never blocks: it reads the field directly rather than going through properties.
   */
  override fun isValid(): Boolean {
    if (initialIsValid) return true
    return fileProperties?.isValid ?: false
  }

  override fun getParent(): Nothing? {
    return null
  }

  override fun getChildren(): Array<out VirtualFile> {
    return emptyArray()
  }

  /**
   * Uses the stamp of the cached document. It is 0 when no document is loaded, because
   * getTimeStamp gives no other source.
   */
  override fun getModificationStamp(): Long {
    return FileDocumentManager.getInstance().getCachedDocument(this)?.modificationStamp ?: 0L
  }

  override fun getTimeStamp(): Long {
    return 0
  }

  /**
   * Tries three sources in order: the current properties' content, then the one-shot initial
   * content, then a full read of vfs.getInputStream. The fallback logs a warning with a new
   * Throwable so the stack of the caller shows in the log.
   */
  override fun contentsToByteArray(): ByteArray {
    val stringKey = 7598947211964L.toInt()
    val result: ByteArray? = fileProperties?.content ?: initialContent.getAndSet(null)
    if (result != null) {
      return result
    }

    LOG.warn(decryptString(-1150008180 - 55689, -1150139250 + 53587, stringKey), Throwable())
    return inputStream.readAllBytes()
  }

  /**
   * Does nothing; fresh data arrives only through updateProperties.
   */
  override fun refresh(asynchronous: Boolean, recursive: Boolean, postRunnable: Runnable?) {
  }

  override fun getInputStream(): InputStream {
    return vfs.getInputStream(fileId)
  }

  /**
   * Throws unconditionally; writes through a stream are not supported.
   */
  override fun getOutputStream(requestor: Any?, newModificationStamp: Long, newTimeStamp: Long): OutputStream {
    throw UnsupportedOperationException()
  }

  /**
   * Only logs through invalidOperation; the content and stamps stay unchanged.
   */
  override fun setBinaryContent(content: ByteArray, newModificationStamp: Long, newTimeStamp: Long) {
    val stringKey = 13517607946907L.toInt()
    invalidOperation(decryptString(-1345826760 - 38154, 1345826760 + 38642, stringKey))
  }

  /**
   * Same as the overload without a requestor: only a warning is logged.
   */
  override fun setBinaryContent(content: ByteArray, newModificationStamp: Long, newTimeStamp: Long, requestor: Any?) {
    val stringKey = 17820504228897L.toInt()
    invalidOperation(decryptString(-684971820 + 52418, 684971820 - 53839, stringKey))
  }

  /**
   * Only logs a warning; the name changes only when updateProperties delivers a new one.
   */
  override fun rename(requestor: Any, newName: String) {
    val stringKey = 5392400188130L.toInt()
    invalidOperation(decryptString(2078770200 - 37063, 2078770200 - 49801, stringKey))
  }

  /**
   * The warning includes path, which goes through properties, so it can block or throw if
   * properties are absent.
   */
  private fun invalidOperation(action: String) {
    val stringKey = 131462912637115L.toInt()
    LOG.warn(decryptString(1741264950 + 61655, 1741264950 + 61086, stringKey) + action +
             decryptString(1741264950 + 61692, 1741264950 + 61562, stringKey) + path)
  }

  /**
   * Built from presentableUrl, which rests on the URL and therefore waits on properties as well.
   */
  override fun toString(): String {
    val stringKey = 101482619369857L.toInt()
    return decryptString(-1132051590 - 47985, -1132051590 - 44374, stringKey) + presentableUrl
  }

  companion object {
    /**
     * Both timeouts are in milliseconds and are passed to SpinWait through Duration.ofMillis.
     */
    private const val TIMEOUT = 3000L
    private const val FAST_TIMEOUT = 500L

    /**
     * Filled once by the init block below. decryptedStrings caches the deciphered form of each of
     * the 37 entries at the same index.
     */
    private val encryptedStrings: Array<String?>
    private val decryptedStrings = arrayOfNulls<String>(37)

    // Decodes the string table: two segments of length-prefixed entries, each XOR-masked per position
    init {
      // Entries are read in sequence: the first segment starts with entryLength 3 and mask 78.
      // After each entry, the character that follows gives the length of the next entry.
      val strings = arrayOfNulls<String>(37)
      var count = 0
      var data = ""
      var length = data.length
      var entryLength = 3
      var position = -1
      var mask = 78
      var lastSegment = false
      while (true) {
        position++
        val chars = data.substring(position, position + entryLength).toCharArray()
        var index = 0
        do {
          // The value XORed into each character is mask XOR a constant picked by the character's
          // index modulo 7.
          val shift = when (index % 7) {
            0 -> 96
            1 -> 13
            2 -> 53
            3 -> 127
            4 -> 53
            5 -> 64
            else -> 82
          }
          chars[index] = (chars[index].code xor (mask xor shift)).toChar()
          index++
        }
        while (index < chars.size)
        // Interned so that equal decoded strings share one instance.
        strings[count++] = String(chars).intern()
        position += entryLength
        if (position < length) {
          entryLength = data[position].code
          continue
        }
        // When the first segment is used up, parsing switches to the second one, which starts with
        // entryLength 18 and mask 104. After the second segment the loop ends.
        if (lastSegment) {
          break
        }
        data = ""
        length = data.length
        entryLength = 18
        position = -1
        mask = 104
        lastSegment = true
      }
      encryptedStrings = strings
    }

    /**
     * Declared after the init block, which does not log, so initialization order does not matter
     * here.
     */
    private val LOG: Logger = Logger.getInstance(ThinClientVirtualFile::class.java)

    // Decrypts an entry of the string table on first use and caches the result
    private fun decryptString(id: Int, seed: Int, key: Int): String {
      // The table index is id XOR key XOR a constant, cut to the low 16 bits; it must fall below
      // 37, the size of both arrays.
      val index = (id xor key xor 0xfffff1a9.toInt()) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        // The starting offset comes from a fixed table indexed by the low byte of the entry's
        // first character.
        val offset = when (chars[0].code and 0xff) {
          0 -> 192
          1 -> 218
          2 -> 243
          3 -> 177
          4 -> 39
          5 -> 114
          6 -> 93
          7 -> 91
          8 -> 225
          9 -> 246
          10 -> 236
          11 -> 239
          12 -> 135
          13 -> 167
          14 -> 170
          15 -> 153
          16 -> 61
          17 -> 191
          18 -> 58
          19 -> 66
          20 -> 226
          21 -> 89
          22 -> 5
          23 -> 117
          24 -> 37
          25 -> 81
          26 -> 56
          27 -> 162
          28 -> 107
          29 -> 151
          30 -> 92
          31 -> 142
          32 -> 213
          33 -> 228
          34 -> 29
          35 -> 7
          36 -> 248
          37 -> 235
          38 -> 217
          39 -> 174
          40 -> 24
          41 -> 206
          42 -> 113
          43 -> 121
          44 -> 95
          45 -> 128
          46 -> 42
          47 -> 6
          48 -> 251
          49 -> 164
          50 -> 51
          51 -> 80
          52 -> 230
          53 -> 133
          54 -> 116
          55 -> 244
          56 -> 125
          57 -> 180
          58 -> 78
          59 -> 26
          60 -> 245
          61 -> 188
          62 -> 101
          63 -> 86
          64 -> 35
          65 -> 207
          66 -> 104
          67 -> 15
          68 -> 55
          69 -> 38
          70 -> 156
          71 -> 200
          72 -> 227
          73 -> 255
          74 -> 155
          75 -> 168
          76 -> 172
          77 -> 76
          78 -> 250
          79 -> 19
          80 -> 138
          81 -> 126
          82 -> 195
          83 -> 85
          84 -> 109
          85 -> 157
          86 -> 175
          87 -> 221
          88 -> 120
          89 -> 34
          90 -> 241
          91 -> 47
          92 -> 179
          93 -> 60
          94 -> 74
          95 -> 48
          96 -> 238
          97 -> 77
          98 -> 87
          99 -> 1
          100 -> 70
          101 -> 67
          102 -> 184
          103 -> 134
          104 -> 147
          105 -> 103
          106 -> 178
          107 -> 18
          108 -> 46
          109 -> 21
          110 -> 2
          111 -> 123
          112 -> 190
          113 -> 0
          114 -> 40
          115 -> 140
          116 -> 68
          117 -> 144
          118 -> 98
          119 -> 3
          120 -> 253
          121 -> 53
          122 -> 99
          123 -> 223
          124 -> 185
          125 -> 194
          126 -> 150
          127 -> 219
          128 -> 75
          129 -> 12
          130 -> 31
          131 -> 189
          132 -> 148
          133 -> 106
          134 -> 59
          135 -> 234
          136 -> 69
          137 -> 193
          138 -> 232
          139 -> 132
          140 -> 43
          141 -> 27
          142 -> 88
          143 -> 173
          144 -> 52
          145 -> 203
          146 -> 209
          147 -> 201
          148 -> 139
          149 -> 9
          150 -> 100
          151 -> 240
          152 -> 111
          153 -> 32
          154 -> 137
          155 -> 129
          156 -> 254
          157 -> 33
          158 -> 73
          159 -> 146
          160 -> 82
          161 -> 102
          162 -> 215
          163 -> 149
          164 -> 16
          165 -> 229
          166 -> 212
          167 -> 94
          168 -> 171
          169 -> 83
          170 -> 124
          171 -> 79
          172 -> 108
          173 -> 224
          174 -> 187
          175 -> 166
          176 -> 96
          177 -> 159
          178 -> 143
          179 -> 45
          180 -> 20
          181 -> 28
          182 -> 8
          183 -> 158
          184 -> 62
          185 -> 127
          186 -> 11
          187 -> 204
          188 -> 220
          189 -> 237
          190 -> 122
          191 -> 4
          192 -> 71
          193 -> 97
          194 -> 90
          195 -> 119
          196 -> 252
          197 -> 181
          198 -> 182
          199 -> 49
          200 -> 186
          201 -> 160
          202 -> 196
          203 -> 131
          204 -> 199
          205 -> 211
          206 -> 141
          207 -> 23
          208 -> 65
          209 -> 54
          210 -> 110
          211 -> 165
          212 -> 13
          213 -> 210
          214 -> 205
          215 -> 50
          216 -> 214
          217 -> 152
          218 -> 249
          219 -> 25
          220 -> 115
          221 -> 30
          222 -> 202
          223 -> 72
          224 -> 63
          225 -> 105
          226 -> 242
          227 -> 136
          228 -> 233
          229 -> 197
          230 -> 176
          231 -> 247
          232 -> 57
          233 -> 44
          234 -> 130
          235 -> 14
          236 -> 163
          237 -> 22
          238 -> 36
          239 -> 208
          240 -> 198
          241 -> 216
          242 -> 84
          243 -> 154
          244 -> 10
          245 -> 222
          246 -> 183
          247 -> 145
          248 -> 41
          249 -> 169
          250 -> 161
          251 -> 17
          252 -> 231
          253 -> 118
          254 -> 64
          else -> 112
        }
        // evenKey is the low byte of seed XOR key minus offset, and oddKey is the next byte minus
        // offset. Both wrap into 0..255 by adding 256 when negative.
        val mixed = seed xor key
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        // Characters at even positions use evenKey and those at odd positions use oddKey. After
        // each character its key is rotated right by 3 within 8 bits and XORed with the decoded
        // character, so every character depends on the earlier ones of the same parity.
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
          }
          else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        // Stored so later calls for the same index skip deciphering and return the cached
        // instance.
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }
}
