package immo.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AdDetailButtonBinding

/**
 * Row of the onboarding icon strip; the binding's action view is the icon.
 */
class ImageHolder(@JvmField val binding: AdDetailButtonBinding) : RecyclerView.ViewHolder(binding.root)
