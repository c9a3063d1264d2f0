package app.mapdraw2

import android.widget.EditText
import app.ui.binding.SearchBinding2

/** The text field of the search toolbar, where the address is typed. */
internal val SearchBinding2.searchEditText: EditText
    get() = searchToolbar.binding.searchInput
