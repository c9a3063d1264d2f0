package feedbackui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import feedback.FeedbackItemType

/** One row of the feedback picker: its type and the image and texts it shows. */
data class FeedbackItem(
    val type: FeedbackItemType,
    @DrawableRes val imageRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int,
)
