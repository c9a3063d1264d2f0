package it.mivenia.android.ad.detail.feature.presentation

import Ed.AdDetailButtonBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.CommonUtils
import it.mivenia.android.R
import it.mivenia.android.widget.OverFlowLayout
import x0.ColorUtils

/**
 * The AdDetailFeaturesTagsView displays the feature tags inside an [OverFlowLayout].
 *
 * @param context   the context to retrieve the resources.
 * @param attrs     the attributes set.
 * @param defStyle  the definition style.
 */
class AdDetailFeaturesTagsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * It provides a safer direct access to the binding layout.
     */
    val binding: AdDetailButtonBinding

    /*
     * Inits
     */

    init {
        // The layout must contain recyclerView and titleText; a missing id fails fast with its
        // resource name.
        LayoutInflater.from(context).inflate(R.layout.view_ad_detail_button, this)
        val overFlowLayout = CommonUtils.findChildViewById<OverFlowLayout>(this, R.id.recyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.recyclerView)
            )
        CommonUtils.findChildViewById<TextView>(this, R.id.titleText)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.titleText)
            )
        // Only the overflow layout is kept; titleText is checked for presence but not stored.
        binding = AdDetailButtonBinding(this, overFlowLayout, 7)

        // Background is set after inflation so the default colour applies to the whole view.
        setBackgroundColor(ColorUtils.defaultBackground(context))
    }

    /*
     * Public Methods
     */

    /**
     * Set the listener to execute when the overflow button is clicked inside the
     * view layout.
     *
     * @param listener  the listener for button click.
     */
    fun setOnShowOverFlowItemsClickListener(listener: View.OnClickListener?) {
        (binding.actionButton as OverFlowLayout).setOnShowOverFlowItemsClickListener(listener)
    }

    /**
     * Shows [features] as tags, replacing the ones shown before; tags beyond the layout's limit go
     * to its overflow.
     *
     * @param features  the feature labels.
     */
    fun setOtherFeatures(features: List<String>) {
        (binding.actionButton as OverFlowLayout).setItems(features, emptyList())
    }
}
