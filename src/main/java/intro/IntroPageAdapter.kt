/*
 * Each page is a bare ImageView that fills its parent and center-crops; binding sets the drawable
 * id at its position, and the count is the array length.
 */
package intro

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** Shows the introduction header's background drawables, one page per drawable resource. */
class IntroPageAdapter(private val backgrounds: IntArray) : RecyclerView.Adapter<IntroPageAdapter.PageHolder>() {

    class PageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return PageHolder(imageView)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // Positions stay below backgrounds.size from getItemCount, so this index is in range; an
        // empty array shows no pages.
        holder.imageView.setImageResource(backgrounds[position])
    }

    override fun getItemCount(): Int = backgrounds.size
}
