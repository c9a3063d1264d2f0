package R

/** The state of a snackbar host: the message it currently shows. */
typealias i1_2 = androidx.compose.material.SnackbarHostState
