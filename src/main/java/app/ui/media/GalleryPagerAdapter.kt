package app.ui.media

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import gallery.OnItemsSelectedListener
import java.util.Locale

class GalleryPagerAdapter : FragmentStateAdapter, OnItemsSelectedListener {

    // 0: pages are video urls shown in new fragments, 1: pages are ready-made fragments
    private val mode: Int

    /**
     * In mode 0 this stays unset until onItemsSelected runs. The second constructor always sets
     * it.
     */
    private lateinit var items: List<*>

    /** The items' fragments handed to the state adapter already, which it cannot add again. */
    private val handedOutItems = HashSet<Fragment>()

    constructor(
        fm: FragmentManager,
        lifecycle: Lifecycle
    ) : super(fm, lifecycle) {
        // No items yet; getItemCount reports 0 until a selection arrives.
        mode = 0
    }

    constructor(
        fragment: Fragment,
        items: ArrayList<Fragment>
    ) : super(fragment) {
        mode = 1
        this.items = items
    }

    override fun onItemsSelected(
        previousPosition: Int?,
        galleryItems: List<String>
    ) {
        this.items = galleryItems
    }

    override fun createFragment(position: Int): Fragment = if (mode == 0) {
        YoutubeVideoFragment().apply {
            arguments = bundleOf(
                "video_url" to items[position] as String,
                "counter_text" to if (items.size < 2) null else {
                    String.format(Locale.ENGLISH, "%d/%d", position + 1, items.size)
                }
            )
        }
    } else {
        // The item's own fragment the first time; a page that comes back after the state adapter
        // removed it gets a new fragment of the item's class with its arguments.
        (items[position] as Fragment).let { item ->
            if (handedOutItems.add(item)) item
            else item.javaClass.getDeclaredConstructor().newInstance().apply { arguments = item.arguments }
        }
    }

    override fun getItemCount() = if (mode == 0) {
        // Guards against reading items before onItemsSelected has set them.
        if (::items.isInitialized) items.size else 0
    } else {
        items.size
    }

}
