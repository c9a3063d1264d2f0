package feedbackui

import android.view.View

/**
 * The first row of the feedback picker, inflated from its own layout; it binds and clicks like the
 * other rows.
 */
class FeedbackHeaderViewHolder(
    view: View,
    onItemClick: (Any?) -> Any?,
) : FeedbackViewHolder(view, onItemClick)
