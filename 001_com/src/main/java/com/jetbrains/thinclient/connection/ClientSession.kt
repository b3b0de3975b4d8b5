package com.jetbrains.thinclient.connection

/** The client's session with the host. */
class ClientSession(val id: String, val kind: String) {
    /** What the usage statistics report about this session: how it connects and which session it is. */
    fun lifecycleInfo(): LifecycleInfo = LifecycleInfo(kind, id)

    class LifecycleInfo(private val connectionType: String, private val connectionOrigin: String) {
        fun connectionType(): String = connectionType

        fun connectionOrigin(): String = connectionOrigin
    }
}
