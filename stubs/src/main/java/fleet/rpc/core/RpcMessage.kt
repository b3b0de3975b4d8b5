// Stands in for the host's RPC messages.
package fleet.rpc.core

import kotlinx.serialization.json.JsonElement

sealed class RpcMessage {
    data class CallRequest(val meta: Map<String, JsonElement>) : RpcMessage()

    data class CallResult(val meta: Map<String, JsonElement>) : RpcMessage()
}
