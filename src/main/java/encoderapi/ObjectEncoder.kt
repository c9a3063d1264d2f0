package encoderapi

/** The encoder of one class of objects, registered by class with a data encoder. */
typealias ObjectEncoder<T> = com.google.firebase.encoders.ObjectEncoder<T>
