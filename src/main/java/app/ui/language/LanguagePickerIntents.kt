package app.ui.language

import android.content.Context
import android.content.Intent
import app.math2.PickerIntents
import it.mivenia.android.widget.picker.PickerActivity
import it.mivenia.android.widget.picker.createLanguageIntent

/** The intent of the language picker that the onboarding language step opens. */
fun PickerIntents.Companion.buildIntent(context: Context): Intent =
    PickerActivity.createLanguageIntent(context)
