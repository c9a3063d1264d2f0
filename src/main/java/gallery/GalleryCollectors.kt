package gallery

import kotlinx.coroutines.CoroutineScope

/** The coroutine body rebuilding the tabs of [fragment] from the view model's tab counts. */
@Suppress("FunctionName")
internal fun FirstTabCollector(fragment: ThumbnailsFragment): suspend CoroutineScope.() -> Unit =
    { collectTabCounts(fragment) }

/** The coroutine body handing the view model's thumbnails of [fragment] to its adapter. */
@Suppress("FunctionName")
internal fun SecondTabCollector(fragment: ThumbnailsFragment): suspend CoroutineScope.() -> Unit =
    { collectThumbnails(fragment) }

/** The coroutine body scrolling the list of [fragment] to each emitted target. */
@Suppress("FunctionName")
internal fun SecondResumeCollector(fragment: ThumbnailsFragment): suspend CoroutineScope.() -> Unit =
    { collectScrollTargets(fragment) }

/** The coroutine body opening the full-screen gallery for each route of [fragment]. */
@Suppress("FunctionName")
internal fun ResumeCollector(fragment: ThumbnailsFragment): suspend CoroutineScope.() -> Unit =
    { collectRoutes(fragment) }
