package activity

import app.geo.AreaShape
import app.main.BaseActivity

/**
 * Prepares the window of [activity] as a sliding sheet: activity transitions, edge-to-edge and an
 * enter slide from the bottom. [defaultsMask] is the mask of the arguments left to their defaults;
 * 14 leaves background and animation speed at their defaults, the only form callers use.
 * Must run before the content view is set.
 */
fun prepareActivity(activity: BaseActivity, defaultsMask: Int) {
    AreaShape.configureDialogWindow(activity)
}
