package callbacks

/**
 * Told when the ad list moves to another ad, so the screen can keep the position and scroll back
 * to the same ad later.
 */
interface OnFragmentResultCallback {

    fun onAdPositionChanged(adPosition: Int)
}
