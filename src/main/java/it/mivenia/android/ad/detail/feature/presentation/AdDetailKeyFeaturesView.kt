package it.mivenia.android.ad.detail.feature.presentation

import a.ContextUtils
import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.usecase.AppServiceLocator
import app.handlers.NumericFactory
import it.mivenia.android.widget.ExpandableTableLayout
import features.ExpandableFeaturesView
import app.adapters.DetailRowsAdapter

/**
 * The [AdDetailKeyFeaturesView] is a component which displays a collection of key features.
 */
class AdDetailKeyFeaturesView
@JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
) : ExpandableFeaturesView(
    context,
    attributeSet,
    0
) {

    /**
     * Override the setup layout by extending the adapter and maps its values with the local view.
     */
    override fun setupLayout() {
        // Runs the base setup first so the overrides below replace its defaults.
        super.setupLayout()

        // Override contents margin defaults.
        setHorizontalMargins(
            contentMargins,
            contentMargins
        )

        // Bottom padding is dropped; other sides keep their current values.
        setPadding(
            paddingLeft,
            paddingTop,
            paddingRight,
            0
        )

        // Disable the expansion of the table layout.
        (binding.featuresTable as ExpandableTableLayout<*>).apply {
            // Expansion is off and its button hidden, so the table always shows its full content.
            expandEnabled = false
            expandButton.visibility = View.GONE
        }

        // Set default expander adapter.
        setAdapter(DetailRowsAdapter(1))

        // Use the configured columns unless the font scale is large.
        setColumns(
            if (ContextUtils.configuration(context).fontScale < 1.3) {
                // At font scale 1.3 or more a single column is used so large text keeps room.
                AppServiceLocator.instance().keyFeaturesColumns()
            } else {
                1
            }
        )

        setTransformer(NumericFactory(18))
    }
}
