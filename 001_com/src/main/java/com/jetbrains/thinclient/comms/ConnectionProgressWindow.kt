package com.jetbrains.thinclient.comms

/** The window that shows the progress of a connection to a host. */
class ConnectionProgressWindow
