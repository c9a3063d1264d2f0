package thread

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * What the thread screen keeps across recompositions: [headerState] holds whether the header is
 * expanded to show the thread's ad.
 */
class ThreadDetailState(
    val headerState: MutableState<Boolean> = mutableStateOf(true),
)
