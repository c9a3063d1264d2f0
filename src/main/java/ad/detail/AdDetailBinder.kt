package ad.detail

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import app.ui.binding.AdDetailLayoutBinding
import app.ui.binding.FragmentAdDetailBinding
import app.ui.binding.LinearKindBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import it.mivenia.android.ad.detail.advertiser.presentation.AdDetailAdvertiserContactButtons
import it.mivenia.android.ad.detail.media.presentation.AdDetailMediaSectionView
import it.mivenia.android.ad.detail.summary.presentation.AdDetailSummaryView
import it.mivenia.android.ad.detail.toolbar.presentation.AdDetailToolbar
import it.mivenia.android.media.image.ImageGalleryView
import it.mivenia.android.widget.LockableNestedScrollView

/**
 * kind 0 is the no-op release path used by NO_OP; any other kind binds the views of a Fragment.
 */
class AdDetailBinder(val kind: Int) : Function1<Any?, Any> {

    override fun invoke(arg: Any?): Any = when (kind) {
        // Nothing to do when the binding is released.
        0 -> {
            // The cast fails fast if the release path is handed an argument of another type.
            arg as H2.a_2
            Unit
        }
        else -> bind((arg as Fragment).requireView())
    }

    /**
     * Every lookup goes through required, so one absent view id stops binding with a
     * NullPointerException that names the resource.
     */
    private fun bind(view: View): FragmentAdDetailBinding {
        val appBarLayout = view.required<AppBarLayout>(2131427519)
        val appBarFrameTopHeader = view.required<FrameLayout>(2131427730)
        val collapsingToolbarLayout = view.required<CollapsingToolbarLayout>(2131427731)
        val adDetailAdvertiserContactButtons = view.required<AdDetailAdvertiserContactButtons>(2131427963)
        val mainContent = view.required<View>(2131427964)
        val textView = mainContent.required<TextView>(2131427865)
        val mediaSectionView = mainContent.required<AdDetailMediaSectionView>(2131427982)
        val contentView = mainContent.required<View>(2131427983)
        val summaryView = mainContent.required<AdDetailSummaryView>(2131428005)
        val linearKindView = mainContent.required<View>(2131428369)
        // The nested view must be a LinearLayout or the cast throws.
        val linearKindBinding = LinearKindBinding(linearKindView as LinearLayout, 1)
        val contentLayout = mainContent.required<LinearLayout>(2131428825)
        // The scrolling main content must be a LockableNestedScrollView; the map listener later
        // turns its scrolling off through setScrollable.
        val adDetailMainContentLayoutBinding = AdDetailLayoutBinding(
            mainContent as LockableNestedScrollView,
            textView,
            mediaSectionView,
            contentView,
            summaryView,
            linearKindBinding,
            contentLayout
        )
        val adDetailMediaView = view.required<ImageGalleryView>(2131427977)
        val tabLayout = view.required<TabLayout>(2131427993)
        val floatingDetailContainerLayout = view.required<LinearLayout>(2131427994)
        // The fragment root itself must be a CoordinatorLayout.
        val root = view as CoordinatorLayout
        val adDetailToolbar = view.required<AdDetailToolbar>(2131428007)
        // Checked for presence only, not kept by the binding.
        view.required<TextView>(2131428129)
        view.required<View>(2131428840)
        val adMap = view.required<ImageView>(2131429181)
        return FragmentAdDetailBinding(
            root,
            appBarLayout,
            appBarFrameTopHeader,
            collapsingToolbarLayout,
            adDetailAdvertiserContactButtons,
            adDetailMainContentLayoutBinding,
            adDetailMediaView,
            tabLayout,
            floatingDetailContainerLayout,
            adDetailToolbar,
            adMap
        )
    }

    /**
     * The message uses the resource name rather than the raw id so a failure points at the layout
     * entry.
     */
    private inline fun <reified T : View> View.required(id: Int): T =
        d7.b_2.j(this, id) as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    companion object {
        @JvmField
        val NO_OP = AdDetailBinder(0)
    }
}
