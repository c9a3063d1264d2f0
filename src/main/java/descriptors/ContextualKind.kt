package descriptors

/** The kind of a descriptor whose serializer is looked up at run time (contextual serialization). */
typealias ContextualKind = kotlinx.serialization.descriptors.SerialKind.CONTEXTUAL
