/*
 * Shows each agent of a fixed list as a card built in code: a square photo with the full name
 * centred below it. onCreateViewHolder lays out the views in density-scaled pixels and keeps the
 * photo and name views in the holder, so onBindViewHolder only fills in the text and starts the
 * photo load.
 */
package adapters

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.Agent
import images.loadThumbnail

/**
 * The agents of an agency, one card each: the agent's photo above the full name.
 */
class AgentsAdapter(private val agents: List<Agent>) : RecyclerView.Adapter<AgentsAdapter.AgentHolder>() {

    class AgentHolder(
        root: LinearLayout,
        val photo: ImageView,
        val name: TextView,
    ) : RecyclerView.ViewHolder(root)

    override fun getItemCount(): Int = agents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgentHolder {
        val context = parent.context
        val density = context.resources.displayMetrics.density
        // Dp sizes become pixels through the screen density: at density 2.0 the 64 dp photo is 128
        // px and the 8 dp margin is 16 px.
        val photoSize = (PHOTO_SIZE_DP * density).toInt()
        val margin = (CARD_MARGIN_DP * density).toInt()
        val photo = ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(photoSize, photoSize)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        val name = TextView(context).apply {
            // The name is as wide as the photo, so a long name wraps onto at most two lines under
            // it instead of widening the card.
            layoutParams = LinearLayout.LayoutParams(photoSize, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = margin
            }
            gravity = Gravity.CENTER_HORIZONTAL
            maxLines = 2
        }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Only the end margin is set, so neighbouring cards sit one margin apart and the
                // first card has none before it.
                marginEnd = margin
            }
            addView(photo)
            addView(name)
        }
        return AgentHolder(root, photo, name)
    }

    override fun onBindViewHolder(holder: AgentHolder, position: Int) {
        val agent = agents[position]
        // Trimming drops the space left over when the name or the surname is empty.
        holder.name.text = "${agent.name} ${agent.surname}".trim()
        // The photo url doubles as cache key, so each agent's photo is cached once.
        holder.photo.loadThumbnail(agent.imageUrl, agent.imageUrl, PHOTO_SIZE_DP / 2)
    }

    private companion object {
        const val PHOTO_SIZE_DP = 64
        const val CARD_MARGIN_DP = 8
    }
}
