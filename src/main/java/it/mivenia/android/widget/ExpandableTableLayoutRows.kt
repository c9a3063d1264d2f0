package it.mivenia.android.widget

import app.adapters.BaseRowAdapter
import app.mapping.FeatureMapping
import it.mivenia.android.ad.detail.domain.model.Feature
import java.util.WeakHashMap

/**
 * The mapping each table builds its rows with, by table; a table is dropped from here once it is
 * no longer referenced. Tables are only touched on the main thread.
 */
private val rowTransformers = WeakHashMap<ExpandableTableLayout<*>, FeatureMapping>()

/** Same as setting [ExpandableTableLayout.adapter]. */
fun ExpandableTableLayout<*>.setAdapter(adapter: BaseRowAdapter?) {
    this.adapter = adapter
}

/** Makes [show] build this table's rows from features with [transformer]. */
fun ExpandableTableLayout<*>.setTransformer(transformer: FeatureMapping) {
    rowTransformers[this] = transformer
}

/**
 * Shows one row for each of [features], mapped by the transformer set on this table; without
 * one the features themselves are the rows.
 */
@Suppress("UNCHECKED_CAST")
fun ExpandableTableLayout<*>.show(features: List<Feature>) {
    val rows = rowTransformers[this]?.mapFeatures(features) ?: features
    (this as ExpandableTableLayout<Any?>).setItems(rows as List<Any?>)
}
