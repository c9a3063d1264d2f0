package app.ui.format

/** Compose's modifier, under the name the ad adapters use. */
typealias Modifier = androidx.compose.ui.Modifier
