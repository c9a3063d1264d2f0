package app.concurrency

/** This composer as the app's [runtime.Composer]; itself when it already is one. */
fun androidx.compose.runtime.Composer.asRuntimeComposer(): runtime.Composer =
    this as? runtime.Composer ?: RuntimeComposerAdapter(this)
