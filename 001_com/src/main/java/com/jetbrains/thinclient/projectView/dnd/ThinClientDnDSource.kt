/*
 * Supplies the drag source for the thin-client project view tree: a drag may start when anything
 * is selected, the selected nodes' ids and the first node's name are packed into a drag bean, and
 * dragged items are given a display name. When a drag of project-view items ends unsuccessfully
 * and the drop point lies outside the pane's root pane, the ids are turned into a copy request
 * from the backend to the client file system, which is scheduled off the EDT. The message keys for
 * the local-file label are stored packed in the companion object. They are unpacked into a slot
 * table when the class initializes and decoded on first use, with each slot's result cached.
 */
package com.jetbrains.thinclient.projectView.dnd

import com.intellij.ide.dnd.DnDAction
import com.intellij.ide.dnd.DnDDragStartBean
import com.intellij.ide.dnd.DnDEvent
import com.intellij.openapi.application.EDT
import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndAction
import com.jetbrains.codeWithMe.model.DndFileFromBackendToClientFs
import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType
import com.jetbrains.rdclient.projectView.DnDClientSource
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.awt.Point
import java.awt.datatransfer.DataFlavor
import java.awt.datatransfer.UnsupportedFlavorException
import java.awt.dnd.DragSourceDropEvent
import java.io.File
import java.io.IOException
import javax.swing.SwingUtilities

class ThinClientDnDSource(private val pane: ThinClientProjectViewPane) : DnDClientSource(pane) {
  /**
   * A drag may begin when at least one user object is selected, even if none is a
   * ThinClientProjectViewNode; in that case startDragging returns null and the drag is abandoned.
   */
  override fun canStartDragging(action: DnDAction?, dragOrigin: Point) =
    pane.selectedUserObjects.any()

  override fun startDragging(action: DnDAction?, dragOrigin: Point): DnDDragStartBean? {
    val items = pane.selectedUserObjects.mapNotNull { it as? ThinClientProjectViewNode }

    if (items.isEmpty()) return null

    // The label is the first node's name even when several nodes are dragged, and nodes without an
    // id are skipped; if no ids remain there is nothing to send, so null cancels the drag.
    val name = items.first().name
    val ids = items.mapNotNull { it.id }
    if (ids.isEmpty()) return null
    return DnDDragStartBean(ThinClientDndAttachedObject.ProjectViewItems(name, ids))
  }

  /**
   * Local files get a label built by getCopiedFileName, and any other attached object has no name.
   */
  override fun getName(bean: DnDDragStartBean): String? =
    when (val attachedObject = bean.attachedObject) {
      is ThinClientDndAttachedObject.ProjectViewItems -> attachedObject.name
      is ThinClientDndAttachedObject.LocalFiles -> getCopiedFileName(attachedObject)
      else -> null
    }

  override fun dragDropEnd(dragEvent: DnDEvent?, dropEvent: DragSourceDropEvent?) {
    // The method acts only when the drop was reported unsuccessful, so a drop that a target
    // accepted is left to that target.
    if (dragEvent == null || dropEvent == null || dropEvent.dropSuccess) return
    val attachedObject = dragEvent.attachedObject

    // Only project-view items can be copied out to the client file system; local-file drags end
    // here.
    if (attachedObject !is ThinClientDndAttachedObject.ProjectViewItems) return

    // The body runs on the EDT because it reads the Swing tree and its root pane.
    pane.binding.lifetime.coroutineScope.launch(Dispatchers.EDT) {
      val originPoint = dropEvent.location ?: return@launch
      val rootPane = SwingUtilities.getRootPane(pane.tree) ?: return@launch
      // The point is converted in place from screen coordinates to root-pane coordinates, which is
      // what contains expects; without this, the inside test would compare screen positions
      // against pane bounds.
      SwingUtilities.convertPointFromScreen(originPoint, rootPane)

      // If the drop event is inside the pane, just ignore it
      if (rootPane.contains(originPoint)) return@launch

      val request = createProjectViewToClientFsDndRequest(attachedObject) ?: return@launch

      // The backend request is scheduled on Dispatchers.Default, so the EDT is not held while it
      // is sent.
      withContext(Dispatchers.Default) {
        scheduleRunDndActionOnBackend(request, pane)
      }
    }
  }

  /**
   * Every dragged id goes into one Copy request with no ordering; the request does not depend on
   * where the drop happened.
   */
  fun createProjectViewToClientFsDndRequest(source: ThinClientDndAttachedObject.ProjectViewItems): AbstractRdProjectViewDndAction? =
    DndFileFromBackendToClientFs(
      selectedItemsIds = source.ids,
      dndActionType = RdDndActionType.Copy,
      orderType = RdDndOrderType.None,
    )

  private fun getCopiedFileName(data: ThinClientDndAttachedObject.LocalFiles): String? {
    val transferable = data.filesTransferable
    val transferableFlavor = DataFlavor.javaFileListFlavor

    // A missing transferable, a flavor that is not offered, or a read that throws all give a null
    // list, which is handled the same way as an empty one below.
    val transferData = if (transferable != null && transferable.isDataFlavorSupported(transferableFlavor)) {
      try {
        @Suppress("UNCHECKED_CAST")
        transferable.getTransferData(transferableFlavor) as? MutableList<File>
      }
      catch (_: UnsupportedFlavorException) {
        null
      }
      catch (_: IOException) {
        null
      }
    }
    else {
      null
    }

    // With no readable files, a fixed message is used. Otherwise the message gets the first file's
    // name and the count of the other files; for example, three files give the first name and 2.
    if (transferData.isNullOrEmpty()) return PlatformFrontendSplitBundle.message(decodeString(-1921824973, 1921830885, 1921839266))

    return PlatformFrontendSplitBundle.message(decodeString(-1921824964, -1921833386, 1921839266),
                                               transferData.first().name, transferData.size - 1)
  }

  companion object {
    /**
     * keyParts receives the unmasked parts during init, and keyCache holds each slot's decoded
     * string after its first decodeString call; both arrays have 9 slots.
     */
    private val keyParts = arrayOfNulls<String>(9)
    private val keyCache = arrayOfNulls<String>(9)

    init {
      // The first call fills slots from 0 and returns the next free slot, and the second call
      // starts there, so the two blobs occupy consecutive slots.
      val count = unpackParts("", 4, 126, 0)
      unpackParts("", 32, 81, count)
    }

    // Splits a blob of length-prefixed parts, unmasks each part and stores it from the given slot on
    private fun unpackParts(blob: String, firstLength: Int, mask: Int, start: Int): Int {
      // The caller supplies the first part's length. Each later part is preceded by a single
      // character whose code is that part's length, and the loop stops once the offset reaches the
      // end of the blob.
      var count = start
      var length = firstLength
      var offset = 0
      while (true) {
        val chars = blob.substring(offset, offset + length).toCharArray()
        for (j in chars.indices) {
          // The per-character mask depends on the position within the part, cycling every 7
          // characters, and is combined with the caller's mask before the XOR.
          val positionMask = when (j % 7) {
            0 -> 33
            1 -> 75
            2 -> 61
            3 -> 118
            4 -> 95
            5 -> 82
            else -> 11
          }
          chars[j] = (chars[j].code xor (mask xor positionMask)).toChar()
        }
        // Interned parts go into consecutive slots, and the returned count is one past the last
        // slot written.
        keyParts[count++] = String(chars).intern()
        offset += length
        if (offset >= blob.length) return count
        length = blob[offset].code
        offset++
      }
    }

    // Decodes a stored string constant once and caches the result
    private fun decodeString(index: Int, seed: Int, salt: Int): String {
      // The slot comes from XORing the index with the salt and a constant, keeping the low 16
      // bits. It must fall within the 9 filled slots, or the array access or the null assertion
      // fails.
      val slot = (index xor salt xor 0xffffb796.toInt()) and 0xffff
      // A slot already decoded returns its cached string without repeating the work.
      keyCache[slot]?.let { return it }
      val chars = keyParts[slot]!!.toCharArray()
      // The first character's low byte selects a shift from a 256-entry table; the same shift is
      // subtracted from both starting keys.
      val shift = when (chars[0].code and 0xff) {
        0 -> 7
        1 -> 196
        2 -> 200
        3 -> 161
        4 -> 254
        5 -> 118
        6 -> 216
        7 -> 123
        8 -> 87
        9 -> 137
        10 -> 178
        11 -> 46
        12 -> 153
        13 -> 145
        14 -> 242
        15 -> 26
        16 -> 227
        17 -> 55
        18 -> 162
        19 -> 101
        20 -> 218
        21 -> 90
        22 -> 170
        23 -> 146
        24 -> 222
        25 -> 154
        26 -> 20
        27 -> 121
        28 -> 42
        29 -> 232
        30 -> 66
        31 -> 177
        32 -> 191
        33 -> 58
        34 -> 15
        35 -> 233
        36 -> 91
        37 -> 112
        38 -> 237
        39 -> 132
        40 -> 41
        41 -> 230
        42 -> 89
        43 -> 252
        44 -> 149
        45 -> 51
        46 -> 79
        47 -> 14
        48 -> 85
        49 -> 49
        50 -> 124
        51 -> 88
        52 -> 205
        53 -> 173
        54 -> 74
        55 -> 60
        56 -> 64
        57 -> 122
        58 -> 35
        59 -> 221
        60 -> 175
        61 -> 152
        62 -> 213
        63 -> 97
        64 -> 171
        65 -> 59
        66 -> 194
        67 -> 195
        68 -> 72
        69 -> 165
        70 -> 144
        71 -> 95
        72 -> 215
        73 -> 245
        74 -> 166
        75 -> 23
        76 -> 22
        77 -> 128
        78 -> 185
        79 -> 182
        80 -> 236
        81 -> 12
        82 -> 47
        83 -> 223
        84 -> 8
        85 -> 33
        86 -> 253
        87 -> 176
        88 -> 127
        89 -> 250
        90 -> 234
        91 -> 138
        92 -> 48
        93 -> 204
        94 -> 156
        95 -> 142
        96 -> 99
        97 -> 92
        98 -> 34
        99 -> 225
        100 -> 187
        101 -> 143
        102 -> 25
        103 -> 2
        104 -> 70
        105 -> 71
        106 -> 24
        107 -> 116
        108 -> 159
        109 -> 125
        110 -> 83
        111 -> 61
        112 -> 38
        113 -> 183
        114 -> 139
        115 -> 188
        116 -> 104
        117 -> 235
        118 -> 75
        119 -> 80
        120 -> 190
        121 -> 180
        122 -> 126
        123 -> 52
        124 -> 45
        125 -> 57
        126 -> 105
        127 -> 28
        128 -> 208
        129 -> 27
        130 -> 113
        131 -> 44
        132 -> 84
        133 -> 246
        134 -> 239
        135 -> 69
        136 -> 167
        137 -> 140
        138 -> 18
        139 -> 150
        140 -> 155
        141 -> 172
        142 -> 103
        143 -> 184
        144 -> 67
        145 -> 160
        146 -> 228
        147 -> 96
        148 -> 40
        149 -> 109
        150 -> 106
        151 -> 6
        152 -> 54
        153 -> 19
        154 -> 135
        155 -> 86
        156 -> 56
        157 -> 206
        158 -> 231
        159 -> 9
        160 -> 163
        161 -> 53
        162 -> 199
        163 -> 114
        164 -> 94
        165 -> 197
        166 -> 211
        167 -> 102
        168 -> 151
        169 -> 209
        170 -> 198
        171 -> 63
        172 -> 17
        173 -> 157
        174 -> 249
        175 -> 130
        176 -> 50
        177 -> 192
        178 -> 179
        179 -> 201
        180 -> 31
        181 -> 82
        182 -> 39
        183 -> 207
        184 -> 241
        185 -> 244
        186 -> 65
        187 -> 16
        188 -> 243
        189 -> 181
        190 -> 224
        191 -> 251
        192 -> 120
        193 -> 186
        194 -> 98
        195 -> 100
        196 -> 0
        197 -> 78
        198 -> 21
        199 -> 10
        200 -> 148
        201 -> 76
        202 -> 136
        203 -> 248
        204 -> 81
        205 -> 210
        206 -> 147
        207 -> 169
        208 -> 217
        209 -> 164
        210 -> 36
        211 -> 129
        212 -> 214
        213 -> 43
        214 -> 119
        215 -> 13
        216 -> 189
        217 -> 115
        218 -> 32
        219 -> 134
        220 -> 11
        221 -> 203
        222 -> 158
        223 -> 62
        224 -> 29
        225 -> 117
        226 -> 107
        227 -> 68
        228 -> 30
        229 -> 133
        230 -> 229
        231 -> 5
        232 -> 168
        233 -> 111
        234 -> 108
        235 -> 202
        236 -> 247
        237 -> 240
        238 -> 226
        239 -> 141
        240 -> 174
        241 -> 93
        242 -> 1
        243 -> 4
        244 -> 238
        245 -> 219
        246 -> 255
        247 -> 37
        248 -> 77
        249 -> 110
        250 -> 212
        251 -> 220
        252 -> 73
        253 -> 3
        254 -> 131
        else -> 193
      }
      // The starting keys are the low byte and the second byte of seed XOR salt, each reduced by
      // the shift and wrapped into 0..255. For example, a byte of 10 with a shift of 26 gives -16,
      // which wraps to 240.
      val mixed = seed xor salt
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256
      // Even and odd positions use separate running keys. After a character is decoded, its key is
      // rotated right by 3 within 8 bits and XORed with the decoded character, so each character
      // affects the next key of the same parity. Decoding therefore has to run in order from the
      // first character.
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      // The decoded string is interned and stored in the slot, so later calls with the same
      // arguments return the same instance.
      val decoded = String(chars).intern()
      keyCache[slot] = decoded
      return decoded
    }
  }
}
