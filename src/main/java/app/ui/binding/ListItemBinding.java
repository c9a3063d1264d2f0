/*
 * View binding for a list item row: a root plus seven child views (three texts, a container, an
 * icon, price, details and badge), all final and set once by the constructor. getRoot gives the
 * root as a plain View, so RootBinding must be a View type for this to compile.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import listitem.RootBinding;

public final class ListItemBinding implements bindings.ArgumentBundle {
    public final RootBinding root;
    public final TextView title;
    public final TextView subtitle;
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView price;
    public final TextView details;
    public final TextView badge;

    public ListItemBinding(RootBinding root, TextView title,
                           TextView subtitle, LinearLayout container, ImageView icon,
                           TextView price, TextView details, TextView badge) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.container = container;
        this.icon = icon;
        this.price = price;
        this.details = details;
        this.badge = badge;
    }

    /**
     * The root is returned as it is, and any of the constructor's arguments may be null.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
