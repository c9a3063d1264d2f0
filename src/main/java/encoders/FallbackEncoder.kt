package encoders

/** The encoder used for objects whose class has no encoder of its own. */
typealias FallbackEncoder = com.google.firebase.encoders.ObjectEncoder<Any>
