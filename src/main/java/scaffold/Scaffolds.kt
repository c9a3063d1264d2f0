package scaffold

import androidx.compose.runtime.Composer
import app.concurrency.ActivityNavigator
import app.concurrency.asRuntimeComposer
import composelambda.ComposableLambda
import material.ScaffoldState
import ui.ModifierCompanion

/** The app's scaffold as the settings and offer screens call it. */
object Scaffolds {

    /**
     * Lays out [topBar], [content] and the other slots with [ActivityNavigator.appScaffold]; a
     * null slot or state takes the scaffold's default, as [defaults] marks.
     */
    @JvmStatic
    fun scaffold(
        modifier: ModifierCompanion?,
        scaffoldState: ScaffoldState?,
        topBar: ComposableLambda?,
        bottomBar: ComposableLambda?,
        snackbarHost: ComposableLambda?,
        floatingActionButton: ComposableLambda?,
        fabPosition: Int,
        content: ComposableLambda?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        ActivityNavigator.appScaffold(
            modifier, scaffoldState, topBar, bottomBar, snackbarHost, floatingActionButton,
            fabPosition, content, composer.asRuntimeComposer(), changed, defaults,
        )
    }
}
