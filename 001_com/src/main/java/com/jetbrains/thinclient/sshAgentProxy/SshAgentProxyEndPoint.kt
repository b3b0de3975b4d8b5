/*
 * Answers SSH agent requests that arrive over the session protocol, identity listing and signing,
 * by finding an agent connection on the client for each request. The connection comes from the
 * forwarding settings, from stored connection parameters, or from a modal dialog. It is then
 * either the local agent from SshConnectionService or an isolated agent loaded with a single key
 * file. Errors are turned into notifications and empty or failure results, so no exception reaches
 * the caller. Log texts, message keys and the notification group are read from a companion string
 * table, and each entry is decoded the first time it is used.
 */
package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.notification.Notification
import com.intellij.notification.NotificationType
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.NlsContexts
import com.intellij.ssh.SshConnectionService
import com.intellij.util.application
import com.intellij.util.text.nullize
import com.jcraft.jsch.agentproxy.AgentProxy
import com.jetbrains.codeWithMe.model.FailureSignRequestResult
import com.jetbrains.codeWithMe.model.SshAgentProxyModel
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.codeWithMe.model.sshAgentProxyModel
import com.jetbrains.rd.framework.createBackgroundScheduler
import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.platform.codeWithMe.auth.AuthenticationService
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnection
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rdclient.client.protocol
import com.jetbrains.rdclient.connection.ClientSessionListener
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import com.jetbrains.thinclient.sshAgentProxy.state.SshAgentForwardingSettings
import com.jetbrains.thinclient.sshAgentProxy.ui.SshAuthRequestDialog
import java.io.File
import java.nio.file.Path
import kotlin.io.path.notExists
import kotlinx.coroutines.CoroutineScope

@Suppress("UnstableApiUsage")
class SshAgentProxyEndPoint(private val coroutineScope: CoroutineScope) : ClientSessionListener {
  companion object {
    /**
     * Built once when the companion is initialized, and indexed by the slot that decryptString
     * computes.
     */
    private val encryptedStrings: Array<String?> = decodeStringTable()

    /**
     * Same size as the encoded table, and a null entry means that slot has not been decoded yet.
     */
    private val decryptedStrings = arrayOfNulls<String>(43)

    /**
     * Kotlin initializes companion properties in declaration order, so both tables must stay above
     * this line; moved below it, decryptString would index arrays that are still null.
     */
    private val notificationGroupId: String = decryptString(-224476402, -224466929, 34905423681396L.toInt())

    private val unknownError: String = decryptString(-224476403, -224464440, 34905423681396L.toInt())

    private val logger = Logger.getInstance(SshAgentProxyEndPoint::class.java)

    // Splits the encoded blobs into length-prefixed segments and unmasks each of them.
    private fun decodeStringTable(): Array<String?> {
      val table = arrayOfNulls<String>(43)
      var count = 0
      // Each blob has its own key, and count is never reset, so entries from the second blob are
      // numbered after those of the first.
      for ((blob, blobKey) in listOf("" to 41, "" to 100)) {
        // Only the first segment has a fixed length; every later length is read from the character
        // just before that segment.
        var segmentLength = 14
        var position = -1
        while (true) {
          // Steps past the length character; starting at -1 makes the first segment begin at index
          // 0.
          position++
          val chars = blob.substring(position, position + segmentLength).toCharArray()
          for (index in chars.indices) {
            // The mask repeats every seven characters and is xored with the blob key, so the same
            // character decodes differently at different positions.
            val mask = when (index % 7) {
              0 -> 90
              1 -> 60
              2 -> 36
              3 -> 87
              4 -> 21
              5 -> 49
              else -> 81
            }
            chars[index] = (chars[index].code xor (blobKey xor mask)).toChar()
          }
          table[count++] = String(chars).intern()
          position += segmentLength
          // Stops once the cursor reaches or passes the end of the blob, so no length character is
          // read past it.
          if (position >= blob.length) break
          segmentLength = blob[position].code
        }
      }
      return table
    }

    /**
     * A fixed one-to-one lookup for inputs 0 to 254; every other input, including 255, falls to
     * the else branch.
     */
    private fun substitutionFor(code: Int): Int = when (code) {
      0 -> 21; 1 -> 189; 2 -> 197; 3 -> 35; 4 -> 85; 5 -> 146; 6 -> 74; 7 -> 45
      8 -> 69; 9 -> 225; 10 -> 39; 11 -> 26; 12 -> 108; 13 -> 81; 14 -> 210; 15 -> 141
      16 -> 34; 17 -> 9; 18 -> 2; 19 -> 177; 20 -> 162; 21 -> 3; 22 -> 90; 23 -> 182
      24 -> 209; 25 -> 204; 26 -> 79; 27 -> 16; 28 -> 156; 29 -> 216; 30 -> 75; 31 -> 227
      32 -> 63; 33 -> 192; 34 -> 233; 35 -> 179; 36 -> 158; 37 -> 17; 38 -> 149; 39 -> 92
      40 -> 195; 41 -> 165; 42 -> 53; 43 -> 110; 44 -> 124; 45 -> 238; 46 -> 170; 47 -> 105
      48 -> 51; 49 -> 201; 50 -> 144; 51 -> 118; 52 -> 180; 53 -> 231; 54 -> 236; 55 -> 13
      56 -> 115; 57 -> 251; 58 -> 98; 59 -> 111; 60 -> 60; 61 -> 43; 62 -> 186; 63 -> 246
      64 -> 66; 65 -> 255; 66 -> 203; 67 -> 240; 68 -> 244; 69 -> 82; 70 -> 230; 71 -> 83
      72 -> 61; 73 -> 194; 74 -> 72; 75 -> 234; 76 -> 174; 77 -> 109; 78 -> 135; 79 -> 8
      80 -> 68; 81 -> 106; 82 -> 207; 83 -> 88; 84 -> 168; 85 -> 94; 86 -> 54; 87 -> 70
      88 -> 155; 89 -> 250; 90 -> 202; 91 -> 102; 92 -> 1; 93 -> 56; 94 -> 44; 95 -> 4
      96 -> 48; 97 -> 224; 98 -> 133; 99 -> 127; 100 -> 175; 101 -> 200; 102 -> 29; 103 -> 188
      104 -> 206; 105 -> 160; 106 -> 73; 107 -> 62; 108 -> 107; 109 -> 150; 110 -> 86; 111 -> 190
      112 -> 64; 113 -> 27; 114 -> 139; 115 -> 184; 116 -> 193; 117 -> 132; 118 -> 181; 119 -> 46
      120 -> 151; 121 -> 140; 122 -> 36; 123 -> 208; 124 -> 232; 125 -> 172; 126 -> 78; 127 -> 31
      128 -> 121; 129 -> 235; 130 -> 22; 131 -> 214; 132 -> 171; 133 -> 18; 134 -> 71; 135 -> 0
      136 -> 122; 137 -> 104; 138 -> 37; 139 -> 237; 140 -> 242; 141 -> 222; 142 -> 95; 143 -> 32
      144 -> 136; 145 -> 116; 146 -> 93; 147 -> 5; 148 -> 24; 149 -> 147; 150 -> 103; 151 -> 252
      152 -> 153; 153 -> 131; 154 -> 143; 155 -> 77; 156 -> 187; 157 -> 145; 158 -> 229; 159 -> 161
      160 -> 76; 161 -> 134; 162 -> 248; 163 -> 183; 164 -> 212; 165 -> 38; 166 -> 241; 167 -> 157
      168 -> 185; 169 -> 112; 170 -> 128; 171 -> 11; 172 -> 163; 173 -> 223; 174 -> 41; 175 -> 49
      176 -> 211; 177 -> 119; 178 -> 97; 179 -> 154; 180 -> 33; 181 -> 191; 182 -> 80; 183 -> 167
      184 -> 148; 185 -> 6; 186 -> 20; 187 -> 137; 188 -> 218; 189 -> 253; 190 -> 130; 191 -> 57
      192 -> 205; 193 -> 30; 194 -> 198; 195 -> 142; 196 -> 247; 197 -> 152; 198 -> 52; 199 -> 23
      200 -> 28; 201 -> 123; 202 -> 196; 203 -> 226; 204 -> 254; 205 -> 215; 206 -> 129; 207 -> 221
      208 -> 164; 209 -> 169; 210 -> 25; 211 -> 101; 212 -> 213; 213 -> 50; 214 -> 126; 215 -> 178
      216 -> 59; 217 -> 65; 218 -> 166; 219 -> 7; 220 -> 173; 221 -> 117; 222 -> 217; 223 -> 125
      224 -> 138; 225 -> 42; 226 -> 15; 227 -> 159; 228 -> 47; 229 -> 96; 230 -> 12; 231 -> 113
      232 -> 120; 233 -> 199; 234 -> 58; 235 -> 14; 236 -> 243; 237 -> 67; 238 -> 89; 239 -> 40
      240 -> 100; 241 -> 10; 242 -> 219; 243 -> 55; 244 -> 176; 245 -> 87; 246 -> 99; 247 -> 114
      248 -> 220; 249 -> 228; 250 -> 249; 251 -> 91; 252 -> 245; 253 -> 239; 254 -> 84
      else -> 19
    }

    // Decodes a table entry on first use and caches the result.
    private fun decryptString(id: Int, seed: Int, key: Int): String {
      // Only the low 16 bits are used, and callers must pass an id and key whose slot lands inside
      // the 43-entry tables, or the array access throws.
      val slot = (id xor key xor 0xffffd453.toInt()) and 0xffff
      // A cache hit skips decoding, so each slot is decoded at most once per cache fill.
      decryptedStrings[slot]?.let { return it }
      // The encoded entry must exist for this slot, or the !! throws.
      val chars = encryptedStrings[slot]!!.toCharArray()
      // The low byte of the first encoded character picks the shift that is taken off both
      // starting keys.
      val shift = substitutionFor(chars[0].code and 0xff)
      val mixed = seed xor key
      var evenKey = (mixed and 0xff) - shift
      // Wraps the difference back into 0..255, for example 10 - 30 = -20 becomes 236.
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256
      // Even and odd positions use separate running keys.
      for (index in chars.indices) {
        if (index % 2 == 0) {
          chars[index] = (chars[index].code xor evenKey).toChar()
          // The next key is the previous key rotated by three bits within a byte, xored with the
          // character just decoded. Decoding therefore has to go strictly in order.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[index].code) and 0xff
        }
        else {
          chars[index] = (chars[index].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[index].code) and 0xff
        }
      }
      // The decoded string is interned and stored so that later calls with the same slot return it
      // directly.
      val result = String(chars).intern()
      decryptedStrings[slot] = result
      return result
    }
  }

  /**
   * Lazy, so the askpass support and connector are created only when a specified-key connection is
   * first needed. After that one connector is shared by every request.
   */
  private val isolatedAgentConnector: IsolatedSshAgentConnector by lazy {
    val ideaAskPassSupport = IsolatedSshAgentConnector.createIdeaAskPassSupport()
    IsolatedSshAgentConnector.createConnector(ideaAskPassSupport) { MsysSshAgentBinariesLocator.msysSshAgentDirectory.toFile() }
  }

  /**
   * Builds a connection to the local agent through the factory that SshConnectionService provides.
   * When that factory is absent, it logs, shows an informational notification and returns null.
   */
  private fun getSshAgentConnection(): SshAgentConnection? {
    val stringKey = 126824391468085L.toInt()
    val creatorResultHolder = SshConnectionService
      .getInstance()
      .agentProxyConnectorFactory
      .get()

    return when {
      // The holder is destructured into the socket factory and a diagnostic log, and the log is
      // only traced.
      creatorResultHolder != null -> creatorResultHolder.let { (factory, log) ->
        logger.takeIf { it.isTraceEnabled }?.trace(decryptString(1697820775, -1697809354, stringKey) + log)
        AgentProxy(factory).let { SshAgentConnectionOverProxy(it) }
      }

      else -> {
        logger.debug(decryptString(1697820772, 1697833247, stringKey))
        notify(
          PlatformFrontendSplitBundle.message(decryptString(1697820773, -1697817341, stringKey)),
          NotificationType.INFORMATION
        )
        null
      }
    }
  }

  override fun appSessionInitialized(lifetime: Lifetime, session: ClientAppSession) {
    // A background scheduler tied to the session lifetime, on which the protocol handlers below
    // run.
    @Suppress("DEPRECATION") val scheduler = createBackgroundScheduler(lifetime, javaClass.name)
    val model = session.protocol.sshAgentProxyModel

    // Handlers are registered before enabled is published to the model.
    initCallbacks(model, scheduler)

    val currentSettings = SshAgentForwardingSettings.getInstance()
    model.enabled.set(currentSettings.forwardingEnabled)

    // The bus connection is disposed with a disposable nested in the session lifetime, so the
    // listener stops when the session ends.
    application.messageBus
      .connect(lifetime.createNestedDisposable())
      .subscribe(SshAgentForwardingSettingsListener.TOPIC, object : SshAgentForwardingSettingsListener {
        override fun forwardingEnabledChanged(enabled: Boolean) {
          model.enabled.set(enabled)
        }
      })
  }

  private fun initCallbacks(model: SshAgentProxyModel, scheduler: IScheduler) {
    model.requestIdentities.set(null, scheduler) { _, req ->
      val stringKey = 39032740118081L.toInt()
      logger.takeIf { it.isTraceEnabled }?.trace(decryptString(-77321713, -77330062, stringKey))

      // With no connection, whether forwarding is off, the dialog was declined or no agent is
      // available, the caller gets an empty identity list rather than an error.
      val connection = configureConnectionWithUserNotification(decryptString(-77321716, 77321656, stringKey), req.requesterProcess)
                       ?: return@set RdTask.fromResult(emptyList())

      try {
        return@set RdTask.fromResult(connection.requestIdentities(req))
      }
      catch (e: Throwable) {
        notify(
          PlatformFrontendSplitBundle.message(decryptString(-77321715, -77301921, stringKey),
                                              e.message ?: decryptString(-77321728, 77308610, stringKey)),
          NotificationType.WARNING
        )
        logger.warn(decryptString(-77321678, 77309426, stringKey), e)
        return@set RdTask.fromResult(emptyList())
      }
    }

    model.signRequest.set(null, scheduler) { _, arg ->
      val stringKey = 108396626680892L.toInt()
      logger.takeIf { it.isTraceEnabled }?.trace(decryptString(-242071476, 242057840, stringKey) + arg)

      // As with identities, a missing connection or a thrown error is reported to the caller as
      // FailureSignRequestResult.
      val connection = configureConnectionWithUserNotification(decryptString(-242071477, -242079625, stringKey), arg.requesterProcess)
                       ?: return@set RdTask.fromResult(FailureSignRequestResult())
      try {
        return@set RdTask.fromResult(connection.sign(arg).also {
          logger.takeIf { it.isTraceEnabled }?.trace(decryptString(-242071478, -242071118, stringKey))
        })
      }
      catch (e: Throwable) {
        notify(
          PlatformFrontendSplitBundle.message(decryptString(-242071479, -242072885, stringKey),
                                              e.message ?: decryptString(-242071427, 242073791, stringKey)),
          NotificationType.WARNING
        )
        logger.warn(decryptString(-242071480, -242061871, stringKey), e)
        return@set RdTask.fromResult(FailureSignRequestResult())
      }
    }
  }

  /**
   * Decides, in this order, whether forwarding is allowed, whether stored parameters can be reused
   * without asking, and otherwise asks the user through a modal dialog. It returns null when
   * forwarding is disabled or the dialog is declined. It can also return null when the connection
   * cannot be created.
   */
  private fun configureConnectionWithUserNotification(operationComment: String, requesterProcess: SshRequesterProcessInfo): SshAgentConnection? {
    val stringKey = 75055505406629L.toInt()
    val currentSettings = SshAgentForwardingSettings.getInstance()
    if (!currentSettings.forwardingEnabled) {
      logger.takeIf { it.isTraceEnabled }?.trace(decryptString(-951898383, -951878426, stringKey))
      return null
    }

    val authenticationManagerData = AuthenticationService.instance.authenticationManager.data
    // A missing authentication manager is only traced and does not stop the request.
    if (authenticationManagerData == null) {
      logger.takeIf { it.isTraceEnabled }?.trace(decryptString(-951898370, 951885349, stringKey))
    }

    // Seeds the dialog with the previous answers, or with defaults when nothing was saved.
    val dialogState = currentSettings.lastDialogAuthState ?: AuthDialogState()

    currentSettings.connectionParams?.let {
      // Valid stored parameters short-circuit the dialog entirely.
      if (isConnectionParametersValid(it)) {
        logger.takeIf { it.isTraceEnabled }?.trace(decryptString(-951898369, 951881859, stringKey) + it)
        return createConnectionFromParams(it)
      }
    }

    logger.takeIf { it.isTraceEnabled }?.trace(decryptString(-951898372, -951887068, stringKey))

    var confirmed = false
    // invokeAndWait blocks the handler thread until the dialog closes, so confirmed has its final
    // value when it is read below.
    application.invokeAndWait {
      val dialog = SshAuthRequestDialog(coroutineScope, dialogState, requesterProcess)
      // Only an exit code of 0 counts as confirmation, and the dialog's edits are copied into
      // dialogState only in that case.
      confirmed = dialog.show() == 0
      if (confirmed) dialog.applyChangesToState()
    }

    return when (confirmed) {
      true -> {
        // The confirmed state is saved for the next dialog, and AllowForSession also stores the
        // chosen parameters as the session parameters.
        currentSettings.lastDialogAuthState = dialogState
        when (dialogState.accessType) {
          ProvideAccessType.AllowForSession -> currentSettings.currentSessionParams = dialogState.connectionParams
          ProvideAccessType.AllowForThisRequest -> logger.takeIf { it.isTraceEnabled }?.trace(decryptString(-951898374, 951909224, stringKey))
        }
        createConnectionFromParams(dialogState.connectionParams)
      }
      false -> {
        logger.debug(operationComment + decryptString(-951898371, -951906081, stringKey))
        null
      }
    }
  }

  /**
   * Creates the connection for the chosen forwarding type. Any Throwable is turned into a warning
   * log plus an informational notification and a null result.
   */
  private fun createConnectionFromParams(connectionParams: ConnectionParams): SshAgentConnection? {
    val stringKey = 57532482708397L.toInt()
    return when (connectionParams.forwardingType) {
      ForwardingType.LocalAgent -> try {
        getSshAgentConnection()
      }
      catch (t: Throwable) {
        logger.warn(decryptString(-1395771405, -1395756059, stringKey), t)
        notify(
          PlatformFrontendSplitBundle.message(decryptString(-1395771408, -1395760409, stringKey),
                                              t.message ?: decryptString(-1395771407, 1395776025, stringKey)),
          NotificationType.INFORMATION
        )
        null
      }
      ForwardingType.SpecifiedKey -> try {
        val connector = isolatedAgentConnector
        // The shared connector may still hold a key from an earlier request, so it is cleared
        // before the selected key is added.
        connector.clearKeys()
        connector.addSshKey(File(connectionParams.resolvedKeyPath))
        SshAgentConnectionOverProxy(AgentProxy(connector))
      }
      catch (t: Throwable) {
        logger.warn(decryptString(-1395771410, 1395760603, stringKey), t)
        notify(
          PlatformFrontendSplitBundle.message(decryptString(-1395771409, 1395762067, stringKey),
                                              t.message ?: decryptString(-1395771412, 1395769134, stringKey)),
          NotificationType.INFORMATION
        )
        null
      }
    }
  }

  /**
   * Shows a balloon in the group read from the string table, with a bundle title. No project is
   * passed to notify.
   */
  private fun notify(@NlsContexts.NotificationContent message: String, type: NotificationType) {
    val stringKey = 7206151806261L.toInt()
    Notification(
      decryptString(803309941, -803308503, stringKey),
      PlatformFrontendSplitBundle.message(decryptString(803309938, 803329511, stringKey)),
      message,
      type
    ).notify(null)
  }

  /**
   * Only specified-key parameters are checked, so local-agent parameters always count as valid.
   */
  private fun isConnectionParametersValid(connectionParams: ConnectionParams): Boolean {
    val stringKey = 4300976617439L.toInt()
    logger.takeIf { it.isTraceEnabled }?.trace(decryptString(-1714347111, 1714334071, stringKey) + connectionParams)
    if (connectionParams.forwardingType == ForwardingType.SpecifiedKey) {
      // A blank or whitespace-only filePath becomes null, so the autodetected path is used
      // instead. For example, filePath "  " with no autodetected path is rejected.
      val keyPath = connectionParams.filePath.nullize(nullizeSpaces = true) ?: connectionParams.autodetectedKeyPath
      if (keyPath.isNullOrBlank()) {
        logger.takeIf { it.isTraceEnabled }?.trace(decryptString(-1714347110, -1714325068, stringKey) + connectionParams)
        return false
      }
      // The key file must exist now; a path that was valid when it was saved but has since been
      // deleted sends the request back to the dialog.
      if (Path.of(keyPath).notExists()) {
        logger.takeIf { it.isTraceEnabled }?.trace(decryptString(-1714347116, -1714344635, stringKey) + keyPath)
        return false
      }
    }
    logger.takeIf { it.isTraceEnabled }?.trace(decryptString(-1714347115, 1714338788, stringKey))
    return true
  }
}
