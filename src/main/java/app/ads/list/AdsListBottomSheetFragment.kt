package app.ads.list

import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A list of ads shown in a bottom sheet; its screen follows the sheet's [viewModel] events. */
class AdsListBottomSheetFragment : BottomSheetDialogFragment() {

    val viewModel: AdsListBottomSheetViewModel by viewModels()
}
