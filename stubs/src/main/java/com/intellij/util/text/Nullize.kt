// Stands in for the host's string helpers.
package com.intellij.util.text

fun String?.nullize(nullizeSpaces: Boolean = false): String? =
    if (this == null || isEmpty() || nullizeSpaces && isBlank()) null else this
