package com.jetbrains.thinclient.link

/** What happens to the client's join link: a new one is given, or the client disconnects. */
internal sealed interface ConnectionEvent
