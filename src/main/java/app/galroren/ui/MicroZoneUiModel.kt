package app.galroren.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * galroRenId ties a micro zone to its parent zone; id is what the micro zone diff compares.
 */
@Parcelize
data class MicroZoneUiModel(
    val id: String,
    val name: String,
    val isSelected: Boolean,
    val galroRenId: String,
) : Parcelable
