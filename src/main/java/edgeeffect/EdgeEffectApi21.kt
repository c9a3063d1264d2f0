package edgeeffect

import android.widget.EdgeEffect

/**
 * Edge effect calls available since Android 5 (API 21).
 */
object EdgeEffectApi21 {

    /** Pulls [edgeEffect] by [deltaDistance] at [displacement], both as fractions of its size. */
    @JvmStatic
    fun onPull(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float) {
        edgeEffect.onPull(deltaDistance, displacement)
    }
}
