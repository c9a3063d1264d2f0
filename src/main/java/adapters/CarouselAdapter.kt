package adapters

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

/**
 * A horizontal carousel of cards, each [itemWidth] pixels wide, showing the [title] and the
 * [subtitle] of its item (the subtitle line is hidden when it has none); a tap hands the item to
 * [onClick]. [columns] cards fill the width when [itemWidth] is 0; [style] is the card style of the
 * screen (1 the outlined card).
 */
class CarouselAdapter(
    private val style: Int,
    private val columns: Int,
    private val itemWidth: Int,
    private val onClick: (Any?) -> Unit,
    private val title: (Any?) -> String?,
    private val subtitle: (Any?) -> String?,
) : RecyclerView.Adapter<CarouselAdapter.CardHolder>() {

    private val items = ArrayList<Any?>()

    /** Shows [newItems] from now on; the carousel is redrawn at once when [notify]. */
    fun submit(newItems: List<Any?>, notify: Boolean) {
        items.clear()
        items.addAll(newItems)
        if (notify) notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
        val context = parent.context
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics).toInt()
        val width = when {
            itemWidth > 0 -> itemWidth
            columns > 0 -> parent.width / columns
            else -> ViewGroup.LayoutParams.WRAP_CONTENT
        }
        val card = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            layoutParams = RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            isClickable = true
            isFocusable = true
            if (style == 1) {
                val outline = TypedValue()
                if (context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outline, true)) {
                    setBackgroundResource(outline.resourceId)
                }
            }
        }
        val titleView = TextView(context).apply { maxLines = 1 }
        val subtitleView = TextView(context).apply { maxLines = 1 }
        card.addView(titleView)
        card.addView(subtitleView)
        return CardHolder(card, titleView, subtitleView)
    }

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val item = items[position]
        holder.titleView.text = title(item)
        val subtitleText = subtitle(item)
        holder.subtitleView.text = subtitleText
        holder.subtitleView.isVisible = !subtitleText.isNullOrEmpty()
        holder.itemView.setOnClickListener { onClick(item) }
    }

    /** A card of the carousel, with its title and subtitle lines. */
    class CardHolder(
        card: LinearLayout,
        val titleView: TextView,
        val subtitleView: TextView,
    ) : RecyclerView.ViewHolder(card)
}
