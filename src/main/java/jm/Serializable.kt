package jm

/**
 * Marks a settings class whose kotlinx.serialization serializer is written by hand (ad.flags); unlike
 * kotlinx.serialization.Serializable, it asks the serialization compiler plugin for nothing.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class Serializable
