package app.galroren.ui

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ExpandableCardBinding
import com.google.android.material.checkbox.MaterialCheckBox
import profile.ClickRelay
import zone.list.ZoneClickHandler

/**
 * galroRen and microZoneAdapter are lateinit and set by the adapter's bind, before any method
 * here runs.
 */
internal class GalroRenViewHolder(
    val binding: ExpandableCardBinding,
    val onArrowClick: ZoneClickHandler,
    val onGalroRenClick: ZoneClickHandler,
    val onMicroZoneClick: ZoneClickHandler,
) : RecyclerView.ViewHolder(binding.root) {

    lateinit var galroRen: SelectableItemGroup
    lateinit var microZoneAdapter: ClickRelay

    fun bindState() {
        // Listeners are rebuilt on each state bind; they read galroRen at click time, so a later
        // swapped model is what gets reported.
        binding.cardImage.setOnClickListener(ZoneClickListener(this, 0))

        itemView.setOnClickListener(ZoneClickListener(this, 1))
        // The check box shows the state; a tap on it picks the zone as the row does. The box has toggled itself first: it
        // shows the zone's state again, as a row whose selection stays the same is not bound again.
        binding.cardCheckView.setOnClickListener { box -> bindState(); ZoneClickListener(this, 1).onClick(box) }

        when (val m = galroRen) {
            is GalroRenHeaderUiModel -> binding.cardSubtitle.apply {
                // A header shows an empty subtitle only while selected.
                isVisible = m.isSelected
                text = ""
            }

            is GalroRenWithMicroZoneUiModel -> {
                // The count shows only for a partial selection; with 2 of 5 selected the subtitle
                // reads "2", with 0 or 5 it is hidden.
                val showSubtitle = m.hasSelectedMicroZones() && !m.areAllMicroZonesSelected()
                val subtitleText = m.microZoneList.count { it.isSelected }.toString()
                binding.cardSubtitle.apply {
                    isVisible = showSubtitle
                    text = subtitleText
                }
            }
        }

        binding.cardCheckView.setCheckedState(
            when (val m = galroRen) {
                is GalroRenHeaderUiModel -> {
                    if (m.isSelected) MaterialCheckBox.STATE_CHECKED else MaterialCheckBox.STATE_UNCHECKED
                }

                is GalroRenWithMicroZoneUiModel -> {
                    // All selected is checked first; otherwise any selection gives the
                    // indeterminate state.
                    when {
                        m.areAllMicroZonesSelected() -> MaterialCheckBox.STATE_CHECKED
                        m.hasSelectedMicroZones() -> MaterialCheckBox.STATE_INDETERMINATE
                        else -> MaterialCheckBox.STATE_UNCHECKED
                    }
                }
                else -> MaterialCheckBox.STATE_UNCHECKED
            },
        )
    }

    fun setExpanded(expanded: Boolean) {
        // The inner list is refreshed only when visibility actually flips, not on every bind.
        if ((binding.childrenView.isVisible != expanded)) {
            microZoneAdapter.notifyDataSetChanged()
        }
        binding.childrenView.isVisible = expanded
        binding.cardImage.apply {
            // The arrow stays in layout but is hidden for zones without micro zones, such as the
            // header.
            isInvisible = galroRen.items.isEmpty()
            if (expanded) {
                // The arrow turns 180 degrees when expanded and back to 0 when collapsed, over 200
                // ms.
                animate().setDuration(200L).rotation(180f)
            } else {
                animate().setDuration(200L).rotation(0f)
            }
        }
    }
}
