package it.mivenia.android.ad.detail.summary.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.AdDetailFormBinding
import app.ui.binding.AdDetailSummaryBinding
import colors.ColorUtils
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.card.MaterialCardView
import io.sentry.internal.debugmeta.MultiRoleHolder
import it.mivenia.android.widget.AppPlaceholderTextView
import it.mivenia.android.widget.DiscountedPriceView
import pricing.PriceItem
import styling.PriceStyle
import util.ContextUtils
import views.ViewLookup
import app.ui.controls.FeatureLabel

/**
 * This class is used to display in the container the summary view related to the given
 * ad by using the specific features inside of it.
 *
 * In particular we inflate:
 * - Summary Title and related location address;
 * - Main price;
 * - [DetailInfo] items;
 * - Other [PriceItem] details.
 */
class AdDetailSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    // region Private Properties

    /** Binding class for view handling. */
    internal val binding: AdDetailFormBinding

    /** Spacing (in pixel) usually added in parent (for this view use only). */
    private val spacing: Int

    /** Spacing (in pixel) usually added in this view section between sections. */
    private val sectionSpacing: Int

    /** Specific callback used to handle map addresses. */
    var addressMapClickListener: (() -> Unit)? = null

    /** Helper bound to this view. */
    private val helper: MultiRoleHolder

    /** The helper bound to this view, through which the detail presenter binds the ad. */
    val binder: MultiRoleHolder
        get() = helper

    // endregion

    /** Main initializer. */
    init {
        // The layout must be inflated before any child lookup, or every lookup below fails.
        LayoutInflater.from(getContext()).inflate(2131624111, this)

        // Error thrown when a required child view is missing from the layout.
        fun missingView(parent: View, id: Int) = NullPointerException(
            "Missing required view with ID: " + parent.resources.getResourceName(id)
        )

        // Every lookup below fails fast: a missing child throws here instead of causing a null
        // error later.
        val summaryContent = ViewLookup.findChildViewById(this, 2131427433)
            ?: throw missingView(this, 2131427433)
        // These views are only checked for presence; their references are not kept.
        ViewLookup.findChildViewById(summaryContent, 2131427444) as LinearLayout?
            ?: throw missingView(summaryContent, 2131427444)
        ViewLookup.findChildViewById(summaryContent, 2131427583) as AppPlaceholderTextView?
            ?: throw missingView(summaryContent, 2131427583)
        val discountedPriceView = ViewLookup.findChildViewById(summaryContent, 2131427971) as DiscountedPriceView?
            ?: throw missingView(summaryContent, 2131427971)
        val infoView = ViewLookup.findChildViewById(summaryContent, 2131428060) as AdDetailInfoView?
            ?: throw missingView(summaryContent, 2131428060)
        // Assumes the summary content root is a ConstraintLayout; a different root type throws
        // ClassCastException.
        val summaryRoot = summaryContent as ConstraintLayout
        val addressTextView = ViewLookup.findChildViewById(summaryContent, 2131428399) as TextView?
            ?: throw missingView(summaryContent, 2131428399)
        val mapPinAnimation = ViewLookup.findChildViewById(summaryContent, 2131428403) as LottieAnimationView?
            ?: throw missingView(summaryContent, 2131428403)
        ViewLookup.findChildViewById(summaryContent, 2131428408) as MaterialCardView?
            ?: throw missingView(summaryContent, 2131428408)
        val iconView = ViewLookup.findChildViewById(summaryContent, 2131428639) as ImageView?
            ?: throw missingView(summaryContent, 2131428639)
        val itemsContainer = ViewLookup.findChildViewById(summaryContent, 2131428640) as LinearLayout?
            ?: throw missingView(summaryContent, 2131428640)
        ViewLookup.findChildViewById(summaryContent, 2131428646) as Flow?
            ?: throw missingView(summaryContent, 2131428646)
        val priceTextView = ViewLookup.findChildViewById(summaryContent, 2131428648) as AppPlaceholderTextView?
            ?: throw missingView(summaryContent, 2131428648)
        val titleTextView = ViewLookup.findChildViewById(summaryContent, 2131428823) as TextView?
            ?: throw missingView(summaryContent, 2131428823)

        val summaryBinding = AdDetailSummaryBinding(
            summaryRoot,
            discountedPriceView,
            infoView,
            addressTextView,
            mapPinAnimation,
            iconView,
            itemsContainer,
            priceTextView,
            titleTextView
        )

        val pricesView = ViewLookup.findChildViewById(this, 2131428649) as AdDetailSummaryPricesView?
            ?: throw missingView(this, 2131428649)

        binding = AdDetailFormBinding(this, summaryBinding, pricesView, 11)
        spacing = resources.getDimensionPixelSize(2131165545)
        sectionSpacing = resources.getDimensionPixelSize(2131165276)

        val androidContext = getContext()

        (binding.formFirstField as AdDetailSummaryBinding).apply {
            summaryPlaceholder.apply {
                setTextAppearance(
                    ContextUtils.resolveAttrValue(
                        androidContext,
                        2130970224
                    )
                )
                setTextColor(
                    ContextUtils.resolveAttrValue(
                        androidContext,
                        2130968928
                    )
                )
            }
        }

        // Only the top padding is set; the other edges are reset to zero.
        setPadding(0, spacing, 0, 0)

        // Tints the pin of the lottie animation for the map.
        ColorUtils.setLottieColor(
            mapPinAnimation,
            ContextUtils.resolveAttrValue(androidContext, 2130968981),
            "pin_0"
        )

        setBackgroundColor(ColorUtils.backgroundColor(context))
        orientation = VERTICAL

        helper = MultiRoleHolder(this)
    }

    /**
     * Method used to hide the view with the list of [PriceItem].
     */
    fun hidePrices() {
        (binding.formSecondField as AdDetailSummaryPricesView).apply {
            this.visibility = View.GONE
        }
    }

    /**
     * A leading localized prefix is styled apart from the amount; text without the prefix is shown
     * as is, and null clears the field.
     */
    fun setPriceText(priceText: String?) {
        val priceView = (binding.formFirstField as AdDetailSummaryBinding).summaryPlaceholder
        val text: CharSequence? = if (priceText != null) {
            val prefix = context.getString(2132018495)
            // The amount is the text after the prefix, e.g. prefix "da " and "da 100.000 €" give
            // "100.000 €".
            if (priceText.startsWith(prefix)) {
                ContextUtils.buildStyledText(
                    context,
                    prefix,
                    priceText.substring(prefix.length),
                    PriceStyle.Prefix,
                    PriceStyle.Amount,
                    ""
                )
            } else {
                priceText
            }
        } else {
            null
        }
        priceView.text = text
    }

    /**
     * A null or empty list leaves the prices section in its current state, so it is not hidden
     * again; call hidePrices for that.
     */
    fun setPrices(prices: List<PriceItem>?) {
        (binding.formSecondField as AdDetailSummaryPricesView).apply {
            if (!prices.isNullOrEmpty()) {
                val items = prices.map {
                    // A text resource id other than 0 takes precedence over the plain text.
                    val labelText = if (it.textRes != 0) {
                        context.getString(it.textRes)
                    } else {
                        it.text
                    }

                    return@map FeatureLabel(labelText, it.iconRes, null)
                }

                (this.binding.actionButton as it.mivenia.android.widget.ExpandableTableLayout<FeatureLabel>).setItems(items)

                visibility = View.VISIBLE
            }
        }
    }

    /**
     * The listener is only stored here; nothing in this view invokes it.
     */
    fun setOnAddressMapClickListener(listener: () -> Unit) {
        addressMapClickListener = listener
    }
}
