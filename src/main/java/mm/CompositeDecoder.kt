package mm

/**
 * kotlinx.serialization's structure decoder under its short package.
 */
typealias CompositeDecoder = kotlinx.serialization.encoding.CompositeDecoder
