package runtime

/** A value holder whose reads are observed by Compose, as the composable bodies cast it. */
typealias State = androidx.compose.runtime.State<*>
