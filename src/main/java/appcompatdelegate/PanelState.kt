package appcompatdelegate

import app.menu.MenuModel

/**
 * One panel of an activity's window (the options menu is feature 0, the action bar's menu 108):
 * the window feature it belongs to and the menu it shows, null until one is built.
 */
class PanelState(@JvmField val featureId: Int) {

    /** The menu the panel shows. */
    @JvmField
    var menu: MenuModel? = null
}
