/*
 * A plain RecyclerView.ViewHolder that pairs a form binding, whose root must be a LinearLayout,
 * with an event callback.
 */
package app.home.sections

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeEventHandler
import app.ui.binding.AdDetailFormBinding

class TextButtonHolder(
    val binding: AdDetailFormBinding,
    val listener: HomeEventHandler,
) : RecyclerView.ViewHolder(binding.root as LinearLayout)
