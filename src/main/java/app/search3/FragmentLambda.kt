/*
 * A function object whose index picks one of two roles. Index 0 takes a View and forwards the tap
 * to the fragment's listener through onCancel. Any other index takes a SavedStateHandle and builds
 * a SearchViewModel from fresh dependencies and the entry point in the fragment's arguments.
 * PasswordRecoverFragment passes index 1 to its view model factory and index 0 to the link text
 * callback.
 */
package app.search3

import android.view.View
import androidx.lifecycle.SavedStateHandle
import app.analytics2.EntryPoint
import app.compat.BundleParcels
import app.core.FilterCheckRepositories
import app.core.ProfileHelper
import app.delegate.BatchSizer
import app.handlers.ProfileData
import app.usecase.AppServiceLocator
import app.users.UserInfoApi
import gms.auth.HashCombiner
import sensor.BundleUtils

class FragmentLambda(private val fragment: PasswordRecoverFragment, private val index: Int) : Function1<Any, Any>  {
    override fun invoke(p: Any): Any {
        // Every index other than 0 falls into the view model branch. Passing an argument of the
        // wrong type for the chosen branch fails at the cast.
        when (this.index) {
            0 -> {
                val view = p as View
                val companion = PasswordRecoverFragment.Companion
                val listener = this.fragment.listener
                // listener is null when the host activity is not a LoginListener, and then the tap
                // does nothing.
                if (listener != null) {
                    listener.onCancel()
                }
                return Unit
            }
            else -> {
                val creationExtras = p as SavedStateHandle
                val companion = PasswordRecoverFragment.Companion
                var entryPoint: EntryPoint? = null
                // With no arguments, or no "entry_point" parcelable in them, entryPoint stays null
                // and the view model receives null.
                val arguments = this.fragment.arguments
                if (arguments != null) {
                    entryPoint = BundleParcels.getParcelable(arguments, "entry_point", EntryPoint::class.java) as EntryPoint?
                }

                // Each call builds a new ProfileHelper and all of its collaborators.
                // requireContext throws if the fragment is not attached at that moment.
                return SearchViewModel(
                    ProfileHelper(
                        profileData = ProfileData(
                            entryPointMap = FilterCheckRepositories(
                                authService = BundleUtils.getAuthService(),
                                userInfoApi = app.network.ApiFactory.create(UserInfoApi::class.java, "create(...)") as UserInfoApi,
                                batchSizer = BatchSizer(20)
                            ),
                            entryPoint = BundleUtils.getUserManager(fragment.requireContext()),
                            cardState = AppServiceLocator.createFeatureFlags(),
                            brandMatcher = AppServiceLocator.getConfig()
                        )
                    ), entryPoint
                )
            }
        }
    }
}
