package w7

typealias e_2 = com.google.android.material.bottomsheet.BottomSheetDialogFragment
