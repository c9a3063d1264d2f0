package it.mivenia.android.ad.detail.report.presentation

import android.widget.RadioGroup
import android.widget.TextView
import app.ui.binding.AdDetailFormBinding

// Views of the error type picker binding (kind 27) under the names the picker reads them by.

/** The group holding one radio button per error type. */
internal val AdDetailFormBinding.radioGroup: RadioGroup
    get() = formFirstField as RadioGroup

/** The message shown under the options when no error type was picked. */
internal val AdDetailFormBinding.errorMessage: TextView
    get() = formSecondField as TextView
