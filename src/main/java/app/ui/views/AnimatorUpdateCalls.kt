package app.ui.views

import android.widget.LinearLayout
import app.ui.binding.FragmentFormBinding
import base.BaseToolbarFragment
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieDrawable
import it.mivenia.android.R

/*
 * The calls the animator update listener makes on a Lottie drawable, under the names it uses: the
 * drawable stands for its own composition layer and progress animator, through its public setters.
 */

/** Whether the drawable draws its frames off the main thread. */
internal val LottieDrawable.updateMode: AsyncUpdates?
    get() = asyncUpdates

/** The layer tree of the composition, moved along by setting the drawable's progress. */
internal val LottieDrawable.rootLayer: LottieDrawable?
    get() = if (composition != null) this else null

/** The animator of the composition's progress. */
internal val LottieDrawable.progressAnimator: LottieDrawable
    get() = this

/** The progress reached by the animator, from 0 to 1. */
internal fun LottieDrawable.getProgressValue(): Float = progress

/**
 * The views of a toolbar screen (its toolbar above the content), read again from its view, for
 * the toolbar's elevation animation.
 */
internal val BaseToolbarFragment.binding: FragmentFormBinding
    get() {
        val root = requireView()
        return FragmentFormBinding(root as LinearLayout, root.findViewById(R.id.appBarLayout), toolbar!!, 15)
    }
