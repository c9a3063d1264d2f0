package app.math2

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import it.mivenia.android.search.data.entity.Search

/**
 * The intent that opens a picker activity: the picker data goes into the "args" bundle, key by key,
 * which the activity hands on unchanged as its fragment's arguments; the initial search, when there
 * is one, rides beside it as the "search_args" extra.
 */
fun PickerIntents.Companion.createIntent(
    context: Context,
    pickerData: Map<*, *>,
    initialSearch: Search?,
    activityClass: Class<*>,
): Intent {
    val args = bundleOf(*pickerData.map { (key, value) -> key.toString() to value }.toTypedArray())
    val intent = Intent(context, activityClass).putExtra("args", args)
    if (initialSearch != null) {
        intent.putExtra("search_args", initialSearch)
    }
    return intent
}
