package com.jetbrains.thinclient.sshAgentProxy

import java.io.File
import java.nio.file.Path

/** Finds the directory of the `ssh-agent` and `ssh-add` programs: Git for Windows' MSYS tools on Windows, else the PATH. */
internal object MsysSshAgentBinariesLocator {
  val msysSshAgentDirectory: Path
    get() {
      if (System.getProperty("os.name").startsWith("Windows")) {
        return Path.of(System.getenv("ProgramFiles") ?: "C:\\Program Files", "Git", "usr", "bin")
      }
      return System.getenv("PATH").orEmpty().split(File.pathSeparator)
               .filter { it.isNotBlank() }
               .map { Path.of(it) }
               .firstOrNull { it.resolve("ssh-agent").toFile().canExecute() }
             ?: Path.of("/usr/bin")
    }
}
