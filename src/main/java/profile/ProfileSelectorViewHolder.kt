/*
 * Holds a ProfileSelectorView as a RecyclerView row, together with the callback for clicks on its
 * menu sections.
 */
package profile

import androidx.recyclerview.widget.RecyclerView
import it.mivenia.android.profile.widget.ProfileSelectorView

class ProfileSelectorViewHolder(
    val profileSelector: ProfileSelectorView,
    val onMenuSectionClickListener: (Any) -> Unit
) : RecyclerView.ViewHolder(profileSelector)
