package ads.list

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AdDetailButtonBinding

/**
 * View holder of one image of the listing card carousel (view type 1 of [AdAdapter2]); it keeps
 * the adapter so that binding can reach the ad model and the image paths.
 */
internal class LocalityHeaderState(
    val adapter: AdAdapter2,
    val binding: AdDetailButtonBinding,
) : RecyclerView.ViewHolder(binding.root)
