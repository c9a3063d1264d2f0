/*
 * Binds a MaterialCardView root that must contain a FrameLayout with id frameLayout, keeping only
 * the card and a kind that bind fixes at 1.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.card.MaterialCardView;

import it.mivenia.android.R;

import app.common.b_2;
import H2.a_2;

public final class MaterialCardBinding implements a_2 {
    public final int kind;
    public final MaterialCardView cardView;

    public MaterialCardBinding(MaterialCardView cardView, int kind) {
        this.kind = kind;
        this.cardView = cardView;
    }

    public static MaterialCardBinding bind(View view) {
        // The frame is checked only for presence and is not stored; when it is absent, the
        // exception names frameLayout and the root is never cast.
        FrameLayout frameLayout = (FrameLayout) b_2.j(view, R.id.frameLayout);
        if (frameLayout != null) {
            MaterialCardView materialCard = (MaterialCardView) view;
            return new MaterialCardBinding(materialCard, 1);
        }
        String resourceName = view.getResources().getResourceName(R.id.frameLayout);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        // Every kind returns the card.
        switch (this.kind) {
            case 0:
                return this.cardView;
            default:
                return this.cardView;
        }
    }

}
