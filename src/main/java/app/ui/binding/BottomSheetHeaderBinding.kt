package app.ui.binding

/** The bottom sheet header's views, under the name the filter sheets import. */
typealias BottomSheetHeaderBinding = it.mivenia.android.core.databinding.BottomSheetHeaderBinding
