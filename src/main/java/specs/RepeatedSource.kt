package specs

import app.animation.FeatureSource
import app.animation.ReportFragment

/**
 * The per-dimension animations of a vector animation where every dimension runs the same
 * [source]. [kind] tells the callers' variants apart; each kind gives [source] for every index.
 */
class RepeatedSource(private val source: FeatureSource, val kind: Int) : ReportFragment {
    override fun get(i: Int): FeatureSource = source
}
