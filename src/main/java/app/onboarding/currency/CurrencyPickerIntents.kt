package app.onboarding.currency

import android.content.Context
import android.content.Intent
import app.helpers.SettingsKeys
import app.math2.PickerIntents
import app.picker2.PickerElement
import it.mivenia.android.widget.picker.PickerActivity

/**
 * The picker of the currencies the app offers, each by its code and label, with the current
 * user's currency preselected.
 */
internal fun PickerIntents.Companion.createIntent(context: Context): Intent {
    val currencies = SettingsKeys.currencies
    val current = SettingsKeys.currencyCode()
    val elements = currencies.map { PickerElement(it.code, it.label) }
    return PickerActivity.newIntent(context, elements, currencies.indexOfFirst { it.code == current })
}
