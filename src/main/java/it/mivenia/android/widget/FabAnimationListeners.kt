package it.mivenia.android.widget

import android.animation.Animator
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import java.util.WeakHashMap

/**
 * The animation listeners of one motion (shrink or extend) of an extended floating action button.
 * Adding to or removing from [listeners] registers or unregisters the listener on the button.
 */
internal class FabAnimationListeners(
    private val fab: ExtendedFloatingActionButton,
    private val shrink: Boolean,
) {

    val listeners: MutableCollection<Animator.AnimatorListener> =
        object : AbstractMutableCollection<Animator.AnimatorListener>() {

            override val size: Int
                get() = registered(fab, shrink).size

            // Walks a copy, so that removing through the iterator goes through remove below
            // and unregisters the listener from the button too.
            override fun iterator(): MutableIterator<Animator.AnimatorListener> {
                val copy = registered(fab, shrink).toList().iterator()
                return object : MutableIterator<Animator.AnimatorListener> {
                    private var last: Animator.AnimatorListener? = null

                    override fun hasNext(): Boolean = copy.hasNext()

                    override fun next(): Animator.AnimatorListener = copy.next().also { last = it }

                    override fun remove() {
                        remove(checkNotNull(last))
                        last = null
                    }
                }
            }

            override fun add(element: Animator.AnimatorListener): Boolean {
                // A listener is registered once; adding it again changes nothing.
                if (!registered(fab, shrink).add(element)) {
                    return false
                }
                if (shrink) {
                    fab.addOnShrinkAnimationListener(element)
                } else {
                    fab.addOnExtendAnimationListener(element)
                }
                return true
            }

            override fun remove(element: Animator.AnimatorListener): Boolean {
                if (!registered(fab, shrink).remove(element)) {
                    return false
                }
                if (shrink) {
                    fab.removeOnShrinkAnimationListener(element)
                } else {
                    fab.removeOnExtendAnimationListener(element)
                }
                return true
            }
        }

    private companion object {

        /**
         * The listeners registered through this class, per button and motion, so every registry
         * of the same button sees the same set; a button no longer referenced elsewhere drops out.
         */
        val shrinkSets = WeakHashMap<ExtendedFloatingActionButton, MutableSet<Animator.AnimatorListener>>()
        val extendSets = WeakHashMap<ExtendedFloatingActionButton, MutableSet<Animator.AnimatorListener>>()

        fun registered(
            fab: ExtendedFloatingActionButton,
            shrink: Boolean,
        ): MutableSet<Animator.AnimatorListener> {
            val sets = if (shrink) shrinkSets else extendSets
            return sets.getOrPut(fab) { LinkedHashSet() }
        }
    }
}

/** Listeners of the shrink animation of this button. */
internal val ExtendedFloatingActionButton.shrinkListenerRegistry: FabAnimationListeners
    get() = FabAnimationListeners(this, true)

/** Listeners of the extend animation of this button. */
internal val ExtendedFloatingActionButton.extendListenerRegistry: FabAnimationListeners
    get() = FabAnimationListeners(this, false)
