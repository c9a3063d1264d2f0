package app.ads.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/** Declares one item whose content is a prebuilt composable lambda taking the item scope. */
internal fun LazyListScope.item(content: composable.ComposableLambda) =
    item(content = asContent<@Composable LazyItemScope.() -> Unit>(content))

/**
 * Declares [count] items with their [key] and [contentType] by index, whose content is a prebuilt
 * composable lambda taking the item scope and the index.
 */
internal fun LazyListScope.items(
    count: Int,
    key: ((Int) -> Any)?,
    contentType: (Int) -> Any?,
    itemContent: composable.ComposableLambda,
) = items(count, key, contentType, asContent<@Composable LazyItemScope.(Int) -> Unit>(itemContent))

/**
 * [content] as the item content that the lazy list takes. A composable lambda is a function of
 * every arity, which a cast to a function type refuses (it counts the lambda's arity as its first
 * one, 2), so it is handed on unchecked.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> asContent(content: Any): T = content as T
