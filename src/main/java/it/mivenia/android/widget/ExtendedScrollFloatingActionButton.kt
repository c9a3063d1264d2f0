package it.mivenia.android.widget

import android.animation.Animator
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.controls.ButtonSlideListener
import app.ui.controls.FabSlideListener
import app.ui.controls.SavedState
import app.ui.controls.performTransition
import app.ui.controls.ScrollStateListener
import app.search9.ChannelFactory
import fab.FloatingActionBase
import it.mivenia.android.R

class ExtendedScrollFloatingActionButton @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
) : FloatingActionBase(context, attrs) {

	/**
	 * Threshold value for the scroll offset that determines whether the FAB
	 * should be shrunk. Negative values are stored as 0.
	 */
	var fabShrinkThreshold: Int = 0
		set(value) {
			// Negative thresholds are clamped to 0.
			field = if (value < 0) 0 else value
		}

	val shrinkListeners = arrayListOf<Animator.AnimatorListener>()
	val extendListeners = arrayListOf<Animator.AnimatorListener>()
	/**
	 * Receives the value fabShrinkThreshold has at construction time, which is 0.
	 */
	private val scrollListener = ScrollStateListener(this, fabShrinkThreshold)

	/** The list [scrollListener] was added to, so [removeListeners] takes it off again. */
	private var scrollingView: RecyclerView? = null

	private val endMargin: Int
	private val animationDuration: Long
	private val shrinkDelay: Long
	private val extendDelay: Long

	/** Duration of the slide of a view that follows this button, in ms (the animation duration). */
	val startOffsetPercent: Long
		get() = animationDuration

	/** Delay before a following view slides while this button shrinks, in ms. */
	val endOffsetPercent: Long
		get() = shrinkDelay

	/** Delay before a following view slides back while this button extends, in ms. */
	val alphaEndPercent: Long
		get() = extendDelay

	init {
		// Lets onSaveInstanceState/onRestoreInstanceState below take part in state saving.
		isSaveEnabled = true

		// Load custom attributes for FAB that are used in case we want to
		// auto-hide to right.
		val array = context.obtainStyledAttributes(
			attrs,
			R.styleable.ExtendedScrollFloatingActionButton
		)
		// Defaults are an end margin of 16dp, a duration of 300 ms and delays of 0 ms.
		endMargin = array.getDimensionPixelSize(
			4,
			ChannelFactory.dpToPx(16) // DEFAULT
		)
		animationDuration = array.getInteger(
			0,
			300
		).toLong()
		shrinkDelay = array.getInteger(
			1,
			0
		).toLong()
		extendDelay = array.getInteger(
			2,
			0
		).toLong()
		array.recycle()
	}

	/**
	 * Attach this view as listener of receiving scroll events. A
	 * [RecyclerView] must be provided in order to track and respond
	 * to events in a correct manner.
	 *
	 * @param recyclerView [RecyclerView] instance.
	 */
	fun attachToRecyclerView(recyclerView: RecyclerView) {
		ButtonSlideListener(
			this,
			animationDuration,
			shrinkDelay
		).let {
			// Kept here so removeListeners removes exactly these instances from the shared
			// registries. Calling this method twice adds a second pair.
			shrinkListeners.add(it)

			shrinkListenerRegistry.listeners.add(it)
		}

		FabSlideListener(
			this,
			this,
			animationDuration,
			extendDelay
		).let {
			extendListeners.add(it)
			extendListenerRegistry.listeners.add(it)
		}

		// Set scroll-consumer listener.
		recyclerView.j(scrollListener)
		scrollingView = recyclerView
	}

	/** Same as [attachToRecyclerView], for the scrolling list the button follows. */
	fun attachToScrollingView(recyclerView: RecyclerView) {
		attachToRecyclerView(recyclerView)
	}

	/** Same as [removeListeners]: the button stops following the scrolling list. */
	fun detachFromScrollingView() {
		removeListeners()
	}

	/**
	 * Runs one of the button's motions, numbered as the extended button numbers them (the same
	 * motions the scroll listener runs): 0 shows it, 1 hides it, 2 shrinks it and 3 extends it.
	 */
	fun k(motion: Int) {
		performTransition(motion)
	}

	fun removeListeners() {
		shrinkListeners.forEach {
			shrinkListenerRegistry.listeners.remove(it)
		}

		extendListeners.forEach {
			extendListenerRegistry.listeners.remove(it)
		}

		scrollingView?.removeOnScrollListener(scrollListener)
		scrollingView = null
	}

	/**
	 * Returns the FAB extended translation X.
	 *
	 * @return Float
	 */
	internal fun getEndTranslationX(): Float {
		val parent = parent as View
		val layoutParams = layoutParams
		val hiddenMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
		val visibleMargin = getIconSize() + (
			kotlin.math.min(paddingStart, paddingEnd) * 2
		)

		// For example, a 1080px parent, a 56px collapsed width, an endMargin of 48 and a marginEnd
		// of 48 give 540 - 28 - 48 + 48 = 512.
		return (((parent.width / 2)) - (visibleMargin / 2) - endMargin + hiddenMargin).toFloat()
	}

	override fun onSaveInstanceState(): Parcelable {
		val superState = super.onSaveInstanceState()
		return app.ui.controls.SavedState(
			superState = superState,
			visibility = (visibility == View.VISIBLE),
			offsetX = if (isExtended) 0F else getEndTranslationX(),
			offsetY = translationY
		)
	}

	override fun onRestoreInstanceState(state: Parcelable ?) {
		val ss = state as? app.ui.controls.SavedState
		// A state that is not a SavedState passes null to super and restores nothing else.
		super.onRestoreInstanceState(ss?.superState)

		if (ss != null) {
			visibility = if (ss.visibility) View.VISIBLE else View.GONE
			translationY = ss.offsetY
			translationX = ss.offsetX

			// The extended state is derived from the saved offset: 0 means extended.
			val isExtended = translationX == 0F
			setExtended(isExtended)
		}
	}
}
