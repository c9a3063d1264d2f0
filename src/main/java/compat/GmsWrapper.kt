package compat

/** Wraps a Play services object ([target]) so callers outside the maps code can hold it. */
class GmsWrapper(@JvmField val target: Any?)
