package g0

typealias c_2 = androidx.compose.ui.Alignment
