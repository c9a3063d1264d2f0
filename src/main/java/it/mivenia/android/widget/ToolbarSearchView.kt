package it.mivenia.android.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Parcelable
import android.text.TextUtils
import android.text.method.KeyListener
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.MaterialShapeDrawable
import app.util3.AppUtils
import databinding.ToolbarSearchBinding
import interpolator.LocalityInterpolator
import it.mivenia.android.R
import app.logging2.Logger3
import app.ui.controls.CheckedSavedState
import searchview.FocusAnimationListener
import app.ui.controls.SearchAnimatorListener
import searchview.SearchFocusListener
import searchview.ToolbarMarginAnimation
import ui.dpToPx
import ui.themedColor
import util.dp
import util.orZero
import viewtree.ListHeightLayoutListener

/**
 * Custom toolbar search view with a navigation icon; this view contains
 * a custom list placed below the toolbar itself which is used to show
 * search suggestions.
 */
class ToolbarSearchView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    LinearLayout(
        context,
        attrs,
        defStyleAttr
    ) {

    /**
     * Reference to view binding for current layout.
     */
    internal val binding = ToolbarSearchBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * Defines the clear Button click listener.
     */
    private var clearButtonClickListener: OnClickListener? = null

    /** Whether a click on the close button leaves the view open, calling [onCloseClickListener] at once instead of closing it. */
    var keepOpen = false

    /** Called when the view is closed from its close button. */
    var onCloseClickListener: OnClickListener? = null

    /**
     * Defines the listener for handling focus associated to the view.
     */
    internal var focusChangeListener: SearchFocusListener? = null

    /**
     * Defines the listener for handling changes in search query.
     */
    internal var queryTextChangeListener: ((CharSequence) -> Unit)? = null

    /**
     * Defines the listener for handling editor actions associated with this
     * view.
     */
    private var editorActionListener: OnEditorActionListener? = null

    /**
     * Whether the view is focused or not.
     */
    private var focused = false

    /**
     * Whether the view has restored its state or not.
     */
    internal var stateRestored = false

    /**
     * Defines the default [KeyListener] associated to current search view.
     */
    internal val defaultKeyListener: KeyListener?

    /**
     * Defines the animation to show | hide the list of elements.
     */
    private var animator: ValueAnimator? = null

    /**
     * Gives the suggestions card its wrapped height back after a delay.
     */
    private val restoreHeightRunnable = Runnable { setListHeight(ViewGroup.LayoutParams.WRAP_CONTENT) }

    /**
     * Defines the target height of the list when expanding it.
     */
    internal var collapsedHeight = 0

    /**
     * Defines the height of the suggestions card before measuring it.
     */
    internal var cardHeight = 0

    /**
     * Defines the bottom inset of the system bars.
     */
    private var bottomInset = 0

    /**
     * The color for the search view hint.
     */
    var searchHintTextColor = 0
        set(value) {
            binding.searchInput.setHintTextColor(value)
            field = value
        }

    /**
     * The color for the search text.
     */
    var searchTextColor = 0
        set(value) {
            binding.searchInput.setTextColor(value)
            field = value
        }

    /**
     * The hint for the search field.
     */
    private var searchHint: String?
        get() = binding.searchInput.hint?.toString()
        set(value) {
            // A null or missing hint attribute falls back to the string resource, so the field
            // never shows an empty hint from a missing attribute.
            binding.searchInput.hint = value ?: resources.getString(R.string.toolbar_search_mock_text)
        }

    /**
     * Whether restoring the list height after an animation is delayed or not.
     */
    internal var animateOnShow = true

    /**
     * Whether the view must clear text after un focusing the view or not.
     */
    private var clearTextOnUnfocus = true

    /**
     * The maximum height for search suggestions list.
     */
    internal var listMaxHeight = -1

    /**
     * The flag that indicates if we have a visible icon for the view.
     */
    private var hasIconResource = false

    /**
     * Whether the activity associated with this view uses the adjust pan soft input mode.
     */
    val isAdjustPan: Boolean
        get() {
            // SOFT_INPUT_ADJUST_PAN is a value inside the adjust bits of softInputMode, so those
            // bits are masked out and compared rather than the whole mode.
            val softInputMode = activity.window.attributes.softInputMode
            return (softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST) ==
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        }

    /**
     * Retrieves the current Activity reference from current context; should not
     * be called before the view is attached.
     */
    private val activity: AppCompatActivity
        get() = context as AppCompatActivity

    /**
     * Get the current height of keyboard (if we have one open).
     */
    private val keyboardHeight: Int
        get() {
            // Casts the activity's content frame; this throws if the context is not an
            // AppCompatActivity or the frame has no child at index 0.
            val decor = activity.findViewById<View>(android.R.id.content) as ViewGroup
            val contentView: View = decor.getChildAt(0)

            val r = Rect()
            contentView.getWindowVisibleDisplayFrame(r)

            // The root view height minus the visible frame bottom is the space hidden by the
            // keyboard; the system bar inset is subtracted so the navigation bar is not counted,
            // e.g. 2400 - 1500 - 120 = 780.
            val frameHeight = contentView.rootView.height
            return (frameHeight - r.bottom - bottomInset).orZero()
        }

    /**
     * Returns the height of current toolbar.
     */
    val toolbarHeight: Int
        get() = binding.toolbar.height

    init {
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        orientation = VERTICAL

        clipToPadding = false
        // The container itself takes focus, so focus can leave the search input without moving to
        // another view.
        isFocusable = true
        isFocusableInTouchMode = true

        setBackgroundColor(context.getColor(R.color.colorBackground))

        val array = context.obtainStyledAttributes(attrs, R.styleable.ToolbarSearchView)

        // Update the search texts properties
        array.getColor(
            R.styleable.ToolbarSearchView_txt_searchHintColor,
            context.themedColor(R.attr.colorTextTertiary)
        ).let { searchHintTextColor = it }

        array.getColor(
            R.styleable.ToolbarSearchView_txt_searchTextColor,
            context.themedColor(R.attr.colorTextPrimary)
        ).let { searchTextColor = it }

        searchHint = array.getString(R.styleable.ToolbarSearchView_txt_searchHint)
        animateOnShow = array.getBoolean(R.styleable.ToolbarSearchView_anim_onShow, true)
        clearTextOnUnfocus = array.getBoolean(R.styleable.ToolbarSearchView_txt_clearOnUnfocus, true)
        listMaxHeight = array.getInt(R.styleable.ToolbarSearchView_list_maxHeight, -1)

        // Search for a defined icon for the view
        array.getResourceId(R.styleable.ToolbarSearchView_img_icon, DEFAULT_FLAG).apply {
            // Resource ids are positive, so DEFAULT_FLAG (0) from a missing attribute means no
            // icon was set.
            hasIconResource = this > 0
            if (hasIconResource) {
                binding.searchIcon.setImageResource(this)
            }
        }

        // The styled attributes must be recycled after the last read; every value is copied into
        // fields above.
        array.recycle()

        // remove not needed views
        with(binding) {
            // Icon and divider start hidden and are only shown once the view gains focus.
            searchIcon.isVisible = false
            iconDivider.isVisible = false
        }

        // retrieve key listener
        this@ToolbarSearchView.defaultKeyListener = binding.searchInput.keyListener;

        // configure focus listener
        (binding.searchInput)
            .setOnFocusChangeListener(FocusChangeListener())

        // configure actions
        (binding.searchInput)
            .setOnEditorActionListener(EditorActionHandler())

        // handle text changes
        (binding.searchInput)
            .addTextChangedListener(
                afterTextChanged = {
                    queryTextChangeListener?.invoke(
                        it.toString()
                    )
                }
            )

        // configure recycler view
        binding.suggestionsList.apply {
            layoutManager = LinearLayoutManager(context)
        }

        // configure click listener for clear button
        binding.clearButton
            .setOnClickListener { view ->
                setFocusInternally(true)
                // Focus is taken before the caller's listener runs, so the listener sees the view
                // in its focused state.
                clearButtonClickListener?.onClick(view)
            }

        // shift the suggestions card up
        binding.suggestionsCard
            .translationY = -context.dpToPx(5f)
    }

    /**
     * Sets the listener for navigation item click.
     */
    fun setNavigationOnClickListener(listener: OnClickListener) {
        binding.toolbar.setNavigationOnClickListener(listener)
    }

    /**
     * Sets the navigation icon of the toolbar and tints it.
     */
    fun setNavigationIcon(
        @DrawableRes resId: Int
    ) {
        with(binding.toolbar) {
            setNavigationIcon(resId)
            setNavigationIconTint(
                this@ToolbarSearchView.context
                    .themedColor(
                        R.attr.colorCustomNavigationIconTint
                    )
            )
        }
    }

    /**
     * Associates the receiver to a generic [RecyclerView.Adapter].
     */
    fun <VH : RecyclerView.ViewHolder> setSuggestionAdapter(
        adapter: RecyclerView.Adapter<VH>
    ) {
        binding.suggestionsList.adapter = adapter
    }

    /**
     * Sets the focus change listener for current view.
     */
    fun setOnFocusChangeListener(onFocusChangeListener: SearchFocusListener?) {
        focusChangeListener = onFocusChangeListener
    }

    /**
     * Handles changes in focus associated to current view.
     */
    private fun setFocusInternally(owner: Boolean) {
        focused = owner
        if (focused) {
            // Margins shrink to zero over 250 ms; the rest of the focus setup runs only after this
            // animation ends, when the toolbar fills the width.
            animateMargins(
                0, 0, 0,
                250L
            ).setAnimationListener(
                FocusAnimationListener(this) {
                    // change selection state, as by default it would be unselected
                    with(binding) {
                        searchContainer.isSelected = true
                        searchIcon.isVisible = hasIconResource
                        iconDivider.isVisible = true
                        searchInput.keyListener = defaultKeyListener
                        searchInput.requestFocus()
                    }

                    focusChangeListener?.onFocusGained()
                    // With the card hidden this expands it from 0 to collapsedHeight, which
                    // prepareHeightMeasurement resets and the layout listener is expected to fill
                    // in.
                    animateToListHeight()

                    // handle change in corner radius for the elevation
                    updateCornerRadius(false)

                    // A second short margin animation to the same zero values runs after the list
                    // starts expanding.
                    animateMargins(
                        0, 0, 0,
                        50L
                    )
                }
            )
        } else {
            // change selection state
            binding.searchContainer.isSelected = false

            // handle focus for text input
            with(binding.searchInput) {
                // clear focus from the input
                clearFocus()
                // Long-click is turned off together with the key listener so the unfocused input
                // cannot be edited or selected.
                isLongClickable = false

                // use end ellipsize while the input is not focused
                ellipsize = TextUtils.TruncateAt.END
                keyListener = null

                // hide soft keyboard
                AppUtils.hideKeyboard(this)
                // Drops the delayed restoreListHeight post from animateOnShow, so an old expand
                // cannot resize the card after unfocus.
                this@ToolbarSearchView.handler.removeCallbacks(restoreHeightRunnable)
            }

            // clear text
            if (clearTextOnUnfocus) {
                // Clearing the text triggers afterTextChanged, so the query listener gets an empty
                // string before onFocusLost.
                binding.searchInput.text = null
            }

            // notify listener and animate list height
            focusChangeListener?.onFocusLost()
            animateToListHeight()

            // restore corner radius and margins
            updateCornerRadius(true)
            // Unfocused state restores 16 dp side margins and an 8 dp top margin, matching the 8
            // dp corner radius set just above.
            animateMargins(
                16.dp(context), 16.dp(context), 8.dp(context),
                250L
            )
        }
    }

    /**
     * Sets the height of the suggestions card.
     */
    private fun setListHeight(value: Int) {
        val card: View = binding.suggestionsCard
        // Changing the existing layoutParams has no effect until requestLayout is called.
        card.layoutParams.height = value
        card.requestLayout()
    }

    /**
     * Restores the wrapped height of the suggestions list, delayed when
     * [animateOnShow] is set.
     */
    private fun restoreListHeight() {
        if (animateOnShow) {
            // The card keeps its fixed animated height for 100 ms before going back to
            // WRAP_CONTENT.
            handler.postDelayed(restoreHeightRunnable, 100L)
            return
        }
        setListHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Sets the listener that will handle click on clear button.
     */
    fun setOnButtonClearClickListener(listener: OnClickListener?) {
        clearButtonClickListener = listener
    }

    /**
     * Sets the queryText change listener which handles modification
     * of text currently in search field.
     */
    fun setOnQueryTextChangeListener(listener: (CharSequence) -> Unit) {
        queryTextChangeListener = listener
    }

    /**
     * Returns the text from search view associated to current [ToolbarSearchView].
     */
    val text: CharSequence?
        get() = binding.searchInput.text

    /**
     * Whether the receiver is enabled or not.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.searchInput.isEnabled = enabled
    }

    /**
     * Set editor action listener.
     */
    fun setOnEditorActionListener(onEditorActionListener: OnEditorActionListener) {
        editorActionListener = onEditorActionListener
    }

    /**
     * Sets the text of search view associated to current widget.
     *
     * @param text  new text
     */
    fun setText(text: CharSequence?) {
        binding.searchInput.setText(text)

        // ensure we move selection properly
        binding.searchInput.setSelection(binding.searchInput.text?.length.orZero())
    }

    /**
     * Animate the view to the expected height of the list.
     */
    fun animateToListHeight() {
        // hide the icons when an icon resource is defined
        if (hasIconResource) {
            binding.searchIcon.isGone = true
            binding.iconDivider.isGone = true
        }

        // compute start and end heights depending on whether the list
        // is currently visible or not.
        val values = (if (binding.suggestionsCard.isVisible) {
            // A visible card collapses from its current height to 0; a hidden card expands from 0
            // to collapsedHeight.
            binding.suggestionsCard.height to 0
        } else {
            0 to collapsedHeight
        })

        animator = ValueAnimator
            .ofInt(values.first, values.second).apply {
                // The interpolator and the 200 ms duration apply to both the expand and collapse
                // directions.
                interpolator = LocalityInterpolator(1)

                duration = 200L
                // animatedValue is cast to Int? and passed through orZero, so a missing value sets
                // the height to 0 instead of throwing.
                addUpdateListener { animation ->
                    setListHeight((animation.animatedValue as Int?).orZero())
                }

                // Equal start and end values, such as collapsedHeight still 0, count as
                // collapsing.
                val expanding = values.second > values.first
                addListener(
                    SearchAnimatorListener(
                        this@ToolbarSearchView,
                        expanding,
                        expanding
                    )
                )
            }
        animator?.start()
    }

    /**
     * Starts measuring the real height associated to the underlying RecyclerView.
     */
    fun prepareHeightMeasurement() {
        // Resets collapsedHeight before measuring, so a height from an earlier adapter or query is
        // never reused.
        collapsedHeight = 0
        cardHeight = binding.suggestionsCard.height
        with(binding.suggestionsCard) {
            // collapse the card before measuring it
            layoutParams.height = 0

            // The observer is passed on so the listener can remove itself from the same
            // ViewTreeObserver.
            val observer = this.viewTreeObserver
            observer.addOnGlobalLayoutListener(
                ListHeightLayoutListener(
                    observer,
                    this,
                    this@ToolbarSearchView
                )
            )
        }
    }

    /**
     * Handle determination of view focus.
     */
    override fun isFocused(): Boolean {
        // Reports the internal flag instead of View focus, because focus sits on the child input
        // and the flag changes only through setFocusInternally.
        return focused
    }

    /**
     * Restores the state of the view from a [CheckedSavedState].
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        // This cast throws unless the state came from onSaveInstanceState below.
        super.onRestoreInstanceState((state as CheckedSavedState).superState)
        stateRestored = true
    }

    /**
     * Save the state of the view by returning a parcellable state.
     *
     * @return  [Parcelable] instance.
     */
    public override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val savedState = CheckedSavedState(superState)
        return savedState
    }

    /**
     * Whether the current window has focus or not.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Losing window focus, for example when a dialog opens, ends search mode so the keyboard
        // and list do not stay open.
        if (hasWindowFocus.not() && focused) {
            setFocusInternally(false)
        }
    }

    /**
     * Stores the bottom inset of the system bars and consumes the insets.
     */
    @Suppress("DEPRECATION")
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // The bottom system bar inset is kept for keyboardHeight; on API 30 and above it is read
        // through the typed insets API.
        bottomInset = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            insets.getInsets(WindowInsets.Type.systemBars()).bottom
        } else {
            insets.systemWindowInsetBottom
        }

        // consume the insets with different ways depending on the SDK_INT
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The insets are consumed here, so children of this view receive none.
            WindowInsets.CONSUMED
        } else {
            insets.consumeSystemWindowInsets()
        }
    }

    /**
     * Animates the toolbar expansion properly.
     */
    fun animateMargins(left: Int, right: Int, top: Int, duration: Long): ToolbarMarginAnimation {
        (binding.toolbar.layoutParams as LinearLayout.LayoutParams)
            .let { params ->
                // start the animate margins using given values
                val animation = ToolbarMarginAnimation(
                    params = params,
                    oldLeft = params.leftMargin,
                    left = left,
                    oldRight = params.rightMargin,
                    right = right,
                    oldTop = params.topMargin,
                    top = top,
                    oldBottom = params.bottomMargin,
                    view = this
                )

                animation.duration = duration
                // A view Animation changes the margins through the shared params; the caller
                // attaches a listener to the returned object.
                binding.toolbar.startAnimation(animation)

                return animation
            }
    }

    /**
     * Shows the toolbar expanded or collapsed: only an expanded toolbar has rounded corners.
     */
    fun setExpanded(expanded: Boolean) = updateCornerRadius(expanded)

    /**
     * Update the current corner radius for the toolbar view.
     */
    fun updateCornerRadius(expanded: Boolean) {
        (binding.toolbar.background as MaterialShapeDrawable).let { drawable ->
            drawable.shapeAppearanceModel =
                drawable.shapeAppearanceModel
                    .withCornerSize(
                        (if (expanded) 8.dp(context) else 0).toFloat()
                    )
        }
    }

    /**
     * Clean up listeners to avoid leaks when detached from
     * the view hierarchy.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        queryTextChangeListener = null
        focusChangeListener = null

        // remove listeners and cancel any pending animation
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        // Listeners are removed before cancel, so cancelling does not run SearchAnimatorListener
        // callbacks on a detached view.
        animator?.takeIf { it.isRunning }?.let {
            Logger3.log("ToolbarSearchView", "Removing pending list animation")
            it.cancel()
        }
    }

    /**
     * Handles an editor action of the search input as the input's own listener does: leaves search
     * mode on done or Enter, then forwards the action to the listener set on this view.
     */
    fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean =
        EditorActionHandler().onEditorAction(view, actionId, event)

    /**
     * Defines handling for editor action on search view that handles
     * auto hide and invocation of associated [editorActionListener].
     */
    private inner class EditorActionHandler : OnEditorActionListener {
        override fun onEditorAction(
            view: TextView,
            actionId: Int,
            event: KeyEvent?
        ): Boolean {
            var isEnterAction = false
            if (event != null) {
                if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
                    isEnterAction = true
                }
            }

            // Both IME_ACTION_DONE and a hardware Enter key leave search mode; other actions are
            // only forwarded.
            if (actionId == EditorInfo.IME_ACTION_DONE || isEnterAction) {
                // unselect the search input
                setFocusInternally(false)
            }

            // Returns whether the external listener handled the action; without one, false lets
            // TextView apply its default handling.
            return if (editorActionListener != null) {
                editorActionListener!!.onEditorAction(view, actionId, event)
            } else {
                false
            }
        }
    }

    /**
     * Forwards focus changes of the search input to the view while it is enabled.
     */
    private inner class FocusChangeListener : OnFocusChangeListener {
        override fun onFocusChange(
            view: View,
            hasFocus: Boolean
        ) {
            // ensure we change focus in case of real focus change, not just jitter
            if (focused == hasFocus) {
                return
            }

            // A disabled view ignores focus changes of the input and keeps its current state.
            if (isEnabled) {
                setFocusInternally(hasFocus)
            }
        }
    }

    companion object {
        /**
         * The default value for an integer attribute.
         */
        private const val DEFAULT_FLAG = 0

        /** The clear button's click: focuses [searchView], then runs the caller's clear listener. */
        @JvmStatic
        fun onClearButtonClick(searchView: ToolbarSearchView, view: View) {
            searchView.setFocusInternally(true)
            searchView.clearButtonClickListener?.onClick(view)
        }

        /**
         * Once a list animation has finished, gives the suggestions card its wrapped height back
         * on the next frame (after the [animateOnShow] delay when that is set).
         */
        @JvmStatic
        fun scheduleListHeightUpdate(searchView: ToolbarSearchView) {
            searchView.post { searchView.restoreListHeight() }
        }

        /**
         * One frame of the suggestions list animation: the card takes the animated height, or 0
         * when the animation carries no value.
         */
        @JvmStatic
        fun animateListHeight(searchView: ToolbarSearchView, animation: ValueAnimator) {
            searchView.setListHeight((animation.animatedValue as Int?).orZero())
        }
    }

}
