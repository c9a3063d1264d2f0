package app.filter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AdDetailButtonBinding

/** Row holder for a warning banner of the searches list. */
class WarningViewHolder(val binding: AdDetailButtonBinding) : RecyclerView.ViewHolder(binding.root)
