package scope

import kotlinx.coroutines.CoroutineScope

/**
 * Holds the coroutine scope a screen part launches its work in (the scope of the composition
 * that shows it), so that the work stops when that part leaves the screen.
 */
class CoroutineScopeHolder(val coroutineScope: CoroutineScope)
