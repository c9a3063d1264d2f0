package it.mivenia.android.media.gallery

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import app.main.BaseBindingActivity
import app.ui.binding.CheckableRowBinding
import gallery.GalleryFragment
import gallery.GalleryMarker
import gallery.LandscapeOrientation
import gallery.OnGalleryEventListener
import gallery.OnItemMovedListener
import gallery.PortraitOrientation
import it.mivenia.android.R
import toolbarmodes.PickerComposables

/**
 * Gallery activity to display multiple images (or videos) inside an activity.
 * It internally use the [GalleryFragment] fragment.
 */
internal class GalleryActivity : BaseBindingActivity<CheckableRowBinding>(),
        GalleryMarker,
        OnItemMovedListener,
        OnGalleryEventListener {

    /**
     * Flag of the current position where the user has swiped.
     */
    private var currentPosition = 0

    /**
     * @suppress
     */
    override fun getLayoutId(): Int = R.layout.activity_gallery

    /**
     * @suppress
     */
    override fun setupObservers() {
        // Not used.
    }

    /**
     * @suppress
     */
    override fun init(savedInstanceState: Bundle?) {
        // Missing extras fall back to empty lists, so the fragment always receives non-null items
        // and thumbnails.
        val items = intent.getStringArrayListExtra("items") ?: arrayListOf()
        val thumbs = intent.getStringArrayListExtra("thumbs") ?: arrayListOf()
        // A saved position wins over the intent extra, so a rotation keeps the page the user
        // swiped to and not the one the gallery was opened at.
        currentPosition = savedInstanceState?.getInt("photo_start_position", 0)
                ?: intent.getIntExtra("photo_start_position", 0)

        window.statusBarColor = getColor(R.color.dark_background)
        val fragment = GalleryFragment().apply {
            arguments = bundleOf(
                "items_args" to items,
                "thumbs_args" to thumbs,
                "start_position_args" to currentPosition,
                "item_type_args" to 0,
                "is_modal" to true
            )
        }
        if (savedInstanceState == null) supportFragmentManager.commit {
            // The fragment is added only on a fresh start; on recreation the fragment manager
            // restores the existing copy under the same tag.
            add(R.id.entry_event_collector_view, fragment, "GalleryGridFragment")
        }
    }

    /**
     * @suppress
     */
    override fun onToolbarModeChanged(mode: PickerComposables) {
        when (mode) {
            PortraitOrientation -> {
                // Nothing to change in portrait mode.
            }
            // Portrait leaves the title as it is, so once cleared in landscape it stays cleared
            // after rotating back.
            LandscapeOrientation -> {
                // Hide the title in landscape mode.
                supportActionBar?.title = null
            }
        }
    }

    /**
     * @suppress
     */
    override fun inflateBinding(inflater: LayoutInflater): CheckableRowBinding {
        return CheckableRowBinding.inflate(inflater)
    }

    /**
     * @suppress
     */
    override fun finish() {
        // The last viewed position goes back to the caller as the result; it is RESULT_OK even
        // when the user only backs out.
        val intent = Intent()
        intent.putExtra("photo_start_position", currentPosition)
        setResult(RESULT_OK, intent)
        super.finish()
    }

    /**
     * @suppress
     */
    override fun onItemMoved(previous: Int, current: Int) {
        // Only the destination index is kept; it feeds both the finish result and the saved state.
        currentPosition = current
    }

    /**
     * @suppress
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Save the current position to use it on orientation change
        // too, not only on finish.
        outState.putInt("photo_start_position", currentPosition)
    }
}
