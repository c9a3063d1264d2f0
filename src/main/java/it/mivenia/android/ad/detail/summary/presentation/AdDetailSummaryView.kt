/*
 * Inflates the ad summary layout, checks that every required child exists and groups those
 * children into an AdDetailSummaryBinding, which is then paired with the prices view in an
 * AdDetailFormBinding. Public methods reach the views by casting the binding's formFirstField and
 * formSecondField back to those two types, so the constructor's wiring must stay in step with
 * them. setPriceText styles a leading localized prefix apart from the amount, setPrices turns
 * PriceItem entries into FeatureLabel rows and shows the prices section, and hidePrices removes
 * that section from the layout. The address listener is only stored here.
 */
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
import it.mivenia.android.R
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
        // The layout is inflated straight into this view, so every lookup below searches the new
        // children; it must run before them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_ad_detail_summary, this)

        // Error thrown when a required child view is missing from the layout.
        fun missingView(parent: View, id: Int) = NullPointerException(
            "Missing required view with ID: " + parent.resources.getResourceName(id)
        )

        // The other summary children are searched under summary_content, but the prices view sits
        // directly under this view.
        val summaryContent = ViewLookup.findChildViewById(this, R.id.summary_content)
            ?: throw missingView(this, R.id.summary_content)
        // Each lookup throws a NullPointerException naming the missing resource, so a layout that
        // lacks any of these views fails at construction rather than later.
        ViewLookup.findChildViewById(summaryContent, R.id.ad_detail_summary_view_view) as LinearLayout?
            ?: throw missingView(summaryContent, R.id.ad_detail_summary_view_view)
        ViewLookup.findChildViewById(summaryContent, R.id.ad_detail_summary_view_view_2) as AppPlaceholderTextView?
            ?: throw missingView(summaryContent, R.id.ad_detail_summary_view_view_2)
        val discountedPriceView = ViewLookup.findChildViewById(summaryContent, R.id.discounted_price) as DiscountedPriceView?
            ?: throw missingView(summaryContent, R.id.discounted_price)
        val infoView = ViewLookup.findChildViewById(summaryContent, R.id.info) as AdDetailInfoView?
            ?: throw missingView(summaryContent, R.id.info)
        // This cast has no check: summary_content must be a ConstraintLayout in the layout, or it
        // throws ClassCastException.
        val summaryRoot = summaryContent as ConstraintLayout
        val addressTextView = ViewLookup.findChildViewById(summaryContent, R.id.address_text) as TextView?
            ?: throw missingView(summaryContent, R.id.address_text)
        val mapPinAnimation = ViewLookup.findChildViewById(summaryContent, R.id.map_pin_animation) as LottieAnimationView?
            ?: throw missingView(summaryContent, R.id.map_pin_animation)
        ViewLookup.findChildViewById(summaryContent, R.id.ad_detail_summary_view_view_3) as MaterialCardView?
            ?: throw missingView(summaryContent, R.id.ad_detail_summary_view_view_3)
        val iconView = ViewLookup.findChildViewById(summaryContent, R.id.icon) as ImageView?
            ?: throw missingView(summaryContent, R.id.icon)
        val itemsContainer = ViewLookup.findChildViewById(summaryContent, R.id.items_container) as LinearLayout?
            ?: throw missingView(summaryContent, R.id.items_container)
        ViewLookup.findChildViewById(summaryContent, R.id.ad_detail_summary_view_view_4) as Flow?
            ?: throw missingView(summaryContent, R.id.ad_detail_summary_view_view_4)
        val priceTextView = ViewLookup.findChildViewById(summaryContent, R.id.price_text) as AppPlaceholderTextView?
            ?: throw missingView(summaryContent, R.id.price_text)
        val titleTextView = ViewLookup.findChildViewById(summaryContent, R.id.title_text) as TextView?
            ?: throw missingView(summaryContent, R.id.title_text)

        // The arguments are positional, so their order must match AdDetailSummaryBinding's
        // constructor.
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

        val pricesView = ViewLookup.findChildViewById(this, R.id.prices) as AdDetailSummaryPricesView?
            ?: throw missingView(this, R.id.prices)

        // hidePrices, setPriceText and setPrices cast formFirstField to AdDetailSummaryBinding and
        // formSecondField to AdDetailSummaryPricesView, so these fields must hold the objects
        // passed here.
        binding = AdDetailFormBinding(this, summaryBinding, pricesView, 11)
        spacing = resources.getDimensionPixelSize(R.dimen.start_end_spacing)
        sectionSpacing = resources.getDimensionPixelSize(R.dimen.section_spacing)

        val androidContext = getContext()

        (binding.formFirstField as AdDetailSummaryBinding).apply {
            // summaryPlaceholder is also the view setPriceText writes the price into, so this sets
            // the base appearance of the price text.
            summaryPlaceholder.apply {
                // Style and color come from theme attributes, so they follow the active theme.
                setTextAppearance(
                    ContextUtils.resolveAttrValue(
                        androidContext,
                        R.attr.textAppearanceSummaryPlaceholder
                    )
                )
                setTextColor(
                    ContextUtils.resolveAttrValue(
                        androidContext,
                        R.attr.colorContentPrimary
                    )
                )
            }
        }

        // Only the top edge gets spacing; this replaces any padding from XML with zero on the
        // other three sides.
        setPadding(0, spacing, 0, 0)

        // Tints the pin of the lottie animation for the map.
        ColorUtils.setLottieColor(
            mapPinAnimation,
            ContextUtils.resolveAttrValue(androidContext, R.attr.colorMapPin),
            "pin_0"
        )

        setBackgroundColor(ColorUtils.backgroundColor(context))
        orientation = VERTICAL

        // The helper is created last, once the binding and views are ready; binder returns this
        // same instance.
        helper = MultiRoleHolder(this)
    }

    /**
     * Method used to hide the view with the list of [PriceItem].
     */
    fun hidePrices() {
        (binding.formSecondField as AdDetailSummaryPricesView).apply {
            // GONE also frees the section's space in the layout; setPrices with a non-empty list
            // makes the section visible again.
            this.visibility = View.GONE
        }
    }

    /**
     * A null text clears the view, and text without the localized prefix is shown unchanged.
     */
    fun setPriceText(priceText: String?) {
        val priceView = (binding.formFirstField as AdDetailSummaryBinding).summaryPlaceholder
        val text: CharSequence? = if (priceText != null) {
            val prefix = context.getString(R.string.prefix)
            if (priceText.startsWith(prefix)) {
                // The prefix and the rest get separate styles: with a three-character prefix, a
                // ten-character price splits into those three characters and the last seven.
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
     * A null or empty list returns without touching the section, so earlier rows and visibility
     * stay as they were.
     */
    fun setPrices(prices: List<PriceItem>?) {
        (binding.formSecondField as AdDetailSummaryPricesView).apply {
            if (!prices.isNullOrEmpty()) {
                val items = prices.map {
                    // A textRes of 0 means there is no string resource, and the label falls back
                    // to the item's plain text; otherwise the resource wins even if text is set.
                    val labelText = if (it.textRes != 0) {
                        context.getString(it.textRes)
                    } else {
                        it.text
                    }

                    return@map FeatureLabel(labelText, it.iconRes, null)
                }

                (this.binding.actionButton as it.mivenia.android.widget.ExpandableTableLayout<FeatureLabel>).setItems(items)

                // The section is shown only after its rows are set, which also undoes an earlier
                // hidePrices.
                visibility = View.VISIBLE
            }
        }
    }

    fun setOnAddressMapClickListener(listener: () -> Unit) {
        // This has the same effect as assigning addressMapClickListener; a new listener replaces
        // the previous one.
        addressMapClickListener = listener
    }
}
