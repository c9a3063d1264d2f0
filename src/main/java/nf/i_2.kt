package nf

/**
 * Delegate kept as the target of TaggedDispatcher (kind 4). Callers use it only as a type.
 */
interface i_2
