package viewmodels

import androidx.lifecycle.ViewModelProvider
import app.math2.createSavedStateFactory

/**
 * The view model factory of a screen, handed to the view model lazy as its factory producer: the
 * screen's saved state goes to [create], which builds the view model. [kind] names the screen
 * (6: the report user screen); every screen builds its factory the same way.
 */
class ViewModelFactoryLambda(
    private val kind: Int,
    private val owner: Any,
    private val create: (Any?) -> Any?,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        createSavedStateFactory(owner as androidx.savedstate.SavedStateRegistryOwner, null, create)
}
