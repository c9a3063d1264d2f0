package k;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * The window decor state of an AppCompat delegate that its insets listener reads and updates: the
 * sub-decor and the content view laid out under the system window insets, and the status guard
 * view drawn behind a translucent status bar.
 */
public class x_2 {

    /** The delegate's themed context, used to create the status guard and read its colors. */
    public Context k_3;

    /** The sub-decor, the root that the insets are dispatched to and that holds the guard. */
    public ViewGroup A;

    /** The content view whose margins follow the system window insets, or null before install. */
    public View v;

    /** The status guard view, created on the first positive top inset. */
    public View C;

    /** Reused rects for the insets and the local insets of an insets pass; null until the first. */
    public Rect x0;

    public Rect y0;

    /** Whether the content overlays the status bar, so the top inset is kept although a guard shows. */
    public boolean H;

    public x_2(Context context, ViewGroup subDecor) {
        this.k_3 = context;
        this.A = subDecor;
    }
}
