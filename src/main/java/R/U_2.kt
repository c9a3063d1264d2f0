package R

/** The colours of a Material text field in its states, under its renamed name. */
typealias U_2 = androidx.compose.material.TextFieldColors
