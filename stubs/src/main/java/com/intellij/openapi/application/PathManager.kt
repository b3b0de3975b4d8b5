// Stands in for the host's paths.
package com.intellij.openapi.application

import java.nio.file.Path

object PathManager {
    /** The log directory: `log` under the working directory. */
    @JvmStatic
    fun getLogDir(): Path = Path.of(System.getProperty("user.dir"), "log")
}
