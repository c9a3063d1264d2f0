package app.animation

/**
 * Arrays shared by every caller instead of being allocated per call; see
 * CommonHelpers.getSharedFloats, which creates [floats] on first use.
 */
object SharedArrays {

    /** The shared float array, null until it is first asked for. */
    @JvmStatic
    var floats: FloatArray? = null
}
