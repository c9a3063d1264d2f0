/*
 * Lets code that holds a Composer call Compose Material's Scaffold directly. Each method wraps the
 * real work in a @Composable lambda, casts that lambda to the two-argument function type
 * (Composer, Int) that composable lambdas have at run time, and invokes it with the given
 * composer. The lambda then runs in the caller's composition. scaffold turns nullable slot
 * lambdas, packed color values and integer codes into Scaffold's parameters. Bits of its defaults
 * mask choose theme colors instead of the passed ones.
 */
package material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.FabPosition
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import composable.ComposableLambda

/** Material scaffolds, called with an explicit composer. */
object Scaffolds {

    /** The scaffold state remembered at this point of the composition. */
    @JvmStatic
    fun rememberState(composer: Composer): ScaffoldState {
        // rememberScaffoldState runs inside the lambda, so the state it remembers belongs to the
        // composition of the passed composer.
        val body: @Composable () -> ScaffoldState = { rememberScaffoldState() }
        // The cast works because a no-argument composable lambda takes a Composer and change flags
        // when invoked. The lambda has no parameters, so 0 flags carry nothing.
        @Suppress("UNCHECKED_CAST")
        return (body as (Composer, Int) -> ScaffoldState).invoke(composer, 0)
    }

    /**
     * The Material scaffold: [topBar], [content], [bottomBar], the [snackbarHost] and the
     * [floatingActionButton] at [fabPosition] (0 center, else end), without a drawer. Colors are
     * packed values; [content] gets the inner padding.
     */
    @JvmStatic
    fun scaffold(
        modifier: Modifier?,
        scaffoldState: ScaffoldState?,
        topBar: ComposableLambda?,
        bottomBar: ComposableLambda?,
        snackbarHost: ComposableLambda?,
        floatingActionButton: ComposableLambda?,
        fabPosition: Int,
        isFloatingActionButtonDocked: Boolean,
        drawerShape: Shape,
        drawerElevation: Int,
        drawerBackgroundColor: Long,
        drawerContentColor: Long,
        drawerScrimColor: Long,
        backgroundColor: ULong,
        contentColor: ULong,
        content: ComposableLambda?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        // Turns a nullable slot into a composable that Scaffold can always call; a null slot
        // composes nothing. The slot reads currentComposer when it runs, so the lambda composes at
        // the slot's place inside Scaffold, not at the outer composer.
        @Suppress("UNCHECKED_CAST")
        fun slot(lambda: ComposableLambda?): @Composable () -> Unit = {
            if (lambda != null) {
                (lambda as (Composer, Int) -> Any?).invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
        // Bit 13 of defaults takes the theme background. Bit 14 derives the content color from the
        // resolved background with contentColorFor. For example, defaults 0x6000 sets both bits,
        // giving the theme background and its matching content color. fabPosition 0 gives Center
        // and any other value, such as 1, gives End. The drawer colors are reinterpreted from Long
        // to ULong before Color unpacks them. The drawer elevation is read as dp. The content
        // lambda is invoked with the padding as its first argument.
        val body: @Composable () -> Unit = {
            val background = if ((defaults and (1 shl 13)) != 0) MaterialTheme.colors.background else Color(backgroundColor)
            val foreground = if ((defaults and (1 shl 14)) != 0) contentColorFor(background) else Color(contentColor)
            Scaffold(
                modifier = modifier ?: Modifier,
                scaffoldState = scaffoldState ?: rememberScaffoldState(),
                topBar = slot(topBar),
                bottomBar = slot(bottomBar),
                // The app's snackbar host slots (e.g. ComposableConstants.snackbarHost) take no state.
                snackbarHost = { slot(snackbarHost)() },
                floatingActionButton = slot(floatingActionButton),
                floatingActionButtonPosition = if (fabPosition == 0) FabPosition.Center else FabPosition.End,
                isFloatingActionButtonDocked = isFloatingActionButtonDocked,
                drawerContent = null,
                drawerShape = drawerShape,
                drawerElevation = drawerElevation.dp,
                drawerBackgroundColor = Color(drawerBackgroundColor.toULong()),
                drawerContentColor = Color(drawerContentColor.toULong()),
                drawerScrimColor = Color(drawerScrimColor.toULong()),
                backgroundColor = background,
                contentColor = foreground,
            ) { padding: PaddingValues ->
                @Suppress("UNCHECKED_CAST")
                if (content != null) {
                    (content as androidx.compose.runtime.internal.ComposableLambda).invoke(padding, androidx.compose.runtime.currentComposer, 0)
                }
            }
        }
        // Runs the scaffold in the caller's composer, with bit 0 of the caller's change flags set.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}
