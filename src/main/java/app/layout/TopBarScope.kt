package app.layout

/** The scope of content laid out in a column, as the messaging cards receive it. */
typealias TopBarScope = androidx.compose.foundation.layout.ColumnScope
