package app.callbacks2

/** A view that hosts a composition and disposes it when detached from its window. */
typealias ComposeContainerView = androidx.compose.ui.platform.AbstractComposeView
