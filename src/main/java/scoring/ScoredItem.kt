package scoring

/**
 * An item with scored values: [config] holds the values merged from its content, [valueMap] the
 * values set on the item itself, which decide its order among its siblings.
 */
class ScoredItem(
    @JvmField val config: ScoreMap = ScoreMap(),
    @JvmField val valueMap: ScoreMap = ScoreMap(),
)
