package app.ui.views

/**
 * AndroidX's menu provider under the name the screens' menu handlers implement: it creates the
 * menu items and handles their selection.
 */
typealias MenuListener = androidx.core.view.MenuProvider
