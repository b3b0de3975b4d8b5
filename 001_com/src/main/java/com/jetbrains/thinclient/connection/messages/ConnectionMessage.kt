package com.jetbrains.thinclient.connection.messages

/** What the negotiation with the host behind a join link came to. */
sealed interface ConnectionMessage

/** The host already holds the client's session open. */
object ReadyMessage : ConnectionMessage

/** The host could not be reached or refused the client. */
object FailureMessage : ConnectionMessage

/** The host runs another build than the client. */
class VersionMismatchMessage(val localBuild: String, val remoteBuild: String) : ConnectionMessage

/** The host lets the client in: connect, and connect again whenever the connection drops. */
object ReconnectMessage : ConnectionMessage
