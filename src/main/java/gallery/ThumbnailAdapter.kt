/*
 * Binds a list of thumbnails into a RecyclerView, marking the one at selectedPosition with a
 * border and showing each non-empty label over its image. Each holder is inflated from one layout
 * and checked for its required child views. It also receives the border resource current at
 * creation. A click on a holder changes selectedPosition and redraws the old and new rows.
 */
package gallery

import it.mivenia.android.R
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.concurrency.ActivityNavigator
import app.ui.binding.AdSearchFilterBinding
import it.mivenia.android.media.gallery.GalleryView
import viewbinding.ChildViews

internal class ThumbnailAdapter
    (val gallery: GalleryView?) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    val items = ArrayList<Thumbnail>()
    // Read only when a holder is created, so a later change reaches new holders only.
    var borderResId = 0
    // Only the bound row whose index equals this value gets the border; after changing it, the old
    // and new rows must be rebound for the change to show.
    var selectedPosition = 0

    /** Told the position of a tapped thumbnail; does nothing until the gallery sets it. */
    @JvmField
    var clickListener: (Int) -> Unit = {}

    override fun getItemCount(): Int{
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int){
        holder as ThumbnailHolder
        val item = items[position]
        val binding = holder.binding
        val imageView = binding.scrollContainer
        val model = item.imageUrl
        ActivityNavigator.loadImage(imageView as ImageView, model)
        val selectedPos = selectedPosition
        val frame = binding.checkboxGroup as FrameLayout

        // Rows are reused, so the unselected branch must clear any border left from an earlier
        // bind.
        if (position != selectedPos) {
            frame.background = null
        }
        else {
            val drawableSelected = holder.selectedBackground.value as Drawable
            frame.background = drawableSelected
        }

        val label = item.label
        // The card's foreground is set only for a non-empty label and is cleared to null
        // otherwise, again because rows are reused.
        val foregroundDrawable = if (!label.isNullOrEmpty()) {
            val drawable = holder.selectedForeground.value
            drawable as Drawable?
        }
        else null

        (binding.filterLayout as CardView).foreground = foregroundDrawable

        val tv = binding.filterButton as TextView
        tv.visibility = if (label != null && label.length > 0) View.VISIBLE else View.GONE
        tv.text = label
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder{
        val inflater = LayoutInflater.from(parent.context)
        // Not attached to the parent here; the RecyclerView attaches the row itself.
        val view = inflater.inflate(R.layout.ad_search_filter_item, parent, false)
        // Id of the first required view that is missing, reported in the exception below
        var missingId = R.id.filterButton
        val imageView = ChildViews.findChildViewById(view, R.id.filterButton) as ImageView?
        if (imageView != null) {
            missingId = R.id.layoutFilter
            val cardView = ChildViews.findChildViewById(view, R.id.layoutFilter) as CardView?
            if (cardView != null) {
                val layout = view as FrameLayout
                missingId = R.id.txtLabel
                val textView = ChildViews.findChildViewById(view, R.id.txtLabel) as TextView?
                if (textView != null) {
                    val binding = AdSearchFilterBinding(layout, imageView, cardView, layout, textView)
                    return ThumbnailHolder(binding, this, borderResId)
                }
            }
        }

        // missingId is advanced before each lookup, so the message names the first required view
        // not found. For example, it names layoutFilter when the image is present but the card is
        // not.
        val resName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resName)
    }
}
