// Stands in for the host's address of a file on the frontend's machine, as the backend sees it.
package com.jetbrains.rdserver.clipboard

data class RemoteFileAddress(val path: String)

fun String.toRemoteFileAddress(): RemoteFileAddress = RemoteFileAddress(this)
