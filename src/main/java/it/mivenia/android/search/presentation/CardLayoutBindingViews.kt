package it.mivenia.android.search.presentation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.PolymorphicBinding

// Views of the card layout binding (kind 5), under the names the card reads them by.

/** The plain view between body and footer, shown and hidden together with the footer. */
internal val PolymorphicBinding.dividerFooter: View
    get() = itemView

/** The suffix text after the header label. */
internal val PolymorphicBinding.textSuffixHeader: TextView
    get() = label as TextView

/** The info icon in the header. */
internal val PolymorphicBinding.headerInfo: ImageView
    get() = extra as ImageView
