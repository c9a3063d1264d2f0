package onboarding.country

import android.content.Context
import android.content.Intent
import it.mivenia.android.widget.picker.PickerActivity
import profile.createCountryIntent

/**
 * The picker of the app country, as the onboarding country step opens it; same as
 * [createCountryIntent].
 */
fun PickerActivity.Companion.createIntent(context: Context): Intent = createCountryIntent(context)
