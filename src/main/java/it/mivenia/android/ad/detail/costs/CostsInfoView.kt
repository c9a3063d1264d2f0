/*
 * Shows an ad's cost features in a grid, plus a TelreTro button and a save-ad button with a saved
 * label. init inflates the layout, sets the row adapter and mapper, and picks a column count from
 * the font scale. Callers then feed rows through show and drive the buttons through the setters.
 * Click handlers are not stored here; they are set straight on the bound buttons.
 */
package it.mivenia.android.ad.detail.costs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.ui.binding.AdDetailLayoutBinding
import app.handlers.FeatureMapper
import app.usecase.AppServiceLocator
import app.adapters.DetailRowAdapter
import ad.detail.EnergyClassView
import it.mivenia.android.R
import theming.ContextUtils
import colors.ColorUtils
import it.mivenia.android.ad.detail.domain.model.Feature
import it.mivenia.android.widget.setAdapter
import it.mivenia.android.widget.setTransformer
import it.mivenia.android.widget.show

/**
 * View to display costs info of an advertisement.
 */
class CostsInfoView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
    ) : LinearLayout(context, attrs),
        EnergyClassView {
        // Assigned once in init and used by every setter afterwards.
        private val binding: AdDetailLayoutBinding

        init {
            val view = LayoutInflater.from(context).inflate(R.layout.widget_ad_detail_layout, this, false)
            addView(view)
            binding = AdDetailLayoutBinding.bind(view)
            setBackgroundColor(ColorUtils.getBackgroundColor(context))

            /**
             * Configure the costs list.
             */
            with(binding.rowFeatures) {
                setAdapter(DetailRowAdapter(0))
                setTransformer(FeatureMapper(12))
                // The comparison is strict: a font scale of 1.0 or 1.29 uses the configured
                // maximum, while 1.3 or more gives a single column.
                columns = if (ContextUtils.getConfiguration(context).fontScale < 1.3) {
                    AppServiceLocator.config.getMaxColumns()
                } else {
                    // If font scale is at least 130% then use only 1 column.
                    1
                }
            }
        }

        /** Shows one row for each of the cost [info] entries. */
        fun show(info: List<Feature>) {
            binding.rowFeatures.show(info)
        }

        /** Shows or hides the TelreTro button. */
        fun setTelreTroVisible(visible: Boolean) {
            binding.btnTelreTro.isVisible = visible
        }

        /** Lets the TelreTro button be tapped or greys it out. */
        fun setTelreTroEnabled(enabled: Boolean) {
            binding.btnTelreTro.isEnabled = enabled
        }

        // The flag refers to the saved state: true hides the save button and shows the saved
        // label, and false does the reverse, so exactly one of the two is visible.
        fun setSaveAdVisible(visible: Boolean) {
            binding.saveAdButton.isVisible = !visible
            binding.adSavedText.isVisible = visible
        }

        // Only the extra-info row is hidden; the cost rows and buttons stay as they are.
        override fun hide() {
            binding.rowExtraInfo.root.isVisible = false
        }

        // Passing null clears the button's listener.
        fun setOnTelreTroClickListener(clickListener: View.OnClickListener?) {
            binding.btnTelreTro.setOnClickListener(clickListener)
        }

        // Only the save button gets the listener; the saved label has none.
        fun setSaveAdClickListener(clickListener: View.OnClickListener?) {
            binding.saveAdButton.setOnClickListener(clickListener)
        }
    }
