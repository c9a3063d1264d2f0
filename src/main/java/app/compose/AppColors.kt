package app.compose

/** The Material color palette of the app theme. */
typealias AppColors = androidx.compose.material.Colors
