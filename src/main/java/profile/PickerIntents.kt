package profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import it.mivenia.android.widget.picker.PickerActivity

/**
 * Intent for a single-list picker: [title] over the [elements] (PickerElement rows), with the
 * row whose key is [selectedKey] preselected. The picker screen reads these from its "args"
 * bundle.
 */
fun PickerActivity.Companion.createIntent(
    context: Context,
    title: String?,
    elements: Array<Parcelable>,
    selectedKey: String?
): Intent {
    val args = Bundle().apply {
        putString("title", title)
        putParcelableArray("elements_1", elements)
        putString("key_selection_1", selectedKey)
    }
    return Intent(context, PickerActivity::class.java).putExtra("args", args)
}
