/*
 * Holds the views of one group row and handles clicks on the row, its expand icon and its child
 * rows. The clicked view's tag decides the action: a ChildItem goes to onChildClicked, and a
 * FilterGroup goes to the expand or group handler. Each position the strategy returns is then
 * refreshed.
 */
package app.callbacks

import it.mivenia.android.R
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.account.CallbackDispatcher
import com.google.android.material.checkbox.MaterialCheckBox

class SelectionViewHolder(
    itemView: View,
    private val groupListener: CallbackDispatcher,
    private val childListener: CallbackDispatcher
) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    /**
     * Because of !!, a layout missing any of these ids fails as soon as the holder is created.
     */
    val titleText: TextView = itemView.findViewById<TextView>(R.id.titleText)!!
    val statusText: TextView = itemView.findViewById<TextView>(R.id.statusText)!!
    val checkBox: MaterialCheckBox = itemView.findViewById<MaterialCheckBox>(R.id.selectionCheckBox)!!
    val childContainer: LinearLayout = itemView.findViewById<LinearLayout>(R.id.childContainer)!!
    val expandIcon: ImageView = itemView.findViewById<ImageView>(R.id.expandIcon)!!

    override fun onClick(v: View) {
        val tag = v.tag
        if (tag is ChildItem) {
            // Child rows live inside the group's row, so the position passed for a child click is
            // the group's adapter position.
            val position = bindingAdapterPosition
            val adapter = childListener.receiver as SelectionAdapter
            for (changed in adapter.strategy.onChildClicked(tag, position)) {
                // Each returned element must be a Number; it is converted to Int and refreshed
                // individually.
                adapter.notifyItemChanged((changed as Number).toInt())
            }
        } else if (tag is FilterGroup) {
            val position = bindingAdapterPosition
            val adapter = groupListener.receiver as SelectionAdapter
            // The expand icon toggles expansion, the rest of the row toggles the selection
            val changedPositions = if (v is ImageView) {
                adapter.strategy.onGroupExpandClicked(tag, position)
            } else {
                adapter.strategy.onGroupClicked(tag, position)
            }
            for (changed in changedPositions) {
                adapter.notifyItemChanged((changed as Number).toInt())
            }
        }
    }
}
