package app.zipline

import app.zipline.bridge.ServiceBinding

/** The bridge adapter of a flow passed to or from a Zipline service, named by its [binding]. */
class FlowServiceAdapter(val binding: ServiceBinding) {

    val serialName: String
        get() = binding.serialName

    val serializers: List<*>
        get() = binding.serializers

    override fun equals(other: Any?): Boolean = other is FlowServiceAdapter && other.serializers == serializers

    override fun hashCode(): Int = serializers.hashCode()

    override fun toString(): String = "FlowServiceAdapter(${binding.serialName})"
}
