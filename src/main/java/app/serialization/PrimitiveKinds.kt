package app.serialization

import kotlinx.serialization.descriptors.PrimitiveKind

/**
 * The primitive kinds the app's serializers describe their values with, from
 * [kotlinx.serialization.descriptors.PrimitiveKind].
 */
object PrimitiveKinds {
    @JvmField
    val STRING: PrimitiveKind = PrimitiveKind.STRING
}
