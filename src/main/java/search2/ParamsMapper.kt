package search2

import ads.MultiDelegate
import io.sentry.internal.debugmeta.c_2

/**
 * A filter widget whose parts are given under the names of the preset filter definitions
 * ([SearchDefaultProperties]): [title] is its id, [summaryTemplate] its view type, [fieldKind]
 * what its values are, [searchAction] the source of the keys its values are stored under,
 * [primary] its icon, [secondary] its title, [range] the items it offers, [group] its numeric
 * value settings, [camera] its visibility check, [multiSelect] its web service keys,
 * [singleSelect] its params mapping and [queryBuilder] its label.
 */
abstract class ParamsMapper(
    title: String,
    summaryTemplate: LinkedServiceAdapter,
    fieldKind: ErrorMessage,
    searchAction: MultiDelegate,
    primary: MultiDelegate,
    secondary: MultiDelegate,
    range: MultiDelegate,
    group: FilterValues?,
    camera: (Any?) -> Any?,
    multiSelect: List<String>,
    singleSelect: c_2,
    queryBuilder: (Any?, Any?) -> Any?,
) : WidgetDefinition(
    id = title,
    group = summaryTemplate,
    source = fieldKind,
    items = searchAction,
    icon = primary,
    title = secondary,
    extras = range,
    resolveChildren = group,
    visibility = camera,
    wsKeys = multiSelect,
    debugInfo = singleSelect,
    label = queryBuilder,
)
