/*
 * Forwards each click to a wrapped listener that may be null. Both kind branches forward in the
 * same way, so a null listener makes a click do nothing.
 */
package app.widget2;

import android.view.View;

import it.mivenia.android.filters.presentation.widget.CheckableRowView;

public final class ClickDelegate implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Branch 0 also reads CheckableRowView.defaultFlags before
     * forwarding.
     */
    public final int kind;
    public final View.OnClickListener listener;

    public ClickDelegate(int i, View.OnClickListener onClickListener) {
        this.kind = i;
        this.listener = onClickListener;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        View.OnClickListener onClickListener = this.listener;
        switch (i) {
            case 0:
                int flags = CheckableRowView.defaultFlags;
                // The null check turns a missing listener into a no-op instead of a
                // NullPointerException.
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    break;
                }
                break;
            default:
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    break;
                }
                break;
        }
    }
}
