package ad.detail

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import app.ui.binding.AdDetailLayoutBinding
import app.ui.binding.FragmentAdDetailBinding
import it.mivenia.android.R
import it.mivenia.android.ad.detail.media.presentation.AdDetailMediaSectionView
import it.mivenia.android.ad.detail.summary.presentation.AdDetailSummaryView
import it.mivenia.android.widget.LockableNestedScrollView

/**
 * The names the ad detail screen reads its bound views by. AdDetailBinder builds the main content
 * binding from the scroll view, so its root is the LockableNestedScrollView, and the media section
 * and summary are its typed views.
 */
val AdDetailLayoutBinding.scrollView: LockableNestedScrollView
    get() = rootView as LockableNestedScrollView

val AdDetailLayoutBinding.mediaSection: AdDetailMediaSectionView
    get() = mediaSectionView as AdDetailMediaSectionView

val AdDetailLayoutBinding.summary: AdDetailSummaryView
    get() = summaryView as AdDetailSummaryView

/**
 * The container under the app bar that fades in once the app bar collapses and out once it expands
 * (AdDetailOffsetListener); not the floating detail container, whose contact buttons stay shown.
 */
val FragmentAdDetailBinding.infoContainer: LinearLayout
    get() = ViewCompat.requireViewById(root, R.id.info_container)

/** The main content binding, which the section listeners read as the layout of the sections. */
val FragmentAdDetailBinding.layout: AdDetailLayoutBinding
    get() = adDetailMainContentLayoutBinding

/** The linear layout holding the section views, one child per section. */
val AdDetailLayoutBinding.layoutRoot: ViewGroup
    get() = contentLayout

/** The media buttons row under the gallery. */
val AdDetailLayoutBinding.layoutMedia: View
    get() = mediaSectionView

/** The summary (overview) below the media buttons. */
val AdDetailLayoutBinding.layoutSummary: View
    get() = summaryView

/**
 * The spacer between the media buttons and the summary, shown in place of the media buttons when
 * the ad has no media; bound as the extra view of the main content.
 */
val AdDetailLayoutBinding.noMediaSpacer: View
    get() = extraView
