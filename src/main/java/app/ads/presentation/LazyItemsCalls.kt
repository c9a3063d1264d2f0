package app.ads.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/** Declares one item whose content is a prebuilt composable lambda taking the item scope. */
@Suppress("UNCHECKED_CAST")
internal fun LazyListScope.item(content: composable.ComposableLambda) =
    item(content = content as @Composable LazyItemScope.() -> Unit)

/**
 * Declares [count] items with their [key] and [contentType] by index, whose content is a prebuilt
 * composable lambda taking the item scope and the index.
 */
@Suppress("UNCHECKED_CAST")
internal fun LazyListScope.items(
    count: Int,
    key: ((Int) -> Any)?,
    contentType: (Int) -> Any?,
    itemContent: composable.ComposableLambda,
) = items(count, key, contentType, itemContent as @Composable LazyItemScope.(Int) -> Unit)
