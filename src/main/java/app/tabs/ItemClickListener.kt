package app.tabs

/**
 * Role of a listener of a travel-time tab group that handles clicks on a tab row; the group hands the picked row
 * to the same object as a [app.widget2.ResultListener].
 */
interface ItemClickListener
