package profile

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.menu.items.MenuItem2
import it.mivenia.android.R
import it.mivenia.android.profile.widget.ProfileSelectorView
import utils.themeColor

/**
 * Lists menu sections as profile selector rows: the section's icon and title as the label, its
 * label text (when it has one) as the value. A tap hands the section to [onSectionClick].
 */
class ProfileSectionAdapter(
    private val onSectionClick: (Any?) -> Any
) : ListAdapter<Any, ProfileSelectorViewHolder>(SectionDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileSelectorViewHolder {
        val selector = ProfileSelectorView(parent.context)
        return ProfileSelectorViewHolder(selector) { section -> onSectionClick(section) }
    }

    override fun onBindViewHolder(holder: ProfileSelectorViewHolder, position: Int) {
        // The menu groups hold their sections in untyped lists; every entry is a menu item.
        val section = getItem(position) as MenuItem2
        holder.profileSelector.run {
            setLabelText(context.getString(section.titleResId))
            setValueText(section.label)
            if (section.iconResId != 0) {
                // Same theme colour the selector rows use for icons set from XML.
                applyLabelStyle(section.iconResId, context.themeColor(R.attr.colorIconAccent))
            }
            setOnClickListener { holder.onMenuSectionClickListener(section) }
        }
    }

    /**
     * Sections compare by their own equals, which for the single-instance items makes every item
     * of a kind equal.
     */
    private object SectionDiff : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            oldItem.javaClass == newItem.javaClass

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
            oldItem == newItem
    }
}
