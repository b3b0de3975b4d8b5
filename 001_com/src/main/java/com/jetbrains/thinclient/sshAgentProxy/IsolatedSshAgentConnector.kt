package com.jetbrains.thinclient.sshAgentProxy

import com.jcraft.jsch.agentproxy.AgentProxyException
import com.jcraft.jsch.agentproxy.Buffer
import com.jcraft.jsch.agentproxy.Connector
import com.jcraft.jsch.agentproxy.connector.SSHAgentConnector
import com.jcraft.jsch.agentproxy.usocket.JNAUSocketFactory
import com.intellij.util.application
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.TimeUnit
import javax.swing.JOptionPane
import javax.swing.JPasswordField

/**
 * An SSH agent of the client's own, holding only the keys added to it, so that a chosen key file
 * can be forwarded without the user's agent. The agent runs as a child process on a private socket.
 */
internal class IsolatedSshAgentConnector private constructor(
  private val askPassSupport: IdeaAskPassSupport,
  private val binariesDirectory: () -> File,
) : Connector {
  private val socketPath: Path by lazy { Files.createTempDirectory("ssh-agent").resolve("agent.sock") }
  private var agent: Process? = null

  @Synchronized
  private fun ensureStarted(): SSHAgentConnector {
    if (agent?.isAlive != true) {
      Files.deleteIfExists(socketPath)
      val process = ProcessBuilder(tool("ssh-agent"), "-D", "-a", socketPath.toString())
        .redirectErrorStream(true)
        .redirectOutput(ProcessBuilder.Redirect.DISCARD)
        .start()
      Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
      agent = process
      val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
      while (!Files.exists(socketPath)) {
        if (!process.isAlive || System.nanoTime() > deadline) throw AgentProxyException("ssh-agent did not start")
        Thread.sleep(20)
      }
    }
    return SSHAgentConnector(JNAUSocketFactory(), socketPath.toString())
  }

  override fun getName(): String = "isolated-ssh-agent"

  override fun isAvailable(): Boolean = true

  override fun query(buffer: Buffer) = ensureStarted().query(buffer)

  fun clearKeys() {
    ensureStarted()
    runSshAdd(emptyMap(), "-D")
  }

  fun addSshKey(keyFile: File) {
    ensureStarted()
    runSshAdd(askPassSupport.environmentFor(keyFile) { isEncrypted(keyFile) }, keyFile.path)
  }

  private fun isEncrypted(keyFile: File): Boolean =
    run(ProcessBuilder(tool("ssh-keygen"), "-y", "-P", "", "-f", keyFile.path)).first != 0

  private fun runSshAdd(environment: Map<String, String>, vararg arguments: String) {
    val builder = ProcessBuilder(listOf(tool("ssh-add")) + arguments)
    builder.environment()["SSH_AUTH_SOCK"] = socketPath.toString()
    builder.environment().putAll(environment)
    val (exitCode, output) = run(builder)
    if (exitCode != 0) throw AgentProxyException(output.trim())
  }

  private fun run(builder: ProcessBuilder): Pair<Int, String> {
    val process = builder.redirectErrorStream(true).redirectInput(ProcessBuilder.Redirect.from(File(nullDevice))).start()
    val output = process.inputStream.readAllBytes().decodeToString()
    return process.waitFor() to output
  }

  private fun tool(name: String): String {
    val file = binariesDirectory().resolve(if (isWindows) "$name.exe" else name)
    return if (file.canExecute()) file.path else name
  }

  /** Asks the user for a key's passphrase and hands it to `ssh-add` through an askpass script. */
  class IdeaAskPassSupport internal constructor() {
    private val script: Path by lazy {
      val file = Files.createTempFile("askpass", if (isWindows) ".cmd" else ".sh")
      Files.writeString(file, if (isWindows) "@echo %$SECRET_VARIABLE%\r\n" else "#!/bin/sh\nprintf '%s\\n' \"\$$SECRET_VARIABLE\"\n")
      file.toFile().setExecutable(true, true)
      file
    }

    /** The environment `ssh-add` needs for [keyFile]: the askpass script and the passphrase, when the key is encrypted. */
    fun environmentFor(keyFile: File, encrypted: () -> Boolean): Map<String, String> {
      if (!encrypted()) return emptyMap()
      var passphrase: String? = null
      application.invokeAndWait {
        val field = JPasswordField(30)
        if (JOptionPane.showConfirmDialog(null, field, keyFile.path, JOptionPane.OK_CANCEL_OPTION,
                                          JOptionPane.QUESTION_MESSAGE) == JOptionPane.OK_OPTION) {
          passphrase = String(field.password)
        }
      }
      val secret = passphrase ?: throw AgentProxyException(keyFile.path)
      return mapOf("SSH_ASKPASS" to script.toString(), "SSH_ASKPASS_REQUIRE" to "force", "DISPLAY" to (System.getenv("DISPLAY") ?: ":0"),
                   SECRET_VARIABLE to secret)
    }
  }

  companion object {
    private const val SECRET_VARIABLE = "SSH_KEY_PASSPHRASE"
    private val isWindows = System.getProperty("os.name").startsWith("Windows")
    private val nullDevice = if (isWindows) "NUL" else "/dev/null"

    fun createIdeaAskPassSupport(): IdeaAskPassSupport = IdeaAskPassSupport()

    fun createConnector(askPassSupport: IdeaAskPassSupport, binariesDirectory: () -> File): IsolatedSshAgentConnector =
      IsolatedSshAgentConnector(askPassSupport, binariesDirectory)
  }
}
