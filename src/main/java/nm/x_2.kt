@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package nm

import kotlinx.serialization.internal.EnumDescriptor

/**
 * kotlinx.serialization's descriptor of an enum class under its short name: built with the enum's
 * serial name and entry count, then given one element per entry.
 */
internal typealias x_2 = EnumDescriptor

/** Adds the entry [name] as the descriptor's next element; [isOptional] marks it optional. */
internal fun x_2.b(name: String, isOptional: Boolean) = addElement(name, isOptional)
