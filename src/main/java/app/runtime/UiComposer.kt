package app.runtime

/** The Compose composer a composable lambda runs with, under the name the message cards use. */
typealias UiComposer = androidx.compose.runtime.Composer
