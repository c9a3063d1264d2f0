/*
 * Shows a bar of four contact buttons, chooses which ones are visible from a numeric state, and
 * animates it together with a linked bar as the ad detail scrolls. Construction reads an
 * orientation attribute, inflates one of two layouts and wraps the found buttons in a
 * ProfileHelper, which every later step reads them through. Setting buttonsVisibilityState applies
 * visibility, click listeners and labels, and for orientation 0 also constraints. onScrollChanged
 * compares scroll offsets with the bar's top to switch the coordinator behavior on or off and to
 * start a shared animation with dependentButtons. The nested Behavior keeps a snackbar's bottom
 * margin equal to the bar's height.
 */
package it.mivenia.android.ad.detail.advertiser.presentation

import app.core.ProfileHelper
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import animations.ViewAnimations
import app.ui.binding.AdvertiserContactButtonsBinding
import app.callbacks2.DispatchRunnable
import colors.ColorUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar.SnackbarLayout
import app.advertiser.AdvertiserActions
import app.advertiser.ContactButtonsAnimatorListener
import coordinator.BehaviorProvider
import coordinator.CoordinatorLayoutParams
import coordinator.ViewBehavior
import display.ContextUtils
import ad.detail.AdDetailInvoker
import it.mivenia.android.R
import viewhelpers.ViewListenerHelper
import viewlookup.ViewLookup

/**
 * Bar with the buttons used to contact the advertiser of an ad.
 */
class AdDetailAdvertiserContactButtons
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(
    context,
    attrs,
    0
), View.OnClickListener,
    BehaviorProvider {

    // Distance passed to ViewAnimations.animate in onScrollChanged: collapsing goes from 0 to this
    // value, and expanding goes from this value back to 0.
    private val buttonsHeight = context.resources.getDimensionPixelSize(
        R.dimen.ad_detail_toolbar_height
    )

    /**
     * The current margins of all buttons
     */
    val margins = ContextUtils.dpToPx(context, 8f).toInt()

    /**
     * The last known top position of this view.
     */
    @JvmField internal var lastTop = 0

    /**
     * The last scroll offset received.
     */
    private var lastOffset = Int.MIN_VALUE

    /**
     * True if there is an animation in progress, false otherwise.
     */
    internal var animating = false

    /**
     * True once the scroll offset has reached the top of this view.
     */
    private var collapsed = false

    private var animator: ObjectAnimator? = null

    /** The slide-in animator the ad detail runs once when it first shows the buttons. */
    var showAnimator: ObjectAnimator? = null

    /**
     * Listener notified when a contact button is clicked.
     */
    var onContactItemClickListener: AdvertiserActions? = null

    /**
     * The linked buttons, animated together with this one.
     */
    var dependentButtons: AdDetailAdvertiserContactButtons? = null

    /**
     * True if the menu is expanded, false otherwise.
     */
    internal var expanded = true

    /**
     * The current visibility state of the buttons.
     */
    var buttonsVisibilityState: Int = 5
        set(value) {
            // Every assignment runs the whole refresh below, even for the same value. The initial
            // 5 is stored without running this setter, so the inflated layout's own visibility
            // holds until the first assignment.
            field = value

            // Set the buttons visibility.
            when (value) {
                // Only 0 to 6 are handled; any other value leaves each button's visibility as it
                // was but still re-runs listeners, labels and constraints below. Here only the
                // quaternary button is hidden.
                0 -> {
                    bindingAdapter.getSecondaryButton().visibility = View.VISIBLE
                    bindingAdapter.getTertiaryButton().visibility = View.VISIBLE
                    bindingAdapter.getPrimaryButton().visibility = View.VISIBLE
                    bindingAdapter.getQuaternaryButton().visibility = View.GONE
                }
                1 -> {
                    bindingAdapter.getSecondaryButton().visibility = View.VISIBLE
                    bindingAdapter.getTertiaryButton().visibility = View.VISIBLE
                    bindingAdapter.getPrimaryButton().visibility = View.GONE
                    bindingAdapter.getQuaternaryButton().visibility = View.VISIBLE
                }
                2 -> {
                    bindingAdapter.getSecondaryButton().visibility = View.VISIBLE
                    bindingAdapter.getTertiaryButton().visibility = View.VISIBLE
                    bindingAdapter.getPrimaryButton().visibility = View.GONE
                    bindingAdapter.getQuaternaryButton().visibility = View.GONE
                }
                3 -> {
                    bindingAdapter.getSecondaryButton().visibility = View.GONE
                    bindingAdapter.getTertiaryButton().visibility = View.VISIBLE
                    bindingAdapter.getPrimaryButton().visibility = View.GONE
                    bindingAdapter.getQuaternaryButton().visibility = View.VISIBLE
                }
                // State 4 is the only one that hides the tertiary button, leaving the secondary
                // one alone.
                4 -> {
                    bindingAdapter.getSecondaryButton().visibility = View.VISIBLE
                    bindingAdapter.getTertiaryButton().visibility = View.GONE
                    bindingAdapter.getPrimaryButton().visibility = View.GONE
                    bindingAdapter.getQuaternaryButton().visibility = View.GONE
                }
                5 -> {
                    bindingAdapter.getSecondaryButton().visibility = View.GONE
                    bindingAdapter.getTertiaryButton().visibility = View.VISIBLE
                    bindingAdapter.getPrimaryButton().visibility = View.GONE
                    bindingAdapter.getQuaternaryButton().visibility = View.GONE
                }
                // State 6 is the only one that shows all four buttons.
                6 -> {
                    bindingAdapter.getSecondaryButton().visibility = View.VISIBLE
                    bindingAdapter.getTertiaryButton().visibility = View.VISIBLE
                    bindingAdapter.getPrimaryButton().visibility = View.VISIBLE
                    bindingAdapter.getQuaternaryButton().visibility = View.VISIBLE
                }
            }

            // Set the listener.
            bindingAdapter.getSecondaryButton().setOnClickListener(this)
            // Re-registering on each assignment just replaces the same listener, so onClick keeps
            // handling all four buttons.
            bindingAdapter.getTertiaryButton().setOnClickListener(this)
            bindingAdapter.getPrimaryButton().setOnClickListener(this)
            bindingAdapter.getQuaternaryButton().setOnClickListener(this)

            // Set the buttons texts.
            val context = context
            // && binds tighter than ||, so the secondary label appears for orientation 1, on a
            // large screen, or for any state other than 0, 1 and 6. Example: orientation 0, small
            // screen and state 1 give false, so the secondary button shows only its icon with zero
            // icon padding; state 2 gives true.
            val shouldSetText = buttonsLayoutOrientation == 1 ||
                ContextUtils.isLargeScreen(context) ||
                buttonsVisibilityState != 6 &&
                buttonsVisibilityState != 0 &&
                buttonsVisibilityState != 1

            bindingAdapter.getSecondaryButton().apply {
                text = if (shouldSetText) {
                    context.getString(R.string.toolbar_contact_advertiser_send_message)
                } else {
                    ""
                }
                iconPadding = if (shouldSetText) ContextUtils.dpToPx(context, 8f).toInt() else 0
            }

            // Only state 6, on a small screen with orientation 0, blanks the primary label, which
            // is when all four buttons are visible.
            val shouldSetPrimaryText = buttonsLayoutOrientation == 1 ||
                ContextUtils.isLargeScreen(context) ||
                buttonsVisibilityState != 6

            bindingAdapter.getPrimaryButton().apply {
                text = if (shouldSetPrimaryText) {
                    context.getString(R.string.ad_detail_secondary_button)
                } else {
                    ""
                }
                iconPadding = if (shouldSetPrimaryText) ContextUtils.dpToPx(context, 8f).toInt() else 0
            }

            // Set the constraints.
            setButtonsConstraints(context)
        }

    /**
     * The layout orientation read from the attributes.
     */
    private val buttonsLayoutOrientation: Int

    // Set once in init; every other member reaches the buttons through it, so nothing may use it
    // before init finishes.
    private lateinit var bindingAdapter: ProfileHelper

    init {
        if (attrs != null) {
            val array = context.theme
                .obtainStyledAttributes(attrs, R.styleable.AdDetailAdvertiserContactButtons, 0, 0)
            // Index 0 is the first attribute of the AdDetailAdvertiserContactButtons styleable; a
            // missing attribute or null attrs gives orientation 0. The TypedArray is recycled
            // right after the single read.
            this.buttonsLayoutOrientation = array.getInt(0, 0)
            array.recycle()
        } else {
            this.buttonsLayoutOrientation = 0
        }
        val inflater = LayoutInflater.from(context)
        // Orientation 0 or a large screen picks call_message_menu_options, and any other case
        // picks the bottom-sheet layout. A large screen with orientation 1 therefore gets the
        // first layout but no constraint changes, since setButtonsConstraints acts only for
        // orientation 0.
        bindingAdapter = if (buttonsLayoutOrientation == 0 || ContextUtils.isLargeScreen(context)) {
            inflater
                .inflate(R.layout.call_message_menu_options, this)
            // Each required button is looked up among the children just inflated. A missing one
            // throws NullPointerException naming the resource, so a layout without one of these
            // IDs fails at construction.
            val view1 = ViewLookup.findViewInChildren<MaterialButton>(this, R.id.rightActionButton)
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.rightActionButton)))
            val view2 = ViewLookup.findViewInChildren<MaterialButton>(this, R.id.leftActionButton)
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.leftActionButton)))
            val view3 = ViewLookup.findViewInChildren<MaterialButton>(this, R.id.centerActionLeft)
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.centerActionLeft)))
            val view4 = ViewLookup.findViewInChildren<MaterialButton>(this, R.id.centerActionRight)
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.centerActionRight)))
            // spaceMarginView is only checked, not kept: the constraints for states 2, 4 and 5
            // anchor buttons below it by ID.
            ViewLookup.findViewInChildren<View>(this, R.id.spaceMarginView)
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.spaceMarginView)))
            val binding = AdvertiserContactButtonsBinding(this, view1, view2, view3, view4, 0)
            // The binding goes in the first slot with flag 0 here, and in the second slot with
            // flag 1 in the other branch, so the filled slot matches the chosen layout.
            ProfileHelper(binding, null, false)
        } else {
            inflater
                .inflate(R.layout.call_message_menu_options_bottomsheet, this)
            val view1 = ViewLookup.findViewInChildren<MaterialButton>(this, R.id.rightActionButton)
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.rightActionButton)))
            val view2 = ViewLookup.findViewInChildren<MaterialButton>(this, R.id.leftActionButton)
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.leftActionButton)))
            val view3 = ViewLookup.findViewInChildren<MaterialButton>(this, R.id.centerActionLeft)
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.centerActionLeft)))
            val view4 = ViewLookup.findViewInChildren<MaterialButton>(this, R.id.centerActionRight)
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.centerActionRight)))
            val binding = AdvertiserContactButtonsBinding(this, view1, view2, view3, view4, 1)
            ProfileHelper(null, binding, false)
        }
        setBackgroundColor(ColorUtils.backgroundColor(context))
        ViewListenerHelper.attach(this, DispatchRunnable(this, this))
    }

    // Edits a copy of the current constraints and applies it back, for orientation 0 only. Because
    // the copy starts from the live layout, constraints set by an earlier state stay unless the
    // new state overwrites them. States 1, 3 and 6 change nothing and reapply the set as it is.
    private fun setButtonsConstraints(context: Context) {
        if (buttonsLayoutOrientation == 0) {
            val c = ConstraintSet()
            c.clone(this)

            when (buttonsVisibilityState) {
                // On a small screen the tertiary button's end is freed, and the primary button,
                // with width 0 (match-constraint), starts at the tertiary's end, so it stretches
                // over the space up to its own end anchor.
                0 -> {
                    if (!ContextUtils.isLargeScreen(context)) {
                        c.clear(bindingAdapter.getTertiaryButton().id, ConstraintSet.END)
                        c.getConstraint(bindingAdapter.getPrimaryButton().id).layout.mWidth = 0
                        c.connect(
                            bindingAdapter.getPrimaryButton().id,
                            ConstraintSet.START,
                            bindingAdapter.getTertiaryButton().id,
                            ConstraintSet.END
                        )
                    }
                }
                2 -> {
                    // Half the margin on each side of the shared edge adds up to one full margin
                    // between the two buttons. Example: margins 24 gives 12 per side and 24 in
                    // total; an odd 21 gives 10 per side and 20 in total by integer division.
                    val spaceMargin = margins / 2

                    c.clear(bindingAdapter.getTertiaryButton().id, ConstraintSet.START)
                    c.getConstraint(bindingAdapter.getSecondaryButton().id).layout.mWidth = 0
                    // Linking the secondary end to the tertiary start and the tertiary start to
                    // the secondary end forms a two-way pair. With width 0, the secondary button
                    // takes whatever width the tertiary leaves.
                    c.connect(
                        bindingAdapter.getSecondaryButton().id,
                        ConstraintSet.END,
                        bindingAdapter.getTertiaryButton().id,
                        ConstraintSet.START,
                        spaceMargin
                    )

                    c.connect(
                        bindingAdapter.getTertiaryButton().id,
                        ConstraintSet.START,
                        bindingAdapter.getSecondaryButton().id,
                        ConstraintSet.END,
                        spaceMargin
                    )

                    c.connect(
                        bindingAdapter.getSecondaryButton().id,
                        ConstraintSet.START,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.START,
                        margins
                    )

                    // Both buttons sit between the bottom of spaceMarginView and the bottom of the
                    // parent, each with a full margin.
                    c.connect(
                        bindingAdapter.getSecondaryButton().id,
                        ConstraintSet.TOP,
                        R.id.spaceMarginView,
                        ConstraintSet.BOTTOM,
                        margins
                    )

                    c.connect(
                        bindingAdapter.getSecondaryButton().id,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM,
                        margins
                    )

                    c.connect(
                        bindingAdapter.getTertiaryButton().id,
                        ConstraintSet.TOP,
                        R.id.spaceMarginView,
                        ConstraintSet.BOTTOM,
                        margins
                    )

                    c.connect(
                        bindingAdapter.getTertiaryButton().id,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM,
                        margins
                    )

                    c.connect(
                        bindingAdapter.getTertiaryButton().id,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END,
                        margins
                    )
                }
                4 -> {
                    // The secondary button, the only one visible in state 4, is stretched between
                    // the parent's start and end with a margin on each side.
                    c.getConstraint(bindingAdapter.getSecondaryButton().id).layout.mWidth = 0
                    c.connect(
                        bindingAdapter.getSecondaryButton().id,
                        ConstraintSet.TOP,
                        R.id.spaceMarginView,
                        ConstraintSet.BOTTOM,
                        margins
                    )

                    c.connect(
                        bindingAdapter.getSecondaryButton().id,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM,
                        margins
                    )
                    c.connect(
                        bindingAdapter.getSecondaryButton().id,
                        ConstraintSet.START,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.START,
                        margins
                    )
                    c.connect(
                        bindingAdapter.getSecondaryButton().id,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END,
                        margins
                    )
                }
                5 -> {
                    // Same full-width layout as state 4, applied to the tertiary button, the only
                    // one visible in state 5.
                    c.getConstraint(bindingAdapter.getTertiaryButton().id).layout.mWidth = 0
                    c.connect(
                        bindingAdapter.getTertiaryButton().id,
                        ConstraintSet.TOP,
                        R.id.spaceMarginView,
                        ConstraintSet.BOTTOM,
                        margins
                    )

                    c.connect(
                        bindingAdapter.getTertiaryButton().id,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM,
                        margins
                    )
                    c.connect(
                        bindingAdapter.getTertiaryButton().id,
                        ConstraintSet.START,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.START,
                        margins
                    )
                    c.connect(
                        bindingAdapter.getTertiaryButton().id,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END,
                        margins
                    )
                }
            }
            // applyTo replaces this layout's constraints with the edited copy; without it the
            // edits above have no effect.
            c.applyTo(this)
        }
    }

    // Routes the click by view ID to the listener. With no listener set, or for any other view,
    // the click does nothing.
    override fun onClick(view: View) {
        when (view.id) {
            bindingAdapter.getSecondaryButton().id -> onContactItemClickListener?.onBack()
            bindingAdapter.getTertiaryButton().id -> onContactItemClickListener?.onClose()
            bindingAdapter.getPrimaryButton().id -> onContactItemClickListener?.onRetry()
            bindingAdapter.getQuaternaryButton().id -> onContactItemClickListener?.onDismiss()
        }
    }

    // Takes each new scroll offset and compares it with the bar's last known top to toggle
    // collapse; when dependentButtons is set, it also animates both bars together. The invoker,
    // when given, is called just before each animation starts.
    fun onScrollChanged(offset: Int, invoker: AdDetailInvoker?) {
        // top is re-read on every call, so a relayout that moves the bar also moves the collapse
        // threshold.
        if (lastTop != top) {
            lastTop = top
        }

        // Scroll changes are ignored while the linked buttons are animating.
        if (dependentButtons != null && animating || lastOffset == offset) {
            return
        }
        // The && binds first: updates are dropped while a linked bar is animating, or when the
        // offset repeats. lastOffset starts at Int.MIN_VALUE, so the first real offset gets past
        // the repeat check.
        lastOffset = offset
        // If the parent's params are not CoordinatorLayoutParams, collapse is still tracked but no
        // behavior is changed.
        val layoutParams = layoutParams as? CoordinatorLayoutParams
        // An offset at or below lastTop marks the bar collapsed and sets a null behavior; moving
        // back past it restores a new Behavior. Example: with lastTop 600, offset 580 collapses,
        // 620 then uncollapses, and 640 after that changes nothing because collapsed is already
        // false.
        if (offset <= lastTop) {
            collapsed = true
            layoutParams?.setBehavior(null)
        } else if (offset > lastTop && collapsed) {
            collapsed = false
            layoutParams?.setBehavior(Behavior())
        }
        dependentButtons?.let { button ->

            // Update the current button collapsing.
            if (!animating) {
                // Collapsing animates only when both bars are expanded, and expanding only when
                // neither is, so a pair whose expanded flags differ never animates here.
                if (collapsed) {
                    if (button.expanded &&
                        expanded
                    ) {
                        invoker?.invoke()
                        // animating is set before the animation starts, so the guard above drops
                        // overlapping scroll events. Nothing in this class resets it or changes
                        // expanded.
                        animating = true
                        // Both views get the same 0 to buttonsHeight pair, with listener flag 1
                        // for this direction and flag 0 for the reverse one below.
                        ViewAnimations.animate(
                            arrayOf<View>(this, button),
                            0,
                            buttonsHeight,
                            ContactButtonsAnimatorListener(this, button, 1)
                        )
                    }
                } else if (!button.expanded && !expanded) {
                    invoker?.invoke()
                    animating = true
                    ViewAnimations.animate(
                        arrayOf<View>(this, button),
                        buttonsHeight,
                        0,
                        ContactButtonsAnimatorListener(this, button, 0)
                    )
                }
            }
        }
    }

    // Each call returns a new Behavior, so no Behavior instance is shared between bars.
    override fun getBehavior(): Behavior {
        return Behavior()
    }

    /**
     * Keeps a shown snackbar above these buttons.
     */
    class Behavior : ViewBehavior<AdDetailAdvertiserContactButtons>() {
        /**
         * Handles only SnackbarLayout dependencies. The snackbar's bottom margin becomes this
         * bar's current height, the bar is raised in drawing order and the parent is asked to lay
         * out again; returning true reports the change, and any other dependency returns false.
         * Example: a bar 168 pixels tall gives the snackbar a 168 pixel bottom margin.
         */
        override fun onDependentViewChanged(
            parent: CoordinatorLayout,
            child: AdDetailAdvertiserContactButtons,
            dependency: View
        ): Boolean {
            if (dependency is SnackbarLayout) {
                val childHeight = child.height
                (dependency.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = childHeight
                child.bringToFront()
                child.parent.requestLayout()
                return true
            }
            return false
        }
    }
}
