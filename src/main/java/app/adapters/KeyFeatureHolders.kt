package app.adapters

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AdDetailFormBinding
import it.mivenia.android.ad.detail.feature.presentation.AdDetailFeaturesTagsView

/**
 * Holds a key feature group form; [showIcons] is the adapter's icon flag at the time the holder
 * was created.
 */
class KeyFeatureFormHolder(
    val binding: AdDetailFormBinding,
    val showIcons: Boolean,
) : RecyclerView.ViewHolder(binding.root)

/** Holds the footer view listing the tag features. */
class AdKeyFeaturesHolder(
    val featuresView: AdDetailFeaturesTagsView,
) : RecyclerView.ViewHolder(featuresView)
