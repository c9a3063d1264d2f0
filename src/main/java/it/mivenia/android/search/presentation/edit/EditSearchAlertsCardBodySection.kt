package it.mivenia.android.search.presentation.edit

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.view.isVisible
import dimens.DimensUtils
import app.filter.IconSwitchRow
import it.mivenia.android.R
import it.mivenia.android.widget.BannerWarningView

/**
 * Define the view inside the body of the card view that hosts the Alerts view.
 */
class EditSearchAlertsCardBodySection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    LinearLayout(context, attrs) {

    /**
     * On push enabled clicked.
     */
    @JvmField internal var onSwitchPushClickListener: ((Boolean) -> Unit)? = null

    /**
     * On email enabled clicked.
     */
    @JvmField internal var onSwitchEmailClickListener: ((Boolean) -> Unit)? = null

    /**
     * On push enabled clicked, and are enabled "Immediate Pushes".
     */
    @JvmField internal var onSwitchImmediateClickListener: ((Boolean) -> Unit)? = null

    /**
     * On push enabled clicked, and are enabled "Daily Pushes".
     */
    @JvmField internal var onSwitchDailyClickListener: ((Boolean) -> Unit)? = null

    private var pushNotificationSwitch: IconSwitchRow? = null
    private var emailNotificationSwitch: IconSwitchRow? = null

    private var immediatePushSwitch: IconSwitchRow? = null
    private var dailyPushSwitch: IconSwitchRow? = null

    internal var emailBanner: BannerWarningView? = null
    private var pushBanner: BannerWarningView? = null

    private var loadingProgress: ProgressBar? = null
    /**
     * Children are built lazily on the first setViewMode call; until then every view field is null
     * and all setters are no-ops.
     */
    private var viewModeApplied: Boolean = false

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    fun setOnSwitchPushClickListener(listener: (Boolean) -> Unit) {
        onSwitchPushClickListener = listener
    }

    fun setOnSwitchEmailClickListener(listener: (Boolean) -> Unit) {
        onSwitchEmailClickListener = listener
    }

    fun setOnSwitchImmediateClickListener(listener: (Boolean) -> Unit) {
        onSwitchImmediateClickListener = listener
    }

    fun setOnSwitchDailyClickListener(listener: (Boolean) -> Unit) {
        onSwitchDailyClickListener = listener
    }

    /**
     * Set switch email notifications visible.
     */
    fun setEmailNotificationsVisible(visible: Boolean) {
        // When the push row is absent or hidden, the email row loses its top margin so it sits
        // flush at the top.
        if (pushNotificationSwitch?.isVisible == false ||
            pushNotificationSwitch == null
        ) {
            val currentLp = emailNotificationSwitch?.layoutParams
            (currentLp as? LayoutParams)?.apply {
                setMargins(leftMargin, 0, rightMargin, bottomMargin)
            }
        }
        emailNotificationSwitch?.isVisible = visible
    }

    /**
     * Set switch push notifications visible.
     */
    fun setPushNotificationsVisible(visible: Boolean) {
        pushNotificationSwitch?.isVisible = visible
    }

    /**
     * Set push notifications switch to checked.
     */
    fun setPushNotificationsChecked(checked: Boolean) {
        pushNotificationSwitch?.isChecked = checked
    }

    /**
     * Set email notifications switch to checked.
     */
    fun setEmailNotificationsChecked(checked: Boolean) {
        emailNotificationSwitch?.isChecked = checked
    }

    /**
     * Enable or disable the immediate push notification switch.
     */
    fun setImmediatePushNotificationEnabled(checked: Boolean) {
        // The parameter toggles enabled state, not checked state; disabled rows are dimmed to half
        // alpha.
        immediatePushSwitch?.let {
            it.isEnabled = checked
            it.alpha = if (checked) 1f else 0.5f
        }
    }

    fun setImmediatePushNotificationsChecked(checked: Boolean) {
        immediatePushSwitch?.isChecked = checked
    }

    fun setDailyPushNotificationEnabled(checked: Boolean) {
        dailyPushSwitch?.let {
            it.isEnabled = checked
            it.alpha = if (checked) 1f else 0.5f
        }
    }

    fun setDailyPushNotificationsChecked(checked: Boolean) {
        dailyPushSwitch?.isChecked = checked
    }

    fun setViewMode(
        viewMode: Int
    ) {
        // Only the first call has effect; a later call with another mode changes nothing.
        if (!viewModeApplied) {
            viewModeApplied = true
            // One params object carries an 8dp top margin; only the email row uses it, spacing it
            // below the push row.
            val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            lp.setMargins(
                lp.leftMargin,
                DimensUtils.dpToPx(8, context),
                lp.rightMargin,
                lp.bottomMargin
            )
            // Add children to the body.
            if (viewMode == MODE_DEFAULT) {
                // PUSH NOTIFICATION
                pushNotificationSwitch = IconSwitchRow(context).apply {
                    setSwitchText(R.string.edit_search_alert_push_notification_switch)
                    setIcon(R.drawable.ic_app_edit_alert_active_category)
                    // Listeners fire on programmatic isChecked changes too, so the setters below
                    // also invoke callbacks.
                    setOnCheckedChangeListener { _, isChecked ->
                        onSwitchPushClickListener?.invoke(isChecked)
                    }
                }

                // EMAIL NOTIFICATION
                emailNotificationSwitch = IconSwitchRow(context).apply {
                    layoutParams = lp
                    setSwitchText(R.string.edit_search_alert_email_notification_switch)
                    setIcon(R.drawable.ic_app_edit_alert_email_category)
                    setOnCheckedChangeListener { _, isChecked ->
                        onSwitchEmailClickListener?.invoke(isChecked)
                    }
                }

                addView(pushNotificationSwitch)
                addView(emailNotificationSwitch)
            } else if (viewMode == MODE_ADVANCED) {
                // IMMEDIATE PUSH NOTIFICATION
                immediatePushSwitch = IconSwitchRow(context).apply {
                    setSwitchText(R.string.edit_search_alert_immediate_push_notification)
                    setOnCheckedChangeListener { _, isChecked ->
                        onSwitchImmediateClickListener?.invoke(isChecked)
                    }
                    clearStartPadding()
                }
                emailBanner = BannerWarningView(context).apply {
                    visibility = View.GONE
                }

                // DAILY PUSH NOTIFICATION
                dailyPushSwitch = IconSwitchRow(context).apply {
                    setSwitchText(R.string.edit_search_alert_send_daily_notification)
                    setOnCheckedChangeListener { _, isChecked ->
                        onSwitchDailyClickListener?.invoke(isChecked)
                    }
                    clearStartPadding()
                }
                pushBanner = BannerWarningView(context).apply {
                    visibility = View.GONE
                }
                this@EditSearchAlertsCardBodySection.loadingProgress = ProgressBar(context).apply {
                    layoutParams = LayoutParams(
                        DimensUtils.dpToPx(16, this.context),
                        DimensUtils.dpToPx(16, this.context)
                    )
                    // Centers the children of this section horizontally.
                    gravity = Gravity.CENTER_HORIZONTAL
                    isIndeterminate = true
                    visibility = View.GONE
                }

                // Each banner sits under its related row; the advanced order is immediate, email
                // banner, daily, push banner, spinner.
                addView(immediatePushSwitch)
                addView(emailBanner)
                addView(dailyPushSwitch)
                addView(pushBanner)
                addView(loadingProgress)
            }
        }
    }

    /**
     * Hide push banner warning.
     */
    fun hidePushBanner() {
        pushBanner?.isVisible = false
    }

    /**
     * Show push banner warning.
     */
    fun showPushBanner(
        bannerText: Spanned,
        buttonTextId: Int?,
        onButtonTextAction: ((View) -> Unit)?
    ) {
        pushBanner?.apply {
            isVisible = true
            setBannerMessage(bannerText)
            setButtonText(buttonTextId)
            // A null action keeps any listener set by an earlier call.
            if (onButtonTextAction != null) {
                setOnButtonClickListener {
                    onButtonTextAction(it)
                }
            }
        }
    }

    /**
     * Show email banner warning.
     */
    fun showEmailBanner(
        bannerText: Spanned,
        buttonTextId: Int?,
        onButtonTextAction: ((View) -> Unit)?
    ) {
        emailBanner?.apply {
            isVisible = true
            setBannerMessage(bannerText)
            setButtonText(buttonTextId)
            if (onButtonTextAction != null) {
                setOnButtonClickListener {
                    onButtonTextAction(it)
                }
            }
        }
    }

    /**
     * Shows the banner warning under the immediate push row (advanced mode), e.g. when too many
     * searches have immediate alerts; [onButtonTextAction] gets the tapped banner button.
     */
    fun showBanner(
        bannerText: Spanned,
        buttonTextId: Int?,
        onButtonTextAction: (View) -> Any?,
    ) = showEmailBanner(bannerText, buttonTextId) { onButtonTextAction(it) }

    /**
     * Shows the banner warning under the daily push row (advanced mode), e.g. when the search has
     * too many results for daily alerts; [onButtonTextAction] gets the tapped banner button.
     */
    fun showDailyBanner(
        bannerText: Spanned,
        buttonTextId: Int?,
        onButtonTextAction: (View) -> Any?,
    ) = showPushBanner(bannerText, buttonTextId) { onButtonTextAction(it) }

    /**
     * Keeps the banner under the immediate push row on screen, with its button that leads to
     * managing the push alerts set by [showBanner].
     */
    fun showManagePushNotificationButton() {
        emailBanner?.isVisible = true
    }

    fun setLoading(isLoading: Boolean) {
        // Has effect only in advanced mode, since the spinner is created only there.
        loadingProgress?.isVisible = isLoading
    }

    companion object {
        const val MODE_DEFAULT = 0
        const val MODE_ADVANCED = 1
    }
}
