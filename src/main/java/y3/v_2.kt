package y3

import com.airbnb.lottie.LottieDrawable

/**
 * The Lottie drawable of an animated button, with the short calls the button makes on it.
 */
open class v_2 : LottieDrawable() {

    /** Playback settings of the drawable; [Playback.d] is its speed. */
    @JvmField
    val b: Playback = Playback(this)

    /** True while the animation is running. */
    fun j(): Boolean = isAnimating

    /** Plays the animation from its current frame. */
    fun l() {
        playAnimation()
    }

    /** Jumps to [frame] without playing. */
    fun p(frame: Int) {
        setFrame(frame)
    }

    /** Playback settings of [drawable]. */
    class Playback(private val drawable: LottieDrawable) {

        /** The playback speed; 1 is the speed the animation was made for, negative plays backwards. */
        var d: Float
            get() = drawable.speed
            set(value) {
                drawable.speed = value
            }
    }
}
