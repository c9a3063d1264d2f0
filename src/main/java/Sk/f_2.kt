package Sk

import kotlin.reflect.KClassifier
import kotlin.reflect.KType

/**
 * Gives the classifier of the first of [types], the element type when the serialized class is an
 * array. [kind] tells the lookup it serves (3 a serializer, 4 a nullable one); both read the same.
 */
class f_2(private val types: List<KType>, private val kind: Int) : () -> KClassifier? {

    override fun invoke(): KClassifier? = types.firstOrNull()?.classifier
}
