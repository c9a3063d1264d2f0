package transformers

/** Turns the key features of an ad into the rows of a features card. */
typealias TransformerType = mapping.FeatureListMapper
