/*
 * Serves two fragment callbacks for EmailLoginFragment, chosen by kind. Kind 0 forwards a clicked
 * View to the fragment and returns Unit. Any other kind receives a SavedStateHandle and returns a
 * new LoginViewModel built from context-backed services and that handle.
 */
package app.login.entry

import android.view.View
import androidx.core.os.BundleCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.d
import app.analytics2.EntryPoint
import app.delegate.BatchSizer
import app.usecase.AppServiceLocator
import com.google.firebase.messaging.x_2
import repository.ContextRepository
import results.ResultHelper
import sensor.BundleUtils

internal class EntryViewLambda(
    private val owner: EmailLoginFragment,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val view = value as View
            owner.onViewClicked(view)
            Unit
        }
        else -> {
            val savedStateHandle = value as SavedStateHandle
            // The entry point is null when the fragment has no arguments, and BundleCompat also
            // gives null when the key is absent.
            val arguments = owner.arguments
            // Hands the entry point passed to the fragment over to the view model.
            savedStateHandle.d(
                if (arguments != null) {
                    BundleCompat.getParcelable(arguments, "entry_point", EntryPoint::class.java)
                } else {
                    null
                },
                "ENTRY_POINT_KEY",
            )
            // requireContext throws if the fragment is not attached, so this branch must run only
            // while it is attached.
            val ctx = owner.requireContext()
            LoginViewModel(
                x_2(
                    BundleUtils.profileData(ctx),
                    BundleUtils.flowHolder(ctx),
                    ContextRepository(ctx, 5),
                    BundleUtils.userManager(ctx),
                    BatchSizer(20),
                ),
                ResultHelper.create(owner.requireContext()),
                AppServiceLocator.getConfig(),
                savedStateHandle,
            )
        }
    }
}
