package androidx.recyclerview.widget;

import android.view.View;

/**
 * Base of the app's list item holders.
 */
public abstract class H0_2 extends RecyclerView.ViewHolder {

    public H0_2(View itemView) {
        super(itemView);
    }
}
