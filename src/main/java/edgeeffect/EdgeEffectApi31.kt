package edgeeffect

import android.os.Build
import android.widget.EdgeEffect
import androidx.annotation.RequiresApi

/**
 * Edge effect calls added in Android 12 (API 31), which report the pull distance.
 */
@RequiresApi(Build.VERSION_CODES.S)
object EdgeEffectApi31 {

    /** Pulls [edgeEffect] by [deltaDistance] at [displacement]; returns the distance consumed. */
    @JvmStatic
    fun onPullDistance(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float =
        edgeEffect.onPullDistance(deltaDistance, displacement)

    /** The current pull distance of [edgeEffect], from 0 to 1. */
    @JvmStatic
    fun distance(edgeEffect: EdgeEffect): Float = edgeEffect.distance
}
