package app.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.mivenia.android.R

/**
 * Row of an agency's agent: the agent's photo and full name.
 */
class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    @JvmField
    val photoView: ImageView = view.findViewById<ImageView>(R.id.agent_photo)!!

    @JvmField
    val nameView: TextView = view.findViewById<TextView>(R.id.agent_name)!!
}
