package anim

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

/**
 * A drawable whose animation is reported to the callbacks registered on it: the animator that
 * runs it carries a BehaviorAnimatorListener of kind 2, which tells each of [callbacks] when the
 * animation starts and ends.
 */
abstract class CallbackDrawable : Drawable(), Animatable2Compat {

    /** The callbacks told of the animation, in the order they were registered, each once. */
    val callbacks: MutableList<Animatable2Compat.AnimationCallback> = ArrayList()

    override fun registerAnimationCallback(callback: Animatable2Compat.AnimationCallback) {
        if (callback !in callbacks) {
            callbacks.add(callback)
        }
    }

    override fun unregisterAnimationCallback(callback: Animatable2Compat.AnimationCallback): Boolean =
        callbacks.remove(callback)

    override fun clearAnimationCallbacks() = callbacks.clear()
}
