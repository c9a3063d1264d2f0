package it.mivenia.android.ad.detail.surface.data.model

import android.os.Parcelable
import it.mivenia.android.ad.detail.domain.model.Feature
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.parcelize.Parcelize

/**
 * Represents ad surface consistency data which should be used
 * to render a grid/table-like view.
 *
 * @property headerList     Row header.
 * @property rowsList       Rows values.
 * @property totFeatureList Total row of the grid/table.
 */
@KeepGsonModel
@Parcelize
data class Consistency(
    val headerList: List<Feature>,
    val rowsList: List<List<String>>,
    val totFeatureList: List<Feature>
) : Parcelable
