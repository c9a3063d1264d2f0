/*
 * Full-screen overlay that dims the activity, cuts a hole over a target view and shows a bubble
 * near that target. Callers configure it with the setters and then call show. show reads the
 * fields once, builds a scrim view and the TooltipContent bubble, and adds this view two levels
 * above android.R.id.content. onLayout then places the bubble against the overlayId placeholder
 * and the anchor view. Touches inside the hole dismiss the tooltip and are replayed on the target.
 * The bubble's close and action buttons come back through TooltipListener to dismiss, which is
 * guarded by the dismissed flag.
 */
package app.ui.tooltip

import activity.Activity2
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ui.controls.BackPressedHandler
import app.filter.ClickHandler
import it.mivenia.android.R
import app.listing.map.OnGlobalLayoutHandler
import app.navigation.MainActivityResultHandler
import utils.ContextUtils

class TooltipView(context: Context) : FrameLayout(context, null, 0), TooltipListener {

    companion object {
        /**
         * Means no image: if setImage is never called or is given 0, the image view stays gone.
         */
        private const val DEFAULT_VALUE = 0

        /**
         * Goes two parents up from android.R.id.content. The cast throws if that ancestor is
         * missing or is not a ViewGroup. show and dismiss both use it, so a tooltip is added to
         * and removed from the same group.
         */
        fun findContentGroup(activity: Activity): ViewGroup =
            (activity.findViewById<View>(android.R.id.content) as ViewGroup)
                .parent.parent as ViewGroup
    }

    init {
        // Match parent in both directions, so the scrim and touch handling cover the whole content
        // group.
        setLayoutParams(ViewGroup.LayoutParams(-1, -1))

        // show searches the content group for this tag and returns early if it finds a match, so
        // only one tooltip is added at a time.
        tag = "it.mivenia.android:tooltip"
        // Gives the view its own offscreen buffer, which the DST_OUT hole in ScrimDrawable erases.
        setLayerType(LAYER_TYPE_SOFTWARE, null as Paint?)
        isClickable = true
    }

    /**
     * Fresh ids for each instance. findViewById uses them to find the bubble and the placeholder
     * among this view's children.
     */
    private val tooltipViewId = generateViewId()
    private val overlayId = generateViewId()
    private val scrimId = generateViewId()
    private val bottomMargin: Int
    private val leftMargin: Int
    private val rightMargin: Int

    /**
     * Registered with the activity in show and removed in dismiss.
     */
    private val backPressCallback: BackPressedHandler
    internal var activity: Activity2? = null
    private var anchorView: View? = null
    internal var anchorBottom = false
    internal var anchorRect: Rect? = null
    private var actionListener: ActionListener? = null
    private var actionText: String? = null
    private var dismissListener: DismissListener? = null
    /**
     * Once this is set, later dismiss calls return at once, so the listener and the removal do not
     * repeat.
     */
    private var dismissed = false
    private var image = DEFAULT_VALUE
    private var imageTint: Int? = null
    private var message: CharSequence? = null
    private var offset = 0
    internal var requestedWidth: Int? = null
    internal var showCloseIcon = true
    private var smallText = true
    /**
     * The view that touches inside the hole are forwarded to. It is set in show and cleared on
     * detach.
     */
    private var target: View? = null

    /** Height of the bubble, measured on its first layout. */
    internal var contentHeight = 0

    /** True when the bubble sits below the target rather than above it. */
    internal val isBelowAnchor: Boolean
        get() = anchorBottom

    /** Extra space between the bubble and the target. */
    internal val margin: Int
        get() = offset

    /** Id of the placeholder view laid over the target, which [onLayout] places the bubble by. */
    internal val anchorId: Int
        get() = overlayId

    init {
        // The margins are read once per instance and used only when show builds the bubble's
        // layout params.
        bottomMargin = resources.getDimensionPixelSize(R.dimen.default_margin)

        leftMargin = resources.getDimensionPixelSize(R.dimen.tooltipLeftMargin)

        rightMargin = resources.getDimensionPixelSize(R.dimen.tooltipRightMargin)

        backPressCallback = BackPressedHandler(this, 6)
    }

    /**
     * removeView is only passed on to the listener. This method removes the view from the content
     * group whenever activity is non-null, whatever the flag says.
     */
    fun dismiss(removeView: Boolean) {
        if (dismissed) return
        dismissListener?.onDismiss(removeView)

        backPressCallback.remove()

        activity?.let { findContentGroup(it).removeView(this) }

        dismissed = true
    }

    /**
     * The handler becomes the ActionListener that onAction calls before dismissing.
     */
    fun setAction(text: String?, listener: MainActivityResultHandler?) {
        actionText = text
        setOnTooltipActionListener(listener)
    }

    private fun setOnTooltipActionListener(actionListener: ActionListener?) {
        this.actionListener = actionListener
    }

    fun setShowCloseIcon(showCloseIcon: Boolean) {
        this.showCloseIcon = showCloseIcon
    }

    fun setSmallText(smallText: Boolean) {
        this.smallText = smallText
    }

    fun setAnchor(anchorView: View?) {
        this.anchorView = anchorView
    }

    fun setAnchorBottom(anchorBottom: Boolean) {
        this.anchorBottom = anchorBottom
    }

    fun setOnDismissListener(dismissListener: DismissListener?) {
        this.dismissListener = dismissListener
    }

    fun setImage(@DrawableRes image: Int) {
        this.image = image
    }

    fun setImageTint(@ColorInt tint: Int?) {
        this.imageTint = tint
    }

    fun setMessage(message: CharSequence?) {
        this.message = message
    }

    fun setMessage(@StringRes message: Int) {
        this.message = context.getString(message)
    }

    fun setRequestedWidth(requestedWidth: Int?) {
        this.requestedWidth = requestedWidth
    }

    /**
     * Reads the configured fields only here, so setter calls made after show do not change the
     * bubble. The exception is setAnchor, which onLayout reads on every layout.
     */
    fun show(act: Activity2, target: View) {
        val contentGroup: ViewGroup = findContentGroup(act)
        // If any view in the group already has this tag, nothing is registered or added.
        if (contentGroup.findViewWithTag<View?>(tag) != null) {
            return
        }

        // The activity is passed as the lifecycle owner, so the dispatcher also drops the callback
        // when the activity is destroyed.
        act.onBackPressedDispatcher.addCallback(act, backPressCallback)
        this.target = target

        val contentGroup2 = findContentGroup(act)
        val contentGroupX = contentGroup2.left
        val contentGroupY = contentGroup2.top
        val rect = Rect()
        target.getGlobalVisibleRect(rect)
        // Shifts the visible rect by the group's left and top to bring it into this view's space.
        // For example, a target at top 300 in a group at top 24 gives a top of 276. The same rect
        // is used for the scrim hole and for the touch tests.
        rect.offset(-contentGroupX, -contentGroupY)
        background = ScrimDrawable(bounds = RectF(rect))
        anchorRect = rect

        // Added first, so the scrim view lies under the bubble. It consumes taps on the dimmed
        // area; taps inside anchorRect never reach it because onInterceptTouchEvent takes them
        // first.
        addView(
            View(context).also {
                it.id = scrimId
                it.isClickable = true
                it.setOnClickListener(ClickHandler(this, 24))
            },
            LayoutParams(-1, -1)
        )
        addView(
            TooltipContent(context).also { tooltipContent ->
                tooltipContent.id = tooltipViewId
                tooltipContent.isClickable = true
                tooltipContent.setShowCloseIcon(showCloseIcon)
                tooltipContent.setMessage(message)
                tooltipContent.setAction(actionText)

                val image = image
                val tint = imageTint
                var hasImage = false
                val context = tooltipContent.context
                // If ContextUtils.getDrawable throws Resources.NotFoundException, hasImage stays
                // false and the image view is hidden instead of the tooltip failing.
                if (image != DEFAULT_VALUE) {
                    try {
                        ContextUtils.getDrawable(context, image)
                        hasImage = true
                    } catch (ignored: Resources.NotFoundException) {
                    }
                }
                tooltipContent.binding.let {
                    if (hasImage) {
                        it.tooltipImage.visibility = View.VISIBLE
                        // With a tint, the drawable is loaded again and tinted; without one, the
                        // resource id is set directly.
                        if (tint != null) {
                            it.tooltipImage.setImageDrawable(
                                ContextUtils.tintDrawable(ContextUtils.getDrawable(context, image), tint)
                            )
                        } else {
                            it.tooltipImage.setImageResource(image)
                        }
                    } else {
                        it.tooltipImage.visibility = View.GONE
                    }
                }
                tooltipContent.setArrowPosition(anchorBottom)
                tooltipContent.setOnTooltipListener(this)
                if (smallText) {
                    tooltipContent.binding.tooltipMessage.setTextAppearance(
                        ContextUtils.getTextAppearance(context, R.attr.textAppearanceBody3)
                    )
                }
            },
            LayoutParams(
                requestedWidth ?: -1,
                -2
            ).apply {
                // Width is requestedWidth or match parent (-1), and height wraps content (-2).
                // bottomMargin is set only when the bubble sits above the target, and onLayout
                // subtracts it to leave that gap.
                leftMargin = this@TooltipView.leftMargin
                rightMargin = this@TooltipView.rightMargin
                if (!anchorBottom) {
                    bottomMargin = this@TooltipView.bottomMargin
                }
            }
        )

        // Registered before this view joins the window, so the handler also sees the bubble's
        // first layout.
        findViewById<TooltipContent>(tooltipViewId)!!.viewTreeObserver
            .addOnGlobalLayoutListener(
                OnGlobalLayoutHandler(
                    findViewById<TooltipContent>(tooltipViewId)!!,
                    this,
                    1
                )
            )
        // Added last, so the first layout pass already finds every child in place.
        contentGroup2.addView(this)
    }

    /** The close icon of the bubble removes the tooltip. */
    override fun onDismiss() {
        dismiss(removeView = true)
    }

    /** The action button tells the action listener, then removes the tooltip. */
    override fun onAction() {
        actionListener?.onTooltipAction()
        dismiss(removeView = true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detach, dismiss no longer removes anything because activity is null, and hole
        // touches are no longer forwarded because target is null.
        activity = null
        target = null
        anchorView = null
    }

    /**
     * Touches inside the target's rect are taken from the children so onTouchEvent can forward
     * them. Other touches reach the bubble or the scrim first.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        anchorRect?.contains(ev.x.toInt(), ev.y.toInt()) == true

    /**
     * Keeps the frame's layout, then moves the bubble. Its bottom edge goes bottomMargin above the
     * top of the overlayId view, or above getBottom() when that view is absent. For example, a
     * placeholder top of 500, a margin of 16 and a bubble height of 120 give top 364 and bottom
     * 484. child.height comes from the layout that super.onLayout has just done.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val child = findViewById<View>(tooltipViewId) as? TooltipContent ?: return
        val target = findViewById<View>(overlayId)

        var left = child.left
        var right = child.right
        val params = child.layoutParams as LayoutParams
        val top = (target?.top ?: getBottom()) - params.bottomMargin - child.height
        val bottom = top + child.height

        anchorView?.let { anchorView ->
            if (child.layoutParams.width == -1) {
                val anchorX = getScreenPosition(anchorView).x
                child.setArrowCoordinate(
                    anchorX + anchorView.width / 2 - left
                )
            } else {
                val anchorX = getScreenPosition(anchorView).x
                // With a fixed width the bubble is centred on the anchor. For example, an anchor
                // at x 200 with width 40 and a bubble 300 wide gives left 200 + 20 - 150 = 70 and
                // right 370.
                left = anchorX + anchorView.width / 2 - child.width / 2
                right = left + child.width
            }
        }

        child.layout(left, top, right, bottom)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (anchorRect?.contains(event.x.toInt(), event.y.toInt()) == true) {
            // Later events of the same gesture hit the dismissed guard, so only the first one
            // notifies the listener.
            dismiss(removeView = false)
            val view = target ?: return false
            val own = getScreenPosition(this)
            val targetPos = getScreenPosition(view)
            val forwarded = MotionEvent.obtain(event)
            // The copy is shifted by the difference between the two screen positions so the target
            // receives its own local coordinates. For example, this view at screen y 24 and the
            // target at y 300 give a shift of -276.
            forwarded.offsetLocation((own.x - targetPos.x).toFloat(), (own.y - targetPos.y).toFloat())
            val handled = view.dispatchTouchEvent(forwarded)
            forwarded.recycle()
            return handled
        }
        // Returning false outside the hole leaves the touch unconsumed by this view.
        return false
    }

    // Position of the view's top-left corner on the screen
    private fun getScreenPosition(view: View): Point {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Point(location[0], location[1])
    }
}
