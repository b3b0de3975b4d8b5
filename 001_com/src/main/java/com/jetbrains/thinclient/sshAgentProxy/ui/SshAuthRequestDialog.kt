/*
 * Builds the dialog that asks the user how to answer an SSH agent request from a local process. It
 * shows the requester's pid and executable, offers a choice between the local agent and a key file
 * (with a path check), and offers a provide-access option. A link toggles a read-only view of the
 * process tree or command line. The Kotlin UI DSL binds the controls to AuthDialogState, and
 * values are written back only when applyChangesToState runs. The shared commandLineVisible
 * property drives both the link text and the text area's visibility, and the companion supplies
 * bundle keys from a lazily decoded string table plus a static flow key that selects other
 * branches.
 */
package com.jetbrains.thinclient.sshAgentProxy.ui

import com.intellij.icons.AllIcons
import com.intellij.ide.flow.CallFrame
import com.intellij.openapi.application.EDT
import com.intellij.openapi.observable.properties.AtomicProperty
import com.intellij.openapi.ui.DialogBuilder
import com.intellij.openapi.ui.DialogPanel
import com.intellij.openapi.ui.ValidationInfo
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.components.JBTextField
import com.intellij.ui.dsl.builder.AlignX
import com.intellij.ui.dsl.builder.IntelliJSpacingConfiguration
import com.intellij.ui.dsl.builder.RightGap
import com.intellij.ui.dsl.builder.TopGap
import com.intellij.ui.dsl.builder.bindItem
import com.intellij.ui.dsl.builder.bindText
import com.intellij.ui.dsl.builder.panel
import com.intellij.ui.dsl.builder.selected
import com.intellij.ui.dsl.builder.toMutableProperty
import com.intellij.ui.dsl.builder.toNullableProperty
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.sshAgentProxy.ForwardingType
import com.jetbrains.thinclient.sshAgentProxy.ProvideAccessType
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.awt.BorderLayout
import java.awt.Dimension
import java.nio.file.Files
import java.nio.file.Path
import javax.swing.JPanel
import javax.swing.JTextArea
import javax.swing.ScrollPaneConstants
import javax.swing.SwingUtilities

/**
 * A DialogBuilder whose centre panel is built once in init from the given state and requester
 * info. The coroutine scope is used only to load the autodetected key path off the EDT.
 */
internal class SshAuthRequestDialog(
    private val coroutineScope: CoroutineScope,
    private val authDialogState: AuthDialogState,
    requesterProcess: SshRequesterProcessInfo
) : DialogBuilder() {
    /**
     * Starts false, so the command-line area is hidden at first. The link flips it, and
     * afterChange listeners registered while the panel is built update both the link text and the
     * scroll pane.
     */
    private val commandLineVisible = AtomicProperty(false)
    /**
     * Kept so that applyChangesToState can push the DSL bindings into authDialogState. It is
     * assigned in init from the second element of the pair createAuthRequestPanel returns.
     */
    private val dialogPanel: DialogPanel

    init {
        // The destructured local shadows the field, which is why the next lines assign through
        // this. Building the panel also registers the commandLineVisible listeners, so it must
        // happen before the dialog is shown.
        val (rootPanel, dialogPanel) = createAuthRequestPanel(authDialogState, requesterProcess)
        val flowKey = getFlowKey()
        this.dialogPanel = dialogPanel
        setCenterPanel(rootPanel)
        // Button captions and the title come from bundle keys resolved through the companion's
        // string table.
        addCancelAction().setText(PlatformFrontendSplitBundle.message(decryptString(-1969326750 - 15491, 1969326750 + 25464, 27266778035592L.toInt())))
        addOkAction().setText(PlatformFrontendSplitBundle.message(decryptString(-1969326750 - 15498, 1969326750 + 17445, 27266778035592L.toInt())))
        setTitle(PlatformFrontendSplitBundle.message(decryptString(-1969326750 - 15497, -1969326750 - 18452, 27266778035592L.toInt())))
        // With a flow key set, a zero-filled three-int array is pushed onto CallFrame. With no
        // flow key set, nothing is pushed.
        if (flowKey != null) {
            CallFrame.push(IntArray(3))
        }
    }

    /**
     * Runs every DSL binding's apply step: key path, forwarding type and provide-access type are
     * copied into authDialogState. Until this is called, edits in the dialog leave the state
     * untouched, and nothing in this class calls it.
     */
    fun applyChangesToState() {
        dialogPanel.apply()
    }

    /**
     * Returns the outer BorderLayout panel, which also carries the command-line scroll pane. It
     * also returns the inner DSL panel, which owns the bindings and the apply-time validation that
     * applyChangesToState relies on.
     */
    private fun createAuthRequestPanel(authDialogState: AuthDialogState, requesterProcess: SshRequesterProcessInfo): Pair<JPanel, DialogPanel> {
        val dialogPanel = panel {
            row {
                label(PlatformFrontendSplitBundle.message(decryptString(567402030 + (-3204).toChar().code, 567533100 - (-1495).toChar().code, 111124256300275L.toInt())))
            }
            panel {
                // The empty anonymous subclass gives customizeSpacingConfiguration a configuration
                // instance scoped to the pid and executable rows only.
                val spacingConfiguration = object : IntelliJSpacingConfiguration() {}
                customizeSpacingConfiguration(spacingConfiguration) {
                    row {
                        comment(PlatformFrontendSplitBundle.message(decryptString(1087225650 + 25544, -1087225650 - 26472, 124215836438433L.toInt()))).gap(RightGap.SMALL)
                        label(requesterProcess.pid.toString())
                    }
                    row {
                        comment(PlatformFrontendSplitBundle.message(decryptString(336587760 - 9820, 336587760 + 4218, 1224402241744L.toInt()))).gap(RightGap.SMALL)
                        label(requesterProcess.executable.toString())
                    }
                }
            }
            // The group has an empty title. Each radio button carries a ForwardingType value, and
            // the bind call after the block maps the selected button to
            // connectionParams.forwardingType.
            val buttonsGroup = buttonsGroup("") {
                row {
                    radioButton(PlatformFrontendSplitBundle.message(decryptString(-1280553900 - 5636, 1280553900 + 13731, 43596932479761L.toInt())), ForwardingType.LocalAgent)
                        .gap(RightGap.SMALL)
                    // The help icon's tooltip text is taken from the bundle.
                    icon(AllIcons.General.ContextHelp).applyToComponent {
                        toolTipText = PlatformFrontendSplitBundle.message(decryptString(1264956570 - 1472, 1264956570 - 3142, 125886756414362L.toInt()))
                    }
                }
                row {
                    val keyPathRadioButton = radioButton(PlatformFrontendSplitBundle.message(decryptString(-1325379840 + -(-18579).toChar().code, 1325379840 + 26336, 94874502159068L.toInt())), ForwardingType.SpecifiedKey).gap(RightGap.SMALL)
                    // Any edit to the path field selects the key-path radio button, so typing a
                    // path implies ForwardingType.SpecifiedKey without a separate click.
                    val keyTextField = textFieldWithBrowseButton(PlatformFrontendSplitBundle.message(decryptString(-1325379840 + -(-18580).toChar().code, -1325379840 + -(-19045).toChar().code, 94874502159068L.toInt())))
                        .align(AlignX.FILL)
                        .onChanged {
                            keyPathRadioButton.selected(true)
                        }
                        .validationOnApply {
                            // The file check runs only while the key-path option is selected.
                            // Choosing the local agent skips it even if the field holds a stale
                            // path.
                            if (keyPathRadioButton.component.isSelected) {
                                validateKeyPathInput(it.text, authDialogState.connectionParams.autodetectedKeyPath)
                            } else {
                                null
                            }
                        }
                        .bindText(authDialogState.connectionParams::keyPath)
                    // The autodetected path is read on the IO dispatcher and then shown on the EDT
                    // as placeholder text, not as the field's value. If it is null, the coroutine
                    // returns and no placeholder is set, and the placeholder is also skipped if
                    // the inner field is not a JBTextField.
                    coroutineScope.launch(Dispatchers.IO) {
                        val autodetectedKeyPath = authDialogState.connectionParams.autodetectedKeyPath ?: return@launch
                        withContext(Dispatchers.EDT) {
                            (keyTextField.component.textField as? JBTextField)?.emptyText?.text = autodetectedKeyPath
                        }
                    }
                }
            }
            // Runs after the group is built so that every radio button value is known. On apply,
            // the selected button's ForwardingType is written to the state.
            buttonsGroup.bind((authDialogState.connectionParams::forwardingType).toMutableProperty(), ForwardingType::class.java)

            // The combo box lists every ProvideAccessType entry. The nullable-property binding
            // lets it read and write authDialogState.provideAccessType.
            row (PlatformFrontendSplitBundle.message(decryptString(1985710500 - 24302, -1985710500 - -7415, 125436505581504L.toInt()))) {
                comboBox(ProvideAccessType.entries)
                    .align(AlignX.FILL)
                    .bindItem((authDialogState::provideAccessType).toNullableProperty())
            }.topGap(TopGap.SMALL)

            // With no flow key, each click inverts commandLineVisible. The listener below then
            // swaps the link caption to match the new value.
            row {
                link(getLinkText()) {
                    val flowKey = getFlowKey()
                    val visible = commandLineVisible.get()
                    commandLineVisible.set(if (flowKey == null) !visible else visible)
                }.applyToComponent {
                    commandLineVisible.afterChange { text = getLinkText() }
                }
            }
        }
        val flowKey = getFlowKey()

        // The DSL panel goes into the root panel with a layout constraint from the string table.
        // The scroll pane is added later with a second constraint.
        val rootPanel = JPanel(BorderLayout()).apply {
            add(dialogPanel, decryptString(-388360410 + -(-22969).toChar().code, 388491480 - (-444).toChar().code, 133860857298317L.toInt()))
        }

        // Word wrapping is used only when there is no process tree. For example, a null
        // processTree means fullCommandLine is shown wrapped and the horizontal bar is never
        // needed, while a tree keeps its line layout and scrolls sideways as needed.
        val wrapCommandLine = requesterProcess.processTree == null

        val processTreeString = requesterProcess.processTree ?: requesterProcess.fullCommandLine

        // The area is read-only and sized to five rows; any further text scrolls vertically.
        val processTreeTextArea = JTextArea(processTreeString).apply {
            lineWrap = wrapCommandLine
            wrapStyleWord = wrapCommandLine
            rows = 5
            isEditable = false
        }
        // The pane's starting visibility matches commandLineVisible. Each change is then applied
        // through the listener below.
        val scrollPane = ScrollPaneFactory.createScrollPane(processTreeTextArea, true).apply {
            isVisible = commandLineVisible.get()
            commandLineVisible.afterChange { visible ->
                val currentFlowKey = getFlowKey()
                val window = SwingUtilities.windowForComponent(this)
                if (currentFlowKey == null) {
                    // The pane is resized only once the window is showing. After revalidating, the
                    // window's height is set to its preferred height and its width is kept, so the
                    // dialog grows when the area appears and shrinks when it is hidden.
                    if (window?.isShowing == true) {
                        isVisible = visible
                        revalidate()
                        window.revalidate()
                        window.setSize(window.width, window.preferredSize.height)
                    }
                } else {
                    val height = if (window.isShowing) 1 else 0
                    window.setSize(window.width, height)
                }
            }
            // With no flow key, the horizontal policy follows wrapCommandLine: wrapped text never
            // gets a horizontal bar, and unwrapped text gets one as needed.
            horizontalScrollBarPolicy = if (flowKey == null) {
                if (wrapCommandLine) ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER else ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED
            } else {
                if (wrapCommandLine) 1 else 0
            }
            verticalScrollBarPolicy = ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED
        }

        rootPanel.add(scrollPane, decryptString(-388360410 + -(-22955).toChar().code, -388491480 - -(-897).toChar().code, 133860857298317L.toInt()))

        // This sets a minimum width of 450 pixels. The height component is -1.
        rootPanel.minimumSize = Dimension(450, -1)

        return Pair(rootPanel, dialogPanel)
    }

    /**
     * Returns null when the key path is acceptable, otherwise a ValidationInfo with a bundle
     * message. With no flow key, non-empty text must name an existing file; for example, a typed
     * path that does not exist yields the error. Empty text is accepted when the autodetected path
     * exists on disk.
     */
    private fun validateKeyPathInput(text: String, autoDetectedKeyPath: String?): ValidationInfo? {
        val flowKey = getFlowKey()
        val exists = if (flowKey != null) {
            Files.exists(Path.of(if (text.isEmpty()) text else autoDetectedKeyPath))
        } else if (text.isNotEmpty()) {
            Files.exists(Path.of(text))
        } else if (autoDetectedKeyPath != null && Files.exists(Path.of(autoDetectedKeyPath))) {
            return null
        } else {
            Files.exists(Path.of(text))
        }

        return if (exists) null else ValidationInfo(PlatformFrontendSplitBundle.message(decryptString(209712000 + 7292, 209712000 + 32056, 74586611794595L.toInt())))
    }

    /**
     * Chooses between two bundle messages according to whether the command-line area is currently
     * visible. The listener registered in createAuthRequestPanel calls it again after each toggle.
     */
    private fun getLinkText(): String {
        val flowKey = getFlowKey()
        val visible = commandLineVisible.get()
        if (flowKey != null && visible) {
            throw NoWhenBranchMatchedException()
        }
        return if (visible) {
            PlatformFrontendSplitBundle.message(decryptString(-305655240 - -(-3032).toChar().code, -305524170 + -(-808).toChar().code, 13082164808490L.toInt()))
        } else {
            PlatformFrontendSplitBundle.message(decryptString(-305655240 - -(-3031).toChar().code, -305524170 + -(-12834).toChar().code, 13082164808490L.toInt()))
        }
    }

    /**
     * The companion holds state shared by every dialog instance: the static flow key and the
     * string tables behind all bundle keys and layout constraints.
     */
    companion object {
        // Switches the alternative code paths when set to a non-null value.
        private var currentFlowKey: String? = null
        /**
         * Holds the masked entries produced by unpackStringTable. decryptString turns each entry
         * into its final text.
         */
        private val packedStrings: Array<String?>
        /**
         * A cache with the same 35 slots, filled one slot at a time on the first request for that
         * slot.
         */
        private val decodedStrings: Array<String?>

        init {
            // The companion init runs when the class is loaded, before any instance exists. The
            // tables are therefore ready before the instance init calls decryptString.
            setFlowKey(null)
            packedStrings = unpackStringTable()
            decodedStrings = arrayOfNulls(35)
        }

        @JvmStatic
        fun setFlowKey(flowKey: String?) {
            currentFlowKey = flowKey
        }

        @JvmStatic
        fun getFlowKey(): String? {
            return currentFlowKey
        }

        // Splits the packed literals into length-prefixed chunks and unmasks each chunk.
        private fun unpackStringTable(): Array<String?> {
            // There are 35 slots, matching decodedStrings, and count tracks the next free one.
            val strings = arrayOfNulls<String>(35)
            var count = 0
            var packed = ""
            var packedLength = packed.length
            var chunkLength = 14
            var seed = 109
            var lastPart = false
            var position = -1
            // Each pass reads one chunk starting just after the current position. The character
            // right after a chunk gives the next chunk's length, and the position++ at the top
            // skips that length character.
            while (true) {
                position++
                val chars = packed.substring(position, position + chunkLength).toCharArray()
                var index = 0
                do {
                    // The mask cycles with period seven over the chunk index and is combined with
                    // the segment's seed.
                    val mask = when (index % 7) {
                        0 -> 96
                        1 -> 29
                        2 -> 102
                        3 -> 24
                        4 -> 80
                        5 -> 100
                        else -> 18
                    }
                    // XOR is its own inverse, so one pass removes the mask that was applied to the
                    // stored characters.
                    chars[index] = (chars[index].code xor (seed xor mask)).toChar()
                    index++
                } while (index < chars.size)
                // Entries are interned so that every later decode of the same slot starts from one
                // shared string instance.
                strings[count++] = String(chars).intern()
                position += chunkLength
                // If data remains in the segment, its next character is the length prefix for the
                // following chunk.
                if (position < packedLength) {
                    chunkLength = packed[position].code
                    continue
                }
                // There are two segments, each with its own seed and first chunk length, and the
                // table is complete once the second one is exhausted.
                if (lastPart) {
                    return strings
                }
                packed = ""
                packedLength = packed.length
                chunkLength = 11
                seed = 4
                lastPart = true
                position = -1
            }
        }

        // Decodes one entry of the string table on first use and caches the result.
        private fun decryptString(slotKey: Int, mixKey: Int, stringKey: Int): String {
            // The slot is the XOR of slotKey, stringKey and a constant, cut to 16 bits. The call
            // sites' expressions must therefore land inside the 35 table slots, or the array
            // access fails.
            val slot = (slotKey xor stringKey xor 0x4d54) and 0xffff
            // Each slot is decoded at most once and repeat calls return the cached string.
            if (decodedStrings[slot] == null) {
                val chars = packedStrings[slot]!!.toCharArray()
                // The low byte of the entry's first character selects an offset from a 256-entry
                // permutation. Any other value falls through to the else branch.
                val offset = when (chars[0].code and 0xff) {
                    0 -> 10
                    1 -> 239
                    2 -> 251
                    3 -> 200
                    4 -> 155
                    5 -> 165
                    6 -> 13
                    7 -> 147
                    8 -> 40
                    9 -> 237
                    10 -> 60
                    11 -> 105
                    12 -> 170
                    13 -> 9
                    14 -> 150
                    15 -> 142
                    16 -> 115
                    17 -> 37
                    18 -> 194
                    19 -> 89
                    20 -> 59
                    21 -> 208
                    22 -> 75
                    23 -> 191
                    24 -> 80
                    25 -> 241
                    26 -> 95
                    27 -> 169
                    28 -> 0
                    29 -> 203
                    30 -> 124
                    31 -> 33
                    32 -> 71
                    33 -> 192
                    34 -> 55
                    35 -> 243
                    36 -> 47
                    37 -> 61
                    38 -> 224
                    39 -> 216
                    40 -> 96
                    41 -> 250
                    42 -> 236
                    43 -> 42
                    44 -> 114
                    45 -> 90
                    46 -> 195
                    47 -> 21
                    48 -> 123
                    49 -> 94
                    50 -> 104
                    51 -> 202
                    52 -> 23
                    53 -> 1
                    54 -> 253
                    55 -> 50
                    56 -> 39
                    57 -> 79
                    58 -> 4
                    59 -> 126
                    60 -> 151
                    61 -> 197
                    62 -> 117
                    63 -> 215
                    64 -> 189
                    65 -> 111
                    66 -> 163
                    67 -> 210
                    68 -> 103
                    69 -> 65
                    70 -> 12
                    71 -> 84
                    72 -> 3
                    73 -> 196
                    74 -> 211
                    75 -> 106
                    76 -> 143
                    77 -> 139
                    78 -> 186
                    79 -> 255
                    80 -> 217
                    81 -> 229
                    82 -> 207
                    83 -> 31
                    84 -> 41
                    85 -> 11
                    86 -> 62
                    87 -> 185
                    88 -> 159
                    89 -> 36
                    90 -> 22
                    91 -> 178
                    92 -> 246
                    93 -> 112
                    94 -> 154
                    95 -> 125
                    96 -> 179
                    97 -> 166
                    98 -> 172
                    99 -> 102
                    100 -> 113
                    101 -> 132
                    102 -> 28
                    103 -> 157
                    104 -> 199
                    105 -> 130
                    106 -> 175
                    107 -> 153
                    108 -> 218
                    109 -> 58
                    110 -> 177
                    111 -> 51
                    112 -> 107
                    113 -> 108
                    114 -> 78
                    115 -> 188
                    116 -> 187
                    117 -> 35
                    118 -> 19
                    119 -> 6
                    120 -> 144
                    121 -> 72
                    122 -> 213
                    123 -> 240
                    124 -> 201
                    125 -> 82
                    126 -> 15
                    127 -> 135
                    128 -> 69
                    129 -> 231
                    130 -> 44
                    131 -> 140
                    132 -> 56
                    133 -> 254
                    134 -> 226
                    135 -> 34
                    136 -> 77
                    137 -> 176
                    138 -> 193
                    139 -> 43
                    140 -> 52
                    141 -> 83
                    142 -> 110
                    143 -> 122
                    144 -> 141
                    145 -> 66
                    146 -> 173
                    147 -> 137
                    148 -> 27
                    149 -> 134
                    150 -> 242
                    151 -> 234
                    152 -> 227
                    153 -> 45
                    154 -> 131
                    155 -> 98
                    156 -> 129
                    157 -> 190
                    158 -> 206
                    159 -> 174
                    160 -> 2
                    161 -> 46
                    162 -> 30
                    163 -> 20
                    164 -> 92
                    165 -> 25
                    166 -> 162
                    167 -> 48
                    168 -> 63
                    169 -> 181
                    170 -> 156
                    171 -> 182
                    172 -> 230
                    173 -> 220
                    174 -> 99
                    175 -> 7
                    176 -> 145
                    177 -> 29
                    178 -> 146
                    179 -> 49
                    180 -> 247
                    181 -> 221
                    182 -> 17
                    183 -> 86
                    184 -> 249
                    185 -> 219
                    186 -> 238
                    187 -> 164
                    188 -> 16
                    189 -> 64
                    190 -> 14
                    191 -> 222
                    192 -> 121
                    193 -> 120
                    194 -> 248
                    195 -> 228
                    196 -> 85
                    197 -> 136
                    198 -> 74
                    199 -> 109
                    200 -> 171
                    201 -> 54
                    202 -> 88
                    203 -> 223
                    204 -> 18
                    205 -> 32
                    206 -> 101
                    207 -> 149
                    208 -> 152
                    209 -> 133
                    210 -> 68
                    211 -> 204
                    212 -> 53
                    213 -> 127
                    214 -> 38
                    215 -> 167
                    216 -> 138
                    217 -> 233
                    218 -> 128
                    219 -> 205
                    220 -> 252
                    221 -> 198
                    222 -> 87
                    223 -> 67
                    224 -> 93
                    225 -> 8
                    226 -> 97
                    227 -> 5
                    228 -> 158
                    229 -> 76
                    230 -> 24
                    231 -> 116
                    232 -> 148
                    233 -> 81
                    234 -> 160
                    235 -> 209
                    236 -> 119
                    237 -> 73
                    238 -> 212
                    239 -> 161
                    240 -> 26
                    241 -> 183
                    242 -> 57
                    243 -> 70
                    244 -> 184
                    245 -> 245
                    246 -> 168
                    247 -> 232
                    248 -> 214
                    249 -> 91
                    250 -> 225
                    251 -> 180
                    252 -> 244
                    253 -> 118
                    254 -> 235
                    else -> 100
                }
                // Two 8-bit starting masks come from the low byte and the second byte of mixKey
                // XOR stringKey, each reduced by the offset. For example, a byte of 5 with offset
                // 10 gives -5, which wraps to 251.
                val mixed = mixKey xor stringKey
                var evenMask = (mixed and 0xff) - offset
                if (evenMask < 0) {
                    evenMask += 256
                }
                var oddMask = ((mixed and 0xffff) ushr 8) - offset
                if (oddMask < 0) {
                    oddMask += 256
                }
                // Even and odd positions keep separate masks. After each character, its mask is
                // rotated right by three bits within a byte and XORed with the decoded character.
                // Each output therefore depends on the previous one of the same parity, and
                // decoding must run front to back.
                for (index in chars.indices) {
                    if (index % 2 == 0) {
                        chars[index] = (chars[index].code xor evenMask).toChar()
                        evenMask = (((evenMask ushr 3) or (evenMask shl 5)) xor chars[index].code) and 0xff
                    } else {
                        chars[index] = (chars[index].code xor oddMask).toChar()
                        oddMask = (((oddMask ushr 3) or (oddMask shl 5)) xor chars[index].code) and 0xff
                    }
                }
                // The decoded text is interned and cached so that later calls for this slot skip
                // the mask work.
                decodedStrings[slot] = String(chars).intern()
            }
            return decodedStrings[slot]!!
        }
    }

}
