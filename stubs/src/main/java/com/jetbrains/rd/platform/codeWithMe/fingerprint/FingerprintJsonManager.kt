// Stands in for the host's reader of the session fingerprints file.
package com.jetbrains.rd.platform.codeWithMe.fingerprint

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.nio.file.Files
import java.nio.file.Path

class FingerprintJsonManager {
    /** Reads the file: a JSON array of objects, each with a `fingerprint` string. */
    fun getFingerprints(path: Path, lock: Boolean): List<Fingerprint> =
        Json.parseToJsonElement(Files.readString(path)).jsonArray.mapNotNull { element ->
            element.jsonObject["fingerprint"]?.jsonPrimitive?.content?.let { Fingerprint(it) }
        }

    companion object {
        const val SESSIONS_JSON = "sessions.json"
    }
}
