package profile

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import app.helpers.SettingsKeys
import app.picker2.PickerElement
import it.mivenia.android.R
import it.mivenia.android.widget.picker.PickerActivity

/**
 * The picker of the currency prices are shown in: one row per offered currency (its code as the
 * key, its label as the text), with the current user's currency preselected. The
 * "change_currency" action tells the picker which event to track and the result which setting it
 * carries.
 */
fun PickerActivity.Companion.createCurrencyIntent(context: Context): Intent {
    val elements: Array<Parcelable> = SettingsKeys.currencies
        .map { currency -> PickerElement(currency.code, currency.label) }
        .toTypedArray()
    return createIntent(
        context,
        context.getString(R.string.currency_selector_label),
        elements,
        SettingsKeys.currencyCode()
    ).setAction("change_currency")
}
