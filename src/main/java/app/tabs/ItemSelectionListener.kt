package app.tabs

/**
 * Role of a listener of a travel-time tab group that handles selection changes of a tab row; the group hands the picked row
 * to the same object as a [app.widget2.ResultListener].
 */
interface ItemSelectionListener
