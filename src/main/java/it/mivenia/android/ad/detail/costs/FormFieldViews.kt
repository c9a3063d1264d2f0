package it.mivenia.android.ad.detail.costs

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * The view of a field of the shared form binding: the field itself when it is a view, or the root
 * of its included layout when it is that layout's binding.
 */
internal val Any.root: View
    get() = if (this is ViewBinding) root else this as View
