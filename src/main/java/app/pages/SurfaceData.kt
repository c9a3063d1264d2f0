package app.pages

import android.os.Parcelable
import it.mivenia.android.ad.detail.domain.model.Feature
import kotlinx.parcelize.Parcelize

/**
 * The surface table of an ad: its label, the total features and one model per surface row.
 */
@Parcelize
data class SurfaceData(
    val label: String?,
    val dataList: List<Feature?>,
    val surfaceList: List<SurfaceModel?>,
) : Parcelable {
    val surfaceTotal: List<Feature?>
        get() = dataList

    val surfaceModelList: List<SurfaceModel?>
        get() = surfaceList
}
