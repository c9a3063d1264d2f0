/*
 * Shows locality search suggestions in a list whose rows can be tapped or swiped away. The
 * constructor inflates the layout, finds its RecyclerView and gives it a linear layout, a
 * swipe-to-delete helper that paints a themed "remove" background, and an adapter. The adapter
 * reports each row action through one callback, which passes it on to the click or swipe-off
 * listener set on the view, or updates the swipe callback's item count. SearchesConfig allows
 * swiping only while no search is typed. FrequentSearchesAdapter passes submitted lists on to the
 * adapter, keeping only locality items.
 */
package it.mivenia.android.geo.locality.presentation

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fonts.FontLoader
import it.mivenia.android.R
import localityflow.OnCitySearchSwipedOffListener
import localityflow.OnLocalityClickListener
import recent.RecentLocalityRelayAdapter
import app.locality.swipe.SwipeToDeleteCallback
import app.locality.search.LocalityItem
import app.animation2.SwipeDrawState
import app.utils.ContextUtils
import app.common.CommonUtils
import java.util.Locale

/** A view used to list locality search suggestions to the users. */
internal class LocalitySearchesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs, 0) {

    private val swipeCallback: SwipeToDeleteCallback
    internal val searchAdapter: RecentLocalityRelayAdapter

    internal var onCitySearchSwipedOffListener: OnCitySearchSwipedOffListener? = null

    private var onLocalityClickListener: OnLocalityClickListener? = null
    internal val listener: OnLocalityClickListener? get() = onLocalityClickListener

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.fragment_list_recent_search, this)

        // A layout without the list fails at once, with the name of the missing id in the message.
        val recyclerView = CommonUtils.findViewInChildren<RecyclerView>(this, R.id.recycler_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.recycler_view)
            )

        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // Tells the list that adapter changes do not change its own size.
            setHasFixedSize(true)

            // Holds what is painted behind a row while it is swiped: text paint, bounds,
            // background color and the labels.
            val backgroundState = SwipeDrawState().apply {
                val textAppearanceAttr = ContextUtils.resolveThemeAttribute(context, R.attr.textAppearanceSubtitle1)
                paint = TextPaint().apply {
                    isAntiAlias = true

                    // Reads the text style named by the theme's subtitle text appearance; the
                    // TypedArray is recycled at the end of the block.
                    context.obtainStyledAttributes(textAppearanceAttr, R.styleable.TextStyleable).run {
                        val index = R.styleable.TextStyleable_android_textAppearance
                        // An explicit font family wins over the nested text appearance; when
                        // neither is set the id is 0.
                        val textAppearance = when {
                            hasValue(R.styleable.TextStyleable_android_fontFamily) -> getResourceId(R.styleable.TextStyleable_android_fontFamily, 0)
                            else -> getResourceId(index, 0)
                        }

                        // An id of 0 names no resource, so the paint keeps its default typeface.
                        if (textAppearance != 0) {
                            typeface = FontLoader.getFont(context, textAppearance)
                        }

                        if (hasValue(R.styleable.TextStyleable_android_textColor)) {
                            color = getColor(R.styleable.TextStyleable_android_textColor, DEFAULT_VALUE)
                        }

                        if (hasValue(R.styleable.TextStyleable_android_textSize)) {
                            textSize = getDimension(R.styleable.TextStyleable_android_textSize, DEFAULT_VALUE.toFloat())
                        }

                        recycle()
                    }

                    // Set after the style block, so it replaces any color taken from textColor
                    // there.
                    color = ContextUtils.resolveThemeAttribute(context, R.attr.colorOnPrimary)
                }

                bounds = Rect()
                isVisible = true
                background = ColorDrawable(ContextUtils.resolveThemeAttribute(context, R.attr.colorPrimary))
                // Any text already set is shown upper case
                text?.let { addText(it.uppercase(Locale.getDefault())) }
                // The remove label is always added, after any upper-cased text.
                addText(context.getString(R.string.btn_remove))


            }

            // The callback gets this view and the draw state it paints while a row is swiped.
            swipeCallback = SwipeToDeleteCallback(this@LocalitySearchesView, backgroundState)

            val itemTouchHelper = ItemTouchHelper(swipeCallback)
            itemTouchHelper.attachToRecyclerView(this)

            // The lambda only runs once the list shows rows, after both searchAdapter and
            // swipeCallback are assigned. With no listener set, a click or swipe-off does nothing.
            searchAdapter = RecentLocalityRelayAdapter { action, localitySearchSuggestion, adapterPosition ->
                when (action) {
                    RecentLocalityRelayAdapter.ACTION_RECENT_CLICK ->
                        onLocalityClickListener?.onLocalityClicked(adapterPosition, localitySearchSuggestion)
                    RecentLocalityRelayAdapter.ACTION_SWIPED_OFF ->
                        onCitySearchSwipedOffListener?.onCitySearchSwipedOff(adapterPosition, localitySearchSuggestion)
                    RecentLocalityRelayAdapter.REQUEST_REFRESH -> {
                        // Keeps the swipe callback's count of recent searches equal to the rows
                        // the adapter now holds.
                        swipeCallback.recentSearchSize = searchAdapter.itemCount
                    }
                }
            }

            adapter = searchAdapter
        }
    }

    /**
     * The searches the list shows, recent or suggested. Only [LocalityItem] entries are rows of
     * the list; anything else in a submitted list is left out.
     */
    internal val frequentSearchesAdapter = FrequentSearchesAdapter()

    /** What the list knows of the search screen, such as the search currently typed. */
    internal val searchesConfig = SearchesConfig()

    /**
     * Inner, so each instance feeds the adapter of its own view.
     */
    internal inner class FrequentSearchesAdapter {
        fun submitList(list: List<Any?>?) {
            // A null list is passed on as null; for example, a list of two LocalityItem rows and
            // one header becomes the two rows.
            searchAdapter.submitList(list?.filterIsInstance<LocalityItem>())
        }
    }

    internal inner class SearchesConfig {
        /**
         * The search currently typed, null or empty when none is. Rows can be swiped off only
         * while nothing is typed, when the list holds the recent searches.
         */
        var currentSearch: String? = null
            set(value) {
                field = value
                // Swiping is on for null or "" and off as soon as any text is typed.
                swipeCallback.swipeEnabled = value.isNullOrEmpty()
            }
    }

    /**
     * Same as setting onCitySearchSwipedOffListener directly.
     */
    fun setOnCitySearchSwipedOffListenerListener(onCitySearchSwipedOffListener: OnCitySearchSwipedOffListener) {
        this.onCitySearchSwipedOffListener = onCitySearchSwipedOffListener
    }

    /**
     * The only way to set the click listener; listener reads it back.
     */
    fun setOnLocalityClickListener(onLocalityClickListener: OnLocalityClickListener) {
        this.onLocalityClickListener = onLocalityClickListener
    }

    companion object {
        /**
         * Color and size used when the style lacks a value it claims to have.
         */
        private const val DEFAULT_VALUE = 0
    }
}
