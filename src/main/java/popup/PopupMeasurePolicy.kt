package popup

/** The measure policy of a popup's content: children stacked at the top start. */
typealias PopupMeasurePolicy = layouts.EmptyBoxPolicy
