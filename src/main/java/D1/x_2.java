package D1;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

/**
 * Hears the window insets dispatched to a view (AndroidX core's OnApplyWindowInsetsListener, with
 * the insets first) and returns the insets it leaves for the view's children. A Java interface, so
 * implementations may take the view as nullable or not.
 */
public interface x_2 {

    WindowInsetsCompat g(WindowInsetsCompat insets, View view);
}
