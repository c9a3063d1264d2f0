package jm

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer

/**
 * kotlinx.serialization's [PolymorphicSerializer] of [baseClass], under its renamed name: the
 * serializer an interface gets, which writes the concrete class of each value with it.
 */
@Suppress("UNCHECKED_CAST")
fun d_2(baseClass: KClass<*>): KSerializer<*> = PolymorphicSerializer(baseClass as KClass<Any>)
