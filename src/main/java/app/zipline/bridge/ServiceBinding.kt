package app.zipline.bridge

/**
 * What a bridged service is made of: its [kind] (4 a flow service, 5 a state flow service), its
 * [serialName] (the service's name with its type arguments) and the [serializers] of those type
 * arguments.
 */
class ServiceBinding(val kind: Int, val serialName: String, val serializers: List<*>) {

    /** The service's name without its package and type arguments. */
    val simpleName: String
        get() = serialName.substringBefore('<').substringAfterLast('.')

    override fun toString(): String = serialName
}
