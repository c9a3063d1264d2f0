/*
 * A centred empty-state panel with an icon, title, subtitle and action button, inflated from
 * empty_view. It fails at construction if any of these views is missing. EmptyViewData is applied
 * through setEmptyData, from XML attributes or by callers. That sets each part, hides the parts
 * that have no value, applies gravity when the parent is a FrameLayout, and can replace the
 * navigator. The action button is the only view wired to onClick, which calls navigator.
 */
package it.mivenia.android.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.attr.StyleableAttrs
import app.ui.binding.AdSearchFilterBinding
import app.shared3.ColorUtils
import com.google.android.material.button.MaterialButton
import app.common.b_2
import app.ui.model.EmptyViewData
import it.mivenia.android.R
import navigation.NavigatorAction
import app.utils.ContextUtils

/**
 * By default the view is centered vertically and horizontally.
 */
class EmptyView : LinearLayout, View.OnClickListener {

    private val binding: AdSearchFilterBinding

    /**
     * This is the default action for the button; setEmptyData replaces it only when its data
     * carries a navigator.
     */
    var navigator: () -> Any? = NavigatorAction(context, 2)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs, 0) {
        LayoutInflater.from(context).inflate(R.layout.empty_view, this)

        // Each required view is looked up in turn, and the first one missing throws a
        // NullPointerException with its resource name.
        val viewCheckbox = b_2.j(this, R.id.checkbox) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    "${resources.getResourceName(R.id.checkbox)}"
            )

        val viewCheckboxGroup = b_2.j(this, R.id.checkbox_group) as MaterialButton?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    "${resources.getResourceName(R.id.checkbox_group)}"
            )

        val viewCount = b_2.j(this, R.id.count) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    "${resources.getResourceName(R.id.count)}"
            )

        val viewFilterButton = b_2.j(this, R.id.filter_button) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    "${resources.getResourceName(R.id.filter_button)}"
            )

        binding = AdSearchFilterBinding(this, viewCheckbox, viewCheckboxGroup, viewCount, viewFilterButton)
        setBackgroundColor(ColorUtils.getOnSurfaceColor(context))
        orientation = VERTICAL
        gravity = Gravity.CENTER

        // Styleable indices: 2 is the icon, 4 the title, 3 the subtitle and 0 the action name.
        // Missing strings come back as null, which hides the subtitle and the button.
        attrs?.let { safeAttrs ->
            context.obtainStyledAttributes(safeAttrs, StyleableAttrs.EMPTY_VIEW).apply {
                val emptyData = EmptyViewData(
                    backgroundIconResId = getResourceId(2, 0),
                    title = getString(4),
                    subtitle = getString(3),
                    actionName = getString(0),
                )
                // During construction the view has no parent yet, so it has no layout params and
                // the gravity step in setEmptyData is skipped.
                setEmptyData(emptyData)
                recycle()
            }
        }
    }

    /**
     * Only the action button (checkbox_group) gets this listener, through setActionButton.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.checkbox_group -> navigator()
        }
    }

    /**
     * A null or empty subtitle hides its view, so it takes up no space.
     */
    fun setSubtitle(subtitle: String?) = (binding.filterButton as TextView).run {
        if (subtitle.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            text = subtitle
            visibility = View.VISIBLE
        }
    }

    /**
     * The icon is hidden for 0, for a resource that gives no drawable, and for a missing resource.
     */
    fun setBackgroundIconResId(backgroundIconResId: Int) {
        (binding.scrollContainer as ImageView).let { icon ->
            if (backgroundIconResId == 0) {
                icon.visibility = View.GONE
            } else {
                try {
                    if (ContextUtils.getDrawableOrNull(icon.context, backgroundIconResId) == null) {
                        icon.visibility = View.GONE
                        // This returns from the whole method, so the icon stays GONE.
                        return
                    }
                    icon.visibility = View.VISIBLE
                    icon.setImageResource(backgroundIconResId)
                } catch (e: Resources.NotFoundException) {
                    icon.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Clearing the listener while the button is hidden keeps onClick from being reached for it.
     */
    fun setActionButton(actionName: String?) {
        (binding.checkboxGroup as MaterialButton).apply {
            if (actionName.isNullOrEmpty()) {
                visibility = View.GONE
                setOnClickListener(null)
            } else {
                text = actionName
                visibility = View.VISIBLE
                setOnClickListener(this@EmptyView)
            }
        }
    }

    fun setEmptyData(emptyData: EmptyViewData) {
        setTitle(emptyData.title)
        setSubtitle(emptyData.subtitle)
        setActionButton(emptyData.actionName)
        setBackgroundIconResId(emptyData.backgroundIconResId)

        // Parent layout must be a FrameLayout in order to set gravity.
        val layoutParams = layoutParams
        // Only FrameLayout params carry gravity, so inside any other parent the gravity in the
        // data is ignored.
        if (layoutParams is FrameLayout.LayoutParams) {
            layoutParams.gravity = emptyData.gravity
            setLayoutParams(layoutParams)
        }

        // A null navigator keeps the current one instead of clearing it.
        emptyData.navigator?.run { navigator = this }
    }

    /**
     * Unlike the subtitle, the title view stays visible even when the title is null.
     */
    fun setTitle(title: String?) {
        (binding.filterLayout as TextView).text = title
    }
}
