package profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.geo.CursorUtils
import app.picker2.PickerElement
import it.mivenia.android.R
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

/**
 * The picker of the app country: one row per country the app is offered in (its code as the key,
 * its label as the text), with the current country preselected. The "change_country" action tells
 * the picker which event to track and the result which setting it carries.
 */
fun PickerActivity.Companion.createCountryIntent(context: Context): Intent {
    val elements: Array<Parcelable> = (CursorUtils.countries ?: emptyMap())
        .map { (code, data) -> PickerElement(code, data.label) }
        .toTypedArray()
    return createIntent(
        context,
        context.getString(R.string.country_selector_label),
        elements,
        CursorUtils.getCountryCode()
    ).setAction("change_country")
}
