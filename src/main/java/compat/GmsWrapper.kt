package compat

/** Wraps a Play services object ([target]) so callers outside the maps code can hold it. */
class GmsWrapper(@JvmField val target: Any?) {

    /** Same as [target]: the wrapped Play services object, e.g. the holder of a map projection. */
    val delegate: Any?
        get() = target
}
