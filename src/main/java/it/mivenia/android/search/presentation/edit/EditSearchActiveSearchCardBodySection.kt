package it.mivenia.android.search.presentation.edit

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import dimens.DimensUtils
import app.filter.IconSwitchRow
import it.mivenia.android.R
import it.mivenia.android.widget.BannerWarningView

/**
 * Defines the view displayed in an edit search activity, in the section where activities can be flagged as 'is active'.
 */
class EditSearchActiveSearchCardBodySection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    LinearLayout(context, attrs) {

    private val notAvailableText: TextView
    private val activeSearchSwitch: IconSwitchRow
    private val loadingProgress: ProgressBar
    private val bannerWarning: BannerWarningView
    private var activeSearchAvailable = false

    /**
     * onClick on the switch.
     */
    @JvmField var onSwitchActiveSearchClickListener: ((Boolean) -> Unit)? = null

    init {
        orientation = LinearLayout.VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        activeSearchSwitch = IconSwitchRow(context).apply {
            setSwitchText(R.string.edit_search_alert_active_search)
            clearStartPadding()
            // Fires on every checked change, including ones made by setActiveSearchSwitchChecked,
            // not only on user taps.
            setOnCheckedChangeListener { _, isChecked ->
                onSwitchActiveSearchClickListener?.invoke(isChecked)
            }
            visibility = View.GONE
        }

        loadingProgress = ProgressBar(context).apply {
            layoutParams = LayoutParams(
                DimensUtils.dpToPx(16, context),
                DimensUtils.dpToPx(16, context)
            )
            // Centers the children of this section horizontally.
            gravity = Gravity.CENTER_HORIZONTAL
            isIndeterminate = true
            visibility = View.GONE
        }

        bannerWarning = BannerWarningView(context).apply {
            visibility = GONE
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                topMargin = DimensUtils.dpToPx(8, context)
            }
        }

        notAvailableText = TextView(context).apply {
            setText(it.mivenia.android.R.string.edit_search_alert_not_available_desc)
        }

        // Child order fixes the vertical order: text, switch, banner, then spinner.
        addView(notAvailableText)
        addView(activeSearchSwitch)
        addView(bannerWarning)
        addView(loadingProgress)
    }

    /**
     * Show a not available activity state banner.
     */
    fun showBanner(
        bannerTextId: Spanned,
        buttonTextId: Int?,
        onButtonClick: ((View) -> Unit)
    ) {
        // The banner is never hidden again by this class once shown.
        bannerWarning.visibility = VISIBLE
        bannerWarning.setBannerMessage(bannerTextId)
        bannerWarning.setButtonText(buttonTextId)
        bannerWarning.setOnButtonClickListener { onButtonClick(it) }
    }

    /**
     * Shows a not available activity state banner, see [showBanner]; [onButtonClick] gets the
     * tapped banner button, whatever it gives back is not used.
     */
    @JvmName("showBannerWithAction")
    fun showBanner(
        bannerTextId: Spanned,
        buttonTextId: Int?,
        onButtonClick: (View) -> Any?,
    ) {
        val action: (View) -> Unit = { onButtonClick(it) }
        showBanner(bannerTextId, buttonTextId, action)
    }

    /**
     * Set active search section available.
     */
    fun setActiveSearchAvailable(
        available: Boolean
    ) {
        // While the spinner shows, availability changes are ignored, so a call made during loading
        // is lost and the previous switch or text state returns when loading ends.
        if (loadingProgress.visibility == VISIBLE) {
            return
        }

        // Exactly one of the switch and the not-available text is visible after this call.
        activeSearchAvailable = available
        activeSearchSwitch.visibility = if (available) View.VISIBLE else View.GONE
        notAvailableText.visibility = if (!available) View.VISIBLE else View.GONE

        // Enabling here does not reset alpha, so a switch dimmed by
        // setActiveSearchSwitchEnabled(false) stays at 0.5 even when available.
        activeSearchSwitch.isEnabled = available
    }

    /**
     * Set active search section not available descriptive text.
     */
    fun setActiveSearchNotAvailableDesc(@StringRes stringId: Int) {
        notAvailableText.setText(stringId)
    }

    /**
     * Set active search switch checked state.
     */
    fun setActiveSearchSwitchChecked(active: Boolean) {
        activeSearchSwitch.setChecked(active)
    }

    /**
     * Disabled switches are drawn at half alpha so the state is visible as well as
     * non-interactive.
     */
    fun setActiveSearchSwitchEnabled(enabled: Boolean) {
        activeSearchSwitch.isEnabled = enabled
        if (enabled) {
            activeSearchSwitch.alpha = 1f
        } else {
            activeSearchSwitch.alpha = 0.5f
        }
    }

    fun setLoading(isLoading: Boolean) {
        loadingProgress.isVisible = isLoading
        // Both rows are hidden while loading; the last availability decides which one returns
        // when loading ends.
        if (isLoading) {
            activeSearchSwitch.visibility = View.GONE
            notAvailableText.visibility = View.GONE
        } else {
            // Restores the switch if the search is available, otherwise falls back to showing the
            // not-available text.
            if (activeSearchAvailable) {
                activeSearchSwitch.visibility = View.VISIBLE
            } else {
                notAvailableText.visibility = View.VISIBLE
            }
        }
    }

    fun setOnSwitchActiveSearchClickListener(listener: (Boolean) -> Unit) {
        onSwitchActiveSearchClickListener = listener
    }
}
