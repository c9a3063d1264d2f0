package app.pages

/** One total of a surface table ([SurfaceData.dataList]): a feature of the ad with its value. */
typealias SurfaceDataItem = it.mivenia.android.ad.detail.domain.model.Feature
