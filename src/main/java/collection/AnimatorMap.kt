package collection

import android.animation.Animator

/** The animators a transition has started, each with what it animates. */
typealias AnimatorMap = androidx.collection.ArrayMap<Animator, Any?>
