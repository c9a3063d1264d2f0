package agency.detail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.binding.AdDetailLayoutBinding

/*
 * The agency card's views under the names the agencies list reads them by. The card binding is
 * built as AdDetailLayoutBinding(card, title, badge, banner, extra info, logo, name, 1).
 */

/** The card itself. */
internal val AdDetailLayoutBinding.card: ViewGroup
    get() = contentLayout

/** The card itself, as the root of the item layout. */
internal val AdDetailLayoutBinding.layoutRoot: ViewGroup
    get() = contentLayout

/** The premium ads count line. */
internal val AdDetailLayoutBinding.layoutTitle: TextView
    get() = textView

/** The badge. */
internal val AdDetailLayoutBinding.layoutScroll: View
    get() = rootView

/** The banner image. */
internal val AdDetailLayoutBinding.layoutMedia: View
    get() = mediaSectionView

/** The extra information text. */
internal val AdDetailLayoutBinding.layoutSpacer: View
    get() = extraView

/** The logo image. */
internal val AdDetailLayoutBinding.layoutSummary: View
    get() = summaryView

/** The agency name. */
internal val AdDetailLayoutBinding.layoutExtra: Any?
    get() = includedBinding
