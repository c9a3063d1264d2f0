package it.mivenia.android.media.presentation

import ad.AdInfo
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.dispatch.LambdaDispatcher
import app.dispatch.ViewModelFactoryProvider
import app.main.BaseBindingActivity
import app.ui.binding.FragmentContainerBinding
import gallery.OnItemMovedListener
import it.mivenia.android.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ad.media.MediaFragment
import ad.media.MediaViewModel
import ad.media.RepeatOnCreatedLambda
import app.ui.controls.BackPressedHandler
import sensor.BundleUtils

/**
 * Hosts MediaFragment and records the gallery positions in the shared MediaViewModel.
 */
class MediaActivity : BaseBindingActivity<FragmentContainerBinding>(), OnItemMovedListener {

    private val items: List<Parcelable> by lazy {
        intent.getParcelableArrayListExtra<Parcelable>("items").orEmpty()
    }

    val adInfo: AdInfo by lazy {
        // The activity throws at first use if the adInfo extra is missing.
        requireNotNull(intent.getParcelableExtra<AdInfo>("adInfo"))
    }

    private val tabPosition: Int by lazy {
        intent.getIntExtra("tab_position", 0)
    }

    /** The media entries and the starting tab, read lazily from the intent (for the view model's factory). */
    val mediaItems = lazy { items.filterIsInstance<auth.credential.Credential>() }
    val startPosition = lazy { tabPosition }

    internal val viewModel: MediaViewModel by viewModels(factoryProducer = ViewModelFactoryProvider(9, this, LambdaDispatcher(this, 24)))

    override fun init(savedInstanceState: Bundle?) {

        onBackPressedDispatcher.addCallback(
            this,
            BackPressedHandler(this, 1)
        )

        // The fragment is replaced on every init, including after recreation, with arguments built
        // again from the intent.
        supportFragmentManager.commit {
            val fragment = MediaFragment()
            fragment.arguments = BundleUtils.bundleOf(
                "tab_position" to tabPosition,
                "items" to ArrayList(items),
                "adInfo" to adInfo
            )
            fragment.onItemMovedListener = this@MediaActivity
            replace(R.id.fragment_container, fragment)
        }
        // The finishing state sets the gallery positions as the result, then closes the activity.
        lifecycleScope.launch { RepeatOnCreatedLambda(this@MediaActivity) }
    }

    override fun setupObservers() = Unit

    override fun onItemMoved(position: Int, fragmentTag: Int) {
        // 0 stands for the photo gallery and 200 for the floor plans; any other position is
        // ignored.
        when (position) {
            0 -> viewModel.uiState.update { it.copy(photoGalleryItemPosition = fragmentTag) }
            200 -> viewModel.uiState.update { it.copy(floorPlansGalleryItemPosition = fragmentTag) }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater) =
        FragmentContainerBinding.inflate(inflater)

    /** Closes the activity for real, once the finishing state has set its result. */
    fun onFinishCallback() {
        super.finish()
    }

    // the activity is closed once the state collected in init reports it
    override fun finish() {
        viewModel.uiState.update { it.copy(isFinishing = true) }
    }

    companion object {
        /** The value the lazy intent readers start from, as for [it.mivenia.android.MainActivity]. */
        const val INITIAL_VALUE = 0
    }
}
