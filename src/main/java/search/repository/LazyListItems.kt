package search.repository

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/**
 * Declares [count] items whose content is a prebuilt composable lambda taking the item scope and
 * the item index.
 */
@Suppress("UNCHECKED_CAST")
internal fun LazyListScope.items(count: Int, itemContent: composable.ComposableLambda) =
    items(count, itemContent = itemContent as @Composable LazyItemScope.(Int) -> Unit)
