/*
 * Suspending wrapper that deletes the given file through java.io.File.delete.
 */
package com.jetbrains.thinclient.actions.internal

import java.io.File

public suspend fun deleteFile(file: File) {
    file.delete()
}
