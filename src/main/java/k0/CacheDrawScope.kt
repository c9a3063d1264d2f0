package k0

/** The scope of a draw modifier that caches its drawing objects between draws. */
typealias CacheDrawScope = androidx.compose.ui.draw.CacheDrawScope
