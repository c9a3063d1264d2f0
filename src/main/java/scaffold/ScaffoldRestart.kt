/*
 * Captures the modifier, state, slot lambdas, fab position and flags of one appScaffold call, and
 * repeats that call with them each time it is invoked with a composer.
 */
package scaffold

import androidx.compose.runtime.Composer
import app.concurrency.ActivityNavigator
import app.concurrency.asRuntimeComposer
import composelambda.ComposableLambda
import material.ScaffoldState
import ui.ModifierCompanion

/** Recomposes [ActivityNavigator.appScaffold] with the arguments it was last composed with. */
class ScaffoldRestart(
    private val modifier: ModifierCompanion?,
    private val scaffoldState: ScaffoldState?,
    private val topBar: ComposableLambda?,
    private val bottomBar: ComposableLambda?,
    private val snackbarHost: ComposableLambda?,
    private val floatingActionButton: ComposableLambda?,
    private val fabPosition: Int,
    private val content: ComposableLambda?,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The Int argument is ignored; only the composer and the stored arguments shape the call.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // The stored changed flags pass through U.d_2.E with their lowest bit set, while defaults
        // goes on unchanged.
        ActivityNavigator.appScaffold(modifier, scaffoldState, topBar, bottomBar, snackbarHost, floatingActionButton,
            fabPosition, content, composer.asRuntimeComposer(), U.d_2.E(changed or 1), defaults)
    }
}
