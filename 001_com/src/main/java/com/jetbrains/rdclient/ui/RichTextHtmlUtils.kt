package com.jetbrains.rdclient.ui

import com.jetbrains.rd.ide.model.RdRichText

object RichTextHtmlUtils {
    /** The HTML of [text]: parts that carry a colour are wrapped in a coloured span; null for empty text. */
    fun highlightAttributedParts(text: RdRichText): String? {
        if (text.parts.isEmpty()) return null
        return text.parts.joinToString("") { part ->
            val color = part.foreground ?: return@joinToString part.text
            "<span style=\"color:#%06x\">%s</span>".format(color.rgb and 0xffffff, part.text)
        }
    }
}
