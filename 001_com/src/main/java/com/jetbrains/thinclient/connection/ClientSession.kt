package com.jetbrains.thinclient.connection

/** The client's session with the host. */
class ClientSession(val id: String, val kind: String)
