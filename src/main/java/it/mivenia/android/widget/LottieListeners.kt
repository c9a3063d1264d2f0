package it.mivenia.android.widget

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieOnCompositionLoadedListener

/**
 * The listeners told when this view's animation is loaded: adding or removing one registers or
 * unregisters it on the view.
 */
internal val LottieAnimationView.o: MutableCollection<LottieOnCompositionLoadedListener>
    get() = CompositionListeners(this)

private class CompositionListeners(
    private val view: LottieAnimationView,
) : AbstractMutableCollection<LottieOnCompositionLoadedListener>() {

    /** The view keeps its listeners to itself, so the collection seen here is always empty. */
    override val size: Int
        get() = 0

    override fun iterator(): MutableIterator<LottieOnCompositionLoadedListener> =
        mutableListOf<LottieOnCompositionLoadedListener>().iterator()

    override fun add(element: LottieOnCompositionLoadedListener): Boolean =
        view.addLottieOnCompositionLoadedListener(element)

    override fun remove(element: LottieOnCompositionLoadedListener): Boolean =
        view.removeLottieOnCompositionLoadedListener(element)
}
