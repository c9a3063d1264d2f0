package app.callbacks

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.checker.NewKotlinTypeChecker
import kotlin.reflect.jvm.internal.impl.types.checker.NewKotlinTypeCheckerImpl

/*
 * The library calls of [CallbackDispatcher] under the names it uses for them.
 */

/** The default type checker of kotlin-reflect. */
internal val NewKotlinTypeChecker.Companion.b: NewKotlinTypeCheckerImpl
    get() = getDefault()

/** Whether [subtype] is a subtype of [supertype]. */
internal fun NewKotlinTypeCheckerImpl.d(subtype: KotlinType, supertype: KotlinType): Boolean =
    isSubtypeOf(subtype, supertype)

/** Whether [first] and [second] are the same type. */
internal fun NewKotlinTypeCheckerImpl.c(first: KotlinType, second: KotlinType): Boolean = equalTypes(first, second)

/** Whether the paged list has loaded its last page in this direction. */
internal val LoadState.endReached: Boolean
    get() = endOfPaginationReached

/** Whether the paged list shows content: its refresh is done, without an error. */
internal val CombinedLoadStates.showingContent: Boolean
    get() = refresh is LoadState.NotLoading
