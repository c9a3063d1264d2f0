package app.ui.color

import android.content.Context
import androidx.core.content.ContextCompat
import it.mivenia.android.R

/** The app's red, the colour of form errors. */
val Context.redColor: Int
    get() = ContextCompat.getColor(this, R.color.form_error)
