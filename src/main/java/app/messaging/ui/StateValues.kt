package app.messaging.ui

import androidx.compose.runtime.State

/** The state's current value, read as its getter (the composable bodies call it that way). */
fun State<*>.getValue(): Any? = value
