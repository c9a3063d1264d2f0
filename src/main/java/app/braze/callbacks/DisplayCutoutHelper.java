/*
 * Sets the display-cutout layout mode on the passed window LayoutParams, in place.
 */
package app.braze.callbacks;

import android.view.WindowManager;

public abstract class DisplayCutoutHelper {
    public static void allowCutoutShortEdges(WindowManager.LayoutParams p) {
        // 1 is the platform's short-edges cutout mode.
        p.layoutInDisplayCutoutMode = 1;
    }
    public static void allowCutoutAlways(WindowManager.LayoutParams p) {
        // 3 is the platform's always cutout mode.
        p.layoutInDisplayCutoutMode = 3;
    }
}
