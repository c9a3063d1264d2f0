/*
 * A RecyclerView adapter that shows one of three kinds of list, chosen by which public constructor
 * builds it: drawable resource ids shown as images, schedule days with their periods, or agents
 * with a name and a photo. The private type code set by that constructor (0, 1 or anything else)
 * decides, in getItemCount, onCreateViewHolder and onBindViewHolder alike, how the untyped items
 * field is cast and which layout and holder are used. The holder made in onCreateViewHolder for a
 * type code must match the cast in onBindViewHolder for the same code, or binding throws
 * ClassCastException.
 */
package immo.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.common.CommonUtils
import app.concurrency.ActivityNavigator
import app.context.loadDrawable
import app.context.resolveAttribute
import app.context.tint
import app.model.Agent2
import app.model.ScheduleDay
import app.ui.binding.AdDetailButtonBinding
import app.viewholder.ContactViewHolder
import app.viewholder.PhotoViewHolder
import it.mivenia.android.R

/**
 * items is kept as Any and cast back in every method according to type, so the two are only ever
 * set together through the secondary constructors.
 */
public class ImmoAdapter private constructor(private val type: Int, private val items: Any) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    constructor(drawables: IntArray) : this(0, drawables)
   
    /**
     * Overload resolution uses the static type, so an argument declared as ArrayList picks this
     * schedule-day constructor; agent lists must be passed with a static type of List to reach
     * type 2.
     */
    constructor(items: ArrayList<*>) : this(1, items)
   
    constructor(dataSet: List<*>) : this(2, dataSet)
   
    override fun getItemCount() : Int {
        when (type) {
            0 -> {
                val items = items as IntArray
                return items.size
            }
            1 -> {
                val items = items as ArrayList<*>
                return items.size
            }
            else -> {
                val items = items as List<*>
                return items.size
            }
        }
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                holder as ImageHolder
                val items = items as IntArray
                // Each element is a drawable resource id placed straight into the binding's image
                // view.
                val resId = items[position]
                (holder.binding.actionButton as ImageView).setImageResource(resId)
            }
            1 -> {
                holder as ContactViewHolder
                val items = items as ArrayList<*>
                // Each element is cast on its own, so a list holding anything but ScheduleDay
                // fails only when that row is bound.
                val item = items[position] as ScheduleDay
                val today = item.isToday
                val periods = holder.periodsView
                val label = holder.labelView
                // Today's entry is highlighted
                if (today) {
                    val context = holder.itemView.context
                    // The highlight colour and text appearance come from the current theme's
                    // attributes, not fixed resources.
                    val itemColorId = context.resolveAttribute(R.attr.colorContentHighlight)
                    val itemFontId = context.resolveAttribute(R.attr.textAppearanceHighlightedDay)
                    label.setTextAppearance(itemFontId)
                    label.setTextColor(itemColorId)
                    periods.setTextColor(itemColorId)
                }
                // Today's row shows the localized "today" string instead of the day's own label.
                val string = if (today) holder.itemView.resources.getString(R.string.today) else item.label
                label.setText(string)
                // Periods are shown one per line, for example ["9-12", "14-18"] becomes
                // "9-12\n14-18"; an empty list leaves the text empty.
                periods.setText(item.periods.joinToString(separator = "\n"))
            }
            else -> {
                holder as PhotoViewHolder
                val items = items as List<*>
                val item = items[position] as Agent2
                val photo = holder.photoView
                val context = photo.context
                val fullName = "${item.name} ${item.surname}"
                holder.nameView.setText(fullName)
                // Only the exact string "female" selects the first placeholder; any other value,
                // including a different case, gets the other one.
                val photoPlaceholderResId = if (item.gender == "female") R.drawable.photo_placeholder_res_id else R.drawable.placeholder_drawable
                val colorId = context.resolveAttribute(R.attr.colorContentPrimary)
                val drawable = context.loadDrawable(photoPlaceholderResId)
                // The placeholder is tinted with the theme's primary content colour before being
                // handed to the loader with the agent's image URL.
                val colored = tint(drawable, colorId)
                ActivityNavigator.loadImageWithPlaceholder(photo, item.imageUrl, colored)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (type) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.item_immo_3, parent, false)
                // The image view is searched for among the inflated view's children; if it is
                // absent, inflation fails at once with the missing id's resource name.
                val imageView = CommonUtils.findViewInChildren(
                    view,
                    R.id.immo_adapter_view
                ) as ImageView?
                if (imageView == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.immo_adapter_view)
                    )
                }
                // The root of item_immo_3 must be a FrameLayout, or this cast throws.
                val binding = AdDetailButtonBinding(
                    view as FrameLayout,
                    imageView,
                    21
                )
                return ImageHolder(binding)
            }
            1 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.item_immo_2, parent, false)
                return ContactViewHolder(view)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.item_immo, parent, false)
                return PhotoViewHolder(view)
            }
        }
    }
}
