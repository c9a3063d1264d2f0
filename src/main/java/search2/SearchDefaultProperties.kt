package search2

import ads.MultiDelegate
import consent.ConsentStepHandler
import delegates.DelegateFactory

/**
 * Fixed numeric filter definition whose search action emits both strings of actionPair.
 */
class SearchDefaultProperties(
    title: String,
    primary: MultiDelegate,
    secondary: MultiDelegate,
    actionPair: Pair<String, String>,
    listPair: Pair<String, String>,
    group: FilterValues,
    consent: ConsentStepHandler
) : ParamsMapper(
    title = title,
    summaryTemplate = FilterViewType.DOUBLE_PICKER,
    fieldKind = FieldKind.NUMERIC,
    searchAction = MultiDelegate(
        SearchActionHandler(actionPair, 0),
        3
    ),
    primary = primary,
    secondary = secondary,
    range = DelegateFactory.constant(emptyList<Any>()),
    group = group,
    camera = SearchConstants.defaultCamera,
    multiSelect = listOf(
        listPair.first,
        listPair.second
    ),
    singleSelect = io.sentry.internal.debugmeta.c_2(
        listOf(
            (consent.values as Pair<*, *>).first as String?,
            (consent.values as Pair<*, *>).second as String?
        ),
        null
    ),
    queryBuilder = SearchRuntimeConfig.DEFAULT
) {
    /**
     * A range filter as the filter set defines it by name: its [id], [icon] and [title], the
     * search parameters of the range's two bounds ([params]), the keys its bounds are stored under
     * ([group]), the numeric [ranges] offered, and the [validator] holding the pair of keys it
     * checks. The validator comes first so that this form stays apart from the positional one.
     */
    constructor(
        validator: ConsentStepHandler,
        id: String,
        icon: MultiDelegate,
        title: MultiDelegate,
        params: Pair<String, String>,
        group: Pair<String, String>,
        ranges: FilterValues,
    ) : this(id, icon, title, params, group, ranges, validator)

    /**
     * Always true for this class, letting callers tell these preset properties apart from other
     * mappers.
     */
    val isDefault: Boolean = true
}
