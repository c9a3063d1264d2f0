package labels

import strings.StringProvider

/**
 * Makes the labels of the results (counts, sort names) from the strings of [stringProvider], and
 * the related searches' labels ([map]) as the search results view model's related searches mapper.
 */
class LabelFormatter(val stringProvider: StringProvider) : related.RelatedSearchesMapper()
