// Stands in for the host's patch engine synchronization data.
package com.jetbrains.rd.platform.codeWithMe.patchEngine

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class PatchEngineSynchronizationData(val requestId: Long) {
    companion object {
        fun serializer(): KSerializer<PatchEngineSynchronizationData> = object : KSerializer<PatchEngineSynchronizationData> {
            override val descriptor: SerialDescriptor = Long.serializer().descriptor

            override fun serialize(encoder: Encoder, value: PatchEngineSynchronizationData) =
                encoder.encodeLong(value.requestId)

            override fun deserialize(decoder: Decoder): PatchEngineSynchronizationData =
                PatchEngineSynchronizationData(decoder.decodeLong())
        }
    }
}
