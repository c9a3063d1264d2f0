package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import it.mivenia.android.R;

/**
 * Views of the publish-listing card (layout publish_listing_view, a merge layout): its publish
 * button, a child of the card view itself.
 */
public final class PublishListingViewBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final MaterialButton btnPublish;

    private PublishListingViewBinding(@NonNull ViewGroup rootView, @NonNull MaterialButton btnPublish) {
        this.rootView = rootView;
        this.btnPublish = btnPublish;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates the card into parent, which becomes its root; the parent is required because the
     * layout has no root of its own.
     */
    @NonNull
    public static PublishListingViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.publish_listing_view, parent);
        return bind(parent);
    }

    /**
     * Binds the card's views inside rootView; a missing view throws, naming its id.
     */
    @NonNull
    public static PublishListingViewBinding bind(@NonNull View rootView) {
        int id = R.id.btn_publish;
        MaterialButton btnPublish = ViewBindings.findChildViewById(rootView, id);
        if (btnPublish != null) {
            return new PublishListingViewBinding((ViewGroup) rootView, btnPublish);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
