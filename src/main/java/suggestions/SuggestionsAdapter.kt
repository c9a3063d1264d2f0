package suggestions

import android.content.Context
import android.widget.ArrayAdapter

/** The suggestions list of a search field; a click on an item hands it to [onItemClick]. */
class SuggestionsAdapter(
    context: Context,
    val onItemClick: (Any?) -> Unit,
) : ArrayAdapter<Any?>(context, android.R.layout.simple_dropdown_item_1line)
