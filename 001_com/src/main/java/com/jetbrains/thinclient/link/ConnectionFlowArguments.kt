package com.jetbrains.thinclient.link

import java.net.URI

/** Who joins through which link. */
class ConnectionFlowArguments(val userName: String, val link: URI)
