package serial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Names one element of a list of serializers when the list is joined: a serializer or descriptor
 * by its serial name, anything else as its text. [kind] is the variant id its callers pass.
 */
class SerialNameTransform(private val kind: Int) : (Any?) -> CharSequence {

    override fun invoke(element: Any?): CharSequence = when (element) {
        is KSerializer<*> -> element.descriptor.serialName
        is SerialDescriptor -> element.serialName
        else -> element.toString()
    }
}
