package app.animation2

import androidx.compose.foundation.lazy.LazyListScope

/**
 * The receiver of a lazy list's content block, where the items are declared.
 */
typealias AnimationScope = LazyListScope
