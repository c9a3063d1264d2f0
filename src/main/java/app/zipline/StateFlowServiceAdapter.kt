package app.zipline

import app.zipline.bridge.ServiceBinding

/** The bridge adapter of a state flow passed to or from a Zipline service, named by its [binding]. */
class StateFlowServiceAdapter(val binding: ServiceBinding) {

    val serialName: String
        get() = binding.serialName

    val serializers: List<*>
        get() = binding.serializers

    override fun equals(other: Any?): Boolean = other is StateFlowServiceAdapter && other.serializers == serializers

    override fun hashCode(): Int = serializers.hashCode()

    override fun toString(): String = "StateFlowServiceAdapter(${binding.serialName})"
}
