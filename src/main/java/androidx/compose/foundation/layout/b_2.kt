package androidx.compose.foundation.layout

/** The scope of a Box's content, as the compiled composables name it. */
typealias b_2 = BoxScope
