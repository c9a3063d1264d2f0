package wk

/**
 * Configuration passed with a delegate to TaggedDispatcher (kind 4). The dispatcher does not keep
 * it; callers use it only as a type.
 */
interface g_2
