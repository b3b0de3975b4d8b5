package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.RdFileType

/** The properties of a backend file as the backend reports them; [content] is sent with small files only. */
class RdFileProperties(
  val name: String,
  val path: String,
  val length: Long,
  val isWritable: Boolean,
  val isValid: Boolean,
  val isSplitForbidden: Boolean?,
  val fileType: RdFileType?,
  val content: ByteArray?,
) {
  override fun toString(): String =
    "RdFileProperties(name=$name, path=$path, length=$length, isWritable=$isWritable, isValid=$isValid, " +
    "isSplitForbidden=$isSplitForbidden, fileType=$fileType)"
}
