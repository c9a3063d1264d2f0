/*
 * Outlined button that switches between two looks of a translation control. With Idle, setStatus
 * shows a translate prompt in the default text colours and leaves the button clickable. With
 * Translated, it replaces the text with a two-line styled notice ending in an icon, and stops
 * taking clicks. The constructor stores the style's colours before anything changes them. It sets
 * the icon and tint first and calls setStatus(Idle) last, so the view starts in the prompt state.
 */
package it.mivenia.android.ad.detail.description.presentation

import ad.description.view.Idle
import ad.description.view.Translated
import ad.description.view.TranslateStatus
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import androidx.core.view.isVisible
import app.helpers.LocaleProvider
import com.google.android.material.button.MaterialButton
import it.mivenia.android.R
import price.PriceFormatter
import price.PriceSpan
import price.PriceStyle
import ui.ContextUtils

class TranslateButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialButton(context, attrs, R.attr.materialButtonOutlinedStyle) {

    /**
     * Stored at construction, before any setTextColor call, so that Idle can restore the style's
     * full ColorStateList after Translated has replaced it with one colour.
     */
    private val defaultTextColors = textColors

    init {
        setIconGravity(MaterialButton.ICON_GRAVITY_TEXT_START)
        setIconTint(
            ContextUtils.toColorStateList(ContextUtils.getThemeColor(context, R.attr.colorPrimary))
        )
        icon = ContextUtils.getDrawable(context, R.drawable.ic_google_24)
        setStatus(Idle)
    }

    fun setStatus(status: TranslateStatus) {
        when (status) {
            Idle -> {
                // The prompt is a format string filled with the value from
                // LocaleProvider.formatString(context).
                text = context.getString(R.string.information_translate, LocaleProvider.formatString(context))
                setTextColor(defaultTextColors)
                isVisible = true
                isClickable = true
            }
            Translated -> {
                val color =
                    ContextUtils.getThemeColor(context, android.R.attr.textColorSecondary)
                // Translated sets a secondary text colour; Idle restores the default colours.
                setTextColor(color)

                val machineTranslation =
                    context.getString(R.string.information_translate_source)
                val warningTranslation =
                    context.getString(R.string.information_translate_message)

                // Machine Translation message.
                val machineTranslationText = SpannedString(SpannableStringBuilder().apply {
                    val priceColor = ContextUtils.getThemeColor(context, R.attr.colorPrimary)
                    val priceStyle = ForegroundColorSpan(priceColor)
                    // Both offsets are taken before the append, when the builder is empty and
                    // length is 0. Both spans therefore cover the whole source line, giving it
                    // PriceSpan formatting and the primary colour.
                    val priceStyleStart = length
                    val priceSpan = PriceSpan(context, PriceFormatter(context, PriceStyle.DEFAULT), true)
                    val priceSpanStart = length
                    append(machineTranslation)
                    setSpan(priceSpan, priceSpanStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    setSpan(priceStyle, priceStyleStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                })

                // Warning message.
                val warningTranslationText = SpannedString(SpannableStringBuilder().apply {
                    val warningTranslationColor =
                        ContextUtils.getThemeColor(
                            context,
                            R.attr.colorOnBackgroundVariant
                        )
                    // The offset is taken before the append, so the colour span covers exactly the
                    // warning text.
                    val warningTranslationSpan = length
                    append(warningTranslation)
                    setSpan(
                        ForegroundColorSpan(warningTranslationColor),
                        warningTranslationSpan,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                })

                val iconText = SpannedString(SpannableStringBuilder().apply {
                    val icon = ImageSpan(context, R.drawable.ic_green_shield_24, DynamicDrawableSpan.ALIGN_BASELINE)
                    val iconSpan = length
                    // The single space is the character that the ImageSpan draws as the shield
                    // icon, aligned to the text baseline.
                    append(" ")
                    setSpan(
                        icon,
                        iconSpan,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                })

                // concat keeps each part's spans. The text reads: source line, line break,
                // warning, a space, then the icon character, so the icon sits after a gap on the
                // warning line.
                val message = TextUtils.concat(
                    machineTranslationText,
                    "\n",
                    warningTranslationText,
                    " ",
                    iconText
                )
                text = message
                // Taps have no effect in the translated state; only the Idle branch turns clicking
                // back on.
                isClickable = false
                isVisible = true
            }
        }
    }
}
