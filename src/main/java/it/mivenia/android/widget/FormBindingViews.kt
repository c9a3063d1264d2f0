package it.mivenia.android.widget

import android.view.ViewGroup
import app.ui.binding.AdDetailButtonBinding
import app.ui.binding.AdDetailFormBinding

// Views of the shared form binding under the names the widgets of this package read them by.

/** The root of the bound layout. */
internal val AdDetailFormBinding.formRoot: ViewGroup
    get() = rootFormView

/**
 * The first child view: the "show all" button of a horizontal list, or the chip group of the
 * chip filters row.
 */
internal val AdDetailFormBinding.showAllView: Any
    get() = primaryButton

/** The second child view: the title of a horizontal list. */
internal val AdDetailFormBinding.titleView: Any
    get() = formSecondField

/** The separator line under a horizontal list: the child view of the button binding. */
internal val AdDetailButtonBinding.separator: Any
    get() = actionButtonView
