/*
 * Shows the report-image screen: it sets up the toolbar, attaches listeners to the radio group,
 * text field and button, and runs observers while the view is at least STARTED. The toolbar and
 * scroll setup run only when the host is an AppCompatActivity. The ReasonViewModel is shared
 * through the grandparent fragment's factory when one exists. The text watcher is kept in a field
 * so onDestroyView can detach the same instance.
 */
package ad.report.view

import agency.ui.ClickDispatcher
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.callbacks.BackPressClickListener
import app.dispatch.LambdaDispatcher
import app.dispatch.ViewModelFactoryProvider
import app.note.FieldTextWatcher
import by.kirich1409.viewbindingdelegate.viewBinding
import energy.view.ScrollListener
import it.mivenia.android.core.R
import it.mivenia.android.core.databinding.FragmentReportImageBinding
import kotlinx.coroutines.launch
import util.getColorFromAttr

class ReportImageFragment: Fragment(R.layout.fragment_report_image){

    private var textWatcher: FieldTextWatcher? = null
    internal val binding by viewBinding(FragmentReportImageBinding::bind)
    /**
     * The view model is scoped to this fragment, but its factory comes from the grandparent
     * fragment if there is one; otherwise ViewModelFactoryProvider builds one.
     */
    internal val viewModel: ReasonViewModel by viewModels {
        parentFragment?.parentFragment?.defaultViewModelProviderFactory ?: ViewModelFactoryProvider(10, this, LambdaDispatcher(this, 26)).invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val appBarEffectRatio = resources.getDimension(R.dimen.ad_detail_height_scroll_gallery)
        // Other hosts skip the toolbar and scroll setup, leaving the toolbar unconfigured.
        if(requireActivity() is AppCompatActivity){
            val activity = requireActivity() as AppCompatActivity
            binding.toolbar.also {
                it.setTitleTextColor(activity.getColorFromAttr(R.attr.colorOnSurfaceForeground))
                activity.setSupportActionBar(binding.toolbar)

                it.setNavigationIcon(R.drawable.ic_navigate_back)
                it.setNavigationIconTint(activity.getColorFromAttr(R.attr.colorOnSurfaceVariant))
                it.setNavigationOnClickListener(BackPressClickListener(activity))
            }

            // ScrollListener gets the toolbar and the gallery scroll height read above.
            binding.nestedScrollView.setOnScrollChangeListener(ScrollListener(binding.toolbar, appBarEffectRatio, 1))
        }

        binding.radioGroup.setOnCheckedChangeListener(RadioCheckedListener(this, 0))
        val watcher = FieldTextWatcher(this, 3)
        binding.editText.addTextChangedListener(watcher)
        // Stored so onDestroyView can remove exactly this watcher from the field.
        textWatcher = watcher

        binding.button.setOnClickListener(ClickDispatcher(this, 24))
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the block when the view drops below STARTED and runs it
            // again on restart, so the observers never collect while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED){
                LaunchObserversLambda(this, this@ReportImageFragment).launchObservers()
            }
        }
    }

    override fun onDestroyView() {
        // Done before super.onDestroyView(), while the binding can still reach the field.
        binding.editText.removeTextChangedListener(textWatcher)
        textWatcher = null
        super.onDestroyView()
    }

    companion object : ReasonScreenPlaceholder()
}
