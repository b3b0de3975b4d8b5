/*
 * Gathers the session log directories to upload and splits them into those whose recorded
 * fingerprints match the host's and those that do not. It first works out the directory to scan
 * from the IDE log directory. When a project is given, it asks the diagnostics service for the
 * host fingerprints, waiting at most a set time. It then reads each matching subdirectory's
 * sessions file and sorts the directory into one of two lists. Fixed strings (the directory
 * pattern, entry names and error text) come from the companion's encoded table, which is decoded
 * on first use and cached.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.ide.logsUploader.LogProvider
import com.intellij.ide.logsUploader.LogProvider.LogsEntry
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.progress.runBlockingCancellable
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.FingerprintsData
import com.jetbrains.rd.platform.codeWithMe.fingerprint.Fingerprint
import com.jetbrains.rd.platform.codeWithMe.fingerprint.FingerprintJsonManager
import kotlin.io.path.name
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withTimeoutOrNull

private val LOG = logger<ThinClientLogProvider>()

class ThinClientLogProvider : LogProvider {

    override fun getAdditionalLogFiles(project: Project?): List<LogsEntry> {
        // Only the low 32 bits of this value reach decryptString, through toInt().
        val stringKey = 83686381441536L

        // Session directories are told apart by this pattern, both for the log directory itself
        // and for its siblings.
        val fpDirRegex = decryptString(-1056293130 - 20443, -1056293130 - 45280, stringKey.toInt()).toRegex()
        val idePathManager = PathManager.getLogDir()
        // if the log dir itself is a session directory, scan its parent and remember the session directory
        val (ideDirPath, baseBridgeLogDir) = if (fpDirRegex.matches(idePathManager.name)) {
            // The pair is (current session directory, directory to scan); when the log directory
            // is not a session directory, no current session is known and the log directory itself
            // is scanned.
            idePathManager to idePathManager.parent
        } else null to idePathManager

        try {
            // With no project, or when the timeout expires and withTimeoutOrNull returns null,
            // this stays null, and so does hostFingerprints.
            val getFingerprintsJob: FingerprintsData? = project?.let { proj ->
                runBlockingCancellable {
                    withTimeoutOrNull(GET_FINGERPRINTS_TIMEOUT.seconds) {
                        ThinClientDiagnosticsService.getInstance(proj).getFingerprints()
                    }
                }
            }
            val hostFingerprints = getFingerprintsJob?.fingerprints

            val toInclude = mutableListOf<java.nio.file.Path>()
            val toSkipTemp = mutableListOf<java.nio.file.Path>()
            // listFiles returns null when the path is not a readable directory, and then the whole
            // scan directory goes out as one entry.
            val fpDirs = baseBridgeLogDir.toFile().listFiles()
            if (fpDirs == null) {
                //fallback to all logs
                return listOf(LogsEntry("", listOf(baseBridgeLogDir)))
            }
            else {
                fpDirs
                    .forEach { file ->
                        if (!file.isDirectory) return@forEach
                        // Plain files and directories whose names do not fit the session pattern
                        // are left out of both lists.
                        if (!fpDirRegex.matches(file.name)) return@forEach

                        //get fingerprints from this folder
                        val sessionsFile = file.resolve(FingerprintJsonManager.SESSIONS_JSON)
                        // A directory without a sessions file gets an empty list, so it can never
                        // match.
                        val folderFingerprints = if (sessionsFile.exists()) {
                            FingerprintJsonManager().getFingerprints(sessionsFile.toPath(), false)
                        } else {
                            emptyList()
                        }
                        val hasMatchingFp = hasMatchingFp(folderFingerprints, hostFingerprints)

                        if(hasMatchingFp) {
                            toInclude.add(file.toPath())
                        }
                        else {
                            /** Include the log directory when no host fingerprints are available
                             * but the directory is the current session's log directory
                             * */
                            if (hostFingerprints == null) {
                                val folderFileName = file.name
                                val ideDirName = ideDirPath?.name
                                // When the log directory was not a session directory, ideDirName
                                // is null and never equals a real folder name, so the folder is
                                // skipped.
                                if(folderFileName == ideDirName) {
                                    toInclude.add(file.toPath())
                                } else {
                                    toSkipTemp.add(file.toPath())
                                }
                            }
                            else {
                                toSkipTemp.add(file.toPath())
                            }
                        }
                    }
                // The matching directories come first and the skipped ones second, each under a
                // name from the string table.
                return listOf(
                    LogsEntry(decryptString(-1056293130 - 20445, 1056293130 + 21119, stringKey.toInt()), toInclude),
                    LogsEntry(decryptString(-1056293130 - 20446, 1056293130 + 23457, stringKey.toInt()), toSkipTemp))
            }
        }
        catch (e: Exception) {
            // Any failure while fetching or scanning is logged, and no log entries are added.
            LOG.error(decryptString(-1056293130 - 20439, -1056293130 - 36479, stringKey.toInt()), e)
            return emptyList()
        }
    }

    /**
     * Checks if there is at least one matching fingerprint between the client and host
     */
    private fun hasMatchingFp(
        clientFingerprints: List<Fingerprint>?,
        hostFingerprints: List<String>?) : Boolean {

        // An empty list on either side counts as no match. This is why a missing host list falls
        // through to the name check in the caller.
        if (hostFingerprints.isNullOrEmpty()) return false
        if (clientFingerprints.isNullOrEmpty()) return false
        // Matching compares each client Fingerprint's fingerprint text with the host's plain
        // strings. One hit is enough.
        return clientFingerprints.any { it.fingerprint in hostFingerprints }
    }

    companion object {
        /**
         * Counted in seconds, through the seconds conversion where it is used.
         */
        const val GET_FINGERPRINTS_TIMEOUT = 10

        // per-position masks for unpacking the string table
        private val CHUNK_MASKS = intArrayOf(33, 111, 16, 46, 11, 63, 63)

        // initial key offsets, selected by the first character of an encoded string
        private val SHIFT_TABLE = intArrayOf(
            13, 101, 144, 175, 113, 109, 83, 133, 17, 240,
            36, 250, 252, 82, 220, 231, 94, 219, 235, 164,
            195, 33, 69, 216, 159, 21, 45, 77, 3, 89,
            154, 138, 169, 180, 85, 135, 227, 29, 25, 65,
            192, 239, 22, 170, 166, 146, 67, 161, 91, 86,
            88, 122, 55, 191, 224, 31, 118, 203, 40, 48,
            229, 199, 136, 188, 78, 198, 126, 116, 106, 151,
            148, 11, 60, 34, 246, 230, 185, 143, 37, 124,
            108, 248, 61, 190, 42, 196, 95, 251, 96, 10,
            16, 52, 139, 179, 201, 142, 131, 84, 140, 35,
            137, 66, 72, 174, 8, 76, 5, 244, 253, 207,
            249, 110, 225, 145, 57, 241, 194, 187, 104, 237,
            242, 63, 130, 206, 98, 236, 87, 183, 165, 103,
            255, 243, 208, 141, 97, 100, 158, 228, 193, 120,
            99, 212, 2, 70, 114, 51, 28, 32, 44, 74,
            160, 210, 30, 233, 47, 189, 247, 6, 43, 217,
            26, 162, 163, 119, 149, 7, 150, 127, 168, 68,
            125, 234, 18, 23, 152, 39, 245, 121, 64, 105,
            102, 181, 213, 27, 79, 24, 171, 176, 153, 80,
            54, 215, 182, 178, 211, 232, 157, 205, 221, 173,
            123, 12, 197, 226, 19, 49, 177, 218, 117, 155,
            209, 81, 71, 14, 58, 167, 115, 223, 93, 15,
            147, 214, 156, 4, 75, 1, 0, 9, 172, 53,
            46, 73, 184, 222, 90, 62, 204, 41, 59, 132,
            254, 38, 129, 107, 134, 202, 200, 238, 56, 50,
            128, 111, 186, 20, 92, 112)

        /**
         * These two arrays are parallel by slot: encoded text filled at class load, and decoded
         * text filled lazily by decryptString.
         */
        private val encryptedStrings = arrayOfNulls<String>(5)
        private val decryptedStrings = arrayOfNulls<String>(5)

        init {
            // The second call starts at the count the first call returned, so both blobs fill the
            // table one after the other.
            val count = unpackStrings("", 53, 35, 0)
            unpackStrings("", 5, 105, count)
        }

        // splits a packed blob into length-prefixed chunks and unmasks each into the encoded string table
        private fun unpackStrings(blob: String, firstLength: Int, key: Int, start: Int): Int {
            // The first chunk's length is passed in. Each later chunk's length is the character
            // just before it, read at the end of the loop.
            var count = start
            var length = firstLength
            var pos = 0
            while (true) {
                val chars = blob.substring(pos, pos + length).toCharArray()
                var j = 0
                do {
                    // Each character is XORed with the call's key mixed with a mask that cycles
                    // every 7 positions.
                    chars[j] = (chars[j].code xor (key xor CHUNK_MASKS[j % 7])).toChar()
                    j++
                } while (j < chars.size)
                encryptedStrings[count++] = String(chars).intern()
                pos += length
                // The loop stops once the position reaches the blob's end, and returns the next
                // free slot.
                if (pos >= blob.length) return count
                length = blob[pos].code
                pos++
            }
        }

        // decodes and caches an entry of the encoded string table
        private fun decryptString(index: Int, seed: Int, key: Int): String {
            // The slot comes from the index, the key and a constant, all XORed together and kept
            // to 16 bits.
            val slot = (index xor key xor 0x3d1b) and 0xffff
            // A cached result is returned at once, so each slot is decoded only once.
            decryptedStrings[slot]?.let { return it }
            val chars = encryptedStrings[slot]!!.toCharArray()
            // The first encoded character's low byte picks the starting offset that is taken away
            // from both keys.
            val shift = SHIFT_TABLE[chars[0].code and 0xff]
            val mixed = seed xor key
            // A negative difference wraps into 0..255. For example, a low byte of 10 with a shift
            // of 30 gives -20, which becomes 236.
            var evenKey = (mixed and 0xff) - shift
            if (evenKey < 0) {
                evenKey += 256
            }
            // The odd-position key comes from bits 8 to 15 of the mixed seed and wraps the same
            // way.
            var oddKey = ((mixed and 0xffff) ushr 8) - shift
            if (oddKey < 0) {
                oddKey += 256
            }
            for (j in chars.indices) {
                if (j % 2 == 0) {
                    chars[j] = (chars[j].code xor evenKey).toChar()
                    // The key is rotated right by 3 within one byte (1 becomes 32) and then XORed
                    // with the just-decoded character. Each key therefore depends on the decoded
                    // text before it, so characters must be handled in order.
                    evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
                } else {
                    chars[j] = (chars[j].code xor oddKey).toChar()
                    oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
                }
            }
            // The interned result is cached in the same slot for later calls.
            val result = String(chars).intern()
            decryptedStrings[slot] = result
            return result
        }
    }
}
