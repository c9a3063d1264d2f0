/*
 * An on-boarding step about push notifications, backed by the activity-scoped on-boarding view
 * model. If notifications are already enabled, or the device runs below Android 13, the step shows
 * a rationale text and its button simply advances. Otherwise it shows the request text. The button
 * then asks for the POST_NOTIFICATIONS permission and saves a preference flag noting that the
 * request was made. The permission result always advances the step, whether the user grants or
 * denies it.
 */
package ad.misc

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import extensions.notificationManager
import it.mivenia.android.core.R
import it.mivenia.android.core.databinding.OnBoardingStepNotificationBinding
import kotlinx.coroutines.launch
import app.dispatch.OnBoardingViewModel
import viewbinding.viewBinding

class NotificationPermissionFragment : Fragment(R.layout.on_boarding_step_notification) {
    private val binding by viewBinding(this, { fragment -> OnBoardingStepNotificationBinding.bind(fragment.requireView()) }, {})
    private val viewModel: OnBoardingViewModel by activityViewModels()
    /**
     * Registered as a field, because result launchers must be registered before the fragment is
     * started. The grant result is ignored.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        viewModel.next()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // While resumed, the state is collected with an empty body, so this screen does not react
        // to its values.
        viewLifecycleOwner.lifecycleScope.launch {
            this@NotificationPermissionFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch { viewModel.uiState.collect { } }
            }
        }

        with (binding) {
            // Below API 33 the check is skipped and counts as enabled, so the request branch only
            // runs on Android 13 and above.
            if (if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) requireContext().notificationManager().areNotificationsEnabled() else true) {
                title.text = getString(R.string.zero_photos_title)
                body.text = getString(R.string.push_notification_rationale)
                button.setOnClickListener { viewModel.next() }
            }
            else {
                title.text = getString(R.string.on_boarding_push_notification_title)
                body.text = getString(R.string.on_boarding_push_notification_message)
                button.setOnClickListener {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        // Written with commit = true, so the flag is saved before the click
                        // handler returns, while the permission answer arrives later through the
                        // launcher callback.
                        viewModel.preferencesHolder
                            .preferences()
                            .edit(commit = true) {
                                putBoolean("push_permission_requested", true)
                            }
                    } else {
                        viewModel.next()
                    }
                }
            }
        }
    }
}
