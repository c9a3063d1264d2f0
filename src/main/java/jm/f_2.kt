package jm

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.MetaSerializable

/**
 * kotlinx.serialization's class annotation under its short name: a class carrying it is
 * serializable as if it carried [kotlinx.serialization.Serializable].
 */
@OptIn(ExperimentalSerializationApi::class)
@MetaSerializable
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class f_2
