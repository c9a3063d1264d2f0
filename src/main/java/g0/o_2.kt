package g0

typealias o_2 = androidx.compose.ui.Modifier
