/*
 * Turns a fragment's view into the location step's binding, or, for kind 0, just takes a binding
 * and returns Unit. The object is a function that `LocationFragment` hands to the view binding
 * delegate twice: once as kind 1 to bind and once as `INSTANCE`. Binding looks up four required
 * child views in a fixed order. Each lookup runs only after the earlier ones succeed. The first
 * missing view stops the chain and names the error.
 */
package app.onboarding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import app.ui.binding.AdDetailButtonBinding
import databinding.OnBoardingStepLocationBinding
import it.mivenia.android.R

/**
 * View binding callbacks used by [LocationFragment]: kind 0 does nothing with the binding
 * it gets, any other kind binds the fragment's view to an [OnBoardingStepLocationBinding].
 */
internal class LocationBindingFactory(
    private val kind: Int,
) : (Any) -> Any {
    /**
     * The input's expected type depends on kind: a `ViewBinding` for 0, a `Fragment` otherwise. A
     * mismatched input fails with `ClassCastException` at the cast.
     */
    override fun invoke(input: Any): Any {
        return when (kind) {
            0 ->
                {
                    // The cast is the only use of the input. The binding itself is left untouched.
                    input as ViewBinding
                    Unit
                }

            else ->
                {
                    // `requireView` throws `IllegalStateException` when the fragment has no view
                    // yet, so this branch needs an existing view.
                    val view = (input as Fragment).requireView()
                    val locationAllow = ViewBindings.findChildViewById<MaterialButton>(view, R.id.location_allow)
                    val locationDeny: View?
                    val locationHint: TextView?
                    val mainHint: String
                    val locationDenied: TextView?
                    when {
                        locationAllow != null -> {
                            locationDeny = ViewBindings.findChildViewById(view, R.id.location_deny)
                            when {
                                locationDeny != null -> {
                                    // The deny view is wrapped in its own nested binding, which is
                                    // why the fragment reaches its button through `mActionButton`.
                                    val locationDenyBinding = AdDetailButtonBinding.bindSecondary(locationDeny)
                                    locationHint = ViewBindings.findChildViewById(view, R.id.location_hint)
                                    when {
                                        locationHint != null -> {
                                            locationDenied = ViewBindings.findChildViewById(view, R.id.location_denied)
                                            when {
                                                locationDenied != null -> {
                                                    // Reached only when all four views were found. The
                                                    // cast requires the layout's root to be a
                                                    // `ConstraintLayout`.
                                                    return OnBoardingStepLocationBinding(
                                                        view as ConstraintLayout,
                                                        locationAllow,
                                                        locationDenyBinding,
                                                        locationHint,
                                                        locationDenied,
                                                    )
                                                }

                                                else ->
                                                    mainHint = view.resources.getResourceName(R.id.location_denied)
                                            }
                                        }

                                        else ->
                                            mainHint = view.resources.getResourceName(R.id.location_hint)
                                    }
                                }

                                else ->
                                    mainHint = view.resources.getResourceName(R.id.location_deny)
                            }
                        }

                        else ->
                            mainHint = view.resources.getResourceName(R.id.location_allow)
                    }
                    // `mainHint` holds the resource name of the first missing ID in lookup order.
                    // For example, with `location_allow` found but `location_deny` absent, the
                    // message names `location_deny`, and the later views are never searched.
                    throw NullPointerException("Missing required view with ID: ".plus(mainHint))
                }
        }
    }

    /**
     * `INSTANCE` is the kind 0 callback, passed by `LocationFragment` as the delegate's second
     * argument.
     */
    companion object {
        /** Callback that leaves the binding untouched. */
        val INSTANCE = LocationBindingFactory(0)
    }
}
