/*
 * Unchecked exception carrying an optional items list alongside message and cause.
 */
package it.mivenia.android

open class ContextualException(
    final override val message: String?,
    val items: List<Any?>? = null,
    final override val cause: Throwable? = null
) : RuntimeException(message, cause)
