package app.agency.model

/**
 * A row of the area agencies list: an agency or the filter row.
 */
interface AgencyListItem

/**
 * Same as AgencyListItem.
 */
typealias BindingFactory = AgencyListItem

/**
 * The filter row at the top of the list.
 */
object FilterItem : AgencyListItem
