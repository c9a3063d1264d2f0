package y8

/** The description of a serializable class: its elements by index, as the writers walk them. */
typealias i_2 = kotlinx.serialization.descriptors.SerialDescriptor
