package com.google.android.gms.internal.measurement

import ad.mapping.SortOrderItem
import dagger.hilt.EntryPoints
import ui.filters.SortOrderUiModel

/**
 * Argument checks, Hilt entry point lookup and the sort order handed to the listing screens.
 */
object t1_2 {

    /**
     * Returns [value], failing with [message] when it is null.
     */
    @JvmStatic
    fun <T> w(value: T?, message: String): T = io.sentry.util.Objects.requireNonNull(value, message)

    /**
     * The entry point [entryPoint] of the Hilt component held by [component].
     */
    @JvmStatic
    fun <T> f(component: Any, entryPoint: Class<T>): T = EntryPoints.get(component, entryPoint)

    /**
     * The sort order of [sortOrder] as the listing screens take it: its id, with the remote sort
     * field and direction when the option has a remote mapping.
     */
    @JvmStatic
    fun E(sortOrder: SortOrderItem): SortOrderUiModel =
        SortOrderUiModel(sortOrder.id, sortOrder.remote?.of, sortOrder.remote?.od)
}
