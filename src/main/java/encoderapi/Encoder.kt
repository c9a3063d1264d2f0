package encoderapi

/**
 * Writes a value of type [T] field by field into an object encoder context (Firebase's encoder
 * interface itself is package-private, so its public object encoder stands for it).
 */
typealias Encoder<T> = com.google.firebase.encoders.ObjectEncoder<T>
