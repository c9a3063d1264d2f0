package plugin

/**
 * The element names of a generated enum-like descriptor, in declaration order; the descriptor of
 * each entry is built from the serial name and these names.
 */
class PluginSerialDescriptor(@JvmField val elementNames: Array<String>)
