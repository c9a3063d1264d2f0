package app.pages

import android.os.Parcelable
import it.mivenia.android.ad.detail.domain.model.Feature
import kotlinx.parcelize.IgnoredOnParcel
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
    /** The total features, [dataList]; a field, as the Java view model reads it. */
    @IgnoredOnParcel
    @JvmField
    val surfaceTotal: List<Feature?> = dataList

    /** The surface rows, [surfaceList]; a field, as the Java view model reads it. */
    @IgnoredOnParcel
    @JvmField
    val surfaceModelList: List<SurfaceModel?> = surfaceList
}
