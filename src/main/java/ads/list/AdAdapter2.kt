/*
 * Shows an ad's photos and floor plans as a RecyclerView carousel, optionally preceded by one map
 * header item. View type 0 builds a MapObjectsView of the ad's map objects, and type 1 inflates a
 * carousel item whose image button loads one path from imagePaths. When the header is on, every
 * image position is shifted by one. Each image's width follows fullWidth, compactLayout and how
 * many paths there are.
 */
package ads.list

import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.ad.uimodel.AdUiModel
import app.map.model2.MapPadding
import app.ui.binding.AdDetailButtonBinding
import images.loadImage
import it.mivenia.android.R
import maps.MapObjectsView
import app.usecase.AppServiceLocator
import units.DisplayUnits
import kotlin.math.roundToInt

internal class AdAdapter2(
    private val adModel: AdUiModel,
    private val hasMapHeader: Boolean,
    private val compactLayout: Boolean,
    private val fullWidth: Boolean,
    clickDelegate: AdClickCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The passed callback must also be an AdsClickDelegate, or building the adapter throws
     * ClassCastException.
     */
    private val clickDelegate = clickDelegate as AdsClickDelegate

    /**
     * Photos come first and floor plans after them, in one list passed through Sk.g_2.u1.
     */
    private val imagePaths = Sk.g_2.u1(adModel.imageList.plus(adModel.planimetrieList))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == 0) {
            AppServiceLocator.createSessionTracker()

            val mapObjectsView = MapObjectsView(parent.context).apply {
                initialPadding = MapPadding(0, 0)
                setMapObjects(adModel.mapObjects)
            }
            return Action(this, mapObjectsView)
        }
        val view = androidx.fragment.app.N0_2.f(parent, R.layout.item_ad_carousel, parent, false)
        return LocalityHeaderState(this, AdDetailButtonBinding(view, view, 0))
    }

    /**
     * Three paths with a map header give four items, and without the header three.
     */
    override fun getItemCount() = imagePaths.size + if (hasMapHeader) 1 else 0

    // Type 0 is the map header, type 1 an image
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        return if (position == 0 && hasMapHeader) {
            0
        } else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == 0) {
            holder as Action
            val mapView = holder.mapView
            mapView.setClickDelegate(holder.adapter.clickDelegate)

            // A non-null visibilityFlag gives the map 38dp of padding on both values, converted to
            // whole pixels.
            val padding =
                if (holder.adapter.adModel.visibilityFlag != null) DisplayUnits.dpToPx(mapView.context, 38f).roundToInt() else 0

            mapView.mapPadding = MapPadding(padding, padding)

            // The -1 values are MATCH_PARENT, so the map fills the item.
            mapView.layoutParams = RelativeLayout.LayoutParams(-1, -1)

            return
        }

        holder as LocalityHeaderState

        val model = holder.adapter
        // With the header, adapter position 1 reads imagePaths[0].
        val path = if (hasMapHeader) imagePaths[position - 1] else imagePaths[position]

        val thumbNail = holder.binding.actionButton as ImageView

        val value = TypedValue()
        thumbNail.context.theme.resolveAttribute(R.attr.selectableItemBackground, value, true)

        val attrs = intArrayOf(R.attr.selectableItemBackgroundBorderless)
        // The borderless ripple comes from the theme, and the TypedArray is recycled once its
        // drawable has been read.
        val ta: TypedArray = thumbNail.context.obtainStyledAttributes(attrs)
        val drawableFromTheme: Drawable? = ta.getDrawable(0)
        ta.recycle()

        thumbNail.foreground = drawableFromTheme
        thumbNail.setBackgroundResource(R.drawable.ad_image_background)

        thumbNail.tag = model.adModel.adId
        // A tap opens the ad's detail on the image tapped, through the card.
        thumbNail.setOnClickListener { clickDelegate.onAdClicked(it, holder.bindingAdapterPosition) }

        // This index is taken at bind time and goes into the image key as "adId_index", so each
        // image in the ad gets its own key.
        val adPosition =
            if (holder.adapter.hasMapHeader) holder.bindingAdapterPosition - 1 else holder.bindingAdapterPosition

        thumbNail.loadImage(path, "${model.adModel.adId}_${adPosition}", null)

        val width = thumbNail.resources.getDimensionPixelSize(R.dimen.dp160)

        val widthImages =
            thumbNail.resources.getDimensionPixelSize(R.dimen.space_20) / 2

        val imagesWidth = model.imagePaths

        // One image, or fullWidth, fills the parent. compactLayout with exactly two images uses
        // half of space_20. Anything else is dp160 wide.
        val lastNewWidth =
            if (model.fullWidth || imagesWidth.size == 1)
                ViewGroup.LayoutParams.MATCH_PARENT

            else if (model.compactLayout && imagesWidth.size == 2)
                widthImages

            else width

        val h = ViewGroup.LayoutParams.MATCH_PARENT
        thumbNail.layoutParams = FrameLayout.LayoutParams(lastNewWidth, h)
    }
}
