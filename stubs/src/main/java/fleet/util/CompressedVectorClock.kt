// Stands in for the host kernel's vector clocks.
package fleet.util

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Counters of the transactions seen, per replica. */
class VectorClock(val clock: Map<String, Long>) {
    fun compressed(): CompressedVectorClock = CompressedVectorClock(clock.filterValues { it != 0L })
}

/** A vector clock without its zero counters. */
class CompressedVectorClock(val clock: Map<String, Long>) {
    override fun toString(): String = clock.toString()

    companion object {
        private val mapSerializer = MapSerializer(String.serializer(), Long.serializer())

        fun serializer(): KSerializer<CompressedVectorClock> = object : KSerializer<CompressedVectorClock> {
            override val descriptor: SerialDescriptor = mapSerializer.descriptor

            override fun serialize(encoder: Encoder, value: CompressedVectorClock) =
                encoder.encodeSerializableValue(mapSerializer, value.clock)

            override fun deserialize(decoder: Decoder): CompressedVectorClock =
                CompressedVectorClock(decoder.decodeSerializableValue(mapSerializer))
        }
    }
}
