package app.onboarding

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import app.note.MultiResultContract
import databinding.OnBoardingStepLocationBinding
import it.mivenia.android.R
import kotlinx.coroutines.launch
import viewbinding.FragmentViewBindings
import app.dispatch.OnBoardingViewModel

/**
 * Onboarding step that asks for the fine location permission.
 *
 * While the fragment is resumed it collects the state of the activity's
 * [OnBoardingViewModel]. When the permission is already granted, the allow button gets
 * another text, the deny button is hidden and both texts change.
 */
class LocationFragment : Fragment(R.layout.fragment_location) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is started before the permission check, so a state the view model emits may
        // override the texts set just below.
        viewLifecycleOwner.lifecycleScope.launch(block = LocationStartedLambda(this))
        val viewBinding = binding
        // The texts are set again every time the view is created, so returning to this step
        // reflects a permission granted in the meantime.
        if (hasLocationPermission) {
            viewBinding.locationAllow.setText(getString(R.string.location_continue))
            (viewBinding.locationDeny.mActionButton as MaterialButton).setVisibility(View.GONE)
            viewBinding.locationGroup.setText(R.string.location_group)
            viewBinding.locationHint.setText(R.string.location_hint)
        }
        // The same listener class is used for both buttons, and the second argument of 0 or 1
        // tells allow from deny.
        viewBinding.locationAllow.setOnClickListener(AdInfoSerializer(this, 0))
        (viewBinding.locationDeny.mActionButton as MaterialButton).setOnClickListener(AdInfoSerializer(this, 1))
    }

    val binding: OnBoardingStepLocationBinding by FragmentViewBindings.viewBinding(
        this,
        LocationBindingFactory(1),
        LocationBindingFactory.INSTANCE,
    )

    /**
     * The store, factory and extras all come from the activity, so this step shares the onboarding
     * view model with the other steps.
     */
    @JvmField internal val viewModel = ViewModelLazy(
        OnBoardingViewModel::class,
        ViewModelProviderLambda(this, 0),
        ViewModelProviderLambda(this, 2),
        ViewModelProviderLambda(this, 1),
    )

    // Checked on use: the fragment has no context yet while it is being constructed.
    val hasLocationPermission: Boolean
        get() {
            val context = context
            // A missing context counts as not granted, so the property never throws.
            return context != null && ContextCompat.checkSelfPermission(
                context,
                "android.permission.ACCESS_FINE_LOCATION",
            ) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * Registered while the fragment is being built, because registering for an activity result
     * after the fragment is created throws. Once the user has answered, granted or not, the step
     * moves on, as the allow button does when the permission is already held.
     */
    @JvmField val permissionLauncher = registerForActivityResult(
        MultiResultContract(22),
    ) { viewModel.value.nextPage() }

    companion object
}
