package filterwidgets

/** The filters' text entry, whose text lives in a snapshot state. */
typealias FilterTextInput = app.widget2.TagInputField
