package agency.detail

import agencyitem.AgencyItemBinding
import androidx.recyclerview.widget.RecyclerView
import clicks.AgencyClickListener
import com.google.android.material.card.MaterialCardView

/**
 * Class that represents a single agency card item.
 *
 * @property binding binding reference.
 * @property agencyClick click callback
 */
class AgencyViewHolder(
    val binding: AgencyItemBinding,
    val agencyClick: AgencyClickListener
) : RecyclerView.ViewHolder(binding.card as MaterialCardView)
