package com.google.android.material.datepicker

import androidx.fragment.app.DialogFragment

/**
 * A date picker dialog's button host: [m0] closes the dialog (its cancel button).
 */
open class k_2 : DialogFragment() {

    fun m0() {
        dismiss()
    }
}
