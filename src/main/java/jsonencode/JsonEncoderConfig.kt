package jsonencode

import com.google.firebase.encoders.EncodingException
import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.encoders.ValueEncoder

/**
 * How values are written as JSON: the encoder of each class, written as objects
 * ([objectEncoders]) or as plain values ([valueEncoders]); classes with neither go to
 * [fallbackEncoder], which fails by default. With [ignoreNullValues], null fields are left out.
 */
class JsonEncoderConfig(
    @JvmField val objectEncoders: Map<Class<*>, ObjectEncoder<*>>,
    @JvmField val valueEncoders: Map<Class<*>, ValueEncoder<*>>,
    @JvmField val fallbackEncoder: ObjectEncoder<Any?> = ObjectEncoder { value, _ ->
        throw EncodingException("Couldn't find encoder for type " + value?.javaClass?.canonicalName)
    },
    @JvmField val ignoreNullValues: Boolean = false
)
