/*
 * One RecyclerView adapter serves three lists: similar ads, icon shortcuts and license libraries.
 * The mode is fixed by whichever constructor is used, and the no-argument constructor leaves items
 * and listener for the caller to assign. onCreateViewHolder, getItemCount and onBindViewHolder all
 * branch on that mode and cast items and listener unchecked to the shape the mode expects. Because
 * of this, items must be set before the list is laid out.
 */
package ad.detail

import adview.AdItemView
import app.advertiser.SwitchFunction
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.N0_2
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AdDetailFormBinding
import telviro.BranchedFunction1
import app.callbacks.ClickHandler
import dimens.FontLoader
import app.home.HomeEventHandler
import search4.IconEntry
import io.didomi.sdk.P_2
import it.mivenia.android.R
import it.mivenia.android.ad.domain.model.Ad
import license.model.Library
import licenses.LibraryViewHolder
import app.home.sections.TextButtonHolder
import views.ViewFinder

/**
 * Here viewType is the adapter's mode, not RecyclerView's per-item view type. The primary
 * constructor is private, so only the three secondary constructors can choose the mode.
 */
class ShortcutAdapter private constructor(
    val viewType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<*>? = null
    var listener: Function1<*, *>? = null

    /**
     * Click action of the library list. Untyped like items: the licenses screen sets either a
     * function reference or a SwitchFunction, and each reader casts to the shape it expects.
     */
    var onItemClick: Any? = null

    // secondary constructor for the library list: items and listener are assigned afterwards
    constructor() : this(LIBRARIES)

    // secondary constructor for ICON_ENTRIES: (items, listener)
    constructor(items: List<*>, listener: HomeEventHandler) : this(ICON_ENTRIES) {
        this.items = items
        this.listener = listener
    }

    // secondary constructor for SIMILAR_ADS: (items, listener)
    constructor(items: List<*>, listener: BranchedFunction1) : this(SIMILAR_ADS) {
        this.items = items
        this.listener = listener
    }

    companion object {
        private const val SIMILAR_ADS = 0
        private const val ICON_ENTRIES = 1
        private const val LIBRARIES = 2
    }

    /**
     * The viewType parameter is ignored, so every row of one adapter gets the same kind of holder,
     * chosen by the mode.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            SIMILAR_ADS -> SubAdViewHolder(
                AdItemView(parent.context),
                listener as BranchedFunction1
            )
            ICON_ENTRIES -> {
                val view = N0_2.f(parent, R.layout.item_shortcut, parent, false)
                // missingId tracks the view currently being looked up, so the exception names the
                // first required child that is absent.
                var missingId = R.id.shortcut_adapter_icon
                val icon = ViewFinder.findChildViewById(view, R.id.shortcut_adapter_icon) as ImageView?
                if (icon != null) {
                    missingId = R.id.shortcut_adapter_label
                    val label = ViewFinder.findChildViewById(view, R.id.shortcut_adapter_label) as TextView?
                    if (label != null) {
                        // The inflated root is cast to LinearLayout, so the layout's root must be
                        // one.
                        val layout = view as LinearLayout
                        return TextButtonHolder(
                            AdDetailFormBinding(layout, icon, label, 20),
                            listener as HomeEventHandler
                        )
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> LibraryViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.license_info, parent, false),
                SwitchFunction(this, 16)
            )
        }
    }

    /**
     * All three branches return the same size. items!! throws NullPointerException if the
     * no-argument constructor was used and items was never assigned.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            SIMILAR_ADS -> items!!.size
            ICON_ENTRIES -> items!!.size
            else -> items!!.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            SIMILAR_ADS -> {
                val adHolder = holder as SubAdViewHolder
                val ad = items!![position] as Ad
                val adView = adHolder.adView
                // The listener goes on the card's root view and carries both the holder and the
                // bound ad.
                adView.rootView.setOnClickListener(ClickHandler(3, adHolder, ad))
                adView.card.bind(ad)
                val ratio = FontLoader.itemWidthRatio(adView.context.resources)
                // Each card is a fraction of the screen width: for example, 1080 px times a ratio
                // of 0.8 gives 864 px. The height of -2 is WRAP_CONTENT.
                val width = (adView.context.resources.displayMetrics.widthPixels * ratio).toInt()
                adView.layoutParams = FrameLayout.LayoutParams(width, -2)
            }
            ICON_ENTRIES -> {
                val entryHolder = holder as TextButtonHolder
                val item = items!![position] as IconEntry
                val binding = entryHolder.binding
                (binding.secondChild as TextView).setText(item.label)
                val icon = binding.firstChild as ImageView
                icon.setImageResource(item.iconRes)
                // Only the icon gets the click listener, not the whole row.
                icon.setOnClickListener(P_2(10, entryHolder, item))
            }
            else -> {
                val libraryHolder = holder as LibraryViewHolder
                val library = items!![position] as Library
                libraryHolder.titleView.text = library.title.value
                libraryHolder.subtitleView.text = library.subtitle.value
                // The whole row is clickable, and the listener carries both the holder and the
                // library.
                libraryHolder.itemView.setOnClickListener(P_2(12, libraryHolder, library))
            }
        }
    }
}
