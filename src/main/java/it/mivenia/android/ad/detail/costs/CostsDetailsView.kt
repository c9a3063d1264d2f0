/*
 * Inflates a form layout into this LinearLayout and shows cost features as table rows in its
 * rowFeatures widget. init sets the row adapter and transformer once, so every later show call
 * uses them. hide only hides the second form field and leaves the rows visible.
 */
package it.mivenia.android.ad.detail.costs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.ui.binding.AdDetailFormBinding
import ad.detail.EnergyClassView
import it.mivenia.android.R
import transformers.FeatureTransformer
import app.adapters.TableRowAdapter
import colors.ColorUtils
import it.mivenia.android.ad.detail.domain.model.Feature
import it.mivenia.android.widget.setAdapter
import it.mivenia.android.widget.setTransformer
import it.mivenia.android.widget.show

/**
 * Costs details view.
 */
class CostsDetailsView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
    ) : LinearLayout(context, attrs), EnergyClassView {
        // Assigned once in init from the inflated view, then read by show and hide.
        private val binding: AdDetailFormBinding

        /** Shows one row for each of the cost [details]. */
        fun show(details: List<Feature>) {
            binding.rowFeatures.show(details)
        }

        override fun hide() {
            binding.formSecondField.root.isVisible = false
        }

        init {
            // Inflated with attachToRoot false and then added by hand, so the binding is bound to
            // the inflated root rather than to this layout.
            val view = LayoutInflater.from(context).inflate(R.layout.widget_ad_detail_form, this, false)
            addView(view)
            binding = AdDetailFormBinding.bind(view)
            setBackgroundColor(ColorUtils.getBackgroundColor(context))

            /**
             * Setup row costs.
             */
            with(binding.rowFeatures) {
                // Set once here, so every list given to show goes through this TableRowAdapter and
                // FeatureTransformer.
                setAdapter(TableRowAdapter(0))
                setTransformer(FeatureTransformer(18))
            }
        }
    }
