/*
 * Forwards a view click to the callback of the owning AdvertiserContactView.
 */
package app.advertiser;

import android.view.View;

public final class ClickListener
implements View.OnClickListener {
    public final int kind;
    public final AdvertiserContactView owner;

    public ClickListener(AdvertiserContactView owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 and every other kind both end in onCallClick on the owner's callback.
        switch (this.kind) {
            case 0: {
                this.owner.callback.onCallClick();
                return;
            }
        }
        this.owner.callback.onCallClick();
    }
}
