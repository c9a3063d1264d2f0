package wk

/**
 * File manager handed to TaggedDispatcher (kind 19), which keeps it as its target. Callers use it
 * only as a type; no member of it is read in the sources.
 */
interface q_2
