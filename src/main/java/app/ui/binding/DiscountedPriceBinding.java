package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import it.mivenia.android.widget.AppPlaceholderTextView;

/**
 * Binding of the discounted price of an ad: the start price and the discounted one.
 */
public final class DiscountedPriceBinding implements ViewBinding {
    private final View rootView;

    public final AppPlaceholderTextView startPrice;

    public final AppPlaceholderTextView discountPrice;

    public DiscountedPriceBinding(View rootView, AppPlaceholderTextView startPrice,
            AppPlaceholderTextView discountPrice) {
        this.rootView = rootView;
        this.startPrice = startPrice;
        this.discountPrice = discountPrice;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
