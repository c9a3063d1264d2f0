package it.mivenia.android.search.presentation.edit

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import channel.ChannelFactory
import it.mivenia.android.R
import text.StyledTextView
import theme.ContextUtils

/**
 * Define the view inside the body of the card view that hosts the Locality view.
 */
class EditSearchLocalityCardBodySection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    LinearLayout(context, attrs) {

    val localityField: StyledTextView

    val secondaryField: StyledTextView

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // First level description.
        localityField = StyledTextView(context, null, R.attr.edit_search_card_locality_style)
            .apply {
                setTextColor(ContextUtils.resolveThemeColor(context, R.attr.primaryTextColor))
                // A 4dp bottom padding separates the locality line from the secondary line below.
                setPadding(0, 0, 0, ChannelFactory.dp(4))
            }

        // Second level description.
        secondaryField = StyledTextView(context, null)

        // Adding views.
        addView(localityField)
        addView(secondaryField)
    }

}
