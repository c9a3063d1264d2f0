/*
 * Holds the publish row: a binding whose root must be a FrameLayout, and the publish navigation
 * callback.
 */
package app.home.sections

import android.widget.FrameLayout
import app.home.HomeNavigationAction
import app.ui.binding.AdDetailButtonBinding

class PublishHolder(
    val binding: AdDetailButtonBinding,
    val onPublishClick: HomeNavigationAction,
) : HomeViewHolder(binding.root as FrameLayout)
