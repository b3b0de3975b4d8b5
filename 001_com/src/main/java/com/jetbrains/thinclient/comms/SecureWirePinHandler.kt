package com.jetbrains.thinclient.comms

/** Checks the pin of the host's certificate on a secure connection. */
class SecureWirePinHandler
