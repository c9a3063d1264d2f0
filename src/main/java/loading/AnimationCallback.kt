package loading

/** Told when the animation of a drawable starts and ends. */
typealias AnimationCallback = androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback
