/*
 * View holder that keeps its LinearLayout item view in a field for direct access.
 */
package app.pages;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.H0_2;

public final class LayoutViewHolder extends H0_2 {

    @NonNull
    public final LinearLayout layout;

    public LayoutViewHolder(@NonNull LinearLayout linearLayout) {
        super(linearLayout);
        this.layout = linearLayout;
    }
}
