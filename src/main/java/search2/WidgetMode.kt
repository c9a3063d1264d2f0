/*
 * Lets the filter widget code name ChoiceOwner as WidgetMode; both names refer to one type.
 */
package search2

typealias WidgetMode = ChoiceOwner
