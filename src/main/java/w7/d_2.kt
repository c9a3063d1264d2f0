package w7

typealias d_2 = com.google.android.material.bottomsheet.BottomSheetDialog
