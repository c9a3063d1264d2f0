/*
 * Builds a real-estate card from a fixed layout. It first looks up the required child views,
 * failing fast if any is missing, and wraps them in a PolymorphicBinding. When XML attributes are
 * present, it reads them to choose the layouts its body and footer ViewStubs inflate, and to set
 * up the header label, header icon, interest chip, footer visibility and info-icon click. Later
 * calls to setFooterVisible, headerSuffix and setOnInfoClickListener all act through the binding,
 * so they are valid only after construction has finished.
 */
package it.mivenia.android.search.presentation

import app.common.CommonUtils

import app.ui.binding.PolymorphicBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.chip.Chip

import it.mivenia.android.R
import styleable.StyleableAttrs

/**
 * Body and Footer are the view types the stubs inflate into; generics are erased, so the casts to
 * them only check for View, and a wrong type fails later where the field is used.
 */
class CardLayout<Body, Footer> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs, 0) where Body : View, Footer : View {

    /**
     * Assigned only when the card is created with attrs; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var body: Body

    /**
     * Assigned only when the footer layout attribute names a layout, which is why setFooterVisible
     * checks isInitialized first.
     */
    lateinit var footer: Footer

    /** Called when the card is tapped; null leaves the tap unhandled. */
    var onCardClick: (() -> Unit)? = null

    private lateinit var binding: PolymorphicBinding

    init {
        initViews(context, attrs)
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.real_estate_vertical_layout, this)
        val bodyViewStub = CommonUtils.findViewInChildren<ViewStub>(this, R.id.body)
        val propertyInfoContainer = CommonUtils.findViewInChildren<View>(this, R.id.item_property_info_container)
        val priceFooterViewStub = CommonUtils.findViewInChildren<ViewStub>(this, R.id.priceFooterViewStub)
        val interestChip = CommonUtils.findViewInChildren<Chip>(this, R.id.item_real_estate_interest)
        val headerInfo = CommonUtils.findViewInChildren<ImageView>(this, R.id.item_real_estate_header_info)
        val headerContainer = CommonUtils.findViewInChildren<ConstraintLayout>(this, R.id.item_real_estate_header_container)
        val raeLabel = CommonUtils.findViewInChildren<TextView>(this, R.id.item_real_estate_header_label)
        val textSuffixHeader = CommonUtils.findViewInChildren<TextView>(this, R.id.textSuffixHeader)
        // Views are checked in this order and the first missing one throws, naming its resource
        // id; the binding is built only when every view is present, and the non-null smart casts
        // below rely on that.
        when {
            bodyViewStub == null     -> throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.body))
            propertyInfoContainer == null -> throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.item_property_info_container))
            priceFooterViewStub == null -> throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.priceFooterViewStub))
            interestChip == null -> throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.item_real_estate_interest))
            headerInfo == null -> throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.item_real_estate_header_info))
            headerContainer == null -> throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.item_real_estate_header_container))
            raeLabel == null -> throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.item_real_estate_header_label))
            textSuffixHeader == null -> throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.textSuffixHeader))
            else                         -> binding = PolymorphicBinding(
                this,
                bodyViewStub,
                propertyInfoContainer,
                priceFooterViewStub,
                interestChip,
                headerInfo,
                raeLabel,
                textSuffixHeader
            )
        }
        // A card built in code with null attrs inflates no stub, so body and footer stay
        // unassigned.
        attrs?.let {
            val array = context.theme.obtainStyledAttributes(it, StyleableAttrs.cardLayoutAttrs, 0, 0)
            // Attribute index 0 gives the body layout and index 3 the footer layout; -1 marks a
            // missing attribute.
            bodyViewStub.layoutResource = array.getResourceId(
                0,
                -1
            )
            priceFooterViewStub.layoutResource = array.getResourceId(
                3,
                -1
            )
            // With no footer layout (-1), no footer view is inflated and only the divider is
            // toggled.
            if (priceFooterViewStub.layoutResource != -1) {
                footer = priceFooterViewStub.inflate() as Footer
            }
            // Defaults when the attributes are absent: the header label is shown, the interest
            // chip is hidden and the footer is shown.
            val hasHeader = array.getBoolean(7, true)
            val hasFooter = array.getBoolean(8, false)
            val addFooter = array.getBoolean(6, true)
            val headerLabel = array.getString(5)
            val headerIcon = array.getDrawable(4)
            val bodyPaddingTop =
                array.getDimensionPixelSize(2, 0)
            val bodyPaddingBottom =
                array.getDimensionPixelSize(1, 0)
            body = bodyViewStub.inflate() as Body
            body.setPadding(0, bodyPaddingTop, 0, bodyPaddingBottom)
            // This call must come after the binding is built and after the footer may have been
            // inflated, since it toggles both.
            setFooterVisible(addFooter)
            raeLabel.visibility = if (hasHeader) View.VISIBLE else View.GONE
            raeLabel.text = headerLabel
            interestChip.visibility = if (hasFooter) View.VISIBLE else View.GONE
            raeLabel
                .setCompoundDrawablesRelativeWithIntrinsicBounds(headerIcon, null, null, null)
            // The listener is read at click time, so one set later through setOnInfoClickListener
            // still takes effect.
            headerInfo.setOnClickListener {
                infoClickListener?.let { callback -> callback() }
            }
            // Recycled only after every attribute has been read, because the TypedArray cannot be
            // used once it is recycled.
            array.recycle()
        }
    }

    /**
     * If set to false, the footer view and its divider will be hidden.
     */
    fun setFooterVisible(visible: Boolean) {
        if (::footer.isInitialized) {
            footer.visibility = if (visible) View.VISIBLE else View.GONE
        }
        binding.dividerFooter.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Optional header suffix.
     */
    var headerSuffix: String? = null
        set(value) {
            field = value
            binding.textSuffixHeader.text = value
            // Only null hides the suffix; an empty string leaves it visible but blank.
            binding.textSuffixHeader.visibility = if (value == null) View.GONE else View.VISIBLE
        }

    fun setOnInfoClickListener(listener: () -> Unit) {
        // Nothing else in this class makes the info icon visible, so registering a listener is
        // what reveals it.
        binding.headerInfo.visibility = View.VISIBLE
        this.infoClickListener = listener
    }

    /**
     * Listener invoked when the header info icon is clicked.
     */
    private var infoClickListener: (() -> Unit)? = null
}
