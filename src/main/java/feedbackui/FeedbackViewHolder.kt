package feedbackui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.mivenia.android.R

/**
 * A row of the feedback picker; a click hands the row's [FeedbackItem.type] to [onItemClick].
 */
open class FeedbackViewHolder(
    view: View,
    private val onItemClick: (Any?) -> Any?,
) : RecyclerView.ViewHolder(view) {

    private val image: ImageView = view.findViewById<ImageView>(R.id.feedbackItemImage)!!
    private val title: TextView = view.findViewById<TextView>(R.id.feedbackItemTitle)!!
    private val subtitle: TextView = view.findViewById<TextView>(R.id.feedbackItemSubtitle)!!

    /** Shows [item]; the click listener is replaced on every bind, so it always sends the bound type. */
    fun bind(item: FeedbackItem) {
        image.setImageResource(item.imageRes)
        title.setText(item.titleRes)
        subtitle.setText(item.subtitleRes)
        itemView.setOnClickListener { onItemClick(item.type) }
    }
}
