/*
 * Builds FragmentAdDetailBinding from a fragment's view by looking up each child by id and failing
 * on the first missing one, naming its resource. The class acts as a one-argument function whose
 * behaviour depends on kind: 0 only type-checks its argument, and any other value binds the
 * fragment's view. Views under main_content are first grouped into an AdDetailLayoutBinding, which
 * is then nested in the outer binding. NO_OP is a shared kind-0 instance.
 */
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
import it.mivenia.android.R
import it.mivenia.android.ad.detail.advertiser.presentation.AdDetailAdvertiserContactButtons
import it.mivenia.android.ad.detail.media.presentation.AdDetailMediaSectionView
import it.mivenia.android.ad.detail.summary.presentation.AdDetailSummaryView
import it.mivenia.android.ad.detail.toolbar.presentation.AdDetailToolbar
import it.mivenia.android.media.image.ImageGalleryView
import it.mivenia.android.widget.LockableNestedScrollView

/**
 * Only kind 0 is special in invoke; every other value takes the binding branch.
 */
class AdDetailBinder(val kind: Int) : Function1<Any?, Any> {

    override fun invoke(arg: Any?): Any = when (kind) {
        // Nothing to do when the binding is released.
        0 -> {
            // A wrong argument type throws ClassCastException here; otherwise Unit is returned.
            arg as H2.a_2
            Unit
        }
        else -> bind((arg as Fragment).requireView())
    }

    /**
     * Lookups run in a fixed order, so the first missing id throws and later lookups never run.
     * The root view must be a CoordinatorLayout and main_content a LockableNestedScrollView,
     * otherwise the casts throw.
     */
    private fun bind(view: View): FragmentAdDetailBinding {
        val appBarLayout = view.required<AppBarLayout>(R.id.app_bar_layout)
        val appBarFrameTopHeader = view.required<FrameLayout>(R.id.app_bar_frame_top_header)
        val collapsingToolbarLayout = view.required<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout)
        val adDetailAdvertiserContactButtons = view.required<AdDetailAdvertiserContactButtons>(R.id.ad_detail_advertiser_contact_buttons)
        val mainContent = view.required<View>(R.id.main_content)
        // This lookup and the ones down to contentLayout start from mainContent rather than from
        // the fragment's root view.
        val textView = mainContent.required<TextView>(R.id.ad_detail_binder_text_view)
        val mediaSectionView = mainContent.required<AdDetailMediaSectionView>(R.id.media_section)
        val contentView = mainContent.required<View>(R.id.content)
        val summaryView = mainContent.required<AdDetailSummaryView>(R.id.summary)
        val linearKindView = mainContent.required<View>(R.id.linear_kind)
        val linearKindBinding = LinearKindBinding(linearKindView as LinearLayout, 1)
        val contentLayout = mainContent.required<LinearLayout>(R.id.content_layout)
        val adDetailMainContentLayoutBinding = AdDetailLayoutBinding(
            mainContent as LockableNestedScrollView,
            textView,
            mediaSectionView,
            contentView,
            summaryView,
            linearKindBinding,
            contentLayout
        )
        val adDetailMediaView = view.required<ImageGalleryView>(R.id.ad_detail_media)
        val tabLayout = view.required<TabLayout>(R.id.tab_layout)
        val floatingDetailContainerLayout = view.required<LinearLayout>(R.id.floating_detail_container_layout)
        // This cast comes after several lookups, so a wrong root type only fails after those
        // children have been found.
        val root = view as CoordinatorLayout
        val adDetailToolbar = view.required<AdDetailToolbar>(R.id.ad_detail_toolbar)
        // Checked for presence only, not kept by the binding.
        view.required<TextView>(R.id.ad_detail_binder_view)
        view.required<View>(R.id.content_unavailable)
        val adMap = view.required<ImageView>(R.id.ad_map)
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
     * A null result throws NullPointerException naming the resource, e.g. "Missing required view
     * with ID: <package>:id/tab_layout". A non-null view of the wrong type throws
     * ClassCastException instead.
     */
    private inline fun <reified T : View> View.required(id: Int): T =
        d7.b_2.j(this, id) as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    companion object {
        // Because its kind is 0, invoking it only checks the argument type and returns Unit.
        @JvmField
        val NO_OP = AdDetailBinder(0)
    }
}
